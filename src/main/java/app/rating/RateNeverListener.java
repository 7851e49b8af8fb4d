/*
 * Handles the never button by notifying the optional shared listener and then storing the same
 * rated flag that the OK button stores.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;

public final class RateNeverListener implements DialogInterface.OnClickListener {
	public final Context context;

	public RateNeverListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (RateHelper.listener != null) {
			RateHelper.listener.onNeverClick();
		}
		RateHelper.setRated(context,true);
	}
}
