/*
 * Connects the fragment's view fields to views in an inflated layout and routes taps on seven of
 * those views to the fragment's single onViewClicked method. The constructor looks up each id in
 * the source view, stores the view in the matching fragment field and, for clickable views, keeps
 * its own reference and attaches a listener. unbind later clears every fragment field, detaches
 * those listeners and clears the kept references. The constructor must run once with a view
 * holding every listed id, and unbind may run only once after it.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/**
 * Holds the fragment between construction and unbind; a null target marks the binding as already
 * released.
 */
public class DashboardProjectExpandFragment_ViewBinding implements Unbinder {
  private DashboardProjectExpandFragment target;

  /**
   * These seven views are kept only so unbind can remove their click listeners; the fragment
   * fields are cleared separately.
   */
  private View imageProjectView;
  private View layoutProjectCountView;
  private View layoutProfilePerformanceView;
  private View layoutLeadsView;
  private View layoutRecentEnquiresView;
  private View layoutProfileRatingsView;
  private View layoutCurrentPlanView;

  /**
   * Every lookup is required: if any id is missing from source, or a view has a different type
   * than the field expects, the Utils call throws and the quoted description names the field in
   * the error.
   */
  @UiThread
  public DashboardProjectExpandFragment_ViewBinding(final DashboardProjectExpandFragment target,
      View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, so that its lookup, cast, stored reference
    // and listener all refer to the same instance.
    View view;
    target.imageCalendar = Utils.findRequiredViewAsType(source, R.id.imageCalendar, "field 'imageCalendar'", ImageView.class);
    // Clickable views are first fetched untyped and then cast, so that one view object serves both
    // the fragment field and this class's reference used at unbind.
    view = Utils.findRequiredView(source, R.id.imageProject, "field 'imageProject' and method 'onViewClicked'");
    target.imageProject = Utils.castView(view, R.id.imageProject, "field 'imageProject'", ImageView.class);
    imageProjectView = view;
    // The debouncing listener ignores repeat taps that arrive before the previous tap has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the tapped view, so the fragment must tell
        // the cards apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.textProject = Utils.findRequiredViewAsType(source, R.id.textProject, "field 'textProject'", TextView.class);
    target.textProjectCount = Utils.findRequiredViewAsType(source, R.id.textProjectCount, "field 'textProjectCount'", TextView.class);
    target.textProjectUploadCount = Utils.findRequiredViewAsType(source, R.id.textProjectUploadCount, "field 'textProjectUploadCount'", TextView.class);
    target.textProjectApprovedCount = Utils.findRequiredViewAsType(source, R.id.textProjectApprovedCount, "field 'textProjectApprovedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutProjectCount, "field 'layoutProjectCount' and method 'onViewClicked'");
    target.layoutProjectCount = Utils.castView(view, R.id.layoutProjectCount, "field 'layoutProjectCount'", LinearLayout.class);
    layoutProjectCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; no listener is attached here, so taps on this card reach no handler
    // from this class.
    target.layoutProjectExpand = Utils.findRequiredViewAsType(source, R.id.layoutProjectExpand, "field 'layoutProjectExpand'", CardView.class);
    target.imageProfilePerformance = Utils.findRequiredViewAsType(source, R.id.imageProfilePerformance, "field 'imageProfilePerformance'", ImageView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance' and method 'onViewClicked'");
    target.layoutProfilePerformance = Utils.castView(view, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance'", CardView.class);
    layoutProfilePerformanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLead = Utils.findRequiredViewAsType(source, R.id.imageLead, "field 'imageLead'", ImageView.class);
    target.textAllocateCount = Utils.findRequiredViewAsType(source, R.id.textAllocateCount, "field 'textAllocateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLeads, "field 'layoutLeads' and method 'onViewClicked'");
    target.layoutLeads = Utils.castView(view, R.id.layoutLeads, "field 'layoutLeads'", CardView.class);
    layoutLeadsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRecentActivity = Utils.findRequiredViewAsType(source, R.id.imageRecentActivity, "field 'imageRecentActivity'", ImageView.class);
    target.textActivityCount = Utils.findRequiredViewAsType(source, R.id.textActivityCount, "field 'textActivityCount'", TextView.class);
    // The pager and its indicator are only bound here; pairing them is left to the fragment.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", IndefinitePagerIndicator.class);
    target.layoutRecentActivities = Utils.findRequiredViewAsType(source, R.id.layoutRecentActivities, "field 'layoutRecentActivities'", CardView.class);
    target.imageRecentEnquiry = Utils.findRequiredViewAsType(source, R.id.imageRecentEnquiry, "field 'imageRecentEnquiry'", ImageView.class);
    target.textEnquiryCount = Utils.findRequiredViewAsType(source, R.id.textEnquiryCount, "field 'textEnquiryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutRecentEnquires, "field 'layoutRecentEnquires' and method 'onViewClicked'");
    target.layoutRecentEnquires = Utils.castView(view, R.id.layoutRecentEnquires, "field 'layoutRecentEnquires'", CardView.class);
    layoutRecentEnquiresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageProfileRating = Utils.findRequiredViewAsType(source, R.id.imageProfileRating, "field 'imageProfileRating'", ImageView.class);
    target.textRatingValue = Utils.findRequiredViewAsType(source, R.id.textRatingValue, "field 'textRatingValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutProfileRatings, "field 'layoutProfileRatings' and method 'onViewClicked'");
    target.layoutProfileRatings = Utils.castView(view, R.id.layoutProfileRatings, "field 'layoutProfileRatings'", CardView.class);
    layoutProfileRatingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageCurrentPlan = Utils.findRequiredViewAsType(source, R.id.imageCurrentPlan, "field 'imageCurrentPlan'", ImageView.class);
    target.textCurrentPlan = Utils.findRequiredViewAsType(source, R.id.textCurrentPlan, "field 'textCurrentPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCurrentPlan, "field 'layoutCurrentPlan' and method 'onViewClicked'");
    target.layoutCurrentPlan = Utils.castView(view, R.id.layoutCurrentPlan, "field 'layoutCurrentPlan'", CardView.class);
    layoutCurrentPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageNews = Utils.findRequiredViewAsType(source, R.id.imageNews, "field 'imageNews'", ImageView.class);
    target.textNews = Utils.findRequiredViewAsType(source, R.id.textNews, "field 'textNews'", TextView.class);
    target.textNewsCount = Utils.findRequiredViewAsType(source, R.id.textNewsCount, "field 'textNewsCount'", TextView.class);
    // Only the field is set; WebView settings and the URL to load are left to the fragment.
    target.webviewNews = Utils.findRequiredViewAsType(source, R.id.webviewNews, "field 'webviewNews'", WebView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layoutNews, "field 'layoutNews'", CardView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation so the fields and listeners are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardProjectExpandFragment target = this.target;
    // A second unbind call fails here instead of silently running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call fails fast even though the local copy
    // is still used below.
    this.target = null;

    // Dropping each reference lets the fragment outlive its view hierarchy without holding on to
    // views that no longer belong to a live layout.
    target.imageCalendar = null;
    target.imageProject = null;
    target.textProject = null;
    target.textProjectCount = null;
    target.textProjectUploadCount = null;
    target.textProjectApprovedCount = null;
    target.layoutProjectCount = null;
    target.layoutProjectExpand = null;
    target.imageProfilePerformance = null;
    target.textViewCount = null;
    target.layoutProfilePerformance = null;
    target.imageLead = null;
    target.textAllocateCount = null;
    target.layoutLeads = null;
    target.imageRecentActivity = null;
    target.textActivityCount = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.layoutRecentActivities = null;
    target.imageRecentEnquiry = null;
    target.textEnquiryCount = null;
    target.layoutRecentEnquires = null;
    target.imageProfileRating = null;
    target.textRatingValue = null;
    target.layoutProfileRatings = null;
    target.imageCurrentPlan = null;
    target.textCurrentPlan = null;
    target.layoutCurrentPlan = null;
    target.imageNews = null;
    target.textNews = null;
    target.textNewsCount = null;
    target.webviewNews = null;
    target.layoutNews = null;

    // Each listener captures the fragment, so removing it from the view ends the link from a
    // still-reachable view back to the fragment.
    imageProjectView.setOnClickListener(null);
    imageProjectView = null;
    layoutProjectCountView.setOnClickListener(null);
    layoutProjectCountView = null;
    layoutProfilePerformanceView.setOnClickListener(null);
    layoutProfilePerformanceView = null;
    layoutLeadsView.setOnClickListener(null);
    layoutLeadsView = null;
    layoutRecentEnquiresView.setOnClickListener(null);
    layoutRecentEnquiresView = null;
    layoutProfileRatingsView.setOnClickListener(null);
    layoutProfileRatingsView = null;
    layoutCurrentPlanView.setOnClickListener(null);
    layoutCurrentPlanView = null;
  }
}
