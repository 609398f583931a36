/*
 * Connects FeedbackSubmittedActivity's five annotated view fields to their layout views by id, and
 * nulls them when unbound.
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

public class FeedbackSubmittedActivity_ViewBinding implements Unbinder {
  private FeedbackSubmittedActivity target;

  @UiThread
  public FeedbackSubmittedActivity_ViewBinding(FeedbackSubmittedActivity target) {
    // Takes the window's decor view as the lookup root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackSubmittedActivity_ViewBinding(FeedbackSubmittedActivity target, View source) {
    this.target = target;

    // The required typed lookup throws when the id is missing from source or the view is not of
    // the given class, so no field is silently left null.
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackSubmittedActivity target = this.target;
    // The first unbind drops target, so calling unbind again throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScrollView = null;
    target.toolbar = null;
    target.swipeContainer = null;
    target.recycleView = null;
    target.tvNoRecord = null;
  }
}
