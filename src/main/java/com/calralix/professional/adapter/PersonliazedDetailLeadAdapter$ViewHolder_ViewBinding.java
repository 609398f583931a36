/*
 * Fills and clears the view fields of PersonliazedDetailLeadAdapter.ViewHolder for ButterKnife.
 * The constructor looks up each of the 18 fields in the row view by id and type; unbind later sets
 * every one of them to null and can run only once.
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

/**
 * ButterKnife.bind locates this class by adding _ViewBinding to the holder's binary class name,
 * which contains the $, so the name must stay as it is.
 */
public class PersonliazedDetailLeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private PersonliazedDetailLeadAdapter.ViewHolder target;

  @UiThread
  public PersonliazedDetailLeadAdapter$ViewHolder_ViewBinding(
      PersonliazedDetailLeadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLeadTitle = Utils.findRequiredViewAsType(source, R.id.tvLeadTitle, "field 'tvLeadTitle'", TextView.class);
    target.tvImages = Utils.findRequiredViewAsType(source, R.id.tvImages, "field 'tvImages'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.tvAdditionalInfo, "field 'tvAdditionalInfo'", TextView.class);
    target.tvForwarded = Utils.findRequiredViewAsType(source, R.id.tvForwarded, "field 'tvForwarded'", TextView.class);
    target.tvOnSiteReport = Utils.findRequiredViewAsType(source, R.id.tvOnSiteReport, "field 'tvOnSiteReport'", TextView.class);
    target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tvCredits, "field 'tvCredits'", TextView.class);
    target.txtLeadBrief = Utils.findRequiredViewAsType(source, R.id.txtLeadBrief, "field 'txtLeadBrief'", TextView.class);
    target.txtremove = Utils.findRequiredViewAsType(source, R.id.txt_remove, "field 'txtremove'", TextView.class);
    target.txtViewContact = Utils.findRequiredViewAsType(source, R.id.txtViewContact, "field 'txtViewContact'", TextView.class);
    target.txtIgnoreLead = Utils.findRequiredViewAsType(source, R.id.txtIgnoreLead, "field 'txtIgnoreLead'", TextView.class);
    target.txtfoldername = Utils.findRequiredViewAsType(source, R.id.txt_foldername, "field 'txtfoldername'", TextView.class);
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
    // Copies and clears target before nulling the fields, so a repeat call fails at the check
    // below instead of touching the holder again.
    PersonliazedDetailLeadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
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
    target.txtfoldername = null;
    target.relPrime = null;
    target.linPrimeBack = null;
    target.lltagfolder = null;
    target.ivExpand = null;
    target.layoutDescription = null;
    target.ivHideExpand = null;
  }
}
