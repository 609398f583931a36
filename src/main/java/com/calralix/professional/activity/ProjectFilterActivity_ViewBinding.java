/*
 * Connects ProjectFilterActivity's six view fields to the layout and sends clicks on the category
 * field, the sort field and the Go and Reset buttons to its onViewClicked method. Clicks on the
 * two text fields are what open the choice dialogs. unbind nulls the fields, removes the four
 * listeners and can run only once.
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

public class ProjectFilterActivity_ViewBinding implements Unbinder {
  private ProjectFilterActivity target;

  /**
   * Kept only so unbind can remove the category field's listener. The next three view fields do
   * the same for the sort field, Reset and Go.
   */
  private View view7f0b0150;

  private View view7f0b0156;

  private View view7f0b01a8;

  private View view7f0b01ac;

  @UiThread
  public ProjectFilterActivity_ViewBinding(ProjectFilterActivity target) {
    // Finds views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectFilterActivity_ViewBinding(final ProjectFilterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputSearchTerms = Utils.findRequiredViewAsType(source, R.id.input_search_terms, "field 'inputSearchTerms'", EditText.class);
    // Throws IllegalStateException naming the field and the method if the id is missing or the
    // view is not an EditText.
    view = Utils.findRequiredView(source, R.id.input_project_category, "field 'inputProjectCategory' and method 'onViewClicked'");
    target.inputProjectCategory = Utils.castView(view, R.id.input_project_category, "field 'inputProjectCategory'", EditText.class);
    view7f0b0150 = view;
    // Debounced, so a repeat tap that arrives before the first is dispatched is dropped and opens
    // no second dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_sort_by, "field 'inputSortBy' and method 'onViewClicked'");
    target.inputSortBy = Utils.castView(view, R.id.input_sort_by, "field 'inputSortBy'", EditText.class);
    view7f0b0156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btnGo, "field 'btnGo'", Button.class);
    view7f0b01ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    view7f0b01a8 = view;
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
    ProjectFilterActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputSearchTerms = null;
    target.inputProjectCategory = null;
    target.inputSortBy = null;
    target.btnGo = null;
    target.btnReset = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0b0150.setOnClickListener(null);
    view7f0b0150 = null;
    view7f0b0156.setOnClickListener(null);
    view7f0b0156 = null;
    view7f0b01ac.setOnClickListener(null);
    view7f0b01ac = null;
    view7f0b01a8.setOnClickListener(null);
    view7f0b01a8 = null;
  }
}
