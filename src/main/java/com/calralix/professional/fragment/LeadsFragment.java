/*
 * Shows the signed-in professional a paged list of leads under a header with plan name and
 * validity, and lets them refresh, filter, view contacts, ignore leads, read briefs and tag leads
 * into folders. Pages come from apiCallGetLeads or apiCallGetLeadsFilter, chosen by isFilter, and
 * are appended to modelList, the one list shared with LeadListAdapter, while OFFSET holds the
 * paging position. Every reset sets OFFSET to 0 and clears modelList before fetching again.
 * Tagging fetches folders, opens showQuickMenu, whose list from setAdapterfolder picks a folder
 * and saves by an add or move call, then reloads the first page. initElements must run before any
 * network call, because it sets mContext and mPreferenceManager.
 */
package com.calralix.professional.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.calralix.professional.adapter.LeadListAdapter;
import com.calralix.professional.adapter.PersonalizedAdapter;
import com.calralix.professional.model.AddfolderlistBase;
import com.calralix.professional.model.CheckLead;
import com.calralix.professional.model.LeadIgnore;
import com.calralix.professional.model.Leads;
import com.calralix.professional.model.LeadsBrief;
import com.calralix.professional.model.TagfolderlistBase;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lead paging (OFFSET, isLoading, isLastPage) and folder paging (FOLDER_OFFSET, isLoadingfolder,
 * isLastPagefolder) are kept in separate fields, so scrolling the folder popup leaves the lead
 * list's paging state untouched.
 */
