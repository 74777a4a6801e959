/*
 * A view that turns touch input into either smoothed painted paths or a trail of bitmap stamps,
 * and redraws everything recorded on each draw. onTouchEvent sends ACTION_DOWN to startStroke,
 * ACTION_MOVE to continueStroke and ACTION_UP to endStroke, but only after enableDrawing has set
 * the flag and prepared the paints. Each drawn piece becomes a StrokeEntry on undoStack, and the
 * entries of each finished stroke are also grouped as one list on historyStack. onDraw replays
 * undoStack in push order, then draws the path still in progress. drawMode 2 adds a blurred outer
 * halo to each path, and drawMode 3 places stamps from a DrawBitmapModel, which must be assigned
 * before drawing in that mode.
 */
package com.melratix.weddingcouplephotosuit.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Stack;

public class BrushDrawingView extends View {
    /**
     * Until enableDrawing sets this, onTouchEvent returns false and records nothing.
     */
    public boolean drawingEnabled;
    public Paint brushPaint;
    public Paint blurPaint;
    public Paint fillPaint;
    /**
     * Previous accepted touch point; it filters small moves and is the control point of the next
     * curve segment.
     */
    public float lastX;
    public float lastY;
    public Path currentPath;
    public Canvas bitmapCanvas;
    /**
     * Stroke width in pixels for the paints; the blur paint uses 1.1 times this, so 25 gives 27.5.
     */
    public float brushSize = 25;
    public float maxBrushSize = 50;
    public int brushAlpha = 255;
    public BrushViewChangeListener changeListener;
    /**
     * Every drawn entry in drawing order; onDraw walks the whole stack each frame.
     */
    public Stack<StrokeEntry> undoStack = new Stack<>();
    /**
     * One list per finished stroke, holding the entries that stroke pushed onto undoStack.
     */
    public Stack<List<StrokeEntry>> historyStack = new Stack<>();
    /**
     * Cleared at the start of each new stroke.
     */
    public Stack<List<StrokeEntry>> redoStack = new Stack<>();

    /**
     * Field initializers run right after the View super constructor, so getContext already returns
     * the context passed in.
     */
    public int stampSize = SystemUtil.dpToPx(getContext(), 25);
    public int stampSpacing = SystemUtil.dpToPx(getContext(), 3);
    /**
     * Position of the last stamp. It is reset to 0 at endStroke, so the next stroke's spacing is
     * measured from the view origin.
     */
    public float lastStampX, lastStampY;
    /**
     * Stamp entries of the stroke in progress in mode 3; they are copied to historyStack at
     * endStroke.
     */
    public List<StrokeEntry> currentStrokes = new ArrayList<>();
    /**
     * 2 adds a blur halo, 3 places bitmap stamps, and any other value draws plain paths.
     */
    public int drawMode;
    public DrawBitmapModel bitmapModel;

