/*
 * Click handler for MixedWallpaperAdapter rows that opens WallpaperDetailActivity with the
 * wallpaper index as "id" and no favorite flag.
 */
package app.wallpaper.adapter;

import android.content.Intent;
import android.view.View;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.WallpaperDetailActivity;

public class RowOpenClickListener implements View.OnClickListener {
    public final int wallpaperId;
    public final MixedWallpaperAdapter adapter;

    public RowOpenClickListener(MixedWallpaperAdapter adapter, int wallpaperId) {
        this.adapter = adapter;
        this.wallpaperId = wallpaperId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, WallpaperDetailActivity.class);
        // The index already has ad slots removed, so adapter position 14 arrives here as 12.
        intent.putExtra("id", wallpaperId);
        adapter.context.startActivity(intent);
    }
}
