/*
 * Robolectric tests of favoriting. Tapping Favorite on a detail screen copies the wallpaper into
 * the app's private myDD directory and starts FavoriteActivity, whose grid has one entry per
 * stored file. The first test checks that repeated taps keep one copy per wallpaper. The second
 * opens a favorite from that grid, compares the image shown with the stored file, and checks that
 * favoriting it again adds nothing. Detail screens are opened through WallpaperDetailTest, and
 * HomeGridTest supplies the settling and pixel helpers.
 */
package com.quasavia.hdwalls.wallpapers.hd.backgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.FavoriteActivity;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.WallpaperDetailActivity;

import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.wallpaper.adapter.FavoritesAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoritesTest {

    @Before
    public void grantStorage() {
        // Granted on the application before each test, so the detail screen's permission check at
        // open succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void favoritingKeepsOneCopyPerWallpaperAndOpensTheFavorites() {
        // The favorites grid starts with no items, so the later counts of two come only from this
        // test's taps.
        assertEquals(0, gridOf(Robolectric.buildActivity(FavoriteActivity.class).setup().get()).getAdapter().getItemCount());

        WallpaperDetailActivity first = WallpaperDetailTest.openHomeWallpaper(0);
        Intent opened = favorite(first);
        assertEquals(FavoriteActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping the same wallpaper a second time finds its file already present, so no copy is
        // added.
        favorite(first);
        favorite(WallpaperDetailTest.openHomeWallpaper(1));

        // Three taps on two distinct wallpapers leave two files.
        assertEquals(2, RuntimeEnvironment.getApplication().getDir("myDD", Context.MODE_PRIVATE).listFiles().length);
        // Built from the intent the first tap started, so that launch path is the one exercised.
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, opened).setup().get();
        assertEquals(2, gridOf(favorites).getAdapter().getItemCount());
    }

    @Test
    public void tappingAFavoriteOpensThatFile() throws Exception {
        favorite(WallpaperDetailTest.openHomeWallpaper(0));
        favorite(WallpaperDetailTest.openHomeWallpaper(12));
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView grid = gridOf(favorites);
        // Lets the grid lay out its rows and finish loading images before a row is tapped.
        HomeGridTest.settle();

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(favorites).getNextStartedActivity();
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        HomeGridTest.settle();
        // Only the top-left pixel is compared: the file behind list entry 1, decoded directly,
        // against the drawable the detail screen shows.
        HomeGridTest.assertShows(BitmapFactory.decodeStream(new FileInputStream(FavoritesAdapter.wallpapers.get(1).uri.getPath())),
                ((ImageView) detail.findViewById(R.id.wallpaperImage)).getDrawable());

        // The detail screen now holds a Uri, so addToFavorites returns early and the count stays
        // at two.
        favorite(detail);
        assertEquals(2, RuntimeEnvironment.getApplication().getDir("myDD", Context.MODE_PRIVATE).listFiles().length);
    }

    /** Taps Favorite; the interstitial shows and closes, and the screen it opens is returned. */
    private static Intent favorite(WallpaperDetailActivity detail) {
        // Earlier starts are cleared, so only the activity started by this tap is read.
        shadowOf(detail).clearNextStartedActivities();
        detail.findViewById(R.id.favoriteButton).performClick();
        HomeGridTest.settle();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        // Exactly one activity may start per tap.
        assertNull(shadowOf(detail).getNextStartedActivity());
        return opened;
    }

    private static RecyclerView gridOf(FavoriteActivity activity) {
        return activity.findViewById(R.id.fav_recyclerView);
    }
}
