/*
 * Connects PagesFragment's @BindView fields and its click handler to views in an inflated layout,
 * and undoes that in unbind. The constructor looks up each id in source and writes the result
 * straight into the fragment's fields. unbind nulls those fields, detaches the click listener, and
 * may run only once.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class PagesFragment_ViewBinding implements Unbinder {
  private PagesFragment target;

  /**
   * Keeps the tvUpdatePlan view so that unbind can still remove its click listener after the
   * fragment's field is cleared.
   */
  private View view2131362902;

  @UiThread
  public PagesFragment_ViewBinding(final PagesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
    // tvUpdatePlan is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tvUpdatePlan, "field 'tvUpdatePlan' and method 'onViewClicked'");
    target.tvUpdatePlan = Utils.castView(view, R.id.tvUpdatePlan, "field 'tvUpdatePlan'", TextView.class);
    view2131362902 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutPlan = Utils.findRequiredViewAsType(source, R.id.layoutPlan, "field 'layoutPlan'", CardView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagesFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvNoRecord = null;
    target.tvUpdatePlan = null;
    target.layoutPlan = null;
    target.swipeContainer = null;

    view2131362902.setOnClickListener(null);
    view2131362902 = null;
  }
}
