/*
 * Checks three eraser rules: the auto-erase threshold and undo/redo order are tested on a
 * ScaleImageView, and the crop ratio through the erase screen's crop request. view() measures and
 * lays out the view at exactly w×h, and the photo has the same size, so a touch at (x, y)
 * addresses photo pixel (x, y). mode() sets the static flags on Erase_Activity that decide whether
 * a touch pans, brushes or auto-erases. tearDown calls EraseState.reset, because erase state
 * outlives each view.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melratix.weddingcouplephotosuit.erase.EraseState;
import com.melratix.weddingcouplephotosuit.erase.Erase_Activity;
import com.melratix.weddingcouplephotosuit.erase.ScaleImageView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The rules the eraser rests on: the auto-erase threshold, undo/redo order, the crop's 4:5 ratio. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseRulesTest {
    private final DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    /** A photo of the drawing area's size is shown 1:1, so view and photo pixels are the same. */
    private final int w = metrics.widthPixels;
    /**
     * The drawing area is the screen height minus 120 dp. A photo of exactly this size shows
     * without scaling, which the pixel counts below depend on.
     */
    private final int h = metrics.heightPixels - (int) (120 * metrics.density);

    @After
    public void tearDown() {
        EraseState.reset();
    }

    private ScaleImageView view(Bitmap photo) {
        ScaleImageView view = new ScaleImageView(RuntimeEnvironment.getApplication(), photo);
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        return view;
    }

    private static void mode(boolean erase, boolean auto) {
        // flag_zoom must be off; while it is on, a touch pans and erases nothing.
        Erase_Activity.flag_zoom = false;
        Erase_Activity.flag_erase = erase;
        Erase_Activity.Auto_Erase = auto;
    }

    @Test
    public void autoEraseClearsTheJoinedRegionWithinThresholdPercentOfTheTouchedColour() {
        // Three bands: grey 100, grey 130, grey 100 again, joined only through the middle one.
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 100, 100));
        Paint middle = new Paint();
        middle.setColor(Color.rgb(130, 130, 130));
        // The middle band covers columns w/3 up to 2w/3. The left band is therefore w/3 columns
        // wide using integer division, and the right band is the same grey as the left but touches
        // it only through the middle.
        new Canvas(photo).drawRect(w / 3, 0, 2 * w / 3, h, middle);
        ScaleImageView view = view(photo);
        Bitmap picture = view.getBitmap();
        mode(false, true);

        view.sethresoldSize(10); // 25 levels: the middle band (30 away) stays, and so does the far band
        // Touching at x = 10 lands in the left band.
        EraserTest.touch(view, 10, h / 2f, 10, h / 2f);
        // w/3 × h is exactly the left band. The fill stops where the middle band differs by more
        // than the threshold.
        assertEquals(w / 3 * h, EraserTest.clearPixels(picture));
        // The far band has the same colour as the touched one but stays opaque, so auto erase
        // clears only the region joined to the touch, not every matching pixel.
        assertEquals(255, Color.alpha(picture.getPixel(w - 1, 0)));

        // Undo restores the whole picture, so the second count starts from an opaque photo again.
        view.reDrawUndo();
        view.sethresoldSize(20); // 51 levels: the middle band joins, and through it the far band
        EraserTest.touch(view, 10, h / 2f, 10, h / 2f);
        // Every pixel is now clear: the middle band is within 51 levels of 100, and the far band
        // is reached through it.
        assertEquals(w * h, EraserTest.clearPixels(picture));
    }

    @Test
    public void undoTakesBackTheLastEditFirstAndRedoReappliesInOrderUntilANewEdit() {
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        ScaleImageView view = view(photo);
        Bitmap picture = view.getBitmap();
        mode(true, false);
        // The brush lands 150 dp above the finger: touching at y + offset clears the pixel on row
        // y, which is where clear() looks.
        float offset = 150 * metrics.density;
        int y = h / 2;
        int a = w / 4, b = 3 * w / 4, c = w / 2;
        EraserTest.touch(view, a, y + offset, a, y + offset);
        EraserTest.touch(view, b, y + offset, b, y + offset);
        assertEquals("00", clear(picture, a, b, y));

        view.reDrawUndo();
        assertEquals("0G", clear(picture, a, b, y));
        view.reDrawUndo();
        assertEquals("GG", clear(picture, a, b, y));
        view.reDrawRedo();
        assertEquals("0G", clear(picture, a, b, y));
        view.reDrawRedo();
        assertEquals("00", clear(picture, a, b, y));

        // The order matters here: undo leaves only a cleared, and the new edit at c then drops the
        // redo entry for b. The following redo therefore has nothing to restore, b stays green and
        // c is clear.
        view.reDrawUndo();
        EraserTest.touch(view, c, y + offset, c, y + offset);
        view.reDrawRedo();
        assertEquals("0G", clear(picture, a, b, y));
        assertEquals(0, Color.alpha(picture.getPixel(c, y)));
    }

    /**
     * Encodes the pixels at a and b as "0" when transparent and "G" when still opaque. For
     * example, "0G" means a is erased and b is not.
     */
    private static String clear(Bitmap picture, int a, int b, int y) {
        return (Color.alpha(picture.getPixel(a, y)) == 0 ? "0" : "G") + (Color.alpha(picture.getPixel(b, y)) == 0 ? "0" : "G");
    }

    @Test
    public void theEraserAsksForA4By5CropAndGetsTheLargestCentredOne() throws Exception {
        // The 300×200 photo is red in columns 0–149 and blue in columns 150–299.
        File photo = EraserTest.photo("wide.png", 300, 200);
        Activity eraser = Robolectric.buildActivity(Erase_Activity.class,
                new Intent().putExtra("linkimage", photo.getAbsolutePath())).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(eraser).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, request.requestCode);

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        // The crop screen's button is found by its label rather than by its id.
        button((ViewGroup) crop.getWindow().getDecorView(), "Crop").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(CropImage.getActivityResult(shadowOf(crop).getResultIntent()).getUri().getPath());
        // The largest 4:5 rectangle inside 300×200 uses the full height of 200, which gives a
        // width of 160. Centred, it spans photo columns 70–229, so the red/blue boundary at column
        // 150 falls at crop column 80.
        assertEquals(160, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // centred: the photo's red and blue halves meet in the crop's middle
        assertTrue(Color.red(cropped.getPixel(70, 100)) > 200 && Color.blue(cropped.getPixel(70, 100)) < 50);
        // Crop column 70 is photo column 140, which is red, and crop column 90 is photo column
        // 160, which is blue. Pixels 10 away from the seam stay clear of JPEG blending.
        assertTrue(Color.blue(cropped.getPixel(90, 100)) > 200 && Color.red(cropped.getPixel(90, 100)) < 50);
    }

    /**
     * Depth-first search of the view tree for a Button whose text matches. It returns null when
     * there is none. A subtree that matches is searched once for the check and again for the
     * return value.
     */
    private static Button button(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return (Button) child;
            } else if (child instanceof ViewGroup && button((ViewGroup) child, text) != null) {
                return button((ViewGroup) child, text);
            }
        }
        return null;
    }
}
