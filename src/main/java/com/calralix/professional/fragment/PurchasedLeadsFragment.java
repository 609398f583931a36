/*
 * Shows a paged list of leads fetched from the server, and lets the user filter, brief, open or
 * ignore each lead. Each request runs asynchronously through IDProp.apiClientListener, which is
 * called with the user token from the preference manager. The fragment holds the shared paging
 * state: OFFSET, isLoading, isLastPage and modelList, which is the list the adapter shows. First
 * visibility, pull-to-refresh, reaching the bottom of the scroll view and a filter result all
 * reset or advance that state, then call either the unfiltered or the filtered lead query.
 * Responses append to modelList and push it to the adapter.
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
import com.calralix.professional.adapter.LeadListViewedAdapter;
import com.calralix.professional.model.CheckLead;
import com.calralix.professional.model.LeadIgnore;
import com.calralix.professional.model.Leads;
import com.calralix.professional.model.LeadsBrief;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be created through newInstance so that its argument bundle is set. mContext and
 * mPreferenceManager are only assigned in onCreateView, and every API helper depends on both.
 */
public class PurchasedLeadsFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.mainScrollView)
    NestedScrollView mainScrollView;
    /**
     * Stays null until the first time the fragment becomes visible. After that, its presence marks
     * that the first load has been scheduled, so setUserVisibleHint does a full reload instead.
     */
    Handler handler;
    /**
     * Scratch values that the scroll listener reads from the layout manager before deciding
     * whether to request another page.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;



    private LeadListViewedAdapter mAdapter;
    private Context mContext;
    /**
     * Index of the first lead to request, sent to the server as the page start. It is 0 for a
     * fresh load and the current list size for the next page.
     */
    private int OFFSET = 0;
    /**
     * Set true just before a page request so that repeated scroll events at the bottom do not send
     * duplicates. It is cleared when that request ends or cannot start.
     */
    private boolean isLoading = false;
    /**
     * Becomes true when the server reports no more pages or returns an empty page. The scroll
     * listener then stops requesting more.
     */
    private boolean isLastPage = false;
    LinearLayoutManager layoutManager;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    String availCredit = "";

    /**
     * The single list backing LeadListViewedAdapter. Every load appends to it or clears it, and
     * then passes it to updateList.
     */
    private ArrayList<Leads.LeadData> modelList = new ArrayList<>();

    @BindView(R.id.tvPlanName)
    TextView tvPlanName;
    @BindView(R.id.tvPlanValidity)
    TextView tvPlanValidity;
    @BindView(R.id.tvValidity)
    TextView tvValidity;
    @BindView(R.id.tvPlan)
    TextView tvPlan;
    @BindView(R.id.tvRenew)
    TextView tvRenew;

    /**
     * Stores the title under "title" in the arguments bundle, which survives the fragment being
     * recreated.
     */
    public static PurchasedLeadsFragment newInstance(String title) {
        Bundle args = new Bundle();
        PurchasedLeadsFragment fragment = new PurchasedLeadsFragment();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first visible call creates the handler and delays the load by 500 ms, giving
     * onCreateView time to set mContext and the views. Later visible calls reset OFFSET, empty the
     * list and reload through the filtered query when a filter is active, else the unfiltered one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (handler != null && mContext != null) {
                OFFSET = 0;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                if (isFilter) {
                    apiCallGetLeadsFilter();
                } else {
                    apiCallGetLeads();
                }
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the filter action appears.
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
                // When no filter is active, the stored selections are wiped so the filter screen
                // opens with nothing chosen. An active filter keeps its selections so they can be
                // edited.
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

                // Passes the option lists from the latest lead response along with the current
                // selections. The result comes back in onActivityResult under FILTER_CODE.
                Intent intent = new Intent(mContext, LeadFilterActivity.class);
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
                startActivityForResult(intent, FILTER_CODE);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initElements and setAdapter, because both use the bound views.
        // initElements must also run before setAdapter, because the adapter and layout manager are
        // built with mContext.
        View view = inflater.inflate(R.layout.fragment_leads, container, false);
        ButterKnife.bind(this, view);

        initElements();
        setAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        mainScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDestroyView();
    }

    /**
     * Wires the adapter to modelList and routes its row actions to the API helpers. Nested
     * scrolling is turned off so that the outer NestedScrollView does the scrolling, which is why
     * paging is detected on that scroll view rather than on the RecyclerView.
     */
    private void setAdapter() {
        mAdapter = new LeadListViewedAdapter(mContext, modelList);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        mAdapter.SetOnItemClickListener(new LeadListViewedAdapter.OnItemClickListener() {
            @Override
            public void onExpand(View view, int position, Leads.LeadData model) {
                mAdapter.expand(position);
            }

            @Override
            public void onHideExpand(View view, int position, Leads.LeadData model) {
                mAdapter.hideExpand();
            }

            @Override
            public void onItemClick(View view, int position, Leads.LeadData model) {

            }

            @Override
            public void onLeadBrief(View view, int position, Leads.LeadData model) {
                // A brief is only fetched when the lead says one exists; otherwise a message is
                // shown.
                if (model.is_brief) {
                    apiCallGetLeadBrief(model.id);
                } else {
                    Utils.displayMessage(mContext, "Brief Data id not Available");
                }
            }

            @Override
            public void onViewContact(View view, int position, Leads.LeadData model) {
                // Leads already viewed open their details at once. Others first go through the
                // check-lead call, which shows a confirmation dialog.
                if (model.is_view) {
                    navigateActivity(new Intent(mContext, LeadDetailsActivity.class).putExtra("id", model.id));
                } else {
                    apiCallCheckLead(position, model.id);
                }
            }

            @Override
            public void onIgnoreLead(View view, int position, Leads.LeadData model) {
                apiLeadIgnore(position, model.id);
            }
        });

        // Load the next page once the scroll view reaches its bottom
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The difference is zero only when the last child's bottom edge lines up with the
                // bottom of the visible area, meaning the user has scrolled fully down.
                if ((mainScrollView.getChildAt(mainScrollView.getChildCount() - 1).getBottom()
                        - (mainScrollView.getHeight() + mainScrollView.getScrollY())) == 0) {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // For example, with 20 items loaded, 5 attached views and the first visible at
                    // position 15, the sum is 5 + 15 = 20, which is at least 20. OFFSET then
                    // becomes 20 and the next page starts there. Whether the filtered or
                    // unfiltered query runs follows isFilter.
                    if (!isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount && !isLastPage) {
                        isLoading = true;
                        OFFSET = modelList.size();

                        if (isFilter) {
                            apiCallGetLeadsFilter();
                        } else {
                            apiCallGetLeads();
                        }
                    }
                }
            }
        };
        mainScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    /**
     * Asks the server whether the lead can be viewed. Code 1 gives a dialog whose continue button
     * marks the lead viewed and opens it. Code 0 with data gives an information-only dialog. Any
     * other answer shows the server message.
     */
    private void apiCallCheckLead(int position, int leadId) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        Call<CheckLead> call = IDProp.apiClientListener.checkLead(mPreferenceManager.getUserToken(), leadId, 1);
        // The callback keeps the position captured at tap time and uses it later to update that
        // row in modelList.
        call.enqueue(new Callback<CheckLead>() {
            @Override
            public void onResponse(Call<CheckLead> call, Response<CheckLead> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {
                    // A successful response is assumed to have a body; a null body would throw
                    // here.
                    if (response.body().Code == 1) {
                        openAlertMessage(response.body().data, leadId, position, true);
                    } else if (response.body().Code == 0 && response.body().data != null) {
                        openAlertMessage(response.body().data, leadId, position, false);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<CheckLead> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * The position must be a valid index into modelList, or remove throws
     * IndexOutOfBoundsException. The adapter is refreshed with the same list afterwards.
     */
    public void removeAt(int position) {
        modelList.remove(position);
        mAdapter.updateList(modelList);
    }

    /**
     * After the server accepts the ignore request, its message is shown and the row holding leadId is
     * removed from the list.
     */
    private void apiLeadIgnore(int pos, int leadId) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        Call<LeadIgnore> call = IDProp.apiClientListener.getLeadIgnore(mPreferenceManager.getUserToken(), leadId);
        call.enqueue(new Callback<LeadIgnore>() {
            @Override
            public void onResponse(Call<LeadIgnore> call, Response<LeadIgnore> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    Utils.displayAlert(mContext, response.body().getMessage());

                    for (int i = 0; i < modelList.size(); i++) {
                        if (modelList.get(i).id == leadId) {
                            removeAt(i);
                            break;
                        }
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<LeadIgnore> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. When isSuccess is false, it has only
     * the continue button, and that button just closes it.
     */
    private void openAlertMessage(final CheckLead.Data data, final int leadId, final int position, final boolean isSuccess) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        alertDialogBuilder.setTitle(data.title);
        alertDialogBuilder.setMessage(data.message);

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.cont), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (isSuccess) {
                    // Setting is_view here means a later tap on this lead goes straight to the
                    // details screen without calling check-lead again.
                    modelList.get(position).is_view = true;
                    mAdapter.updateList(modelList);

                    navigateActivity(new Intent(mContext, LeadDetailsActivity.class).putExtra("id", leadId));
                }
            }
        });

        if (isSuccess) {
            alertDialogBuilder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
        }

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void initElements() {
        // mContext is the host activity, so it is null if this runs while the fragment is
        // detached. mPreferenceManager is inherited and supplies the token for every API call.
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh drops any active filter and starts again from the first
                // unfiltered page.
                OFFSET = 0;
                isFilter = false;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                apiCallGetLeads();
            }
        });
    }

    /**
     * Unfiltered page load starting at OFFSET. It stops both the progress bar and the refresh
     * spinner, because this is the call that pull-to-refresh makes.
     */
    private void apiCallGetLeads() {
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<Leads> call = IDProp.apiClientListener.getLeads(mPreferenceManager.getUserToken(), OFFSET, Constants.Lead.PURCHASED, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<Leads>() {
            @Override
            public void onResponse(Call<Leads> call, Response<Leads> response) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                isLoading = false;
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        // Each successful page also refreshes the plan labels and the option lists
                        // that the filter menu sends to LeadFilterActivity.
                        tvPlanName.setText(response.body().data.active_plan);
                        tvPlanValidity.setText(response.body().data.plan_date);

                        // The old option list is emptied and then replaced by the list from the
                        // response.
                        serviceDetails.clear();
                        serviceDetails = response.body().data.service_details;

                        creditStarts.clear();
                        creditStarts = response.body().data.credit_start;

                        status.clear();
                        status = response.body().data.status;

                        // A non-empty page is appended, and ajaxMore decides whether more pages
                        // remain. An empty page always ends paging.
                        if (response.body().data.lead.size() > 0) {
                            modelList.addAll(response.body().data.lead);
                            isLastPage = !response.body().data.ajaxMore;
                            availCredit = response.body().data.lead_credit_available;
                        } else {
                            isLastPage = true;
                        }

                        // The adapter can still be null when the delayed first load runs before
                        // setAdapter.
                        if (mAdapter != null)
                            mAdapter.updateList(modelList);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Leads> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                isLoading = false;
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }


    /**
     * Same flow as apiCallGetLeads, but the request carries the stored filter selections. It does
     * not touch the refresh spinner, because pull-to-refresh never calls it.
     */
    private void apiCallGetLeadsFilter() {
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<Leads> call = IDProp.apiClientListener.getLeadsByFilter(mPreferenceManager.getUserToken(), OFFSET, Constants.Lead.PURCHASED, serviceDetailsId, withAddInfo, withIDprop, withImage, creditStartId, statusId, customerName, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<Leads>() {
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

                        if (mAdapter != null)
                            mAdapter.updateList(modelList);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Leads> call, Throwable t) {
                dismissProgressBar();
                isLoading = false;
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Fetches the brief for one lead. On Code 1 it opens the dialog with the matrix rows and the
     * on-site report HTML.
     */
    private void apiCallGetLeadBrief(int leadId) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<LeadsBrief> call = IDProp.apiClientListener.getLeadBrief(mPreferenceManager.getUserToken(), leadId, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<LeadsBrief>() {
            @Override
            public void onResponse(Call<LeadsBrief> call, Response<LeadsBrief> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        openLeadBriefDialog(response.body().data.matrix, response.body().data.onsitereport);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<LeadsBrief> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void openLeadBriefDialog(ArrayList<LeadsBrief.Matrix> matrix, String html) {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_lead_brief, null);

        RecyclerView rvList = dialogView.findViewById(R.id.list);
        WebView webView = dialogView.findViewById(R.id.webView);

        LeadBriefAdapter leadBriefAdapter = new LeadBriefAdapter(mContext, matrix);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(leadBriefAdapter);
        rvList.setHasFixedSize(true);
        leadBriefAdapter.SetOnItemClickListener(new LeadBriefAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, LeadsBrief.Matrix model) {

            }
        });


        String title;
        // An on-site report is shown as HTML instead of the matrix list
        if (html != null && !html.isEmpty()) {
            title = getString(R.string.lead_brief_reports);
            rvList.setVisibility(View.GONE);
            // A null base URL loads the HTML string as a standalone page. JavaScript and file
            // access are turned off on the view that shows this server HTML.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setAllowFileAccess(false);

            webView.getSettings().setUseWideViewPort(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVisibility(View.VISIBLE);
        } else {
            // When no HTML report is present, the dialog falls back to the matrix list and uses
            // the plain brief title.
            title = getString(R.string.lead_brief);
            webView.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }


        // The OK button has no listener, so it only closes the dialog. With cancelable off, that
        // button is the only way to close it.
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(title)
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), null)
                .show();
    }

    @OnClick(R.id.tvRenew)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRenew:
                // Opens MainActivity with the renew flag and finishes the current activity, so
                // back navigation does not return here.
                navigateActivity(new Intent(mContext, MainActivity.class).putExtra("renew", true));
                getActivity().finish();
                break;
        }
    }

    /**
     * Request code for the filter screen, checked in onActivityResult.
     */
    private final int FILTER_CODE = 4321;
    /**
     * Decides whether scroll paging uses the filtered query. Set by a filter result, cleared by
     * pull-to-refresh.
     */
    private boolean isFilter = false;
    private ArrayList<Leads.ServiceDetails> serviceDetails = new ArrayList<>();
    private ArrayList<Leads.CreditStart> creditStarts = new ArrayList<>();
    private ArrayList<Leads.Status> status = new ArrayList<>();
    /**
     * Filter selections that are sent to LeadFilterActivity and read back from it. The strings
     * start empty, and the ints default to 0 when the extra is missing.
     */
    private String serviceDetailsId = "";
    private String creditStartId = "";
    private String statusId = "";
    private String customerName = "";
    private int withAddInfo;
    private int withIDprop;
    private int withImage;
    private int viewed;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // getStringExtra returns null for a missing key, so these strings can become null
                // and are sent that way in the filtered query.
                serviceDetailsId = data.getStringExtra("serviceDetailsId");
                creditStartId = data.getStringExtra("creditStartId");
                statusId = data.getStringExtra("statusId");
                customerName = data.getStringExtra("customerName");
                withAddInfo = data.getIntExtra("with_add_info", 0);
                withIDprop = data.getIntExtra("with_idprop", 0);
                withImage = data.getIntExtra("with_image", 0);
                viewed = data.getIntExtra("viewed", 0);

                // A new filter restarts from the first page: the list is cleared before the
                // filtered request so that results replace the old rows instead of adding to them.
                OFFSET = 0;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                isFilter = true;
                apiCallGetLeadsFilter();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling only logs a message; the current list and filter state stay as they
                // were.
                System.out.println("User closed the picker without selecting items.");
            }
        }
    }
}
