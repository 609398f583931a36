/*
 * Connects the thirteen views of an OrderHistoryAdapter.ViewHolder to its fields and later
 * releases them. The constructor is reached through ButterKnife.bind in the holder's constructor.
 * It finds each view by id under source and casts it to the field's type, failing if any view is
 * absent. unbind clears target before anything else, so a second call throws, and then nulls every
 * field so the holder stops referencing the row's views.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class OrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderHistoryAdapter.ViewHolder target;

  @UiThread
  public OrderHistoryAdapter$ViewHolder_ViewBinding(OrderHistoryAdapter.ViewHolder target,
      View source) {
    // target is kept only so unbind can later find the holder whose fields it must clear.
    this.target = target;

    // The string names the field in the error raised when the id is missing under source or the
    // view has another type.
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tvTransactionNumber, "field 'tvTransactionNumber'", TextView.class);
    target.tvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tvAmountPaid, "field 'tvAmountPaid'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvSubTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tvSubTotalDiscount, "field 'tvSubTotalDiscount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.layoutViewMore = Utils.findRequiredViewAsType(source, R.id.layoutViewMore, "field 'layoutViewMore'", LinearLayout.class);
    target.ivDownloadInvoice = Utils.findRequiredViewAsType(source, R.id.ivDownloadInvoice, "field 'ivDownloadInvoice'", ImageView.class);
    target.btnViewMore = Utils.findRequiredViewAsType(source, R.id.btnViewMore, "field 'btnViewMore'", Button.class);
    target.btnRepay = Utils.findRequiredViewAsType(source, R.id.btnRepay, "field 'btnRepay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryAdapter.ViewHolder target = this.target;
    // Calling unbind twice is a state error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared only after this.target is nulled, so the holder is reached through the
    // local copy.
    target.tvPlanName = null;
    target.tvValidity = null;
    target.tvOrderNumber = null;
    target.tvTransactionNumber = null;
    target.tvAmountPaid = null;
    target.tvSubTotal = null;
    target.tvDiscount = null;
    target.tvSubTotalDiscount = null;
    target.tvStatus = null;
    target.layoutViewMore = null;
    target.ivDownloadInvoice = null;
    target.btnViewMore = null;
    target.btnRepay = null;
  }
}
