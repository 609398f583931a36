/*
 * Binds the name, email and checkbox fields of a GoogleContactAdapter.ViewHolder from the row view
 * and clears them on unbind. The checkbox field is filled from R.id.check_list, so the row layout
 * must give its CheckBox that id.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class GoogleContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoogleContactAdapter.ViewHolder target;

  @UiThread
  public GoogleContactAdapter$ViewHolder_ViewBinding(GoogleContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field name in the message.
    target.itemTxtName = Utils.findRequiredViewAsType(source, R.id.item_txt_name, "field 'itemTxtName'", TextView.class);
    target.itemTxtEmail = Utils.findRequiredViewAsType(source, R.id.item_txt_email, "field 'itemTxtEmail'", TextView.class);
    target.itemCheckList = Utils.findRequiredViewAsType(source, R.id.check_list, "field 'itemCheckList'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleContactAdapter.ViewHolder target = this.target;
    // A second unbind() throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTxtName = null;
    target.itemTxtEmail = null;
    target.itemCheckList = null;
  }
}
