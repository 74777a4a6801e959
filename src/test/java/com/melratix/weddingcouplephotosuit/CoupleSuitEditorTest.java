/*
 * Robolectric tests of the couple-suit editor. One test walks the whole flow: the photo slots, the
 * eraser's hand-back, moving the face and saving a JPEG. The other checks the frame that is shown
 * and the back button. setUp clears the default preferences, the saved path and the eraser state,
 * and makes AsyncTask work run inline so saves finish before the assertions. tearDown undoes the
 * executor override and the source type. Pixels are compared with a tolerance because the saved
 * output is JPEG.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melratix.weddingcouplephotosuit.erase.EraseActivity;
import com.melratix.weddingcouplephotosuit.erase.EraseState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import app.photo.tools.sticker.StickerView;
import lib.media.core.AppState;

/** The couple-suit editor: the chosen frame, a face cut out through the suit eraser, moved into the frame, saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoupleSuitEditorTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit, not apply, so the preferences are empty before the activity reads them.
        prefs.edit().clear().commit();
        AppState.savedPath = null;
        EraseState.reset();
        // Runnable::run executes each background task on the calling thread, so a save is done
        // when the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        Util.sourceType = null;
    }

    /**
     * Starts the editor through its full setup lifecycle with the frame number in extra
     * number_frame, then drains posted work.
     */
    private static ActivityController<Wedding_Couple_Suit_Activity> editor(int frame) {
        ActivityController<Wedding_Couple_Suit_Activity> controller = Robolectric.buildActivity(
                Wedding_Couple_Suit_Activity.class, new Intent().putExtra("number_frame", frame)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The colour of the frame's body in the asset ti1_<frame>.png. */
    private static int frameColour(Activity activity, int frame) throws Exception {
        // Decodes the asset directly, apart from the editor, and samples pixel (2,2) as the
        // reference colour.
        return BitmapFactory.decodeStream(activity.getAssets().open("Frame/ti1_" + frame + ".png")).getPixel(2, 2);
    }

    private static Bitmap saved() {
        return BitmapFactory.decodeFile(AppState.savedPath);
    }

    /**
     * Each channel must differ by less than 24, which absorbs JPEG error, and alpha is ignored;
     * for example, red 255 against 236 passes (19) and against 231 fails (24).
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
    }

    @Test
    public void aFaceCutOutThroughTheSuitEraserIsMovedIntoTheFrameAndSaved() throws Exception {
        ActivityController<Wedding_Couple_Suit_Activity> controller = editor(5);
        Wedding_Couple_Suit_Activity activity = controller.get();
        // Both the male and the female slot open the gallery screen; only the intent is checked,
        // and the gallery is never launched.
        activity.findViewById(R.id.male).performClick();
        assertEquals(GalleryActivitySuits.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.female).performClick();
        assertEquals(GalleryActivitySuits.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The editor is paused and stopped as if the eraser were on top, then restarted later to
        // read the hand-back.
        controller.pause().stop();
        // GalleryActivitySuits hands the picked photo to the eraser on the "suit" path.
        Util.sourceType = "suit";
        File photo = EraserTest.photo("face.png", 100, 120);
        EraseActivity eraser = Robolectric.buildActivity(EraseActivity.class,
                new Intent().putExtra("linkimage", photo.getAbsolutePath())).setup().get();
        EraserTest.save(eraser);
        // The eraser finishes itself after saving, which returns to the editor.
        assertTrue(eraser.isFinishing());

        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout faces = activity.findViewById(R.id.frameLayoutSticker);
        // Exactly one face sticker is added from the hand-back.
        assertEquals(1, faces.getChildCount());
        assertTrue(faces.getChildAt(0) instanceof StickerView);
        assertFalse("the hand-back is cleared once used", prefs.getBoolean(Wedding_Couple_Suit_Activity.FACE_READY, true));
        // A further resume, after the flag was cleared, must not add a second face.
        controller.pause().resume();
        assertEquals(1, faces.getChildCount());

        // The face starts in the middle; a drag on the canvas (through the frame on top) takes it
        // up into the frame's face opening, at 23% of the height.
        RelativeLayout canvas = activity.findViewById(R.id.frameLayoutSave);
        // For a canvas 400 px high, y is 200 and openingY is 92.
        float x = canvas.getWidth() / 2f, y = canvas.getHeight() / 2f, openingY = canvas.getHeight() * 0.23f;
        EraserTest.touch(canvas, x, y, x, openingY);
        AppStartTest.screenshot(activity, "couple_suit_editor.png");

        activity.findViewById(R.id.done).performClick();
        Bitmap saved = saved();
        assertEquals(canvas.getWidth(), saved.getWidth());
        // Near the bottom-left corner the saved image keeps the frame asset's colour, so the frame
        // was rendered into the saved bitmap.
        assertTrue(near(frameColour(activity, 5), saved.getPixel(3, saved.getHeight() - 3)));
        // Sampled 5 px left of centre at the opening height; either red or blue is accepted.
        int inOpening = saved.getPixel((int) x - 5, (int) openingY);
        assertTrue("the face shows through the opening", near(Color.RED, inOpening) || near(Color.BLUE, inOpening));
        // The file goes to its own subfolder of FileUtils.rootPath, with a .jpg name.
        assertEquals(new File(lib.media.core.FileUtils.rootPath, "Wedding Couple Photo Suit"),
                new File(AppState.savedPath).getParentFile());
        assertTrue(AppState.savedPath.endsWith(".jpg"));

        assertEquals(SaveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4000, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEditorShowsTheChosenFrameAndBackReturnsToTheList() throws Exception {
        Wedding_Couple_Suit_Activity activity = editor(12).get();
        // Compares decoded pixels with sameAs instead of drawable identity, so any decode of the
        // same asset matches.
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.frameImage)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeStream(activity.getAssets().open("Frame/ti1_12.png"))));
        assertEquals("no face without a hand-back", 0,
                ((RelativeLayout) activity.findViewById(R.id.frameLayoutSticker)).getChildCount());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Backing out leaves no saved path.
        assertEquals(null, AppState.savedPath);
    }
}
