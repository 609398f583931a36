/*
 * Binds ProfileReviewFragment's list, swipe container and empty-state text from the inflated
 * layout. It throws if any id is missing or has the wrong type. No click listeners are set here;
 * the fragment adds its own refresh and scroll listeners in initElements. unbind nulls the three
 * fields, and a second call throws.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class ProfileReviewFragment_ViewBinding implements Unbinder {
  private ProfileReviewFragment target;

  @UiThread
  public ProfileReviewFragment_ViewBinding(ProfileReviewFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // given class. Because the fields are set directly, they must stay non-private.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
  }

  /**
   * target is read into a local and cleared before the views are nulled, so a repeated unbind
   * fails fast with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeContainer = null;
    target.tvNoRecord = null;
  }
}
