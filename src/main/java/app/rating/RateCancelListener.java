/*
 * Handles cancelling the rating dialog by calling the optional shared RateHelper listener, then
 * recording the later state and a new remind time in that order, just as the later button does.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;

public final class RateCancelListener implements DialogInterface.OnCancelListener {
	public final Context context;

	public RateCancelListener(Context context) {
		this.context = context;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		if (RateHelper.listener != null) {
			RateHelper.listener.onCancelClick();
		}

		RateHelper.updateLaterState(context);
		RateHelper.updateRemindTime(context);
	}
}
