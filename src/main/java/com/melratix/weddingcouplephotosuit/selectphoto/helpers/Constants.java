/*
 * Holds one shared integer request code, 2000, as a public constant.
 */
package com.melratix.weddingcouplephotosuit.selectphoto.helpers;

public class Constants {

    public Constants() {
    }

    public static final int REQUEST_CODE = 2000;
}
