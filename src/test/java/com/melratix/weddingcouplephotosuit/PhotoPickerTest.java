/*
 * Exercises GalleryActivity and GalleryActivitySuits over rows added to TestMediaStore. Each
 * picker loads albums and then an album's photos on a worker thread, exposed as albumThread,
 * photoThread or imageThread. Results are posted back to the main looper. settle() runs the start
 * work, idles, joins the thread and idles again. reloadReachesTheViewOnTheMainThread checks that a
 * media change's new rows only appear after the main looper runs. setUp installs the store, grants
 * read permission and resets the static screen size, Util and Helper flags and default
 * preferences. The tests cover home navigation, album grouping and covers, the permission request
 * and the suit picker closing on a preference flag.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;

import com.melratix.weddingcouplephotosuit.erase.EraseActivity;
import com.melratix.weddingcouplephotosuit.erase.Erase_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import lib.media.core.picker.base.BaseActivity;
import lib.media.core.picker.model.Album;
import lib.media.core.picker.model.Photo;

/** The photo pickers over a media store, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File dcim;

    @Before
    public void setUp() throws Exception {
        TestMediaStore.install();
        // Granted here so pickers load at once; the permission test denies it again.
        shadowOf(app).grantPermissions(BaseActivity.readPermission());
        // Static fields are set to fixed values so each test starts the same.
        Intro_Activity.screenWidth = 320;
        Intro_Activity.screenHeight = 470;
        Util.sourceType = null;
        Helper.iscutout = false;
        Helper.issplash = true;
        // Clears the flag the suit picker test sets, among any others.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /** Runs the posted work, waits for the loader thread it started, then shows the result. */
    private static void settle(Runnable startLoad, java.util.function.Supplier<Thread> thread) throws Exception {
        // Null when the activity already started the load during setup.
        if (startLoad != null) {
            startLoad.run();
        }
        // The thread field is read only after this idle, since the field is assigned when the
        // posted work runs.
        shadowOf(Looper.getMainLooper()).idle();
        if (thread.get() != null) {
            // Waits up to ten seconds; the second idle then delivers the rows the thread posted.
            thread.get().join(10000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reports a media change and waits for the reload it starts: its rows reach the view only
     * when the main thread shows them.
     */
    private void reloadReachesTheViewOnTheMainThread(java.util.function.Supplier<Thread> thread, android.widget.AbsListView view,
                                                     String before, String after) throws Exception {
        // The reload counts as started once the field holds a new thread. Running one main task at
        // a time stops before that thread's posted result is handled.
        Thread shown = thread.get();
        app.getContentResolver().notifyChange(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        while (thread.get() == shown) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        thread.get().join(10000);
        // The load has finished, yet the adapter still shows the old rows, so the new rows can
        // only arrive through the main looper.
        assertEquals(before, names(view.getAdapter()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(after, names(view.getAdapter()));
    }

    private static String names(ListAdapter adapter) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Albums are named by album name and photos by file name, joined with single spaces
            // and trimmed, for example "Camera Wedding".
            names.append(item instanceof Album ? ((Album) item).name : new File(((Photo) item).path).getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void homeCutoutOpensThePickerWhoseAlbumsAndPhotosLeadToTheEraser() throws Exception {
        TestMediaStore.add(1, 10, "Camera", new File(dcim, "Camera/a.png"));
        TestMediaStore.add(2, 20, "Wedding", new File(dcim, "Wedding/w.png"));
        File newest = TestMediaStore.add(3, 10, "Camera", new File(dcim, "Camera/b.png"));

        Intro_Activity home = Robolectric.buildActivity(Intro_Activity.class).setup().get();
        home.findViewById(R.id.cutout).performClick();
        // The cutout button sets iscutout and clears issplash before opening the picker.
        assertTrue(Helper.iscutout);
        assertFalse(Helper.issplash);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), open.getComponent().getClassName());

        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        settle(null, () -> picker.albumThread);
        assertEquals(View.VISIBLE, picker.albumList.getVisibility());
        assertEquals("Camera Wedding", names(picker.albumList.getAdapter()));

        // A reload's rows reach the list only when the main thread shows them.
        new File(dcim, "Wedding/w.png").delete();
        // w.png was Wedding's only file, so the reload drops that album.
        reloadReachesTheViewOnTheMainThread(() -> picker.albumThread, picker.albumList, "Camera Wedding", "Camera");

        picker.albumList.performItemClick(null, 0, 0);
        settle(null, () -> picker.photoThread);
        assertEquals(View.VISIBLE, picker.photoContainer.getVisibility());
        assertEquals("Camera", picker.titleView.getText().toString());
        // b.png (row 3) is listed before a.png (row 1).
        assertEquals("b.png a.png", names(picker.photoGrid.getAdapter()));

        picker.photoGrid.performItemClick(null, 0, 0);
        Intent erase = shadowOf(picker).getNextStartedActivity();
        assertEquals(Erase_Activity.class.getName(), erase.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), erase.getStringExtra("linkimage"));
        // This picker marks the source as "bg" before opening the eraser.
        assertEquals("bg", Util.sourceType);

        // The first back only returns from photos to albums; the second starts home with
        // CLEAR_TASK.
        picker.onBackPressed();
        assertEquals(View.VISIBLE, picker.albumContainer.getVisibility());
        assertEquals(View.INVISIBLE, picker.photoContainer.getVisibility());
        assertNull(shadowOf(picker).getNextStartedActivity());
        picker.onBackPressed();
        Intent back = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intro_Activity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void albumsAreOnePerBucketCoveredByTheLastExistingRowAndPhotosGoByName() throws Exception {
        File other = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera");
        TestMediaStore.add(1, 10, "Camera", new File(dcim, "Camera/a.png"));
        TestMediaStore.add(2, 10, "Camera", new File(dcim, "Camera/b.png"));
        // The gone.png rows have no file: the Empty album is dropped and Camera's cover skips this
        // row.
        TestMediaStore.add(3, 10, "Camera", new File(dcim, "Camera/gone.png"), 0, 0, 0);
        TestMediaStore.add(4, 30, "Camera", new File(other, "d.png"));
        TestMediaStore.add(5, 40, "Empty", new File(dcim, "Empty/gone.png"), 0, 0, 0);

        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class, new Intent()).setup().get();
        settle(null, () -> picker.albumThread);
        assertEquals(2, picker.albums.size());
        // Two albums both named Camera; the one holding d.png comes first.
        assertEquals(new File(other, "d.png").getAbsolutePath(), picker.albums.get(0).cover);
        assertEquals(new File(dcim, "Camera/b.png").getAbsolutePath(), picker.albums.get(1).cover);
        assertEquals("Camera Camera", names(picker.albumList.getAdapter()));

        picker.albumList.performItemClick(null, 1, 1);
        settle(null, () -> picker.photoThread);
        // Opening the second album lists d.png from the other folder as well, so photos are
        // gathered by album name rather than by the album's own rows.
        assertEquals("d.png b.png a.png", names(picker.photoGrid.getAdapter()));

        // A photo removed after the grid was shown cannot be picked.
        new File(dcim, "Camera/b.png").delete();
        // Position 1 is b.png, deleted above, so the pick is refused with a toast and nothing
        // starts.
        picker.photoGrid.performItemClick(null, 1, 2);
        assertEquals("Can't select photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        // A media change reloads the open album, whose rows reach the grid on the main thread.
        reloadReachesTheViewOnTheMainThread(() -> picker.photoThread, picker.photoGrid, "d.png b.png a.png", "d.png a.png");
    }

    @Test
    public void thePickerAsksForThePhotosPermissionBeforeLoading() throws Exception {
        TestMediaStore.add(1, 10, "Camera", new File(dcim, "Camera/a.png"));
        // Denied before the activity starts, so the picker must request it instead of loading.
        shadowOf(app).denyPermissions(BaseActivity.readPermission());
        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseActivity.readPermission(), shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
        // No load thread exists until the permission is granted.
        assertNull(picker.albumThread);

        shadowOf(app).grantPermissions(BaseActivity.readPermission());
        // Replays the picker's own request code with result 0 (PERMISSION_GRANTED), which starts
        // the album load.
        settle(() -> picker.onRequestPermissionsResult(shadowOf(picker).getLastRequestedPermission().requestCode,
                new String[]{BaseActivity.readPermission()}, new int[]{0}), () -> picker.albumThread);
        assertEquals("Camera", names(picker.albumList.getAdapter()));
    }

    @Test
    public void suitPickerSendsAFaceToTheEraserAndClosesOnceTheEraserHandedItBack() throws Exception {
        File face = TestMediaStore.add(1, 10, "Camera", new File(dcim, "Camera/face.png"));
        TestMediaStore.add(0, 20, "Wedding", new File(dcim, "Wedding/w.png"));
        ActivityController<GalleryActivitySuits> controller =
                Robolectric.buildActivity(GalleryActivitySuits.class, new Intent()).setup();
        GalleryActivitySuits picker = controller.get();
        settle(null, () -> picker.albumThread);
        // As in the other picker, a reload's rows reach the list and the grid on the main thread.
        new File(dcim, "Wedding/w.png").delete();
        reloadReachesTheViewOnTheMainThread(() -> picker.albumThread, picker.albumList, "Camera Wedding", "Camera");
        picker.albumList.performItemClick(null, 0, 0);
        settle(null, () -> picker.imageThread);
        // The first photo in the grid is face.png.
        picker.gridView.performItemClick(null, 0, 1);
        Intent erase = shadowOf(picker).getNextStartedActivity();
        assertEquals(EraseActivity.class.getName(), erase.getComponent().getClassName());
        assertEquals(face.getAbsolutePath(), erase.getStringExtra("linkimage"));
        // The suit picker marks the source as "suit".
        assertEquals("suit", Util.sourceType);
        TestMediaStore.add(3, 10, "Camera", new File(dcim, "Camera/new.png"));
        // The newly added row appears first once the reload's rows are shown.
        reloadReachesTheViewOnTheMainThread(() -> picker.imageThread, picker.gridView, "face.png", "new.png face.png");

        picker.onBackPressed();
        assertEquals(View.VISIBLE, picker.albumContainer.getVisibility());
        // Back from photos returns to albums and keeps the picker open.
        assertFalse(picker.isFinishing());

        // A resume without the flag leaves the picker open; once "WeddingPhoto.forwomen.true" is
        // true, the next resume finishes it.
        controller.pause().resume();
        assertFalse(picker.isFinishing());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("WeddingPhoto.forwomen.true", true).commit();
        controller.pause().resume();
        assertTrue(picker.isFinishing());
    }
}
