package com.melratix.weddingcouplephotosuit.splash;

import android.graphics.Bitmap;

import com.melratix.weddingcouplephotosuit.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the splash editor's result.
 */
public class FileUtils {

    /** Writes the bitmap as a JPEG into Constant.splashsave; null when it cannot be written. */
    public static File splashsave(Bitmap bitmap) {
        File dir = new File(Constant.splashsave);
        dir.mkdirs();
        File file = new File(dir, "Splash_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
