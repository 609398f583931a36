/*
 * Attaches the nine views of a pending-feedback lead row to their ViewHolder fields and detaches
 * them again. Those views are three text fields, three action labels, two images and the
 * description layout. The constructor looks each one up by id under source, and unbind clears the
 * same fields after a one-time check.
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

public class FeedbackPendingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackPendingListAdapter.ViewHolder target;

  @UiThread
  public FeedbackPendingListAdapter$ViewHolder_ViewBinding(FeedbackPendingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks that id or holds a view of another type,
    // so the layout and these fields must change together.
    target.tvLeadTitle = Utils.findRequiredViewAsType(source, R.id.tvLeadTitle, "field 'tvLeadTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    target.txtShareFeedback = Utils.findRequiredViewAsType(source, R.id.txtShareFeedback, "field 'txtShareFeedback'", TextView.class);
    target.txtViewLead = Utils.findRequiredViewAsType(source, R.id.txtViewLead, "field 'txtViewLead'", TextView.class);
    target.txtIgnore = Utils.findRequiredViewAsType(source, R.id.txtIgnore, "field 'txtIgnore'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.layoutDescription, "field 'layoutDescription'", LinearLayout.class);
    target.ivHideExpand = Utils.findRequiredViewAsType(source, R.id.ivHideExpand, "field 'ivHideExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackPendingListAdapter.ViewHolder target = this.target;
    // target is nulled after this check, so a second unbind throws rather than clearing fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeadTitle = null;
    target.tvName = null;
    target.tvMobileNumber = null;
    target.txtShareFeedback = null;
    target.txtViewLead = null;
    target.txtIgnore = null;
    target.ivExpand = null;
    target.layoutDescription = null;
    target.ivHideExpand = null;
  }
}
