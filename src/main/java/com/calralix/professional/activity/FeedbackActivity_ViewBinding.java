/*
 * Wires FeedbackActivity's annotated fields to views in its layout and routes clicks on the two
 * picker fields and the two buttons to onViewClicked. The one-argument constructor binds against
 * the window's decor view, and the two-argument one does the lookups, which fail when a required
 * view is missing or has the wrong type. Each clickable view is kept in a field so unbind can
 * detach its listener, and unbind may run only once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private FeedbackActivity target;

  private View inputNotInterestedView;
  private View inputLocationMismatchView;
  private View btnSubmitView;
  private View btnSaveDraftView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the whole window for the ids, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not of the given class; the string names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.tvLeadTitle = Utils.findRequiredViewAsType(source, R.id.tvLeadTitle, "field 'tvLeadTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    // Clickable views are found untyped first, so one view can get both the cast field and the
    // click listener; the message names the method as well.
    view = Utils.findRequiredView(source, R.id.input_not_interested, "field 'input_not_interested' and method 'onViewClicked'");
    target.input_not_interested = Utils.castView(view, R.id.input_not_interested, "field 'input_not_interested'", EditText.class);
    inputNotInterestedView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_location_mismatch, "field 'input_location_mismatch' and method 'onViewClicked'");
    target.input_location_mismatch = Utils.castView(view, R.id.input_location_mismatch, "field 'input_location_mismatch'", EditText.class);
    inputLocationMismatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveDraft, "field 'btnSaveDraft' and method 'onViewClicked'");
    target.btnSaveDraft = Utils.castView(view, R.id.btnSaveDraft, "field 'btnSaveDraft'", Button.class);
    btnSaveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input_feedback = Utils.findRequiredViewAsType(source, R.id.input_feedback, "field 'input_feedback'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes a second call fail.
    this.target = null;

    target.toolbar = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.tvLeadTitle = null;
    target.tvName = null;
    target.tvMobileNumber = null;
    target.input_not_interested = null;
    target.input_location_mismatch = null;
    target.textInputLayout = null;
    target.btnSubmit = null;
    target.btnSaveDraft = null;
    target.input_feedback = null;

    // Each listener holds a reference to target, so removing it cuts the link from the view back
    // to the activity.
    inputNotInterestedView.setOnClickListener(null);
    inputNotInterestedView = null;
    inputLocationMismatchView.setOnClickListener(null);
    inputLocationMismatchView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnSaveDraftView.setOnClickListener(null);
    btnSaveDraftView = null;
  }
}
