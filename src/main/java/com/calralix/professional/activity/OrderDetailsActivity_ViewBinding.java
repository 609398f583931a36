/*
 * Binds the order details screen's views into fields of an OrderDetailsActivity and later clears
 * them. The one-argument constructor uses the window's decor view as the search root and hands off
 * to the two-argument one. That constructor looks up each view by resource id, checks its type and
 * assigns it to the matching field. unbind then sets every field back to null. The activity's
 * layout must already be set when binding starts, and unbind may run only once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards is how a second unbind call is detected.
   */
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the full
    // layout; setContentView must have run first or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tvTransactionNumber, "field 'tvTransactionNumber'", TextView.class);
    target.tvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tvAmountPaid, "field 'tvAmountPaid'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvSubTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tvSubTotalDiscount, "field 'tvSubTotalDiscount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // Field name and resource id are spelled differently here (recycleView versus recycle_view),
    // so renaming either one means updating this pair together.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.offerslst = Utils.findRequiredViewAsType(source, R.id.offers_lst, "field 'offerslst'", RecyclerView.class);
    target.layoutFeature = Utils.findRequiredViewAsType(source, R.id.layoutFeature, "field 'layoutFeature'", LinearLayout.class);
    target.layoutFeatureMain = Utils.findRequiredViewAsType(source, R.id.layoutFeatureMain, "field 'layoutFeatureMain'", CardView.class);
    target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rgPaymentMethod, "field 'rgPaymentMethod'", RadioGroup.class);
    target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btnPayNow, "field 'btnPayNow'", Button.class);
    target.linRadioLay = Utils.findRequiredViewAsType(source, R.id.linRadioLay, "field 'linRadioLay'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.radioPayUMoney = Utils.findRequiredViewAsType(source, R.id.radioPayUMoney, "field 'radioPayUMoney'", RadioButton.class);
    target.radioCCAvenue = Utils.findRequiredViewAsType(source, R.id.radioCCAvenue, "field 'radioCCAvenue'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind, or one after the bindings were already cleared, fails loudly rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so any later call hits the guard
    // above even though the local copy is still used below.
    this.target = null;

    // Dropping these references lets the views be collected with the activity; code that reads
    // these fields after unbind will see null.
    target.toolbar = null;
    target.tvPlanName = null;
    target.tvValidity = null;
    target.tvOrderNumber = null;
    target.tvTransactionNumber = null;
    target.tvAmountPaid = null;
    target.tvSubTotal = null;
    target.tvDiscount = null;
    target.tvSubTotalDiscount = null;
    target.tvStatus = null;
    target.recycleView = null;
    target.offerslst = null;
    target.layoutFeature = null;
    target.layoutFeatureMain = null;
    target.rgPaymentMethod = null;
    target.btnPayNow = null;
    target.linRadioLay = null;
    target.layoutBottom = null;
    target.radioPayUMoney = null;
    target.radioCCAvenue = null;
  }
}
