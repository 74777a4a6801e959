/*
 * Drives the composer's text flow end to end under Robolectric with native graphics. setUp writes
 * a red 120×60 PNG to the shared scratch file and starts the composer. typeAndConfirm clicks the
 * text button, builds the EditTextActivity from the intent that click started, types into it and
 * confirms, then pauses and resumes the composer and idles the main looper. The tests then check
 * the composer's sticker list and what the scratch file holds. tearDown clears two static fields
 * on Cut_Out_Activity that would otherwise carry over into the next test's composer.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.photo.tools.sticker.StickerView;

/** The composer's text button, the text screen, and the text back on the composer as a sticker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTextActivityTest {
    ActivityController<Cut_Out_Activity> composer;

    @Before
    public void setUp() throws Exception {
        CutOutActivityTest.prepareStorage();
        // The 120-pixel width is a marker: the empty-text test reads it back to show that the
        // cut-out was never overwritten.
        CutOutActivityTest.writePng(CutOutActivityTest.scratchFile(), 120, 60, Color.RED);
        composer = Robolectric.buildActivity(Cut_Out_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Both fields are static, so they outlive the composer instance and would leak into the
        // next test.
        Cut_Out_Activity.activeSticker = null;
        Cut_Out_Activity.resultPending = false;
    }

    /** Types the text on the screen the text button opens, confirms, and returns to the composer. */
    EditTextActivity typeAndConfirm(String text) {
        composer.get().textButton.performClick();
        // The text button starts the text screen as a plain activity start, so the intent is taken
        // from the composer's shadow and reused to build that screen.
        Intent open = shadowOf(composer.get()).getNextStartedActivity();
        assertEquals(EditTextActivity.class.getName(), open.getComponent().getClassName());
        EditTextActivity screen = Robolectric.buildActivity(EditTextActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.auto_fit_edit_text)).setText(text);
        screen.findViewById(R.id.txt_done).performClick();
        // The assertions below rely on this pause and resume: afterwards resultPending must be
        // false and the sticker must be present.
        composer.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theTypedTextComesBackAsANewStickerInEdit() {
        EditTextActivity screen = typeAndConfirm("Just married");

        assertTrue(screen.isFinishing());
        assertFalse(Cut_Out_Activity.resultPending);
        // The composer begins with one sticker, as the empty-text test shows, so the typed text
        // must be the entry at index 1.
        assertEquals(2, composer.get().stickerViews.size());
        StickerView text = (StickerView) composer.get().stickerViews.get(1);
        assertSame(text, Cut_Out_Activity.activeSticker);
        assertTrue(text.isInEdit());
        // The text is drawn on a transparent bitmap, wider than tall.
        Bitmap drawn = BitmapFactory.decodeFile(CutOutActivityTest.scratchFile().getPath());
        assertTrue(drawn.getWidth() > drawn.getHeight());
        // Pixel (1,1) sits in a corner away from the glyphs, so an alpha of 0 there shows that the
        // background is transparent.
        assertEquals(0, Color.alpha(drawn.getPixel(1, 1)));
    }

    @Test
    public void anEmptyTextAddsNothing() {
        // Two spaces are expected to count as empty text.
        EditTextActivity screen = typeAndConfirm("  ");

        assertTrue(screen.isFinishing());
        assertEquals(1, composer.get().stickerViews.size());
        // The scratch file still holds the cut-out.
        assertEquals(120, BitmapFactory.decodeFile(CutOutActivityTest.scratchFile().getPath()).getWidth());
    }
}
