/*
 * Screen listing saved favorite images: onCreate reads every file in an app-private directory,
 * wraps each file URI in an ImageItem and shows the entries through FavoritesAdapter in a
 * two-column vertical grid.
 */
package com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities;

import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.R;

import app.data.uri.ImageItem;
import app.wallpaper.adapter.FavoritesAdapter;

import java.io.File;
import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {

    /**
     * Holds one entry per file found in the favorites directory, and stays empty when that
     * directory has no files.
     */
    public ArrayList<ImageItem> items;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.fav_recyclerView);
        ImageView imageView = (ImageView) findViewById(R.id.mImage);
        items = new ArrayList<>();
        ContextWrapper cw = new ContextWrapper(this);
        // getDir creates the private directory if it does not exist yet, so on a first launch the
        // grid is simply empty.
        File directory = cw.getDir("myDD",MODE_PRIVATE);

        if(directory.exists()) {

            File[] files = directory.listFiles();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                ImageItem imageItem = new ImageItem();
                // Each entry keeps only the file URI, and files are added in whatever order
                // listFiles returns them, which is not sorted.
                Uri uri = Uri.fromFile(file);
                imageItem.uri = uri;
                items.add(imageItem);
            }
        }
        FavoritesAdapter itemAdapter = new FavoritesAdapter(this, items);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
    }



}
