/*
 * Shows one past order, fetched by the id passed in the launching intent, and, when the intent
 * asks for repayment, lets the user pay for that order again. onCreate reads the extras,
 * initElements wires the toolbar and listeners and requests the order details, and apiPayment
 * loads payment method entries into a second list. The pay button picks a gateway from a stored
 * preference: one path asks the server for a hash and payment data and starts the PayUmoney SDK
 * flow, the other opens CCAvenuePaymentActivity with a URL from the server. onActivityResult
 * handles the PayUmoney request code and a 999 request code, reports outcomes or cancellations to
 * the server, and shows a status dialog that routes to the main screen or back to the plan list.
 * The fields paymentTitle, paymentMessage, productInfo and paymentIDi carry state between these
 * asynchronous steps.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.OffersRecyclerViewAdapter;
import com.calralix.professional.adapter.OrderHistoryDetailsAdapter;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.OrderDetails;
import com.calralix.professional.model.PayUData;
import com.calralix.professional.model.PayUResponse;
import com.calralix.professional.model.Paymenttype;
import com.calralix.professional.model.PurchaseCCAvenue;
import com.calralix.professional.model.SaveMembership;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;
import com.payumoney.core.PayUmoneyConfig;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsActivity extends BaseActivity {

    /**
     * Log tag used by the error and empty branches of onActivityResult.
     */
    public static final String TAG = PurchaseOrderSummaryActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.layoutFeature)
    LinearLayout layoutFeature;
    @BindView(R.id.tvPlanName)
    TextView tvPlanName;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvTransactionNumber)
    TextView tvTransactionNumber;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvValidity)
    TextView tvValidity;
    @BindView(R.id.tvAmountPaid)
    TextView tvAmountPaid;
    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvSubTotalDiscount)
    TextView tvSubTotalDiscount;
    @BindView(R.id.layoutFeatureMain)
    CardView layoutFeatureMain;
    @BindView(R.id.rgPaymentMethod)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.radioPayUMoney)
    RadioButton radioPayUMoney;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.radioCCAvenue)
    RadioButton radioCCAvenue;
    @BindView(R.id.btnPayNow)
    Button btnPayNow;
    /**
     * Adapter for the order's feature rows; created in displayData.
     */
    private OrderHistoryDetailsAdapter mAdapter;
    /**
     * Adapter for the payment method list shown in offerslst; created in setAdapter once
     * apiPayment succeeds.
     */
    private OffersRecyclerViewAdapter mAdaptera;
    /**
     * Feature rows of the order; replaced wholesale by the server's list in apiCallGetOrderDetails
     * and then handed to mAdapter.
     */
    private ArrayList<OrderDetails.OrderFeature> modelList = new ArrayList<>();
    /**
     * Payment method entries appended by apiPayment; because it uses addAll, a second successful
     * call would list every entry twice.
     */
    private ArrayList<Paymenttype.Datum> modelListz = new ArrayList<>();

    /**
     * Built in launchPayUMoneyFlow and passed to the SDK flow.
     */
    private PayUmoneySdkInitializer.PaymentParam mPaymentParams;
    /**
     * Sent by apiCallCCAvenueCancelled; it is a separate field from orderID, which holds the
     * intent extra.
     */
    private int orderId;

    /**
     * Set to this in initElements; apiPayment runs after initElements in onCreate, so it is
     * non-null by the time the network calls use it.
     */
    private Context mContext;
    /**
     * Read from the intent; decides in initElements whether the payment choice and pay button are
     * shown.
     */
    public boolean repay_flag;
    /**
     * Order to display and repay; stays 0 when the "ID" extra is absent, in which case no details
     * request is made.
     */
    public int orderID = 0;
    /**
     * Layout manager of the offers list only; displayData uses its own local one for the feature
     * list.
     */
    LinearLayoutManager layoutManager;
    @BindView(R.id.linRadioLay)
    LinearLayout linRadioLay;
    @BindView(R.id.offers_lst)
    RecyclerView offerslst;
    /**
     * Gateway code sent with a repay request; starts as "zero_checkout" and is overwritten by the
     * radio listener or by the pay button handler.
     */
    private String paymentID = "zero_checkout";
    /**
     * productInfo is saved when the PayUmoney flow starts and sent on cancellation; paymentTitle
     * and paymentMessage must be filled before openPaymentStatusDialog; paymentIDi holds the
     * stored payment preference read on each pay click.
     */
    private String productInfo = "", paymentMessage = "", paymentTitle = "",paymentIDi="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);

        // Both extras are read before initElements, which depends on them; for example an intent
        // with ID 42 and repay_flag true shows the payment controls and requests order 42.
        if (getIntent().hasExtra("ID")) {
            orderID = getIntent().getIntExtra("ID", 0);
        }  if (getIntent().hasExtra("repay_flag")) {
            repay_flag = getIntent().getBooleanExtra("repay_flag", false);
        }
        // initElements assigns mContext and mPreferenceManager, which apiPayment needs for the
        // connectivity check and the user token, so it must run first.
        initElements();
        apiPayment();
    }
    /**
     * Fetches the payment method list; entries are appended and the adapter built only when the
     * server code is 1 and the list is non-empty, so an empty list leaves offerslst with no
     * adapter.
     */
    private void apiPayment() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        Call<Paymenttype> call = IDProp.apiClientListener.paymentmethods(
                mPreferenceManager.getUserToken(), 1);

        call.enqueue(new Callback<Paymenttype>() {
            @Override
            public void onResponse(Call<Paymenttype> call,
                                   Response<Paymenttype> response) {
                dismissProgressBar();
                // A non-2xx reply shows the HTTP status message, while a 2xx reply with a code
                // other than 1 shows the server's own message.
                if (response.isSuccessful()) {
                    if (response.body()
                            .getCode() == 1) {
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
            public void onFailure(Call<Paymenttype> call, final Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }
    /**
     * Sets up context, preferences and toolbar, toggles the repayment controls, starts the details
     * request and attaches the radio and pay listeners.
     */
    private void initElements() {
        mContext = this;
        // The preference store is keyed by the app name; every later token and payment preference
        // read goes through it.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        toolbar.setTitle(R.string.order_history);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Payment choice and pay button appear only when the screen was opened for repayment.
        if(repay_flag) {
            linRadioLay.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
        } else {
            linRadioLay.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }
        // An id of 0 or below skips the request, leaving the views with their layout defaults.
        if (orderID > 0) {
            apiCallGetOrderDetails();
        }
        // A cleared group reports -1 as checkedId, for which the lookup finds no button, hence the
        // null check before switching on the id.
        rgPaymentMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton rb = group.findViewById(checkedId);
                if (null != rb) {
                    Utils.hideKeyboard(OrderDetailsActivity.this);

                    switch (rb.getId()) {

                        case R.id.radioCCAvenue: {
                            paymentID = "cc_avanue";
                            break;
                        }
                        case R.id.radioPayUMoney: {
                            paymentID = "payu_money";
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });
        // The gateway is chosen from the stored preference, not from the radio selection: "4" goes
        // to CCAvenue, "2" to PayUmoney, and any other value does nothing on click.
        btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentIDi = mPreferenceManager.getIS_PAYMENT();
                if(paymentIDi.equalsIgnoreCase("4")) {
                    paymentID = "cc_avanue";
                    replayCcAVenu(orderID, paymentID);
                } else if (paymentIDi.equalsIgnoreCase("2")){
                    paymentID = "payu_money";
                    replayPlayU(orderID, paymentID);
                }


            }
        });

    }

    /**
     * Requests this order's details with the user token; on code 1 it swaps in the feature list
     * and renders the order.
     */
    private void apiCallGetOrderDetails() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<OrderDetails> call = IDProp.apiClientListener.getOrderDetails(mPreferenceManager.getUserToken(), orderID);
        call.enqueue(new Callback<OrderDetails>() {
            @Override
            public void onResponse(@NonNull Call<OrderDetails> call, @NonNull Response<OrderDetails> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        modelList.clear();
                        // Replacing the reference means the adapter built in displayData receives
                        // the server's list object itself.
                        modelList = response.body().data.fetures;
                        displayData(response.body().data);
                    } else {
                        Utils.displayMessage(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderDetails> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Fills the order text fields, adds one TextView per feature name, hides the feature card when
     * there are none, then binds the feature rows to the RecyclerView; the RecyclerView setup runs
     * even when data is null, using modelList as it stands.
     */
    private void displayData(OrderDetails.Data data) {
        if (null != data) {
            tvPlanName.setText(data.order.plan_name);
            tvOrderNumber.setText(data.order.order_id);
            tvTransactionNumber.setText(data.order.payment_transaction_id);
            // With start_date A and end_date B the validity reads "A to B".
            tvValidity.setText(String.format("%s to %s", data.order.start_date, data.order.end_date));
            tvAmountPaid.setText(data.order.total);
            tvSubTotal.setText(data.order.subtotal);
            tvDiscount.setText(data.order.discount);
            tvSubTotalDiscount.setText(data.order.subtotal_discount);
            tvStatus.setText(data.order.status);

            // Views are appended to layoutFeature, never cleared, so rendering the same data twice
            // would list each name twice.
            for (int i = 0; i < data.fetures_name.size(); i++) {

                TextView tv = new TextView(mContext);
                tv.setText(data.fetures_name.get(i).name);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.textColorPrimary));
                Typeface typeface = ResourcesCompat.getFont(this, R.font.roboto);
                tv.setTypeface(typeface);
                layoutFeature.addView(tv);
            }

            // An empty name list hides the whole card instead of showing an empty box.
            if (data.fetures_name.size() <= 0) {
                layoutFeatureMain.setVisibility(View.GONE);
            } else {
                layoutFeatureMain.setVisibility(View.VISIBLE);
            }
        }
        // The adapter wraps whatever list modelList refers to at this moment.
        mAdapter = new OrderHistoryDetailsAdapter(mContext, modelList);

        // Tells the RecyclerView that content changes do not alter its own size, letting it skip
        // relayout of itself.
        recycleView.setHasFixedSize(true);


        LinearLayoutManager layoutManager
                = new LinearLayoutManager(mContext);

        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        // With nested scrolling off, the list scrolls together with its enclosing layout rather
        // than on its own.
        recycleView.setNestedScrollingEnabled(false);

        mAdapter.SetOnItemClickListener(new OrderHistoryDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, OrderDetails.OrderFeature model) {

            }
        });
    }

    /**
     * The toolbar's home arrow behaves the same as the system back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Hides the keyboard and finishes explicitly after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.hideKeyboard(this);
        finish();
    }

    /**
     * Asks the server to set up a repayment with the order number, gateway code, stored payment
     * preference and 1; only a successful HTTP reply starts the PayUmoney flow with the returned
     * hash and payment data, other replies just close the progress bar.
     */
    private void replayPlayU(int orderNumber, String paymentId) {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        Call<SaveMembership> call = IDProp.apiClientListener.replayPlayU(mPreferenceManager.getUserToken(),
                orderNumber, paymentId, paymentIDi, 1);

        call.enqueue(new Callback<SaveMembership>() {
            @Override
            public void onResponse(Call<SaveMembership> call, Response<SaveMembership> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {


                    launchPayUMoneyFlow(response.body().data.hash, response.body().data.payment_data);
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
     * Same request pattern for CCAvenue; a successful HTTP reply opens CCAvenuePaymentActivity
     * with the server's production_url in the "url" extra.
     */
    private void replayCcAVenu(int orderNumber, String paymentId) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        Call<PurchaseCCAvenue> call = IDProp.apiClientListener.replayCcAVenu(mPreferenceManager.getUserToken(),
                orderNumber, paymentId, paymentIDi, 1);

        call.enqueue(new Callback<PurchaseCCAvenue>() {
            @Override
            public void onResponse(Call<PurchaseCCAvenue> call, retrofit2.Response<PurchaseCCAvenue> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    startActivity(new Intent(OrderDetailsActivity.this, CCAvenuePaymentActivity.class)
                            .putExtra("url", response.body().data.production_url));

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
     * Builds the SDK payment parameters from the server's data, attaches the server hash and
     * launches the flow; the SDK later delivers its result to onActivityResult under
     * REQUEST_CODE_PAYMENT.
     */
    private void launchPayUMoneyFlow(String hash, PayUData data) {


        PayUmoneyConfig payUmoneyConfig = PayUmoneyConfig.getInstance();

        payUmoneyConfig.setPayUmoneyActivityTitle(getString(R.string.app_name));

        // Kept so that apiCallPayUCancelled can tell the server which product was abandoned.
        productInfo = data.productname;


        PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();

        // Amount, transaction id, contact details and merchant key all come from the server
        // response, the ten user-defined fields are empty, and debug mode is off.
        builder.setAmount(data.amount).setTxnId(data.txnid).setPhone(data.phone).setProductName(data.productname).setFirstName(data.firstname).setEmail(data.email).setsUrl("https://www.payumoney.com/mobileapp/payumoney/success.php").setfUrl("https://www.payumoney.com/mobileapp/payumoney/failure.php").setUdf1("").setUdf2("").setUdf3("").setUdf4("").setUdf5("").setUdf6("").setUdf7("").setUdf8("").setUdf9("").setUdf10("").setIsDebug(false).setKey(data.merchant_key).setMerchantId("YOUR_MERCHANT_ID");
        try {
            // build can throw on invalid parameters; the catch shows the message and no flow
            // starts.
            mPaymentParams = builder.build();

            // The hash computed by the server is set after build, before the flow starts.
            mPaymentParams.setMerchantHash(hash);

            PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParams, this, R.style.AppTheme_default, true);
        } catch (Exception e) {

            Utils.displayMessage(mContext, e.getMessage());
        }

    }

    /**
     * Handles the PayUmoney result first, then separately checks the 999 request code; the two
     * checks are independent, so only the block matching the request code acts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MainActivity", "request code " + requestCode + " resultcode " + resultCode);

        // A successful result with data is parsed and reported; a cancelled one is reported as a
        // cancellation.
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {

            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);

            ResultModel resultModel = data.getParcelableExtra("result");

            JSONObject jsonObject = new JSONObject();

            // Check which object is non-null
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                boolean isSuccess = false;
                // The SDK's raw response is a JSON string whose "message" and "result" fields are
                // copied into a PayUResponse.
                String payuResponse = transactionResponse.getPayuResponse();


                PayUResponse payUObject = new PayUResponse();

                // If parsing fails part way, later fields keep their defaults, and jsonObject is
                // either still the empty object created above or the already extracted "result"
                // object; whichever it is gets sent to the server.
                try {
                    JSONObject jsonObjectz = new JSONObject(payuResponse);
                    payUObject.message = jsonObjectz.getString("message");
                    jsonObject = jsonObjectz.getJSONObject("result");
                    payUObject.status = jsonObject.getString("status");
                    payUObject.postBackParamId = jsonObject.getInt("postBackParamId");
                    payUObject.mihpayid = jsonObject.getString("mihpayid");
                    payUObject.paymentId = jsonObject.getInt("paymentId");
                    payUObject.txnid = jsonObject.getString("txnid");

                    Log.d("My App", jsonObjectz.toString());

                } catch (Throwable t) {
                    Log.e("My App", "Could not parse malformed JSON: \"" + payuResponse + "\"");
                }
                // Success is decided by the SDK's transaction status; the dialog title only echoes
                // the parsed status text, e.g. status "success" gives "Payment success".
                if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                    //Success Transaction

                    isSuccess = true;
                    paymentTitle = "Payment " + payUObject.status;
                    paymentMessage = getString(R.string.payment_success_message);

                } else {
                    isSuccess = false;
                    paymentTitle = "Payment " + payUObject.status;
                    paymentMessage = getString(R.string.payment_failure_message);
                }
                // The server is told the outcome first; the status dialog appears only after it
                // answers with code 1.
                apiCallPurchaseMembershipResult(jsonObject, isSuccess);


                transactionResponse.getTransactionDetails();
            } else if (resultModel != null && resultModel.getError() != null) {
                Log.d(TAG, "Error response : " + resultModel.getError().getTransactionResponse());
            } else {
                Log.d(TAG, "Both objects are null!");
            }
        } else if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_CANCELED) {

            // On cancellation the user sees a message and the server is notified; its code 1 reply
            // sends the user back to the plan list.
            Utils.displayMessage(mContext, "Payment Cancel");
            apiCallPayUCancelled();
        }

        // This branch reads "Message" and "IsSuccess" from the returning intent and shows the
        // dialog without a server call; for example Message "Aborted" with IsSuccess false gives
        // the title "Payment Aborted", the failure text, and OK leads back to the plan list.
        if (requestCode == 999 && resultCode == RESULT_OK && data != null) {
            paymentTitle = "Payment " + data.getStringExtra("Message");
            if (data.getBooleanExtra("IsSuccess", false)) {
                paymentMessage = getString(R.string.payment_success_message);

            } else {
                paymentMessage = getString(R.string.payment_failure_message);

            }

            openPaymentStatusDialog(data.getBooleanExtra("IsSuccess", false));

        } else if (requestCode == 999 && resultCode == RESULT_CANCELED) {
            // A cancelled 999 result notifies the server through the CCAvenue cancellation call.
            Utils.displayMessage(mContext, "Payment Cancel");
            apiCallCCAvenueCancelled();
        }
    }

    /**
     * Reports an abandoned PayUmoney payment by product name; code 1 returns to the plan list,
     * anything else shows an alert and stays here.
     */
    private void apiCallPayUCancelled() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        Call<DefaultResponse> call = IDProp.apiClientListener
                .payUCancelled(mPreferenceManager.getUserToken(), productInfo);

        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call,
                                   Response<DefaultResponse> response) {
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
            public void onFailure(Call<DefaultResponse> call, final Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Sends the parsed result to the success or failure endpoint according to isSuccess; both
     * share one callback, which opens the status dialog only on code 1.
     */
    private void apiCallPurchaseMembershipResult(JSONObject jsonObject, boolean isSuccess) {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        // Exactly one branch below assigns the call, so it is never null when enqueued.
        Call<DefaultResponse> call = null;
        if (isSuccess) {
            call = IDProp.apiClientListener.purchaseMembershipSuccess(mPreferenceManager.getUserToken(),
                    jsonObject);
        } else {
            call = IDProp.apiClientListener.purchaseMembershipFailed(mPreferenceManager.getUserToken(),
                    jsonObject);
        }


        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call,
                                   Response<DefaultResponse> response) {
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
            public void onFailure(Call<DefaultResponse> call, final Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Shows paymentTitle and paymentMessage, so both must be set by the caller first; OK leads to
     * the main screen on success and to the plan list otherwise.
     */
    private void openPaymentStatusDialog(boolean isSuccess) {

        AlertDialog.Builder alertDialugBuilder = new AlertDialog.Builder(
                this, R.style.CustomAlertDialog);
        // Not cancelable, so the user can only leave through OK and the navigation below always
        // runs.
        alertDialugBuilder.setCancelable(false);
        alertDialugBuilder.setTitle(paymentTitle);
        alertDialugBuilder.setMessage(paymentMessage);
        alertDialugBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(isSuccess) {
                    gotoNextScreen();
                } else {
                    gotoPreviousScreen();
                }
            }

        });
        alertDialugBuilder.show();

    }

    /**
     * Marks the user as logged in, expert and holding a purchased plan before opening the main
     * screen, then finishes this one.
     */
    private void gotoNextScreen() {

        mPreferenceManager.setLogin(true);
        mPreferenceManager.setUserIsExpert(true);
        mPreferenceManager.setPlanPurchased(true);

        Intent intent = new Intent(mContext, MainActivity.class);
        navigateActivity(intent);
        finish();
    }

    /**
     * Opens the plan list and finishes this screen.
     */
    private void gotoPreviousScreen() {
        Intent intent = new Intent(mContext, MembershipPlanActivity.class);
        navigateActivity(intent);
        finish();
    }

    /**
     * Reports an abandoned CCAvenue payment with orderId; code 1 closes only this screen, anything
     * else shows an alert.
     */
    private void apiCallCCAvenueCancelled() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        Call<DefaultResponse> call = IDProp.apiClientListener
                .ccAvenueCancelled(mPreferenceManager.getUserToken(), orderId);

        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call,
                                   Response<DefaultResponse> response) {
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
            public void onFailure(Call<DefaultResponse> call, final Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }
    /**
     * Binds the payment method entries to offerslst; runs on each successful apiPayment reply.
     */
    private void setAdapter() {
        mAdaptera = new OffersRecyclerViewAdapter(modelListz, mContext);

        offerslst.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        offerslst.setLayoutManager(layoutManager);
        offerslst.setAdapter(mAdaptera);
    }
}
