/*
 * Connects each view field of a LeadListViewedAdapter.ViewHolder to its child view in a row layout
 * by resource id, and can release those links later. The constructor looks up every view once from
 * the given source view and stores it, cast to the field's type, on the holder. unbind clears the
 * holder's fields and this object's own reference, so it succeeds only once per binding.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class LeadListViewedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; it stays set until unbind, and null afterwards marks the binding as
   * cleared.
   */
  private LeadListViewedAdapter.ViewHolder target;

  @UiThread
  public LeadListViewedAdapter$ViewHolder_ViewBinding(LeadListViewedAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can later reach the same fields.
    this.target = target;

    // A required lookup fails with an exception if the id is not under source or the view is not
    // the given class; the quoted field name goes into that message.
    target.tvLeadTitle = Utils.findRequiredViewAsType(source, R.id.tvLeadTitle, "field 'tvLeadTitle'", TextView.class);
    target.tvImages = Utils.findRequiredViewAsType(source, R.id.tvImages, "field 'tvImages'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.tvAdditionalInfo, "field 'tvAdditionalInfo'", TextView.class);
    target.tvForwarded = Utils.findRequiredViewAsType(source, R.id.tvForwarded, "field 'tvForwarded'", TextView.class);
    target.tvOnSiteReport = Utils.findRequiredViewAsType(source, R.id.tvOnSiteReport, "field 'tvOnSiteReport'", TextView.class);
    target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tvCredits, "field 'tvCredits'", TextView.class);
    target.txtLeadBrief = Utils.findRequiredViewAsType(source, R.id.txtLeadBrief, "field 'txtLeadBrief'", TextView.class);
    target.txtViewContact = Utils.findRequiredViewAsType(source, R.id.txtViewContact, "field 'txtViewContact'", TextView.class);
    target.txtIgnoreLead = Utils.findRequiredViewAsType(source, R.id.txtIgnoreLead, "field 'txtIgnoreLead'", TextView.class);
    target.relPrime = Utils.findRequiredViewAsType(source, R.id.rel_prime, "field 'relPrime'", RelativeLayout.class);
    target.linPrimeBack = Utils.findRequiredViewAsType(source, R.id.lin_prime_back, "field 'linPrimeBack'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.layoutDescription, "field 'layoutDescription'", LinearLayout.class);
    target.ivHideExpand = Utils.findRequiredViewAsType(source, R.id.ivHideExpand, "field 'ivHideExpand'", ImageView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadListViewedAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call hits the check above even
    // though the fields are already null.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so they are not kept
    // alive through the holder after unbinding.
    target.tvLeadTitle = null;
    target.tvImages = null;
    target.tvStatus = null;
    target.tvAdditionalInfo = null;
    target.tvForwarded = null;
    target.tvOnSiteReport = null;
    target.tvCredits = null;
    target.txtLeadBrief = null;
    target.txtViewContact = null;
    target.txtIgnoreLead = null;
    target.relPrime = null;
    target.linPrimeBack = null;
    target.tvName = null;
    target.ivExpand = null;
    target.layoutDescription = null;
    target.ivHideExpand = null;
    target.tvContactNumber = null;
  }
}
