/*
 * Collects a billing address for a chosen plan, looks up location and tax data from the pincode,
 * and passes a TempMembership to OrderSummaryActivity. onCreate reads the plan and pricing extras.
 * Typing a pincode of six or more characters queries the server, fills the city, state and country
 * fields and stores their ids and the tax data. Next validates the inputs, then builds the order
 * from the plan, extras, inputs and stored pincode data. Back returns to the plan list.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.calralix.professional.model.TempMembership;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingDetailsActivity extends BaseActivity {
    private Plans plans;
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
     * Defaults used when the intent lacks a "Plan" extra; days 365 selects the yearly price in
     * gotoOrderSummary.
     */
    private int quantity = 0;
    private int days = 365;
    private double alakart_price;
    private double total_value;
    /**
     * Passed unchanged to the order as payment_id.
     */
    private String paymentID = "zero_checkout";
    private int alakartId = 0;

    /**
     * Holds the tax fields that gotoOrderSummary copies into the order.
     */
    Pincode.Data pincodeData;
    private int pincodeId, cityID, stateID, countryID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.googleAnalytics(this, "Billing Details Screen");
        setContentView(R.layout.activity_billing_details);
        ButterKnife.bind(this);


        Intent intent = getIntent();
        // Extras are read only when "Plan" is present; otherwise plans stays null and the fields
        // keep their defaults.
        if (intent.hasExtra("Plan")) {
            plans = (Plans) intent.getSerializableExtra("Plan");
            alakartId = intent.getIntExtra("alakart_id", 0);
            alakart_price = intent.getDoubleExtra("alakart_price", 0);
            quantity = intent.getIntExtra("qty", 0);
            days = intent.getIntExtra("days", 365);
            total_value = intent.getDoubleExtra("total_value", 0);
        }

        initElements();

    }


    private void initElements() {
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        mPreferenceManager.getUserToken();

        toolbar.setTitle(getString(R.string.membership_plans));
        setSupportActionBar(toolbar);

        inputPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence constraint, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence constraint, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable constraint) {
                // Fires at six or more characters, so each further edit, such as a seventh
                // character or a deletion back to six, starts another lookup.
                if (constraint.length() > 5) {
                    apiCallGetPincodeDetails(Integer.parseInt(constraint.toString()));
                }
            }
        });


    }

    /**
     * On Code 1, this stores the pincode, city, state and country ids plus the tax data that
     * gotoOrderSummary reads; any other code clears them and the location fields. Until one
     * lookup has succeeded, pincodeData is null.
     */
    private void apiCallGetPincodeDetails(int pincode) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        // The pincode is sent as an int with the user token; the trailing 1 is passed as given.
        IDProp.apiClientListener
                .getPinCodeList(
                        mPreferenceManager.getUserToken(), pincode, 1)
                .enqueue(new Callback<Pincode>() {
                    @Override
                    public void onResponse(@NonNull Call<Pincode> call,
                                           @NonNull Response<Pincode> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            if (response.body().Code == 1) {
                                // The ids and pincodeData are kept together so gotoOrderSummary
                                // sends location ids matching the tax data.
                                pincodeData = response.body().data;
                                pincodeId = response.body().data.pincode_id;
                                cityID = response.body().data.city_id;
                                stateID = response.body().data.state_id;
                                countryID = response.body().data.country_id;

                                inputCity.setText(response.body().data.city_name);
                                inputState.setText(response.body().data.state_name);
                                inputCountry.setText(response.body().data.country_name);

                            } else {
                                // Clearing both the ids and the visible fields means a rejected
                                // pincode leaves no earlier city, state or country behind, and
                                // validateFields then stops at the empty city.
                                pincodeData = null;
                                pincodeId = cityID = stateID = countryID = 0;
                                inputCity.setText("");
                                inputState.setText("");
                                inputCountry.setText("");
                                Utils.displayMessage(mContext, response.body().Message);
                            }
                        } else {
                            // An HTTP error only alerts, leaving any earlier lookup's data and
                            // fields in place.
                            Utils.displayAlert(mContext, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Pincode> call, Throwable e) {
                        dismissProgressBar();
                        Utils.displayAlert(mContext, e.getMessage());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous activity; it opens the plan list fresh and closes
        // this screen.
        navigateActivity(new Intent(mContext, MembershipPlanActivity.class));
        finish();
    }


    @OnClick(R.id.btnNext)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // The order is built only after every field check passes.
                if (validateFields()) {
                    gotoOrderSummary();
                }

                break;
        }
    }

    /**
     * Combines the plan, the pricing extras, the trimmed inputs and the last successful pincode
     * lookup into one TempMembership, then replaces this screen with the order summary.
     */
    private void gotoOrderSummary() {
        TempMembership tempMembership = new TempMembership();
        tempMembership.planName = plans.plan_name;
        tempMembership.name = inputName.getText().toString().trim();
        tempMembership.address = inputAddress.getText().toString().trim();
        tempMembership.pincode_id = pincodeId;
        tempMembership.city_id = cityID;
        tempMembership.state_id = stateID;
        tempMembership.country_id = countryID;
        // Tax values come from pincodeData, which is set only by a Code 1 lookup.
        tempMembership.is_igst = pincodeData.is_igst;
        tempMembership.cgst = pincodeData.cgst;
        tempMembership.sgst = pincodeData.sgst;
        tempMembership.igst = pincodeData.igst;
        tempMembership.grand_total_value = total_value;
        tempMembership.hidden_plan_id = plans.plan_id;
        tempMembership.gst_no = inputGst.getText().toString().trim();
        // Any days value other than 365 takes the half-yearly price; for example, days 180 uses
        // half_yearly_price, and a negative price is sent as 0.
        double price = (days == 365) ? plans.yearly_price : plans.half_yearly_price;
        tempMembership.hidden_plan_price = price < 0 ? 0 : price;
        tempMembership.plan_updated_at = plans.updated_at;
        // The single à la carte id from the extras is sent as features_ids.
        tempMembership.features_ids = alakartId;

        tempMembership.qty = quantity;

        tempMembership.ala_kart_price = alakart_price;

        tempMembership.plan_days = days;

        tempMembership.payment_id = paymentID;
        Intent intent = new Intent(mContext, OrderSummaryActivity.class);
        intent.putExtra("data", tempMembership);
        navigateActivity(intent);
        finish();
    }

    /**
     * Checks run in order and only the first failure is shown: name and address need at least 3
     * trimmed characters, the pincode at least 6, and city, state and country must be non-empty.
     * The GST number is not checked.
     */
    private boolean validateFields() {
        if (inputName.getText().toString().trim().length() < 3) {
            Utils.displayMessage(mContext,
                    "Enter valid " + getString(R.string.name));
            return false;
        } else if (inputAddress.getText().toString().trim().length() < 3) {
            Utils.displayMessage(mContext, "Enter valid "
                    + getString(R.string.address));
            return false;
        } else if (inputPincode.getText().toString().trim().length() < 6) {
            Utils.displayMessage(mContext, "Enter Valid "
                    + getString(R.string.pincode_zipcode));
            return false;
        } else if (inputCity.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Select "
                    + getString(R.string.city));
            return false;
        } else if (inputState.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Select "
                    + getString(R.string.state));
            return false;
        } else if (inputCountry.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Select "
                    + getString(R.string.country));
            return false;
        }
        return true;
    }
}
