/*
 * Wraps a list of ImageView pages as a data source whose count is the list's size; the passed list
 * is stored as is.
 */
package app.wallpaper.adapter;

import android.widget.ImageView;

import app.dataset.observer.AbstractDataSource;

import java.util.List;

public class ImagePagerAdapter extends AbstractDataSource {

    public List<ImageView> images;

    public ImagePagerAdapter(List<ImageView> imageList) {
        this.images = imageList;
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
