/*
 * Connects UpdateProjectActivity's annotated fields to the views in its layout, and routes clicks
 * on the category, year, cost and submit views to onViewClicked. The constructor looks up each
 * view by id and assigns it into the activity. unbind reverses this by nulling those fields and
 * removing the click listeners, and it can run only once.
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

public class UpdateProjectActivity_ViewBinding implements Unbinder {
  private UpdateProjectActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's own fields have been
   * cleared.
   */
  private View inputCategoryView;
  private View inputYearView;
  private View inputProjectCostView;
  private View btnUpdateProjectView;

  @UiThread
  public UpdateProjectActivity_ViewBinding(UpdateProjectActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the layout
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProjectActivity_ViewBinding(final UpdateProjectActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_category, "field 'inputCategory' and method 'onViewClicked'");
    target.inputCategory = Utils.castView(view, R.id.input_category, "field 'inputCategory'", EditText.class);
    inputCategoryView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // cannot open two dialogs or send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_year, "field 'inputYear' and method 'onViewClicked'");
    target.inputYear = Utils.castView(view, R.id.input_year, "field 'inputYear'", EditText.class);
    inputYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_project_cost, "field 'inputProjectCost' and method 'onViewClicked'");
    target.inputProjectCost = Utils.castView(view, R.id.input_project_cost, "field 'inputProjectCost'", EditText.class);
    inputProjectCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputCarpetArea = Utils.findRequiredViewAsType(source, R.id.input_carpet_area, "field 'inputCarpetArea'", EditText.class);
    target.inputSitePincode = Utils.findRequiredViewAsType(source, R.id.input_site_pincode, "field 'inputSitePincode'", EditText.class);
    target.inputDescription = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'inputDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnUpdateProject, "field 'btnUpdateProject' and method 'onViewClicked'");
    target.btnUpdateProject = Utils.castView(view, R.id.btnUpdateProject, "field 'btnUpdateProject'", Button.class);
    btnUpdateProjectView = view;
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
    UpdateProjectActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputName = null;
    target.inputCategory = null;
    target.inputYear = null;
    target.inputProjectCost = null;
    target.inputCarpetArea = null;
    target.inputSitePincode = null;
    target.inputDescription = null;
    target.btnUpdateProject = null;

    // Removes each listener, since the listener holds the activity as target and would otherwise
    // still call onViewClicked.
    inputCategoryView.setOnClickListener(null);
    inputCategoryView = null;
    inputYearView.setOnClickListener(null);
    inputYearView = null;
    inputProjectCostView.setOnClickListener(null);
    inputProjectCostView = null;
    btnUpdateProjectView.setOnClickListener(null);
    btnUpdateProjectView = null;
  }
}
