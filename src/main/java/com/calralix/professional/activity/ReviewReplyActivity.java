/*
 * Collects a text reply, rejects blank input, and posts it with the stored user token and the
 * review id to the reply endpoint. onCreate reads the id and sets up the toolbar and the send and
 * cancel buttons. Send leads to apiCallReviewReply, whose callback closes the screen only when the
 * server reports success.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.ReviewReply;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to one review. ProfileReviewFragment and PhotoReviewsFragment open it with the review id
 * as int extra "id"; the typed text goes to reviewReply and the screen closes on success.
 */
public class ReviewReplyActivity extends BaseActivity {

    private Context mContext;
    private EditText inputReply;
    private int reviewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_reply);
        mContext = this;
        // mPreferenceManager is not declared here, so it is an inherited field; it must be set
        // before send reads the user token from it.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        // Defaults to 0 when the extra is missing, and that 0 is then sent unchanged.
        reviewId = getIntent().getIntExtra("id", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Reply");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        inputReply = findViewById(R.id.input_reply);
        Button btnSend = findViewById(R.id.btnSend);
        Button btnCancel = findViewById(R.id.btnCancel);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(ReviewReplyActivity.this);
                // Trimmed check: a reply of only spaces counts as empty and no request is made.
                if (inputReply.getText().toString().trim().isEmpty()) {
                    Utils.displayMessage(mContext, "Enter Reply");
                    return;
                }
                apiCallReviewReply();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without any request or confirmation, discarding the typed text.
                finish();
            }
        });
    }

    private void apiCallReviewReply() {
        // The offline check comes before the progress bar, so nothing needs dismissing on this
        // path.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // The same trimmed text checked above is sent, so leading and trailing spaces never reach
        // the server.
        IDProp.apiClientListener.reviewReply(mPreferenceManager.getUserToken(), reviewId,
                inputReply.getText().toString().trim(), Constants.DEVICE_TYPE).enqueue(new Callback<ReviewReply>() {
            @Override
            public void onResponse(Call<ReviewReply> call, Response<ReviewReply> response) {
                // Called first on every outcome so the progress bar always closes.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Only Code 1 closes the screen; any other code shows the server's message and
                    // leaves the reply in place for editing.
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        finish();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<ReviewReply> call, Throwable t) {
                dismissProgressBar();
                // Transport or parse failure; the exception message is shown.
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like Cancel but hides the keyboard first.
            Utils.hideKeyboard(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
