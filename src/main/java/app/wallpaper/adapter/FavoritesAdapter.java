/*
 * Shows favorite wallpapers in a RecyclerView, one inflated row per ImageItem, and loads each
 * item's uri into the row's thumbnail with Glide. A click on a thumbnail starts
 * WallpaperDetailActivity through OpenDetailClickListener, which passes the row position. The
 * order of the static wallpapers list must therefore match the positions the detail screen
 * receives.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.R;

import app.data.uri.ImageItem;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every instance shares one list and each new adapter replaces it. Positions handed
     * to the detail screen index into whatever list was set last.
     */
    public static ArrayList<ImageItem> wallpapers;
    public Context context;

    public FavoritesAdapter(Context context, ArrayList<ImageItem> list) {
        this.context = context;
        wallpapers = list;
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fav_row_item, parent, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        favoriteViewHolder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView imageView = favoriteViewHolder.thumbnail;
        Resources resources = context.getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // Read the image bounds only
        BitmapFactory.decodeResource(resources, R.id.recyclerView, options);

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize;

        // Example: bounds of 800 by 600 give halves of 400 and 300. The loop doubles inSampleSize
        // to 2 (200, 150) and then to 4, where 100 is no longer above 100, so the bitmap decodes
        // at 200 by 150. When both sides are 100 or less, inSampleSize stays 1.
        if (height <= 100 && width <= 100) {
            inSampleSize = 1;
        } else {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Largest power of 2 that keeps both halves above 100 px
            for (inSampleSize = 1; (halfHeight / inSampleSize) > 100 && (halfWidth / inSampleSize) > 100; inSampleSize *= 2) {
            }
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeResource(resources, R.id.recyclerView, options));

        ImageItem wallpaper = wallpapers.get(position);
        Uri uri = wallpaper.uri;
        // Glide shows the placeholder until the uri loads, then replaces whatever bitmap was set
        // on the thumbnail above.
        Glide.with(context).load(uri).placeholder(R.drawable.progress_placeholder).into(favoriteViewHolder.thumbnail);
        // The listener keeps the position as of this bind, and that position is the index the
        // detail screen receives.
        favoriteViewHolder.thumbnail.setOnClickListener(new OpenDetailClickListener(this, position));
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
