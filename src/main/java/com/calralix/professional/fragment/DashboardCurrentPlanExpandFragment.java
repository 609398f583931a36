/*
 * Shows the expanded current-plan card of a dashboard from a Dashboard.Data object passed in the
 * arguments under "data". It fills in counts for projects, visitors, leads, enquiries and
 * activities, the plan dates and credits, a ticked list of plan details, a paged list of recent
 * activity and a news web page. Tapping another card puts the matching dashboard fragment into
 * dashboardContainer with the same data object, so no reload is needed. The upgrade and top-up
 * links open MembershipFragment with a renew value of 2 or 3.
 */
package com.calralix.professional.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.calralix.professional.adapter.RecentActivityAdapter;
import com.calralix.professional.model.Dashboard;
import com.calralix.professional.utils.PreferenceManager;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class DashboardCurrentPlanExpandFragment extends BaseFragment {
    @BindView(R.id.imageProject)
    ImageView imageProject;
    @BindView(R.id.textProjectCount)
    TextView textProjectCount;
    @BindView(R.id.layoutProjects)
    CardView layoutProjects;
    @BindView(R.id.imageProfileRating)
    ImageView imageProfileRating;
    @BindView(R.id.textRatingValue)
    TextView textRatingValue;
    @BindView(R.id.layoutProfileRatings)
    CardView layoutProfileRatings;
    @BindView(R.id.imageProfilePerformance)
    ImageView imageProfilePerformance;
    @BindView(R.id.textViewCount)
    TextView textViewCount;
    @BindView(R.id.textAllocateCount)
    TextView textAllocateCount;
    @BindView(R.id.layoutProfilePerformance)
    CardView layoutProfilePerformance;
    @BindView(R.id.imageRecentEnquiry)
    ImageView imageRecentEnquiry;
    @BindView(R.id.textEnquiryCount)
    TextView textEnquiryCount;
    @BindView(R.id.layoutRecentEnquires)
    CardView layoutRecentEnquires;
    @BindView(R.id.imageRecentActivity)
    ImageView imageRecentActivity;
    @BindView(R.id.textActivityCount)
    TextView textActivityCount;
    @BindView(R.id.layoutRecentActivities)
    CardView layoutRecentActivities;
    @BindView(R.id.imageLead)
    ImageView imageLead;
    @BindView(R.id.layoutLeads)
    CardView layoutLeads;
    @BindView(R.id.imageCurrentPlan)
    ImageView imageCurrentPlan;
    @BindView(R.id.textCurrent)
    TextView textCurrent;
    @BindView(R.id.textCurrentPlan)
    TextView textCurrentPlan;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvUsed)
    TextView tvUsed;
    @BindView(R.id.tvRemaining)
    TextView tvRemaining;
    @BindView(R.id.tvRemainingDays)
    TextView tvRemainingDays;
    @BindView(R.id.tvUpgrade)
    TextView tvUpgrade;
    @BindView(R.id.tvTopUp)
    TextView tvTopUp;
    @BindView(R.id.layoutCurrentPlanDetails)
    LinearLayout layoutCurrentPlanDetails;
    @BindView(R.id.layoutCurrentPlanData)
    LinearLayout layoutCurrentPlanData;
    @BindView(R.id.layoutCurrentPlan)
    CardView layoutCurrentPlan;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.textRecentActivity)
    TextView textRecentActivity;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_pager_indicator)
    IndefinitePagerIndicator viewPagerIndicator;
    @BindView(R.id.layoutNews)
    CardView layoutNews;
    @BindView(R.id.textNews)
    TextView textNews;
    @BindView(R.id.textNewsCount)
    TextView textNewsCount;
    @BindView(R.id.imageNews)
    ImageView imageNews;
    @BindView(R.id.webviewNews)
    WebView webviewNews;
    private Context mContext;
    private RecentActivityAdapter recentActivityAdapter;
    /**
     * Read once in onCreateView. When the arguments are missing it is null, the views keep their
     * layout defaults, and expand passes null on.
     */
    private Dashboard.Data dashboardData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dashboard_current_plan, container, false);
        ButterKnife.bind(DashboardCurrentPlanExpandFragment.this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast needs a Dashboard.Data, or a subclass of it, stored under this key.
            dashboardData = (Dashboard.Data) bundle.getSerializable("data");
        }
        // Runs after binding and after dashboardData is read, because displayData writes the bound
        // views from that data.
        initElements();
        return view;
    }

    private void initElements() {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        // requestChildFocus passes up the view tree, so a ScrollView above it scrolls the
        // current-plan card into view when the screen opens.
        layoutCurrentPlan.getParent().requestChildFocus(layoutCurrentPlan, layoutCurrentPlan);
        if(dashboardData!=null){
            displayData();
        }
    }

    /**
     * Fills the views once for each created view. Detail rows go into a freshly inflated layout,
     * so nothing needs clearing. The enquiries, recent_activity and plan.detail lists must be
     * non-null, because their sizes are read.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void displayData() {
        textProjectCount.setText(String.format(getResources().getString(R.string._project_count), dashboardData.Project.uploaded));

        // Visitors is the sum of four performance counts. For example, 10 profile views, 5 contact
        // views, 3 enquiries received and 2 project views give 20.
        int visitors = dashboardData.profile_performance.profile_view + dashboardData.profile_performance.contact_view + dashboardData.profile_performance.enquiryrecived + dashboardData.profile_performance.project_view;

        textViewCount.setText(String.format(getResources().getString(R.string._view_count), visitors));
        textAllocateCount.setText(String.format(getResources().getString(R.string._allocated_count), dashboardData.leads.received));
        textEnquiryCount.setText(String.format(getResources().getString(R.string._enquiry_count), dashboardData.enquiries.size()));
        textActivityCount.setText(String.format(getResources().getString(R.string._activity_count), dashboardData.recent_activity.size()));
        textCurrentPlan.setText(dashboardData.plan.plan.plan_name);
        tvEndDate.setText(dashboardData.plan.plan.end_date);
        tvStartDate.setText(dashboardData.plan.plan.start_date);
        // String.valueOf turns the credit values into text. An int passed straight to setText
        // would be read as a string resource id.
        tvUsed.setText(String.valueOf(dashboardData.plan.credits_utilized));
        tvRemaining.setText(String.valueOf(dashboardData.plan.credits_remaining));
        tvRemainingDays.setText(String.format(getResources().getString(R.string._remaining_days), dashboardData.plan.days_remaining));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, so each detail row sits 20 px below the one above. The same
        // params object is shared by all rows.
        layoutParams.setMargins(0, 20, 0, 0);
        for (int i = 0; i < dashboardData.plan.detail.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(layoutParams);
            textView.setText(dashboardData.plan.detail.get(i).val);
            // The unit is stated here as 12 sp, with the secondary text colour from resources.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.textColorSecondary));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_tick, 0, 0, 0);

            layoutCurrentPlanDetails.addView(textView);
        }

        // Each recent activity becomes a page of viewPager, and the attached indicator follows the
        // current page.
        recentActivityAdapter = new RecentActivityAdapter(mContext, dashboardData.recent_activity);
        viewPager.setAdapter(recentActivityAdapter);
        viewPagerIndicator.attachToViewPager(viewPager);

        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.getSettings().setLoadsImagesAutomatically(true);
        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webviewNews.getSettings().setBuiltInZoomControls(true);
        // Compatibility mode lets a secure page load some insecure content, such as images. This
        // setting exists only from Lollipop on, which is why the method is marked RequiresApi.
        webviewNews.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webviewNews.setHorizontalScrollBarEnabled(false);
        // All settings are applied before loadUrl, so the first load of the news page already uses
        // them.
        webviewNews.loadUrl(dashboardData.news_url);
    }


    @OnClick({R.id.layoutProjects, R.id.layoutProfileRatings, R.id.layoutProfilePerformance, R.id.layoutRecentEnquires,
            R.id.layoutLeads, R.id.tvUpgrade, R.id.tvTopUp,R.id.imageCurrentPlan})
    public void onViewClicked(View view) {
        // One handler serves every listed view and picks the action by the clicked id.
        switch (view.getId()) {
            case R.id.layoutProjects:
                expand(new DashboardProjectExpandFragment());
                break;
            case R.id.layoutProfileRatings:
                expand(new DashboardProfileRatingsExpandFragment());
                break;
            case R.id.layoutProfilePerformance:
                expand(new DashboardProfilePerformanceFragment());
                break;
            case R.id.layoutRecentEnquires:
                expand(new DashboardRecentEnquiriesExpandFragment());
                break;
            case R.id.layoutLeads:
                expand(new DashboardLeadExpandFragment());
                break;
            // The current-plan icon switches back to DashboardFragment, which also receives the
            // data through expand.
            case R.id.imageCurrentPlan:
                expand(new DashboardFragment());
                break;

            case R.id.tvUpgrade:
                // Upgrade and top-up both open MembershipFragment, and they differ only in the
                // renew value, 2 here and 3 below. replaceFragment is inherited from BaseFragment.
                Bundle bundleUpgrade = new Bundle();
                bundleUpgrade.putInt("renew", 2);
                Fragment fragmentUpgrade = new MembershipFragment();
                fragmentUpgrade.setArguments(bundleUpgrade);
                replaceFragment(fragmentUpgrade);
                break;
            case R.id.tvTopUp:
                Bundle bundleTopUp = new Bundle();
                bundleTopUp.putInt("renew", 3);
                Fragment fragmentTopUp = new MembershipFragment();
                fragmentTopUp.setArguments(bundleTopUp);
                replaceFragment(fragmentTopUp);
                break;

        }
    }

    /**
     * Hands the same dashboardData to the next card fragment and puts it into dashboardContainer
     * through the host's fragment manager. No back-stack entry is added, so Back does not return
     * to this card. commit applies the change asynchronously.
     */
    private void expand(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dashboardData);
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.dashboardContainer, fragment).commit();

    }

}
