// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), not the real library. A
// FrameLayout whose first child is the layer revealed at the right edge and whose last child is
// the main layer; a left swipe (or open()) slides the main layer aside, a right swipe closes it.
// No custom XML attributes.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    interface OnStateChange {
        void onStateChange(SwipeRevealLayout layout, boolean opened);
    }

    private final int touchSlop;
    private float downX, downY, downTranslation;
    private boolean opened, dragging;
    OnStateChange stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View reveal = getChildAt(0);
        int w = reveal.getMeasuredWidth();
        // The reveal layer is always pinned to the right edge and the main layer always slides
        // left, whatever the XML says, while the library's dragEdge attribute can place the reveal
        // layer left, right, top or bottom.
        reveal.layout(right - left - getPaddingRight() - w, reveal.getTop(), right - left - getPaddingRight(), reveal.getBottom());
        mainView().setTranslationX(opened ? -w : 0);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animate) {
        setOpened(true, animate);
    }

    public void close(boolean animate) {
        setOpened(false, animate);
    }

    private void setOpened(boolean open, boolean animate) {
        boolean changed = opened != open;
        opened = open;
        View main = mainView();
        if (main != null) {
            float to = open ? -revealWidth() : 0;
            main.animate().cancel();
            if (animate) main.animate().translationX(to).setDuration(200).start();
            else main.setTranslationX(to);
        }
        if (changed && stateListener != null) stateListener.onStateChange(this, open);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downTranslation = mainView() == null ? 0 : mainView().getTranslationX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(ev.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                main.setTranslationX(Math.max(-revealWidth(), Math.min(0, downTranslation + ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Release settles by position alone, opening only past half the reveal width,
                // while the library also opens or closes on a fast fling.
                setOpened(main.getTranslationX() < -revealWidth() / 2f, true);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
