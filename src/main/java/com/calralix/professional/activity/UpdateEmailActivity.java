/*
 * Changes the user's mobile number in two steps: the entered number is sent to request an OTP,
 * then the OTP typed by the user or delivered through a local broadcast is sent back with the
 * server-issued OTP and the number. A successful OTP request swaps layoutBottom for rel_opt and
 * layoutUpdateBottom, and stores the server's OTP in generate_otp, which validateOTPField
 * requires. phone is captured when the OTP is requested, so the update sends the number the OTP
 * was issued for. The OTP receiver is registered only between onResume and onPause.
 */
package com.calralix.professional.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.OTPValidation;
import com.calralix.professional.model.otp.OTPModel;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateEmailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.input_mobile_number)
    EditText input_mobile_number;

    @BindView(R.id.rel_opt)
    RelativeLayout rel_opt;

    @BindView(R.id.layoutUpdateBottom)
    LinearLayout layoutUpdateBottom;

    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;

    @BindView(R.id.btnGenerateOtp)
    AppCompatButton btnGenerateOtp;

    @BindView(R.id.btnUpdateMobile)
    AppCompatButton btnUpdateMobile;

    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;

    @BindView(R.id.input_enter_otp)
    EditText input_enter_otp;

    /**
     * Set here and again in initElements; the callbacks use it as the context for alerts.
     */
    private Context mContext = this;
    /**
     * Number the last OTP was requested for; it is what updateMobile sends, not the field's
     * current text.
     */
    private String phone = "";
    private String otpFromInput = "";
    /**
     * OTP returned by the send call; null until a request answered with Code 1.
     */
    private String generate_otp;
    /**
     * Result code handed to the caller when the number is updated and an email is already stored.
     */
    private int UPDATE_MOBILE_RESULT_CODE = 678;

    String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_email);
        ButterKnife.bind(this);

        // An optional "mobile" extra pre-fills the number field; without it the field starts as
        // laid out.
        if (getIntent().hasExtra("mobile")) {
            mobile = getIntent().getStringExtra("mobile");
        }
        initElements();
    }

    private void initElements() {
        mContext = this;
        // Starts with rel_opt and layoutUpdateBottom hidden and layoutBottom shown; a successful
        // OTP request reverses this.
        rel_opt.setVisibility(View.GONE);
        layoutUpdateBottom.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.VISIBLE);

        // Init Utility Instance
        mPreferenceManager = new PreferenceManager(this, getString(R.string.app_name));

        toolbar.setTitle(getString(R.string.update_mobile_number));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (mobile != null) {
            input_mobile_number.setText(mobile);
        }
    }

    @OnClick({R.id.btnGenerateOtp, R.id.tvResendOtp, R.id.btnUpdateMobile, R.id.btnCancel})
    public void onViewClicked(View view) {
        // Hides the keyboard on every handled tap before dispatching.
        Utils.hideKeyboard(this);

        switch (view.getId()) {
            case R.id.btnGenerateOtp:
                if (validateFields()) {
                    apiCallOTP();
                }
                break;
            case R.id.tvResendOtp:
                // Resend skips validateFields and sends whatever the number field now holds, which
                // also replaces phone.
                apiCallOTP();
                break;
            case R.id.btnUpdateMobile:
                if (validateOTPField()) {
                    apiCallValidateOTP();
                }
                break;
            case R.id.btnCancel:
                finish();
                break;
        }
    }

    private void apiCallOTP() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        phone = input_mobile_number.getText().toString().trim();
        IDProp.apiClientListener.sendOtpChange(mPreferenceManager.getUserToken(), phone, Constants.DEVICE_TYPE)
                .enqueue(new Callback<OTPModel>() {
                    @Override
                    public void onResponse(Call<OTPModel> call, Response<OTPModel> response) {
                        dismissProgressBar();

                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 1) {
                                layoutBottom.setVisibility(View.GONE);
                                rel_opt.setVisibility(View.VISIBLE);
                                layoutUpdateBottom.setVisibility(View.VISIBLE);
                                // Keeps the OTP from the reply; it is sent back as a separate
                                // argument to updateMobile.
                                generate_otp = response.body().getData().getOriginal().getOtp();
                                Utils.displayAlert(mContext, response.body().getMessage());
                            } else {
                                Utils.displayAlert(mContext, response.body().getMessage());
                            }
                        } else {
                            Utils.displayAlert(mContext, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<OTPModel> call, Throwable t) {
                        dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });


    }

    private void apiCallValidateOTP() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        otpFromInput = input_enter_otp.getText().toString().trim();
        // Sends the token, the trimmed OTP typed by the user, the OTP from the send call, the
        // number captured at request time and the device type.
        IDProp.apiClientListener.updateMobile(
                mPreferenceManager.getUserToken(), otpFromInput, generate_otp, phone, Constants.DEVICE_TYPE)
                .enqueue(new Callback<OTPValidation>() {
                    @Override
                    public void onResponse(Call<OTPValidation> call, Response<OTPValidation> response) {
                        dismissProgressBar();

                        if (response.isSuccessful()) {
                            if (response.body().Code == 1) {

                                // After a successful update, an empty stored email leads to saving
                                // the new number locally and opening this screen again, while a
                                // stored email returns result 678 to the caller.
                                if (mPreferenceManager.getUserEmail().equalsIgnoreCase("")) {
                                    mPreferenceManager.setUserPhoneNumber(phone);
                                    startActivity(new Intent(UpdateEmailActivity.this, UpdateEmailActivity.class));
                                    finish();
                                } else {
                                    setResult(UPDATE_MOBILE_RESULT_CODE);
                                    finish();
                                }

                            } else {
                                Utils.displayMessage(mContext, response.body().Message);
                            }
                        } else {
                            Utils.displayAlert(mContext, response.message());
                        }

                    }

                    @Override
                    public void onFailure(Call<OTPValidation> call, Throwable t) {
                        dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on resume and unregistered in onPause, so an "OTP" broadcast fills the OTP
        // field only while this screen is in front.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(OtpReceiver, new IntentFilter("OTP"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(OtpReceiver);
        super.onPause();
    }

    /**
     * Initialised with the instance, so it exists before the first onResume registers it; it
     * copies the "otp" extra into the OTP field.
     */
    BroadcastReceiver OtpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            input_enter_otp.setText(intent.getStringExtra("otp"));
        }
    };

    private boolean validateFields() {
        // Checks the trimmed number with Utils.isValidPhone; a failure shows a message and blocks
        // the OTP request.
        if (!Utils.isValidPhone(input_mobile_number.getText().toString().trim())) {
            Utils.displayMessage(mContext, "Enter Valid email address");
            return false;
        }
        return true;
    }

    private boolean validateOTPField() {
        // Passes only when the OTP field has text and an OTP has been issued; without a successful
        // send call generate_otp is null and the update is refused.
        if (input_enter_otp.getText().toString().length() > 0) {
            if (generate_otp == null) {
                Utils.displayMessage(mContext, "Invalid OTP");
                return false;
            }

            return true;
        } else {
            Utils.displayMessage(mContext, "Enter OTP");
            return false;
        }

    }
}
