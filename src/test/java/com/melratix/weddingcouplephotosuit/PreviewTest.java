/*
 * Robolectric tests for the saved-image preview. setUp deletes the photo folder tree, points
 * external storage at its root, empties FileProvider's path cache and writes one image through
 * MyPhotosTest.photo. Each test first calls openFromMyPhotos, which clicks the first item in My
 * Photos' third tab and builds Preview_activity from the intent that click starts. The preview is
 * kept in a field, so shareBy, which clicks a button and returns the next started intent, only
 * works after openFromMyPhotos has run.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.melratix.weddingcouplephotosuit.splash.Preview_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import lib.media.core.FileUtils;

/** The preview of a saved image, opened from My Photos, and its share buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {

    File saved;
    Preview_activity preview;

    @Before
    public void setUp() throws Exception {
        // Clears files left by an earlier test so they don't show up in the My Photos grid this
        // test opens.
        FileUtils.deleteDirectory(MyPhotosTest.root());
        // As on a device, DCIM sits in the external storage root that the FileProvider's external-path
        // names; each test has new folders, so FileProvider's cached roots of an earlier test go.
        ShadowEnvironment.setExternalStorageDirectory(MyPhotosTest.root().getParentFile().getParentFile().toPath());
        // The field is private and static, so it is made accessible and read with a null receiver.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Written last, after the folders were wiped and the storage root set, so the deletion
        // can't remove it.
        saved = MyPhotosTest.photo("Splash Editor", "s.png");
    }

    /** Opens the preview the way My Photos does: a tap in a tab, with the intent it starts. */
    Preview_activity openFromMyPhotos() {
        MyPhotosTest photos = new MyPhotosTest();
        photos.start();
        ((android.widget.GridView) photos.tab(2).findViewById(R.id.image_back_grid)).performItemClick(null, 0, 0);
        // Runs work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(photos.activity).getNextStartedActivity();
        // setup drives create, start and resume, so the preview's views exist when the tests click
        // them.
        preview = Robolectric.buildActivity(Preview_activity.class, intent).setup().get();
        return preview;
    }

    Intent shareBy(int button) {
        preview.findViewById(button).performClick();
        // Robolectric returns the next started intent and removes it from the queue, or null when
        // nothing was started.
        return shadowOf(preview).getNextStartedActivity();
    }

    @Test
    public void showsTheTappedImageAndSharesItThroughTheFileProvider() throws Exception {
        openFromMyPhotos();
        assertEquals(saved.getAbsolutePath(), preview.savedFile.getAbsolutePath());
        ImageView image = preview.findViewById(R.id.img_preview);
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper so Glide's
        // result can be delivered.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) { // Glide decodes on its threads
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        Intent more = shareBy(R.id.img_more);
        assertEquals(Intent.ACTION_SEND, more.getAction());
        assertEquals("image/jpeg", more.getType());
        // A null package leaves the choice of app open, unlike the WhatsApp, Facebook and
        // Instagram buttons checked below.
        assertNull(more.getPackage());
        Uri stream = more.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.melratix.weddingcouplephotosuit.provider", stream.getAuthority());
        // The path is passed as the failure message so a mismatch shows the full URI path.
        assertTrue(stream.getPath(), stream.getPath().endsWith("/DCIM/Wedding Couple Photo Suit/Splash Editor/s.png"));
        String text = more.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(preview.getString(R.string.sharetext) + ",Wedding Couple Photo Suit."));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.melratix.weddingcouplephotosuit"));

        assertEquals("com.whatsapp", shareBy(R.id.img_whatsApp).getPackage());
        assertEquals("com.facebook.katana", shareBy(R.id.img_facebook).getPackage());
        assertEquals("com.instagram.android", shareBy(R.id.img_insta).getPackage());
    }

    @Test
    public void aMissingAppShowsTheToast() {
        openFromMyPhotos();
        // With activity checking on, starting an intent that no installed app resolves fails as it
        // would on a device; shareBy then sees no started intent.
        shadowOf(preview.getApplication()).checkActivities(true);
        assertNull(shareBy(R.id.img_whatsApp));
        assertEquals("Install App first !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeOpensTheHomeScreenAndCloseGoesBack() {
        openFromMyPhotos();
        preview.findViewById(R.id.img_home).performClick();
        // Home must start Intro_Activity; the intent is checked by class name only.
        assertEquals(Intro_Activity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        preview.findViewById(R.id.img_close).performClick();
        // Close finishes the preview instead of starting anything.
        assertTrue(preview.isFinishing());
    }
}
