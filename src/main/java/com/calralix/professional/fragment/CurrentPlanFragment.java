/*
 * Shows the user's current plan on one page of a ViewPager, asking the server for it each time the
 * page becomes visible. The reply fills the plan name, validity dates and progress, the order and
 * payment figures, a ticked feature list and a list of AlaKart items. ButterKnife binds the views
 * in onCreateView. initElements then sets mContext and the preference manager, and a load needs
 * both. The purchase link moves the host ViewPager to another page.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.CurrentPlanAlaKartAdapter;
import com.calralix.professional.model.CurrentPlan;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentPlanFragment extends BaseFragment {
    /**
     * Host activity's ViewPager, found in initElements by the id passed to newInstance.
     */
    ViewPager viewpager;
    /**
     * Created on a visible event that finds no handler or no context. Once it and mContext exist,
     * later visible events load at once instead of waiting.
     */
    Handler handler;
    private boolean isVisibility = false;
    @BindView(R.id.tvPlanName)
    TextView tvPlanName;
    @BindView(R.id.tvPlanValidity)
    TextView tvPlanValidity;
    @BindView(R.id.tvPurchase)
    TextView tvPurchase;
    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;
    @BindView(R.id.tvSubTotalDiscount)
    TextView tvSubTotalDiscount;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvTransactionNumber)
    TextView tvTransactionNumber;
    @BindView(R.id.tvAmountPaid)
    TextView tvAmountPaid;
    @BindView(R.id.tvLeadCreditWithPlan)
    TextView tvLeadCreditWithPlan;
    @BindView(R.id.layoutFeature)
    LinearLayout layoutFeature;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.sbPlanValidity)
    ProgressBar sbPlanValidity;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;
    private Context mContext;
    private CurrentPlanAlaKartAdapter mAdapter;
    /**
     * Replaced by the reply's list on each load, so it refers to the list the current adapter
     * shows.
     */
    private ArrayList<CurrentPlan.AlaKart> modelList = new ArrayList<>();

    /**
     * The viewPagerId argument is required because initElements reads it through getArguments().
     * That call returns null for a fragment not built through this method.
     */
    public static CurrentPlanFragment newInstance(String text, int viewPagerId) {
        Bundle bundle = new Bundle();
        CurrentPlanFragment frag = new CurrentPlanFragment();
        bundle.putString("title", text);
        bundle.putInt("viewPagerId", viewPagerId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a load, and hiding does nothing. Each return to this page
        // fetches the plan again, so the shown data is refreshed.
        if (isVisibleToUser) {
            if (handler != null && mContext != null) {
                isVisibility = true;
                apiCallGetCurrentPlan();
            } else {
                // The view may not be created yet, so load a little later
                handler = new Handler();
                // The 500 ms delay gives onCreateView time to bind the views and set mContext
                // before the request and displayData need them.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isVisibility = true;
                        apiCallGetCurrentPlan();
                    }
                }, 500);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_plan, container, false);
        ButterKnife.bind(CurrentPlanFragment.this, view);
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
     * Sets mContext and the inherited mPreferenceManager, which supplies the user token for the
     * request.
     */
    private void initElements() {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        int viewPagerId = this.getArguments().getInt("viewPagerId");
        viewpager = getActivity().findViewById(viewPagerId);
    }

    /**
     * Fetches the plan asynchronously with the saved token, and only a reply with Code 1 reaches
     * displayData. Any other Code shows the server's Message, an HTTP error shows its status
     * message, and a network failure shows the exception text.
     */
    private void apiCallGetCurrentPlan() {
        // Without a connection it alerts and returns before the progress indicator appears, so
        // nothing is left spinning.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<CurrentPlan> apiData = IDProp.apiClientListener.getCurrentPlan(mPreferenceManager.getUserToken());
        apiData.enqueue(new Callback<CurrentPlan>() {
            @Override
            public void onResponse(Call<CurrentPlan> call, Response<CurrentPlan> response) {
                // Hidden first on every outcome, including when the fragment is no longer added.
                dismissProgressBar();
                // The reply may come after the user has left the screen.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        displayData(response.body().data);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<CurrentPlan> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void displayData(CurrentPlan.Data data) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so feature rows are 20 px apart at any screen density. The one
        // params object is shared by every row.
        layoutParams.setMargins(0, 20, 0, 0);

        tvPlanName.setText(data.plan.plan_name);
        tvPlanValidity.setText(String.format("%s to %s", data.plan.start_date, data.plan.end_date));
        tvOrderNumber.setText(data.order.order_id);
        tvTransactionNumber.setText(data.order.payment_transaction_id);
        tvAmountPaid.setText(data.order.total);
        tvSubTotal.setText(data.order.subtotal);
        tvDiscount.setText(data.order.discount);
        tvSubTotalDiscount.setText(data.order.subtotal_discount);

        tvLeadCreditWithPlan.setText(String.format(getString(R.string.lead_credits_with_plan), data.lead_credits_with_plan));
        // Max must be set before progress, because setProgress clamps to the current max, which
        // starts at 100. For example, max_val 30 and current_val 12 fill 40% of the bar.
        sbPlanValidity.setMax(data.plan.max_val);
        sbPlanValidity.setProgress(data.plan.current_val);
        // Clearing first keeps feature rows from piling up when the plan is loaded again.
        layoutFeature.removeAllViews();
        for (int i = 0; i < data.fetures.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(layoutParams);
            textView.setText(data.fetures.get(i).val);
            // setTextSize(float) is measured in sp.
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_tick, 0, 0, 0);

            layoutFeature.addView(textView);
        }

        modelList.clear();
        // The field now refers to the reply's list, and the empty check below reads it.
        modelList = data.alakart_order_details;

        // A new adapter and layout manager are set up on every load.
        mAdapter = new CurrentPlanAlaKartAdapter(mContext, modelList);
        recycleView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        // Turning off nested scrolling lets the list move with its scrolling parent instead of
        // scrolling on its own.
        recycleView.setNestedScrollingEnabled(false);
        if (mAdapter != null) {
            // An empty AlaKart list hides the RecyclerView and shows tvNoRecord in its place.
            if (modelList.size() == 0) {
                tvNoRecord.setVisibility(View.VISIBLE);
                recycleView.setVisibility(View.GONE);
            } else {
                tvNoRecord.setVisibility(View.GONE);
                recycleView.setVisibility(View.VISIBLE);
            }
            mAdapter.updateList(modelList);
        }


        mAdapter.SetOnItemClickListener(new CurrentPlanAlaKartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, CurrentPlan.AlaKart obj) {
            }
        });
    }

    /**
     * Tapping purchase moves the host ViewPager to page index 3.
     */
    @OnClick(R.id.tvPurchase)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPurchase:
                viewpager.setCurrentItem(3);
                break;
        }
    }
}
