/*
 * Connects LeadFilterActivity's annotated fields to the views in its layout, sends clicks on five
 * of those views to onViewClicked, and undoes both in unbind. The one-argument constructor
 * searches from the window's decor view. Each lookup throws an exception naming the field if the
 * id is missing or the view has the wrong type. The five clickable views are also kept here so
 * that unbind can detach their listeners. unbind may run only once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class LeadFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private LeadFilterActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners later.
   */
  private View btnGoView;
  private View btnResetView;
  private View inputServiceTypeView;
  private View inputCreditView;
  private View inputLeadStatusView;

  @UiThread
  public LeadFilterActivity_ViewBinding(LeadFilterActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadFilterActivity_ViewBinding(final LeadFilterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btnGo, "field 'btnGo'", Button.class);
    btnGoView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier debounced
    // click has finished being handled. A quick double tap on Go therefore calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_service_type, "field 'inputServiceType' and method 'onViewClicked'");
    target.inputServiceType = Utils.castView(view, R.id.input_service_type, "field 'inputServiceType'", EditText.class);
    inputServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_credit, "field 'inputCredit' and method 'onViewClicked'");
    target.inputCredit = Utils.castView(view, R.id.input_credit, "field 'inputCredit'", EditText.class);
    inputCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkboxes and the name field are only looked up and type-checked, with no listener
    // attached. The activity reads their state when it needs it.
    target.cbWithAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.cbWithAdditionalInfo, "field 'cbWithAdditionalInfo'", CheckBox.class);
    target.cbWithImages = Utils.findRequiredViewAsType(source, R.id.cbWithImages, "field 'cbWithImages'", CheckBox.class);
    target.cbOnSiteReport = Utils.findRequiredViewAsType(source, R.id.cbOnSiteReport, "field 'cbOnSiteReport'", CheckBox.class);
    target.cbViewedByOther = Utils.findRequiredViewAsType(source, R.id.cbViewedByOther, "field 'cbViewedByOther'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.input_lead_status, "field 'inputLeadStatus' and method 'onViewClicked'");
    target.inputLeadStatus = Utils.castView(view, R.id.input_lead_status, "field 'inputLeadStatus'", EditText.class);
    inputLeadStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputCustomerName = Utils.findRequiredViewAsType(source, R.id.input_customer_name, "field 'inputCustomerName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadFilterActivity target = this.target;
    // A second call throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.btnGo = null;
    target.btnReset = null;
    target.inputServiceType = null;
    target.inputCredit = null;
    target.cbWithAdditionalInfo = null;
    target.cbWithImages = null;
    target.cbOnSiteReport = null;
    target.cbViewedByOther = null;
    target.inputLeadStatus = null;
    target.inputCustomerName = null;

    // Detaching the listeners stops the views from reaching the activity through the anonymous
    // click listeners.
    btnGoView.setOnClickListener(null);
    btnGoView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    inputServiceTypeView.setOnClickListener(null);
    inputServiceTypeView = null;
    inputCreditView.setOnClickListener(null);
    inputCreditView = null;
    inputLeadStatusView.setOnClickListener(null);
    inputLeadStatusView = null;
  }
}
