/*
 * Reads three password fields and checks them locally in isValid. Only when the check passes and
 * the device is online does it post the current and new password, the stored user token and the
 * device type to changePassword. The BaseActivity progress dialog is shown before the request and
 * dismissed in both callbacks. A reply with Code 1 shows the server message and closes the screen;
 * any other code, an HTTP error or a network failure shows an alert and leaves the form open for
 * another try.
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
import com.calralix.professional.model.ChangePassword;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Change password, opened from the privacy settings of My Profile: the current password, the new
 * one and its confirmation are sent to changePassword. The checks follow RegisterFragment's
 * password rules.
 */
public class ChangePasswordActivity extends BaseActivity {

    private Context mContext;
    private EditText inputOldPassword, inputNewPassword, inputConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        mContext = this;
        // Must be set before a save, because the request reads the user token from it.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Change Password");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        inputOldPassword = findViewById(R.id.input_old_password);
        inputNewPassword = findViewById(R.id.input_new_password);
        inputConfirmPassword = findViewById(R.id.input_confirm_password);
        Button btnSave = findViewById(R.id.btnSave);
        Button btnCancel = findViewById(R.id.btnCancel);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first, so it goes away whether or not the input passes.
                Utils.hideKeyboard(ChangePasswordActivity.this);
                if (isValid())
                    apiCallChangePassword();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks stop at the first failure, so only one message shows at a time. Example: an empty
     * current password together with a 4-character new one reports only the missing current
     * password.
     */
    private boolean isValid() {
        if (inputOldPassword.getText().toString().isEmpty()) {
            Utils.displayMessage(mContext, "Enter Current Password");
            return false;
        }
        // Length counts the characters as typed, with no trimming, so six spaces pass.
        if (inputNewPassword.getText().toString().length() < 6) {
            Utils.displayMessage(mContext, "Password must be 6 character long");
            return false;
        }
        // This comes after the length check, so a short password is reported as short even when
        // the confirmation matches.
        if (!inputConfirmPassword.getText().toString().equals(inputNewPassword.getText().toString())) {
            Utils.displayMessage(mContext, "Confirm Password does not match with Password");
            return false;
        }
        return true;
    }

    private void apiCallChangePassword() {
        // Offline, nothing is sent and no progress dialog is shown.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // The old and new values are read from the fields again here rather than passed on from
        // isValid.
        IDProp.apiClientListener.changePassword(mPreferenceManager.getUserToken(),
                inputOldPassword.getText().toString(), inputNewPassword.getText().toString(), Constants.DEVICE_TYPE)
                .enqueue(new Callback<ChangePassword>() {
                    @Override
                    public void onResponse(Call<ChangePassword> call, Response<ChangePassword> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            // Code 1 is the only value treated as success; every other code shows
                            // the server's Message as an alert and keeps the screen open.
                            if (response.body().Code == 1) {
                                Utils.displayMessage(mContext, response.body().Message);
                                finish();
                            } else {
                                Utils.displayAlert(mContext, response.body().Message);
                            }
                        } else {
                            // For an HTTP error status, the alert shows the status message, not
                            // the response body.
                            Utils.displayAlert(mContext, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ChangePassword> call, Throwable t) {
                        dismissProgressBar();
                        // Network and conversion failures arrive here, and the throwable's message
                        // is shown as it is.
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Utils.hideKeyboard(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
