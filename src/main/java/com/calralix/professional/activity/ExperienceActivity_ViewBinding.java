/*
 * Binds ExperienceActivity's toolbar, text inputs, toggle and buttons to the views under a given
 * root view. Eight views, including five EditText inputs, the product category input and both
 * buttons, send their clicks to the single onViewClicked method, which must tell them apart by
 * view id. The two MultiAutoCompleteTextView fields, the toggle and the toolbar are only assigned
 * and get no listener. unbind nulls all twelve fields and removes the eight listeners, and it may
 * run only once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class ExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a repeated unbind is detected.
   */
  private ExperienceActivity target;

  /**
   * One reference per clickable view, kept apart from the activity's fields so unbind can remove
   * each listener after those fields have been nulled.
   */
  private View inputPracticingSinceClickView;
  private View inputServiceSpecializationClickView;
  private View inputTeamSizeClickView;
  private View inputTotalProjectClickView;
  private View inputAuthorizedBrandClickView;
  private View btnSaveClickView;
  private View btnCancelClickView;
  private View inputProductCategoryClickView;

  @UiThread
  public ExperienceActivity_ViewBinding(ExperienceActivity target) {
    // With only the activity given, the lookup root is its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceActivity_ViewBinding(final ExperienceActivity target, View source) {
    this.target = target;

    // The toolbar is only assigned; its clicks are not routed here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Each clickable input is found once and then cast, so a missing id or a view of the wrong
    // type fails at bind time, with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.input_practicing_since, "field 'inputPracticingSince' and method 'onViewClicked'");
    target.inputPracticingSince = Utils.castView(view, R.id.input_practicing_since, "field 'inputPracticingSince'", EditText.class);
    inputPracticingSinceClickView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_service_specialization, "field 'inputServiceSpecialization' and method 'onViewClicked'");
    target.inputServiceSpecialization = Utils.castView(view, R.id.input_service_specialization, "field 'inputServiceSpecialization'", EditText.class);
    inputServiceSpecializationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The offices field is assigned without a click listener, so taps on it do not reach
    // onViewClicked.
    target.inputOffices = Utils.findRequiredViewAsType(source, R.id.input_offices, "field 'inputOffices'", MultiAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.input_team_size, "field 'inputTeamSize' and method 'onViewClicked'");
    target.inputTeamSize = Utils.castView(view, R.id.input_team_size, "field 'inputTeamSize'", EditText.class);
    inputTeamSizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like offices, the past project cities field only gets assigned and has no click routing.
    target.inputPastProjectCities = Utils.findRequiredViewAsType(source, R.id.input_past_project_cities, "field 'inputPastProjectCities'", MultiAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.input_total_project, "field 'inputTotalProject' and method 'onViewClicked'");
    target.inputTotalProject = Utils.castView(view, R.id.input_total_project, "field 'inputTotalProject'", EditText.class);
    inputTotalProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_authorized_brand, "field 'inputAuthorizedBrand' and method 'onViewClicked'");
    target.inputAuthorizedBrand = Utils.castView(view, R.id.input_authorized_brand, "field 'inputAuthorizedBrand'", EditText.class);
    inputAuthorizedBrandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toggle is assigned without a listener here; its checked state is left to the activity to
    // read.
    target.toggleProductSoldDirectly = Utils.findRequiredViewAsType(source, R.id.toggleProductSoldDirectly, "field 'toggleProductSoldDirectly'", ToggleButton.class);
    // Save and Cancel share onViewClicked with the clickable inputs, so the activity's id switch
    // must handle all eight ids.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The product category input is bound last but is otherwise handled like the other clickable
    // inputs.
    view = Utils.findRequiredView(source, R.id.input_product_category, "field 'inputProductCategory' and method 'onViewClicked'");
    target.inputProductCategory = Utils.castView(view, R.id.input_product_category, "field 'inputProductCategory'", EditText.class);
    inputProductCategoryClickView = view;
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
    ExperienceActivity target = this.target;
    // The target is nulled before the fields are cleared, so calling unbind a second time throws
    // here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputPracticingSince = null;
    target.inputServiceSpecialization = null;
    target.inputOffices = null;
    target.inputTeamSize = null;
    target.inputPastProjectCities = null;
    target.inputTotalProject = null;
    target.inputAuthorizedBrand = null;
    target.toggleProductSoldDirectly = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.inputProductCategory = null;

    // Removing each listener ensures the views no longer call into the activity after unbinding;
    // then the stored reference is dropped too.
    inputPracticingSinceClickView.setOnClickListener(null);
    inputPracticingSinceClickView = null;
    inputServiceSpecializationClickView.setOnClickListener(null);
    inputServiceSpecializationClickView = null;
    inputTeamSizeClickView.setOnClickListener(null);
    inputTeamSizeClickView = null;
    inputTotalProjectClickView.setOnClickListener(null);
    inputTotalProjectClickView = null;
    inputAuthorizedBrandClickView.setOnClickListener(null);
    inputAuthorizedBrandClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    inputProductCategoryClickView.setOnClickListener(null);
    inputProductCategoryClickView = null;
  }
}
