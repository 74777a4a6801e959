package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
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

import org.robolectric.RuntimeEnvironment;

import com.melratix.weddingcouplephotosuit.appopen.AppOpenManager;
import com.melratix.weddingcouplephotosuit.appopen.My_Application;
import com.melratix.weddingcouplephotosuit.languages.Activity_Select_Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would: the real Application, then the manifest's launcher activity;
 * saves a PNG of what the screen shows. Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsOnTheLanguageScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof My_Application);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(Activity_Select_Language.class.getName(), launch.getComponent().getClassName());

        // The host starts the manifest's providers: androidx.startup's brings up ProcessLifecycleOwner,
        // whose start and resume reach AppOpenManager.
        Robolectric.setupContentProvider(InitializationProvider.class, BuildConfig.APPLICATION_ID + ".androidx-startup");
        Activity activity = Robolectric.buildActivity(Activity_Select_Language.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, AppOpenManager.currentActivity);
        File png = screenshot(activity, "start.png");
        System.out.println("Screenshot of the start screen: " + png.getAbsolutePath());
        assertTrue(png.length() > 0);
    }

    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
