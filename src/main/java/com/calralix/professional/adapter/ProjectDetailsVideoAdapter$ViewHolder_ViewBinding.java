/*
 * Finds the thumbnail and delete-icon views inside one inflated video row and stores them on that
 * row's holder. unbind then clears those references. The constructor must run on the UI thread.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class ProjectDetailsVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectDetailsVideoAdapter.ViewHolder target;

  @UiThread
  public ProjectDetailsVideoAdapter$ViewHolder_ViewBinding(ProjectDetailsVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view is not an
    // ImageView, so the layout and these fields must stay in step.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivDeleteImage = Utils.findRequiredViewAsType(source, R.id.ivDeleteImage, "field 'ivDeleteImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsVideoAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ivDeleteImage = null;
  }
}
