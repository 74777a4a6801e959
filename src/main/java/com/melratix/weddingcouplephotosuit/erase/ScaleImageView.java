package com.melratix.weddingcouplephotosuit.erase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;

/**
 * The erase view of both erase screens. It shows the photo fitted to the view and works in the
 * mode set by Erase_Activity's static flags: zoom (one finger pans, two fingers pinch-zoom), erase
 * (clears the photo under a round brush drawn at an offset above the finger) or auto erase (lifting
 * the finger clears the region of like colour around the pixel under it). Every edit can be undone
 * and redone.
 */
public class ScaleImageView extends View {
    /** The brush circle's fill, its outline, and the finger mark, its line and the crosshair. */
    public Paint brushPaint;
    public Paint outlinePaint;
    public Paint pointerPaint;
    /** Draws on the pointer layer, which lies over the photo and is never saved. */
    public Canvas canvas;
    /** Where the tool acts and the brush diameter, in view pixels. */
    public float pointerX, pointerY;
    public float pointerSize;

    private final float density;
    private Bitmap original;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private final Bitmap layer;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final ArrayList<Edit> edits = new ArrayList<>();
    private final ArrayList<Edit> undone = new ArrayList<>();
    private Edit stroke;
    private int brushSize = 30, offsetDistance = 150, threshold = 20;
    private float fingerX, fingerY, lastX, lastY;
    private float fitScale = 1f;

    /** One edit in bitmap pixels: a brush stroke (path and width) or an auto erase (x, y, threshold). */
    private static class Edit {
        Path path;
        float width;
        int x, y, threshold;
    }

