package lib.media.core;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder under DCIM, and file helpers.
 */
public class FileUtils {
    public static final String folderName = "Wedding Couple Photo Suit";
    public static final String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            + File.separator + folderName;

    /** Deletes the folder with everything in it. */
    public static void deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        dir.delete();
    }
}
