/*
 * Binds the views of a dashboard ratings fragment to that fragment's fields, and routes clicks on
 * six of those views to its single onViewClicked method. The constructor looks up each view by id
 * inside the inflated source view, checks its type and stores it on the target. This object keeps
 * the target and the six clicked views so that unbind can later clear the fragment's fields and
 * detach the listeners. Build it on the UI thread after the layout is inflated. Call unbind once
 * only, because a second call throws.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/**
 * The target field is this object's only link to the fragment. unbind sets it to null, and that
 * null is how a repeated unbind is detected.
 */
public class DashboardProfileRatingsExpandFragment_ViewBinding implements Unbinder {
  private DashboardProfileRatingsExpandFragment target;

  /**
   * This field and the five like it below each hold a view that gets a click listener in the
   * constructor. Keeping them here is the only way unbind can reach those views to remove the
   * listeners.
   */
  private View view2131362348;

  private View view2131362341;

  private View view2131362327;

  private View view2131362354;

  private View view2131362302;

  private View view2131362083;

  @UiThread
  public DashboardProfileRatingsExpandFragment_ViewBinding(
      final DashboardProfileRatingsExpandFragment target, View source) {
    // The target is stored before any lookup. If a lookup below throws, the fragment fields
    // already assigned stay set, and no listener exists yet on the views that come later.
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted string only names the field in that error message.
    target.imageProject = Utils.findRequiredViewAsType(source, R.id.imageProject, "field 'imageProject'", ImageView.class);
    target.textProjectCount = Utils.findRequiredViewAsType(source, R.id.textProjectCount, "field 'textProjectCount'", TextView.class);
    // Clickable views are bound in two steps. findRequiredView returns the plain View, which is
    // kept here for unbind. castView then checks it against the field's type, CardView here,
    // before it is assigned to the fragment.
    view2131362348 = Utils.findRequiredView(source, R.id.layoutProjects, "field 'layoutProjects' and method 'onViewClicked'");
    target.layoutProjects = Utils.castView(view2131362348, R.id.layoutProjects, "field 'layoutProjects'", CardView.class);
    // A DebouncingOnClickListener ignores a further click that arrives while one is still being
    // handled, so a quick double tap on the card reaches onViewClicked once. All six listeners
    // call the same method, which must tell the views apart from the View it is given.
    view2131362348.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageProfilePerformance = Utils.findRequiredViewAsType(source, R.id.imageProfilePerformance, "field 'imageProfilePerformance'", ImageView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
    view2131362341 = Utils.findRequiredView(source, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance' and method 'onViewClicked'");
    target.layoutProfilePerformance = Utils.castView(view2131362341, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance'", CardView.class);
    view2131362341.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLead = Utils.findRequiredViewAsType(source, R.id.imageLead, "field 'imageLead'", ImageView.class);
    target.textAllocateCount = Utils.findRequiredViewAsType(source, R.id.textAllocateCount, "field 'textAllocateCount'", TextView.class);
    view2131362327 = Utils.findRequiredView(source, R.id.layoutLeads, "field 'layoutLeads' and method 'onViewClicked'");
    target.layoutLeads = Utils.castView(view2131362327, R.id.layoutLeads, "field 'layoutLeads'", CardView.class);
    view2131362327.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRecentEnquiry = Utils.findRequiredViewAsType(source, R.id.imageRecentEnquiry, "field 'imageRecentEnquiry'", ImageView.class);
    target.textEnquiryCount = Utils.findRequiredViewAsType(source, R.id.textEnquiryCount, "field 'textEnquiryCount'", TextView.class);
    view2131362354 = Utils.findRequiredView(source, R.id.layoutRecentEnquires, "field 'layoutRecentEnquires' and method 'onViewClicked'");
    target.layoutRecentEnquires = Utils.castView(view2131362354, R.id.layoutRecentEnquires, "field 'layoutRecentEnquires'", CardView.class);
    view2131362354.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRecentActivity = Utils.findRequiredViewAsType(source, R.id.imageRecentActivity, "field 'imageRecentActivity'", ImageView.class);
    target.textRecentActivity = Utils.findRequiredViewAsType(source, R.id.textRecentActivity, "field 'textRecentActivity'", TextView.class);
    // The recent activity views, the pager and its indicator are only looked up; none of them gets
    // a click listener here.
    target.textActivityCount = Utils.findRequiredViewAsType(source, R.id.textActivityCount, "field 'textActivityCount'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", IndefinitePagerIndicator.class);
    target.layoutRecentActivities = Utils.findRequiredViewAsType(source, R.id.layoutRecentActivities, "field 'layoutRecentActivities'", CardView.class);
    target.imageCurrentPlan = Utils.findRequiredViewAsType(source, R.id.imageCurrentPlan, "field 'imageCurrentPlan'", ImageView.class);
    target.textCurrentPlan = Utils.findRequiredViewAsType(source, R.id.textCurrentPlan, "field 'textCurrentPlan'", TextView.class);
    view2131362302 = Utils.findRequiredView(source, R.id.layoutCurrentPlan, "field 'layoutCurrentPlan' and method 'onViewClicked'");
    target.layoutCurrentPlan = Utils.castView(view2131362302, R.id.layoutCurrentPlan, "field 'layoutCurrentPlan'", CardView.class);
    view2131362302.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageCalendar = Utils.findRequiredViewAsType(source, R.id.imageCalendar, "field 'imageCalendar'", ImageView.class);
    // For ratings, the clickable view is the rating image and not the card. layoutProfileRatings,
    // bound further down, gets no listener.
    view2131362083 = Utils.findRequiredView(source, R.id.imageProfileRating, "field 'imageProfileRating' and method 'onViewClicked'");
    target.imageProfileRating = Utils.castView(view2131362083, R.id.imageProfileRating, "field 'imageProfileRating'", ImageView.class);
    view2131362083.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textProfileRating = Utils.findRequiredViewAsType(source, R.id.textProfileRating, "field 'textProfileRating'", TextView.class);
    target.textRatingValue = Utils.findRequiredViewAsType(source, R.id.textRatingValue, "field 'textRatingValue'", TextView.class);
    // There are five text and progress bar pairs, one pair for each rating level from five down to
    // one. Each pair is bound only and is never clicked.
    target.textFive = Utils.findRequiredViewAsType(source, R.id.textFive, "field 'textFive'", TextView.class);
    target.progressFive = Utils.findRequiredViewAsType(source, R.id.progressFive, "field 'progressFive'", ProgressBar.class);
    target.textFour = Utils.findRequiredViewAsType(source, R.id.textFour, "field 'textFour'", TextView.class);
    target.progressFour = Utils.findRequiredViewAsType(source, R.id.progressFour, "field 'progressFour'", ProgressBar.class);
    target.textThree = Utils.findRequiredViewAsType(source, R.id.textThree, "field 'textThree'", TextView.class);
    target.progressThree = Utils.findRequiredViewAsType(source, R.id.progressThree, "field 'progressThree'", ProgressBar.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.textTwo, "field 'textTwo'", TextView.class);
    target.progressTwo = Utils.findRequiredViewAsType(source, R.id.progressTwo, "field 'progressTwo'", ProgressBar.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.textOne, "field 'textOne'", TextView.class);
    target.progressOne = Utils.findRequiredViewAsType(source, R.id.progressOne, "field 'progressOne'", ProgressBar.class);
    target.layoutRatingData = Utils.findRequiredViewAsType(source, R.id.layoutRatingData, "field 'layoutRatingData'", LinearLayout.class);
    target.layoutProfileRatings = Utils.findRequiredViewAsType(source, R.id.layoutProfileRatings, "field 'layoutProfileRatings'", CardView.class);
    target.imageNews = Utils.findRequiredViewAsType(source, R.id.imageNews, "field 'imageNews'", ImageView.class);
    target.textNews = Utils.findRequiredViewAsType(source, R.id.textNews, "field 'textNews'", TextView.class);
    target.textNewsCount = Utils.findRequiredViewAsType(source, R.id.textNewsCount, "field 'textNewsCount'", TextView.class);
    target.webviewNews = Utils.findRequiredViewAsType(source, R.id.webviewNews, "field 'webviewNews'", WebView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layoutNews, "field 'layoutNews'", CardView.class);
    // The root layout and the scroll view are bound last. If either id is missing, construction
    // fails after every listener above has already been attached.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardProfileRatingsExpandFragment target = this.target;
    // The target is read and checked before anything changes. A second unbind therefore throws
    // before it touches any field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fragment fields to null drops the fragment's references to the views, so none
    // of these fields holds a view after unbind.
    target.imageProject = null;
    target.textProjectCount = null;
    target.layoutProjects = null;
    target.imageProfilePerformance = null;
    target.textViewCount = null;
    target.layoutProfilePerformance = null;
    target.imageLead = null;
    target.textAllocateCount = null;
    target.layoutLeads = null;
    target.imageRecentEnquiry = null;
    target.textEnquiryCount = null;
    target.layoutRecentEnquires = null;
    target.imageRecentActivity = null;
    target.textRecentActivity = null;
    target.textActivityCount = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.layoutRecentActivities = null;
    target.imageCurrentPlan = null;
    target.textCurrentPlan = null;
    target.layoutCurrentPlan = null;
    target.imageCalendar = null;
    target.imageProfileRating = null;
    target.textProfileRating = null;
    target.textRatingValue = null;
    target.textFive = null;
    target.progressFive = null;
    target.textFour = null;
    target.progressFour = null;
    target.textThree = null;
    target.progressThree = null;
    target.textTwo = null;
    target.progressTwo = null;
    target.textOne = null;
    target.progressOne = null;
    target.layoutRatingData = null;
    target.layoutProfileRatings = null;
    target.imageNews = null;
    target.textNews = null;
    target.textNewsCount = null;
    target.webviewNews = null;
    target.layoutNews = null;
    target.main = null;
    target.scrollView = null;

    // The listener is removed before the view reference is dropped. Each listener captures the
    // target fragment, so leaving it set would keep the fragment reachable from the view even
    // after unbind.
    view2131362348.setOnClickListener(null);
    view2131362348 = null;
    view2131362341.setOnClickListener(null);
    view2131362341 = null;
    view2131362327.setOnClickListener(null);
    view2131362327 = null;
    view2131362354.setOnClickListener(null);
    view2131362354 = null;
    view2131362302.setOnClickListener(null);
    view2131362302 = null;
    view2131362083.setOnClickListener(null);
    view2131362083 = null;
  }
}
