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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.k.n;
import c.b.k.v;
import c.b.k.y;

import com.google.android.material.snackbar.Snackbar;
import com.quasavia.hdwalls.wallpapers.hd.backgrounds.R;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;

import app.home.wallpaper.HomeFragment;
import app.wallpaper.hd.gallery.core.ui.drawer.DrawerAdapter;
import app.wallpaper.hd.gallery.core.ui.drawer.DrawerEntry;
import app.wallpaper.hd.gallery.core.ui.drawer.DrawerItem;
import d.g.a.g;
import d.i.a.d_2;
import d.i.a.e_2;
import d.i.a.f_2;

import java.util.Arrays;

public class MainActivity extends c.b.k.k implements DrawerAdapter.DrawerItemListener {

    public d_2 menuController;
    public Drawable[] icons;
    public String[] titles;
    public com.facebook.ads.AdView adView;
    public boolean backPressedOnce = false;



    @Override
    public void onItemSelected(int position) {
        // The menu controller is called first so the menu reacts before any activity is started.
        this.menuController.a();
        // The positions match the order of the four drawer items built in onCreate.
        if(position == 0){

            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object;
                Uri myUri = Uri.parse("market://details?id=" + appPackageName);
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, myUri);
                // NEW_DOCUMENT with MULTIPLE_TASK opens the store in its own task, and NO_HISTORY
                // keeps it off the back stack.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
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
            String sAux = getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
            startActivity(shareIntent);

        }
        // finish alone would leave the process alive; System.exit ends it right away.
        if(position==3){
            finish();
            System.exit(0);
        }
    }

    public final DrawerEntry createDrawerItem(int position) {
        DrawerItem entry = new DrawerItem(icons[position], titles[position]);

        entry.defaultIconColor = c.h.e.a.a(MainActivity.this, R.color.textColorSecondary);
        entry.defaultTextColor = c.h.e.a.a(MainActivity.this, R.color.textColorPrimary);
        entry.selectedIconColor = c.h.e.a.a(MainActivity.this, R.color.colorAccent);
        entry.selectedTextColor = c.h.e.a.a(MainActivity.this, R.color.colorAccent);

        return entry;
    }

    @Override
    public void onBackPressed() {
        // A second press before the delayed task runs exits at once through ExitHandler.
        if (backPressedOnce) {
            ExitHandler.exit();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_LONG).show();

        // After 2000 ms the activity finishes and the process exits even without a second press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
                finish();
                System.exit(0);

            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        final Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);

        // Install the toolbar as the support action bar
        n delegate = (n) h();
        // The toolbar is installed only when the delegate's host is an Activity; otherwise the
        // window callback is left unchanged.
        if (delegate.d_4 instanceof Activity) {
            delegate.j();
            c.b.k.a actionBar = delegate.i_2;
            // A window-decor action bar and a toolbar cannot coexist, so this fails fast rather
            // than showing two bars.
            if (actionBar instanceof y) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.j_2 = null;
            if (actionBar != null) {
                actionBar.f();
            }
            Window window;
            Window.Callback callback;
            // With a toolbar, the window callback comes from the toolbar action bar so menu events
            // reach it; without one, the delegate's own callback is restored.
            if (toolbar != null) {
                Object host = delegate.d_4;
                v toolbarActionBar = new v(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.k, delegate.g_3);
                delegate.i_2 = toolbarActionBar;
                window = delegate.f;
                callback = toolbarActionBar.c_4;
            } else {
                delegate.i_2 = null;
                window = delegate.f;
                callback = delegate.g_3;
            }
            window.setCallback(callback);
            // Runs after the callback swap so the new action bar is the one that gets refreshed.
            delegate.b();
        }

        adView = new com.facebook.ads.AdView(this, getResources().getString(R.string.banner_ad),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        HomeFragment newFragment = new HomeFragment();

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, newFragment);
        fragmentTransaction.commit();

        g.c(this);
        g.d(this);
        // The config object is created, then assigned again to g.e once its string resources and
        // store link are filled in.
        g.b_2 config = new g.b_2(10, 5);
        g.e = config;


        config.d = R.string.my_own_title;
        config.e = R.string.my_own_message;
        config.f = R.string.my_own_rate;
        config.g = R.string.my_own_thanks;
        config.h = R.string.my_own_cancel;
        config.a = "https://play.google.com/store/apps/details?id=com.quasavia.hdwalls.wallpapers.hd.backgrounds";
        g.e = config;
        // An empty listener is installed, so no callbacks from g run custom code.
        g.f = new g.a() {};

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
        e_2 menuBuilder = new e_2(this);
        menuBuilder.i = toolbar;
        menuBuilder.k = false;
        menuBuilder.l = false;
        menuBuilder.m = savedInstanceState;
        menuBuilder.d_4 = R.layout.menu_left_drawer;
        if (menuBuilder.b == null) {
            menuBuilder.b = (ViewGroup) menuBuilder.a.findViewById(android.R.id.content);
        }
        // The sliding menu wraps exactly one existing content child; any other count throws, so
        // setContentView must have run once before this point.
        if (menuBuilder.b.getChildCount() != 1) {
            throw new IllegalStateException(menuBuilder.a.getString(d.i.a.b_2.srn_ex_bad_content_view));
        }
        ViewGroup contentView = menuBuilder.b;
        View oldRoot = contentView.getChildAt(0);
        // The old root is detached first so it can be re-parented under the new root layout below.
        contentView.removeAllViews();
        f_2 rootLayout = new f_2(menuBuilder.a);
        rootLayout.setId(d.i.a.a.srn_root_layout);
        // With no custom transformations, the default scales content to 0.65 and applies a second
        // transformation built from menuBuilder.a(8).
        rootLayout.setRootTransformation(menuBuilder.e.isEmpty()
                ? new d.i.a.h.a(Arrays.asList(new d.i.a.h.c_2[]{new d.i.a.h.d_2(0.65F), new d.i.a.h.b_2(menuBuilder.a(8))}))
                : new d.i.a.h.a(menuBuilder.e));
        rootLayout.setMaxDragDistance(menuBuilder.h);
        rootLayout.setGravity(menuBuilder.j);
        rootLayout.setRootView(oldRoot);
        rootLayout.setContentClickableWhenMenuOpened(menuBuilder.l);
        for (d.i.a.g.a dragListener : menuBuilder.f) {
            rootLayout.m.add(dragListener);
        }
        for (d.i.a.g.b_2 stateListener : menuBuilder.g) {
            rootLayout.n.add(stateListener);
        }
        // A menu view is inflated from the layout resource only when none was supplied; a zero
        // resource id with no view throws.
        if (menuBuilder.c == null) {
            if (menuBuilder.d_4 == 0) {
                throw new IllegalStateException(menuBuilder.a.getString(d.i.a.b_2.srn_ex_no_menu_view));
            }
            menuBuilder.c = LayoutInflater.from(menuBuilder.a).inflate(menuBuilder.d_4, rootLayout, false);
        }
        View menuView = menuBuilder.c;
        if (menuBuilder.i != null) {
            d.i.a.i.a adaptee = new d.i.a.i.a(menuBuilder.a);
            adaptee.setAdaptee(rootLayout);
            c.b.k.c_2 toggle = new c.b.k.c_2(menuBuilder.a, adaptee, menuBuilder.i, d.i.a.b_2.srn_drawer_open, d.i.a.b_2.srn_drawer_close);
            c.k.a.b_2 drawerLayout = toggle.b;
            // 8388611 is Gravity.START; the toggle starts at 1.0 if the start drawer is open, else
            // 0.0.
            View drawerView = drawerLayout.b(8388611);
            toggle.a((drawerView != null ? drawerLayout.d(drawerView) : false) ? 1.0F : 0.0F);
            if (toggle.e) {
                c.b.m.a.d_2 arrowDrawable = toggle.c_4;
                c.k.a.b_2 toggleDrawerLayout = toggle.b;
                View toggleDrawerView = toggleDrawerLayout.b(8388611);
                int descriptionRes = (toggleDrawerView != null ? toggleDrawerLayout.d(toggleDrawerView) : false) ? toggle.g : toggle.f;
                // The warning is logged at most once per toggle because the flag is set after the
                // first time.
                if (!toggle.i && !toggle.a.b()) {
                    Log.w("ActionBarDrawerToggle",
                            "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                    toggle.i = true;
                }
                toggle.a.a(arrowDrawable, descriptionRes);
            }
            // One listener is registered for both drag and state events so the toggle icon follows
            // the menu.
            d.i.a.i.b_2 toggleListener = new d.i.a.i.b_2(toggle, menuView);
            rootLayout.m.add(toggleListener);
            rootLayout.n.add(toggleListener);
        }
        d.i.a.i.c_2 menuHostView = new d.i.a.i.c_2(menuBuilder.a);
        menuHostView.setMenuHost(rootLayout);
        // Child order sets z-order: menu at the bottom, the host view in the middle, the original
        // content on top.
        rootLayout.addView(menuView);
        rootLayout.addView(menuHostView);
        rootLayout.addView(oldRoot);
        contentView.addView(rootLayout);
        // Opening on start is skipped when restoring state and when k is false; k is set to false
        // above, so it never opens here.
        if (menuBuilder.m == null && menuBuilder.k) {
            rootLayout.a(false, 1.0F);
        }
        rootLayout.setMenuLocked(false);
        this.menuController = rootLayout;


        TypedArray transferArray = this.getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] result = new Drawable[transferArray.length()];

        // Resource ids of 0 leave a null slot, so createDrawerItem can receive a null icon for
        // that position.
        for(int i = 0; i < transferArray.length(); ++i) {
            int id = transferArray.getResourceId(i, 0);
            if(id != 0) {
                result[i] = c.h.e.a.c(this, id);
            }
        }

        transferArray.recycle();
        this.icons = result;
        this.titles = this.getResources().getStringArray(R.array.ld_activityScreenTitles);

        // Four items are built, so both resource arrays must hold at least four entries or
        // indexing throws.
        DrawerAdapter adapter = new DrawerAdapter(Arrays.asList(this.createDrawerItem(0), this.createDrawerItem(1), this.createDrawerItem(2),this.createDrawerItem(3)));
        adapter.listener = this;
        RecyclerView list = (RecyclerView)this.findViewById(R.id.list);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(1, false));
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * g.d runs here and in onResume, so it is called twice on each resume, plus once in onCreate.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        g.d(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        g.d(this);
    }


}
