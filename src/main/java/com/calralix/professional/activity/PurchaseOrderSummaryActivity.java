/*
 * Shows an order summary for either a membership upgrade or an AlaKart purchase, then takes the
 * user through payment and reports the outcome to the server. onCreate picks the mode from the
 * intent's "purchase" extra and unpacks the matching Serializable order. initElements then
 * requests the summary, which fills the price rows, grandTotal and discountIds, and at the same
 * time loads the payment method list. On Pay Now, the saved payment choice and grandTotal select
 * one of four purchase calls, whose response opens CCAvenuePaymentActivity, starts the PayUmoney
 * SDK flow, or shows the server's message. onActivityResult receives both gateways' results,
 * reports PayU outcomes and either gateway's cancellation to the server, and a status dialog's OK
 * closes the screen.
 */
package com.calralix.professional.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.DiscountOrderSummaryAdapter;
import com.calralix.professional.adapter.OffersRecyclerViewAdapter;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.PayUData;
import com.calralix.professional.model.PayUResponse;
import com.calralix.professional.model.Paymenttype;
import com.calralix.professional.model.PurchaseCCAvenue;
import com.calralix.professional.model.PurchasePayU;
import com.calralix.professional.model.TempAlakart;
import com.calralix.professional.model.TempPurchaseMembership;
import com.calralix.professional.model.alaKartOrderSummary.AlaKartOrderSummary;
import com.calralix.professional.model.alaKartOrderSummary.Data;
import com.calralix.professional.model.alaKartOrderSummary.Discount;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;
import com.payumoney.core.PayUmoneyConfig;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseOrderSummaryActivity extends BaseActivity {

    /**
     * Log tag used when the PayUmoney result carries an error or when neither result object is
     * present.
     */
    public static final String TAG = PurchaseOrderSummaryActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnNext)
    Button btnNext;
    /**
     * Holds the membership order passed in the intent; it is set only when purchaseCode is 1, and
     * otherwise it stays null and tempAlakart is used instead.
     */
    TempPurchaseMembership tempPurchaseMembership;
    /**
     * Holds the AlaKart order from the intent when purchaseCode is not 1. Its ids, quantity and
     * tax rates feed both the summary request and the purchase calls.
     */
    TempAlakart tempAlakart;
    /**
     * Built in launchPayUMoneyFlow from the server's payment data. The hash is attached after
     * build(), and the same object is then handed to the SDK.
     */
    private PayUmoneySdkInitializer.PaymentParam mPaymentParams;
    /**
     * Order id from a successful CCAvenue purchase response. apiCallCCAvenueCancelled sends it
     * back if the user cancels, and it stays 0 if no such response has arrived.
     */
    private int orderId;
    private Context mContext;

    @BindView(R.id.radioCCAvenue)
    RadioButton radioCCAvenue;
    @BindView(R.id.radioPayUMoney)
    RadioButton radioPayUMoney;
    @BindView(R.id.rgPaymentMethod)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.textPlanName)
    TextView textPlanName;
    @BindView(R.id.textPlanPrice)
    TextView textPlanPrice;
    @BindView(R.id.textAlaKartAmount)
    TextView textAlaKartAmount;
    @BindView(R.id.textSubTotalPrice)
    TextView textSubTotalPrice;
    @BindView(R.id.textIGST)
    TextView textIGST;
    @BindView(R.id.textIGSTPrice)
    TextView textIGSTPrice;
    @BindView(R.id.textCGST)
    TextView textCGST;
    @BindView(R.id.textCGSTPrice)
    TextView textCGSTPrice;
    @BindView(R.id.textSGST)
    TextView textSGST;
    @BindView(R.id.textSGSTPrice)
    TextView textSGSTPrice;
    @BindView(R.id.textGrandTotalPrice)
    TextView textGrandTotalPrice;
    /**
     * 1 selects the membership flow and 0 the AlaKart flow. It comes from the "purchase" intent
     * extra and is read again in onViewClicked and onActivityResult to pick the matching
     * endpoints.
     */
    private int purchaseCode;
    /**
     * Product name taken from the PayU payment data when the SDK flow starts; apiCallPayUCancelled
     * sends it with the user token when that flow is cancelled.
     */
    private String productInfo = "";
    /**
     * subTotal and grandTotal are overwritten by the summary response. grandTotal stays 0 until
     * then, and whether it is above zero decides in onViewClicked whether a gateway is used at
     * all. The membership purchase calls also send grandTotal to the server.
     */
    double subTotal = 0, igstPrice = 0, cgstPrice = 0, sgstPrice = 0, grandTotal = 0;
    /**
     * Gateway tag sent with every purchase call. It is one of "cc_avanue", "payu_money" or
     * "zero_checkout", set in onViewClicked just before the call is made.
     */
    private String paymentID = "zero_checkout";
    /**
     * Raw payment choice read from the preference store on each Pay Now tap. Only "4" and "2" lead
     * to a gateway, and the value is sent alongside paymentID.
     */
    private String paymentIDi;
    /**
     * Title and message for openPaymentStatusDialog. They are set before the server call whose
     * Code 1 reply shows the dialog, so the texts reflect the gateway result rather than the
     * server reply.
     */
    private String paymentMessage = "", paymentTitle = "";

    @BindView(R.id.rvDiscount)
    RecyclerView rvDiscount;
    /**
     * Comma-separated discount ids built from the summary response, for example "3,7". It is empty
     * when the response lists no discounts or has not yet arrived.
     */
    String discountIds = "";

    /* payment type adapter*/
    private OffersRecyclerViewAdapter mAdaptera;
    /**
     * Payment types from apiPayment. New entries are appended, and the list is shared with the
     * adapter built in setAdapter.
     */
    private ArrayList<Paymenttype.Datum> modelListz = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private int lastSelectedPosition = -1;

    @BindView(R.id.offers_lst)
    RecyclerView offerslst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without a "data" extra neither order object is set, and purchaseCode keeps its default
        // of 0.
        if (intent.hasExtra("data")) {
            purchaseCode = intent.getIntExtra("purchase", 0);
            if (purchaseCode == 1) {
                // The extra is cast to the type that matches purchaseCode, so the caller must pass
                // a TempPurchaseMembership with "purchase" set to 1 and a TempAlakart otherwise; a
                // mismatch throws ClassCastException here.
                tempPurchaseMembership = (TempPurchaseMembership) intent.getSerializableExtra("data");
            } else {
                tempAlakart = (TempAlakart) intent.getSerializableExtra("data");
            }
        }
        // Runs after ButterKnife.bind so the toolbar and button fields are already bound, and
        // after the order is unpacked because the summary request reads it.
        initElements();
    }

    @SuppressLint("DefaultLocale")
    private void initElements() {
        // mContext must be set before any request starts, since every callback and dialog below
        // uses it.
        mContext = this;
        // Created here before the first request because each call reads the user token from it.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(getString(R.string.order_summary));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btnNext.setText(getString(R.string.pay_now));
        // Starts the summary request that matches the order type. Its callback fills the price
        // rows, grandTotal and discountIds.
        if (purchaseCode == 1) {
            apiCallUpgradeMemOrderSummary();
        } else {
            apiCallGetAlaKartOrderSummary();
        }

        // Sent right after the summary request without waiting for it, so both requests run at
        // once and their callbacks may arrive in either order.
        apiPayment();

    }

    /**
     * Starts an AlaKart purchase paid through CCAvenue. It sends the order's address and feature
     * fields with paymentID, paymentIDi and discountIds; on Code 1 with data it opens the CCAvenue
     * web screen. Code 1 without data shows the server message in the status dialog, whose OK
     * closes the screen. Any other code, an HTTP error or a network failure only shows an alert
     * and leaves the screen open.
     */
    private void apiCallPurchaseAlaKartCCAvenue() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.purchaseAlaKartCCAvenue(mPreferenceManager.getUserToken(), tempAlakart.name, tempAlakart.address, tempAlakart.pincode_id, tempAlakart.city_id, tempAlakart.state_id, tempAlakart.country_id, tempAlakart.gst_no,tempAlakart.features_ids, tempAlakart.qty,paymentID,paymentIDi,discountIds,1).enqueue(new Callback<PurchaseCCAvenue>() {
            @Override
            public void onResponse(@NonNull Call<PurchaseCCAvenue> call, @NonNull Response<PurchaseCCAvenue> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        if (response.body().data != null) {
                            // The button is disabled before the gateway opens so a second tap
                            // cannot start another purchase; onResume turns it back on when this
                            // screen returns.
                            btnNext.setEnabled(false);
                            orderId = response.body().data.orderId;
                            Intent intent = new Intent(mContext, CCAvenuePaymentActivity.class);
                            // CCAvenuePaymentActivity loads the URL supplied by the server.
                            // Request code 999 is how onActivityResult tells this result apart
                            // from the PayUmoney one.
                            intent.putExtra("url",response.body().data.production_url);
                            startActivityForResult(intent, 999);
                        } else {
                            // With no gateway data, the server message becomes the final status,
                            // with the app name as the title.
                            paymentTitle = getString(R.string.app_name);
                            paymentMessage = response.body().Message;
                            openPaymentStatusDialog();
                        }
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<PurchaseCCAvenue> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });

    }

    /**
     * Uses the same request and response handling as the CCAvenue AlaKart call, but on success the
     * returned hash and payment data start the PayUmoney SDK flow. It is also the call used for
     * AlaKart orders whose total is zero or less, with paymentID set to "zero_checkout".
     */
    private void apiCallPurchaseAlaKartPayU() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.purchaseAlaKartPayU(mPreferenceManager.getUserToken(), tempAlakart.name, tempAlakart.address, tempAlakart.pincode_id, tempAlakart.city_id, tempAlakart.state_id, tempAlakart.country_id, tempAlakart.gst_no,tempAlakart.features_ids, tempAlakart.qty,paymentID,paymentIDi,discountIds,1).enqueue(new Callback<PurchasePayU>() {
            @Override
            public void onResponse(@NonNull Call<PurchasePayU> call, @NonNull Response<PurchasePayU> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        if (response.body().data != null) {
                            btnNext.setEnabled(false);
                            // The hash and payment data come from the server. launchPayUMoneyFlow
                            // re-enables the button itself if the SDK parameters cannot be built.
                            launchPayUMoneyFlow(response.body().data.hash, response.body().data.payment_data);
                        } else {
                            paymentTitle = getString(R.string.app_name);
                            paymentMessage = response.body().Message;
                            openPaymentStatusDialog();
                        }
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<PurchasePayU> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Membership purchase through PayUmoney, also used for membership orders whose total is zero
     * or less. Unlike the AlaKart calls, it sends grandTotal from the summary response and the
     * plan id, price, update time and days from the intent's order.
     */
    private void apiCallPurchaseMembershipPayU() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.purchaseMembershipPayU(mPreferenceManager.getUserToken(), tempPurchaseMembership.name, tempPurchaseMembership.address, tempPurchaseMembership.pincode_id, tempPurchaseMembership.city_id, tempPurchaseMembership.state_id, tempPurchaseMembership.country_id, grandTotal, tempPurchaseMembership.hidden_plan_id, tempPurchaseMembership.hidden_plan_price, tempPurchaseMembership.plan_updated_at, tempPurchaseMembership.plan_days, tempPurchaseMembership.features_ids,paymentID,paymentIDi,tempPurchaseMembership.gst_no,discountIds,1).enqueue(new Callback<PurchasePayU>() {
            @Override
            public void onResponse(@NonNull Call<PurchasePayU> call, @NonNull Response<PurchasePayU> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        if (response.body().data != null) {
                            btnNext.setEnabled(false);
                            launchPayUMoneyFlow(response.body().data.hash, response.body().data.payment_data);
                        } else {
                            paymentTitle = getString(R.string.app_name);
                            paymentMessage = response.body().Message;
                            openPaymentStatusDialog();
                        }
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<PurchasePayU> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Membership purchase through CCAvenue. The request matches the PayU membership call, and the
     * response handling matches the AlaKart CCAvenue call, including storing orderId for a later
     * cancellation report.
     */
    private void apiCallPurchaseMembershipCCAvenue() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        IDProp.apiClientListener.purchaseMembershipCCAvenue(mPreferenceManager.getUserToken(), tempPurchaseMembership.name, tempPurchaseMembership.address, tempPurchaseMembership.pincode_id, tempPurchaseMembership.city_id, tempPurchaseMembership.state_id, tempPurchaseMembership.country_id, grandTotal, tempPurchaseMembership.hidden_plan_id, tempPurchaseMembership.hidden_plan_price, tempPurchaseMembership.plan_updated_at, tempPurchaseMembership.plan_days, tempPurchaseMembership.features_ids,paymentID,paymentIDi,tempPurchaseMembership.gst_no,discountIds,1).enqueue(new Callback<PurchaseCCAvenue>() {
            @Override
            public void onResponse(@NonNull Call<PurchaseCCAvenue> call, @NonNull Response<PurchaseCCAvenue> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        if (response.body().data != null) {
                            btnNext.setEnabled(false);
                            orderId = response.body().data.orderId;
                            Intent intent = new Intent(mContext, CCAvenuePaymentActivity.class);
                            intent.putExtra("url",response.body().data.production_url);
                            startActivityForResult(intent, 999);
                        } else {
                            paymentTitle = getString(R.string.app_name);
                            paymentMessage = response.body().Message;
                            openPaymentStatusDialog();
                        }
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<PurchaseCCAvenue> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables Pay Now each time the screen returns to the front, which is how the button
        // recovers after a gateway screen closes.
        btnNext.setEnabled(true);
    }

    /**
     * Pay Now handler. A positive grandTotal reads the saved payment choice: "4" routes to the
     * CCAvenue calls and "2" to the PayU calls, while an empty or any other value does nothing. A
     * grandTotal of 0 or less skips the gateway choice and sends a "zero_checkout" purchase
     * through the PayU endpoints. For example, grandTotal 1180.0 with choice "2" on an AlaKart
     * order calls apiCallPurchaseAlaKartPayU with paymentID "payu_money".
     */
    @OnClick({R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                if (grandTotal > 0.0) {

                    // The choice is read from the preference store, not from the radio group or
                    // the offers list on this screen, so whatever last wrote that preference
                    // decides the gateway.
                    paymentIDi=mPreferenceManager.getIS_PAYMENT();

                    if(!paymentIDi.equalsIgnoreCase(""))
                    {
                        if(paymentIDi.equalsIgnoreCase("4"))
                        {
                            paymentID = "cc_avanue";
                            if (purchaseCode == 0) {
                                apiCallPurchaseAlaKartCCAvenue();
                            } else {
                                apiCallPurchaseMembershipCCAvenue();
                            }

                        }else if(paymentIDi.equalsIgnoreCase("2")) {
                            paymentID = "payu_money";
                            if (purchaseCode == 0) {
                                apiCallPurchaseAlaKartPayU();
                            } else {
                                apiCallPurchaseMembershipPayU();
                            }
                        }

                    }


                } else {
                    // Because grandTotal is 0 until a summary response arrives, a tap before then
                    // also lands here.
                    paymentID = "zero_checkout";
                    if (purchaseCode == 0) {
                        apiCallPurchaseAlaKartPayU();
                    } else {
                        apiCallPurchaseMembershipPayU();
                    }
                }
                break;
        }
    }

    /**
     * Configures the PayUmoney SDK from server-supplied payment data and starts its checkout
     * screen. The result comes back in onActivityResult under
     * PayUmoneyFlowManager.REQUEST_CODE_PAYMENT.
     */
    private void launchPayUMoneyFlow(String hash, PayUData payment_data) {
        PayUmoneyConfig payUmoneyConfig = PayUmoneyConfig.getInstance();
        payUmoneyConfig.setPayUmoneyActivityTitle(getString(R.string.app_name));


        // Saved before building so that a later cancellation can be reported with this product
        // name.
        productInfo = payment_data.productname;

        PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();

        builder.setAmount(payment_data.amount)                          // Payment amount
                .setTxnId(payment_data.txnid)                           // Transaction ID
                .setPhone(payment_data.phone)                                // User Phone number
                .setProductName(payment_data.productname)                // Product Name or description
                .setFirstName(payment_data.firstname)                              // User First name
                .setEmail(payment_data.email)                  // User Email ID
                .setsUrl("https://www.payumoney.com/mobileapp/payumoney/success.php")                    // Success URL (surl)
                .setfUrl("https://www.payumoney.com/mobileapp/payumoney/failure.php")     // Failure URL (furl)
                .setUdf1("")
                .setUdf2("")
                .setUdf3("")
                .setUdf4("")
                .setUdf5("")
                .setUdf6("")
                .setUdf7("")
                .setUdf8("")
                .setUdf9("")
                .setUdf10("")
                .setIsDebug(false)                              // Integration environment - true (Debug)/ false(Production)
                .setKey(payment_data.merchant_key)                        // Merchant key
                .setMerchantId("YOUR_MERCHANT_ID");
        // Any exception from building the parameters, attaching the hash or starting the flow is
        // shown as a message, and Pay Now is re-enabled, since the purchase callback disabled it
        // before calling here.
        try {
            mPaymentParams = builder.build();
            /*
             * Hash should always be generated from your server side.
             * */
            mPaymentParams.setMerchantHash(hash);
            PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParams, this, R.style.AppTheme_default, true);

        } catch (Exception e) {
            Utils.displayMessage(mContext, e.getMessage());
            btnNext.setEnabled(true);
        }
    }

    /**
     * Handles results from both gateway screens. A PayUmoney OK result with a transaction response
     * is parsed and reported to the success or failure endpoint for the order type, and a
     * cancellation is reported through apiCallPayUCancelled. Request code 999 is the CCAvenue
     * screen: its OK result goes straight to the status dialog using the Message and IsSuccess
     * extras, and its cancellation goes through apiCallCCAvenueCancelled. The two checks are
     * independent, so only the block whose request code matches does anything.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismissed first on every result, whatever the request code.
        dismissProgressBar();
        Log.d("MainActivity", "request code " + requestCode + " resultcode " + resultCode);
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
            ResultModel resultModel = data.getParcelableExtra("result");
            boolean isSuccess = false;
            // Starts empty and is replaced only once the "result" object parses, so a response
            // without that object posts this empty object to the server.
            JSONObject resultObject = new JSONObject();

            // Check which object is non-null
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                // The SDK's raw response is a JSON string with a "message" and a "result" object.
                // The fields copied into PayUResponse are used here only for the dialog title,
                // while the whole result object is what gets posted.
                String payuResponse = transactionResponse.getPayuResponse();

                PayUResponse response = new PayUResponse();

                try {

                    JSONObject jsonObj = new JSONObject(payuResponse);
                    response.message = jsonObj.getString("message");
                    resultObject = jsonObj.getJSONObject("result");
                    response.status = resultObject.getString("status");
                    response.postBackParamId = resultObject.getInt("postBackParamId");
                    response.mihpayid = resultObject.getString("mihpayid");
                    response.paymentId = resultObject.getInt("paymentId");
                    response.txnid = resultObject.getString("txnid");
                    Log.d("My App", jsonObj.toString());

                } catch (Throwable t) {
                    // A parse failure is only logged; the flow continues with whatever fields and
                    // result object were read before the failing key.
                    Log.e("My App", "Could not parse malformed JSON: \"" + payuResponse + "\"");
                }

                // Success is decided by the SDK's transaction status, not by the parsed status
                // string. The parsed string only feeds the title, which is "Payment " followed by
                // that status.
                if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                    isSuccess = true;
                    //Success Transaction
                    paymentTitle = "Payment " + response.status;
                    paymentMessage = getString(R.string.payment_success_message);
                } else {
                    //Failure Transaction
                    paymentTitle = "Payment " + response.status;
                    paymentMessage = getString(R.string.payment_failure_message);
                }
                // The result goes to the endpoint that matches the order type. The status dialog
                // prepared above is shown only if that server call returns Code 1.
                if (purchaseCode == 0) {
                    apiCallPurchaseAlaKartResult(resultObject, isSuccess);
                } else {
                    apiCallPurchaseMembershipResult(resultObject, isSuccess);
                }

                transactionResponse.getTransactionDetails();

            } else if (resultModel != null && resultModel.getError() != null) {
                // Error or empty results are only logged. No dialog is shown, and the screen stays
                // open, with Pay Now enabled again by onResume.
                Log.d(TAG, "Error response : " + resultModel.getError().getTransactionResponse());
            } else {
                Log.d(TAG, "Both objects are null!");
            }
        } else if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_CANCELED) {

            // Cancelling inside the PayUmoney screen is reported to the server, and the screen
            // closes only if the server answers Code 1.
            Utils.displayMessage(mContext, "Payment Cancel");
            apiCallPayUCancelled();
        }

        // Result from CCAvenuePaymentActivity. No server report is made here; the dialog is built
        // directly from the returned extras.
        if (requestCode == 999 && resultCode == RESULT_OK && data != null) {

            paymentTitle = "Payment " + data.getStringExtra("Message");
            // A missing IsSuccess extra counts as failure.
            if (data.getBooleanExtra("IsSuccess",false)) {
                paymentMessage = getString(R.string.payment_success_message);
            } else {
                paymentMessage = getString(R.string.payment_failure_message);
            }
            openPaymentStatusDialog();

        }else if (requestCode == 999 && resultCode == RESULT_CANCELED) {

            Utils.displayMessage(mContext, "Payment Cancel");
            // Cancellation is reported using the orderId saved from the CCAvenue purchase
            // response.
            apiCallCCAvenueCancelled();
        }

    }

    /**
     * Reports a membership PayUmoney result: isSuccess picks the success or failure endpoint, and
     * the parsed result object is posted as is. On Code 1 the status dialog prepared in
     * onActivityResult is shown; otherwise an alert appears and the screen stays open. When
     * offline, nothing is sent and the dialog never appears.
     */
    private void apiCallPurchaseMembershipResult(JSONObject resultObject, boolean isSuccess) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<DefaultResponse> call;
        if (isSuccess) {
            call = IDProp.apiClientListener.upgradeMembershipSuccess(mPreferenceManager.getUserToken(), resultObject);

        } else {
            call = IDProp.apiClientListener.upgradeMembershipFailed(mPreferenceManager.getUserToken(), resultObject);
        }
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        openPaymentStatusDialog();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * AlaKart counterpart of apiCallPurchaseMembershipResult, with the same endpoint choice and
     * dialog handling.
     */
    private void apiCallPurchaseAlaKartResult(JSONObject resultObject, boolean isSuccess) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<DefaultResponse> call;
        if (isSuccess) {
            call = IDProp.apiClientListener.purchaseAlaKartSuccess(mPreferenceManager.getUserToken(), resultObject);

        } else {
            call = IDProp.apiClientListener.purchaseAlaKartFailed(mPreferenceManager.getUserToken(), resultObject);
        }
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        openPaymentStatusDialog();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Tells the server that the CCAvenue payment for orderId was cancelled and closes the screen
     * on Code 1. Any failure leaves the user here with an alert.
     */
    private void apiCallCCAvenueCancelled() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.ccAvenueCancelled(mPreferenceManager.getUserToken(), orderId).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        finish();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Same as the CCAvenue cancellation report, but it identifies the PayUmoney attempt only by
     * productInfo.
     */
    private void apiCallPayUCancelled() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.payUCancelled(mPreferenceManager.getUserToken(), productInfo).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        finish();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });

    }

    /**
     * Final status dialog built from paymentTitle and paymentMessage. It cannot be dismissed with
     * back or outside taps, so OK, which finishes the activity, is the only way out.
     */
    private void openPaymentStatusDialog() {
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setCancelable(false)
                .setTitle(paymentTitle)
                .setMessage(paymentMessage)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    /**
     * The toolbar's up arrow goes through the same cancel confirmation as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Asks for confirmation before leaving. Yes finishes without telling the server anything, and
     * No just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setMessage("Are you sure you want cancel?")
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Fetches the AlaKart summary using the order's location, feature ids and quantity, and fills
     * the summary rows. The plan rows are blanked, the AlaKart amount comes from getMainTotal, and
     * discounts get a list only when present. A Code other than 1 is ignored without an alert,
     * leaving grandTotal at 0.
     */
    @SuppressLint("DefaultLocale")
    private void apiCallGetAlaKartOrderSummary() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.alaKartOrderSummary(mPreferenceManager.getUserToken(), tempAlakart.pincode_id, tempAlakart.city_id, tempAlakart.state_id, tempAlakart.features_ids, tempAlakart.qty, 1).enqueue(new Callback<AlaKartOrderSummary>() {
            @Override
            public void onResponse(Call<AlaKartOrderSummary> call, Response<AlaKartOrderSummary> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        Data data = response.body().getData();
                        textPlanName.setText("");
                        textPlanPrice.setText("");
                        textAlaKartAmount.setText(String.valueOf(data.getMainTotal()));
                        subTotal = data.getSubTotal();
                        textSubTotalPrice.setText(String.valueOf(subTotal));

                        // The discount list gets its adapter only when there is at least one
                        // discount. The cast requires getDiscount to return an ArrayList at
                        // runtime; otherwise it throws ClassCastException.
                        if (data.getDiscount().size() > 0) {
                            rvDiscount.setLayoutManager(new LinearLayoutManager(mContext));
                            DiscountOrderSummaryAdapter adapter = new DiscountOrderSummaryAdapter(mContext, (ArrayList<Discount>) data.getDiscount());
                            rvDiscount.setAdapter(adapter);
                        }
                        // The percentage labels use the rates carried by the order object, while
                        // the tax amounts below come from the response. The outer format appends
                        // "%)" to the resource text filled with the rate, which is inserted as its
                        // String.valueOf form, so 18.0 becomes "18.0".
                        textIGST.setText(String.format("%s%%)", String.format(getResources().getString(R.string.igst_), String.valueOf(tempAlakart.igst))));
                        textCGST.setText(String.format("%s%%)", String.format(getResources().getString(R.string.cgst_), String.valueOf(tempAlakart.cgst))));
                        textSGST.setText(String.format("%s%%)", String.format(getResources().getString(R.string.sgst_), String.valueOf(tempAlakart.sgst))));
                        textIGSTPrice.setText(String.valueOf(data.getIgstPrice()));
                        textCGSTPrice.setText(String.valueOf(data.getCgstPrice()));
                        textSGSTPrice.setText(String.valueOf(data.getSgstPrice()));
                        // grandTotal is kept for onViewClicked and the membership purchase calls.
                        // It is the only value shown with two decimals, formatted in the default
                        // locale, so 1180.5 appears as "1180.50" where the decimal separator is a
                        // point.
                        grandTotal = data.getGrandTotal();

                        textGrandTotalPrice.setText(String.format("%.2f", grandTotal));

                        List<String> discount_ids = new ArrayList<>();
                        for (int i = 0; i < data.getDiscount().size(); i++) {
                            discount_ids.add(data.getDiscount().get(i).getDiscountId().toString());
                        }
                        // List.toString gives "[3, 7]" for ids 3 and 7. Dropping the first and
                        // last characters and then the space after each comma leaves "3,7"; no
                        // discounts gives "[]" and so an empty string.
                        discountIds = discount_ids.toString();
                        discountIds=discountIds.substring(1, discountIds.length() - 1).replace(", ",",");

                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<AlaKartOrderSummary> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Membership counterpart of the AlaKart summary request. It sends the plan id, price, update
     * time and days, shows the plan name and price from the intent's order, and sets the AlaKart
     * amount to 0.0. The tax, discount, total and discountIds steps are the same as in the AlaKart
     * version.
     */
    @SuppressLint("DefaultLocale")
    private void apiCallUpgradeMemOrderSummary() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.upgrade_mem_order_summary(mPreferenceManager.getUserToken(), tempPurchaseMembership.pincode_id, tempPurchaseMembership.city_id, tempPurchaseMembership.state_id, tempPurchaseMembership.hidden_plan_id, tempPurchaseMembership.hidden_plan_price, tempPurchaseMembership.plan_updated_at, tempPurchaseMembership.plan_days, 1).enqueue(new Callback<AlaKartOrderSummary>() {
            @Override
            public void onResponse(Call<AlaKartOrderSummary> call, Response<AlaKartOrderSummary> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        Data data = response.body().getData();
                        textPlanName.setText(tempPurchaseMembership.planName);
                        textPlanPrice.setText(String.valueOf(tempPurchaseMembership.hidden_plan_price));
                        // A membership order has no AlaKart part, so that row shows zero rather
                        // than a response value.
                        textAlaKartAmount.setText(String.valueOf(0.0));
                        subTotal = data.getSubTotal();
                        textSubTotalPrice.setText(String.valueOf(subTotal));


                        if (data.getDiscount().size() > 0) {
                            rvDiscount.setLayoutManager(new LinearLayoutManager(mContext));
                            DiscountOrderSummaryAdapter adapter = new DiscountOrderSummaryAdapter(mContext, (ArrayList<Discount>) data.getDiscount());
                            rvDiscount.setAdapter(adapter);
                        }

                        textIGST.setText(String.format("%s%%)", String.format(getResources().getString(R.string.igst_), String.valueOf(tempPurchaseMembership.igst))));
                        textCGST.setText(String.format("%s%%)", String.format(getResources().getString(R.string.cgst_), String.valueOf(tempPurchaseMembership.cgst))));
                        textSGST.setText(String.format("%s%%)", String.format(getResources().getString(R.string.sgst_), String.valueOf(tempPurchaseMembership.sgst))));
                        textIGSTPrice.setText(String.valueOf(data.getIgstPrice()));
                        textCGSTPrice.setText(String.valueOf(data.getCgstPrice()));
                        textSGSTPrice.setText(String.valueOf(data.getSgstPrice()));
                        grandTotal = data.getGrandTotal();

                        textGrandTotalPrice.setText(String.format("%.2f", grandTotal));

                        List<String> discount_ids = new ArrayList<>();
                        for (int i = 0; i < data.getDiscount().size(); i++) {
                            discount_ids.add(data.getDiscount().get(i).getDiscountId().toString());
                        }
                        discountIds = discount_ids.toString();
                        discountIds=discountIds.substring(1, discountIds.length() - 1).replace(", ",",");

                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<AlaKartOrderSummary> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Loads the available payment methods and shows them in the offers list. A Code 1 response
     * with an empty list leaves the list without an adapter, and any other outcome shows an alert.
     */
    private void apiPayment() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.paymentmethods(mPreferenceManager.getUserToken(), 1).enqueue(new Callback<Paymenttype>() {
            @Override
            public void onResponse(Call<Paymenttype> call, Response<Paymenttype> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        if (response.body().getData().size() > 0) {
                            // Entries are appended to modelListz, which starts empty for each new
                            // activity instance; this request runs once per onCreate.
                            modelListz.addAll(response.body().getData());
                            setAdapter();
                        }
                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Paymenttype> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Creates a new adapter over modelListz with a vertical LinearLayoutManager. setHasFixedSize
     * tells the RecyclerView that its own size does not change with the adapter contents.
     */
    private void setAdapter() {
        mAdaptera = new OffersRecyclerViewAdapter(modelListz, mContext);

        offerslst.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        offerslst.setLayoutManager(layoutManager);
        offerslst.setAdapter(mAdaptera);
    }

}
