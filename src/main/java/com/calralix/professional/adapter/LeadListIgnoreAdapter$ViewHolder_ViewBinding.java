/*
 * Looks up each widget of a lead row by its resource id inside the row view and stores it in the
 * matching field of a LeadListIgnoreAdapter.ViewHolder. The constructor fills every field at once,
 * and unbind nulls the same seventeen fields. unbind may run only once per instance, after the
 * constructor has bound the holder.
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

public class LeadListIgnoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, and that null is what marks the
   * bindings as cleared.
   */
  private LeadListIgnoreAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws an exception naming the field if source lacks
   * the id or the view found is not of the given class, so a row layout missing any of these ids
   * cannot be bound.
   */
  @UiThread
  public LeadListIgnoreAdapter$ViewHolder_ViewBinding(LeadListIgnoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    // Resource ids written with underscores, such as rel_prime and lin_prime_back, feed fields
    // named in camel case.
    target.relPrime = Utils.findRequiredViewAsType(source, R.id.rel_prime, "field 'relPrime'", RelativeLayout.class);
    target.linPrimeBack = Utils.findRequiredViewAsType(source, R.id.lin_prime_back, "field 'linPrimeBack'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.layoutDescription, "field 'layoutDescription'", LinearLayout.class);
    target.ivHideExpand = Utils.findRequiredViewAsType(source, R.id.ivHideExpand, "field 'ivHideExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadListIgnoreAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently nulling the fields of a holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call reaches the throw
    // above even though the holder still exists.
    this.target = null;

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
    target.tvContactNumber = null;
    target.ivExpand = null;
    target.layoutDescription = null;
    target.ivHideExpand = null;
  }
}
