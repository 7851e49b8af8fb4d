/*
 * Robolectric tests of MainActivity's home grid, both online and with no active network. Online,
 * position 0 is an ad slot holding a single CardView and position 1 is the first wallpaper.
 * Offline, the test checks that the grid has 296 positions and that the ad slot at position 0 is
 * GONE. Both tests scroll to the last position and check that it shows its drawable and that
 * tapping it starts the detail screen with id 272. The static helpers assertShows and settle are
 * also used by the other tests.
 */
package com.quasavia.hdwalls.wallpapers.hd.backgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.MainActivity;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.WallpaperDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeGridTest {

    @Test
    public void onlineTheGridReachesTheLastWallpaperAndShowsAdCards() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        settle();

        ViewGroup slot = (ViewGroup) grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof CardView);
        // The slot is 8 px narrower than the grid, which matches offsets of 4 px on both sides.
        assertEquals(grid.getWidth(), slot.getWidth() + 8);
        ImageView first = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView);
        // Position 1 is the first wallpaper, since position 0 holds the ad slot.
        assertShows(R.drawable.img211, first.getDrawable());

        assertLastWallpaperOpens(activity, grid);
    }

    @Test
    public void offlineTheAdSlotsHideAndEveryWallpaperIsReached() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back at the end of the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network is what the app sees as being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        settle();

        assertEquals(296, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.getVisibility());
        assertLastWallpaperOpens(activity, grid);
        // Restoring the network after creation leaves the grid at 296 positions.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertEquals(296, grid.getAdapter().getItemCount());
    }

    private static void assertLastWallpaperOpens(Activity activity, RecyclerView grid) {
        // 295 is the last index of the 296 positions.
        grid.scrollToPosition(295);
        settle();
        ImageView last = grid.findViewHolderForAdapterPosition(295).itemView.findViewById(R.id.imageView);
        assertShows(R.drawable.img200, last.getDrawable());
        last.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The formula Start prints, position - position / 13 - 1, gives 295 - 22 - 1 = 272 here,
        // counting out the 23 slots at multiples of 13 from 0 to 286.
        assertEquals(272, intent.getIntExtra("id", -1));
    }

    /** The cell shows the wallpaper's own colour, not the placeholder's. */
    static void assertShows(int drawableId, Drawable shown) {
        assertShows(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId), shown);
    }

    static void assertShows(Bitmap expected, Drawable shown) {
        // Throws ClassCastException if the loaded drawable is anything but a BitmapDrawable, such
        // as a placeholder of another kind.
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        // Compared as hex strings, so a failure prints two readable ARGB colours.
        assertEquals(Integer.toHexString(expected.getPixel(0, 0)), Integer.toHexString(bitmap.getPixel(0, 0)));
    }

    static void settle() {
        // Twenty rounds, each advancing the main looper by 20 ms and then sleeping 20 ms of real
        // time, so work on other threads has time to post its results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure instead of being ignored.
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
