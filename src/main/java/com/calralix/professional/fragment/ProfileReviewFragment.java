/*
 * Loads the user's reviews into a pull-to-refresh list and shows a no-record text when there are
 * none. Loading follows the visibility rule of ProfileCompleteStatusFragment. The first visible
 * event schedules apiCallGetProfileReviews 500 ms later, and later events call it at once. A
 * successful response copies data.reviews into modelList. displayData then rebuilds the adapter,
 * toggles the empty text, and wires the item callbacks: one expands a review in place, another
 * opens a reply screen for it. A scroll listener enables pull-to-refresh only while the top of the
 * list is in view.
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
import com.calralix.professional.adapter.ProfileReviewsAdapter;
import com.calralix.professional.model.ProfileReviews;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileReviewFragment extends BaseFragment {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;

    /**
     * Created on a visible event when either it or mContext is still missing; after that, visible
     * events load at once.
     */
    Handler handler;

    private Context mContext;

    ProfileReviewsAdapter mAdapter;

    /**
     * The same list instance lasts for the fragment's life and is cleared and refilled in place,
     * so the adapter holding it sees changes once notified.
     */
    private ArrayList<ProfileReviews.ReviewData> modelList = new ArrayList<>();

    /**
     * Assigned only in displayData and read by the scroll listener.
     */
    LinearLayoutManager layoutManager;

    public ProfileReviewFragment() {
        // Required empty public constructor
    }

    public static ProfileReviewFragment newInstance(String string) {
        Bundle bundle = new Bundle();
        ProfileReviewFragment fragment = new ProfileReviewFragment();
        bundle.putString("title", string);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Example: on the first showing handler is null, so the load runs 500 ms later on a new
     * Handler. When the page is shown again after onCreateView has set mContext, it loads
     * immediately.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (handler != null && mContext != null) {
                apiCallGetProfileReviews();
            } else {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiCallGetProfileReviews();
                    }
                }, 500);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_reviews, container, false);
        ButterKnife.bind(this, view);
        initElements();
        return view;
    }

    private void initElements() {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        // A refresh empties the list and notifies the current adapter before the request, so the
        // old rows disappear while the new ones load.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                modelList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                apiCallGetProfileReviews();
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            // If the first fully visible item is at position 0 (or none is, giving -1),
            // pull-to-refresh stays enabled. Any larger position disables it, so a downward pull
            // mid-list scrolls instead. Example: once item 3 is the first fully visible, refresh
            // stays off until the list is back at the top.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                    swipeContainer.setEnabled(false);
                } else {
                    swipeContainer.setEnabled(true);
                }
            }
        });
    }

    /**
     * Needs initElements to have set mContext, mPreferenceManager and swipeContainer, since,
     * unlike the profile-completion load, it does not read them again here.
     */
    private void apiCallGetProfileReviews() {
        if (!Utils.isInternetAvailable(mContext)) {
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        Call<ProfileReviews> call = IDProp.apiClientListener.getProfileReviews(mPreferenceManager.getUserToken());
        call.enqueue(new Callback<ProfileReviews>() {
            @Override
            public void onResponse(Call<ProfileReviews> call, Response<ProfileReviews> response) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                if (response.isSuccessful()) {
                    // Code 1 replaces the list contents with data.reviews. Another code shows
                    // Message and keeps the list, which is already empty if this load came from a
                    // pull-to-refresh.
                    if (response.body().Code == 1) {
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
            public void onFailure(Call<ProfileReviews> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Sets a new adapter and layout manager on each load and turns nested scrolling off for the
     * list.
     */
    private void displayData() {
        mAdapter = new ProfileReviewsAdapter(mContext, modelList);
        recycleView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        recycleView.setNestedScrollingEnabled(false);

        // An empty result hides the list and shows tvNoRecord. Example: a Code 1 response with
        // zero reviews shows only the no-record text.
        if (modelList.size() == 0) {
            tvNoRecord.setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.GONE);
        } else {
            tvNoRecord.setVisibility(View.GONE);
            recycleView.setVisibility(View.VISIBLE);
        }

        mAdapter.SetOnItemClickListener(new ProfileReviewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProfileReviews.ReviewData data) {

            }

            @Override
            public void onExpand(View view, int position, ProfileReviews.ReviewData data) {
                // The adapter handles expansion itself, at the tapped position.
                mAdapter.expand(position);
            }

            @Override
            public void onReply(View view, int position, ProfileReviews.ReviewData data) {
                // The reply screen receives the review's id under the extra key "id".
                navigateActivity(new Intent(mContext, ReviewReplyActivity.class).putExtra("id", data.id));
            }
        });
    }
}
