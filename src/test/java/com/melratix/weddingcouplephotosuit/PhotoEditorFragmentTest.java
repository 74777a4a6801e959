/*
 * Tests Photo_Editor_Fragment by adding it to a bare FragmentActivity. It reuses MyPhotosTest's
 * folder and file helpers. Files must be written before attach(), because the fragment's grid and
 * placeholder reflect the folder as it is when the view is built. setUp wipes the app folder and
 * clears the static Helper.mDialog before each test. The cases cover the listing filter, the tap
 * to the preview with and without a network, and the placeholder for a missing, empty or emptied
 * folder.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.melratix.weddingcouplephotosuit.splash.Preview_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import lib.media.core.FileUtils;

/** Photo_Editor_Fragment, unhosted in the app, attached to a plain test activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorFragmentTest {

    /**
     * Replaced on each attach(), so the started-activity checks read the latest host.
     */
    FragmentActivity host;
    View view;

    @Before
    public void setUp() {
        FileUtils.deleteDirectory(MyPhotosTest.root());
        Helper.mDialog = null;
    }

    void attach() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Photo_Editor_Fragment fragment = new Photo_Editor_Fragment();
        // commitNow attaches the fragment synchronously, so getView is set; idling then runs what
        // its setup posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        view = fragment.getView();
    }

    GridView grid() {
        return view.findViewById(R.id.image_back_grid);
    }

    boolean placeholder() {
        return view.findViewById(R.id.noimage).getVisibility() == View.VISIBLE;
    }

    @Test
    public void gridOfSavedWeddingPhotosOpensThePreview() throws Exception {
        File a = MyPhotosTest.photo("Wedding Couple Photo Suit", "a.png");
        MyPhotosTest.small("Wedding Couple Photo Suit", "tiny.png");
        // tiny.png fails the size check and notes.txt the extension match, leaving only a.png.
        MyPhotosTest.photo("Wedding Couple Photo Suit", "notes.txt");
        attach();
        assertFalse(placeholder());
        // imagePaths is static on the fragment class and is read from there.
        assertEquals(Arrays.asList(a.getPath()), Photo_Editor_Fragment.imagePaths);
        assertEquals(1, grid().getAdapter().getCount());

        grid().performItemClick(null, 0, 0);
        // The ad fails and closes only when the looper runs, and only then is the preview started.
        shadowOf(Looper.getMainLooper()).idle(); // the ad fails, then the preview opens
        Intent preview = shadowOf(host).getNextStartedActivity();
        assertEquals(Preview_activity.class.getName(), preview.getComponent().getClassName());
        assertEquals(a.getPath(), preview.getStringExtra("saveImage"));
    }

    @Test
    public void withoutANetworkTheTapOpensThePreviewAtOnce() throws Exception {
        File a = MyPhotosTest.photo("Wedding Couple Photo Suit", "a.png");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        attach();
        grid().performItemClick(null, 0, 0);
        // With no network the preview is started at once, without idling.
        assertEquals(a.getPath(), shadowOf(host).getNextStartedActivity().getStringExtra("saveImage"));
    }

    @Test
    public void missingOrEmptyFolderShowsThePlaceholder() {
        // The Wedding folder does not exist at all here.
        attach();
        assertTrue(placeholder());
        // The grid is hidden (GONE) while the placeholder shows.
        assertEquals(View.GONE, grid().getVisibility());

        // Now the folder exists but holds no files; a second attach builds a new host and
        // fragment.
        new File(MyPhotosTest.root(), "Wedding Couple Photo Suit").mkdirs();
        attach();
        assertTrue(placeholder());
    }

    @Test
    public void deletingTheLastPhotoShowsThePlaceholder() throws Exception {
        File a = MyPhotosTest.photo("Wedding Couple Photo Suit", "a.png");
        attach();
        // A fresh cell for position 0, whose delete button asks before removing.
        View cell = grid().getAdapter().getView(0, null, grid());
        cell.findViewById(R.id.Iv_deledt_img_list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(a.exists());
        assertEquals(0, grid().getAdapter().getCount());
        // Deleting the last photo turns the placeholder back on, together with the "No Image
        // Found.." toast.
        assertTrue(placeholder());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }
}
