/*
 * Stacks the menu at child index 0 with the content above it, and draws the open state as one
 * fraction from 0 (closed) to 1 (open). setMenuOpened sets the boolean state at once, then either
 * applies the target fraction directly or animates to it from the current fraction, so a reversal
 * mid-slide starts from where the content is. applyFraction turns the fraction into the content's
 * translation and scale, hides the menu when fully closed and reports the slide to the optional
 * ActionBarDrawerToggle. setMenuView and setContentView must both run before any state change,
 * because applyFraction uses both views.
 */
package com.calralix.navslidedrawer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.calralix.navslidedrawer.util.SideNavUtils;

/**
 * Root of an injected sliding menu: the menu view lies behind the content view, and opening
 * the menu slides the content to the right and shrinks it. State changes at once; only the
 * movement is animated.
 */
public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    private static final float CONTENT_SCALE = 0.65f;
    /**
     * Turned into pixels in applyFraction with the display density; at density 2 the full slide is
     * 360 px.
     */
    private static final int DRAG_DISTANCE_DP = 180;
    private static final long ANIMATION_MS = 250;

    private View menuView;
    private View contentView;
    private ActionBarDrawerToggle drawerToggle;
    private boolean contentClickableWhenMenuOpened = true;
    private boolean opened;
    /**
     * Last applied position, kept so a new animation starts from it rather than jumping to 0 or 1.
     */
    private float fraction;
    private ValueAnimator animator;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    void setMenuView(View menu) {
        menuView = menu;
        // Index 0 puts the menu under any view added later, so the content draws over it.
        addView(menu, 0);
    }

    void setContentView(View content) {
        contentView = content;
        addView(content);
    }

    void setDrawerToggle(ActionBarDrawerToggle toggle) {
        drawerToggle = toggle;
    }

    void setContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
    }

    @Override
    public boolean isMenuOpened() {
        return opened;
    }

    @Override
    public boolean isMenuClosed() {
        return !opened;
    }

    /** The menu has no lock here; it can always be opened and closed. */
    @Override
    public boolean isMenuLocked() {
        return false;
    }

    @Override
    public void openMenu() {
        setMenuOpened(true, true);
    }

    @Override
    public void closeMenu() {
        setMenuOpened(false, true);
    }

    void setMenuOpened(boolean open, boolean animated) {
        // The flag changes before the animation runs, so isMenuOpened and the touch handlers
        // already see the new state during the slide.
        opened = open;
        float target = open ? 1f : 0f;
        // Cancelling the running animator stops its updates from overwriting the new target.
        if (animator != null) animator.cancel();
        if (!animated) {
            applyFraction(target);
            return;
        }
        // Example: closing from fraction 0.4 animates 0.4 to 0 over the full 250 ms, not over a
        // shorter time.
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyFraction((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void applyFraction(float f) {
        fraction = f;
        // Example: at density 3 the full distance is 540 px.
        float distance = DRAG_DISTANCE_DP * getResources().getDisplayMetrics().density;
        float scale = SideNavUtils.evaluate(f, 1f, CONTENT_SCALE);
        // The pivot sits at the left edge and the vertical middle, so the shrinking content keeps
        // its left edge at the translated position and stays centred vertically.
        contentView.setPivotX(0);
        contentView.setPivotY(contentView.getHeight() / 2f);
        contentView.setTranslationX(SideNavUtils.evaluate(f, 0, distance));
        contentView.setScaleX(scale);
        contentView.setScaleY(scale);
        // The menu is hidden only at exactly 0, which a direct close or an animation ending at 0
        // reaches.
        menuView.setVisibility(f == 0f ? INVISIBLE : VISIBLE);
        if (drawerToggle != null) {
            drawerToggle.onDrawerSlide(menuView, f);
            // The opened and closed callbacks fire only at the exact ends, so the toggle icon
            // settles in its final state.
            if (f == 1f) drawerToggle.onDrawerOpened(menuView);
            else if (f == 0f) drawerToggle.onDrawerClosed(menuView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Height is 0 before the first layout, so the vertical pivot is set again once the content
        // has a size.
        if (contentView != null) contentView.setPivotY(contentView.getHeight() / 2f);
    }

    /** With the menu open and content not clickable, a touch on the content closes the menu. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getX includes the translation, and the left pivot keeps the left edge in place, so only
        // touches on or right of the shifted content are taken; touches on the menu strip pass
        // through.
        if (opened && !contentClickableWhenMenuOpened && ev.getX() >= contentView.getX()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event of the gesture is consumed, so the content views never receive it; the close
        // waits for ACTION_UP, so one tap closes the menu once.
        if (opened && !contentClickableWhenMenuOpened) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) closeMenu();
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
