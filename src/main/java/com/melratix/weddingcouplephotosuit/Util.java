/*
 * Holds two static helpers: a rounded dp-to-pixel conversion, and a chunked copy from an input
 * stream to an output stream.
 */
package com.melratix.weddingcouplephotosuit;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;

public class Util {

    public static String sourceType;

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (0.5f + dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Any exception ends the copy silently, and
     * neither stream is flushed or closed here.
     */
    public static void CopyStream(InputStream inputstream, OutputStream outputstream) {
        try {
            byte buffer[] = new byte[1024];
            do {
                int count = inputstream.read(buffer, 0, 1024);
                if (count == -1) {
                    return;
                }
                outputstream.write(buffer, 0, count);
            } while (true);
        } catch (Exception exception) {
            return;
        }
    }
}
