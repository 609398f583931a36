/*
 * Fills FeedbackPendingActivity's five view fields by id, searching either the window's decor view
 * or a given root. The lookups throw if an id is missing or the view has a different class. No
 * listeners are installed, so unbind only nulls the fields and clears target. A second unbind
 * throws IllegalStateException.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class FeedbackPendingActivity_ViewBinding implements Unbinder {
  private FeedbackPendingActivity target;

  @UiThread
  public FeedbackPendingActivity_ViewBinding(FeedbackPendingActivity target) {
    // Using the decor view as the root means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackPendingActivity_ViewBinding(FeedbackPendingActivity target, View source) {
    this.target = target;

    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackPendingActivity target = this.target;
    // Clearing target first is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScrollView = null;
    target.toolbar = null;
    target.swipeContainer = null;
    target.recycleView = null;
    target.tvNoRecord = null;
  }
}
