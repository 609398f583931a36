/*
 * Shows the user's submitted feedback as a paged list that grows as the user scrolls to the
 * bottom. onCreate binds the views, initElements configures the toolbar, schedules the first fetch
 * and wires pull-to-refresh, and setAdapter prepares the list, its row actions and the scroll
 * listener. All loads pass through apiCallGetLeads, which asks the server for submitted entries
 * from OFFSET and appends them to modelList, the list the adapter displays. Refreshing, or coming
 * back from the return-request screen with result code 2, clears the list and reloads from offset
 * 0, and a request generation counter ignores replies that a later request has superseded.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.calralix.professional.adapter.FeedbackSubmittedAdapter;
import com.calralix.professional.model.feedbackSubmitted.FeedbackSubmitted;
import com.calralix.professional.model.feedbackSubmitted.Lead;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackSubmittedActivity extends BaseActivity {
    private Context mContext;
    /**
     * Starting row for the next fetch: 0 when reloading, otherwise the current size of modelList.
     */
    private int OFFSET = 0;
    private boolean isFilter = false;
    FeedbackSubmittedAdapter mAdapter;
    /**
     * Shared with the adapter and filled in place; each reset empties this list and then tells the
     * adapter.
     */
    private ArrayList<com.calralix.professional.model.feedbackSubmitted.Lead> modelList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    /**
     * Guards scroll-triggered paging: set just before the fetch and cleared by the current
     * request's callback or the offline branch, so scroll events during a load request nothing
     * more.
     */
    private boolean isLoading = false;
    /**
     * Set when a page arrives empty or the server says no more rows follow; while set, reaching
     * the bottom fetches nothing.
     */
    private boolean isLastPage = false;
    /**
     * Each apiCallGetLeads call increments this; callbacks that captured an older value return
     * early without touching the screen.
     */
    private int leadsRequestGeneration = 0;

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

    Handler handler;

    int visibleItemCount, totalItemCount, pastVisiblesItems;

    /**
     * Only this request returning with FEEDBACK_RESULT_CODE, value 2, makes onActivityResult
     * reload the list.
     */
    private int FEEDBACK_REQUEST_CODE = 1;
    private int FEEDBACK_RESULT_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_activity);
        ButterKnife.bind(this);
        initElements();

        // Runs before the delayed first fetch, so the adapter and layout manager are ready when
        // the first response is handled.
        setAdapter();
    }

    private void initElements() {
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(R.string.submitted);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // An existing handler means an immediate reset and fetch; otherwise a new Handler posts
        // the first fetch 500 ms later on the main thread, after onCreate completes.
        if (handler != null && mContext != null) {
            OFFSET = 0;
            modelList.clear();
            apiCallGetLeads();
        } else {
            handler = new Handler();
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            apiCallGetLeads();
                        }
                    }, 500);
        }

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from the first row; notifying the adapter right after the clear keeps
                // the view from showing rows that are no longer in the list.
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
        // Offline, the request is skipped and isLoading is reset, so a later scroll to the bottom
        // can request the page again.
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        // Shown only once a request is actually sent; the matching callback hides it again.
        showProgressBar();
        Call<FeedbackSubmitted> call = IDProp.apiClientListener.getFeedbackSubmitted(mPreferenceManager.getUserToken(),
                OFFSET, Constants.Feedback.SUBMITTED, Constants.DEVICE_TYPE);

        call.enqueue(new Callback<FeedbackSubmitted>() {
            @Override
            public void onResponse(Call<FeedbackSubmitted> call, Response<FeedbackSubmitted> response) {
                // Stale reply: a newer request owns the progress bar, spinner and isLoading, so
                // this one changes nothing.
                if (generation != leadsRequestGeneration) {
                    return;
                }

                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                isLoading = false;

                if (response.isSuccessful()) {
                    // Rows are appended only for an HTTP success with body code 1; any other code
                    // shows the server message and keeps the existing rows.
                    if (response.body().getCode() == 1) {
                        if (response.body().getData().getLead().size() > 0) {
                            modelList.addAll(response.body().getData().getLead());
                            // Example: a page of 10 rows with getAjaxMore true appends them and
                            // leaves isLastPage false, so the next bottom scroll asks from offset
                            // 10.
                            isLastPage = (response.body().getData().getAjaxMore()) ? false : true;
                        } else {
                            isLastPage = true;
                        }
                        if (mAdapter != null) {
                            // Decided on the whole list, so the empty-state text appears only when
                            // no rows have been loaded at all.
                            if (modelList.size() == 0) {
                                tvNoRecord.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);
                            } else {
                                tvNoRecord.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                            }
                            mAdapter.updateList(modelList);
                        }
                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    // For a non-2xx status the HTTP message is shown and the list is unchanged.
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<FeedbackSubmitted> call, Throwable t) {
                // On a transport failure the flags are cleared so scrolling or refreshing can
                // retry, unless a newer request has replaced this one.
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

    private void setAdapter() {

        mAdapter = new FeedbackSubmittedAdapter(mContext, modelList);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        recycleView.setHasFixedSize(true);
        // Nested scrolling is disabled so the surrounding NestedScrollView scrolls the list, and
        // paging therefore watches that view's scroll changes.
        recycleView.setNestedScrollingEnabled(false);

        mAdapter.SetOnItemClickListener(new FeedbackSubmittedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, com.calralix.professional.model.feedbackSubmitted.Lead model) {
            }

            @Override
            public void onViewFeedback(View v, int position, com.calralix.professional.model.feedbackSubmitted.Lead model) {

                // Details open as a plain activity, so returning from them never triggers a
                // reload.
                startActivity(new Intent(FeedbackSubmittedActivity.this,
                        FeedbackSubmittedDetailsActivity.class).putExtra("id", model.getId()));

            }

            @Override
            public void onRequestReturn(View v, int position, com.calralix.professional.model.feedbackSubmitted.Lead model) {
                // Passes the entry's id and its refund-requested flag as "flag"; a return with
                // FEEDBACK_RESULT_CODE reloads the list.
                startActivityForResult(new Intent(FeedbackSubmittedActivity.this,
                        FeedbackRequestReturnActivity.class).putExtra("id", model.getId())
                        .putExtra("flag", model.getRefundRequested()), FEEDBACK_REQUEST_CODE);
            }

        });


        mainScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // Zero only when the last child's bottom equals the visible bottom edge; for
                // example, bottom 3000, height 1000 and scrollY 2000 gives 0.
                View view = mainScrollView.getChildAt(mainScrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (mainScrollView.getHeight() + mainScrollView
                        .getScrollY()));

                if (diff == 0) {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: 8 visible rows starting at position 12 with 20 items gives 20 >=
                    // 20, so a new page is fetched when no load is running and more remain.
                    if (!isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (!isLastPage) {
                            isLoading = true;
                            // The offset equals the rows held, so after 20 rows the request asks
                            // from 20 and appended rows follow the existing ones.
                            OFFSET = modelList.size();
                            apiCallGetLeads();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes only reach the superclass; the list is kept.
        if (requestCode == FEEDBACK_REQUEST_CODE && resultCode == FEEDBACK_RESULT_CODE) {
            OFFSET = 0;
            modelList.clear();
            mAdapter.notifyDataSetChanged();
            apiCallGetLeads();
        }
    }
}
