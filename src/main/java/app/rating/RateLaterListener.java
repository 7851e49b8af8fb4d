/*
 * Handles the later button by calling onLaterClick on the shared RateHelper listener when one is
 * set, then recording the later state and remind time, the same two steps cancelling performs.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;

public final class RateLaterListener implements DialogInterface.OnClickListener {
	public final Context context;

	public RateLaterListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (RateHelper.listener != null) {
			RateHelper.listener.onLaterClick();
		}

		RateHelper.updateLaterState(context);
		RateHelper.updateRemindTime(context);
	}
}
