/*
 * Binds the views of the profile performance dashboard fragment to its fields and routes taps on
 * six of those views to the fragment's onViewClicked. The constructor looks up every view in the
 * inflated root, stores it in the fragment, and attaches a debouncing click listener to the image
 * and the five cards that take clicks. It also keeps its own references to those six clickable
 * views. unbind later uses them to detach the listeners after it has nulled every fragment field.
 * The constructor must run once per inflated view, and unbind may run only once after it.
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

public class DashboardProfilePerformanceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it back to null, and that null is what marks the
   * bindings as already cleared.
   */
  private DashboardProfilePerformanceFragment target;

  /**
   * These six references are kept apart from the fragment's fields so that unbind can still reach
   * the clickable views and remove their listeners after it has nulled those fields.
   */
  private View imageProfilePerformanceView;

  private View layoutProjectsView;

  private View layoutLeadsView;

  private View layoutRecentEnquiresView;

  private View layoutProfileRatingsView;

  private View layoutCurrentPlanView;

  /**
   * Runs on the UI thread, with source as the root of the inflated layout. Every required lookup
   * throws IllegalStateException, with the quoted description, if the id is missing from the
   * layout or the view has the wrong type. The layout must therefore contain every id listed here.
   */
  @UiThread
  public DashboardProfilePerformanceFragment_ViewBinding(
      final DashboardProfilePerformanceFragment target, View source) {
    this.target = target;

    target.imageCalendar = Utils.findRequiredViewAsType(source, R.id.imageCalendar, "field 'imageCalendar'", ImageView.class);
    // A scratch variable, reused for each view that needs both a field and a click listener.
    View view;
    // The description names both the field and the method, so a missing view produces an error
    // that points at both.
    view = Utils.findRequiredView(source, R.id.imageProfilePerformance, "field 'imageProfilePerformance' and method 'onViewClicked'");
    target.imageProfilePerformance = Utils.castView(view, R.id.imageProfilePerformance, "field 'imageProfilePerformance'", ImageView.class);
    // The view is stored before its listener is attached, so unbind can always find it.
    imageProfilePerformanceView = view;
    // A debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so onViewClicked is not run twice for one double tap. All six listeners pass the
    // clicked view on, and the single handler tells the views apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textProfilePerformance = Utils.findRequiredViewAsType(source, R.id.textProfilePerformance, "field 'textProfilePerformance'", TextView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
    target.textDirectEnquiryCount = Utils.findRequiredViewAsType(source, R.id.textDirectEnquiryCount, "field 'textDirectEnquiryCount'", TextView.class);
    target.textProfileViewCount = Utils.findRequiredViewAsType(source, R.id.textProfileViewCount, "field 'textProfileViewCount'", TextView.class);
    target.textProjectViewCount = Utils.findRequiredViewAsType(source, R.id.textProjectViewCount, "field 'textProjectViewCount'", TextView.class);
    target.textContactViewCount = Utils.findRequiredViewAsType(source, R.id.textContactViewCount, "field 'textContactViewCount'", TextView.class);
    target.layoutProfilePerformanceValue = Utils.findRequiredViewAsType(source, R.id.layoutProfilePerformanceValue, "field 'layoutProfilePerformanceValue'", LinearLayout.class);
    target.layoutProfilePerformanceExpand = Utils.findRequiredViewAsType(source, R.id.layoutProfilePerformanceExpand, "field 'layoutProfilePerformanceExpand'", CardView.class);
    target.imageProject = Utils.findRequiredViewAsType(source, R.id.imageProject, "field 'imageProject'", ImageView.class);
    target.textProjectCount = Utils.findRequiredViewAsType(source, R.id.textProjectCount, "field 'textProjectCount'", TextView.class);
    // The projects, leads, enquiries, ratings and plan cards follow the same pattern as the
    // profile performance image: a field, a retained reference and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.layoutProjects, "field 'layoutProjects' and method 'onViewClicked'");
    target.layoutProjects = Utils.castView(view, R.id.layoutProjects, "field 'layoutProjects'", CardView.class);
    layoutProjectsView = view;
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
    target.textRecentActivity = Utils.findRequiredViewAsType(source, R.id.textRecentActivity, "field 'textRecentActivity'", TextView.class);
    target.textActivityCount = Utils.findRequiredViewAsType(source, R.id.textActivityCount, "field 'textActivityCount'", TextView.class);
    // The pager and its indicator are only bound here. Connecting them to each other and to an
    // adapter is left to the fragment.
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
    // The news WebView is bound without a listener. Any configuration and page loading happens in
    // the fragment.
    target.webviewNews = Utils.findRequiredViewAsType(source, R.id.webviewNews, "field 'webviewNews'", WebView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layoutNews, "field 'layoutNews'", CardView.class);
  }

  /**
   * Subclasses that override this must call super. A second call throws instead of silently doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the fragment's own
    // fields are nulled.
    DashboardProfilePerformanceFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target up front means any later call hits the exception above.
    this.target = null;

    // Every bound field is nulled so the fragment no longer holds views from a destroyed
    // hierarchy.
    target.imageCalendar = null;
    target.imageProfilePerformance = null;
    target.textProfilePerformance = null;
    target.textViewCount = null;
    target.textDirectEnquiryCount = null;
    target.textProfileViewCount = null;
    target.textProjectViewCount = null;
    target.textContactViewCount = null;
    target.layoutProfilePerformanceValue = null;
    target.layoutProfilePerformanceExpand = null;
    target.imageProject = null;
    target.textProjectCount = null;
    target.layoutProjects = null;
    target.imageLead = null;
    target.textAllocateCount = null;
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

    // Each anonymous listener captures target. Removing the listeners drops that capture, and
    // nulling the retained references releases the views themselves.
    imageProfilePerformanceView.setOnClickListener(null);
    imageProfilePerformanceView = null;
    layoutProjectsView.setOnClickListener(null);
    layoutProjectsView = null;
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
