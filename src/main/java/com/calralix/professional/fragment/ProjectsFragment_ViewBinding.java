/*
 * Binds the fragment's four view fields from the inflated root view and routes clicks on ivAdd to
 * onViewClicked. The ivAdd view is kept in a field so unbind can remove its click listener. unbind
 * nulls the view fields and listener, and can run only once.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class ProjectsFragment_ViewBinding implements Unbinder {
  private ProjectsFragment target;

  /**
   * Holds the ivAdd view so unbind can detach its listener.
   */
  private View view2131362222;

  @UiThread
  public ProjectsFragment_ViewBinding(final ProjectsFragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Throws if the layout has no ivAdd view; the text names both the field and the method that
    // need it.
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    view2131362222 = view;
    // The debouncing listener drops click events that follow another too closely, so one tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectsFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.ivAdd = null;
    target.swipeContainer = null;
    target.tvNoRecord = null;

    // Removes the listener so the view no longer refers back to the fragment.
    view2131362222.setOnClickListener(null);
    view2131362222 = null;
  }
}
