/*
 * Shows a paged list of enquiries, fetched twelve at a time from the API, either unfiltered or
 * with values chosen in EnquiryFilterActivity. Both fetch methods append each page to modelList
 * and hand that list to the adapter. OFFSET, isLoading, isLastPage and isFilter are shared state
 * that decide which endpoint the scroll listener calls next and from which record. A
 * pull-to-refresh or a filter result resets OFFSET to 0 and clears the list before fetching again.
 * Each response also replaces the type, category, sort and shortlist option lists that the filter
 * menu passes on.
 */
package com.calralix.professional.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.EnquiryCategoryActivity;
import com.calralix.professional.activity.EnquiryFilterActivity;
import com.calralix.professional.activity.EnquiryMessageActivity;
import com.calralix.professional.activity.EnquiryShortlistCategoryActivity;
import com.calralix.professional.adapter.EnquiriesAdapter;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.Enquiries;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnquiryFragment extends BaseFragment {

    /**
     * Request code that marks filter-screen results in onActivityResult; the filter screen is
     * started with this same value.
     */
    private final int FILTER_CODE = 123;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    private Context mContext;
    /**
     * OFFSET is the index of the first record the next request asks for: 0 for a fresh list,
     * modelList.size() when paging. catId holds the filter category, and 0 means none is chosen.
     */
    private int OFFSET = 0, catId;
    /**
     * isLoading blocks a second page request while one is pending. isLastPage stops paging once
     * the server reports no more records or returns an empty page.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * The adapter is given this same list. Pages are appended to it, so it is cleared whenever
     * OFFSET goes back to 0.
     */
    private ArrayList<Enquiries.EnquiryData> modelList = new ArrayList<>();
    /**
     * Filter options from the latest response, passed as extras to the filter screen; each
     * successful fetch replaces them.
     */
    private ArrayList<Enquiries.EnquiryType> enquiryTypes = new ArrayList<>();
    private ArrayList<Enquiries.ProjectCategory> projectCategories = new ArrayList<>();
    private ArrayList<Enquiries.SortBy> sortBy = new ArrayList<>();
    private ArrayList<Enquiries.Shortlist> shortlist = new ArrayList<>();
    EnquiriesAdapter mAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Scroll metrics, refreshed on each downward scroll to detect when the last loaded item is on
     * screen.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * True after a filter result is applied, so later pages also come from the filter endpoint;
     * pull-to-refresh sets it back to false.
     */
    private boolean isFilter = false;
    /**
     * Current filter values, sent to the filter endpoint and handed back to the filter screen;
     * each is an empty string while unset.
     */
    private String sortById = "", searchText = "", typeId = "", shortlistId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked and the filter action never appears
        // in the toolbar.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){

            case R.id.action_filter:
                // With no filter active, old values are reset so the filter screen opens blank.
                if (!isFilter) {
                    searchText = "";
                    catId = 0;
                    sortById = "";
                    typeId = "";
                    shortlistId = "";
                }
                Intent intent = new Intent(mContext, EnquiryFilterActivity.class);

                // Until a fetch succeeds, these option lists are the empty lists created with the
                // fragment.
                intent.putExtra("category", projectCategories);
                intent.putExtra("sort_by", sortBy);
                intent.putExtra("shortlist", shortlist);
                intent.putExtra("enquiryTypes", enquiryTypes);
                intent.putExtra("catID", catId);
                intent.putExtra("searchText", searchText);
                intent.putExtra("sortById", sortById);
                intent.putExtra("typeId", typeId);
                intent.putExtra("shortlistId", shortlistId);

                // Started from the host activity, so the result first reaches the activity's
                // onActivityResult with FILTER_CODE; this fragment's onActivityResult sees it only
                // when the activity passes it on.
                getActivity().startActivityForResult(intent, FILTER_CODE);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View viewHierarchy = inflater.inflate(R.layout.fragment_enquiry, container, false);

        // Fills the @BindView fields, which stay null until this runs, so initElements and
        // setAdapter must come after it.
        ButterKnife.bind(this, viewHierarchy);

        // initElements starts the first fetch before setAdapter creates mAdapter. The fetch is
        // asynchronous, and its callback checks mAdapter for null before touching the list views.
        initElements();
        setAdapter();

        return viewHierarchy;
    }

    private void initElements() {
        // The host activity, used for every dialog, intent and API call below.
        mContext = getActivity();
        // Supplies the user token sent with each API request.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        apiCallGetEnquiryList();

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops any active filter and reloads the first unfiltered page
                // from offset 0.
                OFFSET = 0;
                isFilter = false;
                // Cleared before the call so the new first page does not end up behind the old
                // rows.
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                apiCallGetEnquiryList();
            }
        });
    }

    private void setAdapter() {

        // The adapter gets the same modelList instance that the fetch callbacks append to.
        mAdapter = new EnquiriesAdapter(mContext, modelList);
        recycleView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        // Expand and collapse are delegated to the adapter, while shortlist and reply open screens
        // keyed by the enquiry's id.
        mAdapter.SetOnItemClickListener(new EnquiriesAdapter.OnItemClickListener() {
            @Override
            public void onExpand(View v, int position, Enquiries.EnquiryData enquiryData) {
                mAdapter.expand(position);
            }

            @Override
            public void onHideExpand(View v, int position, Enquiries.EnquiryData enquiryData) {
                mAdapter.hideExpand();
            }

            @Override
            public void onItemClick(View view, int position, Enquiries.EnquiryData enquiryData) {

            }

            @Override
            public void onShortList(View view, int position, Enquiries.EnquiryData enquiryData) {

                navigateActivity(new Intent(mContext, EnquiryShortlistCategoryActivity.class).putExtra("id", enquiryData.id));

            }

            @Override
            public void onReply(View view, int position, Enquiries.EnquiryData enquiryData) {
                navigateActivity(new Intent(mContext, EnquiryMessageActivity.class).putExtra("id", enquiryData.id));

            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    // Only downward scrolls can reach the end of the list, so only they run this
                    // check.
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // A page load starts once the last loaded item is visible. Example: with 12
                    // rows loaded, 5 visible and first visible position 7, 5 + 7 = 12 >= 12, so a
                    // request starts at offset 12.
                    if (!isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount && !isLastPage) {

                        // Set before the call so further scroll events during the request cannot
                        // start a duplicate load; the request's outcome sets it back to false.
                        isLoading = true;
                        // The next page starts right after the rows already held.
                        OFFSET = modelList.size();

                        // The stored filter values are sent again, so later pages stay inside the
                        // filtered results.
                        if (isFilter) {
                            apiCallGetEnquiryFilterList();
                        } else {
                            apiCallGetEnquiryList();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches twelve unfiltered enquiries starting at OFFSET, appends them to modelList, and
     * refreshes the option lists and the empty-state view. With no connection it clears isLoading,
     * stops the refresh spinner, shows an alert and returns before any request.
     */
    private void apiCallGetEnquiryList() {
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        // Arguments are the user token, the start offset, a page size of 12 and a trailing 1
        // passed as it stands.
        Call<Enquiries> call = IDProp.apiClientListener.getEnquiries(mPreferenceManager.getUserToken(), OFFSET, 12, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<Enquiries>() {
            @Override
            public void onResponse(@NonNull Call<Enquiries> call, @NonNull Response<Enquiries> response) {
                dismissProgressBar();
                isLoading = false;
                // Stops the pull-to-refresh spinner whether or not the request succeeded.
                swipeContainer.setRefreshing(false);

                if (response.isSuccessful()) {
                    // Code 1 in the body means success; any other code shows the server's Message
                    // instead.
                    if (response.body().Code == 1) {

                        enquiryTypes.clear();
                        // Replaced on every page, so the filter screen always receives the options
                        // from the latest response.
                        enquiryTypes = response.body().data.enquiry_type;

                        sortBy.clear();
                        sortBy = response.body().data.sortBy;

                        projectCategories.clear();
                        projectCategories = response.body().data.projectCategories;

                        shortlist.clear();
                        shortlist = response.body().data.shortlist;

                        // A non-empty page is appended, and ajaxMore decides whether more pages
                        // exist. An empty page ends paging.
                        if (response.body().data.enquiries.size() > 0) {
                            modelList.addAll(response.body().data.enquiries);
                            isLastPage = !response.body().data.ajaxMore;
                        } else {
                            isLastPage = true;
                        }

                        if (mAdapter != null) {
                            // The no-record text shows only when nothing is loaded at all, such as
                            // when a reset returns an empty first page.
                            if (modelList.size() == 0 ){
                                tvNoRecord.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);
                            }else {
                                tvNoRecord.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                            }
                            // The adapter receives the whole accumulated list, not just the new
                            // page.
                            mAdapter.updateList(modelList);
                        }

                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Enquiries> call, Throwable t) {
                dismissProgressBar();
                isLoading = false;
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Same paging flow as apiCallGetEnquiryList, but through the filter endpoint with the stored
     * filter values. It loads the first filtered page and every later page while isFilter is true.
     */
    private void apiCallGetEnquiryFilterList() {
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        // The filter values come between the page size and the trailing 1, in the order catId,
        // searchText, typeId, sortById, shortlistId.
        Call<Enquiries> call = IDProp.apiClientListener.getEnquiriesFilter(mPreferenceManager.getUserToken(),
                OFFSET, 12, catId, searchText, typeId, sortById, shortlistId, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<Enquiries>() {
            @Override
            public void onResponse(@NonNull Call<Enquiries> call, @NonNull Response<Enquiries> response) {
                dismissProgressBar();
                isLoading = false;

                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {

                        enquiryTypes.clear();
                        enquiryTypes = response.body().data.enquiry_type;

                        sortBy.clear();
                        sortBy = response.body().data.sortBy;

                        projectCategories.clear();
                        projectCategories = response.body().data.projectCategories;

                        shortlist.clear();
                        shortlist = response.body().data.shortlist;

                        // Same paging rule as the unfiltered fetch: ajaxMore false or an empty
                        // page sets isLastPage.
                        if (response.body().data.enquiries.size() > 0) {
                            modelList.addAll(response.body().data.enquiries);
                            isLastPage = !response.body().data.ajaxMore;
                        } else {
                            isLastPage = true;
                        }

                        if (mAdapter != null) {
                            if (modelList.size() == 0 ){
                                tvNoRecord.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);
                            }else {
                                tvNoRecord.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                            }
                            mAdapter.updateList(modelList);
                        }

                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Enquiries> call, Throwable t) {
                // On failure the progress bar is hidden, paging is unlocked and the exception
                // message shown; the list and filter values are unchanged.
                dismissProgressBar();
                isLoading = false;
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @OnClick(R.id.ivAdd)
    public void onViewClicked(View view) {
        // ivAdd is the only view bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ivAdd:
                showQuickMenu(ivAdd);
                break;
        }
    }

    /**
     * Shows a full-screen popup built from enquiry_menu, anchored to the given view. Each option
     * acts and then dismisses the popup, and the close icon only dismisses it.
     */
    public void showQuickMenu(View view) {
        // Initialize a new instance of popup window
        final PopupWindow popupWindow = new PopupWindow(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.enquiry_menu, null);
        final LinearLayout layoutAddShortlist = v.findViewById(R.id.layoutAddShortlist);
        final LinearLayout layoutAllShortlist = v.findViewById(R.id.layoutAllShortlist);
        final ImageView ivClose = v.findViewById(R.id.ivClose);

        // Focusable so the popup takes input focus away from the views beneath it.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(v);

        // Set a custom background for popup window
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));

        // Touches outside the popup window do not dismiss it.
        popupWindow.setOutsideTouchable(false);

        //open the popup window
        popupWindow.showAtLocation(view, Gravity.START | Gravity.FILL_HORIZONTAL, 0, 0);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        layoutAddShortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-category dialog, then closes this menu; the dialog is built on
                // mContext, not on the popup.
                openAddDialog();
                popupWindow.dismiss();
            }
        });

        layoutAllShortlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateActivity(new Intent(mContext, EnquiryCategoryActivity.class));
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Asks for a new category name and sends the trimmed text to apiCallAddEnquiryCategory.
     */
    private void openAddDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_create_new_dialog, null);
        builder.setView(view);

        // Not cancelable, so the dialog closes only through Save or Cancel.
        builder.setCancelable(false);

        builder.setTitle("New Category");
        // Set up the input
        final EditText inputTitle = view.findViewById(R.id.input_create);

        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Blank or whitespace-only input is rejected: a message is shown and a fresh
                // dialog opens, because pressing the button has already closed this one.
                if (!inputTitle.getText().toString().trim().isEmpty()) {
                    apiCallAddEnquiryCategory(inputTitle.getText().toString().trim());
                } else {
                    Utils.displayMessage(mContext, "Enter Title");
                    openAddDialog();
                }

                // Hides the soft keyboard after Save in both branches.
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(inputTitle.getWindowToken(), 0);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(inputTitle.getWindowToken(), 0);
                dialog.cancel();
            }
        });

        builder.create().show();
    }

    /**
     * Sends the new category name. On Code 1 the server's Message is shown as a plain message,
     * otherwise as an alert; the enquiry list is not reloaded.
     */
    private void apiCallAddEnquiryCategory(final String categoryName) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        Call<DefaultResponse> call = IDProp.apiClientListener.enquiryCategoryAdd(mPreferenceManager.getUserToken(), categoryName, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(@NonNull Call<DefaultResponse> call, @NonNull Response<DefaultResponse> response) {
                dismissProgressBar();
                // Also stops the pull-to-refresh spinner, in case a refresh is showing.
                swipeContainer.setRefreshing(false);

                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Sets the toolbar title each time the fragment resumes; the cast requires the host to be an
     * AppCompatActivity with a support action bar.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.enquiries));
    }

    /**
     * Applies the values returned by the filter screen and reloads starting from the first
     * filtered page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILTER_CODE) {
            // A missing catID extra becomes 0, and missing string extras become null.
            if (resultCode == Activity.RESULT_OK) {
                // Pull out the returned items.
                catId = data.getIntExtra("catID", 0);
                searchText = data.getStringExtra("searchText");
                sortById = data.getStringExtra("sortById");
                typeId = data.getStringExtra("typeId");
                shortlistId = data.getStringExtra("shortlistId");

                // Resets paging and the list so the filtered results replace the current rows
                // rather than being appended.
                OFFSET = 0;
                modelList.clear();
                mAdapter.notifyDataSetChanged();

                // Set before the fetch so later scroll-triggered pages also go through the filter
                // endpoint.
                isFilter = true;

                apiCallGetEnquiryFilterList();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                System.out.println("User closed the picker without selecting items.");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
