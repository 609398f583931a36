/*
 * Binds the four views IdeabookActivity uses to its fields by id, and unbind clears them again.
 * The one-argument constructor looks them up under the window's decor view, and each lookup throws
 * if the id is missing or has another type. No listeners are attached here, so unbind only nulls
 * fields; it throws if called a second time.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class IdeabookActivity_ViewBinding implements Unbinder {
  private IdeabookActivity target;

  @UiThread
  public IdeabookActivity_ViewBinding(IdeabookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeabookActivity_ViewBinding(IdeabookActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPhotos = Utils.findRequiredViewAsType(source, R.id.tvPhotos, "field 'tvPhotos'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeabookActivity target = this.target;
    // target also serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvPhotos = null;
    target.layoutMain = null;
  }
}
