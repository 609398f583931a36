/*
 * Connects the two TextViews of a discount row's holder to views found under the row's root, and
 * sets them back to null on unbind. The constructor fills the fields before any bind reads them,
 * and unbind may run only once.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class DiscountOrderSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountOrderSummaryAdapter.ViewHolder target;

  @UiThread
  public DiscountOrderSummaryAdapter$ViewHolder_ViewBinding(DiscountOrderSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the class given.
    // If the view is absent or of another type, it throws an error that quotes the field name.
    target.textDiscount = Utils.findRequiredViewAsType(source, R.id.textDiscount, "field 'textDiscount'", TextView.class);
    target.textDisCountMessage = Utils.findRequiredViewAsType(source, R.id.textDisCountMessage, "field 'textDisCountMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountOrderSummaryAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDiscount = null;
    target.textDisCountMessage = null;
  }
}