    public ScaleImageView(Context context, Bitmap photo) {
        super(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        if (photo != null) {
            // The photo is kept at the size that fits the drawing area (the screen less 120 dp).
            float areaHeight = metrics.heightPixels - 120 * density;
            float scale = Math.min(metrics.widthPixels / (float) photo.getWidth(), areaHeight / photo.getHeight());
            original = Bitmap.createScaledBitmap(photo, Math.max(1, Math.round(photo.getWidth() * scale)),
                    Math.max(1, Math.round(photo.getHeight() * scale)), true).copy(Bitmap.Config.ARGB_8888, false);
            bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
            // A JPEG, such as the crop screen's result, decodes as opaque; erased pixels must stay clear.
            bitmap.setHasAlpha(true);
            bitmapCanvas = new Canvas(bitmap);
        }
        layer = Bitmap.createBitmap(Math.max(1, metrics.widthPixels), Math.max(1, metrics.heightPixels), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(layer);
        brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * density);
        outlinePaint.setColor(Color.parseColor("#FFCA28"));
        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setColor(Color.parseColor("#FFCA28"));
        pointerPaint.setStrokeWidth(2 * density);
        showBrushFill(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        pointerSize = brushSize * density;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = matrix.mapRadius(1f);
                float factor = Math.max(fitScale / current, Math.min(8 * fitScale / current, detector.getScaleFactor()));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /** 1 zoom, 2 erase, 3 auto erase, 0 none: the tool whose button is highlighted. */
    public int getMode() {
        if (Erase_Activity.flag_zoom) {
            return 1;
        } else if (Erase_Activity.flag_erase) {
            return 2;
        } else if (Erase_Activity.Auto_Erase) {
            return 3;
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        matrix.reset();
        if (bitmap != null && w > 0 && h > 0) {
            fitScale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
            matrix.setScale(fitScale, fitScale);
            matrix.postTranslate((w - bitmap.getWidth() * fitScale) / 2, (h - bitmap.getHeight() * fitScale) / 2);
        }
        resetPointer();
        placePointer();
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) {
            c.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        c.drawBitmap(layer, 0, 0, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return true;
        }
        int mode = getMode();
        if (mode == 1) {
            scaleDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                invalidate();
            }
            // When a finger lifts, the pan goes on from the finger that stays.
            int stays = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(stays);
            lastY = event.getY(stays);
            return true;
        }
        if (mode == 0) {
            return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        placePointer();
        float[] point = toBitmap(pointerX, pointerY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == 2) {
                    stroke = new Edit();
                    stroke.path = new Path();
                    stroke.path.moveTo(point[0], point[1]);
                    stroke.path.lineTo(point[0], point[1]);
                    stroke.width = pointerSize / matrix.mapRadius(1f);
                    draw(stroke);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 2 && stroke != null) {
                    stroke.path.lineTo(point[0], point[1]);
                    draw(stroke);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == 2) {
                    commitStroke();
                } else {
                    Edit edit = new Edit();
                    edit.x = (int) point[0];
                    edit.y = (int) point[1];
                    edit.threshold = threshold;
                    if (edit.x >= 0 && edit.y >= 0 && edit.x < bitmap.getWidth() && edit.y < bitmap.getHeight()) {
                        draw(edit);
                        add(edit);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    private float[] toBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    private void draw(Edit edit) {
        if (edit.path != null) {
            clearPaint.setStrokeWidth(edit.width);
            bitmapCanvas.drawPath(edit.path, clearPaint);
        } else {
            autoErase(bitmap, edit.x, edit.y, edit.threshold);
        }
    }

    private void add(Edit edit) {
        edits.add(edit);
        undone.clear();
    }

    /**
     * Clears the pixels joined to (x, y) whose red, green and blue each differ from that pixel's
     * by at most threshold percent of the full range. Clear pixels stop the region.
     */
    public static void autoErase(Bitmap bitmap, int x, int y, int threshold) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[y * w + x];
        if (Color.alpha(seed) == 0) {
            return;
        }
        int limit = threshold * 255 / 100;
        boolean[] seen = new boolean[w * h];
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = y * w + x;
        seen[y * w + x] = true;
        while (top > 0) {
            int i = stack[--top];
            pixels[i] = Color.TRANSPARENT;
            int px = i % w;
            int[] next = {px > 0 ? i - 1 : -1, px < w - 1 ? i + 1 : -1, i - w, i + w};
            for (int n : next) {
                if (n >= 0 && n < w * h && !seen[n] && Color.alpha(pixels[n]) != 0
                        && Math.abs(Color.red(pixels[n]) - Color.red(seed)) <= limit
                        && Math.abs(Color.green(pixels[n]) - Color.green(seed)) <= limit
                        && Math.abs(Color.blue(pixels[n]) - Color.blue(seed)) <= limit) {
                    seen[n] = true;
                    stack[top++] = n;
                }
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** True while a brush stroke is drawn but not yet kept as an edit. */
    public boolean hasPendingStroke() {
        return stroke != null;
    }

    /** Keeps the brush stroke in progress as an edit. */
    public void commitStroke() {
        if (stroke != null) {
            add(stroke);
            stroke = null;
        }
    }

    public void reDrawUndo() {
        commitStroke();
        if (!edits.isEmpty()) {
            undone.add(edits.remove(edits.size() - 1));
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            bitmapCanvas.drawBitmap(original, 0, 0, null);
            for (Edit edit : edits) {
                draw(edit);
            }
            invalidate();
        }
    }

    public void reDrawRedo() {
        if (!undone.isEmpty()) {
            Edit edit = undone.remove(undone.size() - 1);
            edits.add(edit);
            draw(edit);
            invalidate();
        }
    }

    /** The edited photo, or null when there is no photo. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBrushSize(int size) {
        brushSize = size;
        pointerSize = brushSize * density;
        placePointer();
    }

    /** The distance of the brush above the finger, in dp. */
    public void setOffsetDistanceSize(int distance) {
        offsetDistance = distance;
        placePointer();
    }

    /** The auto erase threshold, in percent. */
    public void sethresoldSize(int size) {
        threshold = size;
    }

    /** Shows (true) or hides the brush circle's fill. */
    public void showBrushFill(boolean show) {
        brushPaint.setColor(show ? Color.argb(90, 255, 202, 40) : Color.TRANSPARENT);
        placePointer();
    }

    public void hideBrushFill() {
        showBrushFill(false);
    }

    /** Puts the finger back in the middle of the view and sizes the brush circle. */
    public void resetPointer() {
        pointerSize = brushSize * density;
        fingerX = getWidth() / 2f;
        fingerY = getHeight() / 2f;
    }

    /**
     * Places the tool point (the brush above the finger in erase mode, the finger itself in auto
     * erase) and draws the pointer layer again.
     */
    public void placePointer() {
        int mode = getMode();
        pointerX = fingerX;
        pointerY = mode == 2 ? fingerY - offsetDistance * density : fingerY;
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (mode == 2 || mode == 3) {
            canvas.drawCircle(pointerX, pointerY, pointerSize / 2, brushPaint);
            canvas.drawCircle(pointerX, pointerY, pointerSize / 2, outlinePaint);
        }
        if (mode == 2) {
            canvas.drawLine(fingerX, fingerY, pointerX, pointerY + pointerSize / 2, pointerPaint);
            canvas.drawCircle(fingerX, fingerY, 4 * density, pointerPaint);
        } else if (mode == 3) {
            canvas.drawLine(pointerX - pointerSize / 2, pointerY, pointerX - 2, pointerY, pointerPaint);
            canvas.drawLine(pointerX + 2, pointerY, pointerX + pointerSize / 2, pointerY, pointerPaint);
            canvas.drawLine(pointerX, pointerY - pointerSize / 2, pointerX, pointerY - 2, pointerPaint);
            canvas.drawLine(pointerX, pointerY + 2, pointerX, pointerY + pointerSize / 2, pointerPaint);
        }
        invalidate();
    }
}
