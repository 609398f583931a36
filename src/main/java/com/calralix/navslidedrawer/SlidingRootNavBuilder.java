/*
 * Collects settings through chained with-calls, then inject() takes the first child out of the
 * activity's android.R.id.content frame. It wraps that child and the inflated menu layout in a
 * SlidingRootNavLayout and puts the layout back in the same place. When a toolbar was given, an
 * ActionBarDrawerToggle is driven by the layout through ActionBarToggleAdapter, so the toolbar
 * icon follows the slide. The open state comes from the saved bundle when one was passed, and a
 * lifecycle callback writes it back each time the same activity saves state.
 */
package com.calralix.navslidedrawer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calralix.navslidedrawer.util.ActionBarToggleAdapter;

/**
 * Moves the activity's content view into a SlidingRootNavLayout, with the menu layout inflated
 * behind it. Call inject() after setContentView.
 */
public class SlidingRootNavBuilder {
    /**
     * Bundle key shared by keepStateOnSave, which writes it, and inject(), which reads it from the
     * bundle passed to withSavedState.
     */
    private static final String EXTRA_IS_OPENED = "slidingRootNav.isOpened";

    private final Activity activity;
    /**
     * Must be set before inject(), which inflates this resource as the menu.
     */
    private int menuLayoutRes;
    private Toolbar toolbar;
    private boolean menuOpened;
    /**
     * Defaults to true; false makes the layout take every touch on the content while the menu is
     * open and close the menu on release.
     */
    private boolean contentClickableWhenMenuOpened = true;
    private Bundle savedState;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutResId) {
        menuLayoutRes = layoutResId;
        return this;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /** The open state saved with this bundle wins over withMenuOpened. */
    public SlidingRootNavBuilder withSavedState(Bundle state) {
        savedState = state;
        return this;
    }

    /**
     * Only child 0 of the content frame is moved, so setContentView must have run first;
     * removeAllViews detaches it, because a view that still has a parent can't be added to the new
     * layout.
     */
    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeAllViews();

        final SlidingRootNavLayout layout = new SlidingRootNavLayout(activity);
        // Inflated against the layout with attachToRoot false, so its layout params fit a
        // FrameLayout child; setMenuView then adds it at index 0, behind the content.
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.setMenuView(menu);
        layout.setContentView(content);
        layout.setContentClickableWhenMenuOpened(contentClickableWhenMenuOpened);
        contentParent.addView(layout);

        if (toolbar != null) {
            ActionBarToggleAdapter toggleAdapter = new ActionBarToggleAdapter(activity);
            toggleAdapter.setAdaptee(layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, toggleAdapter, toolbar, 0, 0);
            // syncState sets the toolbar icon from the adapter's state before the layout starts
            // reporting slides through setDrawerToggle.
            toggle.syncState();
            layout.setDrawerToggle(toggle);
        }

        // Example: withMenuOpened(true) with a bundle saved while the menu was closed gives false;
        // a bundle without the key falls back to menuOpened.
        boolean opened = savedState != null ? savedState.getBoolean(EXTRA_IS_OPENED, menuOpened) : menuOpened;
        // Applied without animation so the restored state shows in the first frame.
        layout.setMenuOpened(opened, false);
        keepStateOnSave(layout);
        return layout;
    }

    /** Writes the open state into the activity's saved bundle, where withSavedState reads it. */
    private void keepStateOnSave(final SlidingRootNavLayout layout) {
        // Registered on the Application, which receives the callbacks of every activity, so each
        // callback first checks identity against this activity.
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                if (a == activity) outState.putBoolean(EXTRA_IS_OPENED, layout.isMenuOpened());
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Unregistering on destroy keeps the callback, which holds this activity and its
                // layout, from outliving them; a recreated activity registers its own callback
                // through its own inject().
                if (a == activity) app.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }
        });
    }
}
