/*
 * Lets a signed-in user change their mobile number in two steps: request an OTP for the typed
 * number, then submit that OTP to confirm the update. onCreate reads the extras, binds the views
 * and calls initElements, which shows only the first-step buttons. A successful OTP request
 * switches to the OTP field and the update/cancel row and stores the server's OTP, which
 * validateOTPField and apiCallValidateOTP both need. A local "OTP" broadcast received while the
 * screen is resumed fills the OTP field. On success the screen either sends the user into the app
 * or returns a result to its caller, depending on the "activity" extra.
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
import android.widget.Toast;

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

public class UpdateMobileActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_mobile_number)
    EditText input_mobile_number;
    @BindView(R.id.input_enter_otp)
    EditText input_enter_otp;
    @BindView(R.id.rel_opt)
    RelativeLayout rel_opt;
    @BindView(R.id.btnGenerateOtp)
    AppCompatButton btnGenerateOtp;
    @BindView(R.id.btnUpdateMobile)
    AppCompatButton btnUpdateMobile;
    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;
    @BindView(R.id.layoutUpdateBottom)
    LinearLayout layoutUpdateBottom;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;

    /*
         String activity : the "activity" extra.
         "1" -> after a successful update the user continues into the app.
         Any other value -> the mobile number may be passed in by the caller
         and the result is returned to it.
    */

    String activity = "";
    /**
     * Set only when the "activity" extra is present, is not "1", and a "mobile" extra exists;
     * otherwise it stays null and the number field starts empty.
     */
    String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_mobile);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // Falls back to "0" when the key is missing, which takes the return-to-caller path;
            // with no extras at all the value stays "", which has the same effect.
            activity = bundle.getString("activity", "0");

            /*
                if activity != 1 then the caller may pass
                the mobile number that needs to be updated
             */

            if (!activity.equalsIgnoreCase("1")) {

                if (getIntent().hasExtra("mobile")) {

                    mobile = getIntent().getStringExtra("mobile");
                }

            }
        }

        // Has to run after ButterKnife.bind, because it touches bound views, and after the extras
        // are read, so that mobile is already known.
        initElements();
    }

    private void initElements() {


        mContext = UpdateMobileActivity.this;

        // Starts in step one: the OTP box and the update/cancel row are hidden, and only the
        // generate row is visible.
        rel_opt.setVisibility(View.GONE);
        layoutUpdateBottom.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.VISIBLE);

        // Holds the user token that both API calls send, plus the expert and plan flags used to
        // route the user after a successful update.
        mPreferenceManager = new PreferenceManager(UpdateMobileActivity.this, getString(R.string.app_name));

        toolbar.setTitle(getString(R.string.update_mobile_number));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        if (mobile != null) {

            input_mobile_number.setText(mobile);

        }
    }

    @OnClick({R.id.btnGenerateOtp, R.id.tvResendOtp, R.id.btnUpdateMobile, R.id.btnCancel})
    public void onViewClicked(View view) {

        Utils.hideKeyboard(UpdateMobileActivity.this);

        switch (view.getId()) {
            // Generate checks the number first; Resend skips that check and sends whatever the
            // number field holds at that moment.
            case R.id.btnGenerateOtp:

                if (validateFields()) {

                    apiCallOTP();

                }
                break;

            case R.id.tvResendOtp:
                
                apiCallOTP();
                
                break;

            // Update is tried only when an OTP was typed and one was received from the server
            // earlier.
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

        // When offline, only an alert is shown: no request is sent and the progress bar never
        // appears.
        if (!Utils.isInternetAvailable(mContext)) {

            Utils.displayAlert(mContext, "No Internet connection!");
            return;

        } else {

            showProgressBar();
            // Overwrites phone on every request, including a resend; the value captured here is
            // the number later sent to updateMobile, even if the field is edited in between.
            phone = input_mobile_number.getText().toString().trim();
            Call<OTPModel> callOTP = IDProp.apiClientListener.sendOtpChange(mPreferenceManager.getUserToken(), phone, Constants.DEVICE_TYPE);

            callOTP.enqueue(new Callback<OTPModel>() {
                @Override
                public void onResponse(Call<OTPModel> callDialCode, Response<OTPModel> response) {

                    dismissProgressBar();
                    // A non-2xx reply shows the HTTP reason text; for a 2xx reply the body's code
                    // decides, and only code 1 moves the screen to step two.
                    if (response.isSuccessful()) {

                        if (response.body().getCode() == 1) {

                            layoutBottom.setVisibility(View.GONE);
                            rel_opt.setVisibility(View.VISIBLE);
                            layoutUpdateBottom.setVisibility(View.VISIBLE);

                            // Stored so validateOTPField can check that a request succeeded, and
                            // sent back to updateMobile alongside the OTP the user typed.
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
                    // On a network failure the throwable's message is shown and the screen stays
                    // in its current step.
                    Utils.displayAlert(mContext, t.getMessage());

                }
            });
        }
    }


    private String phone = "";
    private String otpFromInput = "";
    /**
     * Stays null until the first successful OTP request; while it is null the update button is
     * refused with "Invalid OTP".
     */
    private String generate_otp;
    private Context mContext = this;


    private void apiCallValidateOTP() {

        if (!Utils.isInternetAvailable(mContext)) {

            Utils.displayAlert(mContext, "No Internet connection!");
            return;

        } else {

            showProgressBar();
            otpFromInput = input_enter_otp.getText().toString().trim();
            // Sends the typed OTP, the server's OTP and the phone captured at the last OTP
            // request.
            Call<OTPValidation> callOTP = IDProp.apiClientListener.updateMobile(mPreferenceManager.getUserToken(), otpFromInput, generate_otp, phone, Constants.DEVICE_TYPE);

            callOTP.enqueue(new Callback<OTPValidation>() {
                @Override
                public void onResponse(Call<OTPValidation> callDialCode, Response<OTPValidation> response) {

                    dismissProgressBar();
                    if (response.isSuccessful()) {

                        //Code 1 -> otp verification successful

                        if (response.body().Code == 1) {

                            /*
                                if String activity matches the number 1 -> continue into the app
                                else return the result to the caller
                             */

                            if (activity.equalsIgnoreCase("1")) {

                                Toast.makeText(UpdateMobileActivity.this, "Please check your register mail and verify your account. ", Toast.LENGTH_SHORT).show();

                                // Routing after success: an expert with a plan goes to
                                // MainActivity, an expert without one goes to
                                // MembershipPlanActivity, and anyone else goes to WelcomeActivity;
                                // every branch marks the user as logged in first.
                                if (mPreferenceManager.getUserIsExpert() && mPreferenceManager.getPlanPurchased()) {
                                    
                                    mPreferenceManager.setLogin(true);
                                    navigateActivity(new Intent(mContext, MainActivity.class));

                                } else if (mPreferenceManager.getUserIsExpert() && !mPreferenceManager.getPlanPurchased()) {
                                    
                                    mPreferenceManager.setLogin(true);
                                    navigateActivity(new Intent(mContext, MembershipPlanActivity.class));

                                } else {
                                    mPreferenceManager.setLogin(true);
                                    navigateActivity(new Intent(mContext, WelcomeActivity.class));
                                }

                            } else {

                                // The caller receives this code with no data intent and compares
                                // it with the code it expects.
                                setResult(UPDATE_MOBILE_RESULT_CODE);
                                finish();

                            }

                        } else {

                            // A code other than 1 shows the server message and leaves the screen
                            // open, so the user can retype the OTP or resend it.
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
    }

    private int UPDATE_MOBILE_RESULT_CODE = 678;

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so the receiver only writes into the
        // OTP field while the screen is in front; the two calls must stay paired.
        LocalBroadcastManager.getInstance(mContext).registerReceiver
                (OtpReceiver, new IntentFilter("OTP"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(OtpReceiver);
        super.onPause();
    }

    /**
     * Reacts to a local broadcast with action "OTP" and copies its "otp" String extra into the OTP
     * field, which the user then submits with the update button.
     */
    BroadcastReceiver OtpReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent

            input_enter_otp.setText(intent.getStringExtra("otp"));
        }
    };

    private boolean validateFields() {
        // This trimmed copy is only checked here; apiCallOTP reads the field again itself.
        String phone = input_mobile_number.getText().toString().trim();

        if (!Utils.isValidPhone(phone)) {

            Utils.displayMessage(mContext, "Invalid Phone Number");
            return false;
        }

        return true;
    }

    private boolean validateOTPField() {

        // Only empty text is refused here; the OTP's length and format are left to the server.
        if (input_enter_otp.getText().toString().length() <= 0) {

            Utils.displayMessage(mContext, "Enter OTP");
            return false;

        } else if (generate_otp == null) {

            Utils.displayMessage(mContext, "Invalid OTP");
            return false;
        }

        return true;
    }
}
