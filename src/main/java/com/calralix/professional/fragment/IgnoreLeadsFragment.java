/*
 * Shows a paged list of leads fetched with the "ignore" type, with pull-to-refresh, an optional
 * filter screen and per-lead actions for viewing a brief or unlocking contact details. Every fetch
 * appends its page to modelList, and the adapter is always handed that same list. The paging state
 * is OFFSET, isLoading and isLastPage, and isFilter picks whether paging goes to the plain or the
 * filtered endpoint. Views must be bound and mContext set in onCreateView before any request can
 * run, so the first load from setUserVisibleHint is delayed. Each response also refreshes the plan
 * labels and the option lists that the filter screen is given.
 */
package com.calralix.professional.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.LeadDetailsActivity;
import com.calralix.professional.activity.LeadFilterActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.adapter.LeadBriefAdapter;
import com.calralix.professional.adapter.LeadListIgnoreAdapter;
import com.calralix.professional.model.CheckLead;
import com.calralix.professional.model.Leads;
import com.calralix.professional.model.LeadsBrief;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IgnoreLeadsFragment extends BaseFragment {

    /**
     * Stores text in the arguments bundle under "title" and returns the new fragment.
     */
    public static IgnoreLeadsFragment newInstance(String text) {
        Bundle b = new Bundle();
        IgnoreLeadsFragment fragment = new IgnoreLeadsFragment();
        b.putString("title", text);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the page turns visible, handler is null, so the load is posted 500 ms
        // later to give onCreateView time to bind views and set mContext. Later visits find both
        // set and reload from offset 0, through the filtered query when a filter is active. If the
        // handler exists but mContext is still null, a new handler is made and the load is posted
        // again.
        if (isVisibleToUser) {
            if (handler != null && mContext != null) {
                OFFSET = 0;
                // The list is cleared before the reload because every response appends to it.
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                if (isFilter)
                    apiCallGetLeadsFilter();
                else
                    apiCallGetLeads();
            } else {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiCallGetLeads();
                    }
                }, 500);
            }
        }
    }

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.mainScrollView)
    NestedScrollView mainScrollView;

    @BindView(R.id.tvValidity)
    TextView tvValidity;

    @BindView(R.id.tvRenew)
    TextView tvRenew;

    @BindView(R.id.tvPlanValidity)
    TextView tvPlanValidity;

    @BindView(R.id.tvPlanName)
    TextView tvPlanName;

    @BindView(R.id.tvPlan)
    TextView tvPlan;

    private LeadListIgnoreAdapter mAdapter;
    private Context mContext;
    /**
     * The number of leads already loaded, sent as the starting position of the next page; 0 asks
     * for the first page.
     */
    private int OFFSET = 0;
    /**
     * Set when a scroll-triggered page request starts, and cleared when that request ends or can't
     * start, so a second bottom-of-scroll event can't start a duplicate request.
     */
    private boolean isLoading = false;
    /**
     * Set once the server reports no further pages or returns an empty page, which stops scroll
     * paging.
     */
    private boolean isLastPage = false;
    /**
     * Also read by the scroll listener to work out how many rows are laid out.
     */
    LinearLayoutManager layoutManager;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    int pastVisiblesItems;
    int totalItemCount;
    int visibleItemCount;
    Handler handler;
    String availCredit = "";
    private ArrayList<Leads.LeadData> modelList = new ArrayList<>();
    private ArrayList<Leads.ServiceDetails> serviceDetails = new ArrayList<>();
    private ArrayList<Leads.CreditStart> creditStarts = new ArrayList<>();
    private ArrayList<Leads.Status> status = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to pick out the filter screen's result.
     */
    private final int FILTER_CODE = 1234;
    /**
     * True after a filter is applied and false again after a pull-to-refresh; scroll paging uses
     * it to keep calling the same endpoint as the current list.
     */
    private boolean isFilter = false;
    /**
     * Criteria last returned by the filter screen; empty strings and zeros are their values when
     * no filter is active.
     */
    private String serviceDetailsId = "", creditStartId = "", statusId = "", customerName = "";
    private int withAddInfo, withIDprop, withImage, viewed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the fragment's menu, and with it the filter action, is inflated at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:

                // With no active filter the criteria are blanked, so the filter screen doesn't
                // reopen with values left over from a filter that pull-to-refresh has since
                // dropped.
                if (!isFilter) {
                    serviceDetailsId = "";
                    creditStartId = "";
                    statusId = "";
                    customerName = "";
                    withAddInfo = 0;
                    withIDprop = 0;
                    withImage = 0;
                    viewed = 0;
                }

                Intent intent = new Intent(mContext, LeadFilterActivity.class);
                // These option lists come from the latest successful fetch and stay empty until
                // one has arrived.
                intent.putExtra("service_details", serviceDetails);
                intent.putExtra("creditStarts", creditStarts);
                intent.putExtra("status", status);
                intent.putExtra("serviceDetailsId", serviceDetailsId);
                intent.putExtra("creditStartId", creditStartId);
                intent.putExtra("statusId", statusId);
                intent.putExtra("customerName", customerName);
                intent.putExtra("with_add_info", withAddInfo);
                intent.putExtra("with_idprop", withIDprop);
                intent.putExtra("with_image", withImage);
                intent.putExtra("viewed", viewed);
                // The chosen criteria come back through onActivityResult under FILTER_CODE.
                startActivityForResult(intent, FILTER_CODE);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leads, container, false);
        // Binding must come before initElements, which sets a listener on swipeContainer.
        ButterKnife.bind(this, view);

        // initElements sets mContext, which setAdapter needs for the adapter and layout manager.
        initElements();
        setAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        mainScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDestroyView();
    }

    private void setAdapter() {
        mAdapter = new LeadListIgnoreAdapter(mContext, modelList);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        // The list sits inside a NestedScrollView that does the scrolling, so the list's own
        // nested scrolling is turned off, and paging below listens to the scroll view instead of
        // the RecyclerView.
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);

        // Item clicks and the ignore action do nothing here; only brief, expand, hide and contact
        // are handled.
        mAdapter.SetOnItemClickListener(new LeadListIgnoreAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(View view, int position, Leads.LeadData leadData) {

            }

            @Override
            public void onLeadBrief(View view, int position, Leads.LeadData leadData) {
                if (leadData.is_brief) {
                    apiCallGetLeadBrief(leadData.id);
                } else {
                    Utils.displayMessage(mContext, "Brief Data is not Available");
                }
            }

            @Override
            public void onIgnoreLead(View view, int position, Leads.LeadData leadData) {

            }

            @Override
            public void onExpand(View view, int position, Leads.LeadData model) {
                mAdapter.expand(position);
            }

            @Override
            public void onHideExpand(View view, int position, Leads.LeadData leadData) {
                mAdapter.hideExpand();
            }

            @Override
            public void onViewContact(View view, int position, Leads.LeadData leadData) {
                // A lead already unlocked opens its details at once; otherwise the server is asked
                // first through checkLead.
                if (leadData.is_view) {
                    navigateActivity(new Intent(mContext, LeadDetailsActivity.class).putExtra("id", leadData.id));
                } else {
                    apiCallCheckLead(position, leadData.id);
                }
            }
        });

        // Load the next page once the scroll view reaches its bottom
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // True only when the last child's bottom lines up exactly with the visible bottom
                // edge; for example, a child bottom of 2400 with a height of 1800 and scrollY of
                // 600 gives 2400 - (1800 + 600) = 0.
                if (mainScrollView.getChildAt(mainScrollView.getChildCount() - 1).getBottom() - (mainScrollView.getHeight() + mainScrollView.getScrollY()) == 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // With the first visible row at 0 and 20 rows out of 20 laid out, 0 + 20 >= 20
                    // holds, so a load starts unless one is running or the last page was reached.
                    if (!isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount && !isLastPage) {
                        isLoading = true;
                        // The next page starts after everything already shown; with 20 leads
                        // loaded, OFFSET becomes 20.
                        OFFSET = modelList.size();

                        if (isFilter)
                            apiCallGetLeadsFilter();
                        else
                            apiCallGetLeads();
                    }
                }
            }
        };
        mainScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    /**
     * Shows the server's dialog for unlocking a lead: Code 1 gives a dialog with Cancel whose
     * Continue unlocks the lead, Code 0 with data gives an information-only dialog, and anything
     * else shows the server's message.
     */
    private void apiCallCheckLead(final int position, final int id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        IDProp.apiClientListener
                .checkLead(mPreferenceManager.getUserToken(), id, 1)
                .enqueue(new Callback<CheckLead>() {
                    @Override
                    public void onResponse(Call<CheckLead> call, Response<CheckLead> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            // A successful response is assumed to carry a body.
                            if (response.body().Code == 1) {
                                openAlertMessage(response.body().data, id, position, true);
                            } else if (response.body().Code == 0 && response.body().data != null) {
                                openAlertMessage(response.body().data, id, position, false);
                            } else
                                Utils.displayAlert(mContext, response.body().Message);
                        } else
                            Utils.displayAlert(mContext, response.message());
                    }

                    @Override
                    public void onFailure(Call<CheckLead> call, Throwable t) {
                        dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    /**
     * showCancel is true only for Code 1; the positive button then marks the lead viewed and opens
     * its details, and otherwise it just closes the dialog.
     */
    private void openAlertMessage(CheckLead.Data data, final int leadId, final int position, boolean showCancel) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        builder.setTitle(data.title);
        builder.setMessage(data.message);
        // The dialog can't be dismissed by tapping outside, so the user has to choose a button.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.cont), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (showCancel) {
                    // Setting is_view locally means the next tap on this lead goes straight to
                    // details through onViewContact without asking the server again.
                    modelList.get(position).is_view = true;
                    mAdapter.updateList(modelList);
                    navigateActivity(new Intent(mContext, LeadDetailsActivity.class).putExtra("id", leadId));
                }

            }
        });

        if (showCancel) {
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void initElements() {
        mContext = getActivity();
        // mPreferenceManager supplies the user token that every request below sends.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A refresh always drops the filter and reloads unfiltered from the first page; the
            // criteria fields are kept, and onOptionsItemSelected blanks them later.
            @Override
            public void onRefresh() {
                OFFSET = 0;
                isFilter = false;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                apiCallGetLeads();
            }
        });
    }


    // api call : get leads
    private void apiCallGetLeads() {
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        IDProp.apiClientListener
                .getLeads(mPreferenceManager.getUserToken(), OFFSET, Constants.Lead.IGNORE, Constants.DEVICE_TYPE)
                .enqueue(new Callback<Leads>() {
                    @Override
                    public void onResponse(Call<Leads> call, Response<Leads> response) {
                        dismissProgressBar();
                        isLoading = false;
                        // The refresh spinner stops on any outcome, because pull-to-refresh always
                        // goes through this unfiltered call.
                        swipeContainer.setRefreshing(false);
                        if (response.isSuccessful()) {
                            if (response.body().Code == 1) {
                                tvPlanName.setText(response.body().data.active_plan);
                                tvPlanValidity.setText(response.body().data.plan_date);

                                serviceDetails.clear();
                                // The field now points at the server's list, which the next filter
                                // Intent will carry.
                                serviceDetails = response.body().data.service_details;

                                creditStarts.clear();
                                creditStarts = response.body().data.credit_start;

                                status.clear();
                                status = response.body().data.status;

                                // An empty page always ends paging; otherwise ajaxMore decides.
                                // For example, 20 leads with ajaxMore false are added and paging
                                // then stops.
                                if (response.body().data.lead.size() > 0) {
                                    modelList.addAll(response.body().data.lead);
                                    isLastPage = !response.body().data.ajaxMore;
                                    // The available credit is updated only when the page had
                                    // leads.
                                    availCredit = response.body().data.lead_credit_available;
                                } else {
                                    isLastPage = true;
                                }

                                if (mAdapter != null) {
                                    // The adapter gets the same growing list, with both new and
                                    // earlier pages in it.
                                    mAdapter.updateList(modelList);
                                }
                            } else
                                Utils.displayAlert(mContext, response.body().Message);
                        } else
                            Utils.displayAlert(mContext, response.message());
                    }

                    @Override
                    public void onFailure(Call<Leads> call, Throwable t) {
                        dismissProgressBar();
                        isLoading = false;
                        swipeContainer.setRefreshing(false);
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    // api call : get leads with filter
    private void apiCallGetLeadsFilter() {
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        IDProp.apiClientListener
                .getLeadsByFilter(mPreferenceManager.getUserToken(), OFFSET, Constants.Lead.IGNORE, serviceDetailsId,
                        withAddInfo, withIDprop, withImage, creditStartId, statusId, customerName, Constants.DEVICE_TYPE)
                .enqueue(new Callback<Leads>() {
                    @Override
                    public void onResponse(Call<Leads> call, Response<Leads> response) {
                        dismissProgressBar();
                        isLoading = false;
                        if (response.isSuccessful()) {
                            if (response.body().Code == 1) {
                                tvPlanName.setText(response.body().data.active_plan);
                                tvPlanValidity.setText(response.body().data.plan_date);

                                serviceDetails.clear();
                                serviceDetails = response.body().data.service_details;

                                creditStarts.clear();
                                creditStarts = response.body().data.credit_start;

                                status.clear();
                                status = response.body().data.status;

                                if (response.body().data.lead.size() > 0) {
                                    modelList.addAll(response.body().data.lead);
                                    isLastPage = !response.body().data.ajaxMore;
                                    availCredit = response.body().data.lead_credit_available;
                                } else {
                                    isLastPage = true;
                                }

                                if (mAdapter != null) mAdapter.updateList(modelList);

                            } else
                                Utils.displayAlert(mContext, response.body().Message);
                        } else
                            Utils.displayAlert(mContext, response.message());
                    }

                    @Override
                    public void onFailure(Call<Leads> call, Throwable t) {
                        dismissProgressBar();
                        isLoading = false;
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    // api call : get lead brief
    private void apiCallGetLeadBrief(int leadId) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        IDProp.apiClientListener
                .getLeadBrief(mPreferenceManager.getUserToken(), leadId, Constants.DEVICE_TYPE)
                .enqueue(new Callback<LeadsBrief>() {
                    @Override
                    public void onResponse(Call<LeadsBrief> call, Response<LeadsBrief> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            if (response.body().Code == 1) {
                                openLeadBriefDialog(response.body().data.matrix, response.body().data.onsitereport);
                            } else
                                Utils.displayAlert(mContext, response.body().Message);
                        } else
                            Utils.displayAlert(mContext, response.message());
                    }

                    @Override
                    public void onFailure(Call<LeadsBrief> call, Throwable t) {
                        dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void openLeadBriefDialog(ArrayList<LeadsBrief.Matrix> matrices, String onsitereport) {
        final String title;
        View v = getLayoutInflater().inflate(R.layout.layout_lead_brief, null);
        RecyclerView recycleView = v.findViewById(R.id.list);
        WebView webView = v.findViewById(R.id.webView);

        LeadBriefAdapter mAdapter = new LeadBriefAdapter(mContext, matrices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        recycleView.setHasFixedSize(true);

        mAdapter.SetOnItemClickListener(new LeadBriefAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, LeadsBrief.Matrix matrix) {
            }
        });

        if (onsitereport != null && !onsitereport.isEmpty()) {
            title = getString(R.string.lead_brief_reports);
            recycleView.setVisibility(View.GONE);
            // The report string itself is the page content, read as UTF-8 HTML with no base URL.
            webView.loadDataWithBaseURL(null, onsitereport, "text/html", "UTF-8", null);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVisibility(View.VISIBLE);
        } else {
            title = getString(R.string.lead_brief);
            webView.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);
        }

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(title)
                .setView(v)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), null);
        builder.show();
    }

    @OnClick(R.id.tvRenew)
    public void onViewClicked(View view) {
        // Only tvRenew is bound to this handler; it opens the main screen with the renew flag and
        // finishes the current activity.
        switch (view.getId()) {
            case R.id.tvRenew:
                navigateActivity(new Intent(mContext, MainActivity.class).putExtra("renew", true));
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for FILTER_CODE is handled here.
        if (requestCode == FILTER_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                serviceDetailsId = data.getStringExtra("serviceDetailsId");
                creditStartId = data.getStringExtra("creditStartId");
                customerName = data.getStringExtra("customerName");
                statusId = data.getStringExtra("statusId");
                withAddInfo = data.getIntExtra("with_add_info", 0);
                withIDprop = data.getIntExtra("with_idprop", 0);
                withImage = data.getIntExtra("with_image", 0);
                viewed = data.getIntExtra("viewed", 0);

                // Paging restarts from the first page with the filter on, so later scroll loads
                // use apiCallGetLeadsFilter too.
                OFFSET = 0;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                isFilter = true;
                apiCallGetLeadsFilter();

            } else if (resultCode == Activity.RESULT_CANCELED) {
                System.out.println("User closed the picker without selecting items.");
            }
        }
    }
}
