/*
 * Connects a PhotoReviewsFragment to its list, refresh container and "no record" text by looking
 * each one up by id in the inflated layout. ButterKnife throws if an id is missing or the view has
 * the wrong type. unbind nulls those fields and can run only once.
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

public class PhotoReviewsFragment_ViewBinding implements Unbinder {
  private PhotoReviewsFragment target;

  @UiThread
  public PhotoReviewsFragment_ViewBinding(PhotoReviewsFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoReviewsFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeContainer = null;
    target.tvNoRecord = null;
  }
}
