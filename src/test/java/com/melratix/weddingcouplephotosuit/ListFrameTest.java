/*
 * Tests the couple-suit frame list, opened from home. Each test builds ListFrame through start(),
 * which also idles the main looper. The tests cover the grid's assets, the editor it opens, and
 * which editor results close the list. They also cover back and up counting, and the storage
 * permission dialogs after a refusal. AppState.backPressCount is static and reset before each
 * test, so the counts asserted here start from zero.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;

import lib.media.core.AppState;
import shared.core.base.FrameGridAdapter;

/** Home's couple suit opens the frame list; a frame opens the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListFrameTest {
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Before
    public void reset() {
        AppState.backPressCount = 0;
    }

    private ListFrame start() {
        ListFrame activity = Robolectric.buildActivity(ListFrame.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homeOpensTheFrameList() {
        Intro_Activity home = Robolectric.buildActivity(Intro_Activity.class).setup().get();
        home.findViewById(R.id.couplesuit).performClick();
        assertEquals(ListFrame.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsThe39FramesAndAFrameOpensTheEditorWithItsIndex() throws Exception {
        ListFrame activity = start();
        GridView grid = activity.findViewById(R.id.gridView);
        // Every one of the 39 adapter items must name an asset under FrameGridAdapter.FOLDER that
        // decodes as an image.
        assertEquals(39, grid.getAdapter().getCount());
        for (int i = 0; i < 39; i++) {
            try (InputStream in = activity.getAssets().open(FrameGridAdapter.FOLDER + "/" + grid.getAdapter().getItem(i))) {
                assertNotNull("frame " + i, BitmapFactory.decodeStream(in));
            }
        }
        // Glide fills the first cell from the assets.
        ImageView cell = grid.getChildAt(0).findViewById(R.id.imageFrame);
        // Glide loads off the main thread, so the test polls up to 100 × 50 ms = 5 s. It idles the
        // looper each round so the finished load can reach the cell.
        for (int tries = 0; tries < 100 && cell.getDrawable() == null; tries++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(cell.getDrawable());
        AppStartTest.screenshot(activity, "frame_list.png");

        // Clicking position 7 must pass 7 as "number_frame" and request a result with code 2000.
        grid.performItemClick(grid.getChildAt(7), 7, 7);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Wedding_Couple_Suit_Activity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(7, next.intent.getIntExtra("number_frame", -1));
        assertEquals(2000, next.requestCode);
    }

    @Test
    public void onlyResult4000OfTheEditorClosesTheList() {
        ListFrame activity = start();
        // Only the pair of request 2000 and result 4000 closes the list; either value alone leaves
        // it open.
        shadowOf(activity).callOnActivityResult(2000, 0, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).callOnActivityResult(1, 4000, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).callOnActivityResult(2000, 4000, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndTheUpArrowCloseTheListAndAreCounted() {
        ListFrame activity = start();
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        // Closing via the up arrow counts as a back press.
        assertEquals(1, AppState.backPressCount);

        ListFrame other = start();
        other.onBackPressed();
        assertTrue(other.isFinishing());
        // The counter is static, so the second activity's back press brings it to 2.
        assertEquals(2, AppState.backPressCount);
    }

    @Test
    public void asksForStorageAndARefusalWithRationaleOffersRetryOrExit() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(WRITE, true);
        ListFrame activity = start();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        // WRITE_EXTERNAL_STORAGE is the second entry of the request.
        assertEquals(WRITE, asked.requestedPermissions[1]);

        // -1 is PackageManager.PERMISSION_DENIED for both permissions.
        activity.onRequestPermissionsResult(1, ListFrame.storagePermissions, new int[]{-1, -1});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("You won't be able to create photo"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Retry requests the permissions again with code 1 and keeps the list open.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.isFinishing());

        // An empty results array is also treated as a refusal; choosing the negative button closes
        // the list.
        activity.onRequestPermissionsResult(1, ListFrame.storagePermissions, new int[]{});
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusalWithoutRationaleOffersSettingsOrGoBack() {
        ListFrame activity = start();
        // Without rationale, a refusal leads to the "Need access to storage" dialog.
        activity.onRequestPermissionsResult(1, ListFrame.storagePermissions, new int[]{-1, -1});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Need access to storage", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens this app's details page in system settings and closes the
        // list.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertTrue(activity.isFinishing());

        ListFrame other = start();
        other.onRequestPermissionsResult(1, ListFrame.storagePermissions, new int[]{-1, -1});
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());

        ListFrame granted = start();
        Object last = ShadowAlertDialog.getLatestDialog();
        // 0 is PackageManager.PERMISSION_GRANTED. With both permissions granted, no new dialog
        // appears, so the latest dialog is still the one from before.
        granted.onRequestPermissionsResult(1, ListFrame.storagePermissions, new int[]{0, 0});
        assertSame(last, ShadowAlertDialog.getLatestDialog());
    }
}
