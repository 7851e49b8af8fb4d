/*
 * Picasso target that writes a loaded bitmap as a JPEG into a folder on external storage. It then
 * dismisses the activity's saving dialog, shows a custom toast with the file path and calls back
 * into the activity. Any exception along the way is caught, dismisses the dialog and shows a
 * failure toast instead. Picasso keeps only a weak reference to a Target, so the caller must hold
 * this object until a callback arrives.
 */
package app.wallpaper.save;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.R;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.WallpaperDetailActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/*Saves the loaded bitmap to external storage and shows a toast*/
public class BitmapSaveTarget implements Target {
    public final WallpaperDetailActivity activity;

    public BitmapSaveTarget(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(final Bitmap loadedWallpaper, Picasso.LoadedFrom loadedFrom) {
        try {
            String cardDir = Environment.getExternalStorageDirectory().toString();
            File dir = new File(cardDir + "/HD 4K Wallpapers");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Names are stamped to the second, so two saves in the same second map to one file,
            // and FileOutputStream overwrites it.
            final String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
            final File file = new File(dir, "Wall " + timeStamp + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Quality 90 on the 0 to 100 JPEG scale. The stream stays open until after the toast
            // and callbacks below.
            loadedWallpaper.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);

            // The progress dialog is dismissed here on success; if any earlier step throws, the
            // catch dismisses it and says the save failed.
            activity.savingProgress.dismiss();

            LayoutInflater toastInflater = activity.getLayoutInflater();
            View toastView = toastInflater.inflate(R.layout.custom_toast_save_wall, (ViewGroup) activity.findViewById(R.id.custom_toast_container));
            TextView toastMessage = (TextView) toastView.findViewById(R.id.toast_save_msg);
            toastMessage.setText("Wallpaper saved to " + file);
            Toast toast = new Toast(activity.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 40);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            toast.show();

            activity.onWallpaperSaved();
            activity.postSaveResult = d.e.a.a.c.b.c_2.a(activity);

            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            activity.savingProgress.dismiss();
            Toast.makeText(activity, "Wallpaper could not be saved", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Nothing happens on failure or before loading, so within this class the saving dialog is
     * dismissed only by onBitmapLoaded.
     */
    @Override
    public void onBitmapFailed(Exception exception, Drawable drawable) {

    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }

}
