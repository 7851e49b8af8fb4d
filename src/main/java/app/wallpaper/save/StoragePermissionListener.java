/*
 * Dexter callback for a single storage permission request tied to one WallpaperDetailActivity. A
 * denial is passed to the activity's static onStoragePermissionDenied and a grant only shows a
 * short toast. A rationale request goes straight on without showing any rationale.
 */
package app.wallpaper.save;

import android.widget.Toast;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.WallpaperDetailActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/*Storage permission listener*/
public class StoragePermissionListener implements PermissionListener {
    public final WallpaperDetailActivity activity;

    public StoragePermissionListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        WallpaperDetailActivity.onStoragePermissionDenied(activity);
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Granting does not start a save here; it only confirms with a toast.
        Toast.makeText(activity.getApplicationContext(), "Storage permissions is granted!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continuing the token lets Dexter go on to the system prompt; without this call the
        // request would stay pending.
        token.continuePermissionRequest();
    }
}
