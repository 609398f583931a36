/*
 * Shows a dashboard screen of profile-performance figures built from a Dashboard.Data object
 * passed in the fragment arguments under "data". onCreateView inflates the layout, binds the
 * annotated view fields with Butter Knife and reads the arguments. Only when data is present does
 * it fill the text counts, the recent-activity pager and the news web view. Taps on six views
 * replace this fragment in dashboardContainer with a matching dashboard fragment, handing on the
 * same data object under the same key.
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

public class DashboardProfilePerformanceFragment extends BaseFragment {
    @BindView(R.id.imageProject)
    ImageView imageProject;
    @BindView(R.id.textProjectCount)
    TextView textProjectCount;
    @BindView(R.id.layoutProjects)
    CardView layoutProjects;
    @BindView(R.id.imageProfilePerformance)
    ImageView imageProfilePerformance;
    @BindView(R.id.textProfilePerformance)
    TextView textProfilePerformance;
    @BindView(R.id.textViewCount)
    TextView textViewCount;
    @BindView(R.id.layoutProfilePerformanceValue)
    LinearLayout layoutProfilePerformanceValue;
    @BindView(R.id.textProfileViewCount)
    TextView textProfileViewCount;
    @BindView(R.id.textDirectEnquiryCount)
    TextView textDirectEnquiryCount;
    @BindView(R.id.textProjectViewCount)
    TextView textProjectViewCount;
    @BindView(R.id.textContactViewCount)
    TextView textContactViewCount;
    @BindView(R.id.layoutProfilePerformanceExpand)
    CardView layoutProfilePerformanceExpand;
    @BindView(R.id.imageCalendar)
    ImageView imageCalendar;
    @BindView(R.id.imageLead)
    ImageView imageLead;
    @BindView(R.id.textAllocateCount)
    TextView textAllocateCount;
    @BindView(R.id.layoutLeads)
    CardView layoutLeads;
    @BindView(R.id.imageRecentActivity)
    ImageView imageRecentActivity;
    @BindView(R.id.textRecentActivity)
    TextView textRecentActivity;
    @BindView(R.id.textActivityCount)
    TextView textActivityCount;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_pager_indicator)
    IndefinitePagerIndicator viewPagerIndicator;
    @BindView(R.id.layoutRecentActivities)
    CardView layoutRecentActivities;
    @BindView(R.id.imageRecentEnquiry)
    ImageView imageRecentEnquiry;
    @BindView(R.id.textEnquiryCount)
    TextView textEnquiryCount;
    @BindView(R.id.layoutRecentEnquires)
    CardView layoutRecentEnquires;
    @BindView(R.id.imageProfileRating)
    ImageView imageProfileRating;
    @BindView(R.id.textRatingValue)
    TextView textRatingValue;
    @BindView(R.id.layoutProfileRatings)
    CardView layoutProfileRatings;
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
    @BindView(R.id.webviewNews)
    WebView webviewNews;
    @BindView(R.id.layoutNews)
    CardView layoutNews;

    /**
     * Adapter over recent_activity; it is created only in displayData.
     */
    private RecentActivityAdapter recentActivityAdapter;
    private Context mContext;
    /**
     * Stays null when there are no arguments or no "data" entry; displayData is then skipped and
     * the views keep their layout defaults.
     */
    private Dashboard.Data dashboardData;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dashboard_profile_performance, container, false);
        // Binding must come before initElements because displayData writes to the bound fields.
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // getSerializable returns null for a missing key. An entry of another type makes this
            // cast throw ClassCastException.
            dashboardData = (Dashboard.Data) bundle.getSerializable("data");
        }


        initElements();
        return view;


    }


    private void initElements() {
        mContext = getActivity();
        // mPreferenceManager is not declared in this class, so it belongs to a superclass. It is
        // rebuilt on every view creation, with the app name string as its second argument.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        if (dashboardData != null) {
            displayData();
        }

    }

    /**
     * Requires API 21 because setMixedContentMode exists only from Lollipop. It expects every
     * nested part of dashboardData it reads (Project, profile_performance, leads, enquiries,
     * recent_activity, plan.plan) to be non-null; any missing part ends in a NullPointerException.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void displayData() {
        textProjectCount.setText(String.format(getResources().getString(R.string._project_count), dashboardData.Project.uploaded));
        // The total is the sum of the four profile_performance counters. For example, profile_view
        // 10 + contact_view 2 + enquiryrecived 3 + project_view 5 = 20, which is formatted into
        // _view_count while each counter is also shown on its own below.
        int count = dashboardData.profile_performance.profile_view + dashboardData.profile_performance.contact_view +
                dashboardData.profile_performance.enquiryrecived + dashboardData.profile_performance.project_view;
        textViewCount.setText(String.format(getResources().getString(R.string._view_count), count));
        textProfileViewCount.setText(String.valueOf(dashboardData.profile_performance.profile_view));
        textDirectEnquiryCount.setText(String.valueOf(dashboardData.profile_performance.enquiryrecived));
        textProjectViewCount.setText(String.valueOf(dashboardData.profile_performance.project_view));
        textContactViewCount.setText(String.valueOf(dashboardData.profile_performance.contact_view));

        textAllocateCount.setText(String.format(getResources().getString(R.string._allocated_count), dashboardData.leads.received));
        // These two counts are the sizes of the lists themselves, so an empty list shows 0.
        textEnquiryCount.setText(String.format(getResources().getString(R.string._enquiry_count), dashboardData.enquiries.size()));
        textActivityCount.setText(String.format(getResources().getString(R.string._activity_count), dashboardData.recent_activity.size()));

        textCurrentPlan.setText(dashboardData.plan.plan.plan_name);

        recentActivityAdapter = new RecentActivityAdapter(mContext, dashboardData.recent_activity);
        viewPager.setAdapter(recentActivityAdapter);

        viewPagerIndicator.attachToViewPager(viewPager);

        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.getSettings().setLoadsImagesAutomatically(true);
        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webviewNews.getSettings().setBuiltInZoomControls(true);
        // MIXED_CONTENT_COMPATIBILITY_MODE lets an HTTPS page load some HTTP sub-resources, such
        // as images, under the WebView's compatibility rules.
        webviewNews.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webviewNews.setHorizontalScrollBarEnabled(false);

        // news_url is loaded as given; the settings above are applied first so they take effect
        // for this page.
        webviewNews.loadUrl(dashboardData.news_url);
    }

    /**
     * Each listed id maps to one dashboard fragment. imageProfilePerformance goes to
     * DashboardFragment, while the card layouts open their expanded screens. A click from an id
     * with no matching case does nothing.
     */
    @OnClick({R.id.layoutProjects, R.id.imageProfilePerformance, R.id.layoutLeads, R.id.layoutRecentEnquires, R.id.layoutProfileRatings, R.id.layoutCurrentPlan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutProjects:
                expand(new DashboardProjectExpandFragment());
                break;
            case R.id.imageProfilePerformance:
                expand(new DashboardFragment());
                break;
            case R.id.layoutLeads:
                expand(new DashboardLeadExpandFragment());
                break;
            case R.id.layoutRecentEnquires:
                expand(new DashboardRecentEnquiriesExpandFragment());
                break;
            case R.id.layoutProfileRatings:
                expand(new DashboardProfileRatingsExpandFragment());
                break;
            case R.id.layoutCurrentPlan:
                expand(new DashboardCurrentPlanExpandFragment());
                break;

        }
    }


    /**
     * Puts dashboardData under the same "data" key that onCreateView reads, then swaps the
     * fragment in dashboardContainer. The transaction is not added to the back stack, so Back does
     * not return here, and commit is carried out asynchronously after this method returns.
     */
    private void expand(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dashboardData);
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction()
                .replace(R.id.dashboardContainer, fragment).commit();
    }
}
