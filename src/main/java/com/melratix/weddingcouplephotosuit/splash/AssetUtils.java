package com.melratix.weddingcouplephotosuit.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads pictures from the app's assets.
 */
public class AssetUtils {

    /** The decoded picture at the asset path, or null when it cannot be read. */
    public static Bitmap loadBitmapFromAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
