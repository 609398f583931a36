/*
 * Binds the views of a dashboard fragment layout to fields of
 * DashboardRecentEnquiriesExpandFragment, using ButterKnife, and later releases them. The
 * constructor looks up each view by resource id under a root view and assigns it to a field on the
 * target. For seven of those views it also attaches a click listener that forwards every click to
 * the target's single onViewClicked method. unbind clears every field and removes every listener,
 * so it must be called at most once, after the constructor has finished.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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

public class DashboardRecentEnquiriesExpandFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It stays non-null until unbind runs, and unbind uses
   * it to detect a second call.
   */
  private DashboardRecentEnquiriesExpandFragment target;

  /**
   * These seven fields hold the raw View of each clickable view. unbind needs them to detach the
   * listeners, because by then the target's own fields have been nulled.
   */
  private View projectsView;
  private View profilePerformanceView;
  private View recentEnquiryView;
  private View viewMoreView;
  private View leadsView;
  private View profileRatingsView;
  private View currentPlanView;

  /**
   * Runs on the UI thread. Source is the root view the ids are searched under. A required view
   * that is missing, or whose type does not match, makes the ButterKnife lookup throw, so the
   * layout must contain every id used below.
   */
  @UiThread
  public DashboardRecentEnquiriesExpandFragment_ViewBinding(
      final DashboardRecentEnquiriesExpandFragment target, View source) {
    this.target = target;

    // A scratch local reused for each clickable view. It lets one lookup feed the typed field, the
    // stored raw View and the listener.
    View view;
    target.imageProject = Utils.findRequiredViewAsType(source, R.id.imageProject, "field 'imageProject'", ImageView.class);
    target.textProjectCount = Utils.findRequiredViewAsType(source, R.id.textProjectCount, "field 'textProjectCount'", TextView.class);
    // Clickable views are found untyped first and then cast, rather than found with
    // findRequiredViewAsType. The untyped result is kept as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.layoutProjects, "field 'layoutProjects' and method 'onViewClicked'");
    target.layoutProjects = Utils.castView(view, R.id.layoutProjects, "field 'layoutProjects'", CardView.class);
    projectsView = view;
    // All seven listeners call the same onViewClicked with the clicked view. The fragment
    // therefore has to tell the sources apart, for example by p0's id. DebouncingOnClickListener
    // drops a further click that comes in before the previous one has been cleared, so a quick
    // double tap triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageProfilePerformance = Utils.findRequiredViewAsType(source, R.id.imageProfilePerformance, "field 'imageProfilePerformance'", ImageView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance' and method 'onViewClicked'");
    target.layoutProfilePerformance = Utils.castView(view, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance'", CardView.class);
    profilePerformanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the image itself is clickable, not the card that contains it. layoutRecentEnquires
    // below gets no listener.
    view = Utils.findRequiredView(source, R.id.imageRecentEnquiry, "field 'imageRecentEnquiry' and method 'onViewClicked'");
    target.imageRecentEnquiry = Utils.castView(view, R.id.imageRecentEnquiry, "field 'imageRecentEnquiry'", ImageView.class);
    recentEnquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textRecentEnquiry = Utils.findRequiredViewAsType(source, R.id.textRecentEnquiry, "field 'textRecentEnquiry'", TextView.class);
    target.textEnquiryCount = Utils.findRequiredViewAsType(source, R.id.textEnquiryCount, "field 'textEnquiryCount'", TextView.class);
    // The resource id is snake_case while the field name is camelCase. Renaming one does not
    // rename the other.
    target.recycleViewEnquiries = Utils.findRequiredViewAsType(source, R.id.recycle_view_enquiries, "field 'recycleViewEnquiries'", RecyclerView.class);
    // The view-more row and the recent-enquiry image are the two click sources in the enquiries
    // card. Both end up in the same handler.
    view = Utils.findRequiredView(source, R.id.layoutViewMore, "field 'layoutViewMore' and method 'onViewClicked'");
    target.layoutViewMore = Utils.castView(view, R.id.layoutViewMore, "field 'layoutViewMore'", LinearLayout.class);
    viewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container cards such as this one are only bound for the fragment's use. Clicks on them are
    // not forwarded.
    target.layoutRecentEnquires = Utils.findRequiredViewAsType(source, R.id.layoutRecentEnquires, "field 'layoutRecentEnquires'", CardView.class);
    target.imageRecentActivity = Utils.findRequiredViewAsType(source, R.id.imageRecentActivity, "field 'imageRecentActivity'", ImageView.class);
    target.textRecentActivity = Utils.findRequiredViewAsType(source, R.id.textRecentActivity, "field 'textRecentActivity'", TextView.class);
    target.textActivityCount = Utils.findRequiredViewAsType(source, R.id.textActivityCount, "field 'textActivityCount'", TextView.class);
    // The pager and its indicator are bound separately. Any link between them has to be made by
    // the fragment.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", IndefinitePagerIndicator.class);
    target.layoutRecentActivities = Utils.findRequiredViewAsType(source, R.id.layoutRecentActivities, "field 'layoutRecentActivities'", CardView.class);
    target.imageLead = Utils.findRequiredViewAsType(source, R.id.imageLead, "field 'imageLead'", ImageView.class);
    target.textAllocateCount = Utils.findRequiredViewAsType(source, R.id.textAllocateCount, "field 'textAllocateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLeads, "field 'layoutLeads' and method 'onViewClicked'");
    target.layoutLeads = Utils.castView(view, R.id.layoutLeads, "field 'layoutLeads'", CardView.class);
    leadsView = view;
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
    profileRatingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Current plan follows the same pattern as the other clickable cards: an image and a text
    // inside a card, and the card carries the listener.
    target.imageCurrentPlan = Utils.findRequiredViewAsType(source, R.id.imageCurrentPlan, "field 'imageCurrentPlan'", ImageView.class);
    target.textCurrentPlan = Utils.findRequiredViewAsType(source, R.id.textCurrentPlan, "field 'textCurrentPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCurrentPlan, "field 'layoutCurrentPlan' and method 'onViewClicked'");
    target.layoutCurrentPlan = Utils.castView(view, R.id.layoutCurrentPlan, "field 'layoutCurrentPlan'", CardView.class);
    currentPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The news section and the outer scroll view are bound without listeners. These are the last
    // lookups, so a missing id here fails only after every earlier field has already been set.
    target.imageNews = Utils.findRequiredViewAsType(source, R.id.imageNews, "field 'imageNews'", ImageView.class);
    target.textNews = Utils.findRequiredViewAsType(source, R.id.textNews, "field 'textNews'", TextView.class);
    target.textNewsCount = Utils.findRequiredViewAsType(source, R.id.textNewsCount, "field 'textNewsCount'", TextView.class);
    target.webviewNews = Utils.findRequiredViewAsType(source, R.id.webviewNews, "field 'webviewNews'", WebView.class);
    target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layoutNews, "field 'layoutNews'", CardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Subclasses that override this method must call super, or the fields and listeners here are
   * never released. A second call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardRecentEnquiriesExpandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before the fragment's fields, so the guard above already holds
    // even while the rest of this method runs.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy. Code that
    // reads these fields afterwards gets null.
    target.imageProject = null;
    target.textProjectCount = null;
    target.layoutProjects = null;
    target.imageProfilePerformance = null;
    target.textViewCount = null;
    target.layoutProfilePerformance = null;
    target.imageRecentEnquiry = null;
    target.textRecentEnquiry = null;
    target.textEnquiryCount = null;
    target.recycleViewEnquiries = null;
    target.layoutViewMore = null;
    target.layoutRecentEnquires = null;
    target.imageRecentActivity = null;
    target.textRecentActivity = null;
    target.textActivityCount = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.layoutRecentActivities = null;
    target.imageLead = null;
    target.textAllocateCount = null;
    target.layoutLeads = null;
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

    // Each anonymous listener captures the target. Detaching the listeners stops the views from
    // keeping the fragment reachable, and a late click cannot reach onViewClicked after the fields
    // are gone.
    projectsView.setOnClickListener(null);
    projectsView = null;
    profilePerformanceView.setOnClickListener(null);
    profilePerformanceView = null;
    recentEnquiryView.setOnClickListener(null);
    recentEnquiryView = null;
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    leadsView.setOnClickListener(null);
    leadsView = null;
    profileRatingsView.setOnClickListener(null);
    profileRatingsView = null;
    currentPlanView.setOnClickListener(null);
    currentPlanView = null;
  }
}
