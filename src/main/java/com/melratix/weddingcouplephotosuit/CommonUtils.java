/*
 * Static helpers: an Intent with action and MIME type set, a three-string join, and a
 * StringBuilder seeded with text.
 */
package com.melratix.weddingcouplephotosuit;

import android.content.Intent;

public class CommonUtils {
    public static Intent createIntent(String action, String type) {
        Intent intent = new Intent(action);
        intent.setType(type);
        return intent;
    }

    public static String concat(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
