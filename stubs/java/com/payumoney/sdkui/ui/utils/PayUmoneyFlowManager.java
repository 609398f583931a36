// Stand-in for the PayUmoney plug-n-play SDK (com.payumoney), not the real library. No payment
// is made and no payment service is reached: startPayUMoneyFlow answers the activity's
// onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) on the main thread with a
// TransactionResponse under INTENT_EXTRA_TRANSACTION_RESPONSE and a ResultModel under "result".
// The answer is unpaid (status FAILED, result.status "failure") unless a test has called
// setStandInPaid(true); only tests may call it.
package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;

import org.json.JSONException;
import org.json.JSONObject;

import standin.ActivityResults;

public class PayUmoneyFlowManager {

    public static int REQUEST_CODE_PAYMENT = 10000;
    public static String INTENT_EXTRA_TRANSACTION_RESPONSE = "INTENT_EXTRA_TRANSACTION_RESPONSE";

    private static boolean standInPaid;
    private static int paymentCount;

    /** For tests only: whether the stand-in answers paid. Default false (unpaid). */
    public static void setStandInPaid(boolean paid) {
        standInPaid = paid;
    }

    public static void startPayUMoneyFlow(PayUmoneySdkInitializer.PaymentParam paymentParam, Activity activity, int style, boolean overrideResultScreen) {
        String txnid = paymentParam.getParams().get("txnid");
        String status = standInPaid ? "success" : "failure";
        int paymentId = ++paymentCount;
        JSONObject response = new JSONObject();
        try {
            response.put("message", standInPaid ? "Payment successful" : "Payment failed (stand-in: unpaid)");
            response.put("result", new JSONObject()
                    .put("status", status)
                    .put("postBackParamId", paymentId)
                    .put("mihpayid", "standin-" + paymentId)
                    .put("paymentId", paymentId)
                    .put("txnid", txnid == null ? "" : txnid)
                    .put("amount", paymentParam.getParams().get("amount")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        TransactionResponse transaction = new TransactionResponse(standInPaid ? TransactionResponse.TransactionStatus.SUCCESSFUL
                : TransactionResponse.TransactionStatus.FAILED, response.toString(), status);
        Intent data = new Intent()
                .putExtra(INTENT_EXTRA_TRANSACTION_RESPONSE, transaction)
                .putExtra("result", new ResultModel(null, transaction));
        ActivityResults.post(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
    }
}
