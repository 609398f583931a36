/*
 * Assigns each bound field of CustomisedProfileActivity its view from the layout, and sends clicks
 * on Save, Cancel and the plan card to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. Each lookup is required, so a missing id or a wrong view type
 * throws at bind time, with the given description. The click listeners are
 * DebouncingOnClickListener instances, which ignore rapid repeat clicks. unbind clears the fields
 * and listeners and may be called only once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class CustomisedProfileActivity_ViewBinding implements Unbinder {
  private CustomisedProfileActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View btnSaveView;
  private View btnCancelView;
  private View layoutPlanView;

  @UiThread
  public CustomisedProfileActivity_ViewBinding(CustomisedProfileActivity target) {
    // Binds against the activity's whole window, so it has to run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomisedProfileActivity_ViewBinding(final CustomisedProfileActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputProfileUrl = Utils.findRequiredViewAsType(source, R.id.input_profile_url, "field 'inputProfileUrl'", EditText.class);
    target.inputProfileTitle = Utils.findRequiredViewAsType(source, R.id.input_profile_title, "field 'inputProfileTitle'", EditText.class);
    target.inputProfileTagLine = Utils.findRequiredViewAsType(source, R.id.input_profile_tag_line, "field 'inputProfileTagLine'", EditText.class);
    target.toggleProfile = Utils.findRequiredViewAsType(source, R.id.toggleProfile, "field 'toggleProfile'", ToggleButton.class);
    target.cbNewsLatter = Utils.findRequiredViewAsType(source, R.id.cbNewsLatter, "field 'cbNewsLatter'", CheckBox.class);
    // This view serves both as a field and as a click source, so it is looked up once, cast for
    // the field and then given the listener.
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
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cbTerms, "field 'cbTerms'", CheckBox.class);
    target.layoutReason = Utils.findRequiredViewAsType(source, R.id.layoutReason, "field 'layoutReason'", LinearLayout.class);
    target.inputReason = Utils.findRequiredViewAsType(source, R.id.input_reason, "field 'inputReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layoutPlan, "field 'layoutPlan' and method 'onViewClicked'");
    target.layoutPlan = Utils.castView(view, R.id.layoutPlan, "field 'layoutPlan'", CardView.class);
    layoutPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textProfileUrl = Utils.findRequiredViewAsType(source, R.id.profile_url, "field 'textProfileUrl'", TextInputLayout.class);
    target.profileTitle = Utils.findRequiredViewAsType(source, R.id.profile_title, "field 'profileTitle'", TextInputLayout.class);
    target.profileTagLine = Utils.findRequiredViewAsType(source, R.id.profile_tag_line, "field 'profileTagLine'", TextInputLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomisedProfileActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.toolbar = null;
    target.inputProfileUrl = null;
    target.inputProfileTitle = null;
    target.inputProfileTagLine = null;
    target.toggleProfile = null;
    target.cbNewsLatter = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.cbTerms = null;
    target.layoutReason = null;
    target.inputReason = null;
    target.layoutPlan = null;
    target.textProfileUrl = null;
    target.profileTitle = null;
    target.profileTagLine = null;
    target.layoutMain = null;
    target.layoutBottom = null;

    // The anonymous listeners hold the activity, so they are detached before the view references
    // are dropped.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    layoutPlanView.setOnClickListener(null);
    layoutPlanView = null;
  }
}
