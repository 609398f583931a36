/*
 * Connects PurchaseOrderSummaryActivity's fields to its layout: the toolbar, the Next button, the
 * amount and tax text views, the payment radio controls and two recycler views. The constructor
 * looks up every view by id, casting each to its field type, and routes Next clicks through a
 * debouncing listener to onViewClicked. unbind reverses this: it refuses a second call, nulls
 * every field and removes the button's listener so the views and activity can be released.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class PurchaseOrderSummaryActivity_ViewBinding implements Unbinder {
  private PurchaseOrderSummaryActivity target;

  private View view2131361876;

  @UiThread
  public PurchaseOrderSummaryActivity_ViewBinding(PurchaseOrderSummaryActivity target) {
    // With no source given, lookups run against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrderSummaryActivity_ViewBinding(PurchaseOrderSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched untyped first so one lookup serves both the btnNext field and the listener view kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    view2131361876 = view;
    // Repeated quick taps are debounced before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tax has a label view and a separate price view, e.g. textIGST and textIGSTPrice, bound
    // as pairs.
    target.textPlanName = Utils.findRequiredViewAsType(source, R.id.textPlanName, "field 'textPlanName'", TextView.class);
    target.textPlanPrice = Utils.findRequiredViewAsType(source, R.id.textPlanPrice, "field 'textPlanPrice'", TextView.class);
    target.textAlaKartAmount = Utils.findRequiredViewAsType(source, R.id.textAlaKartAmount, "field 'textAlaKartAmount'", TextView.class);
    target.textSubTotalPrice = Utils.findRequiredViewAsType(source, R.id.textSubTotalPrice, "field 'textSubTotalPrice'", TextView.class);
    target.textIGST = Utils.findRequiredViewAsType(source, R.id.textIGST, "field 'textIGST'", TextView.class);
    target.textIGSTPrice = Utils.findRequiredViewAsType(source, R.id.textIGSTPrice, "field 'textIGSTPrice'", TextView.class);
    target.textCGST = Utils.findRequiredViewAsType(source, R.id.textCGST, "field 'textCGST'", TextView.class);
    target.textCGSTPrice = Utils.findRequiredViewAsType(source, R.id.textCGSTPrice, "field 'textCGSTPrice'", TextView.class);
    target.textSGST = Utils.findRequiredViewAsType(source, R.id.textSGST, "field 'textSGST'", TextView.class);
    target.textSGSTPrice = Utils.findRequiredViewAsType(source, R.id.textSGSTPrice, "field 'textSGSTPrice'", TextView.class);
    target.textGrandTotalPrice = Utils.findRequiredViewAsType(source, R.id.textGrandTotalPrice, "field 'textGrandTotalPrice'", TextView.class);
    // Both radio buttons and their RadioGroup are bound, so the activity can read the choice
    // through either.
    target.radioPayUMoney = Utils.findRequiredViewAsType(source, R.id.radioPayUMoney, "field 'radioPayUMoney'", RadioButton.class);
    target.radioCCAvenue = Utils.findRequiredViewAsType(source, R.id.radioCCAvenue, "field 'radioCCAvenue'", RadioButton.class);
    target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rgPaymentMethod, "field 'rgPaymentMethod'", RadioGroup.class);
    // offerslst binds to id offers_lst; the field name and the id differ, so a rename must update
    // both.
    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rvDiscount, "field 'rvDiscount'", RecyclerView.class);
    target.offerslst = Utils.findRequiredViewAsType(source, R.id.offers_lst, "field 'offerslst'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderSummaryActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnNext = null;
    target.textPlanName = null;
    target.textPlanPrice = null;
    target.textAlaKartAmount = null;
    target.textSubTotalPrice = null;
    target.textIGST = null;
    target.textIGSTPrice = null;
    target.textCGST = null;
    target.textCGSTPrice = null;
    target.textSGST = null;
    target.textSGSTPrice = null;
    target.textGrandTotalPrice = null;
    target.radioPayUMoney = null;
    target.radioCCAvenue = null;
    target.rgPaymentMethod = null;
    target.rvDiscount = null;
    // Every field bound in the constructor is nulled here; a newly bound field needs a matching
    // line.
    target.offerslst=null;
    
    // Removing the listener breaks its hold on the activity.
    view2131361876.setOnClickListener(null);
    view2131361876 = null;
  }
}
