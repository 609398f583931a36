/*
 * Looks up the title, photo-count, rating, story, status-icon and thumbnail views inside one
 * inflated project row and stores them on that row's holder. unbind clears all six references. The
 * constructor must run on the UI thread. A second unbind call throws, because the target is nulled
 * on the first call.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class ProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectListAdapter.ViewHolder target;

  @UiThread
  public ProjectListAdapter$ViewHolder_ViewBinding(ProjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has the wrong class.
    // Adding a bound field means adding both a lookup here and a matching null in unbind.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectTitle, "field 'tvProjectTitle'", TextView.class);
    target.tvPhotoApproved = Utils.findRequiredViewAsType(source, R.id.tvPhotoApproved, "field 'tvPhotoApproved'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
    target.tvWriteStory = Utils.findRequiredViewAsType(source, R.id.tvWriteStory, "field 'tvWriteStory'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.ivProjectThumb = Utils.findRequiredViewAsType(source, R.id.ivProjectThumb, "field 'ivProjectThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectTitle = null;
    target.tvPhotoApproved = null;
    target.tvRating = null;
    target.tvWriteStory = null;
    target.ivStatus = null;
    target.ivProjectThumb = null;
  }
}
