/*
 * Stand-in for the sliding-root-nav library class of this name (not served here): called members
 * only. It wraps the activity's content view with the menu layout; the toolbar's navigation
 * button opens and closes the menu, which shows over the content while open.
 */
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    void closeMenu();
}
