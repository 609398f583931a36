/*
 * Looks up the twelve views of an enquiry row (image views, text views and two LinearLayouts) and
 * stores them in the row holder's fields, then sets all of them back to null on unbind. Each
 * lookup throws an error naming the field if its id is missing from the row or the view has
 * another type, so the layout must contain every id listed. target is cleared first, so a second
 * unbind throws.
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

public class EnquiriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written; null once unbind has run.
   */
  private EnquiriesAdapter.ViewHolder target;

  @UiThread
  public EnquiriesAdapter$ViewHolder_ViewBinding(EnquiriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups do not depend on each other. However, the first one that throws stops the
    // constructor, and the fields after it stay unset.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivShortList = Utils.findRequiredViewAsType(source, R.id.ivShortList, "field 'ivShortList'", ImageView.class);
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.ivReply, "field 'ivReply'", ImageView.class);
    target.layoutService = Utils.findRequiredViewAsType(source, R.id.layoutService, "field 'layoutService'", LinearLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvContactMethod = Utils.findRequiredViewAsType(source, R.id.tvContactMethod, "field 'tvContactMethod'", TextView.class);
    target.tvServiceCategory = Utils.findRequiredViewAsType(source, R.id.tvServiceCategory, "field 'tvServiceCategory'", TextView.class);
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.layoutDescription, "field 'layoutDescription'", LinearLayout.class);
    target.ivHideExpand = Utils.findRequiredViewAsType(source, R.id.ivHideExpand, "field 'ivHideExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.ivUserImage = null;
    target.tvName = null;
    target.tvDate = null;
    target.ivShortList = null;
    target.ivReply = null;
    target.layoutService = null;
    target.ivExpand = null;
    target.tvDescription = null;
    target.tvContactMethod = null;
    target.tvServiceCategory = null;
    target.layoutDescription = null;
    target.ivHideExpand = null;
  }
}
