/*
 * Binds the activity's annotated view fields from a root view for ButterKnife.bind and clears them
 * again on unbind. Each lookup requires the view to exist with the given type and fails with a
 * message naming the field.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class BeforeMembershipActivity_ViewBinding implements Unbinder {
  private BeforeMembershipActivity target;

  @UiThread
  public BeforeMembershipActivity_ViewBinding(BeforeMembershipActivity target) {
    // Without an explicit source, it searches the window's decor view, which holds the content
    // view set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeforeMembershipActivity_ViewBinding(BeforeMembershipActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.layout_Main = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layout_Main'", CardView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
    target.txtheader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtheader'", TextView.class);
    target.txtname = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeMembershipActivity target = this.target;
    // A second unbind throws because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleView = null;
    target.layout_Main = null;
    target.tvNoRecord = null;
    target.txtheader = null;
    target.txtname = null;
  }
}
