/*
 * Stand-in for the sliding-root-nav library class of this name (not served here): called members
 * only. It wraps the activity's content view with the menu layout; the toolbar's navigation
 * button opens and closes the menu, which shows over the content while open.
 */
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

public class SlidingRootNavBuilder {
    private final Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private boolean contentClickableWhenMenuOpened = true;
    private int menuLayoutRes;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /** The stand-in keeps no state across recreation, so the saved state is not read. */
    public SlidingRootNavBuilder withSavedState(Bundle savedState) {
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        if (contentView.getChildCount() != 1) {
            throw new IllegalStateException("The content view must hold exactly one child");
        }
        View oldRoot = contentView.getChildAt(0);
        contentView.removeAllViews();
        final RootLayout root = new RootLayout(activity, contentClickableWhenMenuOpened);
        root.menuView = LayoutInflater.from(activity).inflate(menuLayoutRes, root, false);
        root.addView(oldRoot);
        root.addView(root.menuView);
        contentView.addView(root);
        if (menuOpened) {
            root.openMenu();
        } else {
            root.closeMenu();
        }
        if (toolbar != null) {
            toolbar.setNavigationIcon(new DrawerArrowDrawable(activity));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (root.isMenuOpened()) {
                        root.closeMenu();
                    } else {
                        root.openMenu();
                    }
                }
            });
        }
        return root;
    }

    /**
     * Unlike the library, which slides the content aside to reveal the menu behind it and lets the
     * user drag it, this layout only toggles the menu view's visibility over the content, with no
     * drag or animation.
     */
    static final class RootLayout extends FrameLayout implements SlidingRootNav {
        private final boolean contentClickableWhenMenuOpened;
        View menuView;

        RootLayout(Activity activity, boolean contentClickableWhenMenuOpened) {
            super(activity);
            this.contentClickableWhenMenuOpened = contentClickableWhenMenuOpened;
        }

        void openMenu() {
            menuView.setVisibility(VISIBLE);
        }

        @Override
        public void closeMenu() {
            menuView.setVisibility(GONE);
        }

        boolean isMenuOpened() {
            return menuView.getVisibility() == VISIBLE;
        }

        /** While the menu is open and the content is not clickable, a touch beside the menu closes it. */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (isMenuOpened() && !contentClickableWhenMenuOpened && event.getX() > menuView.getRight()) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    closeMenu();
                }
                return true;
            }
            return super.onInterceptTouchEvent(event);
        }
    }
}
