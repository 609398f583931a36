/*
 * Shows a purchase screen for lead credits. On creation it fetches a priced offer from the server,
 * then lets the user pick a quantity by radio presets, plus and minus buttons or typing, and
 * passes the chosen quantity and pre-tax price to the billing screen. Every input path writes the
 * shared field quantity. updateTotal reads it, clamps it to minQuantity, rewrites the count field
 * and recomputes total, GST and grand total. Until the response sets alaKart and minQuantity,
 * updateTotal does nothing.
 */
package com.calralix.professional.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.AlaKartRecharge;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlakartPurchaseActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.textLeadMessage) TextView textLeadMessage;
    @BindView(R.id.imageMinus) ImageView imageMinus;
    @BindView(R.id.etLeadCount) EditText textLeadCount;
    @BindView(R.id.imagePlus) ImageView imagePlus;
    @BindView(R.id.textAlaKartAmount) TextView textAlaKartAmount;
    @BindView(R.id.textGrandTotalPrice) TextView textGrandTotalPrice;
    @BindView(R.id.textGst) TextView textGst;
    @BindView(R.id.btnPayNow) Button btnPayNow;
    @BindView(R.id.radio10Leads) RadioButton radio10Leads;
    @BindView(R.id.radio20Leads) RadioButton radio20Leads;
    @BindView(R.id.radio30Leads) RadioButton radio30Leads;
    @BindView(R.id.rgBuyCredit) RadioGroup rgBuyCredit;
    @BindView(R.id.layoutMain) ScrollView layoutMain;
    @BindView(R.id.tvNoRecord) TextView tvNoRecord;


    private Context mContext;
    /**
     * First offer from the server response; it stays null until displayData runs, which keeps
     * updateTotal a no-op before then.
     */
    private com.calralix.professional.model.AlaKartRecharge.AlaKart alaKart;

    private boolean isVisibility = false;
    /**
     * Starting value only; displayData overwrites it with the server minimum before any total is
     * shown.
     */
    private int quantity = 5;
    /**
     * Lower bound for quantity; it is zero until the server answers, and a server value of zero or
     * less hides the purchase layout.
     */
    private int minQuantity = 0;

    /**
     * Pre-tax amount, quantity times unit price; this is the value sent as alakart_price, not
     * grandTotal.
     */
    double total = 0;
    double grandTotal = 0;
    double gst = 0;
    Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alakart);
        ButterKnife.bind(this);

        Utils.googleAnalytics(this,"Alakart Purchase Screen");
        initElements();
        apiCallGetAlaKart();
    }


    private void initElements() {
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        toolbar.setTitle(getString(R.string.alakart));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        rgBuyCredit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck from the plus and minus buttons fires this listener with no checked
                // id, so the lookup returns null and the branch below is skipped, leaving the
                // stepped quantity intact.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);

                if (radioButton != null) {
                    // Focus is dropped so the count field stops taking typing while a preset
                    // replaces its value.
                    textLeadCount.clearFocus();
                    Utils.hideKeyboard(AlakartPurchaseActivity.this);

                    switch (radioButton.getId()) {
                        case R.id.radio10Leads:
                            quantity = 10;
                            updateTotal();
                            break;
                        case R.id.radio20Leads:
                            quantity = 20;
                            updateTotal();
                            break;
                        case R.id.radio30Leads:
                            quantity = 30;
                            updateTotal();
                            break;
                    }
                }
            }
        });

        textLeadCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs when updateTotal calls setText, which re-reads the same number,
                // so quantity stays consistent without looping back into updateTotal.
                if (s.length() > 0) {
                    quantity = Integer.parseInt(textLeadCount.getText().toString().trim());
                } else {
                    // An emptied field falls back to the minimum, so the pay action never reads a
                    // blank quantity.
                    quantity = minQuantity;
                }
            }
        });
    }

    //calculate total value
    @SuppressLint("DefaultLocale")
    private void updateTotal() {

        // Guards calls made before the server response, for example a preset tapped while loading.
        if (alaKart == null)
            return;

        // Clamps below-minimum values: minus pressed at 5 with minimum 5 gives 4, which is raised
        // back to 5.
        if (quantity < minQuantity) {
            quantity = minQuantity;
        }

        // The plain minus icon marks that no further decrease is possible.
        if (quantity <= minQuantity) {
            imageMinus.setImageResource(R.drawable.btn_minus);
        } else {
            imageMinus.setImageResource(R.drawable.btn_minus_sl);
        }

        // Writing the count triggers the text watcher, which sets quantity to this same value.
        textLeadCount.setText(String.valueOf(quantity));
        // Example: 10 leads at price 50 gives total 500.0, shown with one decimal by
        // String.valueOf, then GST 90.00 at 18 percent and grand total 590.00.
        total = quantity * alaKart.ala_kart_price;
        textAlaKartAmount.setText(String.valueOf(total));

        gst = (total * 18) / 100;
        // %.2f follows the default locale, so the decimal separator may differ by device.
        textGst.setText(String.format("%.2f", gst));

        grandTotal = total + gst;
        textGrandTotalPrice.setText(String.format("%.2f", grandTotal));

    }

    private void apiCallGetAlaKart() {
        // Without a connection no request is made and alaKart stays null, so the screen's inputs
        // change no totals.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.getAlakart(mPreferenceManager.getUserToken()).enqueue(new Callback<AlaKartRecharge>() {
            @Override
            public void onResponse(Call<AlaKartRecharge> call, Response<AlaKartRecharge> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Code 1 means the offer is available; any other code swaps the form for the
                    // no-record text and hides payment.
                    if (response.body().Code == 1) {
                        displayData(response.body().data);
                    } else {
                        layoutMain.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.VISIBLE);
                        btnPayNow.setVisibility(View.GONE);
                    }
                } else {
                    // Non-2xx replies only show the HTTP message and leave the layout as it is.
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<AlaKartRecharge> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void displayData(com.calralix.professional.model.AlaKartRecharge.Data data) {

        // Only the first feature in the list is used.
        alaKart = data.alakart_features.get(0);

        // The format string receives the feature name and the unit price in that order.
        textLeadMessage.setText(String.format(getResources().getString(R.string.lead_credits_message),
                alaKart.name,
                alaKart.ala_kart_price));

        minQuantity = data.min_alakart;
        // Quantity starts at the minimum, so the first total shown is the smallest allowed
        // purchase.
        quantity = data.min_alakart;
        if (minQuantity <= 0) {
            layoutMain.setVisibility(View.GONE);
            tvNoRecord.setVisibility(View.VISIBLE);
            btnPayNow.setVisibility(View.GONE);

        } else {
            layoutMain.setVisibility(View.VISIBLE);
            tvNoRecord.setVisibility(View.GONE);
            btnPayNow.setVisibility(View.VISIBLE);
        }

        // Runs in both branches so the count and totals are filled even when the form is hidden.
        updateTotal();
    }


    @OnClick({R.id.imageMinus, R.id.imagePlus, R.id.btnPayNow})
    public void onViewClicked(View view) {
        // Clearing focus and the keyboard first keeps a half-typed count from being edited while
        // the button acts on it.
        textLeadCount.clearFocus();
        Utils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.imageMinus:
                if (!textLeadCount.getText().toString().trim().isEmpty()) {
                    // Reads the field rather than quantity, so the step starts from a typed value;
                    // updateTotal then clamps the result.
                    quantity = Integer.parseInt(textLeadCount.getText().toString().trim()) - 1;
                } else {
                    quantity = minQuantity;
                }
                // Manual steps leave no preset selected; the listener call this causes is ignored
                // because no button is checked.
                rgBuyCredit.clearCheck();
                updateTotal();
                break;
            case R.id.imagePlus:
                if (!textLeadCount.getText().toString().trim().isEmpty()) {
                    quantity = Integer.parseInt(textLeadCount.getText().toString().trim()) + 1;
                } else {
                    quantity = minQuantity;
                }
                rgBuyCredit.clearCheck();
                updateTotal();
                break;
            case R.id.btnPayNow:
                // A typed value below the minimum shows a message and is reset by updateTotal, and
                // no navigation happens.
                if (!textLeadCount.getText().toString().trim().isEmpty()) {
                    if (Integer.parseInt(textLeadCount.getText().toString().trim()) < minQuantity) {
                        Utils.displayMessage(mContext, "You can not buy less then " + minQuantity + " Leads");
                        updateTotal();
                        return;
                    }
                }

                // Recomputes total from the current quantity so the extras below match what is
                // displayed.
                updateTotal();

                Intent intent = new Intent(mContext, PurchaseBillingDetailsActivity.class);
                // The billing screen receives purchase 0, the quantity, the pre-tax total and the
                // offer id.
                intent.putExtra("purchase", 0);
                intent.putExtra("qty", quantity);
                intent.putExtra("alakart_price", total);
                intent.putExtra("alakart_id", alaKart.id);
                navigateActivity(intent);
                break;
        }
    }


}
