/*
 * Shows the user's pending feedback leads as a paged list. onCreate binds the views, then
 * initElements starts the first page request and setAdapter builds the list. Replies append leads
 * to modelList, which the adapter displays. OFFSET, isLoading and isLastPage carry paging state
 * between the scroll listener and the request callback. A request generation counter lets only the
 * newest reply change the screen. Pull-to-refresh, a successful ignore and a matching result from
 * the feedback screen each reset OFFSET to 0, clear the list and reload from the first page.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.FeedbackPendingListAdapter;
import com.calralix.professional.model.LeadIgnore;
import com.calralix.professional.model.feedback.Feedback;
import com.calralix.professional.model.feedback.Lead;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackPendingActivity extends BaseActivity {
    @BindView(R.id.mainScrollView)
    NestedScrollView mainScrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;

    private Context mContext;
    /**
     * Index of the first lead to request. It is 0 for the first page and otherwise the number of
     * leads already held, so with 10 leads loaded the next request starts at 10.
     */
    private int OFFSET = 0;
    private boolean isFilter = false;
    Handler handler;
    private ArrayList<Lead> modelList = new ArrayList<>();
    FeedbackPendingListAdapter mAdapter;

    LinearLayoutManager layoutManager;
    /**
     * Set by the scroll listener before it asks for the next page. Every reply, failure and
     * offline check clears it, so a scroll does not start a second page request while one is
     * pending.
     */
    private boolean isLoading = false;
    /**
     * Set when a page comes back empty or the server reports no more pages, and it stops further
     * scroll loads. Only a later non-empty reply whose ajaxMore is true sets it back to false.
     */
    private boolean isLastPage = false;
    /**
     * Bumped by each call to apiCallGetLeads. Callbacks compare their captured value against it to
     * tell whether they belong to the newest request.
     */
    private int leadsRequestGeneration = 0;
    AlertDialog dialog;

    /**
     * Scratch values that the scroll listener fills from the layout manager before deciding
     * whether to load more.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_activity);

        // Binding must come before initElements, which uses toolbar and swipeContainer straight
        // away.
        ButterKnife.bind(this);

        initElements();
        setAdapter();
    }

    private void initElements() {
        mContext = FeedbackPendingActivity.this;
        // mPreferenceManager is not declared in this class, so it is an inherited field. It
        // supplies the user token sent with every request.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));


        toolbar.setTitle(R.string.pending);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // On a fresh activity handler is null, so the first request is posted 500 ms later instead
        // of starting at once. By then onCreate has already run setAdapter.
        if (handler == null || mContext == null) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    apiCallGetLeads();
                }
            }, 500);

        } else {
            // Otherwise the list restarts from the first page.
            OFFSET = 0;
            modelList.clear();
            apiCallGetLeads();
        }

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at offset 0 and empties the list. The adapter is notified at
                // once, so old rows disappear before the new page arrives.
                OFFSET = 0;
                isFilter = false;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                apiCallGetLeads();

            }
        });
    }

    private void apiCallGetLeads() {
        // Replies to any earlier request are ignored once this one starts.
        final int generation = ++leadsRequestGeneration;
        // Without a connection nothing is requested and isLoading is cleared.
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        } else {
            showProgressBar();
            // Asks for leads of status Constants.Feedback.PENDING, starting at OFFSET,
            // authenticated with the stored user token.
            IDProp.apiClientListener.getFeedback(mPreferenceManager.getUserToken(), OFFSET, Constants.Feedback.PENDING, Constants.DEVICE_TYPE)
                    .enqueue(new Callback<Feedback>() {
                        @Override
                        public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                            // A reply to a superseded request is dropped without touching the
                            // progress bar, spinner, loading flag or list. The newer request's own
                            // callback handles those.
                            if (generation != leadsRequestGeneration) {
                                return;
                            }
                            dismissProgressBar();
                            swipeContainer.setRefreshing(false);
                            // isLoading is reset on every reply and on failure, so scrolling can
                            // request the page again.
                            isLoading = false;
                            if (response.isSuccessful()) {
                                // Only code 1 is treated as data. Any other code shows the
                                // server's message and leaves the list and isLastPage unchanged.
                                if (response.body().getCode() == 1) {
                                    // Example: a first page of 10 leads with ajaxMore true gives
                                    // 10 rows and isLastPage false. A later page with 0 leads sets
                                    // isLastPage true, whatever ajaxMore says.
                                    if (response.body().getData().getLead().size()>0){
                                        modelList.addAll(response.body().getData().getLead());
                                        isLastPage = (!response.body().getData().getAjaxMore());
                                    }else {
                                        isLastPage = true;
                                    }
                                    if (mAdapter != null) {
                                        // An empty list shows tvNoRecord in place of the recycler.
                                        if (modelList.size() == 0) {
                                            tvNoRecord.setVisibility(View.VISIBLE);
                                            recycleView.setVisibility(View.GONE);
                                        } else {
                                            tvNoRecord.setVisibility(View.GONE);
                                            recycleView.setVisibility(View.VISIBLE);
                                        }
                                        // The adapter receives the same list object it was built
                                        // with.
                                        mAdapter.updateList(modelList);
                                    }
                                } else {
                                    Utils.displayAlert(mContext, response.body().getMessage());
                                }
                            } else {
                                Utils.displayAlert(mContext, response.message());
                            }

                        }

                        @Override
                        public void onFailure(Call<Feedback> call, Throwable t) {
                            if (generation != leadsRequestGeneration) {
                                return;
                            }
                            dismissProgressBar();
                            swipeContainer.setRefreshing(false);
                            isLoading = false;
                            Utils.displayAlert(mContext, t.getMessage());
                        }
                    });
        }
    }

    /**
     * Builds the adapter over modelList, connects each row action to its screen or dialog, and
     * installs the scroll listener that loads further pages.
     */
    private void setAdapter() {
        mAdapter = new FeedbackPendingListAdapter(mContext, modelList);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        recycleView.setHasFixedSize(true);
        // The recycler sits inside mainScrollView, which does the scrolling, so reaching the end
        // is detected on the scroll view rather than on the recycler.
        recycleView.setNestedScrollingEnabled(false);
        mAdapter.SetOnItemClickListener(new FeedbackPendingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, Lead model) {
            }

            @Override
            public void onShareFeedback(View view, int position, Lead model) {
                // Opens the feedback screen for the row's getId. onActivityResult uses the request
                // code to decide whether to reload.
                startActivityForResult(new Intent(FeedbackPendingActivity.this, FeedbackActivity.class).putExtra("id", model.getId()), FEEDBACK_REQUEST_CODE);
            }

            @Override
            public void onViewLead(View view, int position, Lead model) {
                // The details screen gets getLeadId, a different value from the getId used for
                // feedback and ignore.
                startActivity(new Intent(FeedbackPendingActivity.this, LeadDetailsActivity.class).putExtra("id", model.getLeadId()));
            }

            @Override
            public void onIgnoreLead(View view, final int position, final Lead model) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).
                        setCancelable(false).setTitle("Are you sure?").
                        setMessage("No Return Request will be entertained after ignoring to share feedback").
                        setNegativeButton("No,Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).setPositiveButton("Ignore", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The ignore call uses model.getId(), and a successful ignore reloads the
                        // whole list from offset 0.
                        apiLeadIgnore(position, model.getId());
                    }
                });

                dialog = alertDialogBuilder.show();
                // The message view is looked up after show(), once the dialog's own views exist.
                TextView messageText = dialog.findViewById(android.R.id.message);
                messageText.setTextSize(15);
            }
        });

        // load the next page once the scroll view reaches its bottom
        mainScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The end counts as reached only when the last child's bottom equals the visible
                // height plus scrollY. For example, a child bottom of 2400, a height of 1800 and a
                // scrollY of 600 give exactly 0.
                int bottom = mainScrollView.getChildAt(mainScrollView.getChildCount() - 1).getBottom();
                if (bottom - (mainScrollView.getHeight() + mainScrollView.getScrollY()) == 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // A new page is requested only when no load is pending and the first visible
                    // position plus the visible count covers every item. For example, with 10
                    // items, a first visible position of 4 and 6 rows visible, 4 + 6 = 10
                    // qualifies.
                    if (!isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (!isLastPage) {
                            isLoading = true;
                            // The next page starts after the leads already held.
                            OFFSET = modelList.size();
                            apiCallGetLeads();
                        }
                    }

                }
            }
        });
    }

    /**
     * Marks a lead as ignored on the server. After an HTTP-level success it shows the server's
     * message and reloads the list from offset 0. On any other result the list is left as it is.
     */
    private void apiLeadIgnore(final int position, int leadId) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        } else {
            showProgressBar();
            IDProp.apiClientListener.getLeadIgnore(mPreferenceManager.getUserToken(), leadId)
                    .enqueue(new Callback<LeadIgnore>() {
                        @Override
                        public void onResponse(Call<LeadIgnore> call, Response<LeadIgnore> response) {
                            dismissProgressBar();
                            if (response.isSuccessful()) {
                                // Only the HTTP status is checked here. The body's code is not
                                // inspected before the reload.
                                Utils.displayAlert(mContext, response.body().getMessage());
                                OFFSET = 0;
                                modelList.clear();
                                mAdapter.notifyDataSetChanged();
                                apiCallGetLeads();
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
    }

    /**
     * Removes the row at the given index and hands the same list to the adapter. An index outside
     * the list throws IndexOutOfBoundsException.
     */
    public void removeAt(int position) {
        modelList.remove(position);
        mAdapter.updateList(modelList);
    }

    /**
     * The feedback screen must finish with result code 2 for this activity to reload.
     */
    private int FEEDBACK_REQUEST_CODE = 1, FEEDBACK_RESULT_CODE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair triggers a reload. Any other result leaves the list as
        // it is.
        if (requestCode == FEEDBACK_REQUEST_CODE && resultCode == FEEDBACK_RESULT_CODE) {
            OFFSET = 0;
            modelList.clear();
            mAdapter.notifyDataSetChanged();
            apiCallGetLeads();
        }
    }
}
