/*
 * End-to-end test of starting the splash editor from home. It installs TestMediaStore with one red
 * 120x90 PNG in a Camera bucket, grants read permission, and sets the static flags
 * Helper.iscutout, Helper.issplash and Util.sourceType to values the splash button is expected to
 * change. It then clicks home's splash button, runs GalleryActivity from the started intent, picks
 * the first album and first photo, and opens the editor with SplashEditorTest.start. The
 * DecodingImages shadow decodes the real file, so the editor's bitmap keeps the photo's 120x90
 * size.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import com.melratix.weddingcouplephotosuit.splash.Activity_Splash_Photo_Effect;
import com.melratix.weddingcouplephotosuit.splash.SplashEditorTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import lib.media.core.picker.base.BaseActivity;

/** The splash editor's start: home's splash opens the picker, and a picked photo opens the splash editor on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SplashEditorTest.DecodingImages.class)
public class SplashStartTest {

    @Test
    public void homeSplashPicksAPhotoForTheSplashEditor() throws Exception {
        // install empties the shared row list, so only the photo added below is listed.
        TestMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BaseActivity.readPermission());
        // These statics are set to the opposite of the splash state so the asserts after the click
        // prove the button changed them.
        Helper.iscutout = true;
        Helper.issplash = false;
        Util.sourceType = null;
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Row id 1 in bucket 10; the red 120x90 PNG is written to DCIM/Camera.
        File photo = TestMediaStore.add(1, 10, "Camera", new File(dcim, "Camera/s.png"), Color.RED, 120, 90);

        Intro_Activity home = Robolectric.buildActivity(Intro_Activity.class).setup().get();
        home.findViewById(R.id.splash).performClick();
        assertTrue(Helper.issplash);
        assertFalse(Helper.iscutout);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), open.getComponent().getClassName());

        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        // Albums load on a background thread: idle, wait up to ten seconds for the thread, then
        // idle again to deliver what it posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        picker.albumThread.join(10000);
        shadowOf(Looper.getMainLooper()).idle();
        picker.albumList.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Photos of the clicked album load on their own thread, handled the same way.
        picker.photoThread.join(10000);
        shadowOf(Looper.getMainLooper()).idle();
        picker.photoGrid.performItemClick(null, 0, 0);
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(Activity_Splash_Photo_Effect.class.getName(), edit.getComponent().getClassName());
        // The picker passes the picked file's absolute path in the SELECTED_PHOTOS extra.
        assertEquals(photo.getAbsolutePath(), edit.getStringExtra("SELECTED_PHOTOS"));
        assertNull(Util.sourceType);

        Activity_Splash_Photo_Effect editor = SplashEditorTest.start(edit);
        assertEquals(120, editor.originalBitmap.getWidth());
        assertEquals(90, editor.originalBitmap.getHeight());
    }
}
