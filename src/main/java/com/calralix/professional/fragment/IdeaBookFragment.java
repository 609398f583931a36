/*
 * Lists the user's idea books in a paged RecyclerView that loads more on scroll, and opens
 * IdeabookActivity for a tapped item. Every resume and every pull-to-refresh resets OFFSET to 0,
 * clears the shared ideabookList and requests the first page. Scrolling to the end requests the
 * next page, at an offset equal to the number of items held. Responses append to the list and push
 * it to the adapter. The requestGeneration counter lets only the newest request change this state.
 * Older responses still dismiss the progress bar but are otherwise dropped.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.IdeabookActivity;
import com.calralix.professional.adapter.IdeabookAdapter;
import com.calralix.professional.model.Ideabook;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdeaBookFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;
    private Context mContext;


    private IdeabookAdapter mAdapter;
    /**
     * The adapter receives this list when it is built and again through updateList. Resets clear
     * it in place, so the same instance is kept throughout.
     */
    private ArrayList<Ideabook.Data> ideabookList = new ArrayList<>();

    /**
     * The offset of the next request: 0 for the first page, otherwise the current list size.
     */
    private int OFFSET = 0;
    /**
     * Items per request. For example, the first page asks for 12 items at offset 0, and the next
     * request uses offset 12.
     */
    private int PAGE_SIZE = 12;

    /**
     * The scroll listener sets this before a next-page request. It is cleared when a current
     * response or failure arrives, or when the device is offline, so a scroll cannot start a
     * second request in the meantime.
     */
    private boolean isLoading = false;
    /**
     * Recomputed from each current successful response. It is true when a page comes back empty or
     * when ajaxMore is false.
     */
    private boolean isLastPage = false;
    /**
     * Incremented for each request, and each callback compares it with its captured value. For
     * example, a refresh issued while page 2 is loading raises the counter to 2. Page 2's callback
     * still holds 1, so its items are not appended to the cleared list.
     */
    private int requestGeneration = 0;


    LinearLayoutManager layoutManager;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    Handler handler;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ideabook, container, false);
        ButterKnife.bind(this, view);


        initElements();

        return view;
    }

    private void initElements() {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        setAdapter();

        /**
         * Setup refresh listener which triggers new data loading
         */
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from offset 0 with an emptied list. The adapter is notified at
                // once, so old rows disappear while the first page loads.
                OFFSET = 0;
                ideabookList.clear();
                mAdapter.notifyDataSetChanged();
                apiCallGetIdeabook();
            }
        });

    }



    private void apiCallGetIdeabook() {
        // When offline, this stops the refresh spinner and clears isLoading so a later scroll can
        // retry. The progress bar is never shown on this path.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            swipeContainer.setRefreshing(false);
            isLoading = false;
            return;
        }

        showProgressBar();
        final int generation = ++requestGeneration;

        Call<Ideabook> call = IDProp.apiClientListener.getIdeabook(mPreferenceManager.getUserToken(), OFFSET, PAGE_SIZE, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<Ideabook>() {
            @Override
            public void onResponse(@NonNull Call<Ideabook> call, @NonNull Response<Ideabook> response) {
                // Dismissed before the staleness check, because every request showed the progress
                // bar, including requests that are now stale.
                dismissProgressBar();
                if (generation != requestGeneration) {
                    return;
                }
                swipeContainer.setRefreshing(false);
                isLoading = false;
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {

                        isLoading = false;

                        // A non-empty page is appended, and ajaxMore decides whether more pages
                        // follow. An empty page marks the end.
                        if (response.body().data.size() > 0) {
                            ideabookList.addAll(response.body().data);
                            isLastPage = !response.body().ajaxMore;

                        } else {
                            isLastPage = true;
                        }

                        if (mAdapter != null) {
                            // The empty-state text replaces the list when nothing is held after a
                            // response, for example when the first page has zero items.
                            if (ideabookList.size() == 0) {
                                tvNoRecord.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);
                            } else {
                                tvNoRecord.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                            }
                            mAdapter.updateList(ideabookList);
                        }
                    } else
                        Utils.displayMessage(mContext, response.body().Message);
                } else
                    Utils.displayAlert(mContext, response.message());
            }

            @Override
            public void onFailure(Call<Ideabook> call, Throwable t) {
                dismissProgressBar();
                if (generation != requestGeneration) {
                    return;
                }
                swipeContainer.setRefreshing(false);
                isLoading = false;

                Utils.displayAlert(mContext, t.getMessage());
            }
        });

    }

    private void setAdapter() {
        mAdapter = new IdeabookAdapter(mContext, ideabookList);
        recycleView.setHasFixedSize(true);
        layoutManager =new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);


        mAdapter.SetOnItemClickListener(new IdeabookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Ideabook.Data data) {
                Intent intent = new Intent(mContext, IdeabookActivity.class);
                intent.putExtra("data",data);
                navigateActivity(intent);
            }
        });


        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger a load. Upward scrolls and the initial layout
                // pass, with dy of 0, are ignored.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!isLoading) {
                        // Fires when the last row is on screen. For example, with 12 items, the
                        // first visible position at 8 and 4 rows visible, 8 + 4 = 12 ≥ 12, so
                        // OFFSET becomes 12 and the second page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (!isLastPage) {
                                isLoading = true;
                                    OFFSET = ideabookList.size();
                                apiCallGetIdeabook();
                            }
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be an AppCompatActivity with a support action bar for this title update.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(getString(R.string.idea_books));

        // Every resume reloads from the first page, including a return from IdeabookActivity.
        OFFSET = 0;
        ideabookList.clear();
        mAdapter.notifyDataSetChanged();
        apiCallGetIdeabook();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
