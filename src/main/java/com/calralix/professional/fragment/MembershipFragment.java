/*
 * Builds the membership screen as a five-page ViewPager with a scrollable TabLayout. An anonymous
 * FragmentPagerAdapter on the child fragment manager creates each page, and the pager then jumps
 * to the page the "renew" argument asks for. OrderHistoryPage and UsageHistoryPage each inflate
 * the same list layout, check connectivity, show the shared progress bar and fire one Retrofit
 * call with the stored user token. They fill a RecyclerView adapter in the callback. Every
 * callback dismisses the progress bar first, on both response and failure, and the tab titles,
 * page count and page positions all come from the single tabNames array.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.OrderDetailsActivity;
import com.calralix.professional.adapter.OrderHistoryAdapter;
import com.calralix.professional.adapter.UsesHistoryAdapter;
import com.calralix.professional.model.OrderHistory;
import com.calralix.professional.model.usagehistory.UsageHistory;
import com.calralix.professional.model.usagehistory.UserPlanArray;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Membership hub shown in MainActivity's content: a pager with the tabs Current Plan, Order
 * History, Upgrade Membership, Ala Kart and Usage History. Arguments: "text" (drawer title) and "renew" (int),
 * the tab to open: 2 = upgrade/renew, 3 = top-up, 4 = buy leads; top-up and buy leads both open
 * Ala Kart. CurrentPlanFragment's "Purchase" also moves the pager to page 3 (Ala Kart), finding
 * the pager through the "viewPagerId" argument.
 */
public class MembershipFragment extends BaseFragment {

    /**
     * Page indexes into tabNames. They must stay in step with the array order, because getItem,
     * getPageTitle and the renew jump all index by position.
     */
    private static final int TAB_UPGRADE = 2;
    private static final int TAB_ALAKART = 3;
    /**
     * Its length is the page count, so adding a name adds a page. Position 3 has no case of its
     * own and falls to the default branch.
     */
    private final String[] tabNames = {"Current Plan", "Order History", "Upgrade Membership", "Ala Kart", "Usage History"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_membership, container, false);
        mPreferenceManager = new PreferenceManager(getActivity(), getString(R.string.app_name));
        final ViewPager viewPager = view.findViewById(R.id.viewpagerMembership);
        TabLayout tabs = view.findViewById(R.id.tabs);

        // Keeps one page on each side of the current one alive, so a neighbour's list call does
        // not rerun on every swipe. Pages further away have their views destroyed, then rebuild
        // them and reload when swiped back to.
        viewPager.setOffscreenPageLimit(1);
        // getChildFragmentManager ties the page fragments to this fragment, so they are restored
        // with it. FragmentPagerAdapter calls getItem only when no fragment exists yet for that
        // position.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions run 0 to 4 because getCount returns tabNames.length. The default
                // branch serves position 3, Ala Kart.
                switch (position) {
                    case 0:
                        return CurrentPlanFragment.newInstance(tabNames[0], R.id.viewpagerMembership);
                    case 1:
                        return new OrderHistoryPage();
                    case TAB_UPGRADE:
                        return UpgradeMembershipFragment.newInstance(tabNames[TAB_UPGRADE]);
                    case 4:
                        return new UsageHistoryPage();
                    default:
                        return AlaKartFragment.newInstance(tabNames[TAB_ALAKART]);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames[position];
            }

