/*
 * Links each annotated view field of AlaKartFragment to its view in the inflated layout. Clicks on
 * the minus, plus and Pay Now views are all sent to onViewClicked. The constructor does the
 * linking, and unbind undoes it. Each lookup is required, so ButterKnife throws if an id is
 * missing from the layout. Clicks pass through DebouncingOnClickListener, which drops a second
 * click that arrives before the first has been handled. A double tap therefore does not start two
 * requests or open two billing screens.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class AlaKartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AlaKartFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View imageMinusView;
  private View imagePlusView;
  private View btnPayNowView;

  @UiThread
  public AlaKartFragment_ViewBinding(final AlaKartFragment target, View source) {
    this.target = target;

    View view;
    target.textLeadMessage = Utils.findRequiredViewAsType(source, R.id.textLeadMessage, "field 'textLeadMessage'", TextView.class);
    // One lookup feeds both the field and the click listener, so the same view object gets both.
    view = Utils.findRequiredView(source, R.id.imageMinus, "field 'imageMinus' and method 'onViewClicked'");
    target.imageMinus = Utils.castView(view, R.id.imageMinus, "field 'imageMinus'", ImageView.class);
    imageMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id etLeadCount is linked to the field textLeadCount.
    target.textLeadCount = Utils.findRequiredViewAsType(source, R.id.etLeadCount, "field 'textLeadCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imagePlus, "field 'imagePlus' and method 'onViewClicked'");
    target.imagePlus = Utils.castView(view, R.id.imagePlus, "field 'imagePlus'", ImageView.class);
    imagePlusView = view;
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
    btnPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radio10Leads = Utils.findRequiredViewAsType(source, R.id.radio10Leads, "field 'radio10Leads'", RadioButton.class);
    target.radio20Leads = Utils.findRequiredViewAsType(source, R.id.radio20Leads, "field 'radio20Leads'", RadioButton.class);
    target.radio30Leads = Utils.findRequiredViewAsType(source, R.id.radio30Leads, "field 'radio30Leads'", RadioButton.class);
    target.rgBuyCredit = Utils.findRequiredViewAsType(source, R.id.rgBuyCredit, "field 'rgBuyCredit'", RadioGroup.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", ScrollView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
    target.textSubTotal = Utils.findRequiredViewAsType(source, R.id.textSubTotal, "field 'textSubTotal'", TextView.class);
    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rvDiscount, "field 'rvDiscount'", RecyclerView.class);
    target.relLeadCredit = Utils.findRequiredViewAsType(source, R.id.relLeadCredit, "field 'relLeadCredit'", RelativeLayout.class);
    target.textOfferMessage = Utils.findRequiredViewAsType(source, R.id.textOfferMessage, "field 'textOfferMessage'", TextView.class);
  }

  /**
   * Calling this twice throws IllegalStateException. target is cleared first, so a later call
   * fails the check.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlaKartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is set to null, so the fragment stops referring to the views of the layout
    // it unbinds.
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
    target.textSubTotal = null;
    target.rvDiscount = null;
    target.relLeadCredit = null;
    target.textOfferMessage = null;

    // The listeners are removed, because each one holds a reference to the fragment through
    // target.
    imageMinusView.setOnClickListener(null);
    imageMinusView = null;
    imagePlusView.setOnClickListener(null);
    imagePlusView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
  }
}
