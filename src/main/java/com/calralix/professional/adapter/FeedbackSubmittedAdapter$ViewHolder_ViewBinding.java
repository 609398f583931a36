/*
 * Binds the nine view fields of a FeedbackSubmittedAdapter.ViewHolder to views found by id in a
 * row view, and clears them again on unbind. The constructor fills every field at once and
 * unbind() reverses it. ButterKnife.bind in the holder's constructor reaches this class by name,
 * so the fields are set before the holder attaches its click listeners.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class FeedbackSubmittedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackSubmittedAdapter.ViewHolder target;

  @UiThread
  public FeedbackSubmittedAdapter$ViewHolder_ViewBinding(FeedbackSubmittedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type; the
    // quoted field name goes into that error message.
    target.tvLeadTitle = Utils.findRequiredViewAsType(source, R.id.tvLeadTitle, "field 'tvLeadTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    target.txtViewFeedback = Utils.findRequiredViewAsType(source, R.id.txtViewFeedback, "field 'txtViewFeedback'", TextView.class);
    target.txtRequestReturn = Utils.findRequiredViewAsType(source, R.id.txtRequestReturn, "field 'txtRequestReturn'", TextView.class);
    target.tvSubmittedDate = Utils.findRequiredViewAsType(source, R.id.tvSubmittedDate, "field 'tvSubmittedDate'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.layoutDescription, "field 'layoutDescription'", LinearLayout.class);
    target.ivHideExpand = Utils.findRequiredViewAsType(source, R.id.ivHideExpand, "field 'ivHideExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackSubmittedAdapter.ViewHolder target = this.target;
    // Because this.target is cleared before the fields, a second unbind() throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the row's views reachable through them.
    target.tvLeadTitle = null;
    target.tvName = null;
    target.tvMobileNumber = null;
    target.txtViewFeedback = null;
    target.txtRequestReturn = null;
    target.tvSubmittedDate = null;
    target.ivExpand = null;
    target.layoutDescription = null;
    target.ivHideExpand = null;
  }
}
