/*
 * Keeps one matrix that maps bitmap pixels to view pixels, and drawing, the corner and hit tests
 * and every gesture read or rewrite it. placeIfReady sets it once, when the bitmap and a non-zero
 * size are both known, whichever arrives last. onTouchEvent picks a mode on the down event (a
 * handle action, HANDLE, DRAG or nothing), and the later events of that gesture act by that mode.
 * PINCH and HANDLE rebuild the matrix from a snapshot taken at their start, so rounding does not
 * pile up over many moves.
 */
package app.photo.tools.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One movable bitmap on a canvas. It fills its parent and draws the bitmap through a matrix: drag
 * with one finger, scale and rotate with two fingers or with the bottom-right handle. While in edit
 * it draws a frame and three handles: delete (top-left), duplicate (top-right) and scale/rotate
 * (bottom-right). A touch outside the bitmap is not taken, so the sticker underneath gets it.
 */
public class StickerView extends View {

    /** Reports what the user asked of this sticker; the screen that owns it does the work. */
    public interface OperationListener {
        /**
         * Carries no sticker, so the owner ties each listener to one sticker.
         */
        void onDelete();

        void onDuplicate(StickerView sticker);

        /** The sticker was touched: the owner makes it the one in edit. */
        void onEdit(StickerView sticker);
    }

    /**
     * NONE ignores moves, DRAG follows one finger, PINCH follows two fingers about their midpoint,
     * HANDLE follows the bottom-right handle about the sticker's centre.
     */
    private static final int NONE = 0, DRAG = 1, PINCH = 2, HANDLE = 3;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp; at density 2 that is a 24 px radius, a 36 px touch zone and a 96 px minimum side.
     */
    private final float handleRadius;
    /**
     * Four radii keeps the 1.5-radius touch zones of two corners on one side apart, since rotation
     * leaves side lengths unchanged.
     */
    private final float minSize;
    private Bitmap bitmap;
    /**
     * Stops later size changes from re-centring a sticker the user has moved; a new bitmap clears
     * it.
     */
    private boolean placed;
    /**
     * Only while true are the frame and handles drawn and the handles live to touch.
     */
    private boolean inEdit;
    private OperationListener operationListener;

