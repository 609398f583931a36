/*
 * Binds the title text and the edit and delete icons of a category row holder to views under the
 * row's root, and releases them on unbind. If an id is missing or a view has another type, the
 * constructor throws an error with the field's name. unbind throws if it is called a second time.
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

public class EnquiryCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnquiryCategoryAdapter.ViewHolder target;

  @UiThread
  public EnquiryCategoryAdapter$ViewHolder_ViewBinding(EnquiryCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id is searched for under source in turn, and the first failure stops the rest.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imageEdit = Utils.findRequiredViewAsType(source, R.id.imageEdit, "field 'imageEdit'", ImageView.class);
    target.imageDelete = Utils.findRequiredViewAsType(source, R.id.imageDelete, "field 'imageDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageEdit = null;
    target.imageDelete = null;
  }
}
