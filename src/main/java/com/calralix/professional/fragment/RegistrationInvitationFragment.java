/*
 * Shows a pull-to-refresh, paged list of invitation records fetched from the API. A load starts
 * when the fragment becomes visible to the user, on a swipe refresh, or when the user scrolls to
 * the end of the list. Each request sends OFFSET, the number of rows already held, and appends the
 * returned rows to modelList, the same list the adapter displays. isLoading keeps scroll-triggered
 * loads from overlapping and isLastPage stops them once the server reports no more rows; the first
 * visible hint defers its request by 500 ms, while later ones reset the list and reload at once.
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
import com.calralix.professional.adapter.InvitationRegisterAdapter;
import com.calralix.professional.model.InvitationRegister;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationInvitationFragment extends BaseFragment {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    /**
     * Null until the first visible hint; once it and mContext are set, later visibility changes
     * take the immediate reset-and-reload path.
     */
    Handler handler;

    private Context mContext;
    InvitationRegisterAdapter mAdapter;
    LinearLayoutManager layoutManager;
    /**
     * isLoading is set only by the scroll listener and is cleared at every end of a request,
     * including the no-connection exit; isLastPage is rewritten by each successful response.
     */
    private boolean isLoading = false, isLastPage = false;
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    /**
     * Rows the server should skip: 0 for a fresh load, otherwise modelList.size(), so after two
     * pages of 10 the next request sends 20.
     */
    private int OFFSET = 0;
    /**
     * This list object is handed to the adapter in setAdapter, so clearing or appending here
     * changes what the adapter shows.
     */
    private ArrayList<InvitationRegister.InvitationData> modelList = new ArrayList<>();


    /**
     * Stores title under the "title" argument key; nothing in this class reads it back.
     */
    public static RegistrationInvitationFragment newInstance(String title) {
        Bundle args = new Bundle();
        RegistrationInvitationFragment fragment = new RegistrationInvitationFragment();
        args.putString("title", title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (handler != null && mContext != null) {
                // Notifying right after the clear removes the old rows at once instead of leaving
                // them until the new page arrives.
                OFFSET=0;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                apiCallGetInvitationRegister();
            } else {
                // First load: give the view time to be created before calling the API
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiCallGetInvitationRegister();
                    }
                }, 500);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_reg_invitation, container, false);
        ButterKnife.bind(this, view);
        // initElements must run before setAdapter, because setAdapter builds the adapter and
        // layout manager from the mContext that initElements sets.
        initElements();
        setAdapter();

        return view;
    }

    private void initElements() {
        mContext = getActivity();
        // mPreferenceManager is inherited from BaseFragment; it supplies the user token sent with
        // every request.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                OFFSET=0;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                apiCallGetInvitationRegister();
            }
        });
    }

    private void setAdapter() {
        mAdapter = new InvitationRegisterAdapter(mContext, modelList);
        recycleView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);

        recycleView.setAdapter(mAdapter);
        mAdapter.SetOnItemClickListener(new InvitationRegisterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, InvitationRegister.InvitationData model) {

            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can trigger the next page.
                if(dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // Fires once the last row is on screen: with 5 rows visible starting at
                    // position 15 of 20, 5 + 15 >= 20, so a request goes out with OFFSET 20.
                    if (!isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount && !isLastPage) {
                        isLoading = true;
                        OFFSET = modelList.size();
                        apiCallGetInvitationRegister();
                    }
                }
            }
        });
    }



    /*********** API CALL **********/
    private void apiCallGetInvitationRegister() {
        // Without a connection, clearing isLoading and the refresh spinner lets a later scroll or
        // swipe try again; no progress bar has been shown yet at this point.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            isLoading = false;
            swipeContainer.setRefreshing(false);
            return;
        }
        showProgressBar();

        Call<InvitationRegister> getData = IDProp.apiClientListener.getInvitationRegister(mPreferenceManager.getUserToken(), OFFSET, Constants.DEVICE_TYPE);
        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // they can update views directly.
        getData.enqueue(new Callback<InvitationRegister>() {
            @Override
            public void onResponse(Call<InvitationRegister> call, Response<InvitationRegister> response) {
                // Every response first clears the progress bar, the spinner and isLoading,
                // whatever the outcome.
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                isLoading = false;
                if (response.isSuccessful()) {
                    // Code 1 is the only value treated as success; any other shows the server's
                    // Message.
                    if (response.body().Code==1) {
                        if (response.body().data.invitations.size() > 0) {
                            modelList.addAll(response.body().data.invitations);
                            // An empty page or ajaxMore false marks the last page, which stops
                            // further scroll loads until a response says otherwise.
                            isLastPage = !response.body().data.ajaxMore;
                        } else {
                            isLastPage = true;
                        }
                        if(mAdapter!=null)
                            mAdapter.updateList(modelList);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<InvitationRegister> call, Throwable t) {
                // A network failure clears the loading state the same way and shows the exception
                // message.
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                isLoading = false;
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }
}
