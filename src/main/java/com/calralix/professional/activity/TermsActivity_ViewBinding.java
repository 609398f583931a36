/*
 * Wires TermsActivity to its layout: the constructor looks up each view by id, stores it in the
 * activity's field, and attaches click listeners to the budget field and the Save and Cancel
 * buttons, each forwarding to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and may run only once.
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

public class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  /**
   * Views that received a listener are kept here so unbind can detach the listener after the
   * activity's fields are cleared.
   */
  private View inputBudgetView;

  private View btnSaveView;

  private View btnCancelView;

  @UiThread
  public TermsActivity_ViewBinding(TermsActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.input_budget, "field 'inputBudget' and method 'onViewClicked'");
    target.inputBudget = Utils.castView(view, R.id.input_budget, "field 'inputBudget'", EditText.class);
    inputBudgetView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on Save does not
    // send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inputPaymentTerms = Utils.findRequiredViewAsType(source, R.id.input_payment_terms, "field 'inputPaymentTerms'", EditText.class);
    target.inputWarranty = Utils.findRequiredViewAsType(source, R.id.input_warranty, "field 'inputWarranty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inputProjectStartIn = Utils.findRequiredViewAsType(source, R.id.input_project_start_in, "field 'inputProjectStartIn'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputBudget = null;
    target.inputPaymentTerms = null;
    target.inputWarranty = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.inputProjectStartIn = null;

    inputBudgetView.setOnClickListener(null);
    inputBudgetView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
