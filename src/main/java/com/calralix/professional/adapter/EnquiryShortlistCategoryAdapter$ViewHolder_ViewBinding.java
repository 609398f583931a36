/*
 * Attaches the one radio button of a shortlist-category row to its ViewHolder field and detaches
 * it later. The constructor finds the view by id under source and stores it, and unbind clears the
 * field.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class EnquiryShortlistCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnquiryShortlistCategoryAdapter.ViewHolder target;

  @UiThread
  public EnquiryShortlistCategoryAdapter$ViewHolder_ViewBinding(EnquiryShortlistCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.radioList = Utils.findRequiredViewAsType(source, R.id.radio_list, "field 'radioList'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryShortlistCategoryAdapter.ViewHolder target = this.target;
    // target is nulled just after this check, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioList = null;
  }
}
