/*
 * Connects AlakartPurchaseActivity to its layout. The constructor finds each view by id inside
 * source and stores it in the matching activity field. It also attaches click listeners to the
 * minus, plus and pay views, all forwarding to onViewClicked. Those three views are also kept here
 * so unbind can detach their listeners. unbind then nulls every activity field, and a second call
 * is rejected.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class AlakartPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private AlakartPurchaseActivity target;

  /**
   * Held separately from target.imageMinus because unbind clears that field before the listener is
   * removed.
   */
  private View viewImageMinus;

  private View viewImagePlus;

  private View viewBtnPayNow;

  @UiThread
  public AlakartPurchaseActivity_ViewBinding(AlakartPurchaseActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content and setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlakartPurchaseActivity_ViewBinding(final AlakartPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so a layout change fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textLeadMessage = Utils.findRequiredViewAsType(source, R.id.textLeadMessage, "field 'textLeadMessage'", TextView.class);
    // The view is fetched once, then cast and stored, so the same instance is both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.imageMinus, "field 'imageMinus' and method 'onViewClicked'");
    target.imageMinus = Utils.castView(view, R.id.imageMinus, "field 'imageMinus'", ImageView.class);
    viewImageMinus = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textLeadCount = Utils.findRequiredViewAsType(source, R.id.etLeadCount, "field 'textLeadCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imagePlus, "field 'imagePlus' and method 'onViewClicked'");
    target.imagePlus = Utils.castView(view, R.id.imagePlus, "field 'imagePlus'", ImageView.class);
    viewImagePlus = view;
    // Same forwarding as the minus view; onViewClicked tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAlaKartAmount = Utils.findRequiredViewAsType(source, R.id.textAlaKartAmount, "field 'textAlaKartAmount'", TextView.class);
    target.textGrandTotalPrice = Utils.findRequiredViewAsType(source, R.id.textGrandTotalPrice, "field 'textGrandTotalPrice'", TextView.class);
    target.textGst = Utils.findRequiredViewAsType(source, R.id.textGst, "field 'textGst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPayNow, "field 'btnPayNow' and method 'onViewClicked'");
    target.btnPayNow = Utils.castView(view, R.id.btnPayNow, "field 'btnPayNow'", Button.class);
    viewBtnPayNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and group get no listener here; the activity sets the group's
    // checked-change listener itself.
    target.radio10Leads = Utils.findRequiredViewAsType(source, R.id.radio10Leads, "field 'radio10Leads'", RadioButton.class);
    target.radio20Leads = Utils.findRequiredViewAsType(source, R.id.radio20Leads, "field 'radio20Leads'", RadioButton.class);
    target.radio30Leads = Utils.findRequiredViewAsType(source, R.id.radio30Leads, "field 'radio30Leads'", RadioButton.class);
    target.rgBuyCredit = Utils.findRequiredViewAsType(source, R.id.rgBuyCredit, "field 'rgBuyCredit'", RadioGroup.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", ScrollView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlakartPurchaseActivity target = this.target;
    // Rejects a second unbind, which would otherwise reach the already nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields drops its references to the bound views.
    target.toolbar = null;
    target.textLeadMessage = null;
    target.imageMinus = null;
    target.textLeadCount = null;
    target.imagePlus = null;
    target.textAlaKartAmount = null;
    target.textGrandTotalPrice = null;
    target.textGst = null;
    target.btnPayNow = null;
    target.radio10Leads = null;
    target.radio20Leads = null;
    target.radio30Leads = null;
    target.rgBuyCredit = null;
    target.layoutMain = null;
    target.tvNoRecord = null;

    // Removing the listeners releases the anonymous listeners, which each hold target.
    viewImageMinus.setOnClickListener(null);
    viewImageMinus = null;
    viewImagePlus.setOnClickListener(null);
    viewImagePlus = null;
    viewBtnPayNow.setOnClickListener(null);
    viewBtnPayNow = null;
  }
}
