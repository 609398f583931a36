/*
 * Finds the expand icon, hide icon and description layout inside one inflated lead row and stores
 * them on that row's holder. unbind nulls them again. The constructor must run on the UI thread.
 * unbind works once; a second call throws because the target is already cleared.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class RegLeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegLeadAdapter.ViewHolder target;

  @UiThread
  public RegLeadAdapter$ViewHolder_ViewBinding(RegLeadAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not the stated class, so the
    // layout and these three fields must match.
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.layoutDescription, "field 'layoutDescription'", LinearLayout.class);
    target.ivHideExpand = Utils.findRequiredViewAsType(source, R.id.ivHideExpand, "field 'ivHideExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegLeadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExpand = null;
    target.layoutDescription = null;
    target.ivHideExpand = null;
  }
}
