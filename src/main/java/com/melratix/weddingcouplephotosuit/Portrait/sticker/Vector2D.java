/*
 * A PointF that can scale itself to unit length and give the signed angle between two vectors in
 * degrees.
 */
package com.melratix.weddingcouplephotosuit.Portrait.sticker;

import android.graphics.PointF;

public class Vector2D extends PointF {
    public Vector2D(float x, float y) {
        super(x, y);
    }

    /**
     * Normalizes both arguments in place, then subtracts their atan2 angles; from (1,0) to (0,2)
     * gives 90.
     */
    public static float getAngle(Vector2D from, Vector2D to) {
        from.normalize();
        to.normalize();
        return (float) ((Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x)) * (180.0d / Math.PI));
    }

    public void normalize() {
        float sqrt = (float) Math.sqrt((this.x * this.x) + (this.y * this.y));
        this.x /= sqrt;
        this.y /= sqrt;
    }
}
