/*
 * Binds and clears the five view fields of a FolderPersonalizedAdapter.ViewHolder, looking each
 * one up by id in the row view. Several field names differ from their ids, as txtName is bound to
 * R.id.tv_foldername. Changing an id therefore means editing both this class and the matching
 * @BindView in the holder.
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

public class FolderPersonalizedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FolderPersonalizedAdapter.ViewHolder target;

  @UiThread
  public FolderPersonalizedAdapter$ViewHolder_ViewBinding(FolderPersonalizedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.tvtotallead = Utils.findRequiredViewAsType(source, R.id.tv_totallead, "field 'tvtotallead'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_foldername, "field 'txtName'", TextView.class);
    target.imgedit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgedit'", ImageView.class);
    target.imgdelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgdelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderPersonalizedAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind() fail at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtotallead = null;
    target.ll_main = null;
    target.txtName = null;
    target.imgedit = null;
    target.imgdelete = null;
  }
}
