/*
 * Wires a DashboardFragment to the views of an already-inflated layout and later releases them.
 * The constructor looks up each required view in source by id, casts it to the field's type and
 * stores it on the fragment. Six card views also get a click listener that forwards to the
 * fragment's onViewClicked, and the binding keeps its own reference to those six so it can detach
 * the listeners again. unbind may be called at most once after construction: it clears the
 * fragment's view fields and the listeners, and a second call throws.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class DashboardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set in the constructor and nulled by unbind, which uses the null
     * value to detect a repeated call.
     */
    private DashboardFragment target;

    /**
     * Separate references to the six clickable cards, because unbind nulls the fragment's own card
     * fields first and still needs these views afterwards to remove their listeners.
     */
    private View layoutProjectsView;
    private View layoutProfilePerformanceView;
    private View layoutLeadsView;
    private View layoutRecentEnquiresView;
    private View layoutProfileRatingsView;
    private View layoutCurrentPlanView;

    /**
     * Must run on the UI thread with source already holding the dashboard layout. Each lookup
     * throws IllegalStateException naming the described field if its id is absent or the view has
     * another type, so a layout missing any of these ids fails here rather than later through a
     * null field.
     */
    @UiThread
    public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
        this.target = target;

        target.imageProject = Utils.findRequiredViewAsType(source, R.id.imageProject, "field 'imageProject'", ImageView.class);
        target.textProjectCount = Utils.findRequiredViewAsType(source, R.id.textProjectCount, "field 'textProjectCount'", TextView.class);
        // Clickable cards take two steps: a plain lookup keeps the View for the listener and the
        // saved reference, then castView narrows it to CardView for the fragment field. The
        // description mentions both the field and the method, so an error points at either
        // binding.
        View view = Utils.findRequiredView(source, R.id.layoutProjects, "field 'layoutProjects' and method 'onViewClicked'");
        target.layoutProjects = Utils.castView(view, R.id.layoutProjects, "field 'layoutProjects'", CardView.class);
        layoutProjectsView = view;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself
        // on the main thread, so a quick double tap calls onViewClicked once. The handler captures
        // the final constructor parameter target, not this.target, which unbind nulls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The same pattern repeats for each card: the icon and counter text are plain typed
        // lookups, only the CardView gets the click handler, and every handler calls the same
        // onViewClicked, which must tell the cards apart by view id.
        target.imageProfilePerformance = Utils.findRequiredViewAsType(source, R.id.imageProfilePerformance, "field 'imageProfilePerformance'", ImageView.class);
        target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance' and method 'onViewClicked'");
        target.layoutProfilePerformance = Utils.castView(view2, R.id.layoutProfilePerformance, "field 'layoutProfilePerformance'", CardView.class);
        layoutProfilePerformanceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imageLead = Utils.findRequiredViewAsType(source, R.id.imageLead, "field 'imageLead'", ImageView.class);
        target.textAllocateCount = Utils.findRequiredViewAsType(source, R.id.textAllocateCount, "field 'textAllocateCount'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.layoutLeads, "field 'layoutLeads' and method 'onViewClicked'");
        target.layoutLeads = Utils.castView(view3, R.id.layoutLeads, "field 'layoutLeads'", CardView.class);
        layoutLeadsView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imageRecentEnquiry = Utils.findRequiredViewAsType(source, R.id.imageRecentEnquiry, "field 'imageRecentEnquiry'", ImageView.class);
        target.textEnquiryCount = Utils.findRequiredViewAsType(source, R.id.textEnquiryCount, "field 'textEnquiryCount'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.layoutRecentEnquires, "field 'layoutRecentEnquires' and method 'onViewClicked'");
        target.layoutRecentEnquires = Utils.castView(view4, R.id.layoutRecentEnquires, "field 'layoutRecentEnquires'", CardView.class);
        layoutRecentEnquiresView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The recent-activity card, its pager and the news section below are bound without click
        // handlers, so taps on them never reach onViewClicked through this binding.
        target.imageRecentActivity = Utils.findRequiredViewAsType(source, R.id.imageRecentActivity, "field 'imageRecentActivity'", ImageView.class);
        target.textActivityCount = Utils.findRequiredViewAsType(source, R.id.textActivityCount, "field 'textActivityCount'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.layoutRecentActivities = Utils.findRequiredViewAsType(source, R.id.layoutRecentActivities, "field 'layoutRecentActivities'", CardView.class);
        target.imageProfileRating = Utils.findRequiredViewAsType(source, R.id.imageProfileRating, "field 'imageProfileRating'", ImageView.class);
        target.textRatingValue = Utils.findRequiredViewAsType(source, R.id.textRatingValue, "field 'textRatingValue'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.layoutProfileRatings, "field 'layoutProfileRatings' and method 'onViewClicked'");
        target.layoutProfileRatings = Utils.castView(view5, R.id.layoutProfileRatings, "field 'layoutProfileRatings'", CardView.class);
        layoutProfileRatingsView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imageCurrentPlan = Utils.findRequiredViewAsType(source, R.id.imageCurrentPlan, "field 'imageCurrentPlan'", ImageView.class);
        target.textCurrentPlan = Utils.findRequiredViewAsType(source, R.id.textCurrentPlan, "field 'textCurrentPlan'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.layoutCurrentPlan, "field 'layoutCurrentPlan' and method 'onViewClicked'");
        target.layoutCurrentPlan = Utils.castView(view6, R.id.layoutCurrentPlan, "field 'layoutCurrentPlan'", CardView.class);
        layoutCurrentPlanView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imageNews = Utils.findRequiredViewAsType(source, R.id.imageNews, "field 'imageNews'", ImageView.class);
        target.textNews = Utils.findRequiredViewAsType(source, R.id.textNews, "field 'textNews'", TextView.class);
        target.textNewsCount = Utils.findRequiredViewAsType(source, R.id.textNewsCount, "field 'textNewsCount'", TextView.class);
        target.webviewNews = Utils.findRequiredViewAsType(source, R.id.webviewNews, "field 'webviewNews'", WebView.class);
        target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layoutNews, "field 'layoutNews'", CardView.class);
        // The layout id view_pager_indicator differs from the field name viewPagerIndicator, so
        // renaming either side needs this line changed as well.
        target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", IndefinitePagerIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardFragment target = this.target;
        // A null target means unbind already ran; throwing here turns a second call into an
        // immediate error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call is caught by the check above.
        this.target = null;

        // Nulling the view fields drops the fragment's references to the view hierarchy; fragment
        // code that touches these fields after unbind will see null.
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
        target.textActivityCount = null;
        target.viewPager = null;
        target.layoutRecentActivities = null;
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
        target.viewPagerIndicator = null;

        // Listeners are removed through the saved references because the fragment's card fields
        // were already nulled above. Each anonymous listener holds the fragment, so a listener
        // left attached would keep the fragment reachable from its view.
        layoutProjectsView.setOnClickListener(null);
        layoutProjectsView = null;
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
