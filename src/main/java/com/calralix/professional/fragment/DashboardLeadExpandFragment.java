/*
 * Shows an expanded lead card of a dashboard, filled from a Dashboard.Data object passed in the
 * fragment arguments under "data". onCreateView inflates the layout, binds views through
 * ButterKnife, reads the arguments and then fills the views through initElements and displayData.
 * Taps on cards hand the same data to another dashboard fragment that replaces this one in
 * dashboardContainer. The buy and view-lead buttons open a membership screen or ViewLeadsActivity
 * instead.
 */
package com.calralix.professional.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.R;
import com.calralix.professional.activity.ViewLeadsActivity;
import com.calralix.professional.adapter.RecentActivityAdapter;
import com.calralix.professional.model.Dashboard;
import com.calralix.professional.utils.PreferenceManager;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class DashboardLeadExpandFragment extends BaseFragment {

    @BindView(R.id.imageProject)
    ImageView imageProject;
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
    @BindView(R.id.imageCalendar)
    ImageView imageCalendar;
    @BindView(R.id.textLeads)
    TextView textLeads;
    @BindView(R.id.textLeadReceivedCount)
    TextView textLeadReceivedCount;
    @BindView(R.id.trLeadCount)
    TableRow trLeadCount;
    @BindView(R.id.textLeadViewCount)
    TextView textLeadViewCount;
    @BindView(R.id.textCreditUtilized)
    TextView textCreditUtilized;
    @BindView(R.id.textCreditRemaining)
    TextView textCreditRemaining;
    @BindView(R.id.layoutLeads)
    CardView layoutLeads;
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
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layoutRecentActivities)
    CardView layoutRecentActivities;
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
    @BindView(R.id.view_pager_indicator)
    IndefinitePagerIndicator viewPagerIndicator;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.textRecentActivity)
    TextView textRecentActivity;
    @BindView(R.id.tvBuyLeads)
    TextView tvBuyLeads;

    private RecentActivityAdapter recentActivityAdapter;

    /**
     * The hosting activity, captured in initElements; it is null if read before onCreateView runs.
     */
    private Context mContext;

    /**
     * Dashboard snapshot from the arguments. It is null when the fragment was created without
     * them; in that case the views keep their layout defaults and expand passes null along.
     */
    private Dashboard.Data dashboardData;
    @BindView(R.id.tvview_lead)
    TextView tvviewlead;

    public DashboardLeadExpandFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_dashboard_lead_expand, container, false);
        // Binding must happen before initElements, since displayData writes straight into the
        // bound fields.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast assumes the "data" entry holds a Dashboard.Data. A missing key gives null
            // and skips displayData, while a value of another type throws ClassCastException.
            dashboardData = (Dashboard.Data) bundle.getSerializable("data");
        }

        initElements();

        return view;
    }

    private void initElements() {

        mContext = getActivity();
        // mPreferenceManager is an inherited field that is recreated on every onCreateView, built
        // from the activity and the app_name string.
        this.mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        if (dashboardData != null)
            displayData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void displayData() {

        textProjectCount.setText(String.format(getResources().getString(R.string._project_count),
                dashboardData.Project.uploaded));

        // Total views sum four counters. For example, profile 10, contact 3, enquiries 2 and
        // project 5 give 20, which the _view_count format then shows.
        int totalView = dashboardData.profile_performance.profile_view +
                dashboardData.profile_performance.contact_view +
                dashboardData.profile_performance.enquiryrecived +
                dashboardData.profile_performance.project_view;
        textViewCount.setText(String.format(getResources().getString(R.string._view_count), totalView));

        // The received count appears twice: once inside the _allocated_count sentence on the card
        // and once as a bare number in the lead table row.
        textAllocateCount.setText(String.format(getResources().getString(R.string._allocated_count),
                dashboardData.leads.received));
        textLeadReceivedCount.setText(String.valueOf(dashboardData.leads.received));
        textLeadViewCount.setText(String.valueOf(dashboardData.leads.viewed));
        textCreditUtilized.setText(String.valueOf(dashboardData.leads.credits_utilized));
        textCreditRemaining.setText(String.valueOf(dashboardData.leads.credits_remaining));
        // Enquiry and activity counts are list sizes rather than fields of the data, so an empty
        // list shows 0.
        textEnquiryCount.setText(String.format(getResources().getString(R.string._enquiry_count),
                dashboardData.enquiries.size()));
        textActivityCount.setText(String.format(getResources().getString(R.string._activity_count),
                dashboardData.recent_activity.size()));
        textCurrentPlan.setText(dashboardData.plan.plan.plan_name);

        // Each displayData call builds a new adapter over the recent_activity list, and the
        // indicator is attached only after the pager has that adapter.
        recentActivityAdapter = new RecentActivityAdapter(mContext, dashboardData.recent_activity);
        viewPager.setAdapter(recentActivityAdapter);
        viewPagerIndicator.attachToViewPager(viewPager);

        webviewNews.getSettings().setJavaScriptEnabled(true);

        webviewNews.getSettings().setLoadsImagesAutomatically(true);
        webviewNews.getSettings().setJavaScriptEnabled(true);
        webviewNews.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        webviewNews.getSettings().setBuiltInZoomControls(true);

        // Compatibility mode lets an HTTPS news page load some HTTP sub-resources, such as images,
        // instead of blocking all of them; this call is why the method needs LOLLIPOP.
        webviewNews.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


        webviewNews.setHorizontalScrollBarEnabled(false);
        // news_url is loaded as given, with JavaScript enabled above so scripted news pages can
        // run.
        webviewNews.loadUrl(dashboardData.news_url);

    }

    /**
     * Each target fragment receives the same Dashboard.Data under "data", the key this fragment
     * itself reads, and replaces whatever sits in dashboardContainer, so that container must exist
     * in the host's layout. The transaction is not added to the back stack.
     */
    private void expand(Fragment fragment) {
        Bundle args = new Bundle();
        args.putSerializable("data", dashboardData);
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.dashboardContainer, fragment).commit();
    }

    /**
     * One handler serves all eight ids listed here and picks the action by view id.
     */
    @OnClick({R.id.layoutProfilePerformance, R.id.layoutProfileRatings,
            R.id.layoutProjects, R.id.layoutRecentEnquires, R.id.layoutCurrentPlan, R.id.imageLead
            , R.id.tvBuyLeads, R.id.tvview_lead})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Tapping the lead icon opens DashboardFragment with the same dashboard data.
            case R.id.imageLead:
                expand(new DashboardFragment());
                break;
            case R.id.layoutLeads://View Leads
                expand(new DashboardFragment());
                break;

            case R.id.layoutProfilePerformance://Profile performance
                expand(new DashboardProfilePerformanceFragment());
                break;

            case R.id.layoutProfileRatings://Profile ratings
                expand(new DashboardProfileRatingsExpandFragment());
                break;

            case R.id.layoutProjects://project
                expand(new DashboardProjectExpandFragment());
                break;

            case R.id.layoutRecentEnquires://enquiry
                expand(new DashboardRecentEnquiriesExpandFragment());
                break;

            case R.id.layoutCurrentPlan://current plan
                expand(new DashboardCurrentPlanExpandFragment());
                break;
            // MembershipFragment gets the int 4 under "renew" and is shown through replaceFragment
            // rather than expand, so it receives no dashboard data.
            case R.id.tvBuyLeads: {
                Bundle bundle = new Bundle();
                Fragment dashFrag = new MembershipFragment();
                bundle.putInt("renew", 4);
                dashFrag.setArguments(bundle);
                replaceFragment(dashFrag);
                break;
            }
            case R.id.tvview_lead: {
                // ViewLeadsActivity is started with no extras, so it does not receive
                // dashboardData.
                startActivity(new Intent(getActivity(), ViewLeadsActivity.class));
                break;
            }
        }
    }
}
