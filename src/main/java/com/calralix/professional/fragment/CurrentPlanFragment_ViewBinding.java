/*
 * Connects CurrentPlanFragment to its inflated layout. The constructor finds each required view by
 * id, checks its type, stores it in the fragment's field and wires the purchase view's clicks to
 * onViewClicked. unbind reverses this by clearing every field and the click listener, and it may
 * run only once. The Utils used here is ButterKnife's internal helper, not the app's own utility
 * class.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class CurrentPlanFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and null means the bindings are cleared.
   */
  private CurrentPlanFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the view and detach its
   * listener.
   */
  private View tvPurchaseView;

  @UiThread
  public CurrentPlanFragment_ViewBinding(final CurrentPlanFragment target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of another type, makes the lookup throw an
    // IllegalStateException whose message names the field.
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
    target.tvPlanValidity = Utils.findRequiredViewAsType(source, R.id.tvPlanValidity, "field 'tvPlanValidity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPurchase, "field 'tvPurchase' and method 'onViewClicked'");
    target.tvPurchase = Utils.castView(view, R.id.tvPurchase, "field 'tvPurchase'", TextView.class);
    tvPurchaseView = view;
    // DebouncingOnClickListener ignores taps that come before the previous one has been handled,
    // so a quick double tap moves the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tvTransactionNumber, "field 'tvTransactionNumber'", TextView.class);
    target.tvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tvAmountPaid, "field 'tvAmountPaid'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvSubTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tvSubTotalDiscount, "field 'tvSubTotalDiscount'", TextView.class);
    target.tvLeadCreditWithPlan = Utils.findRequiredViewAsType(source, R.id.tvLeadCreditWithPlan, "field 'tvLeadCreditWithPlan'", TextView.class);
    target.layoutFeature = Utils.findRequiredViewAsType(source, R.id.layoutFeature, "field 'layoutFeature'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.sbPlanValidity = Utils.findRequiredViewAsType(source, R.id.sbPlanValidity, "field 'sbPlanValidity'", ProgressBar.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentPlanFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanName = null;
    target.tvPlanValidity = null;
    target.tvPurchase = null;
    target.tvOrderNumber = null;
    target.tvTransactionNumber = null;
    target.tvAmountPaid = null;
    target.tvSubTotal = null;
    target.tvDiscount = null;
    target.tvSubTotalDiscount = null;
    target.tvLeadCreditWithPlan = null;
    target.layoutFeature = null;
    target.recycleView = null;
    target.sbPlanValidity = null;
    target.tvNoRecord = null;

    // Removing the listener drops the view's reference to the fragment through the click callback.
    tvPurchaseView.setOnClickListener(null);
    tvPurchaseView = null;
  }
}
