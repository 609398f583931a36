/*
 * Connects a PersonalizedFragment to the views of its inflated layout and sends clicks on the
 * quick-menu image to the fragment's onViewClicked. The constructor looks up each view by id and
 * stores it in the fragment's field; ButterKnife throws if an id is missing or the view has the
 * wrong type. unbind reverses this by nulling those fields and detaching the click listener, and
 * it can succeed only once per binding.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class PersonalizedFragment_ViewBinding implements Unbinder {
  private PersonalizedFragment target;

  /**
   * Keeps the clicked view so that unbind can remove its listener after the fragment's own field
   * has been nulled.
   */
  private View view7f0800a3;

  @UiThread
  public PersonalizedFragment_ViewBinding(final PersonalizedFragment target, View source) {
    this.target = target;

    View view;
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", NestedScrollView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.rcycler_personalized, "field 'recycleView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // This view gets both a field and a click handler, so it is looked up once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ivQuickMenu, "field 'ivQuickMenu' and method 'onViewClicked'");
    target.ivQuickMenu = Utils.castView(view, R.id.ivQuickMenu, "field 'ivQuickMenu'", ImageView.class);
    view7f0800a3 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled.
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
    PersonalizedFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScrollView = null;
    target.recycleView = null;
    target.swipeContainer = null;
    target.ivQuickMenu = null;

    // Detaches the listener, whose anonymous class holds the fragment, so the view no longer keeps
    // the fragment reachable.
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
  }
}
