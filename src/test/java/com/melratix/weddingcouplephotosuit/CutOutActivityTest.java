/*
 * Robolectric tests of the cut-out composer. Each test writes a red scratch PNG where the composer
 * reads its cut-out, starts the activity, and drives it with clicks, synthetic multi-touch events
 * and results from the gallery and crop screens. Helpers render the canvas layout through
 * captureView and compare pixels with a small tolerance. Save and share run off the main thread,
 * so awaitStarted polls the looper until the next activity is launched. Static state on
 * Cut_Out_Activity and AppState is cleared after each test so the tests stay independent.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.core.content.FileProvider;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.photo.tools.sticker.StickerView;
import lib.media.core.AppState;
import lib.media.core.FileUtils;

/**
 * The composer with the eraser's scratch cut-out (a 120x60 red PNG) on a 320x384 canvas,
 * where the cut-out sits centred at (100,162)-(220,222) and a 96x96 sticker at (112,144)-(208,240).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutOutActivityTest {
    Cut_Out_Activity activity;

    @Before
    public void setUp() throws Exception {
        // Storage is redirected before the PNG is written, so the file lands in the redirected
        // public folder.
        prepareStorage();
        writePng(scratchFile(), 120, 60, Color.RED);
        activity = Robolectric.buildActivity(Cut_Out_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // These statics outlive the activity; left set, the next test would start with a sticker
        // from a destroyed screen.
        Cut_Out_Activity.activeSticker = null;
        Cut_Out_Activity.resultPending = false;
        AppState.savedPath = null;
    }

    /**
     * Robolectric keeps FileUtils.rootPath from the first test and gives each test new storage
     * folders: puts this test's external storage (the FileProvider's root) and public folders where
     * rootPath is, as on a device, and drops the FileProvider's cached root. Grants storage.
     */
    static void prepareStorage() throws Exception {
        // Grants the activity's own permission list, so its permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Cut_Out_Activity.permissions);
        // rootPath's grandparent is taken as the storage root; for a rootPath a/b/c this is a.
        File storage = new File(FileUtils.rootPath).getParentFile().getParentFile();
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        // FileProvider keeps resolved path strategies in a static map keyed by authority. Clearing
        // it by reflection makes it rebuild its roots from the new storage directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static File scratchFile() {
        // Must match the folder and file name where the activity reads its scratch cut-out.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Wedding Couple Photo Suit Erase");
        dir.mkdirs();
        return new File(dir, "temporary_new_cut_out_tai.png");
    }

    static void writePng(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single opaque colour lets the pixel checks tell the cut-out apart from backgrounds and
        // stickers.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the main looper until the activity starts another one (the save runs on a thread). */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds, before failing.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The sleep gives the save thread time to run; idle alone only runs the main looper.
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }

    /**
     * Allows less than 12 per channel, tighter than the editor test's JPEG tolerance, and alpha is
     * ignored.
     */
    static boolean near(int actual, int expected) {
        return Math.abs(Color.red(actual) - Color.red(expected)) < 12 && Math.abs(Color.green(actual) - Color.green(expected)) < 12
                && Math.abs(Color.blue(actual) - Color.blue(expected)) < 12;
    }

    int canvasPixel(int x, int y) {
        // Renders the whole canvas layout to a new bitmap on every call, so each sample reflects
        // the current state.
        return Cut_Out_Activity.captureView(activity.canvasLayout).getPixel(x, y);
    }

    /** A colour of a placeholder asset, away from its corners and its word. */
    int assetColor(String name) {
        return Cut_Out_Activity.loadAssetBitmap(activity, name).getPixel(48, 6);
    }

    /**
     * Builds one MotionEvent from flat x,y pairs, with pointer ids 0, 1 and so on; for example
     * touch(v, ACTION_MOVE, 160,152, 160,232) moves two pointers.
     */
    static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Meta and button state 0, precision 1, and device, edge flags, source and flags 0; the
        // coordinates are taken in the target view's own space, and the event is recycled after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A one-step drag: down, one move to the target, up, then idle so posted redraws and handlers
     * run.
     */
    void drag(float fromX, float fromY, float toX, float toY) {
        touch(activity.canvasLayout, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(activity.canvasLayout, MotionEvent.ACTION_MOVE, toX, toY);
        touch(activity.canvasLayout, MotionEvent.ACTION_UP, toX, toY);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(float x, float y) {
        // A tap is a drag of zero length, so a sticker handle gets its down and up at the same
        // point.
        drag(x, y, x, y);
    }

    void clickStrip(HorizontalScrollView strip, int index) {
        ((ViewGroup) ((ViewGroup) strip.getChildAt(0)).getChildAt(index)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names a save between the two times can take: month (from 0), day, year, hour, minute, second, padded. */
    static List<String> saveNames(Calendar from, Calendar to) {
        List<String> names = new ArrayList<>();
        // Steps of 200 ms mean no second between the two times is missed; the end time is added
        // separately because the loop stops before it.
        for (Calendar c = (Calendar) from.clone(); c.before(to); c.add(Calendar.MILLISECOND, 200)) {
            names.add(saveName(c));
        }
        names.add(saveName(to));
        return names;
    }

    static String saveName(Calendar c) {
        // Calendar.MONTH counts from 0 and the year is unpadded; month index 2, day 9 and hour 7
        // are written 02, 09 and 07.
        return String.format(java.util.Locale.US, "%02d%02d%d%02d%02d%02d.jpg", c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.YEAR), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    @Test
    public void showsTheCutOutOverBackground15AndSavesTheCanvasForTheSaveScreen() throws Exception {
        // Child order matters: the background at index 0 draws under the cut-out.
        assertSame(activity.backgroundImage, activity.canvasLayout.getChildAt(0));
        StickerView cutOut = (StickerView) activity.canvasLayout.getChildAt(1);
        assertSame(cutOut, Cut_Out_Activity.activeSticker);
        assertTrue(cutOut.isInEdit());
        // The canvas centre (160,192) lies inside the cut-out; (20,20) shows only the background.
        assertTrue(near(canvasPixel(160, 192), Color.RED));
        assertTrue(near(canvasPixel(20, 20), assetColor("Background/b15.webp")));

        Calendar before = Calendar.getInstance();
        activity.saveButton.performClick();
        Intent preview = awaitStarted(activity);
        // The two times bracket the click, so the timestamp in the file name can be matched.
        Calendar after = Calendar.getInstance();

        assertEquals(SaveActivity.class.getName(), preview.getComponent().getClassName());
        assertFalse(cutOut.isInEdit());
        File saved = new File(preview.getStringExtra("link_photo_es"));
        assertEquals(saved.getPath(), AppState.savedPath);
        assertEquals(new File(FileUtils.rootPath, "Auto Cut Photo"), saved.getParentFile());
        assertTrue(saveNames(before, after).contains(saved.getName()));
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG keeps the canvas size, 320x384, with no scaling.
        assertEquals(320, jpeg.getWidth());
        assertEquals(384, jpeg.getHeight());
        assertTrue(near(jpeg.getPixel(160, 192), Color.RED));
    }

    @Test
    public void shareSavesTheCanvasAndSendsItThroughTheChooser() throws Exception {
        activity.shareButton.performClick();
        Intent chooser = awaitStarted(activity);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Helper.share_string + " " + Helper.package_name, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the FileProvider authority, not a file URI, and it
        // names the saved file.
        assertEquals("com.melratix.weddingcouplephotosuit.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(new File(AppState.savedPath).getName()));
        assertTrue(new File(AppState.savedPath).length() > 0);
    }

    @Test
    public void backgroundsStickersAndTheColourChangeThePicture() {
        clickStrip(activity.backgroundScroll, 3);
        // Index 3 of the strip is asset b3.
        assertTrue(near(canvasPixel(20, 20), assetColor("Background/b3.webp")));

        activity.stickerButton.performClick();
        assertEquals(View.VISIBLE, activity.stickerScroll.getVisibility());
        assertEquals(View.GONE, activity.backgroundScroll.getVisibility());
        // Kept so the test can check that the cut-out left edit mode when the sticker was added.
        StickerView cutOut = Cut_Out_Activity.activeSticker;
        clickStrip(activity.stickerScroll, 7);
        StickerView sticker = Cut_Out_Activity.activeSticker;
        assertEquals(2, activity.stickerViews.size());
        assertSame(sticker, activity.stickerViews.get(1));
        // Only one sticker is in edit at a time.
        assertTrue(sticker.isInEdit());
        assertFalse(cutOut.isInEdit());
        // (160,150) lies in the new 96x96 sticker, (112,144)-(208,240), and above the cut-out's
        // top edge at 162.
        assertTrue(near(canvasPixel(160, 150), assetColor("Sticker/sticker_7.png")));

        activity.colorButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog without changes applies activity.selectedColor as a flat
        // background.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Drawable background = activity.backgroundImage.getDrawable();
        assertTrue(background instanceof ColorDrawable);
        assertEquals(activity.selectedColor, ((ColorDrawable) background).getColor());
        assertTrue(near(canvasPixel(20, 20), activity.selectedColor));
    }

    @Test
    public void theCutOutMovesScalesAndRotatesButCannotBeDeleted() {
        // Its delete handle does nothing.
        tap(100, 162);
        assertEquals(2, activity.canvasLayout.getChildCount());
        assertEquals(1, activity.stickerViews.size());

        // The scale/rotate handle turned a quarter about the centre (160,192): now 60 wide, 120 tall.
        drag(220, 222, 130, 252);
        // After the turn the 120 px side is vertical, from y 132 to 252, so (160,140) is red;
        // (105,192) lies outside the 130 to 190 width, so it is not.
        assertTrue(near(canvasPixel(160, 140), Color.RED));
        assertFalse(near(canvasPixel(105, 192), Color.RED));

        // Two fingers spread from 40 to 80 px apart: twice the size, 240 tall.
        touch(activity.canvasLayout, MotionEvent.ACTION_DOWN, 160, 172);
        // The second pointer goes down at index 1, which the action carries in its pointer-index
        // bits.
        touch(activity.canvasLayout, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 172, 160, 212);
        touch(activity.canvasLayout, MotionEvent.ACTION_MOVE, 160, 152, 160, 232);
        touch(activity.canvasLayout, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 152, 160, 232);
        touch(activity.canvasLayout, MotionEvent.ACTION_UP, 160, 152);
        // Doubled, the height is 240, from y 72 to 312, so (160,80) is now red.
        assertTrue(near(canvasPixel(160, 80), Color.RED));

        // One finger drags it 100 px to the right.
        drag(160, 192, 260, 192);
        // The cut-out's centre is now at x 260 and its 120 px width spans 200 to 320, so the old
        // column at 160 is outside it.
        assertTrue(near(canvasPixel(260, 80), Color.RED));
        assertFalse(near(canvasPixel(160, 80), Color.RED));
    }

    @Test
    public void stickersDuplicateDeleteAndTakeTheEditByATap() {
        clickStrip(activity.stickerScroll, 7);
        StickerView sticker = Cut_Out_Activity.activeSticker;
        // Moves the sticker 40 right and 30 down, from (112,144)-(208,240) to (152,174)-(248,270).
        drag(160, 192, 200, 222);
        assertTrue(near(canvasPixel(200, 180), assetColor("Sticker/sticker_7.png")));

        // Its duplicate handle, top-right at (248,174), adds a copy in edit.
        tap(248, 174);
        // Three views: the cut-out, the sticker and its copy.
        assertEquals(3, activity.stickerViews.size());
        StickerView copy = Cut_Out_Activity.activeSticker;
        assertNotSame(sticker, copy);
        assertFalse(sticker.isInEdit());

        // The copy's delete handle, top-left at (112,144), removes it.
        tap(112, 144);
        assertEquals(2, activity.stickerViews.size());
        // indexOfChild returns -1 once the copy is off the canvas.
        assertEquals(-1, activity.canvasLayout.indexOfChild(copy));

        // A tap on the first sticker puts it in edit; a tap off every sticker reaches the background.
        tap(240, 262);
        assertSame(sticker, Cut_Out_Activity.activeSticker);
        assertTrue(sticker.isInEdit());
        // (20,20) lies outside both, so only the background gets the tap.
        tap(20, 20);
        assertFalse(sticker.isInEdit());
    }

    @Test
    public void aGalleryPhotoIsCroppedToThreeByFourIntoTheBackground() throws Exception {
        Drawable original = activity.backgroundImage.getDrawable();
        File photo = new File(activity.getCacheDir(), "photo.png");
        writePng(photo, 200, 100, Color.BLUE);

        // An unreadable photo: the crop screen returns an error and the background stays.
        deliverCrop(Uri.fromFile(new File(activity.getCacheDir(), "missing.png")));
        assertSame(original, activity.backgroundImage.getDrawable());

        Intent crop = deliverCrop(Uri.fromFile(photo));
        // The crop request carries the 3:4 aspect ratio as extras.
        assertEquals(3, crop.getIntExtra("CROP_IMAGE_EXTRA_ASPECT_X", 0));
        assertEquals(4, crop.getIntExtra("CROP_IMAGE_EXTRA_ASPECT_Y", 0));
        Bitmap background = ((BitmapDrawable) activity.backgroundImage.getDrawable()).getBitmap();
        // 600x800 is a 3:4 size even though the photo is 200x100, so the crop result is scaled to
        // that output.
        assertEquals(600, background.getWidth());
        assertEquals(800, background.getHeight());
        assertTrue(near(background.getPixel(300, 400), Color.BLUE));
    }

    /** Picks the photo in the gallery chooser, confirms the crop screen, hands its result back. */
    Intent deliverCrop(Uri photo) {
        activity.galleryButton.performClick();
        // Request code 1 is the gallery chooser, and the actual pick intent is wrapped in the
        // chooser's EXTRA_INTENT.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());
        // receiveResult delivers the photo as if the chooser had returned it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) cropScreen.findViewById(android.R.id.content)).getChildAt(0);
        // Finds the confirm button by position: the second child of the screen root, then its
        // second child; the text check catches a change in that layout.
        Button confirm = (Button) ((ViewGroup) screen.getChildAt(1)).getChildAt(1);
        assertEquals("Crop", confirm.getText().toString());
        confirm.performClick();
        assertNotNull(shadowOf(cropScreen).getResultIntent());
        // The crop screen's own result code and intent are passed back, so an error result reaches
        // the activity the same way a success does.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        return crop.intent;
    }
}
