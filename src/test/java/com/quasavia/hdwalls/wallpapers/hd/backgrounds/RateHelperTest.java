/*
 * Robolectric tests of the rating prompt as MainActivity drives it. Each MainActivity built counts
 * a launch through RateHelper and may show the prompt. The tests then count every dialog shown so
 * far and click its buttons. moveBack writes a timestamp eleven days old into install_time or
 * remind_time, so the day criterion is met without waiting. The tests check the launch threshold,
 * the custom and default texts, OK opening the store, Later and cancel waiting for the criteria
 * again, and Never ending the prompts.
 */
package com.quasavia.hdwalls.wallpapers.hd.backgrounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.rating.RateHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateHelperTest {
    /**
     * Eleven days, one more than the ten the third test's config asks for.
     */
    private static final long ELEVEN_DAYS = 11L * 24 * 60 * 60 * 1000;

    @Before
    public void forgetEarlierPrompts() {
        RateHelper.config = null;
        // A dialog left in activeDialogs by an earlier test would block every later prompt,
        // because showRateDialogIfNeeded returns while that list is not empty.
        RateHelper.activeDialogs.clear();
    }

    @Test
    public void theFifthLaunchShowsOnePromptAndOkOpensTheStore() {
        for (int launch = 1; launch < 5; launch++) {
            // Launches one to four stay under the launch threshold, so no dialog appears.
            Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals(0, ShadowDialog.getShownDialogs().size());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = latest();
        // MainActivity's config supplies its own string ids, so none of the rta_dialog defaults
        // are used.
        assertTexts(activity, dialog, R.string.my_own_title, R.string.my_own_message, R.string.my_own_rate, R.string.my_own_thanks, R.string.my_own_cancel);

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse(RateHelper.config.marketUrl), shadowOf(activity).getNextStartedActivity().getData());
        // After OK, a further launch shows no new dialog; the cumulative count stays at 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void laterAndBackWaitForTheCriteriaAgainAndNeverStopsForGood() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        // The first launch showed nothing, and an install time eleven days back now makes the
        // prompt due by days.
        moveBack(activity, "install_time");
        assertPrompts(activity, 1);

        click(latest(), DialogInterface.BUTTON_NEUTRAL);
        // Later resets the launch count to 0 and the remind time to now, so neither criterion is
        // met straight away.
        assertPrompts(activity, 1);
        for (int launch = 0; launch < 5; launch++) {
            // Checked before each of the five onLaunch calls, so counts 0 to 4 show nothing and
            // only the fifth makes the prompt due.
            assertPrompts(activity, 1);
            RateHelper.onLaunch(activity);
        }
        assertPrompts(activity, 2);

        latest().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling, like Later, leaves nothing due, until remind_time is moved back eleven days
        // below.
        assertPrompts(activity, 2);
        moveBack(activity, "remind_time");
        assertPrompts(activity, 3);

        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        moveBack(activity, "remind_time");
        for (int launch = 0; launch < 5; launch++) {
            RateHelper.onLaunch(activity);
        }
        // After Never, both criteria are met again, yet the prompt count stays at 3.
        assertPrompts(activity, 3);
    }

    @Test
    public void aConfigWithoutTextsShowsTheDefaultTexts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Config(10, 5) sets no string ids, so each id is 0 and orDefault picks the rta_dialog
        // texts, while eleven days already exceeds 10 * DAY_MILLIS.
        RateHelper.config = new RateHelper.Config(10, 5);
        moveBack(activity, "install_time");
        assertPrompts(activity, 1);
        assertTexts(activity, latest(), R.string.rta_dialog_title, R.string.rta_dialog_message, R.string.rta_dialog_ok, R.string.rta_dialog_no, R.string.rta_dialog_cancel);

        click(latest(), DialogInterface.BUTTON_POSITIVE);
        // This config has no marketUrl, so OK opens the store page for the package instead.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    private static void assertPrompts(MainActivity activity, int shown) {
        RateHelper.showRateDialogIfNeeded(activity);
        // ShadowDialog counts every dialog shown during the test, not just the ones open now, so
        // the expected number only grows.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    private static void moveBack(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("rate_helper", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, so the next isDue call reads the new
        // time.
        prefs.edit().putLong(key, System.currentTimeMillis() - ELEVEN_DAYS).apply();
    }

    private static AlertDialog latest() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The list is empty again once the dialog closes, so the next prompt is not blocked.
        assertTrue(RateHelper.activeDialogs.isEmpty());
    }

    private static void assertTexts(Context context, AlertDialog dialog, int title, int message, int ok, int never, int later) {
        assertEquals(context.getString(title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(context.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(context.getString(ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(context.getString(never), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(context.getString(later), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }
}
