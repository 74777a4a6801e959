package com.melratix.weddingcouplephotosuit.splash;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * A picture placed on SplashView: drawn through its own matrix, hit-tested and centred in view
 * coordinates.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float[] local = new float[2];
    private boolean visible = true;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getIcon();

    public Matrix getMatrix() {
        return matrix;
    }

    /** Copies the given matrix, so the caller may go on changing its own. */
    public void setMatrix(Matrix m) {
        matrix.set(m);
    }

    public boolean isVisible() {
        return visible;
    }

    /** Puts the sticker's centre in view coordinates into dst; src and mapped are scratch arrays. */
    public void getCenter(PointF dst, float[] mapped, float[] src) {
        src[0] = getWidth() / 2f;
        src[1] = getHeight() / 2f;
        matrix.mapPoints(mapped, src);
        dst.set(mapped[0], mapped[1]);
    }

    /** Whether a point in view coordinates falls inside the sticker's transformed bounds. */
    public boolean contains(float[] point) {
        if (!matrix.invert(inverse)) {
            return false;
        }
        inverse.mapPoints(local, point);
        return local[0] >= 0 && local[0] <= getWidth() && local[1] >= 0 && local[1] <= getHeight();
    }

    /** A released sticker is no longer drawn. */
    public void release() {
        visible = false;
    }
}
