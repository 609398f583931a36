/*
 * Connects the four text views of an OrderHistoryDetailsAdapter.ViewHolder to its fields and
 * releases them again. The constructor finds each view by id under source and casts it, failing if
 * one is absent. unbind nulls target first, so a second call throws, then clears each field so the
 * holder stops pointing at the row's views.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class OrderHistoryDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderHistoryDetailsAdapter.ViewHolder target;

  @UiThread
  public OrderHistoryDetailsAdapter$ViewHolder_ViewBinding(OrderHistoryDetailsAdapter.ViewHolder target,
      View source) {
    // Stored only so unbind knows which holder to clear.
    this.target = target;

    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
    target.tvFeatures = Utils.findRequiredViewAsType(source, R.id.tvFeatures, "field 'tvFeatures'", TextView.class);
    target.tvFeatureValue = Utils.findRequiredViewAsType(source, R.id.tvFeatureValue, "field 'tvFeatureValue'", TextView.class);
    target.tvRemainingFeatureValue = Utils.findRequiredViewAsType(source, R.id.tvRemainingFeatureValue, "field 'tvRemainingFeatureValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanName = null;
    target.tvFeatures = null;
    target.tvFeatureValue = null;
    target.tvRemainingFeatureValue = null;
  }
}
