/*
 * STAND-IN: this is not the CCAvenue payment page. The real screen shows the gateway page at the
 * "url" extra; no gateway can be reached here, so this activity pays nothing and answers at once.
 * By default it answers unpaid (RESULT_CANCELED, which the callers handle as "Payment Cancel" and
 * report with ccAvenueCancelled). Only code among the tests may set {@link #paid} to true; then it
 * answers RESULT_OK with "IsSuccess" true and "Message" "Success".
 */
package com.calralix.professional.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * Started with extra "url" (String, the production_url of the purchase reply) and request code
 * 999 (Constants.Code.CCAVENUE) by OrderSummaryActivity and PurchaseOrderSummaryActivity, and
 * without a result by OrderDetailsActivity. Result: RESULT_OK with extras "Message" (String) and
 * "IsSuccess" (boolean), or RESULT_CANCELED.
 */
public class CCAvenuePaymentActivity extends BaseActivity {

    /** Stand-in switch for tests only: false (the default) answers unpaid. */
    public static boolean paid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (paid) {
            Intent data = new Intent();
            data.putExtra("Message", "Success");
            data.putExtra("IsSuccess", true);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
