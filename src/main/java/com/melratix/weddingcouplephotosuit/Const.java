/*
 * Holds one static Bitmap that any class can read or replace.
 */
package com.melratix.weddingcouplephotosuit;

import android.graphics.Bitmap;

public class Const {
    public static Bitmap bmpSavedPicture;
}
