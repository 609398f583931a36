/*
 * Binds each view field of a lead-list row holder to its view in the row layout, and later clears
 * them. The constructor looks up every id in the source view and assigns it to the holder. unbind
 * drops the holder reference first and then nulls every field, so one binding can be unbound only
 * once.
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

public class LeadListViewedRegAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private LeadListViewedRegAdapter.ViewHolder target;

  @UiThread
  public LeadListViewedRegAdapter$ViewHolder_ViewBinding(LeadListViewedRegAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. If the id is missing
    // or the view has another type it throws, and the quoted field name goes into the error
    // message.
    target.tvLeadTitle = Utils.findRequiredViewAsType(source, R.id.tvLeadTitle, "field 'tvLeadTitle'", TextView.class);
    target.tvImages = Utils.findRequiredViewAsType(source, R.id.tvImages, "field 'tvImages'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.tvAdditionalInfo, "field 'tvAdditionalInfo'", TextView.class);
    target.tvForwarded = Utils.findRequiredViewAsType(source, R.id.tvForwarded, "field 'tvForwarded'", TextView.class);
    target.tvOnSiteReport = Utils.findRequiredViewAsType(source, R.id.tvOnSiteReport, "field 'tvOnSiteReport'", TextView.class);
    target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tvCredits, "field 'tvCredits'", TextView.class);
    target.txtLeadBrief = Utils.findRequiredViewAsType(source, R.id.txtLeadBrief, "field 'txtLeadBrief'", TextView.class);
    // Field names and layout ids differ here: txtremove comes from txt_remove, and below, txttag,
    // relPrime, linPrimeBack and lltagfolder come from underscored ids.
    target.txtremove = Utils.findRequiredViewAsType(source, R.id.txt_remove, "field 'txtremove'", TextView.class);
    target.txtViewContact = Utils.findRequiredViewAsType(source, R.id.txtViewContact, "field 'txtViewContact'", TextView.class);
    target.txtIgnoreLead = Utils.findRequiredViewAsType(source, R.id.txtIgnoreLead, "field 'txtIgnoreLead'", TextView.class);
    target.txttag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'txttag'", TextView.class);
    target.relPrime = Utils.findRequiredViewAsType(source, R.id.rel_prime, "field 'relPrime'", RelativeLayout.class);
    target.linPrimeBack = Utils.findRequiredViewAsType(source, R.id.lin_prime_back, "field 'linPrimeBack'", LinearLayout.class);
    target.lltagfolder = Utils.findRequiredViewAsType(source, R.id.ll_tagfolder, "field 'lltagfolder'", LinearLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.layoutDescription, "field 'layoutDescription'", LinearLayout.class);
    target.ivHideExpand = Utils.findRequiredViewAsType(source, R.id.ivHideExpand, "field 'ivHideExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadListViewedRegAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be collected even while the holder object lives on.
    target.tvLeadTitle = null;
    target.tvImages = null;
    target.tvStatus = null;
    target.tvAdditionalInfo = null;
    target.tvForwarded = null;
    target.tvOnSiteReport = null;
    target.tvCredits = null;
    target.txtLeadBrief = null;
    target.txtremove = null;
    target.txtViewContact = null;
    target.txtIgnoreLead = null;
    target.txttag = null;
    target.relPrime = null;
    target.linPrimeBack = null;
    target.lltagfolder = null;
    target.ivExpand = null;
    target.layoutDescription = null;
    target.ivHideExpand = null;
  }
}
