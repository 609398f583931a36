/*
 * Looks up IdeaBookFragment's three bound views by id in a view tree, failing with the quoted
 * field name if a view is missing or has the wrong type, and nulls them again on unbind. No click
 * listeners are bound here, so unbind only clears fields.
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

public class IdeaBookFragment_ViewBinding implements Unbinder {
  private IdeaBookFragment target;

  @UiThread
  public IdeaBookFragment_ViewBinding(IdeaBookFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaBookFragment target = this.target;
    // target doubles as the flag that bindings are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeContainer = null;
    target.tvNoRecord = null;
  }
}
