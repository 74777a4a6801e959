/*
 * Robolectric tests for SaveActivity. setUp prepares storage through CutOutActivityTest, writes a
 * 90x120 magenta image into the Auto Cut Photo folder and puts its path in the shared static
 * AppState.savedPath before building the activity, which reads that path. tearDown clears the
 * static so later tests don't inherit it. click presses a view and returns the intent it started,
 * or null; installApp registers a launcher activity for a package so share buttons aimed at that
 * package find an app.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import lib.media.core.AppState;
import lib.media.core.FileUtils;

/** The save screen with a saved JPEG at AppState.savedPath. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveActivityTest {
    SaveActivity activity;
    File saved;

    @Before
    public void setUp() throws Exception {
        CutOutActivityTest.prepareStorage();
        File dir = new File(FileUtils.rootPath, "Auto Cut Photo");
        dir.mkdirs();
        saved = new File(dir, "1162026120000.jpg");
        // A solid colour makes the loaded image easy to tell from an empty view.
        CutOutActivityTest.writePng(saved, 90, 120, Color.MAGENTA);
        // Must be set before the activity is built, since the activity reads it while starting.
        AppState.savedPath = saved.getPath();
        activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // AppState.savedPath is static, so without this reset it would leak into other test
        // classes.
        AppState.savedPath = null;
    }

    Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The ".Main" class name is arbitrary; only the package and the MAIN/LAUNCHER filter make the
     * package look installed.
     */
    static void installApp(String packageName) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // The activity is added first because the intent filter is attached to an existing
        // component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void showsTheSavedImageAndHidesTheAdThatDoesNotLoad() throws Exception {
        // Waits up to about five seconds, idling the main looper each round, until the image is
        // decoded into the view.
        for (int i = 0; i < 100 && activity.photoView.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.photoView.getDrawable());
        // No ad loads in the test environment, so the placeholder is expected to be hidden.
        assertEquals(View.GONE, activity.adPlaceholder.getVisibility());
        // The up arrow is on when the DISPLAY_HOME_AS_UP bit is set among the action bar's display
        // options.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(saved.getPath(), activity.path);
    }

    @Test
    public void sharesToAnInstalledAppAndToastsForAMissingOne() {
        // Nothing is installed for WhatsApp yet, so no intent starts and only the toast appears.
        assertEquals(null, click(R.id.wapp));
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());

        // Installed just before the Instagram click, so that share is targeted at the package.
        installApp("com.instagram.android");
        Intent send = click(R.id.insta);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.instagram.android", send.getPackage());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.melratix.weddingcouplephotosuit.provider", stream.getAuthority());

        // The general share button wraps its send intent in a chooser instead of naming a package.
        Intent chooser = click(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser shares the same content URI that the Instagram intent carried.
        assertEquals(stream, shared.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(Helper.package_name));

        Intent more = click(R.id.more);
        // More opens Helper.package_name as a URI with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse(Helper.package_name), more.getData());
    }

    @Test
    public void theMenuSharesAndRatesTheAppAndBackOpensMyPhotos() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share_app));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(Helper.share_string));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate_us));
        assertEquals(Uri.parse(Helper.package_name), shadowOf(activity).getNextStartedActivity().getData());

        // The count is read first because it is static and earlier tests may have changed it.
        int presses = AppState.backPressCount;
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(My_Photo_Activity.class.getName(), back.getComponent().getClassName());
        // The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP, with no other bits set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertTrue(activity.isFinishing());
        assertEquals(presses + 1, AppState.backPressCount);
    }
}
