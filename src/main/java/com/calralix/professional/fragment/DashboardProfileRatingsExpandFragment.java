/*
 * Shows the dashboard with the profile ratings card expanded, filling it from a Dashboard.Data
 * passed in the arguments. onCreateView inflates the layout, binds the views and reads the "data"
 * argument. initElements then sets up the context and preferences and, only when data is present,
 * calls displayData. displayData fills the counters, the per-star rating bars, the recent activity
 * pager and the news WebView. Tapping another card replaces this fragment in the dashboard
 * container with that card's expanded fragment, handing over the same data object.
 */
package com.calralix.professional.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.R;
import com.calralix.professional.adapter.RecentActivityAdapter;
import com.calralix.professional.model.Dashboard;
import com.calralix.professional.utils.PreferenceManager;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class DashboardProfileRatingsExpandFragment extends BaseFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView. Each id must exist in
     * layout_dashboard_profile_ratings, or binding fails.
     */
    @BindView(R.id.imageCalendar)
    ImageView imageCalendar;
    @BindView(R.id.imageProfileRating)
    ImageView imageProfileRating;
    @BindView(R.id.textProfileRating)
    TextView textProfileRating;
    @BindView(R.id.layoutProfileRatings)
    CardView layoutProfileRatings;
    @BindView(R.id.imageProfilePerformance)
    ImageView imageProfilePerformance;
    @BindView(R.id.imageCurrentPlan)
    ImageView imageCurrentPlan;
    @BindView(R.id.textCurrentPlan)
    TextView textCurrentPlan;
    @BindView(R.id.layoutCurrentPlan)
    CardView layoutCurrentPlan;
    @BindView(R.id.imageNews)
    ImageView imageNews;
    @BindView(R.id.textNews)
    TextView textNews;
    @BindView(R.id.textNewsCount)
    TextView textNewsCount;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.textActivityCount)
    TextView textActivityCount;
    @BindView(R.id.textEnquiryCount)
    TextView textEnquiryCount;
    @BindView(R.id.textProjectCount)
    TextView textProjectCount;
    @BindView(R.id.textAllocateCount)
    TextView textAllocateCount;
    @BindView(R.id.textViewCount)
    TextView textViewCount;
    @BindView(R.id.layoutProfilePerformance)
    CardView layoutProfilePerformance;
    @BindView(R.id.imageProject)
    ImageView imageProject;
    @BindView(R.id.layoutProjects)
    CardView layoutProjects;
    @BindView(R.id.imageLead)
    ImageView imageLead;
    @BindView(R.id.layoutLeads)
    CardView layoutLeads;
    @BindView(R.id.imageRecentActivity)
    ImageView imageRecentActivity;
    @BindView(R.id.textRecentActivity)
    TextView textRecentActivity;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_pager_indicator)
    IndefinitePagerIndicator viewPagerIndicator;
    @BindView(R.id.layoutRecentActivities)
    CardView layoutRecentActivities;
    @BindView(R.id.imageRecentEnquiry)
    ImageView imageRecentEnquiry;
    @BindView(R.id.layoutRecentEnquires)
    CardView layoutRecentEnquires;
    @BindView(R.id.webviewNews)
    WebView webviewNews;
    @BindView(R.id.layoutNews)
    CardView layoutNews;
    @BindView(R.id.main)
    ConstraintLayout main;
    @BindView(R.id.textRatingValue)
    TextView textRatingValue;
    /**
     * There is one progress bar per star level, from five down to one. displayData sets each bar
     * from the rating entry whose name matches that level.
     */
    @BindView(R.id.progressFive)
    ProgressBar progressFive;
    @BindView(R.id.textFive)
    TextView textFive;
    @BindView(R.id.progressFour)
    ProgressBar progressFour;
    @BindView(R.id.textFour)
    TextView textFour;
    @BindView(R.id.progressThree)
    ProgressBar progressThree;
    @BindView(R.id.textThree)
    TextView textThree;
    @BindView(R.id.progressTwo)
    ProgressBar progressTwo;
    @BindView(R.id.textTwo)
    TextView textTwo;
    @BindView(R.id.progressOne)
    ProgressBar progressOne;
    @BindView(R.id.textOne)
    TextView textOne;
    @BindView(R.id.layoutRatingData)
    LinearLayout layoutRatingData;

    private Context mContext;
    /**
     * Read from the "data" argument. It stays null when no arguments were given, and then
     * displayData is never called.
     */
    private Dashboard.Data dashboardData;
    private RecentActivityAdapter recentActivityAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_dashboard_profile_ratings, container, false);
        // Binding has to happen before initElements, because displayData writes straight into the
        // bound fields.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // "data" is the same key that expand writes, so cards opened from this screen receive
            // the same object.
            dashboardData = (Dashboard.Data)bundle.getSerializable("data");
        }
        initElements();
        return view;
    }

    private void initElements() {
        mContext = getActivity();

        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        // Asks the card's parent to treat the ratings card as its focused child, so this card is
        // the one in focus when the screen opens.
        layoutProfileRatings.getParent().requestChildFocus(layoutProfileRatings, layoutProfileRatings);

        // With no data, every view keeps its layout defaults.
        if (dashboardData != null) {
            displayData();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void displayData() {
        textProjectCount.setText(String.format(getResources().getString(R.string._project_count), dashboardData.Project.uploaded));
        // The total is the sum of four counters. For example, 10 profile views, 2 contact views, 3
        // enquiries received and 5 project views give 20.
        int totalViewCount = dashboardData.profile_performance.profile_view + dashboardData.profile_performance.contact_view + dashboardData.profile_performance.enquiryrecived + dashboardData.profile_performance.project_view;
        textViewCount.setText(String.format(getResources().getString(R.string._view_count), totalViewCount));
        textAllocateCount.setText(String.format(getResources().getString(R.string._allocated_count), dashboardData.leads.received));
        // The enquiry and activity counts are list sizes, not server-provided totals.
        textEnquiryCount.setText(String.format(getResources().getString(R.string._enquiry_count), dashboardData.enquiries.size()));
        textActivityCount.setText(String.format(getResources().getString(R.string._activity_count), dashboardData.recent_activity.size()));
        textCurrentPlan.setText(dashboardData.plan.plan.plan_name);

        // Each entry's name is a star level from 1 to 5, and its value becomes that bar's
        // progress. For example, name 4 with value 30 sets progressFour to 30. Entries with any
        // other name are ignored. For a repeated level the last entry wins, and a level with no
        // entry keeps its default progress.
        for (int i = 0; i < dashboardData.profile_ratings.size(); i++) {

            if (dashboardData.profile_ratings.get(i).name == 5) {
                progressFive.setProgress(dashboardData.profile_ratings.get(i).value);
            } else if (dashboardData.profile_ratings.get(i).name == 4) {
                progressFour.setProgress(dashboardData.profile_ratings.get(i).value);
            } else if (dashboardData.profile_ratings.get(i).name == 3) {
                progressThree.setProgress(dashboardData.profile_ratings.get(i).value);
            } else if (dashboardData.profile_ratings.get(i).name == 2) {
                progressTwo.setProgress(dashboardData.profile_ratings.get(i).value);
            } else if (dashboardData.profile_ratings.get(i).name == 1) {
                progressOne.setProgress(dashboardData.profile_ratings.get(i).value);
            }
        }

        // The pager pages through the same recent_activity list that was counted above, and the
        // indicator follows the pager.
        recentActivityAdapter = new RecentActivityAdapter(mContext, dashboardData.recent_activity);
        viewPager.setAdapter(recentActivityAdapter);
        viewPagerIndicator.attachToViewPager(viewPager);

        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.getSettings().setLoadsImagesAutomatically(true);

        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webviewNews.getSettings().setBuiltInZoomControls(true);
        webviewNews.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webviewNews.setHorizontalScrollBarEnabled(false);
        // The WebView is configured before the news page is loaded, so the settings apply to that
        // page.
        webviewNews.loadUrl(dashboardData.news_url);
    }

    /**
     * Creates a new fragment and gives it this screen's data under the same "data" key.
     */
    private void expand(Fragment target) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dashboardData);
        target.setArguments(bundle);
        // The dashboard container's current fragment is replaced. Nothing is added to the back
        // stack, so Back does not undo the swap. The commit runs asynchronously.
        getFragmentManager().beginTransaction().replace(R.id.dashboardContainer, target).commit();
    }

    /**
     * Every listed view opens the matching expanded card. Tapping the ratings image, in place of a
     * card, switches to a new DashboardFragment. Any other id falls through and does nothing.
     */
    @OnClick({R.id.layoutLeads, R.id.layoutProjects, R.id.layoutProfilePerformance, R.id.layoutRecentEnquires, R.id.imageProfileRating, R.id.layoutCurrentPlan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutLeads:
                expand(new DashboardLeadExpandFragment());
                break;
            case R.id.layoutProjects:
                expand(new DashboardProjectExpandFragment());
                break;
            case R.id.layoutProfilePerformance:
                expand(new DashboardProfilePerformanceFragment());
                break;
            case R.id.layoutRecentEnquires:
                expand(new DashboardRecentEnquiriesExpandFragment());
                break;
            case R.id.layoutCurrentPlan:
                expand(new DashboardCurrentPlanExpandFragment());
                break;
            case R.id.imageProfileRating:
                expand(new DashboardFragment());
                break;
        }
    }
}
