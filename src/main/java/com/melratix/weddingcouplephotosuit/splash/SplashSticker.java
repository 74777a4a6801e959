/*
 * A sticker that draws two bitmaps through its own matrix. The first bitmap is drawn with XOR
 * compositing, which clears pixels where it overlaps opaque content already on the canvas and
 * shows itself where the canvas is empty. The second bitmap is then drawn normally on top. The
 * reported size takes its width from the first bitmap and its height from the second, and
 * release() recycles both.
 */
package com.melratix.weddingcouplephotosuit.splash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

public class SplashSticker extends Sticker {
    public Paint xorPaint;
    public Paint overPaint;
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;

    public SplashSticker(Bitmap firstBitmap, Bitmap secondBitmap) {
        xorPaint = new Paint();
        xorPaint.setDither(true);
        xorPaint.setAntiAlias(true);
        // XOR keeps each side only where the other is transparent, so the first bitmap's opaque
        // area cuts a hole in whatever was drawn beneath it.
        xorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        overPaint = new Paint();
        overPaint.setDither(true);
        overPaint.setAntiAlias(true);
        overPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        this.firstBitmap = firstBitmap;
        this.secondBitmap = secondBitmap;
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    public final Bitmap getSecondBitmap() {
        return this.secondBitmap;
    }

    public final Bitmap getFirstBitmap() {
        return this.firstBitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // The XOR pass must come before the SRC_OVER pass, because the second bitmap is meant to
        // lie over the hole the first one cut.
        canvas.drawBitmap(getFirstBitmap(), getMatrix(), this.xorPaint);
        canvas.drawBitmap(getSecondBitmap(), getMatrix(), this.overPaint);
    }

    @Override
    public int getHeight() {
        // Width and height come from different bitmaps, and SplashView's fit-to-parent scale
        // divides by them.
        return secondBitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return firstBitmap.getWidth();
    }


    @Override
    public void release() {
        super.release();
        if (xorPaint != null) {
            xorPaint = null;
        }
        if (overPaint != null) {
            overPaint = null;
        }
        if (firstBitmap != null) {
            firstBitmap.recycle();
        }
        firstBitmap = null;
        if (secondBitmap != null) {
            secondBitmap.recycle();
        }
        secondBitmap = null;
    }
}
