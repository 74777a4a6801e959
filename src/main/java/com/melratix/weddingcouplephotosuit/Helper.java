/*
 * Static state and helpers shared across screens: one loading dialog kept in mDialog, a
 * connectivity check, folder paths under public DCIM, the frame drawable list, and flags and paths
 * that one screen sets and another reads. Every field is static, so values last for the life of
 * the process and any screen can overwrite them.
 */
package com.melratix.weddingcouplephotosuit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.Window;
import android.widget.TextView;

import java.io.File;

public class Helper {

    /**
     * ShowDialog replaces this reference with a new dialog. DismissDialog dismisses and nulls it
     * only while it is showing, so a dialog already closed, for example by Back, keeps its
     * reference.
     */
    public static Dialog mDialog;

    public static void DismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public static void ShowDialog(Context context) {

        // Skips when context is null or its activity is finishing; context must be an Activity,
        // since it is cast to one.
        if (context != null && !((Activity) context).isFinishing()) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.dialog_loading);
            mDialog.setCancelable(true);

            TextView txt_loading = mDialog.findViewById(R.id.txt_loading);
            txt_loading.setText(context.getString(R.string.AdLoading));

            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mDialog.show();
        }
    }

    /**
     * True only when an active network exists and reports connected; false when the connectivity
     * service is unavailable.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static Boolean iscouple = false;
    public static String path;
    public static Boolean isportrait = false;
    public static String sharepath;
    public static Boolean issplash = false;
    public static Boolean istemplet = false;
    public static Boolean iscutout = false;
    public static Uri uri, urishare;
    public static String appname = "Wedding Couple Photo Suit";
    public static String cutpath;
    public static String imagePath;
    public static Bitmap bmp;
    public static String filepath;
    public static int cut;
    public static Boolean isfromcutpaste = false;
    /**
     * Built once at class load from the public DCIM directory.
     */
    public static final String Templet = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
            File.separator + "Wedding Couple Photo Suit" +
            File.separator + "Templet";

    /**
     * Frame drawables in display order; wedding5 sits after wedding11, so for indices 4 to 10 the
     * index does not match the file number.
     */
    public static Integer[] framespor =
            {

                    R.drawable.wedding1,
                    R.drawable.wedding2,
                    R.drawable.wedding3,
                    R.drawable.wedding4,
                    R.drawable.wedding6,
                    R.drawable.wedding7,
                    R.drawable.wedding8,
                    R.drawable.wedding9,
                    R.drawable.wedding10,
                    R.drawable.wedding11,
                    R.drawable.wedding5,
                    R.drawable.wedding12,
                    R.drawable.wedding13,
                    R.drawable.wedding14,
                    R.drawable.wedding15,
                    R.drawable.wedding16,
            };

    public static final String PortraitPhoto = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
            File.separator + "Wedding Couple Photo Suit" +
            File.separator + "Portrait Photo";

    //String
    public static String share_string = "Hey! Check Out Wedding Couple Photo Suit;Design your photo and surprise your beloved and set couple goals for everyone !";
    public static String package_name = "https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit";

    public static int counter = 1;
    public static int frameposition;
    public static String selectedPhotoUri;
    public static int stickertabpos = 1;
    public static int mode = 1;
    public static Bitmap pendingBitmap = null;

}
