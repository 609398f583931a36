/*
 * Binds LeadPreferenceFragment's thirteen view fields to its inflated layout and routes taps on
 * eight of them to its single onViewClicked method. The six input EditTexts and the Cancel and
 * Save buttons each get a field plus a debouncing click listener. The TextThumbSeekBar, the
 * ChipCloud and three containers are only assigned. Butter Knife's Utils throws during
 * construction if an id is missing or a view is not of the declared class, so the layout must hold
 * all thirteen ids. unbind, allowed once, clears every field and then each listener in the order
 * they were set.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.view.TextThumbSeekBar;
import com.calralix.professional.view.chipcloud.ChipCloud;
import com.calralix.professional.R;

/**
 * Binds the views of LeadPreferenceFragment to its fields and routes clicks to onViewClicked.
 */
public class LeadPreferenceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that it already ran.
   */
  private LeadPreferenceFragment target;

  /**
   * Each view* field keeps its own reference to a clickable view, because unbind clears the
   * target's fields before it detaches listeners and still needs to reach those views.
   */
  private View viewInputWorkInState;

  private View viewInputWorkInCity;

  private View viewInputWorkInCityPrime;

  private View viewInputWorkInPincode;

  private View viewInputProjectType;

  private View viewInputMinProjectValue;

  private View viewBtnCancel;

  private View viewBtnSave;

  @UiThread
  public LeadPreferenceFragment_ViewBinding(final LeadPreferenceFragment target, View source) {
    this.target = target;

    View view;
    // Each input is bound as an EditText but also given a click listener, so tapping it reaches
    // onViewClicked with that EditText as the argument, which is how the handler learns which
    // input was tapped.
    view = Utils.findRequiredView(source, R.id.input_work_in_state, "field 'inputWorkInState' and method 'onViewClicked'");
    target.inputWorkInState = Utils.castView(view, R.id.input_work_in_state, "field 'inputWorkInState'", EditText.class);
    viewInputWorkInState = view;
    // The listener captures target, so the fragment stays reachable from this view until unbind
    // removes the listener.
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
    view = Utils.findRequiredView(source, R.id.input_work_in_city_prime, "field 'inputWorkInCityPrime' and method 'onViewClicked'");
    target.inputWorkInCityPrime = Utils.castView(view, R.id.input_work_in_city_prime, "field 'inputWorkInCityPrime'", EditText.class);
    viewInputWorkInCityPrime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_work_in_pincode, "field 'inputWorkInPincode' and method 'onViewClicked'");
    target.inputWorkInPincode = Utils.castView(view, R.id.input_work_in_pincode, "field 'inputWorkInPincode'", EditText.class);
    viewInputWorkInPincode = view;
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
    view = Utils.findRequiredView(source, R.id.input_min_project_value, "field 'inputMinProjectValue' and method 'onViewClicked'");
    target.inputMinProjectValue = Utils.castView(view, R.id.input_min_project_value, "field 'inputMinProjectValue'", EditText.class);
    viewInputMinProjectValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Custom view classes from the app's view package; the lookup throws if the layout places a
    // different class under these ids.
    target.sbRadius = Utils.findRequiredViewAsType(source, R.id.sb_radius, "field 'sbRadius'", TextThumbSeekBar.class);
    target.chipCloud = Utils.findRequiredViewAsType(source, R.id.chip_cloud, "field 'chipCloud'", ChipCloud.class);
    target.ll_chipview = Utils.findRequiredViewAsType(source, R.id.ll_chipview, "field 'll_chipview'", LinearLayout.class);
    // Cancel and Save go to the same onViewClicked as the inputs; the handler receives the button
    // view and can only tell them apart by it.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadPreferenceFragment target = this.target;
    // A second unbind throws here rather than failing on a null target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views after unbind.
    target.inputWorkInState = null;
    target.inputWorkInCity = null;
    target.inputWorkInCityPrime = null;
    target.inputWorkInPincode = null;
    target.inputProjectType = null;
    target.inputMinProjectValue = null;
    target.sbRadius = null;
    target.chipCloud = null;
    target.ll_chipview = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.layoutBottom = null;
    target.scrollView = null;

    // Each listener is removed through the saved view reference, since the target fields are
    // already null at this point; skipping one would leave that view holding the fragment.
    viewInputWorkInState.setOnClickListener(null);
    viewInputWorkInState = null;
    viewInputWorkInCity.setOnClickListener(null);
    viewInputWorkInCity = null;
    viewInputWorkInCityPrime.setOnClickListener(null);
    viewInputWorkInCityPrime = null;
    viewInputWorkInPincode.setOnClickListener(null);
    viewInputWorkInPincode = null;
    viewInputProjectType.setOnClickListener(null);
    viewInputProjectType = null;
    viewInputMinProjectValue.setOnClickListener(null);
    viewInputMinProjectValue = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
