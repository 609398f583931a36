/*
 * Connects IgnoreLeadsFragment's eight view fields to its inflated layout and sends taps on
 * tvRenew to the fragment's onViewClicked. The constructor looks up each view by id through Butter
 * Knife's Utils, which throws when a required id is absent or the view has another class, so the
 * layout must contain all eight ids. unbind reverses this once: it clears the fragment's fields
 * and then tvRenew's listener.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

/**
 * Binds the views of IgnoreLeadsFragment to its fields and routes clicks to onViewClicked.
 */
public class IgnoreLeadsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  private IgnoreLeadsFragment target;

  /**
   * A second handle on the renew view, needed because unbind nulls target.tvRenew before it
   * removes the listener.
   */
  private View viewTvRenew;

  @UiThread
  public IgnoreLeadsFragment_ViewBinding(final IgnoreLeadsFragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", NestedScrollView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRenew, "field 'tvRenew' and method 'onViewClicked'");
    target.tvRenew = Utils.castView(view, R.id.tvRenew, "field 'tvRenew'", TextView.class);
    viewTvRenew = view;
    // The debouncing listener suppresses a tap that arrives while a previous one is still being
    // dispatched; it captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlanValidity = Utils.findRequiredViewAsType(source, R.id.tvPlanValidity, "field 'tvPlanValidity'", TextView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tvPlan, "field 'tvPlan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IgnoreLeadsFragment target = this.target;
    // A second unbind stops here with an exception instead of touching a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeContainer = null;
    target.mainScrollView = null;
    target.tvValidity = null;
    target.tvRenew = null;
    target.tvPlanValidity = null;
    target.tvPlanName = null;
    target.tvPlan = null;

    // Detaching the listener drops the view's path back to the fragment held by the click
    // callback.
    viewTvRenew.setOnClickListener(null);
    viewTvRenew = null;
  }
}
