/*
 * Binds EnquiryShortlistCategoryActivity's view fields to the views found in a given root view,
 * and sends Save and Cancel clicks to the activity's onViewClicked. unbind undoes both: it nulls
 * the fields and removes the listeners. It may be called only once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class EnquiryShortlistCategoryActivity_ViewBinding implements Unbinder {
  private EnquiryShortlistCategoryActivity target;

  /**
   * The two button views are kept apart from the activity's fields so unbind can still reach them
   * after those fields are nulled.
   */
  private View btnSaveClickView;
  private View btnCancelClickView;

  @UiThread
  public EnquiryShortlistCategoryActivity_ViewBinding(EnquiryShortlistCategoryActivity target) {
    // With only the activity given, views are looked up under the activity window's decor view, so
    // the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryShortlistCategoryActivity_ViewBinding(final EnquiryShortlistCategoryActivity target,
      View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing or the view is of another
    // type, so a layout change that drops a view shows up at bind time.
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap on
    // Save sends one request.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryShortlistCategoryActivity target = this.target;
    // The target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoRecord = null;
    target.recycleView = null;
    target.swipeContainer = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.toolbar = null;

    // Removing the listeners ensures the buttons no longer call into the activity after unbinding.
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
  }
}
