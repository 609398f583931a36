/*
 * Lets code written against DrawerLayout open, close and query a SlidingRootNavLayout instead.
 * Each override ignores its gravity argument and forwards to the adaptee, so setAdaptee must be
 * called before any of them is used.
 */
package com.calralix.navslidedrawer.util;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;

import com.calralix.navslidedrawer.SlidingRootNavLayout;

public class ActionBarToggleAdapter extends DrawerLayout {
    /**
     * Null until setAdaptee runs; every override dereferences it.
     */
    private SlidingRootNavLayout adaptee;

    public ActionBarToggleAdapter(Context context) {
        super(context);
    }

    @Override
    public void openDrawer(int gravity) {
        adaptee.openMenu();
    }

    @Override
    public void closeDrawer(int gravity) {
        adaptee.closeMenu();
    }

    @Override
    public boolean isDrawerVisible(int gravity) {
        return !adaptee.isMenuClosed();
    }

    @Override
    public int getDrawerLockMode(int edgeGravity) {
        // Locked and closed reports LOCKED_CLOSED, locked and open reports LOCKED_OPEN, and any
        // unlocked state reports UNLOCKED.
        if (adaptee.isMenuLocked() && adaptee.isMenuClosed())
            return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        else if (adaptee.isMenuLocked() && !adaptee.isMenuClosed())
            return DrawerLayout.LOCK_MODE_LOCKED_OPEN;
        else
            return DrawerLayout.LOCK_MODE_UNLOCKED;
    }

    public void setAdaptee(SlidingRootNavLayout adaptee) {
        this.adaptee = adaptee;
    }
}
