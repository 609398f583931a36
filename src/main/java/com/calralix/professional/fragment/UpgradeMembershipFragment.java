/*
 * Loads three membership tiers from the server, shows them as fixed cards at plan indexes 0, 1 and
 * 2, and lets the user pick a yearly or half-yearly option in each card's radio group. Each pick
 * stores the chosen code, days and price in fields, then sends a second request whose reply fills
 * the price breakdown and offer banner. Next passes the chosen plan, price and days to the billing
 * screen. The radio listeners read membershipData, so a successful load through displayData must
 * come before any pick. Loading starts when the fragment first becomes visible and runs again on
 * each later onResume.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.NoInternetActivity;
import com.calralix.professional.activity.PurchaseBillingDetailsActivity;
import com.calralix.professional.adapter.DiscountAdapter;
import com.calralix.professional.model.Plans;
import com.calralix.professional.model.UpgradeMembership;
import com.calralix.professional.model.alakartGstOffer.AlaKartGstOffer;
import com.calralix.professional.model.alakartGstOffer.Data;
import com.calralix.professional.model.alakartGstOffer.Offer;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mPreferenceManager and the progress and navigation helpers used below are not declared in this
 * class, so they come from BaseFragment.
 */
public class UpgradeMembershipFragment extends BaseFragment {

