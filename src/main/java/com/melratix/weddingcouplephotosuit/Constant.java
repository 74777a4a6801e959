/*
 * Static app-wide values: share text and store link, the Splash Editor folder under public DCIM,
 * and the preference file and key that hold the chosen locale code.
 */
package com.melratix.weddingcouplephotosuit;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class Constant {
    public static Bitmap bitmap;
    public static String langname;
    public static String Edit_Folder_name = "Wedding Couple Photo Suit";
    public static String app_name = "Wedding Couple Photo Suit";
    public static String share_string = "Hey! Check Out " + app_name + "your favorite moment photo to set in this frame and make stunning photo.";
    public static String package_name = "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit";
    /**
     * Computed once when the class loads; the folder is not created here.
     */
    public final static String splashsave = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
            File.separator + "Wedding Couple Photo Suit" +
            File.separator + "Splash Editor";
    public static Uri uri;
    public static final String shared_preferences = "shared_preferences";
    /**
     * Key whose string value Base_Activity applies as the locale code.
     */
    public static final String stored_language = "gender";


}
