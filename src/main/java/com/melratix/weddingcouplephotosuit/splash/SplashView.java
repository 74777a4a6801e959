/*
 * An image view that holds a base bitmap and works in one of two modes chosen by splashMode. In
 * sticker mode (0) it shows one Sticker: one finger drags it, and a second finger landing on it
 * scales and rotates it around the two-finger midpoint. In any other mode, touches record blurred
 * DST_OUT strokes that erase the view's drawing, with undo and redo stacks. onTouchEvent routes
 * down, move and up to startTouch, moveTouch and finishTouch, which share lastX/lastY, midPoint,
 * baseMatrix and transformMatrix. createResultBitmap renders the same layer and draws it scaled
 * over a given original.
 */
package com.melratix.weddingcouplephotosuit.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.melratix.weddingcouplephotosuit.R;

import java.util.Random;
import java.util.Stack;

public class SplashView extends AppCompatImageView {

    /**
     * This is the only splashMode value for sticker mode; every other value selects brush mode.
     */
    static final int SPLASH_MODE_STICKER = 0;
    public Sticker sticker;
    public Bitmap baseBitmap;
    // Brush
    public Paint brushPaint;
    public Path currentPath;
    public Paint cursorPaint;
    public int brushSize = 100;
    public float downX;
    public float downY;
    // Brush and Operation
    public float lastX, lastY;
    /**
     * Values used are 0 idle, 1 one-finger drag (set by startTouch) and 2 pinch (set when a second
     * finger lands on the sticker); moveTouch treats 4 like idle.
     */
    public int touchMode = 0;
    public int splashMode = SPLASH_MODE_STICKER;
    /**
     * Holds the sticker matrix captured at touch-down, and each move rebuilds transformMatrix from
     * it, so changes never pile up across move events.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * strokes holds what onDraw paints, undoStack holds committed strokes in order and redoStack
     * holds undone ones; starting a new stroke empties redoStack.
     */
    public Stack<BrushDrawingView.PaintedPath> undoStack = new Stack<>();
    public Stack<BrushDrawingView.PaintedPath> strokes = new Stack<>();
    public Stack<BrushDrawingView.PaintedPath> redoStack = new Stack<>();
    // Object operation
    public PointF midPoint = new PointF();
    public final Matrix transformMatrix = new Matrix();
    public float startDistance = 0f;
    public float startAngle = 0f;
    // Object state
    public final float[] mappedPoint = new float[2];
    public boolean showCursor = false;
    public final float[] touchPoint = new float[2];

