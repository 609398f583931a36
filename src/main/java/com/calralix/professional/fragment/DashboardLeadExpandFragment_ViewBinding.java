/*
 * Connects a DashboardLeadExpandFragment to the views of its inflated layout. The constructor
 * looks up each view by resource id in the given source view and stores it in the matching
 * fragment field. For eight of those views it also installs a click listener that forwards to the
 * fragment's onViewClicked. The instance keeps the target and the eight clickable views so that
 * unbind can later undo both steps. The constructor must run on the UI thread after the layout is
 * inflated, and unbind can succeed only once.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/**
 * Holds the state needed to reverse the binding; one instance serves one fragment and one inflated
 * view hierarchy.
 */
public class DashboardLeadExpandFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private DashboardLeadExpandFragment target;

  /**
   * Each of the eight fields ending in View keeps a clickable view so unbind can detach its
   * listener; the fragment's own field for the same view is cleared separately.
   */
  private View layoutProjectsView;

  private View layoutProfilePerformanceView;

  private View imageLeadView;

  private View tvBuyLeadsView;

  private View tvviewleadView;

  private View layoutRecentEnquiresView;

  private View layoutProfileRatingsView;

  private View layoutCurrentPlanView;

  /**
   * Every lookup is required. If an id is absent from source, or the view found is not of the
   * requested class, Butter Knife's Utils throws, and the quoted description names the field in
   * the error message. Because fields are assigned one by one, a failure part way leaves the
   * earlier fields of the fragment already set.
   */
  @UiThread
  public DashboardLeadExpandFragment_ViewBinding(DashboardLeadExpandFragment target, View source) {
    this.target = target;

    View view;
    target.imageProject = Utils.findRequiredViewAsType(source, R.id.imageProject, "field 'imageProject'", ImageView.class);
    target.textProjectCount = Utils.findRequiredViewAsType(source, R.id.textProjectCount, "field 'textProjectCount'", TextView.class);
    // Clickable views are first looked up as plain Views and then cast. This lets the same object
    // be kept in layoutProjectsView for unbind while the typed CardView goes to the fragment.
    view = Utils.findRequiredView(source, R.id.layoutProjects, "field 'layoutProjects' and method 'onViewClicked'");
    target.layoutProjects = Utils.castView(view, R.id.layoutProjects, "field 'layoutProjects'", CardView.class);
    layoutProjectsView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once. The view itself is passed on so
    // onViewClicked can tell the eight sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageProfilePerformance = Utils.findRequiredViewAsType(source, R.id.imageProfilePerformance, "field 'imageProfilePerformance'", ImageView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance' and method 'onViewClicked'");
    target.layoutProfilePerformance = Utils.castView(view, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance'", CardView.class);
    layoutProfilePerformanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageCalendar = Utils.findRequiredViewAsType(source, R.id.imageCalendar, "field 'imageCalendar'", ImageView.class);
    // imageLead is the only ImageView here that takes clicks; imageProject,
    // imageProfilePerformance, imageCalendar and the other images are bound without a listener.
    view = Utils.findRequiredView(source, R.id.imageLead, "field 'imageLead' and method 'onViewClicked'");
    target.imageLead = Utils.castView(view, R.id.imageLead, "field 'imageLead'", ImageView.class);
    imageLeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textLeads = Utils.findRequiredViewAsType(source, R.id.textLeads, "field 'textLeads'", TextView.class);
    target.textAllocateCount = Utils.findRequiredViewAsType(source, R.id.textAllocateCount, "field 'textAllocateCount'", TextView.class);
    target.textLeadReceivedCount = Utils.findRequiredViewAsType(source, R.id.textLeadReceivedCount, "field 'textLeadReceivedCount'", TextView.class);
    target.textLeadViewCount = Utils.findRequiredViewAsType(source, R.id.textLeadViewCount, "field 'textLeadViewCount'", TextView.class);
    target.textCreditUtilized = Utils.findRequiredViewAsType(source, R.id.textCreditUtilized, "field 'textCreditUtilized'", TextView.class);
    target.textCreditRemaining = Utils.findRequiredViewAsType(source, R.id.textCreditRemaining, "field 'textCreditRemaining'", TextView.class);
    target.trLeadCount = Utils.findRequiredViewAsType(source, R.id.trLeadCount, "field 'trLeadCount'", TableRow.class);
    view = Utils.findRequiredView(source, R.id.tvBuyLeads, "field 'tvBuyLeads' and method 'onViewClicked'");
    target.tvBuyLeads = Utils.castView(view, R.id.tvBuyLeads, "field 'tvBuyLeads'", TextView.class);
    tvBuyLeadsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvview_lead, "field 'tvviewlead' and method 'onViewClicked'");
    target.tvviewlead = Utils.castView(view, R.id.tvview_lead, "field 'tvviewlead'", TextView.class);
    tvviewleadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutLeads, layoutRecentActivities and layoutNews are bound as plain CardViews with no
    // click listener; only the views kept in the View fields above forward clicks.
    target.layoutLeads = Utils.findRequiredViewAsType(source, R.id.layoutLeads, "field 'layoutLeads'", CardView.class);
    target.imageRecentActivity = Utils.findRequiredViewAsType(source, R.id.imageRecentActivity, "field 'imageRecentActivity'", ImageView.class);
    target.textRecentActivity = Utils.findRequiredViewAsType(source, R.id.textRecentActivity, "field 'textRecentActivity'", TextView.class);
    target.textActivityCount = Utils.findRequiredViewAsType(source, R.id.textActivityCount, "field 'textActivityCount'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Binding does not link this indicator to viewPager; both are only stored.
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", IndefinitePagerIndicator.class);
    target.layoutRecentActivities = Utils.findRequiredViewAsType(source, R.id.layoutRecentActivities, "field 'layoutRecentActivities'", CardView.class);
    target.imageRecentEnquiry = Utils.findRequiredViewAsType(source, R.id.imageRecentEnquiry, "field 'imageRecentEnquiry'", ImageView.class);
    target.textEnquiryCount = Utils.findRequiredViewAsType(source, R.id.textEnquiryCount, "field 'textEnquiryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutRecentEnquires, "field 'layoutRecentEnquires' and method 'onViewClicked'");
    target.layoutRecentEnquires = Utils.castView(view, R.id.layoutRecentEnquires, "field 'layoutRecentEnquires'", CardView.class);
    layoutRecentEnquiresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageProfileRating = Utils.findRequiredViewAsType(source, R.id.imageProfileRating, "field 'imageProfileRating'", ImageView.class);
    target.textRatingValue = Utils.findRequiredViewAsType(source, R.id.textRatingValue, "field 'textRatingValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutProfileRatings, "field 'layoutProfileRatings' and method 'onViewClicked'");
    target.layoutProfileRatings = Utils.castView(view, R.id.layoutProfileRatings, "field 'layoutProfileRatings'", CardView.class);
    layoutProfileRatingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageCurrentPlan = Utils.findRequiredViewAsType(source, R.id.imageCurrentPlan, "field 'imageCurrentPlan'", ImageView.class);
    target.textCurrentPlan = Utils.findRequiredViewAsType(source, R.id.textCurrentPlan, "field 'textCurrentPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCurrentPlan, "field 'layoutCurrentPlan' and method 'onViewClicked'");
    target.layoutCurrentPlan = Utils.castView(view, R.id.layoutCurrentPlan, "field 'layoutCurrentPlan'", CardView.class);
    layoutCurrentPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageNews = Utils.findRequiredViewAsType(source, R.id.imageNews, "field 'imageNews'", ImageView.class);
    target.textNews = Utils.findRequiredViewAsType(source, R.id.textNews, "field 'textNews'", TextView.class);
    target.textNewsCount = Utils.findRequiredViewAsType(source, R.id.textNewsCount, "field 'textNewsCount'", TextView.class);
    target.webviewNews = Utils.findRequiredViewAsType(source, R.id.webviewNews, "field 'webviewNews'", WebView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layoutNews, "field 'layoutNews'", CardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Reverses the constructor. It marks the binding cleared, nulls every view field of the fragment
   * so the fragment stops referencing this view hierarchy, and then removes the eight click
   * listeners, whose anonymous classes hold a reference to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardLeadExpandFragment target = this.target;
    // A second call finds target null and throws instead of silently succeeding. @CallSuper
    // requires any override of unbind to call this version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before the field writes below, so it already counts as cleared even
    // if a later step throws.
    this.target = null;

    target.imageProject = null;
    target.textProjectCount = null;
    target.layoutProjects = null;
    target.imageProfilePerformance = null;
    target.textViewCount = null;
    target.layoutProfilePerformance = null;
    target.imageCalendar = null;
    target.imageLead = null;
    target.textLeads = null;
    target.textAllocateCount = null;
    target.textLeadReceivedCount = null;
    target.textLeadViewCount = null;
    target.textCreditUtilized = null;
    target.textCreditRemaining = null;
    target.trLeadCount = null;
    target.tvBuyLeads = null;
    target.tvviewlead = null;
    target.layoutLeads = null;
    target.imageRecentActivity = null;
    target.textRecentActivity = null;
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
    target.scrollView = null;

    // Listeners are removed through the saved views rather than the fragment fields, which were
    // nulled just above; passing null leaves each view with no click listener.
    layoutProjectsView.setOnClickListener(null);
    layoutProjectsView = null;
    layoutProfilePerformanceView.setOnClickListener(null);
    layoutProfilePerformanceView = null;
    imageLeadView.setOnClickListener(null);
    imageLeadView = null;
    tvBuyLeadsView.setOnClickListener(null);
    tvBuyLeadsView = null;
    tvviewleadView.setOnClickListener(null);
    tvviewleadView = null;
    layoutRecentEnquiresView.setOnClickListener(null);
    layoutRecentEnquiresView = null;
    layoutProfileRatingsView.setOnClickListener(null);
    layoutProfileRatingsView = null;
    layoutCurrentPlanView.setOnClickListener(null);
    layoutCurrentPlanView = null;
  }
}
