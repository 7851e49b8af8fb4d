/*
 * Handles the OK button by notifying the optional shared listener, opening a view intent for
 * either the configured market URL or the store details page for this package, and then marking
 * the app as rated.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.text.TextHelper;

public final class RateOkListener implements DialogInterface.OnClickListener {
	public final Context context;

	public RateOkListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (RateHelper.listener != null) {
			RateHelper.listener.onOkClick();
		}

		String marketURL = "https://play.google.com/store/apps/details?id=";
		// Builds the default link by appending this app's package name to the details query, so it
		// always names the running package.
		marketURL  = TextHelper.concatPair(marketURL, context.getPackageName());

		// A configured market URL takes precedence over the store page
		if (!TextUtils.isEmpty(RateHelper.config.marketUrl)) {
			marketURL = RateHelper.config.marketUrl;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketURL));
		// setRated below runs only if startActivity returns without throwing.
		context.startActivity(intent);

		RateHelper.setRated(context,true);
	}
}
