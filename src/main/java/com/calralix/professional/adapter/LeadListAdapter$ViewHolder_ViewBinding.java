/*
 * Binds each view field of a LeadListAdapter.ViewHolder to its child view in a row layout, and
 * later drops those references. The constructor looks up every id under source and assigns the
 * result to the matching holder field. unbind nulls the same 17 fields that the constructor
 * filled, matching the @BindView fields declared in ViewHolder. It can succeed only once per
 * instance, because it clears target and throws on any later call.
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

public class LeadListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is set to null by unbind, and a null value is how a
   * repeated unbind is detected.
   */
  private LeadListAdapter.ViewHolder target;

  @UiThread
  public LeadListAdapter$ViewHolder_ViewBinding(LeadListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted field name goes into that error. A layout missing any of these
    // ids therefore fails here, when the holder is created, rather than later at bind time.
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
    target.txtfoldername = Utils.findRequiredViewAsType(source, R.id.txt_foldername, "field 'txtfoldername'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.layoutDescription, "field 'layoutDescription'", LinearLayout.class);
    target.ivHideExpand = Utils.findRequiredViewAsType(source, R.id.ivHideExpand, "field 'ivHideExpand'", ImageView.class);
    target.lltagfolder = Utils.findRequiredViewAsType(source, R.id.ll_tagfolder, "field 'lltagfolder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any second unbind fail the check above
    // instead of nulling fields twice.
    this.target = null;

    // After this, the holder no longer refers to the row's views, and any later read of these
    // fields in the holder gets null.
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
    target.txtfoldername = null;
    target.ivExpand = null;
    target.layoutDescription = null;
    target.ivHideExpand = null;
    target.lltagfolder = null;
  }
}
