/*
 * Collects a buyer's billing name, address, pincode and optional GST number, then hands a purchase
 * record to the order summary screen. onCreate reads the launching intent into either plan fields
 * or a-la-kart fields, keyed by purchaseCode, and initElements sets up the toolbar and a pincode
 * watcher. Once six or more characters are typed, apiCallGetPincodeDetails asks the server for
 * that location and fills city, state and country, plus the stored pincodeData and ids. The Next
 * button runs validateFields and then gotoOrderSummary, which copies those fields and the tax
 * values from pincodeData into the record it sends on.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.Pincode;
import com.calralix.professional.model.Plans;
import com.calralix.professional.model.TempAlakart;
import com.calralix.professional.model.TempPurchaseMembership;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class PurchaseBillingDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_address)
    EditText inputAddress;
    @BindView(R.id.input_pincode)
    EditText inputPincode;
    @BindView(R.id.input_city)
    EditText inputCity;
    @BindView(R.id.input_state)
    EditText inputState;
    @BindView(R.id.input_country)
    EditText inputCountry;
    @BindView(R.id.input_gst)
    EditText inputGst;
    @BindView(R.id.btnNext)
    Button btnNext;

    private Context mContext;
    /**
     * Defaults matter: days stays 365 unless a plan intent supplies it, and alakartId stays 0 on
     * the plan path, where it is still sent as features_ids.
     */
    private int pincodeId, cityID, stateID, countryID, quantity = 0, days = 365,
            alakartId = 0, purchaseCode;
    private double alakart_price, total_value;
    /**
     * Passed unchanged as payment_id in both records; nothing in this class reassigns it.
     */
    private String paymentID = "zero_checkout";
    private Plans plans;
    /**
     * Set only by a successful pincode lookup; gotoOrderSummary reads is_igst, cgst, sgst and igst
     * from it for either record type.
     */
    Pincode.Data pincodeData;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_details);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The "Plan" extra wins when both are present; plan fields are read only when the
        // "purchase" extra equals 1, otherwise plans stays null and purchaseCode keeps whatever
        // value was sent.
        if (intent.hasExtra("Plan")) {
            purchaseCode = intent.getIntExtra("purchase", 0);
            if (purchaseCode == 1) {
                plans = (Plans) intent.getSerializableExtra("Plan");
                days = intent.getIntExtra("days", 365);
                total_value = intent.getDoubleExtra("total_value", 0);
            }
        } else if (intent.hasExtra("alakart_id")) {
            purchaseCode = intent.getIntExtra("purchase", 0);
            alakartId = intent.getIntExtra("alakart_id", 0);
            alakart_price = intent.getDoubleExtra("alakart_price", 0);
            quantity = intent.getIntExtra("qty", 0);

        }

        initElements();
    }

    private void initElements() {
        mContext = this;

        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        mPreferenceManager.getUserToken();

        toolbar.setTitle(getString(R.string.billing_details));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        inputPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A length above 5 means six or more characters, matching the six-character
                // minimum in validateFields; every further edit at that length fires another
                // lookup, e.g. typing a seventh digit sends a second request.
                if (editable.length() > 5) {
                    apiCallGetPincodeDetails(Integer.parseInt(editable.toString()));
                }
            }
        });

    }

    private void apiCallGetPincodeDetails(int pincode) {
        // Without a connection the method alerts and returns before the progress bar is shown, so
        // nothing is left to dismiss.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        Call<Pincode> call;

        // The lookup sends the stored user token, the pincode as an int, and the literal 1.
        call = IDProp.apiClientListener.getPinCodeList(mPreferenceManager.getUserToken(), pincode, 1);
        call.enqueue(new retrofit2.Callback<Pincode>() {
            @Override
            public void onResponse(@NonNull Call<Pincode> call, @NonNull Response<Pincode> response) {
                // Dismissed first on every response, success or not, so the spinner never outlives
                // the call.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // A Code of 1 marks a found pincode; any other code shows the server's Message
                    // and clears earlier ids, pincodeData and the location fields.
                    if (response.body().Code == 1) {
                        pincodeData = response.body().data;
                        pincodeId = response.body().data.pincode_id;
                        cityID = response.body().data.city_id;
                        stateID = response.body().data.state_id;
                        countryID = response.body().data.country_id;

                        inputCity.setText(response.body().data.city_name);
                        inputState.setText(response.body().data.state_name);
                        inputCountry.setText(response.body().data.country_name);

                    } else {
                        pincodeData = null;
                        pincodeId = cityID = stateID = countryID = 0;
                        inputCity.setText("");
                        inputState.setText("");
                        inputCountry.setText("");
                        Utils.displayMessage(mContext, response.body().Message);
                    }
                } else {
                    // Non-2xx HTTP status: the alert shows the HTTP reason phrase rather than a
                    // body message.
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Pincode> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @OnClick(R.id.btnNext)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnNext) {
            // Navigation happens only after every required field passes; the first failing check
            // shows its own message and stops.
            if (validateFields()) {
                gotoOrderSummary();
            }
        }
    }

    private void gotoOrderSummary() {
        Intent intent;
        // purchaseCode 1 builds a membership record; any other value, including 0 from a missing
        // extra, builds an a-la-kart record.
        if (purchaseCode == 1) {
            TempPurchaseMembership membership = new TempPurchaseMembership();

            membership.planName = plans.plan_name;
            membership.name = inputName.getText().toString().trim();
            membership.address = inputAddress.getText().toString().trim();
            membership.pincode_id = pincodeId;
            membership.city_id = cityID;
            membership.state_id = stateID;
            membership.country_id = countryID;
            membership.gst_no = inputGst.getText().toString().trim();
            membership.is_igst = pincodeData.is_igst;
            membership.cgst = pincodeData.cgst;
            membership.sgst = pincodeData.sgst;
            membership.igst = pincodeData.igst;
            membership.grand_total_value = total_value;

            membership.hidden_plan_id = plans.plan_id;
            // Exactly 365 days selects yearly_price; any other value, e.g. 182, selects
            // half_yearly_price, and a negative price such as -1 is sent as 0.
            double yearly_price = days == 365 ? plans.yearly_price : plans.half_yearly_price;
            membership.hidden_plan_price = yearly_price < 0 ? 0 : yearly_price;
            membership.plan_updated_at = plans.updated_at;

            membership.features_ids = alakartId;
            membership.plan_days = days;
            membership.payment_id = paymentID;

            intent = new Intent(mContext, PurchaseOrderSummaryActivity.class);
            intent.putExtra("data", membership);
            intent.putExtra("purchase", purchaseCode);
            navigateActivity(intent);
            // Finishing removes this screen, so backing out of the summary does not return here.
            finish();
        } else {
            // Unlike the plan branch, no plan price or grand total is set; the summary receives
            // qty and ala_kart_price instead.
            TempAlakart alakart = new TempAlakart();

            alakart.name = inputName.getText().toString().trim();
            alakart.address = inputAddress.getText().toString().trim();
            alakart.pincode_id = pincodeId;
            alakart.city_id = cityID;
            alakart.state_id = stateID;
            alakart.country_id = countryID;
            alakart.is_igst = pincodeData.is_igst;
            alakart.cgst = pincodeData.cgst;
            alakart.sgst = pincodeData.sgst;
            alakart.igst = pincodeData.igst;

            alakart.qty = quantity;
            alakart.ala_kart_price = alakart_price;
            alakart.gst_no = inputGst.getText().toString().trim();
            alakart.features_ids = alakartId;
            alakart.payment_id = paymentID;

            intent = new Intent(mContext, PurchaseOrderSummaryActivity.class);
            intent.putExtra("data", alakart);
            intent.putExtra("purchase", purchaseCode);
            navigateActivity(intent);
            finish();
        }
    }

    private boolean validateFields() {
        // Name and address need at least three characters after trimming, e.g. "  ab " fails with
        // length 2.
        if (inputName.getText().toString().trim().length() < 3) {
            Utils.displayMessage(mContext, "Enter valid " + getString(R.string.name));
            return false;
        }
        if (inputAddress.getText().toString().trim().length() < 3) {
            Utils.displayMessage(mContext, "Enter valid " + getString(R.string.address));
            return false;
        }
        // A trimmed pincode shorter than six characters fails; longer values pass this check.
        if (inputPincode.getText().toString().trim().length() < 6) {
            Utils.displayMessage(mContext, "Enter Valid " + getString(R.string.pincode_zipcode));
            return false;
        }
        // City, state and country are filled by the pincode lookup, so empty fields here usually
        // mean no successful lookup has happened yet.
        if (inputCity.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Select " + getString(R.string.city));
            return false;
        }
        if (inputState.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Select " + getString(R.string.state));
            return false;
        }
        if (inputCountry.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Select " + getString(R.string.country));
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow goes through onBackPressed so both exits behave the same.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so closing the activity is the whole back behaviour.
        finish();
    }
}
