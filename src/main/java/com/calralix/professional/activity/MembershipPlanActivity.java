/*
 * Shows three membership tiers from the server (plans 0, 1 and 2), each with a yearly or a
 * half-yearly term, plus a count of extra lead credits priced from the first a-la-kart feature,
 * and then hands the user's choice to billing. onCreate binds the views, initElements sets up the
 * context, toolbar and listeners, and apiCallGetMembershipPlans fetches the plans that displayData
 * renders. Choosing a term or pressing plus or minus stores the choice in shared fields
 * (selectedPlan, selected_plan_price, days, SELECTED_PLAN, quantity) and calls
 * post_exp_mem_gst_offer, whose response displayDataGstOffer turns into the price summary. The
 * radio listeners read membershipData, so they rely on the plans response having arrived first.
 * The toolbar home button logs the user out instead of navigating back.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.calralix.professional.adapter.DiscountAdapter;
import com.calralix.professional.model.Logout;
import com.calralix.professional.model.Membership;
import com.calralix.professional.model.Plans;
import com.calralix.professional.model.alakartGstOffer.AlaKartGstOffer;
import com.calralix.professional.model.alakartGstOffer.Data;
import com.calralix.professional.model.alakartGstOffer.Offer;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * mPreferenceManager, showProgressBar, dismissProgressBar and navigateActivity are used here
 * without being declared, so they are inherited through BaseActivity.
 */
