/*
 * Connects the fields of a RegistrationFormActivity to its layout views, including the custom
 * ChipCloud and TextThumbSeekBar. Clicks from ten input fields and the next button all go to the
 * activity's single onViewClicked method. Every lookup happens in the constructor, and any missing
 * id or mismatched type throws there, before the activity can use a half-filled form. Clickable
 * views are remembered in this object so unbind can detach their listeners after clearing the
 * activity's fields, and unbind may run only once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.view.TextThumbSeekBar;
import com.calralix.professional.view.chipcloud.ChipCloud;
import com.calralix.professional.R;

/**
 * Binds the views of RegistrationFormActivity to its fields and routes clicks to onViewClicked.
 */
public class RegistrationFormActivity_ViewBinding implements Unbinder {
  private RegistrationFormActivity target;

  /**
   * The eleven view* fields each hold one view with a click listener; they exist so unbind can
   * still reach those views after the activity's fields are nulled.
   */
  private View viewInputPracticingSince;

  private View viewInputTotalTeamSize;

  private View viewInputTotalProjectDelivered;

  private View viewInputWhyIdprop;

  private View viewInputWorkInPincode;

  private View viewInputWorkInCityPrime;

  private View viewInputWorkInState;

  private View viewInputWorkInCity;

  private View viewInputMinProjectValue;

  private View viewInputProjectType;

  private View viewBtnNext;