            @Override
            public int getCount() {
                return tabNames.length;
            }
        });
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds one tab per page from getPageTitle, so it must run after
        // setAdapter.
        tabs.setupWithViewPager(viewPager);

        // Missing arguments or a missing key count as 0, which leaves the pager on Current Plan,
        // and values other than 2, 3 and 4 are ignored. Example: renew 4 gives setCurrentItem(3).
        int renew = getArguments() != null ? getArguments().getInt("renew", 0) : 0;
        if (renew == 2)
            viewPager.setCurrentItem(TAB_UPGRADE);
        else if (renew == 3 || renew == 4)
            viewPager.setCurrentItem(TAB_ALAKART);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so coming back to this fragment restores the
        // title. Without a "text" argument it falls back to "Membership".
        String title = getArguments() != null ? getArguments().getString("text") : null;
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title != null ? title : "Membership");
    }

    /**
     * Order History tab: the orders from getOrderHistory (first page of 12). A row, "View more"
     * or "Repay" opens OrderDetailsActivity (extras "ID" and "repay_flag"); the invoice icon
     * saves downloadInvoice's bytes to the app's download folder.
     */
    public static class OrderHistoryPage extends BaseFragment {

        private Context mContext;
        private TextView tvNoRecord;
        private OrderHistoryAdapter mAdapter;
        /**
         * Final list handed to the adapter at construction. Each successful load clears and
         * refills this same object, so repeated loads never pile up duplicate rows.
         */
        private final ArrayList<OrderHistory.Order> modelList = new ArrayList<>();

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_membership_orders, container, false);
            mContext = getActivity();
            mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
            tvNoRecord = view.findViewById(R.id.tvNoRecord);
            RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new OrderHistoryAdapter(mContext, modelList);
            recyclerView.setAdapter(mAdapter);
            // A row tap and "View more" both go to openDetails. Only the invoice icon starts a
            // network call.
            mAdapter.SetOnItemClickListener(new OrderHistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, OrderHistory.Order model) {
                    openDetails(model);
                }

                @Override
                public void onViewMore(View v, int position, OrderHistory.Order model) {
                    openDetails(model);
                }

                @Override
                public void onInvoiceDownload(View v, int position, OrderHistory.Order model) {
                    apiCallDownloadInvoice(model);
                }
            });
            apiCallGetOrderHistory();
            return view;
        }

        private void openDetails(OrderHistory.Order model) {
            navigateActivity(new Intent(mContext, OrderDetailsActivity.class)
                    .putExtra("ID", model.id).putExtra("repay_flag", model.repay_flag));
        }

        /**
         * Returns early with an alert when offline, before showProgressBar, so no progress bar is
         * left showing without a callback to dismiss it.
         */
        private void apiCallGetOrderHistory() {
            if (!Utils.isInternetAvailable(mContext)) {
                Utils.displayAlert(mContext, "No Internet connection!");
                return;
            }
            showProgressBar();
            IDProp.apiClientListener.getOrderHistory(mPreferenceManager.getUserToken(), 0, 12, 1).enqueue(new Callback<OrderHistory>() {
                @Override
                public void onResponse(Call<OrderHistory> call, Response<OrderHistory> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        // Code 1 in the body marks success. Any other code shows the server's
                        // Message and leaves the current list untouched.
                        if (response.body().Code == 1) {
                            modelList.clear();
                            // A null data or order field leaves the list empty, which shows the
                            // no-record text instead of failing.
                            if (response.body().data != null && response.body().data.order != null)
                                modelList.addAll(response.body().data.order);
                            mAdapter.updateList(modelList);
                            tvNoRecord.setVisibility(modelList.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            Utils.displayAlert(mContext, response.body().Message);
                        }
                    } else {
                        // A non-2xx HTTP status shows its status message. Transport errors such as
                        // a timeout arrive in onFailure instead.
                        Utils.displayAlert(mContext, response.message());
                    }
                }

                @Override
                public void onFailure(Call<OrderHistory> call, Throwable t) {
                    dismissProgressBar();
                    Utils.displayAlert(mContext, t.getMessage());
                }
            });
        }

        private void apiCallDownloadInvoice(final OrderHistory.Order model) {
            if (!Utils.isInternetAvailable(mContext)) {
                Utils.displayAlert(mContext, "No Internet connection!");
                return;
            }
            showProgressBar();
            IDProp.apiClientListener.downloadInvoice(mPreferenceManager.getUserToken(), String.valueOf(model.id)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dismissProgressBar();
                    // Both a non-2xx status and a missing body end here with the status message,
                    // before any file is created.
                    if (!response.isSuccessful() || response.body() == null) {
                        Utils.displayAlert(mContext, response.message());
                        return;
                    }
                    // Writes into the app-specific external Downloads directory, which needs no
                    // storage permission. The name comes from the order id: order 57 gives
                    // invoice_57.pdf, and downloading it again overwrites that file.
                    File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "invoice_" + model.id + ".pdf");
                    // try-with-resources closes the stream even when writing fails. bytes() reads
                    // the whole body into memory first, and any I/O error is shown as an alert
                    // rather than thrown.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(response.body().bytes());
                        Utils.displayMessage(mContext, "Invoice saved to " + file.getPath());
                    } catch (Exception e) {
                        Utils.displayAlert(mContext, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dismissProgressBar();
                    Utils.displayAlert(mContext, t.getMessage());
                }
            });
        }
    }

    /**
     * Usage History tab: lead credits earned, used and expired, from getLeadLog (first page, offset
     * 0), shown with UsesHistoryAdapter.
     */
    public static class UsageHistoryPage extends BaseFragment {

        private Context mContext;
        private TextView tvNoRecord;
        private UsesHistoryAdapter mAdapter;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Reuses the Order History layout, which supplies the same tvNoRecord and recycle_view
            // ids.
            View view = inflater.inflate(R.layout.fragment_membership_orders, container, false);
            mContext = getActivity();
            mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
            tvNoRecord = view.findViewById(R.id.tvNoRecord);
            RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Starts with an empty list. Each load passes a freshly built list to updateList
            // instead of keeping one in a field.
            mAdapter = new UsesHistoryAdapter(mContext, new ArrayList<UserPlanArray>());
            recyclerView.setAdapter(mAdapter);
            // The adapter needs a listener before a row is tapped; a row opens nothing.
            mAdapter.SetOnItemClickListener(new UsesHistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, UserPlanArray coupon) {
                }
            });
            apiCallGetLeadLog();
            return view;
        }

        private void apiCallGetLeadLog() {
            if (!Utils.isInternetAvailable(mContext)) {
                Utils.displayAlert(mContext, "No Internet connection!");
                return;
            }
            showProgressBar();
            IDProp.apiClientListener.getLeadLog(mPreferenceManager.getUserToken(), 0).enqueue(new Callback<UsageHistory>() {
                @Override
                public void onResponse(Call<UsageHistory> call, Response<UsageHistory> response) {
                    dismissProgressBar();
                    // Checks run in order: HTTP status, then body code, then data. Only the last
                    // branch touches the list, so an error keeps whatever rows are already
                    // showing.
                    if (!response.isSuccessful()) {
                        Utils.displayAlert(mContext, response.message());
                    } else if (response.body().getCode() != 1) {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    } else {
                        ArrayList<UserPlanArray> list = new ArrayList<>();
                        if (response.body().getData() != null && response.body().getData().getUserPlanArray() != null)
                            list.addAll(response.body().getData().getUserPlanArray());
                        mAdapter.updateList(list);
                        tvNoRecord.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<UsageHistory> call, Throwable t) {
                    dismissProgressBar();
                    Utils.displayAlert(mContext, t.getMessage());
                }
            });
        }
    }
}
