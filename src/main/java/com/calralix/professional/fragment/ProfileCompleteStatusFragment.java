/*
 * Loads the profile-completion entries for the stored user token from the API and shows them in a
 * pull-to-refresh list. Loading starts in three ways: when the page becomes visible to the user,
 * when the user pulls down to refresh, or later from a delayed Handler task. setUserVisibleHint
 * can fire before onCreateView has bound the views and set mContext. So until both a Handler and
 * mContext exist, a visible event only schedules the load 500 ms later, and after that it loads at
 * once. A successful response replaces the list and displayData rebuilds the adapter.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.ProfileCompleteAdapter;
import com.calralix.professional.model.ProfileComplete;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCompleteStatusFragment extends BaseFragment {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    /**
     * Created on a visible event when either it or mContext is still missing. Once it exists
     * alongside mContext, later visible events load at once instead of scheduling.
     */
    Handler handler;

    private Context mContext;

    private ProfileCompleteAdapter mAdapter;

    /**
     * Replaced by the response's list on each successful load rather than refilled, so each
     * adapter built in displayData holds the latest list.
     */
    private ArrayList<ProfileComplete.Data> profileCompleteList = new ArrayList<>();

    public ProfileCompleteStatusFragment() {
        // Required empty public constructor
    }

    /**
     * The title is stored under the "title" argument; this class never reads it back.
     */
    public static ProfileCompleteStatusFragment newInstance(String string) {
        Bundle bundle = new Bundle();
        ProfileCompleteStatusFragment fragment = new ProfileCompleteStatusFragment();
        bundle.putString("title", string);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the true case triggers a load. Example: on the first showing handler is null, so a
     * Handler is created and the load runs 500 ms later, after onCreateView can set mContext and
     * bind swipeContainer. On a later showing both are set and the load starts immediately.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (handler != null && mContext != null) {
                apiCallGetProfileComplete();
            } else {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiCallGetProfileComplete();
                    }
                }, 500);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_complete_status, container, false);
        ButterKnife.bind(this, view);
        // initElements uses the bound swipeContainer, so it must run after ButterKnife.bind.
        initElements();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still waiting to start is dropped with the view; the next visible event loads again.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sets mContext and the inherited mPreferenceManager, and makes a pull-to-refresh reload the
     * list.
     */
    private void initElements() {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                apiCallGetProfileComplete();
            }
        });
    }

    private void apiCallGetProfileComplete() {
        // Both are read again on every load, so a load that runs from the delayed task still gets
        // a context and a token store.
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        // With no connection the call stops before showProgressBar, so there is no progress bar to
        // dismiss; the swipe spinner is stopped if the views are bound.
        if (!Utils.isInternetAvailable(mContext)) {
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(false);
            }
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        // The request carries the user token read from preferences. Retrofit delivers this
        // callback later, on the main thread, where it updates the views.
        Call<ProfileComplete> call = IDProp.apiClientListener.getProfileComplete(mPreferenceManager.getUserToken());
        call.enqueue(new Callback<ProfileComplete>() {
            @Override
            public void onResponse(Call<ProfileComplete> call, Response<ProfileComplete> response) {
                // Both the progress bar and the swipe spinner are stopped before the result is
                // checked, so they end on every outcome.
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                if (response.isSuccessful()) {

                    // A Code of 1 in the body means success. Any other code shows the server's
                    // Message and leaves the current list on screen.
                    if (response.body().Code == 1) {
                        profileCompleteList.clear();
                        profileCompleteList = response.body().data;
                        displayData();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    // An HTTP error status shows the response's status message and leaves the list
                    // unchanged.
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<ProfileComplete> call, Throwable t) {
                // A network or parsing failure shows the exception's message. As on the other
                // paths, both spinners are stopped first.
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on each successful load instead of notifying the old
     * adapter. The item click listener does nothing.
     */
    private void displayData() {
        mAdapter = new ProfileCompleteAdapter(mContext, profileCompleteList);
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        mAdapter.SetOnItemClickListener(new ProfileCompleteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProfileComplete.Data data) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
