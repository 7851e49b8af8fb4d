/*
 * Dialog button handler that cancels the dialog first, then calls WallpaperDetailActivity's static
 * retryStoragePermission with the stored activity.
 */
package app.wallpaper.save;

import android.content.DialogInterface;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.WallpaperDetailActivity;

public class RetryStorageDialogListener implements DialogInterface.OnClickListener {
    public final WallpaperDetailActivity activity;

    public RetryStorageDialogListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        WallpaperDetailActivity.retryStoragePermission(activity);
    }
}