    /**
     * ButterKnife fills these views in onCreateView. Each tier has two radio buttons: the
     * listeners treat Plan1 as the 365-day option and Plan2 as the 180-day option.
     */
    @BindView(R.id.rbBronzePlan1)
    RadioButton rbBronzePlan1;
    @BindView(R.id.textBronzePlan1Price)
    TextView textBronzePlan1Price;
    @BindView(R.id.textBronzePlan1ActualPrice)
    TextView textBronzePlan1ActualPrice;
    @BindView(R.id.rbBronzePlan2)
    RadioButton rbBronzePlan2;
    @BindView(R.id.textBronzePlan2Price)
    TextView textBronzePlan2Price;
    @BindView(R.id.textBronzePlan2ActualPrice)
    TextView textBronzePlan2ActualPrice;
    @BindView(R.id.textBronzePlanName)
    TextView textBronzePlanName;
    @BindView(R.id.textLeadCreditBronze)
    TextView textLeadCreditBronze;
    @BindView(R.id.textStartingPriceBronze)
    TextView textStartingPriceBronze;
    @BindView(R.id.textBronzePlanInfo)
    TextView textBronzePlanInfo;
    @BindView(R.id.layoutFeatureBronze)
    LinearLayout layoutFeatureBronze;
    @BindView(R.id.layoutBronze)
    CardView layoutBronze;
    @BindView(R.id.rbSilverPlan1)
    RadioButton rbSilverPlan1;
    @BindView(R.id.textSilverPlan1Price)
    TextView textSilverPlan1Price;
    @BindView(R.id.textSilverPlan1ActualPrice)
    TextView textSilverPlan1ActualPrice;
    @BindView(R.id.rbSilverPlan2)
    RadioButton rbSilverPlan2;
    @BindView(R.id.textSilverPlan2Price)
    TextView textSilverPlan2Price;
    @BindView(R.id.textSilverPlan2ActualPrice)
    TextView textSilverPlan2ActualPrice;
    @BindView(R.id.textSilverPlanName)
    TextView textSilverPlanName;
    @BindView(R.id.textLeadCreditSilver)
    TextView textLeadCreditSilver;
    @BindView(R.id.textStartingPriceSilver)
    TextView textStartingPriceSilver;
    @BindView(R.id.textSilverPlanInfo)
    TextView textSilverPlanInfo;
    @BindView(R.id.layoutFeatureSilver)
    LinearLayout layoutFeatureSilver;
    @BindView(R.id.layoutSilver)
    CardView layoutSilver;
    @BindView(R.id.rbGoldPlan1)
    RadioButton rbGoldPlan1;
    @BindView(R.id.textGoldPlan1Price)
    TextView textGoldPlan1Price;
    @BindView(R.id.textGoldPlan1ActualPrice)
    TextView textGoldPlan1ActualPrice;
    @BindView(R.id.rbGoldPlan2)
    RadioButton rbGoldPlan2;
    @BindView(R.id.textGoldPlan2Price)
    TextView textGoldPlan2Price;
    @BindView(R.id.textGoldPlan2ActualPrice)
    TextView textGoldPlan2ActualPrice;
    @BindView(R.id.textGoldPlanName)
    TextView textGoldPlanName;
    @BindView(R.id.textLeadCreditGold)
    TextView textLeadCreditGold;
    @BindView(R.id.textStartingPriceGold)
    TextView textStartingPriceGold;
    @BindView(R.id.textGoldPlanInfo)
    TextView textGoldPlanInfo;
    @BindView(R.id.layoutFeatureGold)
    LinearLayout layoutFeatureGold;
    @BindView(R.id.layoutGold)
    CardView layoutGold;
    /**
     * Each tier has a collapsed card and an expanded panel. onViewClicked and uncheckAll keep them
     * in step, so for a tier exactly one of the two is visible.
     */
    @BindView(R.id.layoutBronzeExpand)
    LinearLayout layoutBronzeExpand;
    @BindView(R.id.layoutSilverExpand)
    LinearLayout layoutSilverExpand;
    @BindView(R.id.layoutGoldExpand)
    LinearLayout layoutGoldExpand;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.rgBronzePlan)
    RadioGroup rgBronzePlan;
    @BindView(R.id.rgSilverPlan)
    RadioGroup rgSilverPlan;
    @BindView(R.id.rgGoldPlan)
    RadioGroup rgGoldPlan;
    @BindView(R.id.ivCloseBronze)
    ImageView ivCloseBronze;
    @BindView(R.id.ivCloseSilver)
    ImageView ivCloseSilver;
    @BindView(R.id.ivCloseGold)
    ImageView ivCloseGold;
    /**
     * These views show the breakdown from the GST/offer request and are filled only by
     * displayDataGstOffer.
     */
    @BindView(R.id.textSubTotal)
    TextView textSubTotal;
    @BindView(R.id.textGst)
    TextView textGst;
    @BindView(R.id.rvDiscount)
    RecyclerView rvDiscount;
    @BindView(R.id.textGrandTotalPrice)
    TextView textGrandTotalPrice;
    @BindView(R.id.textBronzePlan)
    TextView textBronzePlan;
    @BindView(R.id.textSilverPlan)
    TextView textSilverPlan;
    @BindView(R.id.textGoldPlan)
    TextView textGoldPlan;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.textAlaKartAmount)
    TextView textAlaKartAmount;
    @BindView(R.id.linPrice)
    LinearLayout linPrice;

    /**
     * This banner shows the first offer title from a breakdown reply.
     */
    @BindView(R.id.textOfferMessage)
    TextView textOfferMessage;
    @BindView(R.id.relLeadCredit)
    RelativeLayout relLeadCredit;

    @BindView(R.id.textSilverInfo)
    TextView textSilverInfo;
    @BindView(R.id.textGoldInfo)
    TextView textGoldInfo;
    @BindView(R.id.textBronzeInfo)
    TextView textBronzeInfo;

    /**
     * Set from getActivity() in initElements, so it stays null until onCreateView runs.
     * setUserVisibleHint checks this before it fetches.
     */
    private Context mContext;

    /**
     * Stays null until the first successful fetch reaches displayData. The radio listeners and the
     * Next button index into it.
     */
    private UpgradeMembership.Data membershipData;

    /**
     * The tier index is SELECTED_PLAN / 2 and the option comes from SELECTED_PLAN % 2. For
     * example, 3 gives tier 1 (silver) with the half-yearly option.
     */
    private int SELECTED_PLAN = 0; //0 for bronze plan1, 1 for bronze plan2, 2 for silver plan1, 3 for silver plan 2, 4 for gold plan1, 5 for Gold plan2
    /**
     * Set to 365 or 180 by the listeners, then sent to the breakdown request and passed to
     * billing.
     */
    private int days =365;
    /**
     * The list price of the picked option. It is sent to the breakdown request and passed to
     * billing as total_value.
     */
    private double selected_plan_price=0.0;
    /**
     * The only thing validateFields checks. It is cleared by uncheckAll, by tapping a card and by
     * picking an unavailable half-yearly option.
     */
    private boolean IS_PLAN_SELECTED = false;

    /**
     * total receives the main total from the latest breakdown reply.
     */
    double total=0.0, grandTotal=0.0, gst=0.0;


    // newInstance constructor for creating fragment with arguments
    public static UpgradeMembershipFragment newInstance(String heading) {
        // The heading goes into the arguments bundle under "title", so the framework keeps it when
        // it recreates the fragment.
        Bundle args = new Bundle();
        UpgradeMembershipFragment fragment = new UpgradeMembershipFragment();
        args.putString("title", heading);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides scheduling the delayed fetch, a non-null handler marks that this fragment has been
     * shown before.
     */
    Handler handler;
    private boolean isVisibility = false;

    /**
     * The first time the fragment becomes visible, or while mContext is still null, the fetch is
     * posted with a 500 ms delay so that onCreateView can set up the views and context first.
     * Later visible hints fetch at once. In both paths isVisibility is set, which lets onResume
     * fetch again.
     */
    @Override
    public void setUserVisibleHint(boolean isViewVisible) {
        super.setUserVisibleHint(isViewVisible);
        if (isViewVisible) {
            if (handler != null && mContext != null) {
                isVisibility = true;
                apiCallGetUpgtradeMembership();
            } else {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isVisibility = true;
                        apiCallGetUpgtradeMembership();
                    }
                }, 500);
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binding must run before initElements, because initElements uses the bound views.
        View view = inflater.inflate(R.layout.fragment_membership_plan, container, false);
        ButterKnife.bind(this, view);
        initElements();
        return view;
    }

    /**
     * Runs only once the fragment has been shown. It collapses the panels, clears the selection
     * flag and fetches again, so prices and offers come from the latest reply.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibility) {
            uncheckAll();
            apiCallGetUpgtradeMembership();
        }
    }

    /**
     * The order is: the context first, then the preference manager that needs it, then the hidden
     * content and the listeners.
     */
    private void initElements() {

        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        // Hidden until displayData receives a list of plans, so empty cards are never shown.
        ll_main.setVisibility(View.GONE);

        // Picking a bronze option reads membershipData.plans.get(0), so it needs a completed load.
        // Every branch that handles a button ends by requesting a new price breakdown.
        rgBronzePlan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // When the group is cleared, checkedId is -1 and the lookup returns null, so that
                // case does nothing.
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if (rb != null) {
                    if (rb.getId() == R.id.rbBronzePlan1) {
                        rbBronzePlan1.setChecked(true);
                        days = 365;
                        IS_PLAN_SELECTED = true;
                        SELECTED_PLAN = 0;
                        // These fields must be set before upgrade_mem_gst_offer runs, because the
                        // request reads them instead of its arguments.
                        selected_plan_price=membershipData.plans.get(0).yearly_price;

                        upgrade_mem_gst_offer(membershipData.plans.get(0), SELECTED_PLAN);

                    } else if (rb.getId() == R.id.rbBronzePlan2) {
                        // A negative half-yearly price marks the option as unavailable. The button
                        // is disabled and unchecked, and Next is blocked until another pick.
                        if (membershipData.plans.get(0).half_yearly_price<0.0) {
                            rbBronzePlan2.setEnabled(false);
                            rbBronzePlan2.setChecked(false);
                            IS_PLAN_SELECTED = false;
                            Utils.displayMessage(mContext, "This Plan is not available");
                        } else {
                            rbBronzePlan2.setChecked(true);
                            days = 180;
                            IS_PLAN_SELECTED = true;
                            SELECTED_PLAN = 1;
                            selected_plan_price=membershipData.plans.get(0).half_yearly_price;
                        }
                        // This call sits after both branches, so the unavailable case also sends a
                        // request. That request uses the SELECTED_PLAN, days and price left from
                        // the previous pick.
                        upgrade_mem_gst_offer(membershipData.plans.get(0), SELECTED_PLAN);
                    }
                }

            }
        });

        // Same flow as bronze, for plans.get(1) with codes 2 and 3. This listener also skips the
        // work when the plan list is null.
        rgSilverPlan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if (rb != null && membershipData.plans != null) {
                    if (rb.getId() == R.id.rbSilverPlan1) {
                        rbSilverPlan1.setChecked(true);
                        days = 365;
                        IS_PLAN_SELECTED = true;
                        SELECTED_PLAN = 2;
                        selected_plan_price=membershipData.plans.get(1).yearly_price;

                        upgrade_mem_gst_offer(membershipData.plans.get(1), SELECTED_PLAN);
                    } else if (rb.getId() == R.id.rbSilverPlan2) {
                        if (membershipData.plans.get(1).half_yearly_price<0.0) {
                            rbSilverPlan2.setEnabled(false);
                            rbSilverPlan2.setChecked(false);
                            IS_PLAN_SELECTED = false;
                            Utils.displayMessage(mContext,"This Plan is not available");
                        } else {
                            rbSilverPlan2.setChecked(true);
                            days = 180;
                            IS_PLAN_SELECTED = true;
                            SELECTED_PLAN = 3;
                            selected_plan_price=membershipData.plans.get(1).half_yearly_price;
                        }
                        upgrade_mem_gst_offer(membershipData.plans.get(1), SELECTED_PLAN);
                    }
                }
            }
        });

        // Same flow as bronze, for plans.get(2) with codes 4 and 5.
        rgGoldPlan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if (rb != null) {
                    if (rb.getId() == R.id.rbGoldPlan1) {
                        rbGoldPlan1.setChecked(true);
                        days = 365;
                        IS_PLAN_SELECTED = true;
                        SELECTED_PLAN = 4;
                        selected_plan_price=membershipData.plans.get(2).yearly_price;

                        upgrade_mem_gst_offer(membershipData.plans.get(2), SELECTED_PLAN);
                    } else if (rb.getId() == R.id.rbGoldPlan2) {
                        if (membershipData.plans.get(2).half_yearly_price<0.0) {
                            rbGoldPlan2.setEnabled(false);
                            rbGoldPlan2.setChecked(false);
                            IS_PLAN_SELECTED = false;
                            Utils.displayMessage(mContext, "This Plan is not available");
                        } else {
                            rbGoldPlan2.setChecked(true);
                            days = 180;
                            IS_PLAN_SELECTED = true;
                            SELECTED_PLAN = 5;
                            selected_plan_price=membershipData.plans.get(2).half_yearly_price;
                        }
                        upgrade_mem_gst_offer(membershipData.plans.get(2), SELECTED_PLAN);
                    }
                }
            }
        });
    }

    /**
     * Stops with an alert when there is no connection. Otherwise it shows progress and sends the
     * user token. A reply whose Code is 1 and whose plan list is not empty goes to displayData,
     * which reads indexes 0 to 2, so the list needs at least three entries.
     */
    private void apiCallGetUpgtradeMembership() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views directly.
        Call<UpgradeMembership> call = IDProp.apiClientListener
                .upgradeMembership(mPreferenceManager.getUserToken());
        call.enqueue(new Callback<UpgradeMembership>() {
            @Override
            public void onResponse(Call<UpgradeMembership> call, Response<UpgradeMembership> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {

                    // A Code other than 1 is a server-side refusal, and its Message is shown as an
                    // alert.
                    if (response.body().Code == 1) {

                        if (response.body().data.plans.size() > 0) {
                            displayData(response.body().data);
                        }
                    } else {

                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }

            }

            @Override
            public void onFailure(Call<UpgradeMembership> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Collapses every tier back to its card and clears the selection flag, so Next needs a fresh
     * pick. The radio buttons keep their checked state.
     */
    private void uncheckAll() {
        IS_PLAN_SELECTED=false;
        layoutBronzeExpand.setVisibility(View.GONE);
        layoutBronze.setVisibility(View.VISIBLE);
        layoutSilverExpand.setVisibility(View.GONE);
        layoutSilver.setVisibility(View.VISIBLE);
        layoutGoldExpand.setVisibility(View.GONE);
        layoutGold.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the reply and fills each tier's prices, name, short info, lead credits and starting
     * price. It then rebuilds each tier's feature list and finally shows the first offer in a
     * popup.
     */
    private void displayData(UpgradeMembership.Data data) {

        ll_main.setVisibility(View.VISIBLE);

        // One LayoutParams instance, with a 20-pixel top margin, is shared by every title and
        // feature view added below.
        LinearLayout.LayoutParams linear_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linear_params.setMargins(0, 20, 0, 0);

        // Stored before the widgets are filled, so a radio pick made afterwards finds the data.
        membershipData = data;

        /*Bronze plan*/
        textBronzePlan1Price.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(0).yearly_price));
        // The actual (pre-discount) price is drawn with a line through it by adding the
        // strike-through flag to the existing paint flags.
        textBronzePlan1ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(0).actual_yearly_price));
        textBronzePlan1ActualPrice.setPaintFlags(textBronzePlan1ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A half-yearly price of zero or more counts as available. A negative one shows "NA",
        // blanks the struck price and disables the button.
        if (data.plans.get(0).half_yearly_price >= 0.0) {
            textBronzePlan2Price.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(0).half_yearly_price));
            textBronzePlan2ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(0).actual_half_yearly_price));
            textBronzePlan2ActualPrice.setPaintFlags(textBronzePlan2ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textBronzePlan2Price.setText("NA");
            textBronzePlan2ActualPrice.setText("");
            rbBronzePlan2.setEnabled(false);
        }

        textBronzePlanName.setText(data.plans.get(0).plan_name);
        textBronzePlan.setText(data.plans.get(0).plan_name);
        textBronzePlanInfo.setText(data.plans.get(0).sort_info);
        textBronzeInfo.setText(data.plans.get(0).sort_info);
        textLeadCreditBronze.setText(String.format(getResources().getString(R.string.lead_credit_), data.plans.get(0).lead_credit));
        // A negative starting price is shown as 0.0. For example, -1 becomes 0.0, and 499.0 stays
        // 499.0.
        double startingPriceBronze=0.0;
        if ( data.plans.get(0).starting_price<0.0){
            startingPriceBronze=0.0;
        } else {
            startingPriceBronze=data.plans.get(0).starting_price;
        }
        textStartingPriceBronze.setText(String.format(getResources().getString(R.string.starting_), startingPriceBronze));

        // Cleared first so that the refetch on each onResume does not add a second copy of the
        // features.
        layoutFeatureBronze.removeAllViews();
        // Each group adds a title in the primary color, followed by its features, each with a tick
        // icon.
        for (int i = 0; i < data.plans.get(0).group.size(); i++) {

            TextView textGroup = new TextView(mContext);
            textGroup.setLayoutParams(linear_params);
            textGroup.setText(data.plans.get(0).group.get(i).title);
            textGroup.setTextSize(16);
            textGroup.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            layoutFeatureBronze.addView(textGroup);

            for (int j = 0; j < data.plans.get(0).group.get(i).feature.size(); j++) {

                TextView textFeature = new TextView(mContext);
                textFeature.setLayoutParams(linear_params);
                // A feature named "Lead Credits" in any letter case is prefixed with the tier's
                // lead_credit value. For example, 50 gives "50 Lead Credits".
                if (data.plans.get(0).group.get(i).feature.get(j).feature_name.equalsIgnoreCase("Lead Credits")) {
                    textFeature.setText(String.format("%s %s", data.plans.get(0).lead_credit, data.plans.get(0).group.get(i).feature.get(j).feature_name));
                } else {
                    textFeature.setText(data.plans.get(0).group.get(i).feature.get(j).feature_name);
                }

                textFeature.setTextSize(14);
                textFeature.setGravity(Gravity.CENTER_VERTICAL);
                textFeature.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_tick, 0, 0, 0);
                layoutFeatureBronze.addView(textFeature);
            }

        }

        /*Silver plan*/
        textSilverPlan1Price.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(1).yearly_price));
        // The silver card mirrors the bronze block, using plans.get(1).
        textSilverPlan1ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(1).actual_yearly_price));
        textSilverPlan1ActualPrice.setPaintFlags(textSilverPlan1ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (data.plans.get(1).half_yearly_price >= 0.0) {
            textSilverPlan2Price.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(1).half_yearly_price));
            textSilverPlan2ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(1).actual_half_yearly_price));
            textSilverPlan2ActualPrice.setPaintFlags(textSilverPlan2ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textSilverPlan2Price.setText("NA");
            textSilverPlan2ActualPrice.setText("");
            rbSilverPlan2.setEnabled(false);
        }

        textSilverPlanName.setText(data.plans.get(1).plan_name);
        textSilverPlan.setText(data.plans.get(1).plan_name);
        textSilverPlanInfo.setText(data.plans.get(1).sort_info);
        textSilverInfo.setText(data.plans.get(1).sort_info);
        textLeadCreditSilver.setText(String.format(getResources().getString(R.string.lead_credit_), data.plans.get(1).lead_credit));
        double startingPriceSilver=0.0;
        if (data.plans.get(1).starting_price<0.0){
            startingPriceSilver=0.0;
        } else {
            startingPriceSilver=data.plans.get(1).starting_price;
        }
        textStartingPriceSilver.setText(String.format(getResources().getString(R.string.starting_), startingPriceSilver));

        layoutFeatureSilver.removeAllViews();
        for (int i = 0; i < data.plans.get(1).group.size(); i++) {

            TextView textGroup = new TextView(mContext);
            textGroup.setLayoutParams(linear_params);
            textGroup.setText(data.plans.get(1).group.get(i).title);
            textGroup.setTextSize(16);
            textGroup.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            layoutFeatureSilver.addView(textGroup);

            for (int j = 0; j < data.plans.get(1).group.get(i).feature.size(); j++) {

                TextView textFeature = new TextView(mContext);
                textFeature.setLayoutParams(linear_params);
                if (data.plans.get(1).group.get(i).feature.get(j).feature_name.equalsIgnoreCase("Lead Credits")) {
                    textFeature.setText(String.format("%s %s", data.plans.get(1).lead_credit, data.plans.get(1).group.get(i).feature.get(j).feature_name));
                } else {
                    textFeature.setText(data.plans.get(1).group.get(i).feature.get(j).feature_name);
                }

                textFeature.setTextSize(14);
                textFeature.setGravity(Gravity.CENTER_VERTICAL);
                textFeature.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_tick, 0, 0, 0);
                layoutFeatureSilver.addView(textFeature);
            }

        }

        /*Gold plan*/
        textGoldPlan1Price.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(2).yearly_price));
        // The gold card mirrors the bronze block, using plans.get(2).
        textGoldPlan1ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(2).actual_yearly_price));
        textGoldPlan1ActualPrice.setPaintFlags(textGoldPlan1ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (data.plans.get(2).half_yearly_price >= 0.0) {
            textGoldPlan2Price.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(2).half_yearly_price));
            textGoldPlan2ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), data.plans.get(2).actual_half_yearly_price));
            textGoldPlan2ActualPrice.setPaintFlags(textGoldPlan2ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textGoldPlan2Price.setText("NA");
            textGoldPlan2ActualPrice.setText("");
            rbGoldPlan2.setEnabled(false);
        }

        textGoldPlanName.setText(data.plans.get(2).plan_name);
        textGoldPlan.setText(data.plans.get(2).plan_name);
        textGoldPlanInfo.setText(data.plans.get(2).sort_info);
        textGoldInfo.setText(data.plans.get(2).sort_info);
        textLeadCreditGold.setText(String.format(getResources().getString(R.string.lead_credit_), data.plans.get(2).lead_credit));
        double startingPriceGold=0.0;
        if (data.plans.get(2).starting_price<0.0){
            startingPriceGold=0.0;
        } else {
            startingPriceGold=data.plans.get(2).starting_price;
        }
        textStartingPriceGold.setText(String.format(getResources().getString(R.string.starting_), startingPriceGold));

        layoutFeatureGold.removeAllViews();
        for (int i = 0; i < data.plans.get(2).group.size(); i++) {

            TextView textGroup = new TextView(mContext);
            textGroup.setLayoutParams(linear_params);
            textGroup.setText(data.plans.get(2).group.get(i).title);
            textGroup.setTextSize(16);
            textGroup.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            layoutFeatureGold.addView(textGroup);

            for (int j = 0; j < data.plans.get(2).group.get(i).feature.size(); j++) {

                TextView textFeature = new TextView(mContext);
                textFeature.setLayoutParams(linear_params);
                if (data.plans.get(2).group.get(i).feature.get(j).feature_name.equalsIgnoreCase("Lead Credits")) {
                    textFeature.setText(String.format("%s %s", data.plans.get(2).lead_credit, data.plans.get(2).group.get(i).feature.get(j).feature_name));
                } else {
                    textFeature.setText(data.plans.get(2).group.get(i).feature.get(j).feature_name);
                }

                textFeature.setTextSize(14);
                textFeature.setGravity(Gravity.CENTER_VERTICAL);
                textFeature.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_tick, 0, 0, 0);
                layoutFeatureGold.addView(textFeature);
            }

        }

        // Only the first offer's title is shown. Each successful load, including the one on each
        // onResume, opens the popup again.
        if (data.offer != null && data.offer.size() > 0) {
            displayOfferAlert(mContext, data.offer.get(0).title.toString());
        }

    }

    /**
     * Tapping a card expands that tier, collapses the other two, and clears that tier's radio
     * buttons and the selection flag. A close icon collapses only its own tier. Next goes to
     * billing.
     */
    @OnClick({R.id.layoutBronze, R.id.layoutGold, R.id.layoutSilver, R.id.btnNext,
            R.id.ivCloseBronze, R.id.ivCloseSilver, R.id.ivCloseGold})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layoutBronze:

                // Clearing the flag here means that after opening a tier, Next needs a pick inside
                // that tier.
                IS_PLAN_SELECTED=false;
                rbBronzePlan1.setChecked(false);
                rbBronzePlan2.setChecked(false);

                layoutBronzeExpand.setVisibility(View.VISIBLE);
                layoutBronze.setVisibility(View.GONE);
                layoutSilverExpand.setVisibility(View.GONE);
                layoutSilver.setVisibility(View.VISIBLE);
                layoutGoldExpand.setVisibility(View.GONE);
                layoutGold.setVisibility(View.VISIBLE);

                break;
            case R.id.layoutSilver:

                IS_PLAN_SELECTED=false;
                rbSilverPlan1.setChecked(false);
                rbSilverPlan2.setChecked(false);

                layoutBronzeExpand.setVisibility(View.GONE);
                layoutBronze.setVisibility(View.VISIBLE);
                layoutSilverExpand.setVisibility(View.VISIBLE);
                layoutSilver.setVisibility(View.GONE);
                layoutGoldExpand.setVisibility(View.GONE);
                layoutGold.setVisibility(View.VISIBLE);

                break;
            case R.id.layoutGold:

                IS_PLAN_SELECTED=false;
                rbGoldPlan1.setChecked(false);
                rbGoldPlan2.setChecked(false);

                layoutBronzeExpand.setVisibility(View.GONE);
                layoutBronze.setVisibility(View.VISIBLE);
                layoutSilverExpand.setVisibility(View.GONE);
                layoutSilver.setVisibility(View.VISIBLE);
                layoutGoldExpand.setVisibility(View.VISIBLE);
                layoutGold.setVisibility(View.GONE);

                break;
            case R.id.btnNext:

                // If no option is picked, validateFields shows a prompt and nothing is launched.
                if (validateFields()) {

                    Plans plans = null;
                    // The amount passed on is the list price of the picked option, not a grand
                    // total from the breakdown reply.
                    double payableAmount=selected_plan_price;

                    // Codes map to tiers in pairs. For example, 0 or 1 gives plans.get(0), and 4
                    // or 5 gives plans.get(2).
                    if (SELECTED_PLAN == 0 || SELECTED_PLAN == 1) {
                        plans = membershipData.plans.get(0);
                    } else if (SELECTED_PLAN == 2 || SELECTED_PLAN == 3) {
                        plans = membershipData.plans.get(1);
                    } else if (SELECTED_PLAN == 4 || SELECTED_PLAN == 5) {
                        plans = membershipData.plans.get(2);
                    }

                    // The billing screen receives the Plans object, the payable amount, the days
                    // (365 or 180) and a purchase marker of 1.
                    Intent intent = new Intent(mContext, PurchaseBillingDetailsActivity.class);
                    intent.putExtra("Plan", plans);
                    intent.putExtra("total_value",payableAmount);
                    intent.putExtra("days", days);
                    intent.putExtra("purchase", 1); //value to determine that its purchase or not

                    navigateActivity(intent);
                }

                break;
            // The close icons only collapse a panel. They leave the selection, the flag and the
            // shown breakdown unchanged.
            case R.id.ivCloseBronze:
                layoutBronzeExpand.setVisibility(View.GONE);
                layoutBronze.setVisibility(View.VISIBLE);
                break;
            case R.id.ivCloseSilver:
                layoutSilverExpand.setVisibility(View.GONE);
                layoutSilver.setVisibility(View.VISIBLE);
                break;
            case R.id.ivCloseGold:
                layoutGoldExpand.setVisibility(View.GONE);
                layoutGold.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fails only when no option is currently selected, and it shows the membership-plans label as
     * a prompt.
     */
    private boolean validateFields() {
        if (!IS_PLAN_SELECTED) {
            Utils.displayMessage(mContext, "Select " + getString(R.string.membership_plans));
            return false;
        }
        return true;
    }

    /**
     * Asks the server for the GST and offer breakdown of the picked option. The price and days
     * come from the fields that the calling listener has just set, and the plan supplies its id
     * and updated_at. Code 1 shows the price panel and fills it; any other code hides it.
     */
    private void upgrade_mem_gst_offer(final Plans plan, final int selectedPlan){

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        Call<AlaKartGstOffer> call2 = IDProp.apiClientListener.upgrade_mem_gst_offer(mPreferenceManager.getUserToken(),
                plan.plan_id, selected_plan_price, plan.updated_at, days, 1);
        call2.enqueue(new Callback<AlaKartGstOffer>() {
            @Override
            public void onResponse(Call<AlaKartGstOffer> call2, Response<AlaKartGstOffer> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {

                    // The panel is shown before the data check, so a reply with Code 1 but no data
                    // leaves the panel visible and shows the server message.
                    if (response.body().getCode() == 1) {
                        linPrice.setVisibility(View.VISIBLE);

                        if (response.body().getData() != null) {
                            displayDataGstOffer(response.body().getData());

                        } else {
                            Utils.displayMessage(mContext, response.body().getMessage());
                        }
                    } else {
                        Utils.displayMessage(mContext,response.body().getMessage());
                        linPrice.setVisibility(View.GONE);
                    }

                } else {
                    // A non-2xx reply shows the HTTP status message and leaves the panel as it
                    // was.
                    Utils.displayAlert(mContext, response.message());
                }

            }

            @Override
            public void onFailure(Call<AlaKartGstOffer> call2, Throwable t) {
                // On a failed request the previous breakdown, if any, stays on screen.
                dismissProgressBar();

                Utils.displayAlert(mContext, t.getMessage());
            }
        });

    }

    /**
     * Fills the breakdown from the reply. The main total is shown with Double's default text, for
     * example 1200 gives "1200.0". GST, grand total and subtotal are formatted to two decimals,
     * for example 1234.5 gives "1234.50".
     */
    private void displayDataGstOffer(Data dataMembershipState ) {

        if (dataMembershipState != null) {

            total = dataMembershipState.getMainTotal();

            textAlaKartAmount.setText(""+Double.parseDouble(""+total));
            textGst.setText(String.format("%.2f", Double.parseDouble(""+dataMembershipState.getGstPrice())));
            textGrandTotalPrice.setText(String.format("%.2f",Double.parseDouble(""+dataMembershipState.getGrandTotal())));
            textSubTotal.setText(String.format("%.2f", Double.parseDouble(""+dataMembershipState.getSubTotal())));

            // The discount list is replaced only when it has entries. When it is empty, the
            // adapter from an earlier reply stays in place.
            if (dataMembershipState.getDiscount().size() > 0) {
                rvDiscount.setLayoutManager(new LinearLayoutManager(mContext));
                // A raw cast: getDiscount must return an ArrayList at runtime, or this throws
                // ClassCastException.
                DiscountAdapter recyclerViewAdapter = new DiscountAdapter(mContext, (ArrayList) dataMembershipState.getDiscount());
                rvDiscount.setAdapter(recyclerViewAdapter);
            }

            // A null offer list leaves the banner as it was. An empty list hides it, and otherwise
            // the first offer's title is shown.
            if (dataMembershipState.getOffer()!=null){
                if (dataMembershipState.getOffer().size()>0){
                    relLeadCredit.setVisibility(View.VISIBLE);
                    textOfferMessage.setText(((Offer) dataMembershipState.getOffer().get(0)).getTitle());

                    /*Background Color Code By Gradation*/
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                            0xFF26BDED, 0xFF365370
                    });

                    relLeadCredit.setBackgroundDrawable(gradientDrawable);

                } else {
                    relLeadCredit.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * A message containing "No Internet connection" opens NoInternetActivity instead of the popup.
     * Any other valid message opens a custom dialog sized to 6/7 of the screen width and 4/5 of
     * its height. For example, 1080x1920 gives 925x1536 after integer division. The parameter
     * mContext hides the field of the same name.
     */
    public void displayOfferAlert(Context mContext, String msg) {

        if (Utils.isValidString(msg)) {
            if (msg.contains("No Internet connection")) {
                Intent intent = new Intent(mContext, NoInternetActivity.class);
                mContext.startActivity(intent);
            } else {

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // These are full display pixels, not the fragment's bounds.
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;

                final AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());
                final LayoutInflater inflater = getActivity().getLayoutInflater();
                View convertView = inflater.inflate(R.layout.dialog_offers, null);
                mAlertDialogBuilder.setView(convertView);

                TextView errorMsg=(TextView) convertView.findViewById(R.id.tvOfferMessage);
                Button btnBuy=(Button) convertView.findViewById(R.id.btnBuy);
                ImageView imgClose=(ImageView) convertView.findViewById(R.id.imgClose);

                errorMsg.setText(msg);

                final AlertDialog mAlertDialog = mAlertDialogBuilder.create();
                // A transparent window background lets the dialog_offers layout draw its own
                // shape.
                mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The size is applied before show(), and touches outside the dialog do not close
                // it. Only the two buttons below do.
                mAlertDialog.getWindow().setLayout(width * 6 / 7, height * 4 / 5);
                mAlertDialog.setCanceledOnTouchOutside(false);
                mAlertDialog.show();

                btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Buy only closes the popup without starting a purchase.
                        mAlertDialog.dismiss();
                    }
                });

                // Closing the dialog here has the same effect as the Buy button.
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();
                    }
                });



            }
        }
    }


}
