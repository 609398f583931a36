/*
 * Shows the user's draft feedback entries as a paged list that grows as the user scrolls to the
 * bottom. onCreate binds the views, then initElements sets up the toolbar, schedules the first
 * fetch and wires pull-to-refresh, and setAdapter builds the list, its row actions and the
 * bottom-of-scroll listener. Every load goes through apiCallGetLeads, which appends server rows to
 * modelList (the same list the adapter shows) and updates isLastPage and isLoading.
 * Pull-to-refresh and a successful return from the edit screen both reset OFFSET to 0 and empty
 * the list before fetching again. A generation counter makes replies from superseded requests be
 * ignored.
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
import com.calralix.professional.adapter.FeedbackSaveDraftAdapter;
import com.calralix.professional.model.feedback.Feedback;
import com.calralix.professional.model.feedback.Lead;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackSaveDraftActivity extends BaseActivity {
    private Context mContext;
    /**
     * Offset sent with each fetch: 0 for a fresh load, otherwise the number of rows already held,
     * so the next page continues after them.
     */
    private int OFFSET = 0;
    private boolean isFilter = false;
    FeedbackSaveDraftAdapter mAdapter;
    /**
     * Handed to the adapter and refilled in place, so every reset clears this same list and then
     * notifies the adapter.
     */
    private ArrayList<Lead> modelList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    /**
     * Set before a scroll-triggered fetch and cleared when the current request ends or is skipped
     * offline, so repeated bottom-of-scroll events during a load start no second request.
     */
    private boolean isLoading = false;
    /**
     * Becomes true once the server returns an empty page or reports no more rows; while true,
     * scrolling to the bottom fetches nothing.
     */
    private boolean isLastPage = false;
    /**
     * Incremented by each apiCallGetLeads call; callbacks compare their captured value against it
     * to detect that a newer request has started.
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
     * Paired with FEEDBACK_EDIT_RESULT_CODE in onActivityResult: only this request answered with
     * result code 2 triggers a reload.
     */
    private int FEEDBACK_EDIT_REQUEST_CODE = 1;
    private int FEEDBACK_EDIT_RESULT_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_activity);
        ButterKnife.bind(this);
        initElements();

        // initElements only posts the first fetch, so this runs before any response arrives and
        // mAdapter and layoutManager exist when callbacks use them.
        setAdapter();
    }

    private void initElements() {
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(R.string.saved_draft);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // With a handler already present the list is reset and fetched immediately; otherwise a
        // Handler is created and the first fetch is posted to run 500 ms later on the main thread,
        // after onCreate has returned.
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
                // A refresh restarts paging from the first row; notifyDataSetChanged right after
                // the clear makes the view drop its old rows before the new page arrives.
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
        // With no connection the call is skipped and isLoading is cleared, so a later scroll can
        // request the page again.
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        // The progress bar stays up until the matching callback dismisses it; the offline branch
        // above returns before it is shown.
        showProgressBar();
        Call<Feedback> call = IDProp.apiClientListener.getFeedback(mPreferenceManager.getUserToken(),
                OFFSET, Constants.Feedback.DRAFT, Constants.DEVICE_TYPE);

        call.enqueue(new Callback<Feedback>() {
            @Override
            public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                // A reply to a superseded request returns here, leaving the progress bar, the
                // spinner and isLoading to the newer request's callback.
                if (generation != leadsRequestGeneration) {
                    return;
                }

                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                isLoading = false;

                // Only an HTTP success whose body carries code 1 changes the list; other codes
                // show the server's message and keep the current rows.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        if (response.body().getData().getLead().size() > 0) {
                            modelList.addAll(response.body().getData().getLead());
                            // Example: a page of 20 rows with getAjaxMore false appends the 20
                            // rows and sets isLastPage, so no further pages are requested.
                            isLastPage = (response.body().getData().getAjaxMore()) ? false : true;
                        } else {
                            isLastPage = true;
                        }
                        if (mAdapter != null) {
                            // Switches between the empty-state text and the list based on the
                            // total held, not on this page, so an empty later page keeps earlier
                            // rows visible.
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
                    // A non-2xx response shows the HTTP status message and leaves the list as it
                    // was.
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Feedback> call, Throwable t) {
                // A network or parsing failure clears the loading flags so the user can retry by
                // scrolling or refreshing, unless a newer request has started.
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

        mAdapter = new FeedbackSaveDraftAdapter(mContext, modelList);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        recycleView.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which is why
        // paging listens on mainScrollView rather than on the RecyclerView.
        recycleView.setNestedScrollingEnabled(false);

        mAdapter.SetOnItemClickListener(new FeedbackSaveDraftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Lead model) {
            }

            @Override
            public void onEditFeedback(View v, int position, Lead model) {

                // Opened for a result so that a return with FEEDBACK_EDIT_RESULT_CODE reloads the
                // drafts in onActivityResult.
                startActivityForResult(new Intent(FeedbackSaveDraftActivity.this,
                        FeedbackEditActivity.class).putExtra("id", model.getId()), FEEDBACK_EDIT_REQUEST_CODE);

            }

            @Override
            public void onViewLead(View v, int position, Lead model) {
                // Opens the related lead using getLeadId, not the feedback's own getId used for
                // editing.
                startActivity(new Intent(FeedbackSaveDraftActivity.this,
                        LeadDetailsActivity.class).putExtra("id", model.getLeadId()));
            }

        });


        mainScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // diff is zero only when the scroll view's last child ends exactly at the visible
                // bottom edge; for example, a child bottom of 2400 with height 800 and scrollY
                // 1600 gives 0.
                View view = mainScrollView.getChildAt(mainScrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (mainScrollView.getHeight() + mainScrollView
                        .getScrollY()));

                if (diff == 0) {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: 5 rows laid out starting at position 15 with 20 items gives 5 + 15
                    // >= 20, so if no load is running and pages remain, the next page is
                    // requested.
                    if (!isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (!isLastPage) {
                            isLoading = true;
                            // Taking the offset from the list size means the request continues
                            // after the last row held, for example offset 20 once 20 rows are
                            // loaded.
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
        // Any other request or result code is passed to the superclass only, and the list stays as
        // it was.
        if (requestCode == FEEDBACK_EDIT_REQUEST_CODE && resultCode == FEEDBACK_EDIT_RESULT_CODE) {
            OFFSET = 0;
            modelList.clear();
            mAdapter.notifyDataSetChanged();
            apiCallGetLeads();
        }
    }
}
