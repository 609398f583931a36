/*
 * Connects a PrivacySettingsFragment to its four toggles, the change-password button, the ratings
 * row and the plan card. Clicks on the button and the card are routed to the fragment's
 * onViewClicked. ButterKnife throws if any id is missing or has the wrong type. unbind nulls every
 * field and detaches both click listeners, and a second call throws.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class PrivacySettingsFragment_ViewBinding implements Unbinder {
  private PrivacySettingsFragment target;

  /**
   * Kept so unbind can detach the change-password button's listener after the fragment's field has
   * been cleared.
   */
  private View view7f0800b5;

  /**
   * Kept for the same reason for the plan card, whose click also goes to onViewClicked.
   */
  private View view7f080202;

  @UiThread
  public PrivacySettingsFragment_ViewBinding(final PrivacySettingsFragment target, View source) {
    this.target = target;

    View view;
    target.toggleHideEmail = Utils.findRequiredViewAsType(source, R.id.toggleHideEmail, "field 'toggleHideEmail'", ToggleButton.class);
    target.toggleHidePhone = Utils.findRequiredViewAsType(source, R.id.toggleHidePhone, "field 'toggleHidePhone'", ToggleButton.class);
    target.toggleHideAddress = Utils.findRequiredViewAsType(source, R.id.toggleHideAddress, "field 'toggleHideAddress'", ToggleButton.class);
    // The toggles get only fields here; their listeners are set by the fragment itself in
    // setViewListener.
    target.toggleHideRatings = Utils.findRequiredViewAsType(source, R.id.toggleHideRatings, "field 'toggleHideRatings'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "field 'btnChangePassword' and method 'onViewClicked'");
    target.btnChangePassword = Utils.castView(view, R.id.btnChangePassword, "field 'btnChangePassword'", Button.class);
    view7f0800b5 = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHideRatings = Utils.findRequiredViewAsType(source, R.id.layoutHideRatings, "field 'layoutHideRatings'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutPlan, "field 'layoutPlan' and method 'onViewClicked'");
    target.layoutPlan = Utils.castView(view, R.id.layoutPlan, "field 'layoutPlan'", CardView.class);
    view7f080202 = view;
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
    PrivacySettingsFragment target = this.target;
    // A null target means the bindings were already released, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleHideEmail = null;
    target.toggleHidePhone = null;
    target.toggleHideAddress = null;
    target.toggleHideRatings = null;
    target.btnChangePassword = null;
    target.layoutHideRatings = null;
    target.layoutPlan = null;

    // Removing both listeners drops the references their anonymous classes hold to the fragment.
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
  }
}
