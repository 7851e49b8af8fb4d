package app.wallpaper.adapter;

import android.widget.ImageView;

import java.util.List;

/**
 * Pager adapter whose page count is the number of image views it holds.
 */
public class ImagePagerAdapter extends c.w.a.a {

    public List<ImageView> images;

    public ImagePagerAdapter(List<ImageView> imageList) {
        this.images = imageList;
    }

    @Override
    public int a() {
        return images.size();
    }
}