    private int mode = NONE;
    /**
     * Last finger position, so DRAG adds only the movement since the previous event.
     */
    private float lastX, lastY;
    /**
     * At the start of PINCH, the finger distance and angle; at the start of HANDLE, the touch's
     * distance and angle from the sticker's centre.
     */
    private float startDistance, startAngle;
    private final Matrix startMatrix = new Matrix();

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        minSize = 4 * handleRadius;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        // The dark halo keeps the white frame visible over light pictures.
        framePaint.setShadowLayer(density, 0, 0, Color.BLACK);
        glyphPaint.setColor(Color.WHITE);
        glyphPaint.setStrokeWidth(2 * density);
        glyphPaint.setStyle(Paint.Style.STROKE);
        glyphPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed centres the new bitmap now if the view has a size, otherwise in
        // onSizeChanged.
        placed = false;
        placeIfReady();
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeIfReady();
    }

    /** Centres the bitmap, shrunk to 80% of the view when it is larger. */
    private void placeIfReady() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // A 2000x1000 bitmap in a 1000x800 view gives 0.8 * min(0.5, 0.8) = 0.4, so it shows as
        // 800x400 at offset (100, 200); a 500x400 bitmap gives 1.6, capped at 1, so it stays at
        // its own size.
        float scale = Math.min(1f, 0.8f * Math.min((float) getWidth() / bitmap.getWidth(),
                (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        Path frame = new Path();
        frame.moveTo(c[0], c[1]);
        frame.lineTo(c[2], c[3]);
        frame.lineTo(c[4], c[5]);
        frame.lineTo(c[6], c[7]);
        frame.close();
        canvas.drawPath(frame, framePaint);
        // Half the handle radius, the half-length of each glyph stroke.
        float r = handleRadius / 2;
        // Delete: a red handle with a cross.
        drawHandle(canvas, c[0], c[1], Color.rgb(0xE5, 0x39, 0x35));
        canvas.drawLine(c[0] - r, c[1] - r, c[0] + r, c[1] + r, glyphPaint);
        canvas.drawLine(c[0] - r, c[1] + r, c[0] + r, c[1] - r, glyphPaint);
        // Duplicate: a green handle with a plus.
        drawHandle(canvas, c[2], c[3], Color.rgb(0x43, 0xA0, 0x47));
        canvas.drawLine(c[2] - r, c[3], c[2] + r, c[3], glyphPaint);
        canvas.drawLine(c[2], c[3] - r, c[2], c[3] + r, glyphPaint);
        // Scale and rotate: a blue handle with a diagonal arrow line.
        drawHandle(canvas, c[4], c[5], Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawLine(c[4] - r, c[5] - r, c[4] + r, c[5] + r, glyphPaint);
        canvas.drawCircle(c[4] + r, c[5] + r, r / 3, glyphPaint);
    }

    private void drawHandle(Canvas canvas, float x, float y, int color) {
        handlePaint.setColor(color);
        canvas.drawCircle(x, y, handleRadius, handlePaint);
    }

    /** The bitmap's corners on the view: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    private boolean near(float x, float y, float hx, float hy) {
        // The touch zone is 1.5 times the drawn handle, so a slightly missed tap still hits.
        return Math.hypot(x - hx, y - hy) <= handleRadius * 1.5f;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted counts as a miss.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        // Testing in bitmap pixels makes a rotated sticker answer only on its own rectangle, not
        // on its bounding box.
        inverse.mapPoints(point);
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()).contains(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Handles are tested before the bitmap because their circles reach past its edges;
                // where zones overlap, delete wins over duplicate and duplicate over the scale
                // handle.
                float[] c = corners();
                if (inEdit && near(x, y, c[0], c[1])) {
                    // NONE makes the moves of this gesture do nothing after the tap.
                    mode = NONE;
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                    return true;
                }
                if (inEdit && near(x, y, c[2], c[3])) {
                    mode = NONE;
                    if (operationListener != null) {
                        operationListener.onDuplicate(this);
                    }
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    float[] centre = centreOf(matrix);
                    startDistance = (float) Math.hypot(x - centre[0], y - centre[1]);
                    startAngle = angle(centre[0], centre[1], x, y);
                    startMatrix.set(matrix);
                    mode = HANDLE;
                    return true;
                }
                // Returning false on the down event gives up the rest of this gesture.
                if (!onBitmap(x, y)) {
                    mode = NONE;
                    return false;
                }
                // The same touch that asks to be made active also starts the drag.
                if (!inEdit && operationListener != null) {
                    operationListener.onEdit(this);
                }
                lastX = x;
                lastY = y;
                mode = DRAG;
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger becomes a pinch only when the first was dragging; during HANDLE
                // or after a handle tap it is ignored.
                if (mode == DRAG && event.getPointerCount() >= 2) {
                    startDistance = distance(event);
                    startAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    startMatrix.set(matrix);
                    mode = PINCH;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    // Fingers starting 200 px apart at 0 degrees and now 300 px apart at 30
                    // degrees give scale 1.5 and a 30-degree turn about their midpoint, applied to
                    // startMatrix.
                    transform(distance(event) / startDistance,
                            angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - startAngle, midX, midY);
                } else if (mode == HANDLE) {
                    // The handle turns the sticker about its own centre.
                    float[] centre = centreOf(startMatrix);
                    // A handle touched 100 px from the centre at 45 degrees, now 150 px away at 90
                    // degrees, gives scale 1.5 and a 45-degree turn.
                    transform((float) Math.hypot(x - centre[0], y - centre[1]) / startDistance,
                            angle(centre[0], centre[1], x, y) - startAngle, centre[0], centre[1]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on dragging.
                if (mode == PINCH) {
                    // With two fingers down, the one that stays has index 1 when index 0 lifts,
                    // otherwise index 0; taking its position avoids a jump on the next move.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                    mode = DRAG;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    /** Sets the matrix to the one at the gesture's start, scaled and rotated about (px, py). */
    private void transform(float scale, float degrees, float px, float py) {
        // A start distance of zero gives 0/0 or x/0 here, which would wreck the matrix.
        if (Float.isNaN(scale) || Float.isInfinite(scale)) {
            return;
        }
        float[] values = new float[9];
        startMatrix.getValues(values);
        // Length of the mapped x axis, which rotation does not change.
        float startScale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        float smallest = Math.min(bitmap.getWidth(), bitmap.getHeight()) * startScale;
        // Never smaller than the handles can frame.
        if (smallest * scale < minSize) {
            scale = minSize / smallest;
        }
        // Starting again from startMatrix makes each move set the whole change since the gesture
        // began.
        matrix.set(startMatrix);
        matrix.postScale(scale, scale, px, py);
        matrix.postRotate(degrees, px, py);
    }

    private float[] centreOf(Matrix m) {
        float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        m.mapPoints(centre);
        return centre;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        // Degrees from -180 to 180; screen y grows downward, so a positive angle turns clockwise,
        // as postRotate does.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