  @UiThread
  public RegistrationFormActivity_ViewBinding(RegistrationFormActivity target) {
    // Searches from the window decor view; this works only once the activity's layout has been
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationFormActivity_ViewBinding(final RegistrationFormActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable view through lookup, cast and listener setup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputFirstName = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'inputFirstName'", EditText.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", EditText.class);
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.input_company_name, "field 'inputCompanyName'", EditText.class);
    // The description names both the field and the handler, so a missing input_practicing_since
    // view produces an error that mentions both.
    view = Utils.findRequiredView(source, R.id.input_practicing_since, "field 'inputPracticingSince' and method 'onViewClicked'");
    target.inputPracticingSince = Utils.castView(view, R.id.input_practicing_since, "field 'inputPracticingSince'", EditText.class);
    viewInputPracticingSince = view;
    // Every listener here passes the tapped view to the same onViewClicked, which must branch on
    // the view it receives; the debouncing base drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_total_team_size, "field 'inputTotalTeamSize' and method 'onViewClicked'");
    target.inputTotalTeamSize = Utils.castView(view, R.id.input_total_team_size, "field 'inputTotalTeamSize'", EditText.class);
    viewInputTotalTeamSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_total_project_delivered, "field 'inputTotalProjectDelivered' and method 'onViewClicked'");
    target.inputTotalProjectDelivered = Utils.castView(view, R.id.input_total_project_delivered, "field 'inputTotalProjectDelivered'", EditText.class);
    viewInputTotalProjectDelivered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_why_idprop, "field 'inputWhyIdprop' and method 'onViewClicked'");
    target.inputWhyIdprop = Utils.castView(view, R.id.input_why_idprop, "field 'inputWhyIdprop'", EditText.class);
    viewInputWhyIdprop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ChipCloud is bound as a plain field; no click routing is set up for it here.
    target.chipCloud = Utils.findRequiredViewAsType(source, R.id.chip_cloud, "field 'chipCloud'", ChipCloud.class);
    view = Utils.findRequiredView(source, R.id.input_work_in_pincode, "field 'inputWorkInPincode' and method 'onViewClicked'");
    target.inputWorkInPincode = Utils.castView(view, R.id.input_work_in_pincode, "field 'inputWorkInPincode'", EditText.class);
    viewInputWorkInPincode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_work_in_city_prime, "field 'inputWorkInCityPrime' and method 'onViewClicked'");
    target.inputWorkInCityPrime = Utils.castView(view, R.id.input_work_in_city_prime, "field 'inputWorkInCityPrime'", EditText.class);
    viewInputWorkInCityPrime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_work_in_state, "field 'inputWorkInState' and method 'onViewClicked'");
    target.inputWorkInState = Utils.castView(view, R.id.input_work_in_state, "field 'inputWorkInState'", EditText.class);
    viewInputWorkInState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_work_in_city, "field 'inputWorkInCity' and method 'onViewClicked'");
    target.inputWorkInCity = Utils.castView(view, R.id.input_work_in_city, "field 'inputWorkInCity'", EditText.class);
    viewInputWorkInCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_min_project_value, "field 'inputMinProjectValue' and method 'onViewClicked'");
    target.inputMinProjectValue = Utils.castView(view, R.id.input_min_project_value, "field 'inputMinProjectValue'", EditText.class);
    viewInputMinProjectValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_project_type, "field 'inputProjectType' and method 'onViewClicked'");
    target.inputProjectType = Utils.castView(view, R.id.input_project_type, "field 'inputProjectType'", EditText.class);
    viewInputProjectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar and the toggle get fields only, with no listeners, unlike the inputs around
    // them.
    target.sbRadius = Utils.findRequiredViewAsType(source, R.id.sb_radius, "field 'sbRadius'", TextThumbSeekBar.class);
    target.togglePaidLeads = Utils.findRequiredViewAsType(source, R.id.togglePaidLeads, "field 'togglePaidLeads'", ToggleButton.class);
    // btnNext is both a field and a click source, like the inputs above, so the activity can both
    // change it and react to it.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox, layout and offer text are fields only; no clicks from them reach onViewClicked
    // through this binding.
    target.cbNewsLatter = Utils.findRequiredViewAsType(source, R.id.cbNewsLatter, "field 'cbNewsLatter'", CheckBox.class);
    target.relLeadCredit = Utils.findRequiredViewAsType(source, R.id.relLeadCredit, "field 'relLeadCredit'", RelativeLayout.class);
    target.textOfferMessage = Utils.findRequiredViewAsType(source, R.id.textOfferMessage, "field 'textOfferMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing it, so the fields can still be reset below while
    // any second unbind call throws.
    RegistrationFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets all twenty-one fields the constructor set, including those without listeners.
    target.toolbar = null;
    target.inputFirstName = null;
    target.inputLastName = null;
    target.inputCompanyName = null;
    target.inputPracticingSince = null;
    target.inputTotalTeamSize = null;
    target.inputTotalProjectDelivered = null;
    target.inputWhyIdprop = null;
    target.chipCloud = null;
    target.inputWorkInPincode = null;
    target.inputWorkInCityPrime = null;
    target.inputWorkInState = null;
    target.inputWorkInCity = null;
    target.inputMinProjectValue = null;
    target.inputProjectType = null;
    target.sbRadius = null;
    target.togglePaidLeads = null;
    target.btnNext = null;
    target.cbNewsLatter = null;
    target.relLeadCredit = null;
    target.textOfferMessage = null;

    // Each anonymous listener captures the activity, so removing it drops the view's path back to
    // it; each view and listener pair is independent of the others.
    viewInputPracticingSince.setOnClickListener(null);
    viewInputPracticingSince = null;
    viewInputTotalTeamSize.setOnClickListener(null);
    viewInputTotalTeamSize = null;
    viewInputTotalProjectDelivered.setOnClickListener(null);
    viewInputTotalProjectDelivered = null;
    viewInputWhyIdprop.setOnClickListener(null);
    viewInputWhyIdprop = null;
    viewInputWorkInPincode.setOnClickListener(null);
    viewInputWorkInPincode = null;
    viewInputWorkInCityPrime.setOnClickListener(null);
    viewInputWorkInCityPrime = null;
    viewInputWorkInState.setOnClickListener(null);
    viewInputWorkInState = null;
    viewInputWorkInCity.setOnClickListener(null);
    viewInputWorkInCity = null;
    viewInputMinProjectValue.setOnClickListener(null);
    viewInputMinProjectValue = null;
    viewInputProjectType.setOnClickListener(null);
    viewInputProjectType = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
