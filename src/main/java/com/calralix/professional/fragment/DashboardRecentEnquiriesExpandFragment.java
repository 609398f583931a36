/*
 * Shows the dashboard with its recent-enquiries card expanded, built from a Dashboard.Data object
 * passed in the arguments under the key "data". onCreateView inflates and binds the layout, then
 * initElements attaches the enquiry list adapter and, only when data is present, displayData fills
 * the counts, the enquiry list, the activity pager and the news web view. Taps on the other cards
 * replace this fragment in dashboardContainer with the matching expanded fragment and pass the
 * same data object on, so each card view can render the same snapshot. The view must be bound
 * before initElements runs, because setAdapter configures the bound RecyclerView.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.R;
import com.calralix.professional.adapter.DashboardEnquiriesAdapter;
import com.calralix.professional.adapter.RecentActivityAdapter;
import com.calralix.professional.model.Dashboard;
import com.calralix.professional.utils.PreferenceManager;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;

public class DashboardRecentEnquiriesExpandFragment extends BaseFragment {

    @BindView(R.id.imageProject)
    ImageView imageProject;
    @BindView(R.id.textRecentEnquiry)
    TextView textRecentEnquiry;
    @BindView(R.id.textProjectCount)
    TextView textProjectCount;
    @BindView(R.id.layoutProjects)
    CardView layoutProjects;
    @BindView(R.id.imageProfilePerformance)
    ImageView imageProfilePerformance;
    @BindView(R.id.textViewCount)
    TextView textViewCount;
    @BindView(R.id.layoutProfilePerformance)
    CardView layoutProfilePerformance;
    @BindView(R.id.imageLead)
    ImageView imageLead;
    @BindView(R.id.textAllocateCount)
    TextView textAllocateCount;
    @BindView(R.id.layoutLeads)
    CardView layoutLeads;
    @BindView(R.id.imageRecentActivity)
    ImageView imageRecentActivity;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_pager_indicator)
    IndefinitePagerIndicator viewPagerIndicator;
    @BindView(R.id.textActivityCount)
    TextView textActivityCount;
    @BindView(R.id.textRecentActivity)
    TextView textRecentActivity;
    @BindView(R.id.layoutRecentActivities)
    CardView layoutRecentActivities;
    @BindView(R.id.recycle_view_enquiries)
    RecyclerView recycleViewEnquiries;
    @BindView(R.id.layoutViewMore)
    LinearLayout layoutViewMore;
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
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Set from getActivity in initElements, so it is null until the view has been created.
     */
    private Context mContext;
    private Dashboard.Data dashboardData;
    private RecentActivityAdapter recentActivityAdapter;
    private DashboardEnquiriesAdapter dashboardEnquiriesAdapter;
    /**
     * Starts empty so the adapter can be created before any data arrives; displayData later points
     * this field at the data's own list.
     */
    private ArrayList<Dashboard.Enquiry> enquiries = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.layout_dashboard_recent_enquiry_expand, container, false);
        ButterKnife.bind(this, root);
        Bundle args = getArguments();
        // With no arguments, dashboardData stays null and displayData is skipped, leaving only the
        // empty enquiry list attached.
        if (args != null)
            dashboardData = (Dashboard.Data) args.getSerializable("data");
        initElements();

        return root;
    }

    private void initElements() {
        mContext = getActivity();
        // mPreferenceManager is an inherited field; it is created here with the app name string as
        // its preference name.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        // The adapter is attached whether or not data exists, so the list is always wired even
        // when displayData never runs.
        setAdapter();
        if (dashboardData != null) {
            displayData();
        }
    }

    private void setAdapter() {
        dashboardEnquiriesAdapter = new DashboardEnquiriesAdapter(mContext, enquiries);
        recycleViewEnquiries.setHasFixedSize(true);
        recycleViewEnquiries.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewEnquiries.setAdapter(dashboardEnquiriesAdapter);
        // Turning nested scrolling off makes the list move with the enclosing scroll view instead
        // of scrolling on its own.
        recycleViewEnquiries.setNestedScrollingEnabled(false);
        dashboardEnquiriesAdapter.SetOnItemClickListener(new DashboardEnquiriesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Dashboard.Enquiry enquiry) {

            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void displayData() {
        // Each count is put into a format string resource; here the uploaded project total fills
        // the project count text.
        textProjectCount.setText(String.format(getResources().getString(R.string._project_count), dashboardData.Project.uploaded));
        // The view count sums four counters, for example 10 profile views, 3 contact views, 2
        // enquiries received and 5 project views show as 20.
        int sumCount = dashboardData.profile_performance.profile_view + dashboardData.profile_performance.contact_view
                + dashboardData.profile_performance.enquiryrecived + dashboardData.profile_performance.project_view;
        textViewCount.setText(String.format(getResources().getString(R.string._view_count), sumCount));
        textAllocateCount.setText(String.format(getResources().getString(R.string._allocated_count), dashboardData.leads.received));
        // The enquiry count is the size of the enquiry list itself, not a separate counter.
        textEnquiryCount.setText(String.format(getResources().getString(R.string._enquiry_count), dashboardData.enquiries.size()));

        // The clear runs before the reassignment, so it empties the previously held list, which on
        // the first call is the initial placeholder.
        enquiries.clear();
        enquiries = dashboardData.enquiries;
        dashboardEnquiriesAdapter.updateList(enquiries);

        textActivityCount.setText(String.format(getResources().getString(R.string._activity_count), dashboardData.recent_activity.size()));
        textCurrentPlan.setText(dashboardData.plan.plan.plan_name);
        // A new pager adapter is built from the recent activity list, and the indicator is
        // attached after the adapter is set so it can read the page count.
        recentActivityAdapter = new RecentActivityAdapter(mContext, dashboardData.recent_activity);
        viewPager.setAdapter(recentActivityAdapter);
        viewPagerIndicator.attachToViewPager(viewPager);

        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.getSettings().setLoadsImagesAutomatically(true);
        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webviewNews.getSettings().setBuiltInZoomControls(true);
        // Mixed content mode needs API level 21, which is why this method is marked as requiring
        // it.
        webviewNews.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webviewNews.setHorizontalScrollBarEnabled(false);
        // The page loaded is whatever news_url the dashboard data holds.
        webviewNews.loadUrl(dashboardData.news_url);
    }

    /**
     * ButterKnife wires taps on these seven ids to this method; ids outside the switch fall
     * through without action.
     */
    @OnClick({R.id.imageRecentEnquiry, R.id.layoutProjects, R.id.layoutProfilePerformance, R.id.layoutLeads, R.id.layoutProfileRatings, R.id.layoutCurrentPlan, R.id.layoutViewMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageRecentEnquiry:
                // Tapping this card's own image swaps back to DashboardFragment, still carrying
                // the same data.
                expand(new DashboardFragment());
                break;
            case R.id.layoutProjects:
                expand(new DashboardProjectExpandFragment());
                break;
            case R.id.layoutProfilePerformance:
                expand(new DashboardProfilePerformanceFragment());
                break;
            case R.id.layoutLeads:
                expand(new DashboardLeadExpandFragment());
                break;
            case R.id.layoutProfileRatings:
                expand(new DashboardProfileRatingsExpandFragment());
                break;
            case R.id.layoutCurrentPlan:
                expand(new DashboardCurrentPlanExpandFragment());
                break;
            case R.id.layoutViewMore:
                // Unlike the card taps, this goes through the inherited replaceFragment and passes
                // no dashboard data.
                replaceFragment(new EnquiryFragment());
                break;
        }
    }

    /**
     * Each target gets a fresh Bundle with the key "data", the same key onCreateView reads, and
     * the transaction has no addToBackStack, so it is not recorded for back navigation.
     */
    private void expand(Fragment fragment) {
        Bundle args = new Bundle();
        args.putSerializable("data", dashboardData);
        fragment.setArguments(args);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.dashboardContainer, fragment)
                .commit();
    }
}
