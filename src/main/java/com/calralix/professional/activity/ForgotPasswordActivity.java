/*
 * Runs a two-step password-recovery screen: the user picks email or mobile, requests a one-time
 * code from the server, then enters that code to move on to ResetPasswordActivity. Text watchers
 * and the radio group enable the generate and reset buttons only when their inputs hold text.
 * onViewClicked drives the flow by checking input with validateField before calling apiCallOTP or
 * apiCallValidateOTP. The steps share state through fields: LOGIN_TYPE is set when generate is
 * pressed, apiCallOTP captures email or phone, and mOtp stores the generate response that
 * apiCallValidateOTP sends back with the entered code. While the screen is resumed, a local
 * broadcast with action "OTP" fills the code field.
 */
package com.calralix.professional.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.OTPForgot;
import com.calralix.professional.model.OTPValidation;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.radioMobile)
    RadioButton radioMobile;
    @BindView(R.id.radioEmail)
    RadioButton radioEmail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rgSingInType)
    RadioGroup rgSingInType;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_mobile)
    EditText inputMobile;
    @BindView(R.id.input_layout_mobile)
    TextInputLayout inputLayoutMobile;
    @BindView(R.id.input_otp)
    EditText inputOtp;
    @BindView(R.id.input_layout_otp)
    TextInputLayout inputLayoutOtp;
    @BindView(R.id.tvChangeEmail)
    TextView tvChangeEmail;
    @BindView(R.id.tvChangeNumber)
    TextView tvChangeNumber;
    @BindView(R.id.tvResendCode)
    TextView tvResendCode;
    @BindView(R.id.btn_generate_otp)
    AppCompatButton btnGenerateOtp;
    @BindView(R.id.btn_reset_password)
    AppCompatButton btnResetPassword;

    private Context mContext;
    /**
     * Set only by a successful generate response; validateField refuses the reset step while it is
     * still null.
     */
    private OTPForgot.Data mOtp;

    /**
     * Decides which identifier the requests use; it is reassigned from the checked radio button
     * each time the generate button is pressed.
     */
    private int LOGIN_TYPE = Constants.Login.EMAIL;
    /**
     * Both values are sent in every request, but apiCallOTP overwrites only the one matching
     * LOGIN_TYPE.
     */
    private String phone = "", email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must happen before initElements, which uses every bound view.
        ButterKnife.bind(this);
        initElements();
    }

    private void initElements() {
        // Kept for the listeners, the broadcast receiver registration and the network callbacks,
        // which all need a Context.
        mContext = this;
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Covers text already present at creation, because the watchers only react to later edits.
        if (inputEmail.getText().toString().trim().length() > 0)
            btnGenerateOtp.setEnabled(true);
        inputEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the input of the selected type may toggle the button, so edits to the other
                // input leave it unchanged.
                if (radioEmail.isChecked()) {
                    if (s.toString().trim().length() > 0)
                        btnGenerateOtp.setEnabled(true);
                    else
                        btnGenerateOtp.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (radioMobile.isChecked()) {
                    if (s.toString().trim().length() > 0)
                        btnGenerateOtp.setEnabled(true);
                    else
                        btnGenerateOtp.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The reset button follows the code field alone; whether a code was ever requested
                // is checked later in validateField.
                if (s.toString().trim().length() > 0)
                    btnResetPassword.setEnabled(true);
                else
                    btnResetPassword.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rgSingInType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton selectedRadioButton = group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared, and in that case nothing changes.
                if (selectedRadioButton != null && checkedId > -1) {
                    // Switching type resets the form: both inputs are emptied, the change links
                    // and code area are hidden, and both buttons stay disabled until new text is
                    // typed.
                    tvChangeEmail.setVisibility(View.GONE);
                    tvChangeNumber.setVisibility(View.GONE);
                    btnGenerateOtp.setEnabled(false);
                    btnGenerateOtp.setVisibility(View.VISIBLE);
                    inputMobile.setText("");
                    inputEmail.setText("");
                    btnResetPassword.setEnabled(false);

                    if (selectedRadioButton.getId() == R.id.radioMobile) {
                        inputLayoutMobile.setVisibility(View.VISIBLE);
                        inputLayoutEmail.setVisibility(View.GONE);
                        inputLayoutOtp.setVisibility(View.GONE);
                        tvResendCode.setVisibility(View.GONE);
                    } else {
                        inputLayoutMobile.setVisibility(View.GONE);
                        inputLayoutEmail.setVisibility(View.VISIBLE);
                        inputLayoutOtp.setVisibility(View.GONE);
                        tvResendCode.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * Fills the code field from the "otp" extra of a local broadcast; it is registered only
     * between onResume and onPause, so broadcasts sent while the screen is paused are not
     * received.
     */
    BroadcastReceiver OtpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String otp = "";
            otp = intent.getStringExtra("otp");
            inputOtp.setText(otp);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(mContext).registerReceiver(OtpReceiver, new IntentFilter("OTP"));
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, mirroring the registration after super.onResume.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(OtpReceiver);
        super.onPause();
    }


    /**
     * Validates the entered OTP and opens the password reset screen
     */
    private void apiCallValidateOTP() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        // "0" is sent when the trimmed entry is empty; for example, an entry of two spaces passes
        // validateField, which checks the untrimmed length, but trims to nothing here.
        String otp = "0";
        if (!inputOtp.getText().toString().trim().isEmpty())
            otp = inputOtp.getText().toString().trim();

        // Sends both the server-issued code held in mOtp and the user's entry; mOtp is non-null
        // here only because validateField(false) rejects the click while it is null.
        Call<OTPValidation> callValidateOTP = IDProp.apiClientListener.validateOTPForForgot(
                email,
                phone,
                LOGIN_TYPE,
                mOtp.otp,
                otp,
                Constants.DEVICE_TYPE);

        callValidateOTP.enqueue(new Callback<OTPValidation>() {
            @Override
            public void onResponse(Call<OTPValidation> call, Response<OTPValidation> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    OTPValidation validateResponse = response.body();
                    // Code 1 means the code matched; email, phone and type go to
                    // ResetPasswordActivity, and finish removes this screen from the back stack.
                    if (validateResponse.Code == 1) {
                        Intent mIntent = new Intent(mContext, ResetPasswordActivity.class);
                        mIntent.putExtra("email", email);
                        mIntent.putExtra("phone", phone);
                        mIntent.putExtra("type", LOGIN_TYPE);
                        navigateActivity(mIntent);
                        finish();
                    } else {
                        Utils.displayMessage(mContext, validateResponse.Message);
                    }
                } else {
                    // A non-2xx HTTP response shows the HTTP status message rather than a message
                    // from the server body.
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

    /**
     * Requests a password reset OTP for the entered email or phone number
     */
    private void apiCallOTP() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        // Only the identifier for the current type is refreshed from its input.
        if (LOGIN_TYPE == Constants.Login.EMAIL)
            email = inputEmail.getText().toString().trim();
        else
            phone = inputMobile.getText().toString().trim();

        Call<OTPForgot> callOTPVerify = IDProp.apiClientListener.generateOTPForForgot(
                email,
                phone,
                LOGIN_TYPE,
                Constants.DEVICE_TYPE);

        callOTPVerify.enqueue(new Callback<OTPForgot>() {
            @Override
            public void onResponse(Call<OTPForgot> call, Response<OTPForgot> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    OTPForgot otp_response = response.body();

                    // mOtp is replaced on each successful request, so after a resend the newest
                    // code is the one sent back for validation.
                    if (otp_response.Code == 1) {
                        mOtp = otp_response.data;
                        Utils.displayMessage(mContext, "OTP Sent");
                    } else {
                        Utils.displayMessage(mContext, otp_response.Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<OTPForgot> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * One handler serves every clickable view, and the keyboard is hidden first for each click.
     */
    @OnClick({R.id.tvChangeEmail, R.id.tvChangeNumber, R.id.tvResendCode, R.id.tvTitle, R.id.btn_generate_otp, R.id.btn_reset_password})
    public void onViewClicked(View view) {
        Utils.hideKeyboard(this);
        switch (view.getId()) {

            case R.id.btn_generate_otp:
                // LOGIN_TYPE is fixed here from the radio buttons, before validateField and
                // apiCallOTP read it.
                if (radioMobile.isChecked())
                    LOGIN_TYPE = Constants.Login.MOBILE;
                else
                    LOGIN_TYPE = Constants.Login.EMAIL;

                if (validateField(true)) {
                    // The screen switches to code entry right after the request is queued, without
                    // waiting for the response; the identifier input stays locked until its change
                    // link is tapped.
                    apiCallOTP();
                    if (LOGIN_TYPE == Constants.Login.EMAIL) {
                        inputEmail.setEnabled(false);
                        tvChangeEmail.setVisibility(View.VISIBLE);
                        tvChangeNumber.setVisibility(View.GONE);
                    } else {
                        inputMobile.setEnabled(false);
                        tvChangeEmail.setVisibility(View.GONE);
                        tvChangeNumber.setVisibility(View.VISIBLE);
                    }
                    inputLayoutOtp.setVisibility(View.VISIBLE);
                    tvResendCode.setVisibility(View.VISIBLE);
                    btnGenerateOtp.setVisibility(View.GONE);
                }
                break;

            case R.id.tvTitle:
                Utils.hideKeyboard(this);
                finish();
                break;

            // Unlocks the email input and hides the code entry; mOtp keeps the earlier response
            // until a new one arrives.
            case R.id.tvChangeEmail:
                inputLayoutOtp.setVisibility(View.GONE);
                inputOtp.setText("");
                tvResendCode.setVisibility(View.GONE);
                btnGenerateOtp.setVisibility(View.VISIBLE);
                tvChangeEmail.setVisibility(View.GONE);
                inputEmail.setEnabled(true);
                break;

            case R.id.tvChangeNumber:
                inputLayoutOtp.setVisibility(View.GONE);
                inputOtp.setText("");
                tvResendCode.setVisibility(View.GONE);
                btnGenerateOtp.setVisibility(View.VISIBLE);
                tvChangeNumber.setVisibility(View.GONE);
                inputMobile.setEnabled(true);
                break;

            // Resend checks the locked identifier again and requests a new code under the same
            // LOGIN_TYPE.
            case R.id.tvResendCode:
                if (validateField(true)) {
                    apiCallOTP();
                }
                break;

            case R.id.btn_reset_password:
                if (validateField(false))
                    apiCallValidateOTP();
                break;
        }
    }

    /**
     * With isLogin true, it checks the identifier for the current LOGIN_TYPE, and any other type
     * passes; with false, it checks the code step.
     */
    private boolean validateField(boolean isLogin) {
        if (isLogin) {
            if (LOGIN_TYPE == Constants.Login.EMAIL) {
                if (!Utils.isValidEmail(inputEmail.getText().toString().trim())) {
                    Utils.displayMessage(mContext, "Invalid Email");
                    return false;
                }
            } else if (LOGIN_TYPE == Constants.Login.MOBILE) {
                if (!Utils.isValidPhone(inputMobile.getText().toString().trim())) {
                    Utils.displayMessage(mContext, "Invalid Phone Number");
                    return false;
                }
            }
        } else {
            // Checks the untrimmed length, so an entry of only spaces counts as entered.
            if (inputOtp.getText().toString().length() <= 0) {
                Utils.displayMessage(mContext, "Enter OTP");
                return false;
            } else if (mOtp == null) {
                Utils.displayMessage(mContext, "Invalid OTP");
                return false;
            }
        }
        return true;
    }
}
