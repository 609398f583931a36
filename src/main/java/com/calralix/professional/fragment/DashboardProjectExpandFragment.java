/*
 * Shows the expanded project card of a dashboard and lets the user switch to the other expanded
 * cards. onCreateView inflates the layout, binds the views and reads a Dashboard.Data from the
 * "data" argument. It then fills in the counts, the plan name, a pager of recent activity and a
 * news web page. A click on a card replaces this fragment in the dashboard container, passing the
 * same data on under the same key, so the next card gets what this one received. With no data
 * argument the views keep their layout defaults.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.R;
import com.calralix.professional.adapter.RecentActivityAdapter;
import com.calralix.professional.model.Dashboard;
import com.calralix.professional.utils.PreferenceManager;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class DashboardProjectExpandFragment extends BaseFragment {
    /**
     * This stays null when there are no arguments or no "data" entry. initElements checks it
     * before anything reads from it.
     */
    private Dashboard.Data dashboardData;
    @BindView(R.id.textProject)
    TextView textProject;
    @BindView(R.id.textProjectApprovedCount)
    TextView textProjectApprovedCount;
    @BindView(R.id.textProjectUploadCount)
    TextView textProjectUploadCount;
    @BindView(R.id.imageProfilePerformance)
    ImageView imageProfilePerformance;
    @BindView(R.id.textViewCount)
    TextView textViewCount;
    @BindView(R.id.layoutProfilePerformance)
    CardView layoutProfilePerformance;
    @BindView(R.id.imageRecentActivity)
    ImageView imageRecentActivity;
    @BindView(R.id.textActivityCount)
    TextView textActivityCount;
    @BindView(R.id.layoutRecentActivities)
    CardView layoutRecentActivities;
    @BindView(R.id.imageNews)
    ImageView imageNews;
    @BindView(R.id.textNews)
    TextView textNews;
    @BindView(R.id.textNewsCount)
    TextView textNewsCount;
    @BindView(R.id.webviewNews)
    WebView webviewNews;
    @BindView(R.id.layoutNews)
    CardView layoutNews;
    @BindView(R.id.imageLead)
    ImageView imageLead;
    @BindView(R.id.textAllocateCount)
    TextView textAllocateCount;
    @BindView(R.id.imageRecentEnquiry)
    ImageView imageRecentEnquiry;
    @BindView(R.id.textEnquiryCount)
    TextView textEnquiryCount;
    @BindView(R.id.imageCurrentPlan)
    ImageView imageCurrentPlan;
    @BindView(R.id.textCurrentPlan)
    TextView textCurrentPlan;
    @BindView(R.id.imageProfileRating)
    ImageView imageProfileRating;
    @BindView(R.id.textRatingValue)
    TextView textRatingValue;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_pager_indicator)
    IndefinitePagerIndicator viewPagerIndicator;
    @BindView(R.id.layoutProjectExpand)
    CardView layoutProjectExpand;
    @BindView(R.id.imageProject)
    ImageView imageProject;
    @BindView(R.id.textProjectCount)
    TextView textProjectCount;
    @BindView(R.id.layoutProjectCount)
    LinearLayout layoutProjectCount;
    @BindView(R.id.layoutLeads)
    CardView layoutLeads;
    @BindView(R.id.layoutRecentEnquires)
    CardView layoutRecentEnquires;
    @BindView(R.id.layoutCurrentPlan)
    CardView layoutCurrentPlan;
    @BindView(R.id.layoutProfileRatings)
    CardView layoutProfileRatings;
    @BindView(R.id.imageCalendar)
    ImageView imageCalendar;


    private Context mContext;
    private RecentActivityAdapter recentActivityAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_dashboard_project_expand, container, false);
        // Binding has to come before initElements, since displayData writes to the bound fields.
        ButterKnife.bind(this, view);
        Bundle extras = this.getArguments();
        if (extras != null) {
            // The cast only succeeds if the caller stored a Dashboard.Data under "data", which is
            // what expand does.
            dashboardData = (Dashboard.Data) extras.getSerializable("data");
        }
        initElements();
        return view;
    }

    private void initElements() {
        mContext = getActivity();
        // mPreferenceManager is not declared here, so it is an inherited field. It is created on
        // every view creation, using the app name string as its second argument.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        if (dashboardData != null) {
            displayData();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("SetJavaScriptEnabled")
    private void displayData() {
        // The uploaded count is used twice: once formatted into the _project_count string, and
        // once shown as a plain number two lines below.
        textProjectCount.setText(String.format(getResources().getString(R.string._project_count), dashboardData.Project.uploaded));
        textProjectApprovedCount.setText(String.valueOf(dashboardData.Project.approved));
        textProjectUploadCount.setText(String.valueOf(dashboardData.Project.uploaded));

        // The four profile counters are summed into one number. For example, 10 profile, 3
        // contact, 2 enquiry and 5 project views give 20.
        int viewCount = dashboardData.profile_performance.profile_view + dashboardData.profile_performance.contact_view
                + dashboardData.profile_performance.enquiryrecived + dashboardData.profile_performance.project_view;
        textViewCount.setText(String.format(getResources().getString(R.string._view_count), viewCount));


        textAllocateCount.setText(String.format(getResources().getString(R.string._allocated_count), dashboardData.leads.received));
        // Both the enquiry count and the activity count are list sizes, so enquiries and
        // recent_activity must be non-null or size() throws.
        textEnquiryCount.setText(String.format(getResources().getString(R.string._enquiry_count), dashboardData.enquiries.size()));
        textActivityCount.setText(String.format(getResources().getString(R.string._activity_count), dashboardData.recent_activity.size()));
        // The plan name is read through two levels of plan, so a null at either level throws here.
        textCurrentPlan.setText(dashboardData.plan.plan.plan_name);

        // The adapter is given the recent_activity list and serves the pager's pages. The
        // indicator is attached only after the pager has its adapter.
        recentActivityAdapter = new RecentActivityAdapter(mContext, dashboardData.recent_activity);
        viewPager.setAdapter(recentActivityAdapter);
        viewPagerIndicator.attachToViewPager(viewPager);

        webviewNews.getSettings().setJavaScriptEnabled(true);

        webviewNews.getSettings().setLoadsImagesAutomatically(true);
        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webviewNews.getSettings().setBuiltInZoomControls(true);
        // Requires API 21, as the annotation on this method states. It stops an https news page
        // from loading http scripts.
        webviewNews.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webviewNews.setHorizontalScrollBarEnabled(false);
        // The page is loaded last, so every setting above is already in place when news_url starts
        // loading.
        webviewNews.loadUrl(dashboardData.news_url);

    }


    /**
     * Only the ids listed here reach onViewClicked. Among the bound cards, layoutProjectExpand,
     * layoutRecentActivities and layoutNews are not in the list.
     */
    @OnClick({R.id.imageProject, R.id.layoutLeads, R.id.layoutRecentEnquires, R.id.layoutCurrentPlan,
            R.id.layoutProfileRatings, R.id.layoutProjectCount, R.id.layoutProfilePerformance
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageProject:
                // Tapping the project image goes back to the plain dashboard through expand, so
                // that fragment also receives the data.
                expand(new DashboardFragment());
                break;
            case R.id.layoutProjectCount:
                // The project list opens through the inherited replaceFragment without a data
                // bundle, unlike the other cases.
                replaceFragment(new ProjectsFragment());
                break;
            case R.id.layoutProfilePerformance:
                expand(new DashboardProfilePerformanceFragment());
                break;
            case R.id.layoutLeads:
                expand(new DashboardLeadExpandFragment());
                break;
            case R.id.layoutRecentEnquires:
                expand(new DashboardRecentEnquiriesExpandFragment());
                break;
            case R.id.layoutCurrentPlan:
                expand(new DashboardCurrentPlanExpandFragment());
                break;
            case R.id.layoutProfileRatings:
                expand(new DashboardProfileRatingsExpandFragment());
                break;

        }
    }

    /**
     * Puts dashboardData in a new Bundle under "data", then replaces whatever is in
     * dashboardContainer. commit() schedules the transaction instead of running it at once.
     * Nothing is added to the back stack, so Back does not return to this card.
     */
    private void expand(Fragment dashboardFragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dashboardData);
        dashboardFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.dashboardContainer, dashboardFragment).commit();
    }
}
