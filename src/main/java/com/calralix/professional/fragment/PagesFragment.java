/*
 * Shows the user's pages. One request, sent with the saved user token, chooses between an
 * upgrade-plan card, a no-record message and a list of reviews. onCreateView binds the views, and
 * initElements builds the adapter before it starts the first request, so every response finds an
 * adapter to update. The first load and pull-to-refresh both go through apiCallGetPages, which
 * stops the refresh spinner and hides the progress bar on each outcome. Tapping a row opens
 * CreatePageActivity with that row; tapping the upgrade text swaps in MembershipFragment.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.CreatePageActivity;
import com.calralix.professional.adapter.PagesAdapter;
import com.calralix.professional.model.Pages;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagesFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;
    @BindView(R.id.tvUpdatePlan)
    TextView tvUpdatePlan;
    @BindView(R.id.layoutPlan)
    CardView layoutPlan;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    private Context mContext;
    private PagesAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter in setAdapter. After a successful load the field
     * is pointed at the list from the response body.
     */
    private ArrayList<Pages.Review> modelList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pages, container, false);
        ButterKnife.bind(this, view);

        // Must follow ButterKnife.bind, because initElements, setAdapter and the refresh listener
        // all use the bound views.
        initElements();
        return view;
    }

    private void initElements() {
        mContext = getActivity();
        // The preferences opened here supply the user token that authenticates the pages request.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        setAdapter();

        apiCallGetPages();

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With a connection, the old rows are cleared at once so they vanish while
                // reloading. Without one the list is kept, and apiCallGetPages only shows the
                // alert and stops the spinner.
                if (Utils.isInternetAvailable(mContext)) {
                    modelList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                apiCallGetPages();
            }
        });
    }

    private void apiCallGetPages() {
        // With no connection the call returns before the progress bar is shown, and a
        // pull-to-refresh spinner started by the user is stopped here.
        if (!Utils.isInternetAvailable(mContext)) {
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        // The progress bar appears only once a request is really sent, and both callbacks dismiss
        // it.
        showProgressBar();
        IDProp.apiClientListener.getPages(mPreferenceManager.getUserToken()).enqueue(new Callback<Pages>() {
            @Override
            public void onResponse(@NonNull Call<Pages> call, @NonNull Response<Pages> response) {
                // Both indicators are cleared before the body is inspected, so they stop on errors
                // as well as on success.
                dismissProgressBar();
                swipeContainer.setRefreshing(false);

                if (response.isSuccessful()) {
                    // A successful HTTP status is not enough: a body Code other than 1 is shown as
                    // an alert carrying the body's Message.
                    if (response.body().Code == 1) {

                        // A pages_flag of 0 hides the list and shows the plan card, and the
                        // reviews in the body are not read in that case.
                        if (response.body().data.pages_flag == 0 ) {
                            // show upgrade plan
                            recycleView.setVisibility(View.GONE);
                            layoutPlan.setVisibility(View.VISIBLE);

                        } else {
                            recycleView.setVisibility(View.VISIBLE);
                            layoutPlan.setVisibility(View.GONE);

                            modelList.clear();
                            // The field is reassigned to the response's list rather than filled in
                            // place, so the next refresh's clear() acts on this list.
                            modelList = response.body().data.reviews;

                            // The list was just made visible; an empty result hides it again and
                            // shows the no-record text instead.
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
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Pages> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                // Covers a network failure or an unreadable response; the throwable's message is
                // shown as is.
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        // The title is reapplied on every resume. The host must be an AppCompatActivity with a
        // support action bar, or the cast or the setTitle call fails.
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.pages));
    }

    private void setAdapter() {

        mAdapter = new PagesAdapter(mContext, modelList);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        recycleView.setHasFixedSize(true);

        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);

        mAdapter.SetOnItemClickListener(new PagesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Pages.Review data) {
                // The whole Pages.Review goes under the "data" key, which this putExtra overload
                // requires to be Serializable or Parcelable.
                navigateActivity(new Intent(mContext, CreatePageActivity.class).putExtra("data", data));
            }
        });
    }

    @OnClick(R.id.tvUpdatePlan)
    public void onViewClicked(View view) {
        // tvUpdatePlan is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.tvUpdatePlan:

                Bundle bundle = new Bundle();
                bundle.putInt("renew", 2);

                Fragment fragment = new MembershipFragment();
                // Arguments must be attached before the fragment is added, which is why they are
                // set before replaceFragment.
                fragment.setArguments(bundle);
                replaceFragment(fragment);

                break;
        }
    }
}
