/*
 * Connects PurchaseBillingDetailsActivity's annotated fields to the views in its layout and routes
 * the Next button's clicks to onViewClicked. The constructor looks up each view by id and casts it
 * to the field's type, while unbind clears every reference and the click listener so the
 * activity's views can be released. Binding has to happen after setContentView, since the lookups
 * search the given source view.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class PurchaseBillingDetailsActivity_ViewBinding implements Unbinder {
  private PurchaseBillingDetailsActivity target;

  private View view2131361876;

  @UiThread
  public PurchaseBillingDetailsActivity_ViewBinding(PurchaseBillingDetailsActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseBillingDetailsActivity_ViewBinding(PurchaseBillingDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
    target.inputPincode = Utils.findRequiredViewAsType(source, R.id.input_pincode, "field 'inputPincode'", EditText.class);
    target.inputCity = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'inputCity'", EditText.class);
    target.inputState = Utils.findRequiredViewAsType(source, R.id.input_state, "field 'inputState'", EditText.class);
    target.inputCountry = Utils.findRequiredViewAsType(source, R.id.input_country, "field 'inputCountry'", EditText.class);
    target.inputGst = Utils.findRequiredViewAsType(source, R.id.input_gst, "field 'inputGst'", EditText.class);
    // The button is fetched as a plain View first because it serves both the btnNext field and the
    // click listener kept in view2131361876.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    view2131361876 = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseBillingDetailsActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputName = null;
    target.inputAddress = null;
    target.inputPincode = null;
    target.inputCity = null;
    target.inputState = null;
    target.inputCountry = null;
    target.inputGst = null;
    target.btnNext = null;

    // Detaching the listener drops its reference to target.
    view2131361876.setOnClickListener(null);
    view2131361876 = null;
  }
}
