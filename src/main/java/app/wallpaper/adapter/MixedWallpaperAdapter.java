package app.wallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.R;

import app.ads.NativeAdLoadListener;

import java.util.ArrayList;

public class MixedWallpaperAdapter extends RecyclerView.Adapter {
    public static ArrayList wallpapers;
    public Context context;
    public int adViewType = 0;
    public SharedPreferences preferences;
    public int rowViewType = 1;

    public MixedWallpaperAdapter(Context context, ArrayList wallpapers) {
        this.context = context;
        MixedWallpaperAdapter.wallpapers = wallpapers;

    }

    /*Inserting ad banner at every 13 index of wallpapers array
     * meaning, ad banner after every 12 wallpapers*/
    @Override
    public int getItemViewType(int position) {
        // Positions 0, 13, 26, ... are ad slots, so each ad is followed by 12 wallpapers.
        if (position % 13 == 0)
            return adViewType;

        return rowViewType;
    }

    @Override
    public int getItemCount() {
        boolean isConnected;
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            int size = wallpapers.size();
            // With size 24 the count is 24 + 24/12 + 1 = 27; integer division happens before
            // round, so round has no effect.
            return size + Math.round(size / 12 + 1);
        } else {
            // Offline the ad slots are counted too, since getItemViewType still marks every 13th
            // position as an ad (that slot hides itself when its load fails), so every wallpaper
            // in the list is reached.
            return wallpapers.size() + Math.round(wallpapers.size() / 12 + 1);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = null;
        if (viewType == rowViewType)
            row = LayoutInflater.from(context).inflate(R.layout.row_item, parent, false);
        else if (viewType == adViewType) {
            // Each ad holder starts its own native ad load; the context must be an Activity or the
            // cast fails.
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_fb_native_recycler_view_ad_layout, parent, false);
            Activity activity = (Activity) context;
            NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.fb_native_ad));
            NativeAdListener nativeAdListener = new NativeAdLoadListener((LinearLayout) row, activity, nativeAd);
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        }

        // An ad view and a row view share this holder type; thumbnail is looked up by id and is
        // null when the ad layout has no such view.
        return new RowViewHolder(row);
    }

    /*Map the adapter position to the wallpaper index,
    * skipping the ad banner positions*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RowViewHolder holder = (RowViewHolder) viewHolder;
        // Ad positions bind nothing here; their content comes from the ad listener.
        if (position % 13 != 0) {
            int i = position / 13;
            // Subtracts the number of ad slots up to and including this position: position 14
            // gives i = 1 and index 12.
            int index = position - Math.round(i + 1);
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The editor returned here is not used, so no preference is changed.
            preferences.edit();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);

            ImageView imageView = holder.thumbnail;
            Resources resources = context.getResources();
            int heightInPx = 100;
            int widthInPx = 100;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // Read the image bounds only
            BitmapFactory.decodeResource(resources, R.id.recyclerView, options);

            // Raw height and width of image
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            // Sample size stays 1 unless the bounds exceed 100 px on some side.
            if (height > heightInPx || width > widthInPx) {

                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((halfHeight / inSampleSize) > heightInPx
                        && (halfWidth / inSampleSize) > widthInPx) {
                    inSampleSize *= 2;
                }
            }

            options.inSampleSize = inSampleSize;

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;

            imageView.setImageBitmap(BitmapFactory.decodeResource(resources, R.id.recyclerView, options));

            // Takes the raw model from the untyped list and hands it to the image loader as it is.
            Object wallpaper = wallpapers.get(index);
            Glide.with(context).load(wallpaper).placeholder(R.drawable.progress_placeholder).into(holder.thumbnail);
            holder.thumbnail.setOnClickListener(new RowOpenClickListener(this, index));
        }
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public RowViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.imageView);
        }
    }
}
