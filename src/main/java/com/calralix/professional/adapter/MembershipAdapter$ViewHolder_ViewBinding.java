/*
 * Looks up the title, icon and text views of a membership feature row and assigns them to the
 * holder; unbind clears them once. A second unbind throws because target is already null.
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

public class MembershipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MembershipAdapter.ViewHolder target;

  @UiThread
  public MembershipAdapter$ViewHolder_ViewBinding(MembershipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    // The layout id ivUserImage feeds the field iv_UserImage, so renaming either side breaks the
    // lookup.
    target.iv_UserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'iv_UserImage'", ImageView.class);
    target.tvtext = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvtext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
    target.iv_UserImage = null;
    target.tvtext = null;
  }
}
