/*
 * Shows one wallpaper full screen and lets the user save it or keep a copy as a favorite. onCreate
 * reads the "id" and "favorite" extras to pick the wallpaper, either a favorite's file Uri or a
 * home grid drawable id, and loads it into the image view. It then checks storage permission and
 * starts loading two interstitials. The save button shows a progress dialog and hands the image to
 * a BitmapSaveTarget, and onWallpaperSaved shows the first interstitial. The favorite button
 * copies the drawable into the private myDD directory and then shows the second interstitial,
 * whose listener is built with an intent for FavoriteActivity.
 */
package com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ads.InterstitialLaunchListener;
import app.ads.ReloadingInterstitialListener;
import app.wallpaper.adapter.FavoritesAdapter;
import app.wallpaper.adapter.MixedWallpaperAdapter;
import app.wallpaper.save.BitmapSaveTarget;
import app.wallpaper.save.DismissDialogListener;
import app.wallpaper.save.RetryStorageDialogListener;
import app.wallpaper.save.StoragePermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class WallpaperDetailActivity extends AppCompatActivity {

    /**
     * Spacing of 4 px around each cell of the home grid.
     */
    public static RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Four pixels on every side put neighbouring cells 8 px apart and make a full-width
            // cell 8 px narrower than its grid; the home grid test checks exactly that sum.
            outRect.set(4, 4, 4, 4);
        }
    };

    public ProgressDialog savingProgress;
    public boolean postSaveResult;
    /**
     * Two ads load from the same placement string but keep separate listeners: this one is shown
     * after a save, and the other is bound to the favorites intent.
     */
    public InterstitialAd interstitialAd;
    public InterstitialAd favoriteInterstitialAd;
    /**
     * What is shown: a drawable id from the home grid, or the file uri of a favorite.
     */
    public Object wallpaper;
    /**
     * Picasso holds its targets weakly, so the screen keeps the one that is saving.
     */
    public BitmapSaveTarget saveTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_detail);

        // A missing extra gives 0, so a bare intent shows the first entry of whichever list is
        // used.
        int id = getIntent().getIntExtra("id", 0);
        if (getIntent().getBooleanExtra("favorite", false)) {
            // Either branch leaves a different type in wallpaper, a Uri here and an Integer below,
            // and saveWallpaper and addToFavorites tell the two apart with instanceof.
            wallpaper = FavoritesAdapter.wallpapers.get(id).uri;
        } else {
            wallpaper = MixedWallpaperAdapter.wallpapers.get(id);
        }
        // Glide accepts either model, so one call covers both a file Uri and a resource id.
        Glide.with(this).load(wallpaper).into((ImageView) findViewById(R.id.wallpaperImage));

        // Permission is checked as soon as the screen opens, before any save is tried.
        retryStoragePermission(this);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_ad));
        interstitialAd.setAdListener(new ReloadingInterstitialListener());
        // Loading starts at once, so an ad has time to arrive before a button calls show().
        interstitialAd.loadAd();
        favoriteInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_ad));
        favoriteInterstitialAd.setAdListener(new InterstitialLaunchListener(favoriteInterstitialAd, this,
                new Intent(this, FavoriteActivity.class)));
        favoriteInterstitialAd.loadAd();

        findViewById(R.id.saveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWallpaper();
            }
        });
        findViewById(R.id.favoriteButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy is synchronous and finishes before the ad is shown, so the file is
                // already in myDD when the favorites screen can open.
                addToFavorites();
                favoriteInterstitialAd.show();
            }
        });
    }

    public void saveWallpaper() {
        // A new dialog is made on each tap and replaces the previous reference.
        savingProgress = new ProgressDialog(this);
        savingProgress.setMessage("Saving wallpaper...");
        savingProgress.show();
        // Replacing the field drops the previous target, so only the latest save is held.
        saveTarget = new BitmapSaveTarget(this);
        // A new Picasso instance is built for each save instead of a shared one.
        Picasso picasso = new Picasso.Builder(this).build();
        RequestCreator request = wallpaper instanceof Uri
                ? picasso.load((Uri) wallpaper) : picasso.load((Integer) wallpaper);
        request.into(saveTarget);
    }

    /**
     * Copies the drawable's bytes into myDD, one file per wallpaper; a favorite is already there.
     */
    public void addToFavorites() {
        if (!(wallpaper instanceof Integer)) {
            return;
        }
        int resId = (Integer) wallpaper;
        // The name comes from the resource entry name, so drawable img211 always maps to
        // img211.png, and the exists check below relies on that to keep one copy per wallpaper.
        File file = new File(getDir("myDD", MODE_PRIVATE), getResources().getResourceEntryName(resId) + ".png");
        // A second tap on the same wallpaper returns here, so three taps on two wallpapers leave
        // two files.
        if (file.exists()) {
            return;
        }
        // Both streams are closed by try-with-resources, even when a read or write throws, and the
        // bytes are copied as stored without decoding.
        try (InputStream in = getResources().openRawResource(resId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, so the loop stops there and writes only
            // the n bytes filled in each 8192-byte chunk.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // The error is printed and not rethrown, so the favorite tap still goes on to show its
            // ad.
            e.printStackTrace();
        }
    }

    public void onWallpaperSaved() {
        interstitialAd.show();
    }

    /**
     * Static and given the activity, so the Retry and Cancel listeners can call back into that
     * screen.
     */
    public static void onStoragePermissionDenied(WallpaperDetailActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission needed")
                .setMessage("Storage permission is needed to save wallpapers.")
                .setPositiveButton("Retry", new RetryStorageDialogListener(activity))
                .setNegativeButton("Cancel", new DismissDialogListener(activity))
                .show();
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE, and the result goes to StoragePermissionListener, which
     * holds the activity.
     */
    public static void retryStoragePermission(WallpaperDetailActivity activity) {
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new StoragePermissionListener(activity))
                .check();
    }
}
