/*
 * Connects EnquiryFragment's annotated fields to views in its inflated layout and routes ivAdd
 * clicks to onViewClicked. The constructor looks up each view by id and throws, naming the field,
 * if a view is missing or has the wrong type. unbind works once: it nulls the fragment's view
 * fields and removes the click listener, and any later call throws IllegalStateException.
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

public class EnquiryFragment_ViewBinding implements Unbinder {
  private EnquiryFragment target;

  private View ivAddView;

  @UiThread
  public EnquiryFragment_ViewBinding(EnquiryFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    // Kept so unbind can remove the listener even after the fragment's field is cleared.
    ivAddView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call reaches the exception above.
    this.target = null;

    target.recycleView = null;
    target.ivAdd = null;
    target.tvNoRecord = null;
    target.swipeContainer = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
