/*
 * Click handler for favorites rows. It opens WallpaperDetailActivity with the row's list position
 * as "id" plus a favorite flag, using the adapter's context to start it.
 */
package app.wallpaper.adapter;

import android.content.Intent;
import android.view.View;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.WallpaperDetailActivity;

public class OpenDetailClickListener implements View.OnClickListener {
    public final int wallpaperId;
    public final FavoritesAdapter adapter;

    public OpenDetailClickListener(FavoritesAdapter adapter, int wallpaperId) {
        this.adapter = adapter;
        this.wallpaperId = wallpaperId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, WallpaperDetailActivity.class);
        // The id is the position in FavoritesAdapter's list at bind time.
        intent.putExtra("id", wallpaperId);
        // Tells the detail screen to read the id from FavoritesAdapter's list.
        intent.putExtra("favorite", true);
        adapter.context.startActivity(intent);
    }
}