public class LeadsFragment extends BaseFragment {
    /**
     * Stays null until the first visible hint arrives; after that, a non-null handler together
     * with a set mContext tells setUserVisibleHint to reload at once instead of posting a delayed
     * fetch.
     */
    Handler handler;
    @BindView(R.id.tvPlan)
    TextView tvPlan;
    @BindView(R.id.tvPlanName)
    TextView tvPlanName;
    @BindView(R.id.tvValidity)
    TextView tvValidity;
    @BindView(R.id.tvPlanValidity)
    TextView tvPlanValidity;
    @BindView(R.id.tvRenew)
    TextView tvRenew;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.mainScrollView)
    NestedScrollView mainScrollView;
    private Context mContext;
    /**
     * OFFSET is the number of leads already held and is sent as the start of the next page: 0
     * after any reset, modelList.size() before a scroll-triggered page. FOLDER_OFFSET is the same kind
     * of value for the folder list.
     */
    private int OFFSET = 0, FOLDER_OFFSET = 0;
    /**
     * isLoading blocks a second page request while one is in flight and is cleared when a page
     * request ends. isLastPage is set from ajaxMore or from an empty page and stops further
     * scroll paging.
     */
    private boolean isLoading = false, isLastPage = false;
    private boolean isLoadingfolder = false, isLastPagefolder = false;
    private LeadListAdapter mAdapter;
    LinearLayoutManager layoutManager, folderLayoutManager;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    /**
     * Scratch values for the two bottom-of-scroll checks; the names starting with "folder" belong
     * to the folder list in the popup.
     */
    int visibleItemCount;
    int totalItemCount;
    int folderVisibleItemCount;
    int folderTotalItemCount;
    int pastVisiblesItems;
    int folderPastVisiblesItems;
    String availCredit = "";
    /**
     * The same instance is handed to LeadListAdapter and is never reassigned, only changed in
     * place with addAll, clear and remove, then pushed with updateList, so the adapter's reference
     * stays current.
     */
    private ArrayList<Leads.LeadData> modelList = new ArrayList<>();
    /**
     * Replaced as a whole by each folder response rather than appended to; showQuickMenu builds
     * its list from whatever this holds when it runs.
     */
    List<TagfolderlistBase.Data.ListdATA> folderlist = new ArrayList<>();
    /**
     * Filter choices from the latest leads response; they are passed to LeadFilterActivity as
     * extras so its options match what the server sent.
     */
    private ArrayList<Leads.ServiceDetails> serviceDetails = new ArrayList<>();
    private ArrayList<Leads.CreditStart> creditStarts = new ArrayList<>();
    private ArrayList<Leads.Status> status = new ArrayList<>();
    /**
     * Request code that onActivityResult uses to recognise the filter screen's result.
     */
    private final int FILTER_CODE = 1234;
    /**
     * VIEW_CONTACT_CODE marks the details screen; only a result code equal to
     * VIEW_CONTACT_RESULT_CODE makes onActivityResult reload the list.
     */
    private final int VIEW_CONTACT_CODE = 12345,VIEW_CONTACT_RESULT_CODE = 2;

    /**
     * Decides which fetch scroll paging uses. It becomes true after a filter result and false
     * after a swipe refresh or a successful folder save.
     */
    private boolean isFilter = false;
    /**
     * The current filter values, round-tripped through LeadFilterActivity and read when the
     * filtered fetch is built; empty strings and zeros are the defaults set when no filter is
     * active.
     */
    private String serviceDetailsId = "";
    private String creditStartId = "";
    private String statusId = "";
    private String customerName = "";
    private int withAddInfo;
    private int withIDprop;
    private int withImage;
    private int viewed;
    private PersonalizedAdapter personalizedAdapter;
    /**
     * targetFolderId is the folder id last tapped in the popup and is sent by both save paths. ids joins
     * the lead id and the folder's expert id with a comma for the move call. selectedFolderName is the tapped
     * folder's name shown in the popup.
     */
    private Integer targetFolderId;
    private String ids;
    private String selectedFolderName;

    /**
     * Puts the given title into the arguments bundle under the key "title".
     */
    public static LeadsFragment newInstance(String title) {
        Bundle args = new Bundle();
        LeadsFragment fragment = new LeadsFragment();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) { // reload whenever the fragment becomes visible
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
                // The fetch is posted rather than run here, so it runs only after the current
                // callback returns; apiCallGetLeads needs mContext and mPreferenceManager, which
                // initElements sets.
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
        // Without this the fragment's onCreateOptionsMenu is not called and the filter action
        // never appears.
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
                // With no active filter the stored values go back to defaults, so the filter
                // screen opens blank; with an active filter the previous choices are sent back to
                // be edited.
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
                Intent mIntent = new Intent(mContext, LeadFilterActivity.class);
                mIntent.putExtra("service_details", serviceDetails);
                mIntent.putExtra("creditStarts", creditStarts);
                mIntent.putExtra("status", status);
                mIntent.putExtra("serviceDetailsId", serviceDetailsId);
                mIntent.putExtra("creditStartId", creditStartId);
                mIntent.putExtra("statusId", statusId);
                mIntent.putExtra("customerName", customerName);
                mIntent.putExtra("with_add_info", withAddInfo);
                mIntent.putExtra("with_idprop", withIDprop);
                mIntent.putExtra("with_image", withImage);
                mIntent.putExtra("viewed", viewed);
                // The chosen values come back through onActivityResult under FILTER_CODE.
                startActivityForResult(mIntent, FILTER_CODE);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: ButterKnife must bind the views before initElements uses
        // swipeContainer, and setAdapter needs the mContext that initElements sets.
        View rootView = inflater.inflate(R.layout.fragment_leads, container, false);
        ButterKnife.bind(this, rootView);
        initElements();
        setAdapter();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        mainScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDestroyView();
    }

    /**
     * Connects modelList to the list view, routes each row action to its network call, and loads
     * the next page when the outer scroll view reaches its bottom.
     */
    private void setAdapter() {
        mAdapter = new LeadListAdapter(mContext, modelList);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        recycleView.setHasFixedSize(true);
        // The list sits inside mainScrollView and does not scroll by itself, so paging is driven
        // by the outer scroll view's listener below rather than by RecyclerView scroll events.
        recycleView.setNestedScrollingEnabled(false);
        mAdapter.SetOnItemClickListener(new LeadListAdapter.OnItemClickListener() {
            @Override
            public void onViewContact(View v, int position, Leads.LeadData obj) {
                // is_view marks a lead whose contact is already open, so its details start
                // directly. Otherwise apiCallCheckLead asks the server first and may show a
                // confirmation.
                if (obj.is_view) {
                    Intent mIntent = new Intent(mContext, LeadDetailsActivity.class);
                   mIntent.putExtra("id",obj.id);
                    startActivityForResult(mIntent, VIEW_CONTACT_CODE);
                } else {
                    apiCallCheckLead(position, obj.id);
                }

            }

            @Override
            public void onExpand(View v, int position, Leads.LeadData obj) {
                mAdapter.expand(position);
            }

            @Override
            public void onHideExpand(View v, int position, Leads.LeadData obj) {
                mAdapter.hideExpand();

            }

            @Override
            public void onIgnoreLead(View v, int position, Leads.LeadData obj) {
                apiLeadIgnore(position, obj.id);
            }

            @Override
            public void ontagLead(View v, int position, Leads.LeadData obj) {
                // A fresh empty list makes sure the popup is built only from the coming folder
                // response, not from a previous lead's folders.
                folderlist = new ArrayList<>();
                FOLDER_OFFSET = 0;
                isLastPagefolder = false;
                targetFolderId = null;
                ids = null;
                // The lead's current shortlist_id and shortlist_name travel into the popup, where
                // a valid shortlist_id turns saving into a move instead of an add.
                apiCallgetFolders(v, obj.id, obj.shortlist_id, obj.shortlist_name);
            }

            @Override
            public void onItemClick(View v, int position, Leads.LeadData obj) {

            }

            @Override
            public void onLeadBrief(View v, int position, Leads.LeadData obj) {
                // Leads without is_brief never reach the server; the user just gets a short
                // message.
                if (obj.is_brief) {
                    apiCallGetLeadBrief(obj.id);
                } else {
                    Utils.displayMessage(mContext, "Brief Data is not Available");
                }

            }
        });
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View contentView = mainScrollView.getChildAt(mainScrollView.getChildCount() - 1);
                // diff is the distance from the bottom of the content to the bottom of the visible
                // area. Example: content bottom 2400, view height 1600, scrollY 800 gives diff 0,
                // so the bottom has been reached.
                int diff = (contentView.getBottom() - (mainScrollView.getHeight() + mainScrollView
                        .getScrollY()));
                if (diff == 0) {
                    // scrolled to the bottom: load the next page

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (!isLoading) {
                        if (
                            ((visibleItemCount + pastVisiblesItems) >= totalItemCount) && !isLastPage) {
                            isLoading = true;
                            // The next page starts after what is already held; with 40 leads
                            // loaded the request is sent with OFFSET 40.
                            OFFSET = modelList.size();
                            if (isFilter) {
                                apiCallGetLeadsFilter();
                            } else {
                                apiCallGetLeads();
                            }

                        }
                    }
                }
            }
        };
        mainScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }


    /**
     * Fills the popup's folder list, records the tapped folder, connects Save to the add or move
     * call, and loads more folders when the popup's scroll view reaches its bottom. The popup, its
     * views and the lead's id and current folder are captured by the listeners here.
     */
    private void setAdapterfolder(RecyclerView recyclerView, List<TagfolderlistBase.Data.ListdATA> folderlist, int id, PopupWindow popupWindow, String shortlist_id, NestedScrollView folderScrollView, TextView name, TextView txt_save, String folderName) {
        personalizedAdapter = new PersonalizedAdapter(mContext, folderlist, folderName);
        recyclerView.setAdapter(personalizedAdapter);
        folderLayoutManager = new LinearLayoutManager(mContext);
        folderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(folderLayoutManager);
        recyclerView.setAdapter(personalizedAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        personalizedAdapter.SetOnItemClickListener(new PersonalizedAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position, TagfolderlistBase.Data.ListdATA obj, TextView txt_name) {
                // targetFolderId is stored on every tap. ids, selectedFolderName and the name label change only when
                // the lead already has a shortlist_id, which is the move case.
                targetFolderId = obj.getId();
                if (Utils.isValidString(shortlist_id)) {
                    // Example: lead id 57 with a folder whose expert id is 9 gives ids "57,9".
                    ids = id + "," + obj.getExpertId();
                    selectedFolderName = obj.getName();
                    name.setVisibility(View.VISIBLE);
                    name.setText(selectedFolderName);
                    if (selectedFolderName.equalsIgnoreCase(obj.getName())) {
                        txt_name.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        txt_name.setTextColor(getResources().getColor(R.color.grey));
                    }
                    personalizedAdapter.notifyDataSetChanged();
                }
            }
        });
        // A lead with no valid shortlist_id is added by its own id to folder targetFolderId; otherwise it
        // is moved using ids. Any exception thrown while starting either call is printed and the
        // popup stays open.
        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (targetFolderId == null) {
                        return;
                    }
                    if (!Utils.isValidString(shortlist_id)) {
                        apiCalladdleadtofolder(id, targetFolderId, popupWindow);
                    } else {
                        apiCallMoveleadtofolder(ids, targetFolderId, popupWindow);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same bottom-of-scroll check as the lead list, but for the popup. Each further folder
        // page goes through apiCallgetFolders, whose response opens showQuickMenu again with the
        // new folderlist and anchors it on this scroll content view.
        folderScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View contentView = folderScrollView.getChildAt(folderScrollView.getChildCount() - 1);
                int diff = (contentView.getBottom() - (folderScrollView.getHeight() + folderScrollView
                        .getScrollY()));
                if (diff == 0) {
                    // scrolled to the bottom: load the next page of folders

                    folderVisibleItemCount = folderLayoutManager.getChildCount();
                    folderTotalItemCount = folderLayoutManager.getItemCount();
                    folderPastVisiblesItems = folderLayoutManager.findFirstVisibleItemPosition();
                    if (!isLoadingfolder) {
                        if (
                            ((folderVisibleItemCount + folderPastVisiblesItems) >= folderTotalItemCount) && !isLastPagefolder) {
                            isLoadingfolder = true;
                            // FOLDER_OFFSET advances by folderlist.size(), the number of folders this
                            // popup's list holds.
                            FOLDER_OFFSET += folderlist.size();
                            apiCallgetFolders(contentView, id, shortlist_id, folderName);
                        }
                    }
                }
            }
        });


    }

    /**
     * Called after a lead is ignored, with the index the ignored lead holds in modelList now.
     */
    public void removeAt(int position) {
        modelList.remove(position);
        mAdapter.updateList(modelList);
    }

    /**
     * Code 1 opens a confirmation whose Continue marks the lead viewed and opens its details. Code
     * 0 with data opens the same dialog without Cancel, and its Continue only closes it. Any other
     * body shows its message. Like every call here it checks connectivity first, then shows the
     * progress bar and hides it in both callbacks.
     */
    private void apiCallCheckLead(int position, int lead_id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.checkLead(mPreferenceManager.getUserToken(), lead_id, 1).enqueue(new Callback<CheckLead>() {
            @Override
            public void onResponse(Call<CheckLead> call, Response<CheckLead> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {

                    if (response.body().Code == 1)

                        openAlertMessage(response.body().data, lead_id, position, true);
                    else if (response.body().Code == 0 && response.body().data != null) {
                        openAlertMessage(response.body().data, lead_id, position, false);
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
     * Any successful HTTP response shows the body's message and removes the row, whatever the
     * body's own code is; an HTTP error or a failure leaves the list unchanged.
     */
    private void apiLeadIgnore(int position, int lead_id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.getLeadIgnore(mPreferenceManager.getUserToken(), lead_id).enqueue(new Callback<LeadIgnore>() {
            @Override
            public void onResponse(Call<LeadIgnore> call, Response<LeadIgnore> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    Utils.displayAlert(mContext, response.body().getMessage());
                    for (int i = 0; i < modelList.size(); i++) {
                        if (modelList.get(i).id == lead_id) {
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
     * status is true when the server allows viewing the contact. The dialog cannot be cancelled,
     * so one of its buttons must be pressed; with status false Continue is the only button and it
     * does nothing else.
     */
    private void openAlertMessage(CheckLead.Data data, int leadId, int position, boolean status) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        alertDialog.setTitle(data.title);
        alertDialog.setMessage(data.message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.cont), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (status) {
                    // Marking the lead locally means later taps on it open the details directly,
                    // without another check.
                    modelList.get(position).is_view = true;
                    mAdapter.updateList(modelList);
                    startActivityForResult(new Intent(mContext, LeadDetailsActivity.class).putExtra("id", leadId), VIEW_CONTACT_CODE);
                }

            }

        });
        if (status) {
            alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }

            });
        }
        alertDialog.create().show();
    }

    /**
     * mContext comes from the hosting activity and must be set before any call, since every
     * network method reads it and mPreferenceManager.
     */
    private void initElements() {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                OFFSET = 0;
                // A pull to refresh always drops the filter, and because isFilter is false the
                // next filter menu also starts with defaults.
                isFilter = false;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                apiCallGetLeads();
            }
        });

    }

    /**
     * Requests the page at OFFSET with "new". Every outcome clears isLoading; Code 1 updates the
     * plan header, replaces the filter option lists and appends the page. An empty page, or ajaxMore
     * false, marks the last page. If mAdapter does not exist yet, modelList is still filled, and
     * setAdapter later hands that same list to the new adapter.
     */
    private void apiCallGetLeads() {
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.getLeads(mPreferenceManager.getUserToken(), OFFSET, Constants.Lead.NEW, Constants.DEVICE_TYPE).enqueue(new Callback<Leads>() {
            @Override
            public void onResponse(Call<Leads> call, Response<Leads> response) {
                dismissProgressBar();
                isLoading = false;
                // Stops the refresh spinner on every response, including fetches started by paging
                // or by visibility.
                swipeContainer.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        tvPlanName.setText(response.body().data.active_plan);
                        tvPlanValidity.setText(response.body().data.plan_date);
                        // The option lists are replaced by this response's lists, not merged with
                        // the old ones.
                        serviceDetails.clear();
                        serviceDetails = response.body().data.service_details;
                        creditStarts.clear();
                        creditStarts = response.body().data.credit_start;
                        status.clear();
                        status = response.body().data.status;
                        if (response.body().data.lead.size() > 0) {
                            modelList.addAll(response.body().data.lead);
                            // Example: a page of 10 leads with ajaxMore true leaves isLastPage
                            // false, so scrolling to the bottom requests OFFSET 10 next.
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
                swipeContainer.setRefreshing(false);

                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Fetches the folder page at FOLDER_OFFSET. Every outcome, errors included, ends in showQuickMenu,
     * so the popup always opens. When no folders arrived, folderlist stays as it was (empty after
     * ontagLead) and the popup hides its list and Save.
     */
    private void apiCallgetFolders(View contentView, int id, String shortlist_id, String folderName) {
        if (!Utils.isInternetAvailable(mContext)) {
            isLoadingfolder = false;
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.getshortlist_list_detail(mPreferenceManager.getUserToken(), FOLDER_OFFSET, 12, Constants.DEVICE_TYPE).enqueue(new Callback<TagfolderlistBase>() {
            @Override
            public void onResponse(Call<TagfolderlistBase> call, Response<TagfolderlistBase> response) {
                dismissProgressBar();
                isLoadingfolder = false;
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        if (response.body().getData().getList().size() > 0) {
                            // The page replaces folderlist; with 5 folders returned and ajaxMore
                            // false, the popup shows those 5 and folder paging stops.
                            folderlist = response.body().getData().getList();
                            isLastPagefolder = !response.body().getData().getAjaxMore();
                            showQuickMenu(contentView, id, shortlist_id, folderName);
                        } else {
                            isLastPagefolder = true;
                            showQuickMenu(contentView, id, shortlist_id, folderName);
                        }

                        // personalizedAdapter belongs to the popup most recently built by
                        // setAdapterfolder, if one exists.
                        if (personalizedAdapter != null)
                            personalizedAdapter.updateList(folderlist);

                    } else {
                        showQuickMenu(contentView, id, shortlist_id, folderName);
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }


                } else {
                    showQuickMenu(contentView, id, shortlist_id, folderName);
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<TagfolderlistBase> call, Throwable t) {
                dismissProgressBar();
                isLoadingfolder = false;
                showQuickMenu(contentView, id, shortlist_id, folderName);
                swipeContainer.setRefreshing(false);

                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }


    /**
     * Creates a folder named title and shows the server's message whatever the code. The folder
     * popup was closed before the create dialog opened, so the new folder appears the next time
     * folders are fetched.
     */
    private void apiCalladdFolders(String title, RecyclerView recyclerView) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.add_lead_shortlist(mPreferenceManager.getUserToken(), title, Constants.DEVICE_TYPE).enqueue(new Callback<AddfolderlistBase>() {
            @Override
            public void onResponse(Call<AddfolderlistBase> call, Response<AddfolderlistBase> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        Utils.displayAlert(mContext, response.body().getMessage());

                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<AddfolderlistBase> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);

                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Any response, success or HTTP error, closes the popup; only onFailure leaves it open. On
     * Code 1 the unfiltered first page is reloaded, so each lead's shortlist fields come back
     * fresh.
     */
    private void apiCalladdleadtofolder(int lead_id, Integer folderId, PopupWindow popupWindow) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        IDProp.apiClientListener.add_lead_toshortlist(mPreferenceManager.getUserToken(), lead_id, Constants.DEVICE_TYPE, folderId).enqueue(new Callback<AddfolderlistBase>() {
            @Override
            public void onResponse(Call<AddfolderlistBase> call, Response<AddfolderlistBase> response) {
                dismissProgressBar();
                popupWindow.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        Utils.displayAlert(mContext, response.body().getMessage());
                        OFFSET = 0;
                        isFilter = false;
                        modelList.clear();
                        mAdapter.notifyDataSetChanged();
                        apiCallGetLeads();
                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<AddfolderlistBase> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);

                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * ids is the "leadId,expertId" string built in setAdapterfolder and folder_id is the newly
     * tapped folder; the response handling is the same as for adding.
     */
    private void apiCallMoveleadtofolder(String ids, Integer folder_id, PopupWindow popupWindow) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        IDProp.apiClientListener.Move_lead_toshortlist(mPreferenceManager.getUserToken(), ids, Constants.DEVICE_TYPE, folder_id).enqueue(new Callback<AddfolderlistBase>() {
            @Override
            public void onResponse(Call<AddfolderlistBase> call, Response<AddfolderlistBase> response) {
                dismissProgressBar();
                popupWindow.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        Utils.displayAlert(mContext, response.body().getMessage());
                        OFFSET = 0;
                        isFilter = false;
                        modelList.clear();
                        mAdapter.notifyDataSetChanged();
                        apiCallGetLeads();
                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<AddfolderlistBase> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);

                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }


    /**
     * Same result handling as apiCallGetLeads, but the request carries the stored filter values;
     * paging uses this while isFilter is true, with OFFSET advancing the same way.
     */
    private void apiCallGetLeadsFilter() {
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.getLeadsByFilter(mPreferenceManager.getUserToken(), OFFSET, Constants.Lead.NEW, serviceDetailsId, withAddInfo, withIDprop, withImage, creditStartId, statusId, customerName, Constants.DEVICE_TYPE).enqueue(new Callback<Leads>() {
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
     * On Code 1 the brief's matrix rows and onsite report go to openLeadBriefDialog, which picks
     * which of the two to show.
     */
    private void apiCallGetLeadBrief(int lead_id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.getLeadBrief(mPreferenceManager.getUserToken(), lead_id, Constants.DEVICE_TYPE).enqueue(new Callback<LeadsBrief>() {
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

    /**
     * Builds a full-screen focusable popup over contentView. It shows the lead's current folder
     * name when there is one, and lists folderlist only when it is non-empty; otherwise the list
     * is gone and Save is invisible, so nothing can be saved. Create dismisses the popup and opens
     * openCreateFolderDialog.
     */
    public void showQuickMenu(View contentView, int id, String shortlist_id, String folderName) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.dialog_personalized, null);
        TextView btn_cancel = container.findViewById(R.id.btn_cancel);
        TextView txt_create = container.findViewById(R.id.txt_create);
        RecyclerView recycler_view = container.findViewById(R.id.recycler_view);
        LinearLayout layoutcreatefolder = container.findViewById(R.id.layoutcreatefolder);
        TextView name = container.findViewById(R.id.name);
        TextView txt_save = container.findViewById(R.id.txt_save);

        NestedScrollView folderScrollView = container.findViewById(R.id.mainScrollViewload);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(container);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.popup_window_animation_phone);
        popupWindow.showAtLocation(contentView, Gravity.START | Gravity.END, 0, 0);
        // The name label is hidden both for an empty folder name and for the literal text "null".
        if (folderName.equalsIgnoreCase("") || folderName.equalsIgnoreCase("null")) {
            name.setVisibility(View.GONE);
        } else {
            name.setText(folderName);
        }


        if (folderlist.size() > 0) {
            setAdapterfolder(recycler_view, folderlist, id, popupWindow,shortlist_id,folderScrollView,name,txt_save,folderName);
        } else {
            recycler_view.setVisibility(View.GONE);
            txt_save.setVisibility(View.INVISIBLE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        layoutcreatefolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        txt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                openCreateFolderDialog(recycler_view);
            }
        });
    }


    /**
     * Opens a dialog that takes a folder title. It is sized to 6/7 of the screen width and 4/5 of
     * its height; on a 1080x1920 screen that is 925x1536 pixels. Cancel hides the keyboard and the
     * dialog. Save needs a trimmed, non-empty title before apiCalladdFolders is called.
     */
    public void openCreateFolderDialog(RecyclerView recyclerView) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int screenWidth = metrics.widthPixels;
        final int screenHeight = metrics.heightPixels;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View mView = getLayoutInflater().inflate(R.layout.layout_create_newfolder_dialog, null);
        builder.setView(mView);
        final EditText inputTitle = mView.findViewById(R.id.input_create);
        final TextView cancel = mView.findViewById(R.id.txt_cancel);
        final TextView save = mView.findViewById(R.id.txt_save);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout((screenWidth * 6) / 7, (screenHeight * 4) / 5);
        dialog.setCanceledOnTouchOutside(false);
        dialog.dismiss();
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputTitle.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title of only spaces trims to empty, so it gets the "Enter Title" message and
                // no request is sent.
                if (!inputTitle.getText().toString().trim().isEmpty()) {
                    String title = inputTitle.getText().toString().trim();
                    Utils.hideKeyboard(getActivity());
                    dialog.dismiss();
                    apiCalladdFolders(title, recyclerView);
                } else {
                    Utils.displayMessage(mContext, "Enter Title");
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputTitle.getWindowToken(), 0);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void openLeadBriefDialog(ArrayList<LeadsBrief.Matrix> matrix, String onsiteReport) {
        View mView = getLayoutInflater().inflate(R.layout.layout_lead_brief, null);
        RecyclerView list = mView.findViewById(R.id.list);
        WebView webView = mView.findViewById(R.id.webView);
        LeadBriefAdapter leadBriefAdapter = new LeadBriefAdapter(mContext, matrix);
        LinearLayoutManager briefLayoutManager = new LinearLayoutManager(mContext);
        briefLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(briefLayoutManager);
        list.setAdapter(leadBriefAdapter);
        list.setHasFixedSize(true);
        leadBriefAdapter.SetOnItemClickListener(new LeadBriefAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, LeadsBrief.Matrix obj) {

            }
        });

        String title = "";
        if (onsiteReport != null && !onsiteReport.isEmpty()) {
            title = getString(R.string.lead_brief_reports);
            list.setVisibility(View.GONE);
            webView.loadDataWithBaseURL(null, onsiteReport, "text/html", "UTF-8", null);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVisibility(View.VISIBLE);
        } else {
            title = getString(R.string.lead_brief);
            webView.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }

        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(title)
                .setView(mView)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), null)
                .show();

    }

    @OnClick({R.id.tvRenew})
    public void onViewClicked(View view) {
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
                // Paging is reset before the filtered fetch, so its first page replaces the old
                // list instead of being appended after it.
                OFFSET = 0;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                isFilter = true;
                apiCallGetLeadsFilter();

            } else if (resultCode == Activity.RESULT_CANCELED) {

                System.out.println("User closed the picker without selecting items.");

            }
        }else if (requestCode == VIEW_CONTACT_CODE) {
            // Only result code 2 from the details screen triggers the reload; any other code keeps
            // the loaded leads and the current OFFSET.
            if(resultCode == VIEW_CONTACT_RESULT_CODE){
                OFFSET = 0;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                if (isFilter) {
                    apiCallGetLeadsFilter();
                } else {
                    apiCallGetLeads();
                }
            }
        }

    }
}
