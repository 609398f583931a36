/*
 * Shows the order summary for a membership purchase passed in as a TempMembership extra, then
 * saves the order and routes the user to a payment gateway or a zero-amount checkout. initElements
 * starts two independent async requests: one for the server-computed summary, which sets
 * grandTotal and discountIds, and one for the payment-method list. Pressing Next reads a stored
 * payment code and grandTotal to pick the PayUmoney SDK flow, a CCAvenue web activity (request
 * code 999), or zero checkout. Gateway results come back through onActivityResult, which reports
 * success, failure or cancellation to the server and then shows a status dialog. That dialog leads
 * to the main or verification screen, or back to plan selection. Shared mutable fields carry state
 * between these callbacks: grandTotal, paymentID, paymentIDi, orderId, productInfo and the dialog
 * title and message.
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
import com.calralix.professional.model.SaveMembership;
import com.calralix.professional.model.TempMembership;
import com.calralix.professional.model.alaKartOrderSummary.AlaKartOrderSummary;
import com.calralix.professional.model.alaKartOrderSummary.Data;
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

public class OrderSummaryActivity extends BaseActivity {

    /**
     * Log tag used for the PayUmoney error and empty-result messages in onActivityResult.
     */
    public static final String TAG = PurchaseOrderSummaryActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnNext)
    Button btnNext;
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
    @BindView(R.id.textGrandTotalPrice)
    TextView textGrandTotalPrice;
    @BindView(R.id.textCGST)
    TextView textCGST;
    @BindView(R.id.textSGST)
    TextView textSGST;
    @BindView(R.id.textIGST)
    TextView textIGST;
    @BindView(R.id.radioPayUMoney)
    RadioButton radioPayUMoney;
    @BindView(R.id.radioCCAvenue)
    RadioButton radioCCAvenue;
    @BindView(R.id.textCGSTPrice)
    TextView textCGSTPrice;
    @BindView(R.id.textSGSTPrice)
    TextView textSGSTPrice;
    @BindView(R.id.textIGSTPrice)
    TextView textIGSTPrice;
    @BindView(R.id.rvDiscount)
    RecyclerView rvDiscount;
    @BindView(R.id.offers_lst)
    RecyclerView offerslst;

    /**
     * Order id returned by the CCAvenue save call; it is sent back to the server if the web
     * payment is cancelled.
     */
    private int orderId;

    private LinearLayoutManager layoutManager;
    private OffersRecyclerViewAdapter mAdaptera;
    private Context mContext;
    private PayUmoneySdkInitializer.PaymentParam mPaymentParams;
    /**
     * Holds the plan, address, quantity and tax details from the "data" extra; every request in
     * this screen reads fields from it, so it must be set before initElements runs.
     */
    TempMembership tempMembership;
    /**
     * Payment methods from the server; updateRecyclerView only appends to this list and never
     * clears it.
     */
    private ArrayList<Paymenttype.Datum> modelListz = new ArrayList<>();


    /**
     * Only subTotal and grandTotal are assigned, both from the summary response; grandTotal starts
     * at 0 and decides between a paid and a zero checkout.
     */
    double subTotal = 0, igstPrice = 0, cgstPrice = 0, sgstPrice = 0, grandTotal = 0;
    /**
     * Gateway key sent with the save request; the code sets it only to "zero_checkout",
     * "payu_money" or "cc_avanue".
     */
    private String paymentID = "zero_checkout";// payu_money

    /**
     * Stays "0" when the summary has no discounts; otherwise holds a comma-separated id list such
     * as "3,7".
     */
    String discountIds = "0";
    /**
     * Title and message are set in onActivityResult before openPaymentStatusDialog reads them;
     * productInfo is the product name from the PayUmoney data and is sent back on cancellation.
     */
    private String paymentMessage = "", paymentTitle = "", productInfo = "";

    /**
     * Stored payment code read when Next is pressed ("4" selects CCAvenue, "2" selects PayUmoney);
     * it is also sent to the server alongside paymentID.
     */
    private String paymentIDi = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        // Binding must follow setContentView so the annotated views exist before initElements uses
        // them.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent.hasExtra("data")) {
            // Left null when the extra is absent.
            tempMembership = (TempMembership) intent.getSerializableExtra("data");
        }

        initElements();
    }

    /**
     * Checks connectivity first, then loads the payment-method list with the stored user token.
     */
    private void apiPayment() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        updateRecyclerView(mPreferenceManager.getUserToken());
    }

    /**
     * Requests payment methods, passing 1 as the second argument. On code 1 with a non-empty list,
     * it appends to modelListz and rebuilds the adapter. Other codes show the server message, HTTP
     * errors show the status message, and transport failures show the exception message.
     */
    private void updateRecyclerView(String userToken) {
        showProgressBar();
        Call<Paymenttype> call = IDProp.apiClientListener.paymentmethods(userToken, 1);
        call.enqueue(new Callback<Paymenttype>() {
            @Override
            public void onResponse(Call<Paymenttype> call, Response<Paymenttype> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {


                        // An empty list leaves the offers list without an adapter.
                        if (response.body().getData().size() > 0) {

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

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void initElements() {
        // Must be set first, because every helper, dialog and callback below uses mContext.
        mContext = this;

        // The preference store is keyed by the app name; all token reads go through it, so it must
        // exist before the API calls below.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        mPreferenceManager.getUserToken();


        toolbar.setTitle(getString(R.string.membership_plans));
        setSupportActionBar(toolbar);

        // The two requests run concurrently, and each one shows and dismisses the progress bar on
        // its own.
        apiCallPostExpMemOrderSummary();
        apiPayment();

        // Records the chosen gateway, but falls back to "zero_checkout" while grandTotal is not
        // positive. onViewClicked sets paymentID again before every save call it makes.
        rgPaymentMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                // findViewById can return null, for example when the group is cleared and
                // checkedId is -1.
                if (null != radioButton) {
                    Utils.hideKeyboard(OrderSummaryActivity.this);
                    switch (radioButton.getId()) {
                        case R.id.radioPayUMoney:
                            if (grandTotal > 0) {
                                paymentID = "payu_money";
                            } else {
                                paymentID = "zero_checkout";
                            }
                            break;
                        case R.id.radioCCAvenue:
                            if (grandTotal > 0) {
                                paymentID = "cc_avanue";
                            } else {
                                paymentID = "zero_checkout";
                            }
                            break;
                    }

                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The save callbacks disable Next before opening a gateway; re-enabling it here lets the
        // user retry after coming back.
        btnNext.setEnabled(true);
    }

    /**
     * Posts the full order with grandTotal and ala_kart_price cast to int, so 1499.99 is sent as
     * 1499. The same endpoint serves both PayUmoney and zero checkout. On code 1, a response with
     * data means a payment is needed, and its hash and payment data start the SDK flow. A response
     * without data means the order is already complete.
     */
    private void apiCallSaveMembershipPlanPayU() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<SaveMembership> call = IDProp.apiClientListener.saveMembershipPlanPayU(mPreferenceManager.getUserToken(),
                tempMembership.name, tempMembership.address, tempMembership.pincode_id, tempMembership.city_id,
                tempMembership.state_id, tempMembership.country_id, (int) grandTotal, tempMembership.hidden_plan_id,
                tempMembership.hidden_plan_price, tempMembership.plan_updated_at, tempMembership.features_ids,
                tempMembership.qty, (int) tempMembership.ala_kart_price, tempMembership.plan_days, paymentID, paymentIDi,
                tempMembership.gst_no, discountIds, 1);
        call.enqueue(new Callback<SaveMembership>() {
            @Override
            public void onResponse(@NonNull Call<SaveMembership> call, @NonNull Response<SaveMembership> response) {
                // hide progress dialog
                dismissProgressBar();
                if (response.isSuccessful()) {

                    if (response.body().Code == 1) {
                        if (response.body().data != null) {
                            // Blocks repeat taps while the gateway is open; onResume, or an
                            // exception while launching, enables it again.
                            btnNext.setEnabled(false);
                            launchPayUMoneyFlow(response.body().data.hash, response.body().data.payment_data);
                        } else {
                            gotoNextScreen();
                        }
                    } else {
                        Utils.displayMessage(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<SaveMembership> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Sends the same order fields to the CCAvenue endpoint. On code 1 with data, it keeps the
     * order id and opens CCAvenuePaymentActivity on the returned URL under request code 999.
     * Without data, it completes the order directly.
     */
    private void apiCallSaveMembershipPlanCCAvenue() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();


        Call<PurchaseCCAvenue> call = IDProp.apiClientListener.saveMembershipPlanCCAvenue(mPreferenceManager.getUserToken(),
                tempMembership.name, tempMembership.address, tempMembership.pincode_id, tempMembership.city_id,
                tempMembership.state_id, tempMembership.country_id, (int) grandTotal, tempMembership.hidden_plan_id,
                tempMembership.hidden_plan_price, tempMembership.plan_updated_at, tempMembership.features_ids,
                tempMembership.qty, (int) tempMembership.ala_kart_price, tempMembership.plan_days, paymentID, paymentIDi,
                tempMembership.gst_no, discountIds, 1);
        call.enqueue(new Callback<PurchaseCCAvenue>() {
            @Override
            public void onResponse(@NonNull Call<PurchaseCCAvenue> call, @NonNull Response<PurchaseCCAvenue> response) {
                // hide progress dialog
                dismissProgressBar();
                if (response.isSuccessful()) {

                    if (response.body().Code == 1) {
                        if (response.body().data != null) {
                            btnNext.setEnabled(false);
                            // Kept for apiCallCCAvenueCancelled, which needs it if the user backs
                            // out of the web payment.
                            orderId = response.body().data.orderId;
                            Intent intent = new Intent(mContext, CCAvenuePaymentActivity.class);
                            intent.putExtra("url", response.body().data.production_url);
                            startActivityForResult(intent, 999);
                        } else {
                            gotoNextScreen();
                        }
                    } else {
                        Utils.displayMessage(mContext, response.body().Message);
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
     * Marks the user as logged in, expert and plan-purchased, then sends users whose verification
     * flag is 0 to EmailVerifyActivity with "activity" set to "2", and all others to MainActivity;
     * this screen finishes in both cases.
     */
    private void gotoNextScreen() {
        mPreferenceManager.setLogin(true);

        mPreferenceManager.setUserIsExpert(true);
        mPreferenceManager.setPlanPurchased(true);
        if (mPreferenceManager.getIsVerified() == 0) {
            Intent intent = new Intent(mContext, EmailVerifyActivity.class);
            intent.putExtra("activity", "2");
            startActivity(intent);
            finish();
        } else {
            navigateActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    /**
     * Returns to plan selection and closes this screen; used after a failed payment or an accepted
     * PayUmoney cancellation.
     */
    private void gotoPreviousScreen() {
        navigateActivity(new Intent(mContext, MembershipPlanActivity.class));
        finish();
    }

    /**
     * Builds PayUmoney payment parameters entirely from server-supplied data, attaches the
     * server-computed hash as the merchant hash and starts the SDK checkout. The result arrives in
     * onActivityResult under PayUmoneyFlowManager.REQUEST_CODE_PAYMENT.
     */
    private void launchPayUMoneyFlow(String hashKey, PayUData data) {
        PayUmoneyConfig payUmoneyConfig = PayUmoneyConfig.getInstance();

        //Use this to set your custom title for the activity
        payUmoneyConfig.setPayUmoneyActivityTitle(getString(R.string.app_name));

        // Saved so apiCallPayUCancelled can tell the server which purchase was abandoned.
        productInfo = data.productname;
        PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();

        builder.setAmount(data.amount)                          // Payment amount
                .setTxnId(data.txnid)                     // Transaction ID
                .setPhone(data.phone)                   // User Phone number
                .setProductName(data.productname)               // Product Name or description
                .setFirstName(data.firstname)                   // User First name
                .setEmail(data.email)              // User Email ID
                .setsUrl("https://www.payumoney.com/mobileapp/payumoney/success.php")                   // Success URL (surl)
                .setfUrl("https://www.payumoney.com/mobileapp/payumoney/failure.php")                //Failure URL (furl)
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
                .setKey(data.merchant_key)                        // Merchant key
                .setMerchantId("MERCHANT_ID_PLACEHOLDER");

        try {
            // Any exception from building the parameters or starting the flow is shown to the
            // user, and Next is enabled again so they can retry.
            mPaymentParams = builder.build();
            mPaymentParams.setMerchantHash(hashKey);

            // Invoke the following function to open the checkout page.
            PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParams, this, R.style.AppTheme_default, true);
        } catch (Exception e) {
            Utils.displayMessage(mContext, e.getMessage());
            btnNext.setEnabled(true);
        }
    }

    /**
     * Handles two result sources: the PayUmoney SDK (REQUEST_CODE_PAYMENT) and
     * CCAvenuePaymentActivity (999). Both branches are checked independently, and each one handles
     * either RESULT_OK with data or RESULT_CANCELED.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("MainActivity", "request code " + requestCode + " resultcode " + resultCode);
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
            ResultModel resultModel = data.getParcelableExtra("result");

            JSONObject jsonObject = new JSONObject();
            // Check which object is non-null
            String payment = "";
            // Only the SDK's raw PayU response string is parsed; an error-only ResultModel is
            // merely logged.
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {

                payment = transactionResponse.getPayuResponse();

                PayUResponse payUResponse = new PayUResponse();
                // If parsing fails partway, the failure is logged and payUResponse keeps whatever
                // fields were set before it, while jsonObject stays empty or holds the result
                // object.
                try {
                    JSONObject obj = new JSONObject(payment);
                    payUResponse.message = obj.getString("message");
                    // The "result" object, not the whole response, is what gets posted to the
                    // server below.
                    jsonObject = obj.getJSONObject("result");
                    payUResponse.status = jsonObject.getString("status");
                    payUResponse.postBackParamId = jsonObject.getInt("postBackParamId");
                    payUResponse.mihpayid = jsonObject.getString("mihpayid");
                    payUResponse.paymentId = jsonObject.getInt("paymentId");
                    payUResponse.txnid = jsonObject.getString("txnid");

                    Log.d("My App", obj.toString());

                } catch (Throwable t) {
                    Log.e("My App", "Could not parse malformed JSON: \"" + payment + "\"");
                }


                TransactionResponse.TransactionStatus transactionStatus = transactionResponse.getTransactionStatus();
                boolean isPaymentSuccess = false;
                // Success is decided by the SDK's transaction status, not by the parsed status
                // string, which is used only in the title.
                if (transactionStatus.equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                    //Success Transaction
                    paymentTitle = "Payment " + payUResponse.status;
                    paymentMessage = getString(R.string.payment_success_message);
                    isPaymentSuccess = true;
                } else {
                    //Failure Transaction
                    paymentTitle = "Payment " + payUResponse.status;
                    paymentMessage = getString(R.string.payment_failure_message);

                }
                // The status dialog appears only after the server accepts this report with code 1.
                apiCallPurchaseMembershipResult(jsonObject, isPaymentSuccess);


                // Response from SURl and FURL
                transactionResponse.getTransactionDetails();


            } else if (resultModel != null && resultModel.getError() != null) {
                Log.d(TAG, "Error response : " + resultModel.getError().getTransactionResponse());
            } else {
                Log.d(TAG, "Both objects are null!");
            }
        } else if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_CANCELED) {
            Utils.displayMessage(mContext, "Payment Cancel");
            apiCallPayUCancelled();
        }

        // Takes the title from the "Message" extra and success from "IsSuccess", which defaults to
        // false. The dialog is shown directly, with no server report as in the PayUmoney branch.
        if (requestCode == 999 && resultCode == RESULT_OK && data != null) {
            paymentTitle = "Payment " + data.getStringExtra("Message");

            if (data.getBooleanExtra("IsSuccess", false)) {
                paymentMessage = getString(R.string.payment_success_message);
            } else {
                paymentMessage = getString(R.string.payment_failure_message);
            }
            openPaymentStatusDialog(data.getBooleanExtra("IsSuccess", false));
        } else if (requestCode == 999 && resultCode == RESULT_CANCELED) {
            Utils.displayMessage(mContext, "Payment Cancel");
            apiCallCCAvenueCancelled();
        }
    }

    /**
     * Reports a cancelled CCAvenue order by orderId; code 1 finishes the activity, and anything
     * else shows an alert and stays here.
     */
    private void apiCallCCAvenueCancelled() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<DefaultResponse> call = IDProp.apiClientListener.ccAvenueCancelled(mPreferenceManager.getUserToken(),
                orderId);
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // hide progress dialog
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
     * Reports a cancelled PayUmoney purchase by product name; code 1 goes back to plan selection,
     * and anything else shows an alert.
     */
    private void apiCallPayUCancelled() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<DefaultResponse> call = IDProp.apiClientListener.payUCancelled(mPreferenceManager.getUserToken(),
                productInfo);
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // hide progress dialog
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        gotoPreviousScreen();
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
     * The dialog cannot be dismissed without pressing OK, so the user always reaches
     * gotoNextScreen on success or gotoPreviousScreen on failure.
     */
    private void openPaymentStatusDialog(final boolean isSuccess) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        alert.setCancelable(false);
        alert.setTitle(paymentTitle);
        alert.setMessage(paymentMessage);
        alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isSuccess) {
                    gotoNextScreen();
                } else {
                    gotoPreviousScreen();
                }
            }
        });
        alert.show();
    }

    /**
     * Chooses the success or failure endpoint from isSuccess and posts the parsed PayUmoney
     * result; the status dialog opens only on server code 1.
     */
    private void apiCallPurchaseMembershipResult(JSONObject jsonObject, final boolean isSuccess) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        Call<DefaultResponse> call;
        if (isSuccess) {
            call = IDProp.apiClientListener.purchaseMembershipSuccess(mPreferenceManager.getUserToken(), jsonObject);
        } else {
            call = IDProp.apiClientListener.purchaseMembershipFailed(mPreferenceManager.getUserToken(), jsonObject);
        }
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // hide progress dialog
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        openPaymentStatusDialog(isSuccess);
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
     * With a positive grandTotal, it reads the stored payment code: "4" saves via CCAvenue, "2"
     * saves via PayUmoney, and any other value does nothing. With a grandTotal of 0 or less, for
     * example before the summary arrives or after full discounts, it saves as "zero_checkout"
     * through the PayUmoney endpoint, whose data-less response goes straight to gotoNextScreen.
     */
    @OnClick(R.id.btnNext)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnNext) {
            if (grandTotal > 0) {

             paymentIDi=   mPreferenceManager.getIS_PAYMENT();
                if (paymentIDi.equalsIgnoreCase("4")){
                    paymentID = "cc_avanue";
                    apiCallSaveMembershipPlanCCAvenue();
                }else if (paymentIDi.equalsIgnoreCase("2")){
                    paymentID = "payu_money";
                    apiCallSaveMembershipPlanPayU();
                }

            } else {
                paymentID = "zero_checkout";
                apiCallSaveMembershipPlanPayU();
            }
        }
    }

    /**
     * Asks for confirmation instead of going straight back; "Yes" opens plan selection via
     * navigateActivity, and "No" only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        alert.setMessage("Are you sure you want cancel?");
        alert.setTitle(R.string.app_name);
        alert.setCancelable(false);
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                navigateActivity(new Intent(mContext, MembershipPlanActivity.class));
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        alert.show();
    }

    /**
     * Fetches the server-computed summary for the membership, passing 1 as the last argument. On
     * code 1, it fills the plan, price, subtotal, discount, tax and total views and sets
     * grandTotal and discountIds. Another code leaves the screen and totals unchanged.
     */
    private void apiCallPostExpMemOrderSummary() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<AlaKartOrderSummary> call = IDProp.apiClientListener.post_exp_mem_order_summary(mPreferenceManager.getUserToken(),
                tempMembership.pincode_id, tempMembership.city_id, tempMembership.state_id, tempMembership.country_id,
                tempMembership.hidden_plan_id, tempMembership.hidden_plan_price, tempMembership.plan_updated_at, tempMembership.features_ids,
                tempMembership.qty, tempMembership.ala_kart_price, tempMembership.plan_days, 1);
        call.enqueue(new Callback<AlaKartOrderSummary>() {
            @Override
            public void onResponse(Call<AlaKartOrderSummary> call, Response<AlaKartOrderSummary> response) {
                // hide progress dialog
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        final Data data = response.body().getData();

                        textPlanName.setText(tempMembership.planName);
                        // Plan price and ala kart amount come from the local membership, while the
                        // subtotal, taxes and grand total come from the server response.
                        textPlanPrice.setText(String.valueOf(tempMembership.hidden_plan_price));

                        textAlaKartAmount.setText(String.valueOf(tempMembership.ala_kart_price));

                        subTotal = data.getSubTotal();
                        textSubTotalPrice.setText(String.valueOf(subTotal));

                        // The discount list gets a layout manager and adapter only when discounts
                        // exist.
                        if (data.getDiscount().size() > 0) {
                            rvDiscount.setLayoutManager(new LinearLayoutManager(mContext));
                            DiscountOrderSummaryAdapter adapter = new DiscountOrderSummaryAdapter(mContext, (ArrayList) data.getDiscount());
                            rvDiscount.setAdapter(adapter);
                        }

                        // The inner format puts the membership's tax rate into the string
                        // resource, and the outer format only appends "%)" after that text.
                        textIGST.setText(String.format("%s%%)", String.format(getResources().getString(R.string.igst_), String.valueOf(tempMembership.igst))));
                        textCGST.setText(String.format("%s%%)", String.format(getResources().getString(R.string.cgst_), String.valueOf(tempMembership.cgst))));
                        textSGST.setText(String.format("%s%%)", String.format(getResources().getString(R.string.sgst_), String.valueOf(tempMembership.sgst))));

                        textIGSTPrice.setText(String.valueOf(data.getIgstPrice()));
                        textCGSTPrice.setText(String.valueOf(data.getCgstPrice()));
                        textSGSTPrice.setText(String.valueOf(data.getSgstPrice()));

                        grandTotal = data.getGrandTotal();
                        // Shown with two decimals in the default locale, so 1180.5 appears as
                        // "1180.50".
                        textGrandTotalPrice.setText(String.format("%.2f", grandTotal));

                        // Joins the discount ids: a list ["3","7"] prints as "[3, 7]", dropping
                        // the first and last characters gives "3, 7", and replacing ", " gives
                        // "3,7".
                        if (data.getDiscount() != null && data.getDiscount().size() > 0) {
                            List<String> array = new ArrayList<>();
                            for (int i = 0; i < data.getDiscount().size(); i++) {
                                array.add(data.getDiscount().get(i).getDiscountId().toString());

                            }
                            // comma-separated list of discount ids, without brackets or spaces
                            discountIds = array.toString().substring(1, array.toString().length() - 1).replace(", ", ",");
                        }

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
     * Creates a new adapter over modelListz each time it is called, with a fresh vertical
     * LinearLayoutManager on the offers list.
     */
    private void setAdapter() {
        mAdaptera = new OffersRecyclerViewAdapter(modelListz, mContext);
        offerslst.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        offerslst.setLayoutManager(layoutManager);
        offerslst.setAdapter(mAdaptera);
    }

}
