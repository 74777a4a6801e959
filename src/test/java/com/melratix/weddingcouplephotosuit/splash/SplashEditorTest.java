/*
 * Robolectric tests for the splash editor and its helpers. start builds
 * Activity_Splash_Photo_Effect from an intent with a path in SELECTED_PHOTOS and calls waitFor,
 * which idles the main looper for up to about ten seconds, until the first shape is placed and
 * loading is hidden; SplashStartTest reuses it. photo writes a JPEG with a blue top-left quarter
 * and a chosen EXIF orientation, touch and stroke dispatch synthetic gestures, and axis and grey
 * measure results. resetTips restores the tip preference before each test.
 */
package com.melratix.weddingcouplephotosuit.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.weddingcouplephotosuit.Constant;
import com.melratix.weddingcouplephotosuit.My_Photo_Activity;
import com.melratix.weddingcouplephotosuit.R;
import com.melratix.weddingcouplephotosuit.Splash_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

/**
 * The splash editor, started directly with a photo path as the picker does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SplashEditorTest.DecodingImages.class)
public class SplashEditorTest {

    /** Robolectric's MediaStore hands back a blank 100x100 bitmap; this decodes the file as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingImages {
        /**
         * Opens the content URI through the resolver and decodes its bytes, so the bitmap has the
         * file's real size and pixels.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            try (InputStream in = cr.openInputStream(url)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Before
    public void resetTips() {
        // Runs before each test so the draw tab test sees the tip preference in the state this
        // call sets, not one left by an earlier test.
        SharePreferenceUtil.refreshSplashPreference(RuntimeEnvironment.getApplication());
    }

    /** A red photo with a blue top-left quarter, written as a JPEG with the given EXIF orientation. */
    static File photo(int w, int h, int orientation) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        // For 2000x1000 this paints x below 1000 and y below 500 blue.
        for (int x = 0; x < w / 2; x++) for (int y = 0; y < h / 2; y++) b.setPixel(x, y, Color.BLUE);
        // The name depends only on the width, so two photos of the same width overwrite each
        // other.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + w + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The orientation is written into the JPEG's EXIF after compression, so the editor must
        // read and apply it itself.
        ExifInterface exif = new ExifInterface(f.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return f;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idle plus 20 ms, about ten seconds; the final idle and assert fail
        // the test if the condition never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static Activity_Splash_Photo_Effect start(File photo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Splash_Photo_Effect.class);
        intent.putExtra("SELECTED_PHOTOS", photo.getAbsolutePath());
        return start(intent);
    }

    /** Starts the editor and waits until the photo is loaded and the first shape placed. */
    public static Activity_Splash_Photo_Effect start(Intent intent) throws Exception {
        ActivityController<Activity_Splash_Photo_Effect> c = Robolectric.buildActivity(Activity_Splash_Photo_Effect.class, intent);
        Activity_Splash_Photo_Effect a = c.setup().get();
        waitFor(() -> a.splashView.getSticker() != null && a.loadingView.getVisibility() == View.GONE);
        return a;
    }

    static void touch(View v, int action, float... xy) {
        // Coordinates come in x,y pairs, one pair per pointer; a trailing odd value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow argument order, so the first pair is always pointer 0.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // Both down time and event time are now; metaState, buttons, device, edges, source and
        // flags are 0 and both precisions 1.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void stroke(SplashView v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        // The midpoint gives the view two moves between down and up, not a single jump.
        touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    /** The sticker's x axis in view coordinates. */
    static float[] axis(Sticker s) {
        // Maps the origin and the point (1,0); their difference has the sticker's scale as its
        // length and its rotation as its angle, e.g. scale 0.5 turned 90 degrees gives (0, 0.5).
        float[] p = {0, 0, 1, 0};
        s.getMatrix().mapPoints(p);
        return new float[]{p[2] - p[0], p[3] - p[1]};
    }

    static boolean grey(int c) {
        // Each pair of neighbouring channels within 8 counts as grey, so pure red or blue is not
        // grey.
        return Math.abs(Color.red(c) - Color.green(c)) < 8 && Math.abs(Color.green(c) - Color.blue(c)) < 8;
    }

    @Test
    public void editsAPhotoAndSavesIntoTheSplashFolder() throws Exception {
        // 2000x1000 stored turned: EXIF 6 asks for 90 degrees; scaled to 1280x640, then upright 640x1280
        Activity_Splash_Photo_Effect a = start(photo(2000, 1000, ExifInterface.ORIENTATION_ROTATE_90));
        assertEquals(640, a.originalBitmap.getWidth());
        assertEquals(1280, a.originalBitmap.getHeight());
        // the blue quarter came from the top left to the top right
        int corner = a.originalBitmap.getPixel(600, 40);
        // x 600 of the 640-wide bitmap is at the top right, where the rotation moved the blue
        // quarter.
        assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 60);
        assertSame(a.blackWhiteBitmap, ((BitmapDrawable) a.splashView.getDrawable()).getBitmap());
        // Pixel (100, 1000) lies in the red part; it must be grey in the black-and-white copy and
        // coloured in the original.
        assertTrue(grey(a.blackWhiteBitmap.getPixel(100, 1000)));
        assertFalse(grey(a.originalBitmap.getPixel(100, 1000)));

        // the first shape is mask1 (200x200) and it sits centred; another shape replaces it
        Sticker first = a.splashView.getSticker();
        assertEquals(200, first.getWidth());
        RecyclerView rv = a.rvSplashView;
        // Six shapes are offered; adapter position 3 is the fourth, whose sticker is 120 high.
        assertEquals(6, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        Sticker fourth = a.splashView.getSticker();
        assertNotSame(first, fourth);
        assertEquals(120, fourth.getHeight());

        // one finger moves the shape
        SplashView sv = a.splashView;
        PointF c = new PointF();
        fourth.getCenter(c, new float[2], new float[2]);
        // Kept apart because c is reused when the centre is read again after the drag.
        float cx = c.x, cy = c.y;
        touch(sv, MotionEvent.ACTION_DOWN, cx, cy);
        touch(sv, MotionEvent.ACTION_MOVE, cx + 40, cy + 30);
        touch(sv, MotionEvent.ACTION_UP, cx + 40, cy + 30);
        fourth.getCenter(c, new float[2], new float[2]);
        assertEquals(cx + 40, c.x, 0.5f);
        assertEquals(cy + 30, c.y, 0.5f);

        // two fingers scale and rotate it about their midpoint: spread 80 -> 40, turned a quarter
        float[] before = axis(fourth);
        touch(sv, MotionEvent.ACTION_DOWN, c.x - 40, c.y);
        // The pointer index 1 is packed into the action bits so the second finger goes down.
        touch(sv, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c.x - 40, c.y, c.x + 40, c.y);
        // The fingers go from 80 apart horizontally to 40 apart vertically, halving the spread and
        // turning the vector between them from (80,0) to (0,40).
        touch(sv, MotionEvent.ACTION_MOVE, c.x, c.y - 20, c.x, c.y + 20);
        touch(sv, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c.x, c.y - 20, c.x, c.y + 20);
        touch(sv, MotionEvent.ACTION_UP, c.x, c.y - 20);
        float[] after = axis(fourth);
        assertEquals(0.5 * Math.hypot(before[0], before[1]), Math.hypot(after[0], after[1]), 0.01);
        double turn = Math.toDegrees(Math.atan2(after[1], after[0]) - Math.atan2(before[1], before[0]));
        // The expression is 0 only when turn is 90 modulo 360: 90 gives (90+450)%360-180 = 0,
        // while -90 would give -180.
        assertEquals(0, ((turn % 360) + 360 + 90) % 360 - 180, 0.5);
        PointF c2 = new PointF();
        fourth.getCenter(c2, new float[2], new float[2]);
        // Both gestures keep their midpoint at c, so the centre must not move.
        assertEquals(c.x, c2.x, 0.5f);
        assertEquals(c.y, c2.y, 0.5f);

        // the shape's hole shows the colour: the saved result has colour inside, grey outside
        Bitmap shaped = sv.createResultBitmap(a.originalBitmap);
        // Scales the view point to the 640x1280 bitmap by the view's size.
        float fx = (c.x / sv.getWidth()) * 640, fy = (c.y / sv.getHeight()) * 1280;
        assertFalse(grey(shaped.getPixel((int) fx, (int) fy)));
        // The bottom-left corner is far from the shape, so it stays grey.
        assertTrue(grey(shaped.getPixel(5, 1275)));

        // save: the file is in DCIM/Wedding Couple Photo Suit/Splash Editor at the photo's size, and the preview opens on it
        a.findViewById(R.id.imgSave).performClick();
        // Saving runs asynchronously; peek leaves the started intent in the queue so the next line
        // still gets it.
        waitFor(() -> a.savedFile != null && shadowOf(a).peekNextStartedActivity() != null);
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(Preview_activity.class.getName(), preview.getComponent().getClassName());
        File saved = new File(preview.getStringExtra("saveImage"));
        assertEquals(new File(Constant.splashsave), saved.getParentFile());
        assertTrue(Constant.splashsave.endsWith("DCIM/Wedding Couple Photo Suit/Splash Editor"));
        Bitmap result;
        try (InputStream in = new FileInputStream(saved)) {
            result = BitmapFactory.decodeStream(in);
        }
        assertEquals(640, result.getWidth());
        assertEquals(1280, result.getHeight());
        assertFalse(grey(result.getPixel((int) fx, (int) fy)));
        assertTrue(grey(result.getPixel(5, 1275)));
        // My Photos' third tab lists it
        My_Photo_Activity photos = Robolectric.buildActivity(My_Photo_Activity.class).setup().get();
        // The third tab, index 2, fills Splash_Fragment.imagePaths once selected and the looper
        // idles.
        photos.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Splash_Fragment.imagePaths.contains(saved.getPath()));

        // close restarts the editor on the same photo
        a.findViewById(R.id.imgClose).performClick();
        assertTrue(a.isFinishing());
        Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_Splash_Photo_Effect.class.getName(), again.getComponent().getClassName());
        // The restart intent carries the same SELECTED_PHOTOS path as the one the editor was
        // started with.
        assertEquals(a.getIntent().getStringExtra("SELECTED_PHOTOS"), again.getStringExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void drawTabShowsTheTipOnceThenStrokesBringTheColourBack() throws Exception {
        // 300x200 is below the size at which the editor scales down, so the bitmap keeps its size.
        Activity_Splash_Photo_Effect a = start(photo(300, 200, ExifInterface.ORIENTATION_NORMAL));
        // a small photo is not enlarged
        assertEquals(300, a.originalBitmap.getWidth());
        assertEquals(200, a.originalBitmap.getHeight());
        SplashView sv = a.splashView;

        a.draw.performClick();
        assertEquals(View.VISIBLE, a.drawLayout.getVisibility());
        assertEquals(View.GONE, a.rvSplashView.getVisibility());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.btnDone).performClick();
        assertFalse(tip.isShowing());
        assertFalse(SharePreferenceUtil.isShowSplashDrawTip(a));
        // Reset so a null latest dialog proves the second visit showed no tip.
        ShadowDialog.reset();
        a.draw.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // the shape tab sets the tip again for the next visit
        a.shape.performClick();
        a.draw.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();

        // brush size: progress 15 gives 40
        SeekBar brush = a.brushIntensity;
        brush.setProgress(15);
        // setProgress alone doesn't call onStopTrackingTouch, so the listener is called directly.
        shadowOf(brush).getOnSeekBarChangeListener().onStopTrackingTouch(brush);
        assertEquals(40, sv.brushSize);

        int w = sv.getWidth(), h = sv.getHeight();
        // Strokes run at 80% of the height, across 10-40% and 60-90% of the width; on the 300x200
        // bitmap that is y 160, x 30-120 and 180-270, hence the checks at 75 and 225.
        stroke(sv, w * 0.1f, h * 0.8f, w * 0.4f, h * 0.8f);
        brush.setProgress(45);
        stroke(sv, w * 0.6f, h * 0.8f, w * 0.9f, h * 0.8f);
        assertEquals(40f, sv.strokes.get(0).getPaint().getStrokeWidth(), 0);
        // Progress 15 gave 40 and 45 gives 70, so each stroke keeps the width set when it was
        // drawn.
        assertEquals(70f, sv.strokes.get(1).getPaint().getStrokeWidth(), 0);

        Bitmap drawn = sv.createResultBitmap(a.originalBitmap);
        assertFalse(grey(drawn.getPixel(75, 160)));
        assertFalse(grey(drawn.getPixel(225, 160)));
        // (150, 100) is between and above both strokes, so it stays grey.
        assertTrue(grey(drawn.getPixel(150, 100)));

        // undo takes the last stroke away, redo brings it back
        a.undo.performClick();
        assertEquals(1, sv.strokes.size());
        assertTrue(grey(sv.createResultBitmap(a.originalBitmap).getPixel(225, 160)));
        a.redo.performClick();
        assertEquals(2, sv.strokes.size());
        assertFalse(grey(sv.createResultBitmap(a.originalBitmap).getPixel(225, 160)));
    }

    @Test
    public void undoAndRedoGoInReverseOrderAndANewStrokeEndsRedo() {
        // A bare view with no activity, so only its stroke stacks are tested.
        SplashView sv = new SplashView(RuntimeEnvironment.getApplication());
        sv.setCurrentSplashMode(1);
        stroke(sv, 0, 0, 10, 10);
        stroke(sv, 20, 20, 30, 30);
        stroke(sv, 40, 40, 50, 50);
        Object s1 = sv.strokes.get(0), s2 = sv.strokes.get(1), s3 = sv.strokes.get(2);
        assertTrue(sv.undo());
        assertTrue(sv.undo());
        assertEquals(1, sv.strokes.size());
        assertSame(s1, sv.strokes.peek());
        // redo returns true here with s3 still to redo, and false below once s3 is back and
        // nothing is left.
        assertTrue(sv.redo());
        assertSame(s2, sv.strokes.peek());
        assertFalse(sv.redo());
        assertSame(s3, sv.strokes.peek());
        sv.undo();
        // A new stroke after an undo drops the pending redo: s3 is gone and strokes hold s1, s2
        // and the new one.
        stroke(sv, 60, 60, 70, 70);
        assertFalse(sv.redo());
        assertEquals(3, sv.strokes.size());
        assertFalse(sv.strokes.contains(s3));
    }

    @Test
    public void rotateBitmapKeepsAnUprightPhotoAndTurnsOthers() {
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The green pixel at (0,0) shows where each rotation moves the top-left corner.
        b.setPixel(0, 0, Color.GREEN);
        // The normal orientation hands back the same bitmap instead of a copy.
        assertSame(b, SystemUtil.rotateBitmap(b, ExifInterface.ORIENTATION_NORMAL));
        Bitmap r90 = SystemUtil.rotateBitmap(b, ExifInterface.ORIENTATION_ROTATE_90);
        assertEquals(20, r90.getWidth());
        // A quarter turn makes the 40x20 bitmap 20x40 and puts the top-left at the top right, (19,
        // 0).
        assertEquals(Color.GREEN, r90.getPixel(19, 0));
        Bitmap r270 = SystemUtil.rotateBitmap(b, ExifInterface.ORIENTATION_ROTATE_270);
        // 270 degrees puts the top-left at the bottom left, (0, 39).
        assertEquals(Color.GREEN, r270.getPixel(0, 39));
        assertEquals(Color.GREEN, SystemUtil.rotateBitmap(b, ExifInterface.ORIENTATION_ROTATE_180).getPixel(39, 19));
        // 180 degrees sends it to the opposite corner (39, 19); a horizontal flip sends it to (39,
        // 0).
        assertEquals(Color.GREEN, SystemUtil.rotateBitmap(b, ExifInterface.ORIENTATION_FLIP_HORIZONTAL).getPixel(39, 0));
    }

    @Test
    public void aPhotoThatCantBeReadIsReportedAndTheEditorCloses() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // Plain text under a .jpg name cannot be decoded as an image.
            out.write("not a photo".getBytes());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Splash_Photo_Effect.class);
        intent.putExtra("SELECTED_PHOTOS", broken.getAbsolutePath());
        Activity_Splash_Photo_Effect a = Robolectric.buildActivity(Activity_Splash_Photo_Effect.class, intent).setup().get();
        // The editor closes itself, so waitFor polls isFinishing instead of start's sticker check.
        waitFor(a::isFinishing);
        assertEquals("Oops! Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stampsFromASingleImageFollowOneAnother() throws Exception {
        BrushDrawingView brush = new BrushDrawingView(RuntimeEnvironment.getApplication());
        // A model with one drawable is installed so the stroke stamps that image.
        brush.drawMode = 3;
        brush.bitmapModel = new DrawBitmapModel(1, java.util.Collections.singletonList(R.drawable.ic_done), true,
                RuntimeEnvironment.getApplication());
        // The stroke runs on a daemon thread with a five-second join, so a stroke that hangs fails
        // the assert instead of blocking the run.
        Thread stroke = new Thread(() -> {
            brush.startStroke(0, 0);
            brush.continueStroke(200, 200);
            brush.continueStroke(400, 400);
        });
        stroke.setDaemon(true);
        stroke.start();
        stroke.join(5000);
        assertFalse("the second stamp never came", stroke.isAlive());
        // Two moves after the start give two stamps.
        assertEquals(2, brush.bitmapModel.getStamps().size());
    }
}
