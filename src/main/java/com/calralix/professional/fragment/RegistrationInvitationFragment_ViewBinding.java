/*
 * Assigns RegistrationInvitationFragment's recycleView and swipeContainer fields from views found
 * by id in the given root. unbind reverses this by nulling both fields and forgetting the
 * fragment.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

/**
 * Binds the views of RegistrationInvitationFragment to its fields.
 */
public class RegistrationInvitationFragment_ViewBinding implements Unbinder {
  private RegistrationInvitationFragment target;

  @UiThread
  public RegistrationInvitationFragment_ViewBinding(RegistrationInvitationFragment target, View source) {
    this.target = target;

    // Fails with an exception, naming the field, if the layout lacks recycle_view or it is not a
    // RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationInvitationFragment target = this.target;
    // Clearing target on the first unbind makes any repeat call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeContainer = null;
  }
}
