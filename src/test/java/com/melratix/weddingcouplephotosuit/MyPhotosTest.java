/*
 * Drives My_Photo_Activity and its five tab fragments against real files written under the app's
 * DCIM folder, then reads what each grid's CreationAdapter holds. The helpers write either a PNG
 * of random pixels or a 100-byte file, and derive the expected listing order from listFiles
 * reversed. They also switch tabs through the view pager and find the fragment shown for each tab.
 * setUp wipes the folder and clears the static Helper.mDialog and scanner state, so nothing
 * carries over between tests. Two shadows make the media scanner answer with a fixed URI and
 * record what is passed to the wallpaper manager.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.melratix.weddingcouplephotosuit.splash.Preview_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import lib.media.core.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** My Photos, its five tabs over the app's DCIM folders, and the cell buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MyPhotosTest.AnsweringScanner.class)
public class MyPhotosTest {

    /** The system scanner answers with a media URI; Robolectric's records the path only. */
    @Implements(MediaScannerConnection.class)
    public static class AnsweringScanner extends ShadowMediaScannerConnection {
        /**
         * Every scan callback receives this URI, and the share test expects it back as the sent
         * stream.
         */
        static final Uri MEDIA = Uri.parse("content://media/external/images/media/7");

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // The Robolectric shadow still records the path for getSavedPaths; the callback then
            // runs on the calling thread, so no looper idling is needed before the share intent
            // can be read.
            ShadowMediaScannerConnection.scanFile(context, paths, types, callback);
            for (String path : paths) callback.onScanCompleted(path, MEDIA);
        }
    }

    /** Records the wallpaper; Robolectric 4.18.1's own shadow needs an SDK 36 class on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaper {
        /**
         * Static because Robolectric creates the shadow instance itself, so tests read the last
         * values through the class. They survive between tests unless a test resets them.
         */
        static Bitmap bitmap;
        static int width;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            bitmap = fullImage;
            return 1;
        }

        @Implementation
        protected void suggestDesiredDimensions(int minimumWidth, int minimumHeight) {
            // Only the width is kept; the wallpaper test expects half the screen width here.
            width = minimumWidth;
        }
    }

    /**
     * Every helper, setUp and PhotoEditorFragmentTest work under this folder, with one subfolder
     * per tab.
     */
    static File root() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Wedding Couple Photo Suit");
    }

    /** A real PNG of some KB (random pixels), as the editors save. */
    static File photo(String folder, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Seeding with the name's hash gives a name the same pixels on every run. Random pixels
        // keep PNG compression from shrinking 40x40 ARGB data (6400 raw bytes) under the 1 KB
        // bound.
        Random random = new Random(name.hashCode());
        // OR-ing in 0xFF000000 forces full alpha, so every pixel is opaque.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) bitmap.setPixel(x, y, 0xFF000000 | random.nextInt());
        File file = new File(new File(root(), folder), name);
        // Creates the whole chain, including the app folder that setUp deleted.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The listing tests count on photos passing the size check that drops files of 1 KB or
        // less, so each one must exceed 1024 bytes.
        assertTrue(file.length() > 1024);
        return file;
    }

    static File small(String folder, String name) throws Exception {
        File file = new File(new File(root(), folder), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 zero bytes: below the 1 KB bound and not a decodable image, used to tell the
            // tabs that check size from those that don't.
            out.write(new byte[100]);
        }
        return file;
    }

    /** Paths of the files the code keeps, newest order as the code reads it: listFiles reversed. */
    static List<String> reversed(String folder, File... kept) {
        List<String> keep = new ArrayList<>();
        for (File f : kept) keep.add(f.getPath());
        List<String> order = new ArrayList<>();
        // Java does not fix the order of listFiles, so the expected order comes from the same
        // call, walked backwards and kept to the given files. Example: listing [a, tiny, b] with a
        // and b kept gives [b, a].
        File[] all = new File(root(), folder).listFiles();
        for (int i = all.length - 1; i >= 0; i--) if (keep.contains(all[i].getPath())) order.add(all[i].getPath());
        return order;
    }

    static void idle() {
        // Posted main-thread work only runs when the looper is idled, so each step that posts must
        // be followed by this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    My_Photo_Activity activity;

    @Before
    public void setUp() {
        // Removes files written by earlier tests so they do not show up in the grids.
        FileUtils.deleteDirectory(root());
        Helper.mDialog = null;
        AnsweringScanner.reset();
    }

    My_Photo_Activity start() {
        activity = Robolectric.buildActivity(My_Photo_Activity.class).setup().get();
        idle();
        return activity;
    }

    /** Shows tab i and returns its fragment's view. */
    View tab(int i) {
        // Idling after the switch lets the pager create and attach the fragment for that tab
        // before it is looked up.
        activity.viewPager.setCurrentItem(i);
        idle();
        // Tab index to fragment class, in pager order: Wedding, Auto Cut, Splash, Templet,
        // Portrait. For example, tab(2) looks for Splash_Fragment. The list must follow the pager
        // if tabs are reordered.
        Class<?> type = Arrays.<Class<?>>asList(Wedding_Fragment.class, Auto_Cut_Fragment.class,
                Splash_Fragment.class, Templet_Fragment.class, Portrait_Fragment.class).get(i);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) return f.getView();
        }
        throw new AssertionError("no fragment for tab " + i);
    }

    static List<String> shown(View tab) {
        GridView grid = tab.findViewById(R.id.image_back_grid);
        // A copy, so later deletes in the adapter do not change a list the test already holds.
        return new ArrayList<>(((CreationAdapter) grid.getAdapter()).imagePaths);
    }

    static boolean empty(View tab) {
        return tab.findViewById(R.id.ivempty).getVisibility() == View.VISIBLE;
    }

    View cell(View tab, int position) {
        GridView grid = tab.findViewById(R.id.image_back_grid);
        // Builds a fresh cell for the position with no recycled view; its buttons act on that
        // position.
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void homeOpensMyPhotosAndBackReturnsHome() {
        Intro_Activity home = Robolectric.buildActivity(Intro_Activity.class).setup().get();
        home.findViewById(R.id.mycreation).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The home button only starts My Photos, so the activity is then built separately.
        assertEquals(My_Photo_Activity.class.getName(), next.getComponent().getClassName());

        start();
        assertEquals(5, activity.tabs.getTabCount());
        assertEquals("Wedding", activity.tabs.getTabAt(0).getText().toString());
        activity.findViewById(R.id.backbt).performClick();
        Intent back = shadowOf(activity).getNextStartedActivity();
        // Back starts home rather than just finishing.
        assertEquals(Intro_Activity.class.getName(), back.getComponent().getClassName());
        // the home screen below comes back, and this one closes
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTabListsItsFolderWithTheCodesFilters() throws Exception {
        File a = photo("Wedding Couple Photo Suit", "a.png");
        File b = photo("Wedding Couple Photo Suit", "b.jpg");
        File c = photo("Wedding Couple Photo Suit", "c.jpeg");
        small("Wedding Couple Photo Suit", "tiny.png");           // 1 KB or less: left out
        photo("Wedding Couple Photo Suit", "upper.JPG");          // the match is case-sensitive
        photo("Wedding Couple Photo Suit", "notes.txt");
        File cut = photo("Auto Cut Photo", "cut.png");
        File cutSmall = small("Auto Cut Photo", "small.png");     // Auto Cut has no size check
        File splash = photo("Splash Editor", "s.png");
        small("Splash Editor", "tiny.png");
        File templet = small("Templet", "t.png");                 // Templet has no size check
        start();

        // Only a, b and c are listed: tiny.png is too small, upper.JPG fails the case-sensitive
        // extension match, and notes.txt is not an image name.
        assertEquals(reversed("Wedding Couple Photo Suit", a, b, c), shown(tab(0)));
        assertFalse(empty(tab(0)));
        assertEquals(reversed("Auto Cut Photo", cut, cutSmall), shown(tab(1)));
        // Unlike Auto Cut, Splash applies the size check and drops its tiny.png.
        assertEquals(Arrays.asList(splash.getPath()), shown(tab(2)));
        assertEquals(Arrays.asList(templet.getPath()), shown(tab(3)));
        // No file was written under "Portrait Photo", so that folder does not exist.
        assertTrue(shown(tab(4)).isEmpty());
        assertTrue("missing Portrait Photo folder", empty(tab(4)));
        assertFalse(empty(tab(2)));
    }

    @Test
    public void missingOrEmptyFoldersShowTheEmptyState() {
        // Only the app folder exists; none of the tab folders have been made yet.
        root().mkdirs();
        start();
        // My Photos makes the empty "Splash Editor" and "Auto Cut Photo" folders under the app folder.
        assertTrue(new File(root(), "Splash Editor").isDirectory());
        assertTrue(new File(root(), "Auto Cut Photo").isDirectory());
        for (int i = 0; i < 5; i++) {
            assertTrue("tab " + i, empty(tab(i)));
            assertTrue(shown(tab(i)).isEmpty());
        }
    }

    @Test
    public void deleteAsksThenRemovesFileAndCellAndTellsWhenNoneAreLeft() throws Exception {
        File a = photo("Wedding Couple Photo Suit", "a.png");
        File b = photo("Wedding Couple Photo Suit", "b.png");
        start();
        View tab = tab(0);
        GridView grid = tab.findViewById(R.id.image_back_grid);
        // The path in cell 0, which the first confirmed delete must remove.
        String first = shown(tab).get(0);

        cell(tab, 0).findViewById(R.id.Iv_deledt_img_list).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Cancel closes the dialog and leaves both files on disk.
        ask.findViewById(R.id.cancle).performClick();
        assertFalse(ask.isShowing());
        assertTrue(a.exists() && b.exists());

        cell(tab, 0).findViewById(R.id.Iv_deledt_img_list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(new File(first).exists());
        assertEquals(1, grid.getAdapter().getCount());
        // No toast while a photo remains.
        assertNull(ShadowToast.getLatestToast());

        cell(tab, 0).findViewById(R.id.Iv_deledt_img_list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(a.exists() || b.exists());
        assertEquals(0, grid.getAdapter().getCount());
        // The toast appears only once the last photo is gone.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareScansThenOpensTheChooserWithImageAndText() throws Exception {
        File a = photo("Auto Cut Photo", "a.png");
        start();
        View tab = tab(1);
        cell(tab, 0).findViewById(R.id.Iv_share_img_list).performClick();
        // Share also asks first; OK sends the path to the scanner, whose answer URI becomes
        // EXTRA_STREAM.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(a.getPath()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(AnsweringScanner.MEDIA, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Wedding Couple Photo Suit Download now : " + Helper.package_name, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @Config(shadows = {AnsweringScanner.class, RecordingWallpaper.class})
    public void setWallpaperAsksThenSetsTheImage() throws Exception {
        // Static value from an earlier test is cleared so the not-null check proves this run set
        // it.
        RecordingWallpaper.bitmap = null;
        photo("Splash Editor", "s.png");
        start();
        View tab = tab(2);
        cell(tab, 0).findViewById(R.id.set_wallpaper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        assertNotNull(RecordingWallpaper.bitmap);
        // 40 is the width photo() writes, so the file is set at its own size.
        assertEquals(40, RecordingWallpaper.bitmap.getWidth());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, RecordingWallpaper.width);
        assertEquals("Successfully Wallpaper Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensThePreviewAfterTheFailedAd() throws Exception {
        File a = photo("Wedding Couple Photo Suit", "a.png");
        start();
        GridView grid = tab(0).findViewById(R.id.image_back_grid);
        grid.performItemClick(null, 0, 0);
        // The tap first shows the ad's loading dialog, and the preview is not started before the
        // looper runs.
        assertTrue("the ad's loading dialog", Helper.mDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        idle(); // the stand-in reports "no fill": onAdFailed, then onAdClosed
        // Once the ad closes, the preview gets the file path as "saveImage" and
        // Helper.selectedPhotoUri holds its file URI.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Preview_activity.class.getName(), preview.getComponent().getClassName());
        assertEquals(a.getPath(), preview.getStringExtra("saveImage"));
        assertEquals(Uri.fromFile(a).toString(), Helper.selectedPhotoUri);
        // The loading dialog is dismissed and the static field cleared.
        assertNull(Helper.mDialog);
    }

    @Test
    public void tapOpensThePreviewAtOnceWithoutANetwork() throws Exception {
        File s = photo("Splash Editor", "s.png");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the tap skips the ad entirely.
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        ((GridView) tab(2).findViewById(R.id.image_back_grid)).performItemClick(null, 0, 0);
        // Started right after the click, with no looper idling.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Preview_activity.class.getName(), preview.getComponent().getClassName());
        assertEquals(s.getPath(), preview.getStringExtra("saveImage"));
        // No loading dialog was ever created.
        assertNull(Helper.mDialog);
    }
}
