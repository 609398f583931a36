/*
 * Binds ViewLeadsActivity's tabs, viewpager and toolbar fields to views found by ID, and sets them
 * back to null on unbind.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class ViewLeadsActivity_ViewBinding implements Unbinder {
  private ViewLeadsActivity target;

  @UiThread
  public ViewLeadsActivity_ViewBinding(ViewLeadsActivity target) {
    // With no explicit root, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewLeadsActivity_ViewBinding(ViewLeadsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has the wrong type, so a
    // layout change fails at bind time rather than as a later null.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewLeadsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.toolbar = null;
  }
}
