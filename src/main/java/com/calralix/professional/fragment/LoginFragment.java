/*
 * Runs the sign-in screen. The user can sign in with email and password, with a mobile number plus
 * a one-time code, or with a Facebook, Google or LinkedIn profile, and each path ends in a
 * Retrofit login call. Text watchers and the radio group choose which input block is shown and
 * decide when the sign-in and generate-code buttons are enabled; a local broadcast with action
 * "OTP" can fill in the code field. A code request stores the server's OTP data in mOtp, and the
 * mobile login later sends that data with the typed code. On success the user's profile is written
 * to preferences and the user is routed onward, or a force-update dialog is shown when the two
 * version strings differ.
 */
package com.calralix.professional.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.BeforeMembershipActivity;
import com.calralix.professional.activity.EmailVerifyActivity;
import com.calralix.professional.activity.ForgotPasswordActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.MembershipPlanActivity;
import com.calralix.professional.activity.UpdateEmailActivity;
import com.calralix.professional.activity.UpdateMobileActivity;
import com.calralix.professional.activity.WelcomeActivity;
import com.calralix.professional.model.Login;
import com.calralix.professional.model.OTPLogin;
import com.calralix.professional.social.facebook.FacebookHelper;
import com.calralix.professional.social.facebook.FacebookResponse;
import com.calralix.professional.social.facebook.FacebookUser;
import com.calralix.professional.social.google.GoogleAuthResponse;
import com.calralix.professional.social.google.GoogleAuthUser;
import com.calralix.professional.social.google.GoogleSignInHelper;
import com.calralix.professional.social.linkedin.LinkedInHelper;
import com.calralix.professional.social.linkedin.LinkedInResponse;
import com.calralix.professional.social.linkedin.LinkedInUser;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the three social-helper callback interfaces, because onCreate passes this fragment to
 * each helper as its listener and each helper reports its results through those methods.
 */
public class LoginFragment extends BaseFragment implements FacebookResponse, LinkedInResponse, GoogleAuthResponse {

