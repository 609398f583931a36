/*
 * Shows the user's photo reviews in a pull-to-refresh list that is fetched from the server
 * whenever the fragment becomes visible to the user. onCreateView binds the views, and
 * initElements sets mContext and mPreferenceManager and attaches the refresh and scroll listeners.
 * apiCallGetPhotoReviews enqueues the request and, when the server answers with Code 1, refills
 * modelList and calls displayData. displayData builds a new adapter over that list and wires row
 * expand and reply actions. If a visible hint arrives while handler or mContext is still null, the
 * fetch is posted with a 500 ms delay instead of running at once.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.calralix.professional.activity.ReviewReplyActivity;
import com.calralix.professional.adapter.PhotoReviewsAdapter;
import com.calralix.professional.model.PhotoReviews;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoReviewsFragment extends BaseFragment {
    private Context mContext;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    PhotoReviewsAdapter mAdapter;
    /**
     * The adapter is built over this same list instance, so the list is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<PhotoReviews.ReviewData> modelList = new ArrayList<>();
    /**
     * Stays null until displayData assigns it; the scroll listener reads it.
     */
    LinearLayoutManager layoutManager;

    /**
     * Besides posting the delayed fetch, a non-null handler marks that the first visible hint has
     * already been handled.
     */
    Handler handler;

    public PhotoReviewsFragment() {
    }

    /**
     * Stores the title under the key "title"; nothing in this class reads it back.
     */
    public static PhotoReviewsFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        PhotoReviewsFragment fragment = new PhotoReviewsFragment();
        bundle.putString("title", title);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // On a later hint with a context already set, the fetch runs at once; otherwise a new
            // handler posts it 500 ms later.
            if (handler != null && mContext != null) {
                apiCallGetPhotoReviews();
            } else {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiCallGetPhotoReviews();
                    }
                }, 500);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_reviews, container, false);
        ButterKnife.bind(this, view);

        initElements();

        return view;

    }

    private void initElements() {
        // The hosting activity serves as the context for preferences, alerts, adapters and
        // intents.
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before the refetch. On success it is cleared again anyway,
                // and the adapter is told so its rows match the empty backing list meanwhile.
                modelList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                apiCallGetPhotoReviews();
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pull-to-refresh is enabled only when no row past the first is the first fully
                // visible one. For example, with position 3 at the top the swipe is disabled,
                // while position 0, or -1 when no row is fully visible, enables it.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                    swipeContainer.setEnabled(false);
                } else {
                    swipeContainer.setEnabled(true);
                }
            }

        });
    }

    /**
     * Needs mContext and mPreferenceManager from initElements. Without a connection, the refresh
     * spinner is stopped and an alert is shown.
     */
    private void apiCallGetPhotoReviews() {
        if (Utils.isInternetAvailable(mContext)) {
            showProgressBar();

            // The stored user token authenticates the request; on Android, Retrofit delivers these
            // callbacks on the main thread, so they can touch views.
            IDProp.apiClientListener.getPhotoReviews(mPreferenceManager.getUserToken()).enqueue(new Callback<PhotoReviews>() {
                @Override
                public void onResponse(Call<PhotoReviews> call, Response<PhotoReviews> response) {
                    dismissProgressBar();
                    swipeContainer.setRefreshing(false);

                    // A non-2xx reply goes to the else branch and shows the HTTP status message; a
                    // 2xx reply still needs Code 1 to count as success.
                    if (response.isSuccessful()) {
                        if (response.body().Code == 1) {
                            // Clearing before addAll replaces the old reviews instead of appending
                            // duplicates to them.
                            modelList.clear();
                            modelList.addAll(response.body().data.reviews);
                            displayData();
                        } else {
                            Utils.displayAlert(mContext, response.body().Message);
                        }
                    } else {
                        Utils.displayAlert(mContext, response.message());
                    }
                }

                @Override
                public void onFailure(Call<PhotoReviews> call, Throwable t) {
                    dismissProgressBar();
                    swipeContainer.setRefreshing(false);
                    Utils.displayAlert(mContext, t.getMessage());
                }
            });
        } else {
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
        }

    }

    /**
     * Each successful fetch creates a fresh adapter and layout manager, so any expanded-row state
     * kept by the old adapter is lost.
     */
    private void displayData() {
        mAdapter = new PhotoReviewsAdapter(mContext, modelList);

        recycleView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        // Scrolling is left to the enclosing layout rather than the list itself.
        recycleView.setNestedScrollingEnabled(false);

        // With an empty result, the "no record" text takes the list's place; for example, zero
        // reviews shows tvNoRecord and hides the list.
        if (modelList.size() == 0) {
            tvNoRecord.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        } else {
            tvNoRecord.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);
        }

        // A plain row click does nothing; expand delegates to the adapter, and reply opens
        // ReviewReplyActivity with the review's id under the key "id".
        mAdapter.SetOnItemClickListener(new PhotoReviewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, PhotoReviews.ReviewData model) {
            }

            @Override
            public void onExpand(View view, int position, PhotoReviews.ReviewData model) {
                mAdapter.expand(position);
            }

            @Override
            public void onReply(View view, int position, PhotoReviews.ReviewData model) {
                navigateActivity(new Intent(mContext, ReviewReplyActivity.class).putExtra("id", model.id));
            }
        });
    }

}
