/*
 * Robolectric tests, run with native graphics, check the wallpaper detail screen from several
 * sides. Tapping a grid cell on the main screen must start it with that cell's id extra and show
 * the expected drawable. Saving must write a timestamped JPEG into a folder on external storage
 * and say where, a failed save must close the progress dialog and say so, and a denied storage
 * permission must offer Retry and Cancel. Helpers open a detail screen directly by id, press save
 * and wait for the progress dialog to close, and answer Dexter's permission request with a denial.
 */
package com.quasavia.hdwalls.wallpapers.hd.backgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.MainActivity;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.WallpaperDetailActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperDetailTest {

    @Test
    public void tappingAGridCellOpensThatWallpaper() {
        // The permission is granted before any activity is built, because the detail screen checks
        // it while it is being set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        HomeGridTest.settle();
        // Each row is {adapter position, expected id extra, expected drawable}. For example,
        // position 14 must start the detail screen with id 12 and show img223, so a position and
        // its id need not match.
        int[][] cells = {{1, 0, R.drawable.img211}, {14, 12, R.drawable.img223}};
        Intent[] intents = new Intent[cells.length];
        for (int i = 0; i < cells.length; i++) {
            ((GridLayoutManager) grid.getLayoutManager()).scrollToPositionWithOffset(cells[i][0], 0);
            HomeGridTest.settle();
            grid.findViewHolderForAdapterPosition(cells[i][0]).itemView.findViewById(R.id.imageView).performClick();
            // getNextStartedActivity removes the intent from the queue. The detail screens are
            // built only after all the clicks, in the loop below.
            intents[i] = shadowOf(main).getNextStartedActivity();
            assertEquals(cells[i][1], intents[i].getIntExtra("id", -1));
        }
        for (int i = 0; i < cells.length; i++) {
            // The captured intent itself builds the screen, so the id reaches it exactly as the
            // main screen sent it.
            WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intents[i]).setup().get();
            HomeGridTest.settle();
            HomeGridTest.assertShows(cells[i][2], ((ImageView) detail.findViewById(R.id.wallpaperImage)).getDrawable());
        }
    }

    @Test
    public void saveWritesTheWallpaperAndShowsWhereWithPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WallpaperDetailActivity detail = openHomeWallpaper(12);
        // This toast comes from setup alone, before any button is pressed, because the permission
        // was already granted.
        assertEquals("Storage permissions is granted!", ShadowToast.getTextOfLatestToast());

        save(detail);

        File[] saved = new File(Environment.getExternalStorageDirectory(), "HD 4K Wallpapers").listFiles();
        assertEquals(1, saved.length);
        // The name is "Wall " plus year, month, day, hour, minute and second fields joined by
        // hyphens, then ".jpg".
        assertTrue(saved[0].getName().matches("Wall \\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.jpg"));
        assertTrue(saved[0].length() > 0);
        assertFalse(detail.savingProgress.isShowing());
        // The success toast has a custom view, so its text is read from R.id.toast_save_msg rather
        // than through getTextOfLatestToast.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_save_msg);
        assertEquals("Wallpaper saved to " + saved[0], message.getText().toString());
        assertFalse(detail.postSaveResult);
    }

    @Test
    public void aFailedSaveClosesTheProgressAndSaysSo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WallpaperDetailActivity detail = openHomeWallpaper(12);
        // A file where the folder belongs: the folder can't be made, so the save fails.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "HD 4K Wallpapers").createNewFile());

        save(detail);
        assertFalse(detail.savingProgress.isShowing());
        assertEquals("Wallpaper could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionShowsRetryAndCancel() {
        // No permission is granted here, so setup starts Dexter's request activity, which deny()
        // then consumes.
        WallpaperDetailActivity detail = openHomeWallpaper(0);
        AlertDialog dialog = deny(detail);
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click, so the dismissal has finished before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // deny() asserts that a new Dexter request was started, so this also proves that Retry
        // asked for the permission again.
        dialog = deny(detail);
        // Clearing the queue means the assertNull below sees only activities started by the Cancel
        // click.
        shadowOf(detail).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    private static void save(WallpaperDetailActivity detail) {
        detail.findViewById(R.id.saveButton).performClick();
        // The progress dialog must already show right after the click, before any looper time
        // passes.
        assertTrue(detail.savingProgress.isShowing());
        // This waits at most 100 rounds of 50 ms of looper time (5 s), stopping early once the
        // dialog closes. Callers then assert that it has closed.
        for (int i = 0; i < 100 && detail.savingProgress.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            HomeGridTest.settle();
        }
    }

    static WallpaperDetailActivity openHomeWallpaper(int id) {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The key "id" is the one the main screen puts on its intent, as the first test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class).putExtra("id", id);
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        HomeGridTest.settle();
        return detail;
    }

    /** Dexter asks through its own activity; the user denies there. */
    private static AlertDialog deny(WallpaperDetailActivity detail) {
        Intent request = shadowOf(detail).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        // The denial is delivered by calling Dexter's result callback directly, as though the user
        // had refused in the system prompt.
        dexter.onRequestPermissionsResult(42, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        HomeGridTest.settle();
        // The latest dialog should be the detail screen's reaction to the denial, which must be
        // showing and must be an AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }
}
