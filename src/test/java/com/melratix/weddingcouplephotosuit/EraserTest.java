/*
 * Runs both erase screens end to end: a photo is picked, cropped to 4:5, erased, saved to the
 * shared DCIM scratch file, and handed to the next step. setUp points scratch at that file and
 * deletes it. It also makes AsyncTasks run inline, so that save() completes within a looper idle,
 * and clears the default preferences. Each test builds an eraser with a "linkimage" extra and
 * answers its crop request with crop(). It then finds the view with eraseView, edits with touch,
 * and saves with save(). The static helpers photo, touch, clearPixels and near are reused by the
 * other eraser tests.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melratix.weddingcouplephotosuit.erase.EraseActivity;
import com.melratix.weddingcouplephotosuit.erase.EraseState;
import com.melratix.weddingcouplephotosuit.erase.Erase_Activity;
import com.melratix.weddingcouplephotosuit.erase.ScaleImageView;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Both erase screens, from the picked photo to the saved cut-out and the next screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {
    private File scratch;

    @Before
    public void setUp() {
        scratch = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Wedding Couple Photo Suit Erase/temporary_new_cut_out_tai.png");
        EraseState.reset();
        scratch.delete();
        // Only DCIM itself is created. The erase folder is not, and a test can put a directory at
        // the scratch path to make the write fail.
        scratch.getParentFile().getParentFile().mkdirs();
        // Running the AsyncTask executor inline means the save runs while the main looper is
        // idled. Without this, the assertions after save() would see no file.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The suit test asserts a preference flag, so stale values from an earlier test must not
        // be present.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        // sourceType is static and selects the flow each test runs, so it is cleared to keep it
        // out of the next test.
        Util.sourceType = null;
    }

    /** A photo, left half red and right half blue. */
    static File photo(String name, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The left half becomes red and the rest stays blue, so 400×250 gives red in columns
        // 0–199.
        new Canvas(bitmap).drawRect(0, 0, w / 2f, h, red);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void touch(View view, float x, float y, float toX, float toY) {
        // All three events share downTime t and arrive 10 ms apart, forming one gesture: down, a
        // single move to (toX, toY), and up. With equal start and end points, the gesture is a
        // tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    static int clearPixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Counts fully transparent pixels only; a half-faded pixel does not count as cleared.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int clear = 0;
        for (int pixel : pixels) {
            clear += Color.alpha(pixel) == 0 ? 1 : 0;
        }
        return clear;
    }

    /** Whether an opaque pixel is near the colour (the crop comes back as a JPEG). */
    static boolean near(int colour, int pixel) {
        // Requires full opacity and a difference below 40 on red and blue. Green is not compared,
        // and that tolerance absorbs JPEG noise.
        return Color.alpha(pixel) == 255 && Math.abs(Color.red(colour) - Color.red(pixel)) < 40
                && Math.abs(Color.blue(colour) - Color.blue(pixel)) < 40;
    }

    static ScaleImageView eraseView(Activity activity) {
        // The erase view is added after setup, so the looper is idled before reading the first
        // child of paintlayout.
        shadowOf(Looper.getMainLooper()).idle();
        return (ScaleImageView) ((RelativeLayout) activity.findViewById(R.id.paintlayout)).getChildAt(0);
    }

    /** Confirms the crop screen the eraser opened and hands the 4:5 crop back to the eraser. */
    static void crop(Activity eraser) {
        ShadowActivity.IntentForResult request = shadowOf(eraser).getNextStartedActivityForResult();
        // 203 is the same request code that EraseRulesTest checks through
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        assertEquals(203, request.requestCode);
        assertEquals(CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        // Delivers the crop screen's result code and intent to the eraser, as the system would
        // when the crop screen closes.
        shadowOf(eraser).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Taps done and waits for the delayed capture and the save task. */
    static void save(Activity activity) {
        activity.findViewById(R.id.done).performClick();
        // The capture after tapping done is delayed, so a second of virtual time passes first. The
        // following idle then runs whatever that capture posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cutOutEraserCropsErasesAutoErasesUndoesAndHandsTheCutOutToTheComposer() throws Exception {
        Util.sourceType = "bg";
        File photo = photo("photo.png", 400, 250);
        Erase_Activity eraser = Robolectric.buildActivity(Erase_Activity.class,
                new Intent().putExtra("linkimage", photo.getAbsolutePath())).setup().get();
        crop(eraser);

        ScaleImageView view = eraseView(eraser);
        Bitmap picture = view.getBitmap();
        // A 4:5 bitmap satisfies width × 5 = height × 4, for example 200 × 5 = 250 × 4.
        assertEquals("the 4:5 crop, not the 8:5 photo", picture.getWidth() * 5, picture.getHeight() * 4);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        touch(view, cx, cy, cx + 20, cy);
        // The eraser starts in zoom mode.
        assertEquals("zoom mode pans, erases nothing", 0, clearPixels(picture));

        eraser.findViewById(R.id.zoom).performClick();
        // The stroke runs 150 px below the view's centre, yet the picture's middle row is cleared
        // at +60 while the pixel 40 rows lower stays blue. The brush acts above the finger.
        touch(view, cx + 40, cy + 150, cx + 80, cy + 150);
        int brushed = clearPixels(picture);
        assertTrue(brushed > 0);
        assertEquals(0, Color.alpha(picture.getPixel(picture.getWidth() / 2 + 60, picture.getHeight() / 2)));
        assertTrue(near(Color.BLUE, picture.getPixel(picture.getWidth() / 2 + 60, picture.getHeight() / 2 + 40)));

        eraser.findViewById(R.id.auto_erase).performClick();
        // Auto erase shows the threshold controls.
        assertEquals(View.VISIBLE, eraser.findViewById(R.id.Threshold_layout).getVisibility());
        // The tap lands in the red half, so the joined red region clears, including the corner
        // (0,0).
        touch(view, cx - 60, cy, cx - 60, cy);
        assertEquals(0, Color.alpha(picture.getPixel(0, 0)));
        // the red half, give or take the column where the crop's JPEG blends red into blue
        assertEquals(brushed + picture.getWidth() / 2 * picture.getHeight(), clearPixels(picture), picture.getHeight());

        // Undo removes only the auto erase and leaves the earlier brush stroke in place.
        eraser.findViewById(R.id.undo).performClick();
        assertEquals(brushed, clearPixels(picture));
        assertTrue(near(Color.RED, picture.getPixel(0, 0)));
        eraser.findViewById(R.id.redo).performClick();
        assertEquals(0, Color.alpha(picture.getPixel(0, 0)));

        // A folder where the cut-out goes fails the save: the eraser says so and stays.
        scratch.mkdirs();
        save(eraser);
        assertEquals("Can't save photo", ShadowToast.getTextOfLatestToast());
        // The next started activity is still the crop screen from setup, which shows that the
        // failed save opened nothing.
        assertEquals("no screen since the crop", CropImageActivity.class.getName(),
                shadowOf(eraser).getNextStartedActivity().getComponent().getClassName());
        scratch.delete();
        save(eraser);
        Bitmap saved = BitmapFactory.decodeFile(scratch.getPath());
        assertEquals(picture.getWidth(), saved.getWidth());
        // The saved PNG keeps the transparency, so the erased red corner stays clear.
        assertEquals(0, Color.alpha(saved.getPixel(0, 0)));
        assertTrue(near(Color.BLUE, saved.getPixel(saved.getWidth() - 1, 0)));
        Intent next = shadowOf(eraser).getNextStartedActivity();
        assertEquals(Cut_Out_Activity.class.getName(), next.getComponent().getClassName());

        // The composer shows what is left of the photo: the blue half, and none of the red.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Cut_Out_Activity.permissions);
        Cut_Out_Activity composer = Robolectric.buildActivity(Cut_Out_Activity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Everything the composer draws is captured and each pixel classified. Blue must appear
        // and red must not appear anywhere.
        Bitmap shown = Cut_Out_Activity.captureView(composer.canvasLayout);
        int blue = 0, red = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            for (int y = 0; y < shown.getHeight(); y++) {
                blue += near(Color.BLUE, shown.getPixel(x, y)) ? 1 : 0;
                red += near(Color.RED, shown.getPixel(x, y)) ? 1 : 0;
            }
        }
        assertTrue(blue > 0);
        assertEquals(0, red);
    }

    @Test
    public void suitEraserSavesTheFaceSetsTheHandOffAndFinishes() throws Exception {
        // "suit" selects the face flow, which ends differently from the "bg" flow above.
        Util.sourceType = "suit";
        File photo = photo("face.png", 400, 250);
        EraseActivity eraser = Robolectric.buildActivity(EraseActivity.class,
                new Intent().putExtra("linkimage", photo.getAbsolutePath())).setup().get();
        crop(eraser);

        ScaleImageView view = eraseView(eraser);
        assertEquals(view.getBitmap().getWidth() * 5, view.getBitmap().getHeight() * 4);
        // This screen also starts in zoom mode, so the tap only erases after the toggle.
        eraser.findViewById(R.id.zoom).performClick();
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        touch(view, cx, cy + 150, cx, cy + 150);
        int brushed = clearPixels(view.getBitmap());
        assertTrue(brushed > 0);

        scratch.mkdirs();
        save(eraser);
        assertEquals("Can't save photo", ShadowToast.getTextOfLatestToast());
        assertFalse(eraser.isFinishing());
        scratch.delete();
        save(eraser);
        // The saved file has exactly the brushed pixels cleared, nothing more and nothing less.
        assertEquals(brushed, clearPixels(BitmapFactory.decodeFile(scratch.getPath())));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(eraser).getBoolean("WeddingPhoto.forwomen.true", false));
        // The suit eraser finishes after saving, and the preference flag above is the hand-off.
        assertTrue(eraser.isFinishing());
    }
}
