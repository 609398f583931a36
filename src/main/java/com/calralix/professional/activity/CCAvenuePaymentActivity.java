/*
 * STAND-IN: this is not the CCAvenue payment page. The real screen shows the gateway page at the
 * "url" extra; no gateway can be reached here, so this activity pays nothing and answers at once.
 * By default it answers unpaid (RESULT_CANCELED, which the callers handle as "Payment Cancel" and
 * report with ccAvenueCancelled). Only code among the tests may set {@link #paid} to true; then it
 * does what the paid page would do: it opens the page's success address ("url" + "/success"), which
 * reports the payment to the server, and answers RESULT_OK with "IsSuccess" (whether the page
 * answered) and "Message" "Success" or "Failed".
 */
package com.calralix.professional.activity;

import android.content.Intent;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.net.URL;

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
        if (!paid) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final String url = getIntent().getStringExtra("url") + "/success";
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    ok = c.getResponseCode() == HttpURLConnection.HTTP_OK;
                    c.disconnect();
                } catch (Exception e) {
                    ok = false;
                }
                final boolean success = ok;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, new Intent().putExtra("Message", success ? "Success" : "Failed").putExtra("IsSuccess", success));
                        finish();
                    }
                });
            }
        }).start();
    }
}
