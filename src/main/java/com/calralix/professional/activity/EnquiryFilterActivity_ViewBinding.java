/*
 * Connects EnquiryFilterActivity to its layout through ButterKnife. It fills the activity's view
 * fields by id and forwards clicks on the four inputs and two buttons to onViewClicked. The
 * constructor looks up each view under a root view and fails at once if one is missing or has the
 * wrong type. Each clickable view is also kept here so that unbind can detach its listener and
 * clear every reference.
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

public class EnquiryFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  private EnquiryFilterActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners.
   */
  private View viewInputProjectCategory;

  private View viewInputSortBy;

  private View viewBtnGo;

  private View viewBtnReset;

  private View viewInputType;

  private View viewInputShortlist;

  /**
   * Uses the window's decor view as the root, so ids are searched within the activity's whole
   * layout.
   */
  @UiThread
  public EnquiryFilterActivity_ViewBinding(EnquiryFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryFilterActivity_ViewBinding(final EnquiryFilterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a Toolbar; the quoted text names the field in
    // that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputSearchTerms = Utils.findRequiredViewAsType(source, R.id.input_search_terms, "field 'inputSearchTerms'", EditText.class);
    // The view is looked up once, then cast for the field, kept for unbind, and given the click
    // listener, all on the same instance.
    view = Utils.findRequiredView(source, R.id.input_project_category, "field 'inputProjectCategory' and method 'onViewClicked'");
    target.inputProjectCategory = Utils.castView(view, R.id.input_project_category, "field 'inputProjectCategory'", EditText.class);
    viewInputProjectCategory = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, then calls doClick. doClick passes the clicked view along so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_sort_by, "field 'inputSortBy' and method 'onViewClicked'");
    target.inputSortBy = Utils.castView(view, R.id.input_sort_by, "field 'inputSortBy'", EditText.class);
    viewInputSortBy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btnGo, "field 'btnGo'", Button.class);
    viewBtnGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_type, "field 'inputType' and method 'onViewClicked'");
    target.inputType = Utils.castView(view, R.id.input_type, "field 'inputType'", EditText.class);
    viewInputType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_shortlist, "field 'inputShortlist' and method 'onViewClicked'");
    target.inputShortlist = Utils.castView(view, R.id.input_shortlist, "field 'inputShortlist'", EditText.class);
    viewInputShortlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    EnquiryFilterActivity target = this.target;
    // A second unbind call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view fields releases its references to the layout.
    target.toolbar = null;
    target.inputSearchTerms = null;
    target.inputProjectCategory = null;
    target.inputSortBy = null;
    target.btnGo = null;
    target.btnReset = null;
    target.inputType = null;
    target.inputShortlist = null;

    // Removing the listeners releases the anonymous classes, each of which holds the activity
    // through the captured target.
    viewInputProjectCategory.setOnClickListener(null);
    viewInputProjectCategory = null;
    viewInputSortBy.setOnClickListener(null);
    viewInputSortBy = null;
    viewBtnGo.setOnClickListener(null);
    viewBtnGo = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewInputType.setOnClickListener(null);
    viewInputType = null;
    viewInputShortlist.setOnClickListener(null);
    viewInputShortlist = null;
  }
}
