/*
 * Connects a DashboardCurrentPlanExpandFragment to the views of an inflated layout, and later
 * disconnects it. The constructor looks up each view in the source hierarchy by ID and stores it
 * in a field of the target fragment. For eight of those views it also installs a debounced click
 * listener that passes the clicked view to the fragment's onViewClicked. Those eight views are
 * also kept in this object's own fields, so that unbind can remove their listeners. Both the
 * constructor and unbind are marked for the UI thread, and unbind can succeed only once per
 * instance.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class DashboardCurrentPlanExpandFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. Unbind sets this to null, and a second unbind
   * call detects that and fails.
   */
  private DashboardCurrentPlanExpandFragment target;

  /**
   * Each of the eight View fields below holds one view that got a click listener in the
   * constructor, so that unbind can later clear that listener and drop the reference.
   */
  private View view2131362348;

  private View view2131362341;

  private View view2131362327;

  private View view2131362354;

  private View view2131362344;

  private View view2131362070;

  private View view2131362899;

  private View view2131362903;

  /**
   * Each lookup throws, naming the field, if the ID is absent from source or the view has the
   * wrong class, so a layout missing any of these IDs cannot be bound. Lookups run in order, so a
   * failure partway through leaves the earlier target fields already assigned.
   */
  @UiThread
  public DashboardCurrentPlanExpandFragment_ViewBinding(final DashboardCurrentPlanExpandFragment target,
      View source) {
    this.target = target;

    View view;
    target.imageProject = Utils.findRequiredViewAsType(source, R.id.imageProject, "field 'imageProject'", ImageView.class);
    target.textProjectCount = Utils.findRequiredViewAsType(source, R.id.textProjectCount, "field 'textProjectCount'", TextView.class);
    // For a clickable view, the untyped lookup comes first and the cast second. This lets the same
    // View object be stored in the typed target field and also kept locally for its listener.
    view = Utils.findRequiredView(source, R.id.layoutProjects, "field 'layoutProjects' and method 'onViewClicked'");
    target.layoutProjects = Utils.castView(view, R.id.layoutProjects, "field 'layoutProjects'", CardView.class);
    // Kept so that unbind can detach the listener set on the next line.
    view2131362348 = view;
    // After accepting a click, the debouncing listener ignores further clicks from any debounced
    // listener until a runnable it posts re-enables them, so a rapid double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the constructor's final parameter, not this.target, so the listener keeps
        // reaching the fragment even after unbind nulls this.target. That is why unbind must
        // remove each listener explicitly.
        target.onViewClicked(p0);
      }
    });
    target.imageProfilePerformance = Utils.findRequiredViewAsType(source, R.id.imageProfilePerformance, "field 'imageProfilePerformance'", ImageView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance' and method 'onViewClicked'");
    target.layoutProfilePerformance = Utils.castView(view, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance'", CardView.class);
    view2131362341 = view;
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
    view2131362327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRecentEnquiry = Utils.findRequiredViewAsType(source, R.id.imageRecentEnquiry, "field 'imageRecentEnquiry'", ImageView.class);
    target.textEnquiryCount = Utils.findRequiredViewAsType(source, R.id.textEnquiryCount, "field 'textEnquiryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutRecentEnquires, "field 'layoutRecentEnquires' and method 'onViewClicked'");
    target.layoutRecentEnquires = Utils.castView(view, R.id.layoutRecentEnquires, "field 'layoutRecentEnquires'", CardView.class);
    view2131362354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRecentActivity = Utils.findRequiredViewAsType(source, R.id.imageRecentActivity, "field 'imageRecentActivity'", ImageView.class);
    target.textRecentActivity = Utils.findRequiredViewAsType(source, R.id.textRecentActivity, "field 'textRecentActivity'", TextView.class);
    target.textActivityCount = Utils.findRequiredViewAsType(source, R.id.textActivityCount, "field 'textActivityCount'", TextView.class);
    // The pager and its indicator are only stored here. Nothing in this binding links them to each
    // other or sets an adapter.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", IndefinitePagerIndicator.class);
    target.layoutRecentActivities = Utils.findRequiredViewAsType(source, R.id.layoutRecentActivities, "field 'layoutRecentActivities'", CardView.class);
    target.imageProfileRating = Utils.findRequiredViewAsType(source, R.id.imageProfileRating, "field 'imageProfileRating'", ImageView.class);
    target.textRatingValue = Utils.findRequiredViewAsType(source, R.id.textRatingValue, "field 'textRatingValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutProfileRatings, "field 'layoutProfileRatings' and method 'onViewClicked'");
    target.layoutProfileRatings = Utils.castView(view, R.id.layoutProfileRatings, "field 'layoutProfileRatings'", CardView.class);
    view2131362344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In this layout the current-plan image, not a card, is the clickable element.
    // layoutCurrentPlan further down is bound with no listener.
    view = Utils.findRequiredView(source, R.id.imageCurrentPlan, "field 'imageCurrentPlan' and method 'onViewClicked'");
    target.imageCurrentPlan = Utils.castView(view, R.id.imageCurrentPlan, "field 'imageCurrentPlan'", ImageView.class);
    view2131362070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textCurrent = Utils.findRequiredViewAsType(source, R.id.textCurrent, "field 'textCurrent'", TextView.class);
    target.textCurrentPlan = Utils.findRequiredViewAsType(source, R.id.textCurrentPlan, "field 'textCurrentPlan'", TextView.class);
    target.layoutCurrentPlanDetails = Utils.findRequiredViewAsType(source, R.id.layoutCurrentPlanDetails, "field 'layoutCurrentPlanDetails'", LinearLayout.class);
    target.tvRemainingDays = Utils.findRequiredViewAsType(source, R.id.tvRemainingDays, "field 'tvRemainingDays'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tvUsed, "field 'tvUsed'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tvRemaining, "field 'tvRemaining'", TextView.class);
    target.layoutCurrentPlanData = Utils.findRequiredViewAsType(source, R.id.layoutCurrentPlanData, "field 'layoutCurrentPlanData'", LinearLayout.class);
    // The top-up and upgrade text views report to the same onViewClicked as the cards. Because all
    // eight listeners call one method, the clicked view passed in is the only thing that tells the
    // sources apart.
    view = Utils.findRequiredView(source, R.id.tvTopUp, "field 'tvTopUp' and method 'onViewClicked'");
    target.tvTopUp = Utils.castView(view, R.id.tvTopUp, "field 'tvTopUp'", TextView.class);
    view2131362899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpgrade, "field 'tvUpgrade' and method 'onViewClicked'");
    target.tvUpgrade = Utils.castView(view, R.id.tvUpgrade, "field 'tvUpgrade'", TextView.class);
    view2131362903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCurrentPlan = Utils.findRequiredViewAsType(source, R.id.layoutCurrentPlan, "field 'layoutCurrentPlan'", CardView.class);
    target.imageNews = Utils.findRequiredViewAsType(source, R.id.imageNews, "field 'imageNews'", ImageView.class);
    target.textNews = Utils.findRequiredViewAsType(source, R.id.textNews, "field 'textNews'", TextView.class);
    target.textNewsCount = Utils.findRequiredViewAsType(source, R.id.textNewsCount, "field 'textNewsCount'", TextView.class);
    target.webviewNews = Utils.findRequiredViewAsType(source, R.id.webviewNews, "field 'webviewNews'", WebView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layoutNews, "field 'layoutNews'", CardView.class);
    // This is the last lookup, so reaching the end of the constructor means every required view
    // was found and cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardCurrentPlanExpandFragment target = this.target;
    // A repeated call fails here, before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a later unbind call is caught by the check
    // above.
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment no longer holds references into
    // the old view hierarchy.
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
    target.imageProfileRating = null;
    target.textRatingValue = null;
    target.layoutProfileRatings = null;
    target.imageCurrentPlan = null;
    target.textCurrent = null;
    target.textCurrentPlan = null;
    target.layoutCurrentPlanDetails = null;
    target.tvRemainingDays = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvUsed = null;
    target.tvRemaining = null;
    target.layoutCurrentPlanData = null;
    target.tvTopUp = null;
    target.tvUpgrade = null;
    target.layoutCurrentPlan = null;
    target.imageNews = null;
    target.textNews = null;
    target.textNewsCount = null;
    target.webviewNews = null;
    target.layoutNews = null;
    target.scrollView = null;

    // Removing each listener breaks the link from the view back to the fragment captured inside
    // the anonymous listener. Nulling the field then drops this object's own reference to the
    // view.
    view2131362348.setOnClickListener(null);
    view2131362348 = null;
    view2131362341.setOnClickListener(null);
    view2131362341 = null;
    view2131362327.setOnClickListener(null);
    view2131362327 = null;
    view2131362354.setOnClickListener(null);
    view2131362354 = null;
    view2131362344.setOnClickListener(null);
    view2131362344 = null;
    view2131362070.setOnClickListener(null);
    view2131362070 = null;
    view2131362899.setOnClickListener(null);
    view2131362899 = null;
    view2131362903.setOnClickListener(null);
    view2131362903 = null;
  }
}