public class MembershipPlanActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * In each tier, Plan1 selects the yearly term (365 days) and Plan2 selects the half-yearly
     * term (180 days), as set in the listeners in initElements.
     */
    @BindView(R.id.rbBronzePlan1)
    RadioButton rbBronzePlan1;
    @BindView(R.id.rbBronzePlan2)
    RadioButton rbBronzePlan2;
    @BindView(R.id.rbSilverPlan1)
    RadioButton rbSilverPlan1;
    @BindView(R.id.rbSilverPlan2)
    RadioButton rbSilverPlan2;
    @BindView(R.id.rbGoldPlan1)
    RadioButton rbGoldPlan1;
    @BindView(R.id.rbGoldPlan2)
    RadioButton rbGoldPlan2;
    /**
     * Each tier has its own RadioGroup, so checking a button in one tier does not uncheck another;
     * the shared selection fields simply follow the most recent check event.
     */
    @BindView(R.id.rgBronzePlan)
    RadioGroup rgBronzePlan;
    @BindView(R.id.rgSilverPlan)
    RadioGroup rgSilverPlan;
    @BindView(R.id.rgGoldPlan)
    RadioGroup rgGoldPlan;

    /**
     * Filled through the lead_credit_ format string with the plan's lead_credit value.
     */
    @BindView(R.id.textLeadCreditBronze)
    TextView textLeadCreditBronze;
    @BindView(R.id.textLeadCreditSilver)
    TextView textLeadCreditSilver;
    @BindView(R.id.textLeadCreditGold)
    TextView textLeadCreditGold;

    /**
     * Plan name and server-computed plan total in the price summary, written by
     * displayDataGstOffer.
     */
    @BindView(R.id.textPlanName)
    TextView textPlanName;
    @BindView(R.id.textPlanPrice)
    TextView textPlanPrice;
    @BindView(R.id.imageMinus)
    ImageView imageMinus;
    /**
     * Holds the a-la-kart quantity; the TextWatcher copies typed edits into quantity, and the
     * offer response writes the clamped value back.
     */
    @BindView(R.id.etLeadCount)
    EditText textLeadCount;
    /**
     * Shows the title of the first offer in the GST-offer response, inside the relLeadCredit
     * banner.
     */
    @BindView(R.id.textOfferMessage)
    TextView textOfferMessage;


    @BindView(R.id.textBronzePlanName)
    TextView textBronzePlanName;
    @BindView(R.id.textSilverPlanName)
    TextView textSilverPlanName;
    @BindView(R.id.textGoldPlanName)
    TextView textGoldPlanName;

    @BindView(R.id.imagePlus)
    ImageView imagePlus;
    @BindView(R.id.textAlaKartAmount)
    TextView textAlaKartAmount;
    @BindView(R.id.textGst)
    TextView textGst;
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Discounted prices per tier and term; the matching ActualPrice views below show the list
     * price with a strike-through.
     */
    @BindView(R.id.textBronzePlan1Price)
    TextView textBronzePlan1Price;
    @BindView(R.id.textBronzePlan2Price)
    TextView textBronzePlan2Price;
    @BindView(R.id.textSilverPlan1Price)
    TextView textSilverPlan1Price;
    @BindView(R.id.textSilverPlan2Price)
    TextView textSilverPlan2Price;
    @BindView(R.id.textGoldPlan1Price)
    TextView textGoldPlan1Price;
    @BindView(R.id.textGoldPlan2Price)
    TextView textGoldPlan2Price;

    @BindView(R.id.textBronzePlan1ActualPrice)
    TextView textBronzePlan1ActualPrice;
    @BindView(R.id.textBronzePlan2ActualPrice)
    TextView textBronzePlan2ActualPrice;
    @BindView(R.id.textSilverPlan1ActualPrice)
    TextView textSilverPlan1ActualPrice;
    @BindView(R.id.textSilverPlan2ActualPrice)
    TextView textSilverPlan2ActualPrice;
    @BindView(R.id.textGoldPlan1ActualPrice)
    TextView textGoldPlan1ActualPrice;
    @BindView(R.id.textGoldPlan2ActualPrice)
    TextView textGoldPlan2ActualPrice;

    /**
     * The PlanInfo and Info views of a tier both receive the same sort_info text.
     */
    @BindView(R.id.textBronzePlanInfo)
    TextView textBronzePlanInfo;
    @BindView(R.id.textSilverPlanInfo)
    TextView textSilverPlanInfo;
    @BindView(R.id.textGoldPlanInfo)
    TextView textGoldPlanInfo;

    /**
     * Receives the same plan_name as the matching textXxxPlanName view.
     */
    @BindView(R.id.textBronzePlan)
    TextView textBronzePlan;
    @BindView(R.id.textSilverPlan)
    TextView textSilverPlan;
    @BindView(R.id.textGoldPlan)
    TextView textGoldPlan;
    @BindView(R.id.textBronzeInfo)
    TextView textBronzeInfo;
    @BindView(R.id.textSilverInfo)
    TextView textSilverInfo;
    @BindView(R.id.textGoldInfo)
    TextView textGoldInfo;
    @BindView(R.id.textSubTotal)
    TextView textSubTotal;

    /**
     * Gets a new DiscountAdapter only when the offer response contains at least one discount.
     */
    @BindView(R.id.rvDiscount)
    RecyclerView rvDiscount;

    /**
     * Feature lists that displayData builds at runtime; onViewClicked shows at most one of them at
     * a time and hides the card it belongs to.
     */
    @BindView(R.id.layoutSilverExpand)
    LinearLayout layoutSilverExpand;
    @BindView(R.id.layoutBronzeExpand)
    LinearLayout layoutBronzeExpand;
    @BindView(R.id.layoutGoldExpand)
    LinearLayout layoutGoldExpand;
    @BindView(R.id.layoutSilver)
    CardView layoutSilver;
    @BindView(R.id.layoutBronze)
    CardView layoutBronze;
    @BindView(R.id.layoutGold)
    CardView layoutGold;
    /**
     * Each close icon collapses its own feature panel and shows the tier card again.
     */
    @BindView(R.id.ivCloseGold)
    ImageView ivCloseGold;
    @BindView(R.id.ivCloseBronze)
    ImageView ivCloseBronze;
    @BindView(R.id.ivCloseSilver)
    ImageView ivCloseSilver;
    /**
     * Starting prices; displayData shows a negative value as 0.
     */
    @BindView(R.id.textStartingPriceSilver)
    TextView textStartingPriceSilver;
    @BindView(R.id.textStartingPriceBronze)
    TextView textStartingPriceBronze;
    @BindView(R.id.textStartingPriceGold)
    TextView textStartingPriceGold;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layoutAlaKartMain)
    LinearLayout layoutAlaKartMain;
    /**
     * Shows the name and unit price of the first a-la-kart feature.
     */
    @BindView(R.id.textLeadMessage)
    TextView textLeadMessage;
    @BindView(R.id.textGrandTotalPrice)
    TextView textGrandTotalPrice;
    /**
     * Offer banner, shown when the offer response carries a non-empty offer list and hidden when
     * that list is empty.
     */
    @BindView(R.id.relLeadCredit)
    RelativeLayout relLeadCredit;


    /**
     * Set in initElements; the Utils calls and API callbacks depend on it, so initElements must
     * run before any API call.
     */
    private Context mContext;
    /**
     * Encodes tier and term together: 0/1 bronze yearly/half-yearly, 2/3 silver, 4/5 gold. btnNext
     * maps each pair back to a plan index, e.g. 3 → plans.get(1).
     */
    private int SELECTED_PLAN = 0;
    /**
     * Number of a-la-kart lead credits; the plus/minus path and the offer response clamp it to
     * minQuantity..maxQuantity.
     */
    private int quantity = 0;
    /**
     * Either 365 or 180; it is sent to the offer API and passed on to billing.
     */
    private int days = 365;
    private int minQuantity = 0;
    /**
     * Price of the chosen term. It is sent to the offer API and added to the a-la-kart total when
     * moving to billing.
     */
    private double selected_plan_price = 0.0;
    /**
     * The only condition validateFields checks before btnNext proceeds.
     */
    private boolean IS_PLAN_SELECTED = false;
    /**
     * Upper bound for quantity; at this value the plus icon switches to its unselected image.
     */
    private int maxQuantity = 10000;
    /**
     * Null until displayData runs; the radio listeners, btnNext and the offer call dereference it.
     */
    private Membership.Data membershipData;
    /**
     * total is overwritten with the server's a-la-kart total on each successful offer response.
     */
    double total = 0.0, grandTotal = 0.0, gst = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: binding must happen before initElements touches the toolbar and
        // fields, and initElements must set mContext and mPreferenceManager before the plans
        // request uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_plans);
        ButterKnife.bind(this);

        // Reports this screen name to analytics.
        Utils.googleAnalytics(this, "Select Membership Plan Screen");

        initElements();
        apiCallGetMembershipPlans();

    }


    /*--------------------------------------->Api Methods<-------------------------------------*/

    //apiGetMembershipPlans
    private void apiCallGetMembershipPlans() {
        // Without a connection it only shows an alert and returns; the plan cards stay unfilled
        // and nothing retries.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        // The request is authorised with the stored user token. Retrofit on Android delivers the
        // callbacks on the main thread, so they can update views directly.
        IDProp.apiClientListener.getMembershipPlans(mPreferenceManager.getUserToken())
                .enqueue(new retrofit2.Callback<Membership>() {
                    @Override
                    public void onResponse(Call<Membership> call, Response<Membership> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            // A Code of 1 is the only success value; any other code shows the
                            // server's Message.
                            if (response.body().Code == 1) {
                                displayData(response.body().data);
                            } else {
                                Utils.displayAlert(mContext, response.body().Message);
                            }
                        } else {
                            // A non-2xx HTTP response shows the HTTP status message.
                            Utils.displayAlert(mContext, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Membership> call, Throwable t) {
                        dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    //Display Api Data
    private void displayData(Membership.Data mData) {

        // One LayoutParams object with a 20-pixel top margin is shared by every generated header
        // and feature TextView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);

        // Stored for the radio listeners, btnNext and post_exp_mem_gst_offer. The method itself
        // assumes at least three plans and at least one a-la-kart feature.
        this.membershipData = mData;

        //Set Quantity
        textLeadCount.setText(String.valueOf(quantity));

        //Bronze plan 1 price
        textBronzePlan1Price.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(0).yearly_price));
        textBronzePlan1ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(0).actual_yearly_price));
        // ORs in the strike-through flag so the view's existing paint flags are kept.
        textBronzePlan1ActualPrice.setPaintFlags(textBronzePlan1ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //Bronze plan 2 price
        if (mData.plans.get(0).half_yearly_price >= 0) {
            textBronzePlan2Price.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(0).half_yearly_price));
            textBronzePlan2ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(0).actual_half_yearly_price));
            textBronzePlan2ActualPrice.setPaintFlags(textBronzePlan2ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textBronzePlan2Price.setText("NA");
            textBronzePlan2ActualPrice.setText("");
            rbBronzePlan2.setEnabled(false);
        }

        //Bronze plan name
        textBronzePlanName.setText(mData.plans.get(0).plan_name);
        textBronzePlan.setText(mData.plans.get(0).plan_name);

        //Bronze plan Information
        textBronzePlanInfo.setText(mData.plans.get(0).sort_info);
        textBronzeInfo.setText(mData.plans.get(0).sort_info);
        textLeadCreditBronze.setText(String.format(getResources().getString(R.string.lead_credit_), mData.plans.get(0).lead_credit));

        // Clamps a negative starting price to zero; for example, -5 is displayed through starting_
        // as 0.0.
        double bronzeStartingPrice = mData.plans.get(0).starting_price < 0 ? 0d : mData.plans.get(0).starting_price;
        textStartingPriceBronze.setText(String.format(getResources().getString(R.string.starting_), bronzeStartingPrice));

        // For each feature group it adds a coloured 16sp title, then one 14sp row per feature with
        // a tick icon on its left.
        for (int i = 0; i < mData.plans.get(0).group.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(params);
            textView.setText(mData.plans.get(0).group.get(i).title);
            textView.setTextSize(16);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            layoutBronzeExpand.addView(textView);

            for (int j = 0; j < mData.plans.get(0).group.get(i).feature.size(); j++) {
                TextView textFeatureView = new TextView(mContext);
                textFeatureView.setLayoutParams(params);
                // The "Lead Credits" feature, matched case-insensitively, gets the plan's credit
                // count in front, e.g. lead_credit 50 → "50 Lead Credits".
                if (mData.plans.get(0).group.get(i).feature.get(j).feature_name.equalsIgnoreCase("Lead Credits")) {
                    textFeatureView.setText(String.format("%s %s", mData.plans.get(0).lead_credit, mData.plans.get(0).group.get(i).feature.get(j).feature_name));
                } else {
                    textFeatureView.setText(mData.plans.get(0).group.get(i).feature.get(j).feature_name);
                }
                textFeatureView.setTextSize(14);
                textFeatureView.setGravity(Gravity.CENTER_VERTICAL);
                textFeatureView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_tick, 0, 0, 0);
                layoutBronzeExpand.addView(textFeatureView);
            }
        }

        //Silver Plan 1 price
        textSilverPlan1Price.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(1).yearly_price));
        textSilverPlan1ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(1).actual_yearly_price));
        textSilverPlan1ActualPrice.setPaintFlags(textSilverPlan1ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //Silver Plan 2 price
        if (mData.plans.get(1).half_yearly_price >= 0) {
            textSilverPlan2Price.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(1).half_yearly_price));
            textSilverPlan2ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(1).actual_half_yearly_price));
            textSilverPlan2ActualPrice.setPaintFlags(textSilverPlan2ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textSilverPlan2Price.setText("NA");
            textSilverPlan2ActualPrice.setText("");
            rbSilverPlan2.setEnabled(false);
        }

        //Silver Plan Name
        textSilverPlanName.setText(mData.plans.get(1).plan_name);
        textSilverPlan.setText(mData.plans.get(1).plan_name);

        //Silver plan Information
        textSilverPlanInfo.setText(mData.plans.get(1).sort_info);
        textSilverInfo.setText(mData.plans.get(1).sort_info);
        textLeadCreditSilver.setText(String.format(getResources().getString(R.string.lead_credit_), mData.plans.get(1).lead_credit));

        double silverStartingPrice = mData.plans.get(1).starting_price < 0 ? 0d : mData.plans.get(1).starting_price;
        textStartingPriceSilver.setText(String.format(getResources().getString(R.string.starting_), silverStartingPrice));

        // Builds the silver feature list into layoutSilverExpand.
        for (int i = 0; i < mData.plans.get(1).group.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(params);
            textView.setText(mData.plans.get(1).group.get(i).title);

            textView.setTextSize(16);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            layoutSilverExpand.addView(textView);

            for (int j = 0; j < mData.plans.get(1).group.get(i).feature.size(); j++) {
                TextView textFeatureView = new TextView(mContext);
                textFeatureView.setLayoutParams(params);
                if (mData.plans.get(1).group.get(i).feature.get(j).feature_name.equalsIgnoreCase("Lead Credits")) {
                    textFeatureView.setText(String.format("%s %s", mData.plans.get(1).lead_credit, mData.plans.get(1).group.get(i).feature.get(j).feature_name));
                } else {
                    textFeatureView.setText(mData.plans.get(1).group.get(i).feature.get(j).feature_name);
                }

                textFeatureView.setTextSize(14);
                textFeatureView.setGravity(Gravity.CENTER_VERTICAL);
                textFeatureView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_tick, 0, 0, 0);

                layoutSilverExpand.addView(textFeatureView);
            }
        }

        //Gold Plan 1 price
        textGoldPlan1Price.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(2).yearly_price));
        textGoldPlan1ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(2).actual_yearly_price));
        textGoldPlan1ActualPrice.setPaintFlags(textGoldPlan1ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //Gold Plan 2 price
        if (mData.plans.get(2).half_yearly_price >= 0) {
            textGoldPlan2Price.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(2).half_yearly_price));
            textGoldPlan2ActualPrice.setText(String.format(getResources().getString(R.string.inr_price), mData.plans.get(2).actual_half_yearly_price));
            textGoldPlan2ActualPrice.setPaintFlags(textGoldPlan2ActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textGoldPlan2Price.setText("NA");
            textGoldPlan2ActualPrice.setText("");
            rbGoldPlan2.setEnabled(false);
        }

        //Gold Plan Name
        textGoldPlanName.setText(mData.plans.get(2).plan_name);
        textGoldPlan.setText(mData.plans.get(2).plan_name);

        //Gold plan Information
        textGoldPlanInfo.setText(mData.plans.get(2).sort_info);
        textGoldInfo.setText(mData.plans.get(2).sort_info);
        textLeadCreditGold.setText(String.format(getResources().getString(R.string.lead_credit_), mData.plans.get(2).lead_credit));

        // The condition is inverted compared with bronze and silver, but the result is the same:
        // negative values become 0 and all others pass through.
        double goldStartingPrice = !(mData.plans.get(2).starting_price < 0) ? mData.plans.get(2).starting_price : 0d;

        textStartingPriceGold.setText(String.format(getResources().getString(R.string.starting_), goldStartingPrice));

        // Builds the gold feature list into layoutGoldExpand.
        for (int i = 0; i < mData.plans.get(2).group.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(params);
            textView.setText(mData.plans.get(2).group.get(i).title);
            textView.setTextSize(16);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            layoutGoldExpand.addView(textView);

            for (int j = 0; j < mData.plans.get(2).group.get(i).feature.size(); j++) {
                TextView textFeatureView = new TextView(mContext);
                textFeatureView.setLayoutParams(params);
                if (mData.plans.get(2).group.get(i).feature.get(j).feature_name.equalsIgnoreCase("Lead Credits")) {
                    textFeatureView.setText(String.format("%s %s", mData.plans.get(2).lead_credit, mData.plans.get(2).group.get(i).feature.get(j).feature_name));
                } else {
                    textFeatureView.setText(mData.plans.get(2).group.get(i).feature.get(j).feature_name);
                }
                textFeatureView.setTextSize(14);
                textFeatureView.setGravity(Gravity.CENTER_VERTICAL);
                textFeatureView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_tick, 0, 0, 0);
                layoutGoldExpand.addView(textFeatureView);
            }
        }

        //AlaKart Information
        textLeadMessage.setText(String.format(getResources().getString(R.string.lead_credits_message),
                mData.alakart_features.get(0).name,
                mData.alakart_features.get(0).ala_kart_price
        ));

        // When the plans response carries offers, the first offer's title opens the offer dialog.
        if (mData.offer != null && mData.offer.size() > 0) {
            displayOfferAlert(mContext, mData.offer.get(0).title.toString());
        }
    }


    /*--------------------------------------->Init Methods<-------------------------------------*/
    private void initElements() {
        //Get Context Object
        mContext = this;
        //Get PreferenceManager
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        mPreferenceManager.getUserToken();

        //Setup Toolbar
        toolbar.setTitle(getString(R.string.membership_plans));
        // The toolbar must be set as the action bar before getSupportActionBar returns a non-null
        // bar for the next two calls.
        setSupportActionBar(toolbar);
        // The up indicator uses a sign-out icon; tapping it reaches onOptionsItemSelected, which
        // logs out.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_sign_out);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Gives initial focus to the button so the quantity field does not start focused.
        btnNext.requestFocus();

        //Quantity text listener
        textLeadCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0.
                if (s.length() > 0) {
                    quantity = Integer.parseInt(textLeadCount.getText().toString().trim());
                } else {
                    quantity = 0;
                }
            }
        });

        // When the group is cleared, checkedId is -1 and findViewById returns null, so the null
        // check skips that event.
        rgBronzePlan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton=group.findViewById(checkedId);
                if (radioButton!=null) {
                    // Yearly term: it stores code 0, 365 days and the yearly price, then requests
                    // fresh totals from the server.
                    if (radioButton.getId()==R.id.rbBronzePlan1) {
                        days = 365;
                        IS_PLAN_SELECTED = true;
                        SELECTED_PLAN = 0;
                        selected_plan_price = membershipData.plans.get(0).yearly_price;
                        selectedPlan = membershipData.plans.get(0);
                        post_exp_mem_gst_offer();
                    } else if (radioButton.getId()==R.id.rbBronzePlan2) {
                        // This guards against selecting an unavailable term: it unchecks and
                        // disables the button, clears IS_PLAN_SELECTED and tells the user.
                        if (membershipData.plans.get(0).half_yearly_price < 0) {
                            rbBronzePlan2.setEnabled(false);
                            rbBronzePlan2.setChecked(false);
                            IS_PLAN_SELECTED = false;
                            Utils.displayMessage(mContext, "This Plan is not available");
                        } else {
                            // Available half-yearly term: it stores 180 days, code 1 and the
                            // half-yearly price.
                            days = 180;
                            IS_PLAN_SELECTED = true;
                            SELECTED_PLAN = 1;
                            selected_plan_price = membershipData.plans.get(0).half_yearly_price;
                        }
                        selectedPlan = membershipData.plans.get(0);
                        post_exp_mem_gst_offer();
                    }
                }
            }
        });

        // Same logic as bronze, using plans.get(1) and codes 2 and 3.
        rgSilverPlan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton=group.findViewById(checkedId);
                if (radioButton!=null) {
                    if (radioButton.getId() == R.id.rbSilverPlan1) {
                        days = 365;
                        IS_PLAN_SELECTED = true;
                        SELECTED_PLAN = 2;
                        selected_plan_price = membershipData.plans.get(1).yearly_price;
                        selectedPlan = membershipData.plans.get(1);
                        post_exp_mem_gst_offer();
                    } else if (radioButton.getId() == R.id.rbSilverPlan2) {
                        if (membershipData.plans.get(1).half_yearly_price < 0) {
                            rbSilverPlan2.setEnabled(false);
                            rbSilverPlan2.setChecked(false);
                            IS_PLAN_SELECTED = false;
                            Utils.displayMessage(mContext, "This Plan is not available");
                        } else {
                            days = 180;
                            IS_PLAN_SELECTED = true;
                            SELECTED_PLAN = 3;
                            selected_plan_price = membershipData.plans.get(1).half_yearly_price;
                        }
                        selectedPlan = membershipData.plans.get(1);
                        post_exp_mem_gst_offer();
                    }
                }
            }
        });

        // Same logic as bronze, using plans.get(2) and codes 4 and 5.
        rgGoldPlan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton=group.findViewById(checkedId);
                if (radioButton!=null) {
                    if (radioButton.getId() == R.id.rbGoldPlan1) {
                        days = 365;
                        IS_PLAN_SELECTED = true;
                        SELECTED_PLAN = 4;
                        selected_plan_price = membershipData.plans.get(2).yearly_price;
                        selectedPlan = membershipData.plans.get(2);
                        post_exp_mem_gst_offer();
                    } else if(radioButton.getId() == R.id.rbGoldPlan2){
                        if (membershipData.plans.get(2).half_yearly_price < 0) {
                            rbGoldPlan2.setEnabled(false);
                            rbGoldPlan2.setChecked(false);
                            IS_PLAN_SELECTED = false;
                            Utils.displayMessage(mContext, "This Plan is not available");
                        } else {
                            days = 180;
                            IS_PLAN_SELECTED = true;
                            SELECTED_PLAN = 5;
                            selected_plan_price = membershipData.plans.get(2).half_yearly_price;
                        }
                        selectedPlan = membershipData.plans.get(2);
                        post_exp_mem_gst_offer();
                    }
                }
            }
        });

    }

    /**
     * Null until some term is checked; plus and minus test it before calling the offer API, which
     * dereferences it.
     */
    Plans selectedPlan;

    /*--------------------------------------->Api Calling Methods<-------------------------------------*/

    //apiGetLogout
    private void apiCallLogout() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // Sends the user token and the device token along with the logout request.
        IDProp.apiClientListener.doLogout(mPreferenceManager.getUserToken(), mPreferenceManager.getDeviceToken(), 1)
                .enqueue(new retrofit2.Callback<Logout>() {
                    @Override
                    public void onResponse(@NonNull Call<Logout> call, @NonNull Response<Logout> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            if (response.body().Code == 1) {
                                Utils.clearData(mContext);
                                Utils.displayMessage(mContext, response.body().Message);
                                navigateActivity(new Intent(mContext, LoginActivity.class));
                                finish();
                            } else {
                                navigateActivity(new Intent(mContext, LoginActivity.class));
                                finish();
                            }
                        } else {
                            navigateActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<Logout> call, Throwable t) {
                        dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    /*--------------------------------------->Button Click<-------------------------------------*/
    @OnClick({
            R.id.btnNext,
            R.id.imageMinus,
            R.id.imagePlus,
            R.id.layoutSilver,
            R.id.layoutBronze,
            R.id.layoutGold,
            R.id.ivCloseBronze,
            R.id.ivCloseSilver,
            R.id.ivCloseGold

    })
    public void onViewClicked(View view) {
        // Clears focus and hides the keyboard first, so any in-progress typing has already reached
        // quantity through the watcher.
        textLeadCount.clearFocus();
        Utils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.btnNext:
                if (validateFields()) {
                    Plans plans = null;

                    // The a-la-kart amount is computed locally, e.g. quantity 3 × "100" = 300.0;
                    // with a yearly price of 999 the total value is 1299.0.
                    double alTotal = quantity * Double.parseDouble(membershipData.alakart_features.get(0).ala_kart_price);
                    double totalValue = selected_plan_price + alTotal;

                    // Maps the tier/term code back to its plan; the term itself reaches billing
                    // through days.
                    if (SELECTED_PLAN == 0 || SELECTED_PLAN == 1) {
                        plans = membershipData.plans.get(0);

                    } else if (SELECTED_PLAN == 2 || SELECTED_PLAN == 3) {
                        plans = membershipData.plans.get(1);
                    } else if (SELECTED_PLAN == 4 || SELECTED_PLAN == 5) {
                        plans = membershipData.plans.get(2);
                    }

                    Intent intent = new Intent(mContext, BillingDetailsActivity.class);
                    // The Plans object goes in as an extra, so Plans must implement Serializable
                    // or Parcelable for this putExtra overload to compile.
                    intent.putExtra("Plan", plans);
                    intent.putExtra("qty", quantity);
                    intent.putExtra("alakart_id", membershipData.alakart_features.get(0).id);
                    intent.putExtra("total_value", totalValue);
                    intent.putExtra("days", days);
                    intent.putExtra("alakart_price", alTotal);
                    navigateActivity(intent);
                    // Finishing here means Back from billing does not return to this screen.
                    finish();


                }
                break;
            // Minus reads the field, not the quantity field. An empty field resets to minQuantity,
            // and updateQuantity clamps the result, e.g. "0" - 1 = -1 → 0.
            case R.id.imageMinus:
                if (!textLeadCount.getText().toString().trim().isEmpty())
                    quantity = Integer.parseInt(textLeadCount.getText().toString().trim()) - 1;
                else
                    quantity = minQuantity;

                // updateQuantity does not rewrite the text field; the field shows the clamped
                // value only after an offer response arrives.
                updateQuantity();
                if (selectedPlan != null) {
                    post_exp_mem_gst_offer();
                } else {
                    Utils.displayMessage(mContext, getResources().getString(R.string.select_membership_plans));
                }
                break;
            // Plus with an empty field starts at minQuantity (0), not 1; "10000" + 1 is clamped
            // back to 10000.
            case R.id.imagePlus:
                if (!textLeadCount.getText().toString().trim().isEmpty())
                    quantity = Integer.parseInt(textLeadCount.getText().toString().trim()) + 1;
                else
                    quantity = minQuantity;

                updateQuantity();
                if (selectedPlan != null) {
                    post_exp_mem_gst_offer();
                } else {
                    Utils.displayMessage(mContext, getResources().getString(R.string.select_membership_plans));
                }
                break;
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
            // Accordion behaviour: opening one tier's panel hides its card and collapses the other
            // two tiers.
            case R.id.layoutBronze:
                layoutBronzeExpand.setVisibility(View.VISIBLE);
                layoutBronze.setVisibility(View.GONE);
                layoutSilverExpand.setVisibility(View.GONE);
                layoutSilver.setVisibility(View.VISIBLE);
                layoutGoldExpand.setVisibility(View.GONE);
                layoutGold.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutSilver:
                layoutBronzeExpand.setVisibility(View.GONE);
                layoutBronze.setVisibility(View.VISIBLE);
                layoutSilverExpand.setVisibility(View.VISIBLE);
                layoutSilver.setVisibility(View.GONE);
                layoutGoldExpand.setVisibility(View.GONE);
                layoutGold.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutGold:
                layoutBronzeExpand.setVisibility(View.GONE);
                layoutBronze.setVisibility(View.VISIBLE);
                layoutSilverExpand.setVisibility(View.GONE);
                layoutSilver.setVisibility(View.VISIBLE);
                layoutGoldExpand.setVisibility(View.VISIBLE);
                layoutGold.setVisibility(View.GONE);
                break;

        }
    }

    //UpdateAmount
    private void updateTotal() {
        if (quantity < minQuantity) {
            quantity = minQuantity;
        }
        if (quantity <= minQuantity) {
            imageMinus.setImageResource(R.drawable.btn_minus);
        } else {
            imageMinus.setImageResource(R.drawable.btn_minus_sl);
        }

        // Writing the text fires the TextWatcher, which reparses the same value into quantity.
        textLeadCount.setText(String.valueOf(quantity));
        textAlaKartAmount.setText(String.format(getResources().getString(R.string.inr_price), quantity * Integer.parseInt(membershipData.alakart_features.get(0).ala_kart_price)));

    }


    /*--------------------------------------->Validate Fields<-------------------------------------*/
    private boolean validateFields() {

        if (!IS_PLAN_SELECTED) {
            Utils.displayMessage(mContext, "Select " + getString(R.string.membership_plans));
            return false;
        }

        return true;
    }

    /*--------------------------------------->Menu and logout<-------------------------------------*/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item logs the user out; every other item goes to the superclass.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                Utils.hideKeyboard(MembershipPlanActivity.this);
                apiCallLogout();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks the server to price the current selection: plan id, chosen term price, the plan's
     * updated_at, the a-la-kart id, quantity, unit price and days, authorised by the user token.
     * It requires selectedPlan and membershipData to be set.
     */
    private void post_exp_mem_gst_offer() {
        // Without a connection it shows an alert and leaves the previous totals on screen.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        IDProp.apiClientListener.post_exp_mem_gst_offer(mPreferenceManager.getUserToken(), selectedPlan.plan_id,
                selected_plan_price, selectedPlan.updated_at, membershipData.alakart_features.get(0).id, quantity,
                Double.parseDouble(membershipData.alakart_features.get(0).ala_kart_price), days,1)
                .enqueue(new retrofit2.Callback<AlaKartGstOffer>() {
                    @Override
                    public void onResponse(Call<AlaKartGstOffer> call, Response<AlaKartGstOffer> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 1) {
                                // Code 1 shows the price summary; any other code shows the server
                                // message and hides it. A non-2xx response leaves the summary's
                                // visibility unchanged.
                                linPrice.setVisibility(View.VISIBLE);
                                if (response.body().getData() != null) {
                                    displayDataGstOffer(response.body().getData());
                                } else {
                                    Utils.displayMessage(mContext, response.body().getMessage());
                                }
                            } else {
                                Utils.displayMessage(mContext, response.body().getMessage());
                                linPrice.setVisibility(View.GONE);
                            }
                        } else {
                            Utils.displayAlert(mContext, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<AlaKartGstOffer> call, Throwable t) {
                        dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    /**
     * Container for the price summary; post_exp_mem_gst_offer toggles its visibility based on the
     * response code.
     */
    @BindView(R.id.linPrice)
    LinearLayout linPrice;

    //Display Api Data
    private void displayDataGstOffer(Data data) {
        if (data != null) {
            if (quantity < minQuantity) {
                quantity = minQuantity;
            }
            if (quantity <= minQuantity) {
                imageMinus.setImageResource(R.drawable.btn_minus);
            } else {
                imageMinus.setImageResource(R.drawable.btn_minus_sl);
            }

            if (quantity > maxQuantity) {
                quantity = maxQuantity;
            }

            if (quantity >= maxQuantity) {
                imagePlus.setImageResource(R.drawable.btn_plus_unselect);
            } else {
                imagePlus.setImageResource(R.drawable.btn_plus);
            }

            textLeadCount.setText(String.valueOf(quantity));

            textPlanName.setText(selectedPlan.plan_name);
            // Server amounts are concatenated to a string and reparsed, which works whether the
            // getter returns a number or a numeric string, e.g. 1180 → "1180.00". String.format
            // uses the default locale, so the decimal separator follows device settings.
            textPlanPrice.setText(String.format("%.2f", Double.parseDouble("" + data.getPlanTotal())));


            // Keeps the server's a-la-kart total in the total field in addition to displaying it.
            total = data.getAla_total();

            textAlaKartAmount.setText(String.format("%.2f", Double.parseDouble("" + data.getAla_total())));
            textGst.setText(String.format("%.2f", Double.parseDouble("" + data.getGstPrice())));
            textGrandTotalPrice.setText(String.format("%.2f", Double.parseDouble("" + data.getGrandTotal())));
            textSubTotal.setText(String.format("%.2f", Double.parseDouble("" + data.getSubTotal())));


            // An empty discount list leaves whatever adapter the RecyclerView already has.
            if (data.getDiscount().size() > 0) {
                rvDiscount.setLayoutManager(new LinearLayoutManager(mContext));
                DiscountAdapter adapter = new DiscountAdapter(mContext, (ArrayList) data.getDiscount());
                rvDiscount.setAdapter(adapter);
            }
            // A null offer list leaves the banner as it was; an empty list hides it.
            if (data.getOffer() != null) {
                if (data.getOffer().size() > 0) {


                    relLeadCredit.setVisibility(View.VISIBLE);
                    textOfferMessage.setText(((Offer) data.getOffer().get(0)).getTitle());


                    // Paints the banner with a fixed two-colour left-to-right gradient each time
                    // an offer is shown.
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF26BDED, 0xFF365370});
                    relLeadCredit.setBackgroundDrawable(gd);

                } else {


                    relLeadCredit.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Clamps quantity to minQuantity..maxQuantity and switches the minus and plus icons at each
     * bound, e.g. 10001 → 10000 with the plus icon unselected. It does not update the text field.
     */
    public void updateQuantity() {
        if (quantity < minQuantity) {
            quantity = minQuantity;
        }
        if (quantity <= minQuantity) {
            imageMinus.setImageResource(R.drawable.btn_minus);
        } else {
            imageMinus.setImageResource(R.drawable.btn_minus_sl);
        }

        if (quantity > maxQuantity) {
            quantity = maxQuantity;
        }

        if (quantity >= maxQuantity) {
            imagePlus.setImageResource(R.drawable.btn_plus_unselect);
        } else {
            imagePlus.setImageResource(R.drawable.btn_plus);
        }
    }

    /**
     * A message containing "No Internet connection" opens NoInternetActivity instead of a dialog;
     * a message that fails Utils.isValidString shows nothing.
     */
    public void displayOfferAlert(final Context context, final String message) {
        if (Utils.isValidString(message)) {
            if (message.contains("No Internet connection")) {
                Intent intent = new Intent(context, NoInternetActivity.class);
                context.startActivity(intent);
            } else {

                // The dialog is sized from the screen: 6/7 of the width and 4/5 of the height,
                // using integer division, e.g. 1080×1920 → 925×1536.
                DisplayMetrics dm= this.getResources().getDisplayMetrics();
                int screenWidth= dm.widthPixels;
                int screenHeight= dm.heightPixels;


                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                final View view = inflater.inflate(R.layout.dialog_offers, null);
                builder.setView(view);


                TextView tvOfferMessage = view.findViewById(R.id.tvOfferMessage);
                Button btnBuy = view.findViewById(R.id.btnBuy);
                ImageView imgClose = view.findViewById(R.id.imgClose);

                tvOfferMessage.setText(message);

                final AlertDialog alertDialog = builder.create();
                // A transparent window background lets the dialog_offers layout's own background
                // show without the default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.getWindow().setLayout(screenWidth*6/7, screenHeight*4/5);
                // Touching outside does not close the dialog; only the two buttons below close it.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.dismiss();
                alertDialog.show();


                btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Buy and close both dismiss the dialog; neither changes the plan
                        // selection.
                        alertDialog.dismiss();

                    }
                });
                // Close only dismisses the dialog, the same as Buy.
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                    }
                });



            }

        }

    }
}
