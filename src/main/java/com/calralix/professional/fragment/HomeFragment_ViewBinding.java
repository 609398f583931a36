/*
 * Wires HomeFragment's annotated fields and click handler to the views of a given view tree, and
 * later clears them. The constructor looks up each required view by id. It fails with the quoted
 * field description when a view is missing or has the wrong type. It also attaches debouncing
 * click listeners that forward to onViewClicked. unbind nulls the fields and detaches those
 * listeners, and it can succeed only once.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;
import com.calralix.professional.view.CircleProgressBar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the layoutProfile view.
   */
  private View view7f0a0224;

  /**
   * Kept only so that unbind can remove the click listener from the ivQuickMenu view.
   */
  private View view7f0a01d7;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvProfileCompletion = Utils.findRequiredViewAsType(source, R.id.tvProfileCompletion, "field 'tvProfileCompletion'", TextView.class);
    // Lookup and cast are separate steps so that the same view gets both the field assignment and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.layoutProfile, "field 'layoutProfile' and method 'onViewClicked'");
    target.layoutProfile = Utils.castView(view, R.id.layoutProfile, "field 'layoutProfile'", LinearLayout.class);
    view7f0a0224 = view;
    // The debouncing listener collapses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQuickMenu, "field 'ivQuickMenu' and method 'onViewClicked'");
    target.ivQuickMenu = Utils.castView(view, R.id.ivQuickMenu, "field 'ivQuickMenu'", ImageView.class);
    view7f0a01d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customProgressBar = null;
    target.ivUserImage = null;
    target.tvUserName = null;
    target.tvProfileCompletion = null;
    target.layoutProfile = null;
    target.ivQuickMenu = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    view7f0a0224.setOnClickListener(null);
    view7f0a0224 = null;
    view7f0a01d7.setOnClickListener(null);
    view7f0a01d7 = null;
  }
}