    public SplashView(Context context) {
        super(context);
        init();
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Moves the newest undone stroke back onto both strokes and undoStack, then reports whether
     * more redos remain, not whether this call did anything.
     */
    public boolean redo() {
        if (!redoStack.empty()) {
            BrushDrawingView.PaintedPath lastPath = redoStack.pop();
            strokes.push(lastPath);
            undoStack.push(lastPath);
            invalidate();
        }
        return !redoStack.empty();
    }

    /**
     * strokes.remove drops the matching stroke from the drawn list; the return value says whether
     * further undos are possible, so with one stroke left, undo returns false.
     */
    public boolean undo() {
        if (!undoStack.empty()) {
            BrushDrawingView.PaintedPath lastPath = undoStack.pop();
            redoStack.push(lastPath);
            strokes.remove(lastPath);
            invalidate();
        }
        return !undoStack.empty();
    }

    /**
     * Starts a fresh path and reapplies settings to the same brushPaint; the blur mask set in init
     * stays, and the final style is STROKE.
     */
    public void resetBrush() {
        currentPath = new Path();
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setStyle(Paint.Style.FILL);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        brushPaint.setStyle(Paint.Style.STROKE);
        showCursor = false;
        invalidate();
    }

    public void addSticker(final Sticker sticker) {
        // 1 = centered
        addStickerAt(sticker, 1);
    }

    /**
     * Placement needs the view's width and height, which are zero before layout, so before layout
     * it is posted to run afterwards.
     */
    public void addStickerAt(final Sticker sticker, int position) {
        if (ViewCompat.isLaidOut(this)) {
            placeSticker(sticker, position);
        } else {
            post(new StickerPlacementTask(sticker, position));
        }

    }

    /**
     * Only one sticker is held, so placing a new one replaces the previous one.
     */
    public void placeSticker(Sticker sticker, int position) {
        this.sticker = sticker;
        setStickerPosition(sticker, position);
        invalidate();
    }

    public float distance(float x, float y, float x2, float y2) {
        double dx = x - x2;
        double dy = y - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public Sticker getSticker() {
        return sticker;
    }

    public float getFingerDistance(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * The stroke style set last wins over the FILL above, and DST_OUT makes each stroke remove
     * existing pixels, softened at the edges by the 20-pixel blur.
     */
    public final void init() {
        brushPaint = new Paint();
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setStyle(Paint.Style.FILL);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        brushPaint.setStyle(Paint.Style.STROKE);

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setDither(true);
        cursorPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        cursorPaint.setStrokeWidth(SystemUtil.dpToPx(getContext(), 2));
        cursorPaint.setStyle(Paint.Style.STROKE);

        currentPath = new Path();

    }

    public PointF getStickerCenter() {
        if (sticker != null) {
            // With no sticker, midPoint is left holding its previous value.
            sticker.getCenter(midPoint, mappedPoint, touchPoint);
        }
        return midPoint;
    }

    public PointF getTouchMidpoint(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            midPoint.set(0, 0);
            return midPoint;
        }
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        midPoint.set(x, y);
        return midPoint;
    }

    /**
     * Returns the direction from (x, y) toward the centre in degrees, from -180 to 180; for a
     * centre at (0,0) and a point at (10,0), atan2(0, -10) gives 180. Only differences between two
     * calls are used.
     */
    public float angleBetween(float centerX, float centerY, float x, float y) {
        return (float) Math.toDegrees(Math.atan2(centerY - y, centerX - x));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn, not even the image, until a bitmap that is not recycled has been set.
        if (baseBitmap == null || baseBitmap.isRecycled()) {
            return;
        }
        super.onDraw(canvas);
        if (splashMode == SPLASH_MODE_STICKER) {
            drawSticker(canvas);
        } else {
            for (BrushDrawingView.PaintedPath path : strokes) {
                canvas.drawPath(path.getPath(), path.getPaint());
            }
            // The stroke still in progress is drawn live over the committed ones.
            canvas.drawPath(currentPath, brushPaint);
            if (showCursor) {
                // The radius uses integer division: a brushSize of 101 gives 50.
                canvas.drawCircle(downX, downY, brushSize / 2, cursorPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // The masked action lets POINTER_DOWN and POINTER_UP match whichever pointer index
            // caused them.
            int action = MotionEventCompat.getActionMasked(event);
            float x = event.getX();
            float y = event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Returning false on ACTION_DOWN tells Android this view wants no further
                    // events of the gesture, so in sticker mode a touch that misses the sticker is
                    // ignored until the next down.
                    if (!startTouch(x, y))
                        return false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Start pinch
                    startDistance = getFingerDistance(event);
                    startAngle = getFingerAngle(event);
                    midPoint = getTouchMidpoint(event);
                    // The pinch reference values are recomputed from both fingers, but pinch mode
                    // starts only if the second finger lands on the sticker.
                    if (sticker != null && isPointInSticker(sticker, event.getX(1), event.getY(1))) {
                        touchMode = 2;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveTouch(x, y, event);
                    invalidate();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any extra finger makes the view idle, so the remaining finger does
                    // not drag until a new touch-down.
                    touchMode = 0;
                    break;
                case MotionEvent.ACTION_UP:
                    finishTouch(event);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public float getFingerAngle(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) return 0f;
        return angleBetween(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    public void setBitmap(final Bitmap b) {
        baseBitmap = b;
    }

    /**
     * Shows the cursor at the view centre as a preview of the new size; finishTouch or resetBrush
     * hides it again.
     */
    public void setBrushBitmapSize(int size) {
        brushSize = size;
        brushPaint.setStrokeWidth(brushSize);
        showCursor = true;
        downX = getWidth() / 2;
        downY = getHeight() / 2;
        invalidate();
    }

    public void setCurrentSplashMode(int mode) {
        splashMode = mode;
    }

    @Override
    public void setImageBitmap(final Bitmap b) {
        super.setImageBitmap(b);
        setBitmap(b);
    }

    public void setStickerPosition(Sticker sticker, int position) {
        // Fits 4/5 of the shorter view side to the sticker's height in landscape or its width in
        // portrait; for a 1000x800 view, 640 / sticker height 320 gives a scale of 2.
        float w = getWidth(), h = getHeight();
        // Fit to parent
        float scaleFactor = (w > h ? h * 4 / 5 : w * 4 / 5) / (w > h ? sticker.getHeight() : sticker.getWidth());
        midPoint.set(0, 0);
        baseMatrix.reset();
        transformMatrix.set(baseMatrix);
        transformMatrix.postScale(scaleFactor, scaleFactor);
        // The random tilt ranges from -10 to 9 degrees, about the origin, because midPoint was
        // just reset to (0,0).
        transformMatrix.postRotate(new Random().nextInt(20) - 10, midPoint.x, midPoint.y);
        // freeX and freeY are the space left after scaling, truncated to whole pixels; for w 1000
        // and a 300-wide sticker at scale 2, freeX is 400, giving an offset of 100 for left, 300
        // for right and 200 otherwise.
        float freeX = w - (int) (sticker.getWidth() * scaleFactor);
        float freeY = h - (int) (sticker.getHeight() * scaleFactor);
        // position flags: 2 top, 4 left, 8 right, 16 bottom
        float offsetX = ((position & 4) > 0 ? freeX / 4
                : ((position & 8) > 0 ? freeX * 3 / 4 : freeX / 2));
        float offsetY = ((position & 2) > 0 ? freeY / 4
                : ((position & 16) > 0 ? freeY * 3 / 4 : freeY / 2));
        transformMatrix.postTranslate(offsetX, offsetY);
        sticker.setMatrix(transformMatrix);
    }

    public void drawSticker(Canvas canvas) {
        if (sticker != null && sticker.isVisible()) {
            sticker.draw(canvas);
        }
        // invalidate runs on every call, so in sticker mode each onDraw requests another frame.
        invalidate();
    }

    public Sticker findStickerAtTouch() {
        if (isPointInSticker(sticker, lastX, lastY)) {
            return sticker;
        }
        return null;
    }

    /**
     * Requires a laid-out view (non-zero size) and a base bitmap. The layer is built at view size
     * with baseBitmap stretched to fill it, so the saved result matches what is on screen.
     */
    public Bitmap createResultBitmap(final Bitmap original) {
        int width = getWidth();
        int height = getHeight();
        Bitmap layerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas layer = new Canvas(layerBitmap);
        layer.drawBitmap(baseBitmap, null, new RectF(0, 0, width, height), null);
        if (splashMode == SPLASH_MODE_STICKER) {
            drawSticker(layer);
        } else {
            for (BrushDrawingView.PaintedPath path : strokes) {
                // DST_OUT strokes make the layer transparent, so the original shows through where
                // the user erased.
                layer.drawPath(path.getPath(), path.getPaint());
            }
        }
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, null, new RectF(0, 0, original.getWidth(), original.getHeight()), null);
        // The layer is scaled to the original's size and drawn over it.
        canvas.drawBitmap(layerBitmap, null, new RectF(0, 0, original.getWidth(), original.getHeight()), null);
        return result;
    }

    public synchronized void moveTouch(float x, float y, MotionEvent event) {
        if (splashMode == SPLASH_MODE_STICKER) {
            switch (touchMode) {
                case 0:
                case 4:
                    break;
                case 1:
                    if (sticker != null) {
                        transformMatrix.set(baseMatrix);
                        // In sticker mode lastX and lastY stay at the touch-down point, so this
                        // applies the total offset since touch-down to baseMatrix, not the step
                        // since the last event.
                        transformMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                        sticker.setMatrix(transformMatrix);
                    }
                    break;
                case 2:
                    if (sticker != null) {
                        float fingerDistance = getFingerDistance(event);
                        float fingerAngle = getFingerAngle(event);
                        transformMatrix.set(baseMatrix);
                        // Scale is current over starting finger distance, and rotation is the
                        // change in finger angle, both about the midpoint from pointer-down; 200
                        // growing to 300 gives 1.5.
                        transformMatrix.postScale(
                                fingerDistance / startDistance,
                                fingerDistance / startDistance,
                                midPoint.x,
                                midPoint.y);
                        transformMatrix.postRotate(
                                fingerAngle - startAngle,
                                midPoint.x,
                                midPoint.y);
                        sticker.setMatrix(transformMatrix);
                    }
                    break;
            }
        } else {
            // The previous point is the control point and the midpoint is the end, which smooths
            // the stroke; from (0,0) to (10,4) the segment ends at (5,2).
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    public boolean isPointInSticker(Sticker sticker, float x, float y) {
        touchPoint[0] = x;
        touchPoint[1] = y;
        // With no sticker placed yet, no touch is on one. touchPoint is reused on each call.
        return sticker != null && sticker.contains(touchPoint);
    }

    public boolean startTouch(float x, float y) {
        // Drag mode is set in both modes, but moveTouch reads touchMode only in sticker mode.
        touchMode = 1;
        lastX = x;
        lastY = y;
        downX = x;
        downY = y;
        if (splashMode == SPLASH_MODE_STICKER) {
            midPoint = getStickerCenter();
            // These values are relative to the sticker centre, and a later second finger replaces
            // them with finger-to-finger values.
            startDistance = distance(midPoint.x, midPoint.y, lastX, lastY);
            startAngle = angleBetween(midPoint.x, midPoint.y, lastX, lastY);
            Sticker currentSticker = findStickerAtTouch();
            if (currentSticker != null) {
                // Snapshot taken only on a hit, so a missed touch leaves the last gesture's base
                // matrix untouched.
                baseMatrix.set(sticker.getMatrix());
            }
            if (currentSticker == null) {
                return false;
            }
        } else {
            showCursor = true;
            // A new stroke makes previously undone strokes impossible to redo.
            redoStack.clear();
            currentPath.reset();
            currentPath.moveTo(x, y);
        }
        invalidate();
        return true;
    }

    public void finishTouch(MotionEvent event) {
        showCursor = false;
        if (splashMode == SPLASH_MODE_STICKER) {
            touchMode = 0;
        } else {
            // The stroke is stored with the brushPaint object itself, then currentPath is replaced
            // so the next startTouch resets a fresh Path rather than the one just stored.
            BrushDrawingView.PaintedPath pathToStore = new BrushDrawingView.PaintedPath(currentPath, brushPaint);
            strokes.push(pathToStore);
            undoStack.push(pathToStore);
            currentPath = new Path();
        }
        invalidate();
    }

    /**
     * Runs placeSticker after layout when addStickerAt was called too early.
     */
    public class StickerPlacementTask implements Runnable {
        public final Sticker sticker;
        public final int position;

        public StickerPlacementTask(Sticker sticker, int position) {
            this.sticker = sticker;
            this.position = position;
        }

        @Override
        public void run() {
            placeSticker(sticker, position);
        }
    }
}
