/*
 * Runs MainActivity on a 360x640 dp xhdpi screen as a visual check, not an assertion. After
 * letting it settle, it prints the toolbar title, the drawer rows and each grid cell that is laid
 * out. It then draws the window into target/start.png.
 */
package com.quasavia.hdwalls.wallpapers.hd.backgrounds;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities.MainActivity;

import app.ui.options.DrawerAdapter;
import app.ui.options.DrawerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches MainActivity, prints what its screen shows and saves a screenshot of the
 * window to target/start.png. Run with {@code mvn -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty rounds of a 50 ms real sleep plus 100 ms of main-looper time, about 1 s real and
        // 2 s simulated, so background loading can post back before anything is read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + toolbar.getTitle());
        DrawerAdapter menu = (DrawerAdapter) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < menu.getItemCount(); i++) {
            System.out.println("Drawer item " + i + ": " + ((DrawerItem) menu.options.get(i)).title);
        }
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        System.out.println("Home grid positions: " + grid.getAdapter().getItemCount());
        // Only attached children are listed, the cells on screen, not all 296 positions.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            int position = grid.getChildAdapterPosition(cell);
            // View type 0 is an ad slot; for a wallpaper the index drops one slot per 13 positions
            // and the one at 0, so position 1 gives 0 and position 14 gives 14 - 1 - 1 = 12.
            System.out.println("  position " + position + ": " + (grid.getAdapter().getItemViewType(position) == 0
                    ? "ad slot" + (cell.getVisibility() == View.VISIBLE ? " (ad shown)" : " (hidden)")
                    : "wallpaper " + (position - position / 13 - 1)));
        }
        View window = activity.getWindow().getDecorView();
        // At xhdpi's 2x density, 360x640 dp gives a decor view of 720x1280 px, and the bitmap
        // takes that size.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
