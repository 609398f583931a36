/*
 * Finds the plan, credit, date, status, expiry and expired-icon views inside one inflated
 * usage-history row and stores them on that row's holder. unbind nulls all six. The constructor
 * must run on the UI thread. A second unbind call throws, because the first one clears the target.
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

public class UsesHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsesHistoryAdapter.ViewHolder target;

  @UiThread
  public UsesHistoryAdapter$ViewHolder_ViewBinding(UsesHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong class. Every
    // field listed here has a matching null in unbind, and new fields need both.
    target.tvLeadId = Utils.findRequiredViewAsType(source, R.id.tvLeadId, "field 'tvLeadId'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tvCredit, "field 'tvCredit'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvUsedStatus = Utils.findRequiredViewAsType(source, R.id.tvUsedStatus, "field 'tvUsedStatus'", TextView.class);
    target.tvValidTill = Utils.findRequiredViewAsType(source, R.id.tvValidTill, "field 'tvValidTill'", TextView.class);
    target.imgExpired = Utils.findRequiredViewAsType(source, R.id.imgExpired, "field 'imgExpired'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsesHistoryAdapter.ViewHolder target = this.target;
    // Nulling target before the fields turns a repeated unbind into an immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeadId = null;
    target.tvCredit = null;
    target.tvDate = null;
    target.tvUsedStatus = null;
    target.tvValidTill = null;
    target.imgExpired = null;
  }
}
