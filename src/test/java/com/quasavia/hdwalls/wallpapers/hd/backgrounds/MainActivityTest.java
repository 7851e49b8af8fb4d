/*
 * Robolectric tests of MainActivity's start screen, its drawer menu and exiting with back. A
 * security manager is installed before each test and removed after it; it turns System.exit into
 * ExitCalled, which assertExits expects. The first test checks the toolbar title, the banner, the
 * home fragment, the 296 grid positions and the four drawer rows. The second taps each row through
 * openMenu and tapRow, checking the intent started, the row highlight and the fallback when no
 * market app is present. The third checks that two back presses within two seconds exit.
 */
package com.quasavia.hdwalls.wallpapers.hd.backgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.MainActivity;

import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.home.wallpaper.HomeFragment;
import app.ui.options.DrawerAdapter;
import app.ui.options.DrawerItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** System.exit turns into this exception, so an exit never ends the test run. */
    static final class ExitCalled extends SecurityException {
    }

    @Before
    @SuppressWarnings("removal")
    public void trapExit() {
        // With checkPermission left empty every other check passes, so only checkExit changes what
        // the test sees.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here stops the exit, so the test JVM keeps running and the caller sees
                // ExitCalled.
                throw new ExitCalled();
            }
        });
    }

    @After
    @SuppressWarnings("removal")
    public void releaseExit() {
        // Setting null removes the manager, so later tests run without the exit trap.
        System.setSecurityManager(null);
    }

    private static void assertExits(Runnable action) {
        try {
            action.run();
            // fail throws AssertionError, which the catch below does not take, so an action that
            // returns normally fails the test.
            fail("no exit");
        } catch (ExitCalled expected) {
            // exited
        }
    }

    @Test
    public void startShowsToolbarBannerGridAndMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("HD 4K Wallpapers", activity.getSupportActionBar().getTitle());
        assertEquals("HD 4K Wallpapers", toolbar.getTitle());
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        // The activity's adView is the banner container's first child.
        assertSame(activity.adView, banner.getChildAt(0));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals(296, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        DrawerAdapter menu = (DrawerAdapter) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
        String[] titles = {"Rate us", "Developer blog", "Share", "Exit"};
        assertEquals(4, menu.getItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((DrawerItem) menu.options.get(i)).title);
        }
        // The drawer list starts GONE and opens only from the toolbar button.
        assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
    }

    @Test
    public void drawerRowsCloseTheMenuColourTheRowAndStartTheirIntents() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The store path carries no scheme here; the share text and the web fallback each add
        // their own.
        String store = "play.google.com/store/apps/details?id=" + activity.getPackageName();

        // Robolectric records started intents without checking that anything handles them, so the
        // market uri comes back as it is.
        Intent intent = tapRow(activity, 0);
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), intent.getData());
        // Tapping a row hides the list again.
        assertEquals(View.GONE, list.getVisibility());
        openMenu(activity);
        // The row tapped last takes the accent colour.
        assertEquals(activity.getColor(R.color.colorAccent), titleColour(list, 0));

        assertEquals(Uri.parse("https://developer-blog.example/"), tapRow(activity, 1).getData());
        openMenu(activity);
        // After row 1 is tapped, row 0 goes back to the primary text colour, so only one row is
        // highlighted at a time.
        assertEquals(activity.getColor(R.color.textColorPrimary), titleColour(list, 0));
        assertEquals(activity.getColor(R.color.colorAccent), titleColour(list, 1));
        Intent share = tapRow(activity, 2);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("HD 4K Wallpapers - http://" + store, share.getStringExtra(Intent.EXTRA_TEXT));

        // No market app: the store's web page opens instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + store));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent gets a handler, so with activity checks on the market intent cannot
        // be resolved and the app has to fall back to the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), tapRow(activity, 0).getData());

        assertExits(() -> tapRow(activity, 3));
        // The activity is already finishing even though ExitCalled cut the tap short, so finish
        // runs before the exit call.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsButOnceDoesNot() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.onBackPressed();
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the two-second window, so the first press expires without the activity
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(activity.isFinishing());

        // The toast record is cleared so the next text check reads only this press.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
        // The third press comes within two seconds of the second, so it exits.
        assertExits(activity::onBackPressed);
    }

    private static int titleColour(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.title)).getCurrentTextColor();
    }

    private static void openMenu(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks only while the list is GONE, so a second image button in the toolbar cannot
            // toggle it closed again.
            if (toolbar.getChildAt(i) instanceof ImageButton && activity.findViewById(R.id.list).getVisibility() == View.GONE) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Runs the posted click work before the list's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list).getVisibility());
    }

    private static Intent tapRow(MainActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.list);
        openMenu(activity);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
