/*
 * Takes a new password twice, checks it locally, then sends it with the identifiers from the
 * previous step to the reset endpoint. onCreate reads the extras into fields and wires the button.
 * A tap hides the keyboard and runs isValid, and only when that passes does it call
 * apiCallResetPassword. The response decides whether to show the server message and go to sign-in,
 * or to stay and show an alert.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.ResetPassword;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of the forgotten-password flow. ForgotPasswordActivity opens it after the OTP was
 * validated, with extras "email", "phone" and "type" (0 = e-mail, 1 = phone); the same three go
 * to resetPassword with the new password, then the user signs in again on the login screen.
 */
public class ResetPasswordActivity extends BaseActivity {

    private Context mContext;
    private EditText inputNewPassword, inputConfirmPassword;
    /**
     * Both default to empty when the starting intent lacks the extra, so the request still carries
     * every argument.
     */
    private String email = "", phone = "";
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        mContext = this;

        if (getIntent().hasExtra("email"))
            email = getIntent().getStringExtra("email");
        if (getIntent().hasExtra("phone"))
            phone = getIntent().getStringExtra("phone");
        // getIntExtra gives 0 when type is absent, which selects the e-mail path.
        type = getIntent().getIntExtra("type", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Reset Password");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        inputNewPassword = findViewById(R.id.input_new_password);
        inputConfirmPassword = findViewById(R.id.input_confirm_password);
        Button btnResetPassword = findViewById(R.id.btn_reset_password);
        btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(ResetPasswordActivity.this);
                if (isValid())
                    apiCallResetPassword();
            }
        });
    }

    private boolean isValid() {
        // Length counts raw characters, untrimmed: "abc12" (5) fails and "abc 12" (6) passes,
        // since the space counts.
        if (inputNewPassword.getText().toString().length() < 6) {
            Utils.displayMessage(mContext, "Password must be 6 character long");
            return false;
        }
        // Exact, case-sensitive comparison with no trimming; it runs only after the length rule
        // passes, so each tap shows at most one message.
        if (!inputConfirmPassword.getText().toString().equals(inputNewPassword.getText().toString())) {
            Utils.displayMessage(mContext, "Confirm Password does not match with Password");
            return false;
        }
        return true;
    }

    private void apiCallResetPassword() {
        // Checked before showProgressBar, so no spinner is left showing when the request never
        // starts.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // Sends the untrimmed new password; on Android, Retrofit runs the callback on the main
        // thread by default, so the views can be touched there.
        IDProp.apiClientListener.resetPassword(email, phone, type, inputNewPassword.getText().toString(), Constants.DEVICE_TYPE)
                .enqueue(new Callback<ResetPassword>() {
                    @Override
                    public void onResponse(Call<ResetPassword> call, Response<ResetPassword> response) {
                        // Dismissed first on both the response and the failure path, so the
                        // progress bar never outlives the call.
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            // Code 1 is the only success value checked; any other code keeps the
                            // user on this screen with the server's message so they can try again.
                            if (response.body().Code == 1) {
                                Utils.displayMessage(mContext, response.body().Message);
                                // Back to the sign-in screen, reusing the one below if it is there.
                                navigateActivity(new Intent(mContext, LoginActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                finish();
                            } else {
                                Utils.displayAlert(mContext, response.body().Message);
                            }
                        } else {
                            // Non-2xx status: the HTTP reason phrase is shown.
                            Utils.displayAlert(mContext, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetPassword> call, Throwable t) {
                        dismissProgressBar();
                        // Network or parsing failure; the exception message is shown as is.
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Hides the keyboard before closing so it does not stay open over the previous screen.
            Utils.hideKeyboard(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
