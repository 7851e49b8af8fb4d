/*
 * Dialog button handler that only cancels the dialog; the activity passed to the constructor is
 * not kept.
 */
package app.wallpaper.save;

import android.content.DialogInterface;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.WallpaperDetailActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(WallpaperDetailActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
