/*
 * On every dismissal of the rating dialog, empties the shared RateHelper.activeDialogs collection.
 */
package app.rating;

import android.content.DialogInterface;

public final class RateDismissListener implements DialogInterface.OnDismissListener {

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		RateHelper.activeDialogs.clear();
	}
}
