package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * Counts launches and days since install, and shows the rate dialog once they reach the config's
 * criteria, until the app is rated or the user says never.
 */
public final class RateHelper {
	private static final String PREFS = "rate_helper";
	private static final String KEY_INSTALL_TIME = "install_time";
	private static final String KEY_LAUNCH_TIMES = "launch_times";
	private static final String KEY_REMIND_TIME = "remind_time";
	private static final String KEY_RATED = "rated";
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	/** Null until the app sets it; no dialog is shown without it. */
	public static Config config;
	public static Listener listener;
	public static final ArrayList<Dialog> activeDialogs = new ArrayList<>();

	private RateHelper() {
	}

	/**
	 * Stores the install time on the first launch and counts this launch.
	 */
	public static void onLaunch(Context context) {
		SharedPreferences prefs = prefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		if (!prefs.contains(KEY_INSTALL_TIME)) {
			editor.putLong(KEY_INSTALL_TIME, System.currentTimeMillis());
		}
		editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
		editor.apply();
	}

	/**
	 * Shows the dialog when it is due and none of it is showing already.
	 */
	public static void showRateDialogIfNeeded(Activity activity) {
		if (config == null || !activeDialogs.isEmpty() || !isDue(activity)) {
			return;
		}
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle(orDefault(config.titleId, ResourceStrings.rta_dialog_title))
				.setMessage(orDefault(config.messageId, ResourceStrings.rta_dialog_message))
				.setPositiveButton(orDefault(config.okButtonId, ResourceStrings.rta_dialog_ok), new RateOkListener(activity))
				.setNegativeButton(orDefault(config.neverButtonId, ResourceStrings.rta_dialog_no), new RateNeverListener(activity))
				.setNeutralButton(orDefault(config.laterButtonId, ResourceStrings.rta_dialog_cancel), new RateLaterListener(activity))
				.setOnCancelListener(new RateCancelListener(activity))
				.setOnDismissListener(new RateDismissListener())
				.create();
		activeDialogs.add(dialog);
		dialog.show();
	}

	/**
	 * Due when not rated and either the launches or the days since install (or since the last
	 * Later) reach the config's numbers.
	 */
	static boolean isDue(Context context) {
		SharedPreferences prefs = prefs(context);
		if (prefs.getBoolean(KEY_RATED, false)) {
			return false;
		}
		if (prefs.getInt(KEY_LAUNCH_TIMES, 0) >= config.launchTimes) {
			return true;
		}
		long since = prefs.getLong(KEY_REMIND_TIME, prefs.getLong(KEY_INSTALL_TIME, System.currentTimeMillis()));
		return System.currentTimeMillis() - since >= config.installDays * DAY_MILLIS;
	}

	public static void setRated(Context context, boolean rated) {
		prefs(context).edit().putBoolean(KEY_RATED, rated).apply();
	}

	/**
	 * Restarts the launch count, so the launches are counted from the last Later.
	 */
	public static void updateLaterState(Context context) {
		prefs(context).edit().putInt(KEY_LAUNCH_TIMES, 0).apply();
	}

	/**
	 * Stores now as the time the days are counted from.
	 */
	public static void updateRemindTime(Context context) {
		prefs(context).edit().putLong(KEY_REMIND_TIME, System.currentTimeMillis()).apply();
	}

	private static int orDefault(int id, int fallback) {
		return id != 0 ? id : fallback;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * When the dialog is due, and its texts: a string id of 0 takes the rta_dialog_* default.
	 */
	public static final class Config {
		public final int installDays;
		public final int launchTimes;
		public String marketUrl;
		public int titleId;
		public int messageId;
		public int okButtonId;
		public int neverButtonId;
		public int laterButtonId;

		public Config(int installDays, int launchTimes) {
			this.installDays = installDays;
			this.launchTimes = launchTimes;
		}
	}

	/**
	 * Told which button closed the dialog.
	 */
	public interface Listener {
		default void onOkClick() {
		}

		default void onLaterClick() {
		}

		default void onNeverClick() {
		}

		default void onCancelClick() {
		}
	}
}
