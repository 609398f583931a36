/*
 * Looks up the billing form's toolbar, seven text inputs and Next button in a view tree, stores
 * them in the activity's fields and sends Next clicks through a debouncing listener to the
 * activity's onViewClicked. unbind reverses this: it clears every field and the click listener,
 * and a second call throws.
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

/**
 * Binds the views of BillingDetailsActivity to its fields and routes clicks to onViewClicked.
 */
public class BillingDetailsActivity_ViewBinding implements Unbinder {
  private BillingDetailsActivity target;

  private View viewBtnNext;

  @UiThread
  public BillingDetailsActivity_ViewBinding(BillingDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingDetailsActivity_ViewBinding(final BillingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
    target.inputPincode = Utils.findRequiredViewAsType(source, R.id.input_pincode, "field 'inputPincode'", EditText.class);
    target.inputCity = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'inputCity'", EditText.class);
    target.inputState = Utils.findRequiredViewAsType(source, R.id.input_state, "field 'inputState'", EditText.class);
    target.inputCountry = Utils.findRequiredViewAsType(source, R.id.input_country, "field 'inputCountry'", EditText.class);
    target.inputGst = Utils.findRequiredViewAsType(source, R.id.input_gst, "field 'inputGst'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    // The button is also kept here so unbind can still remove its listener after the activity's
    // field is cleared.
    viewBtnNext = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // fast double tap calls onViewClicked once.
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
    BillingDetailsActivity target = this.target;
    // A null target marks an earlier unbind; failing here stops a second call from reaching
    // viewBtnNext after it was cleared.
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

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
