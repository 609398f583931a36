/*
 * Connects ProfileFragment to its inflated layout. The constructor looks up each of the five
 * cards, assigns it to the fragment's field, and sets a debouncing click listener that forwards to
 * onViewClicked. unbind reverses all of this: it clears the fragment's fields and removes the
 * listeners. It can run only once per binding.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ProfileFragment target;

  /**
   * These keep their own references so unbind can still remove the click listeners after the
   * fragment's fields are nulled.
   */
  private View personalInfoView;
  private View experienceView;
  private View reviewsView;
  private View termsView;
  private View customisedProfileView;

  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view is not
   * a CardView. The string argument names the field and method in that error.
   */
  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;

    view = Utils.findRequiredView(source, R.id.layoutPersonalInfo, "field 'layoutPersonalInfo' and method 'onViewClicked'");
    target.layoutPersonalInfo = Utils.castView(view, R.id.layoutPersonalInfo, "field 'layoutPersonalInfo'", CardView.class);
    personalInfoView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap passes only one call
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutExperience, "field 'layoutExperience' and method 'onViewClicked'");
    target.layoutExperience = Utils.castView(view, R.id.layoutExperience, "field 'layoutExperience'", CardView.class);
    experienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutReviews, "field 'layoutReviews' and method 'onViewClicked'");
    target.layoutReviews = Utils.castView(view, R.id.layoutReviews, "field 'layoutReviews'", CardView.class);
    reviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTerms, "field 'layoutTerms' and method 'onViewClicked'");
    target.layoutTerms = Utils.castView(view, R.id.layoutTerms, "field 'layoutTerms'", CardView.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCustomisedProfile, "field 'layoutCustomisedProfile' and method 'onViewClicked'");
    target.layoutCustomisedProfile = Utils.castView(view, R.id.layoutCustomisedProfile, "field 'layoutCustomisedProfile'", CardView.class);
    customisedProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException. The fields and
   * listeners are then released so the views no longer lead back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPersonalInfo = null;
    target.layoutExperience = null;
    target.layoutReviews = null;
    target.layoutTerms = null;
    target.layoutCustomisedProfile = null;

    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    experienceView.setOnClickListener(null);
    experienceView = null;
    reviewsView.setOnClickListener(null);
    reviewsView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    customisedProfileView.setOnClickListener(null);
    customisedProfileView = null;
  }
}
