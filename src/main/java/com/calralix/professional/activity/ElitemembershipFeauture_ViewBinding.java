/*
 * Finds the toolbar of ElitemembershipFeauture in a view tree and stores it in its field; unbind
 * clears it again. The content view must be set before binding, and unbinding twice throws.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

/**
 * Binds the views of ElitemembershipFeauture to its fields.
 */
public class ElitemembershipFeauture_ViewBinding implements Unbinder {
  private ElitemembershipFeauture target;

  @UiThread
  public ElitemembershipFeauture_ViewBinding(ElitemembershipFeauture target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElitemembershipFeauture_ViewBinding(ElitemembershipFeauture target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElitemembershipFeauture target = this.target;
    // A null target marks an earlier unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