    @BindView(R.id.radioEmail)
    RadioButton radioEmail;
    @BindView(R.id.radioMobile)
    RadioButton radioMobile;
    @BindView(R.id.rgSingInType)
    RadioGroup rgSingInType;
    @BindView(R.id.layoutEmail)
    LinearLayout layoutEmail;
    @BindView(R.id.layoutMobile)
    LinearLayout layoutMobile;
    String current_version = "0";
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.btn_signin)
    AppCompatButton btnSignin;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;

    @BindView(R.id.input_mobile)
    EditText inputMobile;
    @BindView(R.id.input_layout_mobile)
    TextInputLayout inputLayoutMobile;
    @BindView(R.id.btn_generate_otp)
    AppCompatButton btnGenerateOtp;
    @BindView(R.id.input_otp)
    EditText inputOtp;
    @BindView(R.id.input_layout_otp)
    TextInputLayout inputLayoutOtp;
    @BindView(R.id.tvTermsOfUse)
    TextView tvTermsOfUse;
    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;
    @BindView(R.id.ivGoogle)
    ImageView ivGoogle;
    @BindView(R.id.ivLinkedin)
    ImageView ivLinkedin;
    @BindView(R.id.tvResendOtp)
    TextView tvResendOtp;
    @BindView(R.id.tvChangeNumber)
    TextView tvChangeNumber;
    /**
     * Set to the host activity in initElements, so it is only usable once the view has been
     * created; the messages, alerts and most intents below depend on it.
     */
    private Context mContext;
    /**
     * Reassigned on each sign-in tap from the radio state, and set to SOCIAL by each profile
     * callback. It is sent to the server as the login type and also decides which call
     * apiCallLogin builds.
     */
    private int LOGIN_TYPE = Constants.Login.EMAIL; /*0- email  1 phn 2 social */
    /**
     * Holds the data from the last OTP request the server accepted with Code 1, and stays null
     * until then. validateField refuses a mobile login while it is null, and apiCallLogin sends
     * its otp value along with the typed code.
     */
    private OTPLogin.Data mOtp;


    /*Social*/
    private String socialId, socialEmail, socialProvider, firstName, lastName;
    /**
     * The three helpers are created once in onCreate and reused for every attempt; each profile
     * callback signs out of its provider as soon as the profile arrives.
     */
    private FacebookHelper mFbHelper;
    private GoogleSignInHelper mGAuthHelper;
    private LinkedInHelper mLinkedInHelper;

    /**
     * Attaches an empty arguments bundle; nothing in this class reads arguments back.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook helper is given a list of profile fields to request; onFbProfileReceived
        // reads the first name, last name and email from them.
        mFbHelper = new FacebookHelper(this, "id,name,first_name,last_name,email,gender,birthday,picture,cover", getActivity());
        // The helpers are built in onCreate rather than onCreateView, so they belong to the
        // fragment instance and are not rebuilt when only the view is recreated.
        mGAuthHelper = new GoogleSignInHelper(getActivity(), null, this);
        mLinkedInHelper = new LinkedInHelper(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding has to happen before initElements, which uses the bound views straight away.
        ButterKnife.bind(this, rootView);
        initElements();
        return rootView;
    }


    private void initElements() {
        mContext = getActivity();
        // Assigns the inherited mPreferenceManager, built with the app name string. Both login
        // callbacks read the device token from it and write the returned profile into it.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        // Enables sign-in if both email fields already hold text when the view is built, because
        // the watchers below only react to later edits.
        if (inputEmail.getText().toString().trim().length() > 0 && inputPassword.getText().toString().length() > 0) {
            btnSignin.setEnabled(true);
        }

        inputEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only in email mode do these watchers drive the sign-in button; in mobile mode
                // the OTP watcher drives it instead.
                if (radioEmail.isChecked()) {
                    if (s.toString().trim().length() > 0 && inputPassword.getText().toString().length() > 0) {
                        btnSignin.setEnabled(true);
                    } else {
                        btnSignin.setEnabled(false);
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (radioEmail.isChecked()) {
                    // This is the reverse of the email watcher: the password being edited is
                    // trimmed, and the email text is only checked for non-zero length.
                    if (s.toString().trim().length() > 0 && inputEmail.getText().toString().length() > 0) {
                        btnSignin.setEnabled(true);
                    } else {
                        btnSignin.setEnabled(false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty number field leaves the button in its current state; the radio listener
                // and the change-number flow reset it in those cases.
                if (s.toString().trim().length() > 0 && radioMobile.isChecked()) {
                    // The trimmed number needs more than nine characters. A ten-digit entry such
                    // as 9876543210 enables Generate OTP, while nine digits disable it again.
                    if (s.toString().trim().length() > 9) {
                        btnGenerateOtp.setEnabled(true);
                    } else {
                        btnGenerateOtp.setEnabled(false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputOtp.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In mobile mode the sign-in button depends only on the code field having text;
                // the number's format is checked later, in validateField.
                if (radioMobile.isChecked()) {
                    if (s.toString().trim().length() > 0) {
                        btnSignin.setEnabled(true);
                    } else {
                        btnSignin.setEnabled(false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rgSingInType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The group can report an id with no matching view, such as -1 when the selection
                // is cleared, and the null check skips that case.
                RadioButton radioButton = radioGroup.findViewById(i);
                if (null != radioButton) {
                    // Both action buttons start disabled after a switch, because the fields that
                    // enabled them are cleared next.
                    btnSignin.setEnabled(false);
                    btnGenerateOtp.setEnabled(false);
                    if (radioButton.getId() == R.id.radioMobile) {

                        // Clearing the email inputs fires their watchers, but radioMobile is
                        // already checked at this point, so those watchers leave the sign-in
                        // button alone.
                        inputEmail.setText("");
                        inputPassword.setText("");
                        layoutMobile.setVisibility(View.VISIBLE);
                        layoutEmail.setVisibility(View.GONE);
                    } else {
                        // Switching back to email puts the mobile flow back at its first step: the
                        // number is editable, the code field and resend link are hidden, and
                        // Generate OTP is shown again.
                        inputMobile.setText("");
                        inputMobile.setEnabled(true);
                        inputOtp.setText("");
                        inputOtp.setVisibility(View.GONE);
                        tvResendOtp.setVisibility(View.GONE);
                        btnGenerateOtp.setVisibility(View.VISIBLE);
                        layoutMobile.setVisibility(View.GONE);
                        layoutEmail.setVisibility(View.VISIBLE);
                    }
                }

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the receiver active only
        // while the screen is in the foreground, so a broadcast sent while paused is not delivered
        // here.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(OtpReceiver, new IntentFilter("OTP"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(OtpReceiver);
    }

    /**
     * Copies the "otp" extra of a local broadcast into the code field. Setting that text fires the
     * OTP watcher, which enables sign-in when mobile mode is selected.
     */
    BroadcastReceiver OtpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            inputOtp.setText(intent.getStringExtra("otp"));
        }
    };

    /**
     * A single ButterKnife handler for every clickable view on the screen, dispatched by view id.
     */
    @OnClick({R.id.btn_signin, R.id.tvForgotPassword, R.id.btn_generate_otp, R.id.tvResendOtp, R.id.tvChangeNumber, R.id.ivLinkedin, R.id.ivFacebook, R.id.ivGoogle, R.id.tvTermsOfUse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_signin:
                // The login type is fixed from the radio state at tap time, which also replaces a
                // SOCIAL value left over from an earlier social attempt.
                if (radioMobile.isChecked()) {
                    LOGIN_TYPE = Constants.Login.MOBILE;
                } else {
                    LOGIN_TYPE = Constants.Login.EMAIL;
                }
                if (validateField()) {
                    apiCallLogin();

                }
                break;
            case R.id.tvResendOtp:
                apiCallOTP();
                break;
            case R.id.tvForgotPassword:
                navigateActivity(new Intent(mContext, ForgotPasswordActivity.class));
                break;
            case R.id.btn_generate_otp:
                // Only non-emptiness is checked before a code is requested; the number's format is
                // checked by Utils.isValidPhone at sign-in.
                if (inputMobile.getText().toString().length() > 0) {
                    // Locks the number and reveals the code step before the request is sent, so
                    // the number cannot be edited while a code is pending.
                    inputMobile.setEnabled(false);
                    inputOtp.setVisibility(View.VISIBLE);
                    tvChangeNumber.setVisibility(View.VISIBLE);
                    tvResendOtp.setVisibility(View.VISIBLE);
                    btnGenerateOtp.setVisibility(View.GONE);
                    apiCallOTP();
                } else {
                    Utils.displayMessage(mContext, "Enter Mobile Number");
                }
                break;
            case R.id.tvChangeNumber:
                // Returns to the number step locally, without calling the server.
                tvChangeNumber.setVisibility(View.GONE);
                inputMobile.setEnabled(true);
                inputOtp.setVisibility(View.GONE);
                inputOtp.setText("");
                tvResendOtp.setVisibility(View.GONE);
                btnGenerateOtp.setVisibility(View.VISIBLE);
                break;

            case R.id.ivLinkedin:
                linkedInSignIn();
                break;
            case R.id.ivFacebook:
                facebookSignin();
                break;
            case R.id.ivGoogle:
                googleSignin();
                break;
            case R.id.tvTermsOfUse:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the terms page through an implicit view intent passed to navigateActivity.
                navigateActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.propertyportal.example/pages/terms-of-use")));
                break;
        }
    }

    /*Linked in Sign in*/
    private void linkedInSignIn() {
        // The progress bar shown below is dismissed later, by onLinkedInProfileReceived or by
        // onLinkedInSignInFail.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        mLinkedInHelper.performSignIn();

    }

    /*Check Validation*/
    private boolean validateField() {
        // Returns false at the first failed check, after showing that check's message; any login
        // type other than EMAIL or MOBILE passes straight through to true.
        if (LOGIN_TYPE == Constants.Login.EMAIL) {
            if (!Utils.isValidEmail(inputEmail.getText().toString().trim())) {
                Utils.displayMessage(mContext, "Invalid Email");
                return false;
            } else if (inputPassword.getText().toString().length() <= 0) {
                Utils.displayMessage(mContext, "Enter Password");
                return false;
            }
        } else if (LOGIN_TYPE == Constants.Login.MOBILE) {
            if (!Utils.isValidPhone(inputMobile.getText().toString().trim())) {
                Utils.displayMessage(mContext, "Invalid Phone Number");
                return false;
            } else if (inputOtp.getText().toString().length() <= 0) {
                Utils.displayMessage(mContext, "Enter OTP");
                return false;
            } else if (mOtp == null) {
                Utils.displayMessage(mContext, "Invalid OTP");
                return false;
            }
        }
        return true;
    }

    /**
     * Requests a code for the number currently in the field; both Generate OTP and the resend link
     * use it.
     */
    private void apiCallOTP() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // The number is sent untrimmed here, while the login call trims it.
        Call<OTPLogin> call = IDProp.apiClientListener.generateOTPForLogin(inputMobile.getText().toString(), Constants.DEVICE_TYPE);
        call.enqueue(new Callback<OTPLogin>() {
            @Override
            public void onResponse(Call<OTPLogin> call, Response<OTPLogin> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Code 1 in the body means success. A resend replaces mOtp with the newer
                    // data.
                    if (response.body().Code == 1) {
                        mOtp = response.body().data;
                        Utils.displayMessage(mContext, "OTP Sent");
                    } else {
                        // Any other code shows the server's message and leaves mOtp unchanged.
                        Utils.displayMessage(mContext, response.body().Message);
                    }
                } else {
                    // A non-2xx HTTP response shows the status message and never reads the body.
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<OTPLogin> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });

    }


    /**
     * Forwards results from screens the sign-in helpers launch to those helpers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the Google sign-in request code
        if (requestCode == 100) {
            mGAuthHelper.onActivityResult(requestCode, resultCode, data);
        }
        // The Facebook helper is handed every result, whatever its request code.
        mFbHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFBSignOut() {

    }

    @Override
    public void onFbSignInFail() {
        dismissProgressBar();
        Utils.displayAlert(mContext, "Login Failed");
    }

    /**
     * Clears the progress bar and signs out of Facebook at once, keeping only the copied profile
     * fields for the backend call.
     */
    @Override
    public void onFbProfileReceived(FacebookUser pFacebookUser) {
        dismissProgressBar();
        mFbHelper.performSignOut();
        LOGIN_TYPE = Constants.Login.SOCIAL;
        socialId = pFacebookUser.facebookID;
        socialProvider = "facebook";
        firstName = pFacebookUser.first_name;
        lastName = pFacebookUser.last_name;
        socialEmail = pFacebookUser.email;
        // An empty email ends the attempt with a toast and no backend call; the progress bar has
        // already been dismissed.
        if (socialEmail.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "No Email found in your account please Register up with our app", Toast.LENGTH_SHORT).show();
        } else {
            apiCallLoginWithSocial();
        }
    }

    @Override
    public void onFbSignInSuccess() {

    }

    /*Google Auth*/
    @Override
    public void onGoogleAuthSignIn(GoogleAuthUser user) {
        dismissProgressBar();
        mGAuthHelper.performSignOut();
        LOGIN_TYPE = Constants.Login.SOCIAL;
        socialId = user.id;
        socialProvider = "google";
        // The first name is the text before the first space of the display name, so "Ana Maria
        // Lopez" gives "Ana". The last name comes from the separate family-name field.
        firstName = user.name.split(" ")[0];
        lastName = user.familyName;
        socialEmail = user.email;
        if (socialEmail.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "No Email found in your account please Register up with our app", Toast.LENGTH_SHORT).show();
        } else {
            apiCallLoginWithSocial();
        }
    }

    @Override
    public void onGoogleAuthSignInFailed() {
        dismissProgressBar();
        Utils.displayAlert(mContext, "Login Failed");

    }

    @Override
    public void onGoogleAuthSignOut(boolean isSuccess) {

    }

    private void googleSignin() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        mGAuthHelper.performSignIn(this);
    }

    /*Facebook Sign in*/
    private void facebookSignin() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        mFbHelper.performSignIn(this);
    }

    /*Api Call for Login*/
    private void apiCallLogin() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // Stays null for any login type other than EMAIL or MOBILE, and in that case no request is
        // sent.
        Call<Login> call = null;
        if (LOGIN_TYPE == Constants.Login.EMAIL) {
            // Both email and password are trimmed before sending.
            call = IDProp.apiClientListener.loginWithEmail(inputEmail.getText().toString().trim(), inputPassword.getText().toString().trim(), LOGIN_TYPE, mPreferenceManager.getDeviceToken(), Constants.DEVICE_TYPE);
        } else if (LOGIN_TYPE == Constants.Login.MOBILE) {
            // Sends the otp value held in mOtp together with the code the user typed; mOtp is
            // non-null here because validateField has checked it.
            call = IDProp.apiClientListener.loginWithMobile(inputMobile.getText().toString().trim(), mOtp.otp, inputOtp.getText().toString().trim(), LOGIN_TYPE, mPreferenceManager.getDeviceToken(), Constants.DEVICE_TYPE);
        }
        if (call != null) {
            call.enqueue(new Callback<Login>() {
                @Override
                public void onResponse(Call<Login> call, Response<Login> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        // Code 1 means the login worked. Every profile field is saved before
                        // routing, because the routing below reads the verified, expert and plan
                        // flags back from preferences.
                        if (response.body().Code == 1) {
                            mPreferenceManager.setUserName(response.body().data.use_name);
                            mPreferenceManager.setUserImage(response.body().data.user_image);
                            mPreferenceManager.setUserEmail(response.body().data.user_email);
                            mPreferenceManager.setUserPhoneNumber(response.body().data.user_phone_number);
                            mPreferenceManager.setUserToken(response.body().data.token);
                            mPreferenceManager.setUserIsExpert(response.body().data.IsExpert);
                            mPreferenceManager.setPlanPurchased(response.body().data.IsPlan);
                            mPreferenceManager.setProfileCompleted(response.body().data.profile_completed);
                            mPreferenceManager.setIsUserImage(response.body().data.is_user_image);
                            mPreferenceManager.setUserImagePath(response.body().data.user_image_upload_path);
                            mPreferenceManager.setskipverify(response.body().data.skip_verified);
                            mPreferenceManager.setIsVerified(response.body().data.is_verified);
                            Log.e("skip_verified", " "+response.body().data.skip_verified);
                            Log.e("is_verified", " "+response.body().data.is_verified);

                            // If the current and new version strings differ, a force-update dialog
                            // is shown and the method stops: the login flag is not set and the
                            // activity stays open.
                            if (!response.body().data.current_version.equalsIgnoreCase(response.body().data.new_version)) {
                                Utils.showForceUpdateDialog(mContext, "", response.body().data.version_message);
                            } else {
                                // Unverified accounts go to email verification with "activity" set
                                // to "1", and the login flag is set first.
                                if (mPreferenceManager.getIsVerified() == 0) {
                                    mPreferenceManager.setLogin(true);
                                    Intent mIntent = new Intent(mContext, EmailVerifyActivity.class);
                                    mIntent.putExtra("activity","1");
                                    startActivity(mIntent);
                                } else {
                                    // An expert with a plan goes to the main screen, an expert
                                    // without a plan to the pre-membership screen, and anyone else
                                    // to the welcome screen. Each of these branches sets the login
                                    // flag.
                                    if (mPreferenceManager.getUserIsExpert() && mPreferenceManager.getPlanPurchased()) {
                                        navigateActivity(new Intent(mContext, MainActivity.class));
                                        mPreferenceManager.setLogin(true);

                                    } else if (mPreferenceManager.getUserIsExpert() && !mPreferenceManager.getPlanPurchased()) {
                                        mPreferenceManager.setLogin(true);
                                        navigateActivity(new Intent(mContext, BeforeMembershipActivity.class));

                                    } else {
                                        mPreferenceManager.setLogin(true);
                                        navigateActivity(new Intent(mContext, WelcomeActivity.class));
                                    }
                                }
                                // Finishes the host activity after any of these routes, including
                                // the verification one, so pressing back does not return to this
                                // screen.
                                getActivity().finish();
                            }
                        } else {
                            // A parsed body with any code other than 1 shows the server's message.
                            Utils.displayAlert(mContext, response.body().Message);
                        }
                    } else {
                        Utils.displayAlert(mContext, response.message());
                    }
                }

                @Override
                public void onFailure(Call<Login> call, Throwable t) {
                    dismissProgressBar();
                    Utils.displayAlert(mContext, t.getMessage());
                }
            });
        }

    }

    /*Api Call for Login with social*/
    private void apiCallLoginWithSocial() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // Reads the social fields filled in by the most recent profile callback, which has also
        // set LOGIN_TYPE to SOCIAL.
        Call<Login> call = IDProp.apiClientListener.loginWithSocial(socialId, socialProvider, firstName, lastName, socialEmail, LOGIN_TYPE, mPreferenceManager.getDeviceToken(), Constants.DEVICE_TYPE);
        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        mPreferenceManager.setUserName(response.body().data.use_name);
                        mPreferenceManager.setUserImage(response.body().data.user_image);
                        mPreferenceManager.setUserEmail(response.body().data.user_email);
                        mPreferenceManager.setUserPhoneNumber(response.body().data.user_phone_number);
                        mPreferenceManager.setUserToken(response.body().data.token);
                        mPreferenceManager.setUserIsExpert(response.body().data.IsExpert);
                        mPreferenceManager.setPlanPurchased(response.body().data.IsPlan);
                        mPreferenceManager.setProfileCompleted(response.body().data.profile_completed);
                        mPreferenceManager.setIsUserImage(response.body().data.is_user_image);
                        mPreferenceManager.setskipverify(response.body().data.skip_verified);
                        mPreferenceManager.setIsVerified(response.body().data.is_verified);
                        mPreferenceManager.setUserImagePath(response.body().data.user_image_upload_path);

                        // Uses the same version comparison as apiCallLogin, which also stops at
                        // the force-update dialog.
                        if (!response.body().data.current_version.equalsIgnoreCase(response.body().data.new_version)) {
                            Utils.showForceUpdateDialog(mContext, "", response.body().data.version_message);
                        } else {
                            // Social accounts are checked first for a missing phone number and
                            // then for a missing email. Each case opens its update screen without
                            // setting the login flag and without finishing the activity.
                            if (mPreferenceManager.getUserPhoneNumber().equalsIgnoreCase("")) {
                                Intent intent = new Intent(mContext, UpdateMobileActivity.class);
                                intent.putExtra("activity","1");
                                intent.putExtra("mobile","1");
                                startActivity(intent);
                            } else if (mPreferenceManager.getUserEmail().equalsIgnoreCase("")){
                                Intent intent = new Intent(mContext, UpdateEmailActivity.class);
                                intent.putExtra("activity","1");
                                startActivity(intent);
                            } else {
                                // Unlike email and mobile login, an unverified social user is sent
                                // to verification without the login flag being set.
                                if (mPreferenceManager.getIsVerified() == 0) {
                                    Intent mIntent = new Intent(mContext, EmailVerifyActivity.class);
                                    mIntent.putExtra("activity","1");
                                    startActivity(mIntent);
                                } else {
                                    // Routing here reads the flags straight from the response. An
                                    // expert without a plan goes to the membership plan screen,
                                    // not the pre-membership screen that apiCallLogin uses.
                                    if (response.body().data.IsExpert && response.body().data.IsPlan) {
                                        mPreferenceManager.setLogin(true);
                                        navigateActivity(new Intent(mContext, MainActivity.class));
                                    } else if (response.body().data.IsExpert && !response.body().data.IsPlan) {
                                        mPreferenceManager.setLogin(true);
                                        navigateActivity(new Intent(mContext, MembershipPlanActivity.class));
                                    } else {
                                        mPreferenceManager.setLogin(true);
                                        navigateActivity(new Intent(mContext, WelcomeActivity.class));
                                    }
                                }
                                // The activity is finished only for accounts that already have
                                // both a phone number and an email.
                                getActivity().finish();
                            }
                        }
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @Override
    public void onLinkedInSignInFail() {
        dismissProgressBar();
        Utils.displayAlert(mContext, "Login Failed");
    }

    @Override
    public void onLinkedInSignInSuccess(String pResult) {

    }

    /**
     * Logs out of LinkedIn at once and, like the other two providers, continues to the backend
     * only when the profile has an email.
     */
    @Override
    public void onLinkedInProfileReceived(LinkedInUser user) {
        dismissProgressBar();
        mLinkedInHelper.logout();
        LOGIN_TYPE = Constants.Login.SOCIAL;
        socialId = user.id;
        socialProvider = "linkedin";
        firstName = user.first_name;
        lastName = user.last_name;
        socialEmail = user.email;
        if (socialEmail.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "No Email found in your account please Register up with our app", Toast.LENGTH_SHORT).show();
        } else {
            apiCallLoginWithSocial();
        }
    }
}
