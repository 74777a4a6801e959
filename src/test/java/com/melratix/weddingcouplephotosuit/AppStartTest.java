/*
 * Robolectric tests that boot the real application and its launcher screen and check how
 * AppOpenManager tracks the current activity and handles a cached ad. Both tests start the
 * androidx.startup provider explicitly before any activity, then idle the main looper so posted
 * lifecycle work is delivered. The second test plants a fake AppOpenAd and a load time in
 * AppOpenManager's static fields, and resets them in a finally block so later tests do not inherit
 * them. screenshot renders a window to a PNG and is reused by other test classes.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.robolectric.RuntimeEnvironment;

import com.melratix.weddingcouplephotosuit.appopen.AppOpenManager;
import com.melratix.weddingcouplephotosuit.appopen.My_Application;
import com.melratix.weddingcouplephotosuit.languages.Activity_Select_Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as Android would: the real Application, then the manifest's launcher activity;
 * saves a PNG of what the screen shows. Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsOnTheLanguageScreen() throws Exception {
        // Checks that the manifest's application class was the one instantiated, then that the
        // launch intent resolves to the language screen.
        assertTrue(RuntimeEnvironment.getApplication() instanceof My_Application);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(Activity_Select_Language.class.getName(), launch.getComponent().getClassName());

        // The host starts the manifest's providers: androidx.startup's brings up ProcessLifecycleOwner,
        // whose start and resume reach AppOpenManager.
        Robolectric.setupContentProvider(InitializationProvider.class, BuildConfig.APPLICATION_ID + ".androidx-startup");
        // setup drives create, start, post-create, resume and visible; the idle that follows runs
        // posted work so the manager has seen the resume.
        Activity activity = Robolectric.buildActivity(Activity_Select_Language.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // currentActivity is static state, so this shows the manager observed this activity's
        // lifecycle.
        assertSame(activity, AppOpenManager.currentActivity);
        File png = screenshot(activity, "start.png");
        System.out.println("Screenshot of the start screen: " + png.getAbsolutePath());
        // A non-empty file only proves that something was written; the image content is not
        // inspected.
        assertTrue(png.length() > 0);
    }

    @Test
    public void aCachedAppOpenAdShowsOnceAtStartAndIsDroppedWhenItCantShow() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, BuildConfig.APPLICATION_ID + ".androidx-startup");
        ActivityController<Activity_Select_Language> first = Robolectric.buildActivity(Activity_Select_Language.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<Activity> shownOn = new ArrayList<>();
        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        // The fake ad records each activity it is shown on and keeps the callback, so the test can
        // fire ad events by hand.
        AppOpenManager.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity activity) {
                shownOn.add(activity);
            }
        };
        // Stamps the planted ad as just loaded.
        AppOpenManager.loadTime = System.currentTimeMillis();
        try {
            // Joined as the application joins it: the process has started, so start and resume
            // reach it back to back, as on a cold start with a cached ad.
            new AppOpenManager((My_Application) RuntimeEnvironment.getApplication());
            // Exactly one entry, on the first screen: a second show from the back-to-back start
            // and resume would add another.
            assertEquals(Arrays.asList(first.get()), shownOn);

            // A failed show must drop the cached ad and clear the showing flag, so the next start
            // cannot reuse it.
            callback[0].onAdFailedToShowFullScreenContent(new AdError(0, "internal error", "test"));
            assertNull(AppOpenManager.appOpenAd);
            assertFalse(AppOpenManager.isShowingAd);

            // An older screen destroyed after a newer one resumed leaves the newer one current.
            ActivityController<Intro_Activity> second = Robolectric.buildActivity(Intro_Activity.class).setup();
            first.pause().stop().destroy();
            assertSame(second.get(), AppOpenManager.currentActivity);
            // With no screen left, a fetch still reads its ad unit id.
            second.pause().stop().destroy();
            // Dismissal with no activity left must not throw; reaching the finally block is the
            // pass condition.
            callback[0].onAdDismissedFullScreenContent();
        } finally {
            // Static fields outlive the test, so they are reset even when an assertion fails.
            AppOpenManager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
        }
    }

    /**
     * Draws the decor view at its laid-out size into an ARGB bitmap and writes it as PNG under
     * target/screenshots, relative to the working directory. The view must already be measured,
     * because a zero width or height makes createBitmap throw.
     */
    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
