/*
 * Main screen: onCreate installs the toolbar, a banner ad, the home fragment, the rating prompt
 * setup and a sliding side menu whose four entries are built from resource arrays. Taps on menu
 * entries come back through onOptionSelected, which closes the menu and then acts by position:
 * rate in the store, open a web page, share the store link, or quit. The back key needs two
 * presses within two seconds to exit, tracked by backPressedOnce and a delayed reset. The rating
 * dialog check runs on create, on resume and on post-resume.
 */
package com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.R;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;

import app.home.wallpaper.HomeFragment;
import app.rating.RateHelper;
import app.ui.options.DrawerAdapter;
import app.ui.options.DrawerEntry;
import app.ui.options.DrawerItem;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import java.util.Arrays;

public class MainActivity extends AppCompatActivity implements DrawerAdapter.DrawerItemListener {

    /**
     * Set in onCreate by the builder; onOptionSelected closes it before acting on a tap.
     */
    public SlidingRootNav menuController;
    /**
     * Parallel to titles: index i of both arrays forms menu entry i, and a slot stays null when
     * its resource id is 0.
     */
    public Drawable[] icons;
    public String[] titles;
    public com.facebook.ads.AdView adView;
    /**
     * True for two seconds after a first back press; a second press inside that window exits.
     */
    public boolean backPressedOnce = false;



    /**
     * Positions follow the order of entries passed to DrawerAdapter in onCreate: 0 rate, 1 web
     * page, 2 share, 3 quit; any other position only closes the menu.
     */
    @Override
    public void onOptionSelected(int position) {
        this.menuController.closeMenu();
        if(position == 0){

            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object;
                Uri myUri = Uri.parse("market://details?id=" + appPackageName);
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, myUri);
                // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task in recents.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                // Reached when no app handles the market scheme; the same details page is then
                // opened over http so a browser can show it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

        }
        if(position == 1){

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer-blog.example/"));
            startActivity(intent);

        }
        if(position==2){ //share
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text is the app name, a dash and the store page URL for this package.
            String shareText = getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
            startActivity(shareIntent);

        }
        if(position==3){
            // finish closes this activity first, then System.exit ends the whole process.
            finish();
            System.exit(0);
        }
    }

    /**
     * Reads icons and titles, so it may only run after onCreate has filled both arrays, and
     * position must be below both lengths or the array access throws.
     */
    public final DrawerEntry createDrawerItem(int position) {
        DrawerItem entry = new DrawerItem(icons[position], titles[position]);

        // Unselected entries use the secondary and primary text colors, while a selected entry
        // uses the accent color for both icon and text.
        entry.iconColor = ContextCompat.getColor(MainActivity.this, R.color.textColorSecondary);
        entry.textColor = ContextCompat.getColor(MainActivity.this, R.color.textColorPrimary);
        entry.selectedIconColor = ContextCompat.getColor(MainActivity.this, R.color.colorAccent);
        entry.selectedTextColor = ContextCompat.getColor(MainActivity.this, R.color.colorAccent);

        return entry;
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            ExitHandler.exit();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_LONG).show();

        // After 2000 ms the flag is reset, so a later single press only shows the toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;

            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        final Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);

        // Install the toolbar as the support action bar
        setSupportActionBar(toolbar);

        // The banner unit id comes from the banner_ad string, and loadAd runs only after the view
        // has been added to its container.
        adView = new com.facebook.ads.AdView(this, getResources().getString(R.string.banner_ad),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        HomeFragment newFragment = new HomeFragment();

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // replace swaps out whatever fragment is in the container; this uses the platform fragment
        // manager, not the support one.
        fragmentTransaction.replace(R.id.container, newFragment);
        fragmentTransaction.commit();

        // The launch is recorded before the first dialog check, and this check runs before the
        // custom config below is assigned.
        RateHelper.onLaunch(this);
        RateHelper.showRateDialogIfNeeded(this);
        // The config object is created, then assigned again to RateHelper.config once its string
        // resources and store link are filled in.
        RateHelper.Config config = new RateHelper.Config(10, 5);
        RateHelper.config = config;


        config.titleId = R.string.my_own_title;
        config.messageId = R.string.my_own_message;
        config.okButtonId = R.string.my_own_rate;
        config.neverButtonId = R.string.my_own_thanks;
        config.laterButtonId = R.string.my_own_cancel;
        config.marketUrl = "https://play.google.com/store/apps/details?id=com.quasavia.hdwalls.wallpapers.hd.backgrounds";
        RateHelper.config = config;
        // An empty listener is installed, so no callbacks from RateHelper run custom code.
        RateHelper.listener = new RateHelper.Listener() {};

        SnackbarOnDeniedPermissionListener listener = SnackbarOnDeniedPermissionListener.Builder
                .with(findViewById(android.R.id.content), "Call Phone access is needed to call your dog")
                .withOpenSettingsButton("Settings")
                .withCallback(new Snackbar.Callback() {
                    @Override public void onShown(Snackbar snackbar) {
                        // Event handler for when the given Snackbar is visible
                    }

                    @Override public void onDismissed(Snackbar snackbar, int event) {
                        // Event handler for when the given Snackbar has been dismissed
                    }
                })
                .build();


        // Build the sliding root menu around the content view
        this.menuController = new SlidingRootNavBuilder(this)
                .withToolbarMenuToggle(toolbar)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();


        // Icon ids are read from a typed array; getResourceId returns 0 for a missing or
        // non-resource entry, which leaves that slot null.
        TypedArray transferArray = this.getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] result = new Drawable[transferArray.length()];

        for(int i = 0; i < transferArray.length(); ++i) {
            int id = transferArray.getResourceId(i, 0);
            if(id != 0) {
                result[i] = ContextCompat.getDrawable(this, id);
            }
        }

        // recycle must come after the last read, since the typed array is returned to a shared
        // pool.
        transferArray.recycle();
        this.icons = result;
        this.titles = this.getResources().getStringArray(R.array.ld_activityScreenTitles);

        // Exactly four entries are built, so both resource arrays need at least four items, and
        // their order fixes the positions onOptionSelected tests.
        DrawerAdapter adapter = new DrawerAdapter(Arrays.asList(this.createDrawerItem(0), this.createDrawerItem(1), this.createDrawerItem(2),this.createDrawerItem(3)));
        // This activity receives the menu taps through DrawerItemListener.onOptionSelected.
        adapter.listener = this;
        RecyclerView list = (RecyclerView)this.findViewById(R.id.list);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Releases the banner ad before the superclass runs its own teardown.
        adView.destroy();
        super.onDestroy();
        finish();
    }

    /**
     * RateHelper.showRateDialogIfNeeded runs here and in onResume, so it is called twice on each resume, plus once in onCreate.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        RateHelper.showRateDialogIfNeeded(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        RateHelper.showRateDialogIfNeeded(this);
    }


}