    /**
     * Reused for every stamp in onDraw, so no Rect is allocated while drawing.
     */
    public Rect stampRect = new Rect();

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BrushDrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Reapplies brushSize and brushAlpha to all three paints, so size or alpha changes reach them
     * through this call. It also switches brushPaint from the FILL style set in initPaints to
     * STROKE and widens the blur radius from 25 to 30. Colours are left as they were.
     */
    public final void enableDrawing() {
        drawingEnabled = true;
        currentPath = new Path();

        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setAlpha(brushAlpha);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        blurPaint.setAntiAlias(true);
        blurPaint.setDither(true);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.OUTER));
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setStrokeWidth(brushSize * 1.1f);
        blurPaint.setAlpha(brushAlpha);
        blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(brushSize);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    public final void initPaints() {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // This call replaces the hardware layer set just before, so the view renders in a software
        // layer, where BlurMaskFilter takes effect.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // brush
        brushPaint = new Paint();
        currentPath = new Path();
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        // Color.parseColor throws IllegalArgumentException if the first list entry is not a valid
        // colour string.
        brushPaint.setColor(Color.parseColor(ColorUtils.getColorList().get(0)));
        brushPaint.setStyle(Paint.Style.FILL);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setAlpha(brushAlpha);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // blurbrush
        blurPaint = new Paint();
        blurPaint.setAntiAlias(true);
        blurPaint.setDither(true);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.OUTER));
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setStrokeWidth(brushSize * 1.1f);
        blurPaint.setColor(Color.parseColor(ColorUtils.getColorList().get(0)));
        blurPaint.setAlpha(brushAlpha);
        blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // stamp/bitmap brush
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(brushSize);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // The view starts hidden and takes no layout space.
        setVisibility(GONE);
    }


    /**
     * Moves under 4 px on both axes are dropped. From a last point of (100,100), a move to
     * (103,102) is ignored, while (105,100) is accepted because dx is 5.
     */
    public final void continueStroke(int x, int y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        if (dx < 4 && dy < 4) {
            return;
        }

        if (drawMode != 3) {
            // The previous point is the control point and the midpoint is the end, which smooths
            // the line. From last (10,10) to (20,30), the control point is (10,10) and the end is
            // (15,20).
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        } else {
            // A stamp is placed only when either axis moves more than stampSize + stampSpacing
            // from the last stamp. For example, if these are 50 and 6 px, the move must exceed 56
            // px.
            if (Math.abs(x - lastStampX) > stampSize + stampSpacing || Math.abs(y - lastStampY) > stampSize + stampSpacing) {
                Random rnd = new Random();
                List<BrushDrawingView.BitmapStamp> stamps = bitmapModel.getStamps();
                // The stamps list belongs to the model and is not cleared per stroke, so this
                // compares with the last stamp ever placed. It is -1 when there is none, so any
                // index may be chosen.
                int bitmapIndex = stamps.size() > 0 ? stamps.get(stamps.size() - 1).bitmapIndex : -1;
                int newBitmapIndex = -1;
                // An empty resourceIds makes nextInt throw. The index differs from the last stamp's
                // whenever there are two ids or more; with one, that id is used again.
                do {
                    newBitmapIndex = rnd.nextInt(bitmapModel.getResourceIds().size());
                } while (newBitmapIndex == bitmapIndex && bitmapModel.getResourceIds().size() > 1);
                // A stampSize square with its top-left corner at the touch point. getBitmap
                // decodes every bitmap on its first call.
                BrushDrawingView.BitmapStamp bitmapStamp = new BrushDrawingView.BitmapStamp(x, y, x + stampSize, y + stampSize, newBitmapIndex, bitmapModel.getBitmap(newBitmapIndex));
                stamps.add(bitmapStamp);
                StrokeEntry stamp = new StrokeEntry(this, bitmapStamp);
                undoStack.push(stamp);
                currentStrokes.add(stamp);
                lastStampX = x;
                lastStampY = y;
            }
        }
    }


    /**
     * Seeding lastX and lastY here makes the first move's 4 px filter and curve start from the
     * touch-down point.
     */
    public final void startStroke(float touchX, float touchY) {
        redoStack.clear();
        currentPath.reset();
        currentPath.moveTo(touchX, touchY);
        lastX = touchX;
        lastY = touchY;

        if (changeListener != null) {
            changeListener.onStrokeStart();
        }
        if (drawMode == 3) {
            currentStrokes.clear();
        }
    }

    /**
     * In path modes, PaintedPath copies the current path and paint, so later edits to either leave
     * the stored stroke unchanged. In mode 2, the blur entry is pushed right after the brush
     * entry, and both join one history group.
     */
    public final void endStroke() {
        if (drawMode != 3) {
            List<StrokeEntry> strokes = new ArrayList<>();
            StrokeEntry stroke = new StrokeEntry(this, new PaintedPath(currentPath, brushPaint));
            undoStack.push(stroke);
            strokes.add(stroke);
            if (drawMode == 2) { // Blur
                StrokeEntry blurBrush = new StrokeEntry(this, new PaintedPath(currentPath, blurPaint));
                undoStack.push(blurBrush);
                strokes.add(blurBrush);
            }
            historyStack.push(strokes);
        } else { // Bitmap
            // The list is copied because currentStrokes is cleared and reused for the next stroke.
            historyStack.push(new ArrayList<>(currentStrokes));
            currentStrokes.clear();
        }
        // A fresh empty path, so onDraw's in-progress pass draws nothing until the next touch.
        currentPath = new Path();

        if (changeListener != null) {
            changeListener.onStrokeEnd();
            changeListener.onDrawingChanged(this);
        }
        lastStampX = 0;
        lastStampY = 0;
    }

    /**
     * Stamps are drawn with a null source rect, so each whole bitmap is scaled into its stamp
     * bounds. Entries with neither field set are skipped.
     */
    @Override
    public void onDraw(Canvas canvas) {

        for (StrokeEntry entry : undoStack) {
            if (entry.stamp != null) {
                stampRect.set(entry.stamp.left, entry.stamp.top, entry.stamp.right, entry.stamp.bottom);
                canvas.drawBitmap(entry.stamp.bitmap, null, stampRect, fillPaint);
            } else if (entry.path != null) {
                canvas.drawPath(entry.path.getPath(), entry.path.getPaint());
            }
        }

        // The live path gets the same halo while it is being drawn that endStroke stores for it.
        if (drawMode == 2) { // Blur
            canvas.drawPath(currentPath, blurPaint);
        }
        canvas.drawPath(currentPath, brushPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws for a zero width or height, so sizes of zero are skipped.
        if (w > 0 && h > 0) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled)
            return false;
        // Coordinates are truncated to whole pixels before reaching the stroke methods.
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();

        // Any other action, such as ACTION_CANCEL, changes nothing but still triggers a redraw,
        // and a cancelled stroke is not ended.
        if (action == MotionEvent.ACTION_DOWN) {
            startStroke(x, y);
        } else if (action == MotionEvent.ACTION_UP) {
            endStroke();
        } else if (action == MotionEvent.ACTION_MOVE) {
            continueStroke(x, y);
        }
        invalidate();
        // Returning true claims the gesture, so the later MOVE and UP events keep arriving.
        return true;
    }


    /**
     * Pairs a path with the paint it was drawn with, keeping copies of both.
     */
    public static class PaintedPath {
        public Paint paint;
        public Path path;

        public PaintedPath(Path path, Paint paint) {
            this.paint = new Paint(paint);
            this.path = new Path(path);
        }

        public Paint getPaint() {
            return this.paint;
        }

        public Path getPath() {
            return this.path;
        }

    }

    /**
     * Each constructor sets only one of the two fields and leaves the other null; onDraw checks
     * which is set to choose how to draw.
     */
    public class StrokeEntry {
        public BrushDrawingView.PaintedPath path;
        public BrushDrawingView.BitmapStamp stamp;

        public StrokeEntry(BrushDrawingView view, BrushDrawingView.PaintedPath path) {
            this.path = path;
        }

        public StrokeEntry(BrushDrawingView view, BrushDrawingView.BitmapStamp stamp) {
            this.stamp = stamp;
        }
    }

    /**
     * Bounds in view pixels, the index into the model's resource and bitmap lists, and the decoded
     * bitmap.
     */
    public final static class BitmapStamp {

        public BitmapStamp(int left, int top, int right, int bottom, int bitmapIndex, Bitmap bitmap) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.bitmap = bitmap;
            this.bitmapIndex = bitmapIndex;
        }

        public int left, top, right, bottom, bitmapIndex;
        public Bitmap bitmap;
    }

}
