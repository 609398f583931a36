/*
 * Connects FeedbackSaveDraftActivity's five annotated view fields to their layout views by id and
 * clears them again on unbind.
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

public class FeedbackSaveDraftActivity_ViewBinding implements Unbinder {
  private FeedbackSaveDraftActivity target;

  @UiThread
  public FeedbackSaveDraftActivity_ViewBinding(FeedbackSaveDraftActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackSaveDraftActivity_ViewBinding(FeedbackSaveDraftActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: if the id is absent in source or the view has another
    // type, ButterKnife throws instead of leaving the field null.
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackSaveDraftActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than clearing the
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
