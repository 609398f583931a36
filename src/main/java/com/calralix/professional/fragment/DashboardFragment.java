/*
 * Shows a dashboard summary built from a Dashboard.Data object passed in through the fragment
 * arguments. onCreateView inflates the layout, binds the views with ButterKnife, reads the data,
 * then calls initElements, which fills the views only when data is present. Counts are formatted
 * into string resources, recent activities are paged through a ViewPager with an indicator, and a
 * WebView loads the news page. Tapping a card replaces the dashboardContainer content with a
 * matching expand fragment, which receives the same data object.
 */
package com.calralix.professional.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.R;
import com.calralix.professional.adapter.RecentActivityAdapter;
import com.calralix.professional.model.Dashboard;
import com.calralix.professional.utils.PreferenceManager;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class DashboardFragment extends BaseFragment {

    /**
     * ButterKnife assigns these fields from the layout during bind in onCreateView. They stay
     * non-private because the binding code sets them from outside the class.
     */
    @BindView(R.id.textProjectCount)
    TextView textProjectCount;
    @BindView(R.id.textViewCount)
    TextView textViewCount;
    @BindView(R.id.textAllocateCount)
    TextView textAllocateCount;
    @BindView(R.id.textEnquiryCount)
    TextView textEnquiryCount;
    @BindView(R.id.textActivityCount)
    TextView textActivityCount;
    @BindView(R.id.textCurrentPlan)
    TextView textCurrentPlan;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_pager_indicator)
    IndefinitePagerIndicator viewPagerIndicator;
    @BindView(R.id.imageProfilePerformance)
    ImageView imageProfilePerformance;
    @BindView(R.id.layoutProfilePerformance)
    CardView layoutProfilePerformance;
    @BindView(R.id.layoutProjects)
    CardView layoutProjects;
    @BindView(R.id.imageProject)
    ImageView imageProject;
    @BindView(R.id.imageLead)
    ImageView imageLead;
    @BindView(R.id.layoutLeads)
    CardView layoutLeads;
    @BindView(R.id.imageRecentEnquiry)
    ImageView imageRecentEnquiry;
    @BindView(R.id.layoutRecentEnquires)
    CardView layoutRecentEnquires;
    @BindView(R.id.imageRecentActivity)
    ImageView imageRecentActivity;
    @BindView(R.id.layoutRecentActivities)
    CardView layoutRecentActivities;
    @BindView(R.id.layoutNews)
    CardView layoutNews;
    @BindView(R.id.imageCurrentPlan)
    ImageView imageCurrentPlan;
    @BindView(R.id.textNews)
    TextView textNews;
    @BindView(R.id.textNewsCount)
    TextView textNewsCount;
    @BindView(R.id.layoutProfileRatings)
    CardView layoutProfileRatings;
    @BindView(R.id.imageProfileRating)
    ImageView imageProfileRating;
    @BindView(R.id.textRatingValue)
    TextView textRatingValue;
    @BindView(R.id.imageNews)
    ImageView imageNews;
    @BindView(R.id.webviewNews)
    WebView webviewNews;
    @BindView(R.id.layoutCurrentPlan)
    CardView layoutCurrentPlan;
    /**
     * Set from getActivity() in initElements, and used both for preferences and as the adapter's
     * context.
     */
    private Context mContext;
    /**
     * Null when there are no arguments or no "data" entry. In that case no view is filled in, and
     * expand forwards null to the next fragment.
     */
    private Dashboard.Data dashboardData;
    private RecentActivityAdapter recentActivityAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.layout_dashboard, container, false);

        // Must come before initElements, because displayData writes into the bound view fields.
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            dashboardData = (Dashboard.Data) bundle.getSerializable("data");
        }

        initElements();
        return rootView;
    }

    private void initElements() {
        mContext = getActivity();
        // The preferences store is named after the app_name string resource.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        if (dashboardData != null) {
            displayData();
        }


    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void displayData() {
        // Assumes Project, profile_performance, leads, enquiries, recent_activity and plan.plan
        // are all non-null. A null among them throws a NullPointerException while the view is
        // being created.
        textProjectCount.setText(String.format(getResources().getString(R.string._project_count), dashboardData.Project.uploaded));
        // The total is the sum of four counters. For example, 10 profile views, 3 contact views, 2
        // enquiries received and 5 project views give 20, which is formatted into the _view_count
        // string.
        int viewCount = dashboardData.profile_performance.profile_view + dashboardData.profile_performance.contact_view + dashboardData.profile_performance.enquiryrecived + dashboardData.profile_performance.project_view;
        textViewCount.setText(String.format(getResources().getString(R.string._view_count), viewCount));
        textAllocateCount.setText(String.format(getResources().getString(R.string._allocated_count), dashboardData.leads.received));
        // Shows how many enquiry entries the list holds, not a server-side counter.
        textEnquiryCount.setText(String.format(getResources().getString(R.string._enquiry_count), dashboardData.enquiries.size()));
        textActivityCount.setText(String.format(getResources().getString(R.string._activity_count), dashboardData.recent_activity.size()));
        textCurrentPlan.setText(dashboardData.plan.plan.plan_name);
        // The same recent_activity list that provides the count above supplies the pager's pages.
        recentActivityAdapter = new RecentActivityAdapter(mContext, dashboardData.recent_activity);
        viewPager.setAdapter(recentActivityAdapter);
        viewPagerIndicator.attachToViewPager(viewPager);
        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.getSettings().setLoadsImagesAutomatically(true);
        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.setScrollBarStyle( View.SCROLLBARS_INSIDE_OVERLAY);
        webviewNews.getSettings().setBuiltInZoomControls(true);
        // Stops an HTTPS news page from loading HTTP scripts. This call needs Lollipop, which the
        // RequiresApi mark reflects.
        webviewNews.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webviewNews.setHorizontalScrollBarEnabled(false);
        webviewNews.loadUrl(dashboardData.news_url);
    }


    /**
     * ButterKnife routes clicks on the six listed IDs to this method. Any ID added here also needs
     * a case below, or clicks on it fall through to default and do nothing.
     */
    @OnClick({R.id.layoutProfilePerformance, R.id.layoutProjects, R.id.layoutLeads, R.id.layoutRecentEnquires, R.id.layoutProfileRatings, R.id.layoutCurrentPlan})
    public void onViewClicked(View view) {
        // The clicked view's ID picks which expand fragment replaces the dashboard.
        switch (view.getId()) {
            case R.id.layoutProjects:
                expand(new DashboardProjectExpandFragment());
                // return and break have the same effect here, because nothing follows the switch.
                return;
            case R.id.layoutRecentEnquires:
                expand(new DashboardRecentEnquiriesExpandFragment());
                return;
            case R.id.layoutProfilePerformance:
                expand(new DashboardProfilePerformanceFragment());
                break;
            case R.id.layoutProfileRatings:
                expand(new DashboardProfileRatingsExpandFragment());
                break;
            case R.id.layoutLeads:
                expand(new DashboardLeadExpandFragment());
                break;
            case R.id.layoutCurrentPlan:
                expand(new DashboardCurrentPlanExpandFragment());
                break;
            default:
                break;
        }

    }

    /**
     * Every expand fragment receives its data the same way, whichever card was tapped.
     */
    private void expand(Fragment fragment) {
        Bundle args = new Bundle();
        // Uses the same "data" key that onCreateView reads, so the new fragment gets the same
        // Dashboard.Data, or null if none was given.
        args.putSerializable("data", dashboardData);
        fragment.setArguments(args);
        // replace removes whatever fragment is in dashboardContainer and adds the new one. commit
        // schedules the change to run later on the main thread, and it throws if called after the
        // activity has saved its state.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.dashboardContainer, fragment)
                .commit();
    }
}
