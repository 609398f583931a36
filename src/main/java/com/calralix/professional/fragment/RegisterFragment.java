/*
 * Signs up a professional account in one of two ways: email, password and mobile number confirmed
 * by a one-time code, or a Facebook, Google or LinkedIn profile. Generate OTP validates the form
 * and requests a code, keeping the server's reply in mOtp. Sign-up then sends the typed code
 * together with mOtp.otp. Each social callback fills the same shared social fields and calls the
 * social login endpoint, whose reply is saved to preferences and picks the next activity. While
 * the fragment is resumed, a local "OTP" broadcast can fill the code field.
 */
package com.calralix.professional.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.MembershipPlanActivity;
import com.calralix.professional.activity.UpdateMobileActivity;
import com.calralix.professional.activity.WelcomeActivity;
import com.calralix.professional.model.Login;
import com.calralix.professional.model.OTPRegister;
import com.calralix.professional.model.Registration;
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

public class RegisterFragment extends BaseFragment implements FacebookResponse, GoogleAuthResponse, LinkedInResponse {


    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.input_confirm_password)
    EditText inputConfirmPassword;
    @BindView(R.id.input_mobile)
    EditText inputMobile;
    @BindView(R.id.input_otp)
    EditText inputOtp;
    @BindView(R.id.tvChangeNumber)
    TextView tvChangeNumber;
    @BindView(R.id.tvResendOtp)
    TextView tvResendOtp;
    @BindView(R.id.btn_generate_otp)
    AppCompatButton btnGenerateOtp;
    @BindView(R.id.btn_signup)
    AppCompatButton btnSignup;
    @BindView(R.id.tvTermsOfUse)
    TextView tvTermsOfUse;
    @BindView(R.id.ivLinkedin)
    ImageView ivLinkedin;
    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;
    @BindView(R.id.ivGoogle)
    ImageView ivGoogle;


    private FacebookHelper mFbHelper;
    /**
     * Sent as the login type in the social request; each social profile callback sets it back to
     * SOCIAL before that request is made.
     */
    private int LOGIN_TYPE = Constants.Login.SOCIAL;
    private GoogleSignInHelper mGAuthHelper;
    private LinkedInHelper mLinkedInHelper;

    /**
     * These five fields are written by whichever social callback ran last and read only by
     * apiCallLoginWithSocial, so a later provider overwrites an earlier one.
     */
    private String socialEmail;
    private String socialId;
    private String socialProvider;
    private String firstName;
    private String lastName;
    /**
     * Set only when the OTP request returns Code 1; validateField(true) blocks sign-up while it is
     * null, which is what keeps mOtp.otp in apiCallRegister from being read on null.
     */
    private OTPRegister.Data mOtp;



    /**
     * Copies the "otp" extra into the code field; setting the text also triggers the text watcher,
     * which enables the sign-up button when the code is non-blank.
     */
    BroadcastReceiver OtpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            inputOtp.setText(intent.getStringExtra("otp"));

        }
    };


    private Context mContext;

    public RegisterFragment() {
    }

    /**
     * The arguments Bundle is created empty, so the fragment reads no arguments here.
     */
    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The comma-separated string lists the profile fields the Facebook helper asks for; the
        // profile callback below reads the id, first and last name, and email from that result.
        mFbHelper = new FacebookHelper(this, "id,name,first_name,last_name,email,gender,birthday,picture,cover", getActivity());
        mGAuthHelper = new GoogleSignInHelper(getActivity(), null, this);
        mLinkedInHelper = new LinkedInHelper(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, rootView);
        initElements();
        return rootView;
    }

    private void initElements() {
        // mContext is assigned here, in onCreateView, and every later toast, alert and API
        // callback uses it.
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        inputOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before the check, so whitespace alone keeps sign-up
                // disabled: "  " disables the button and " 12 " enables it.
                if (s.toString().trim().length() > 0) {
                    btnSignup.setEnabled(true);
                } else {
                    btnSignup.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means an OTP broadcast is only
        // delivered while the fragment is in the foreground.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(OtpReceiver, new IntentFilter("OTP"));
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(OtpReceiver);
        super.onPause();
    }

    /* Get OTP */
    private void apiCallOTP() {
        // The connectivity check runs before showProgressBar, so no progress bar is left showing
        // when no request is sent.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        // The email is trimmed but the password is sent exactly as typed, so leading or trailing
        // spaces become part of the password.
        Call<OTPRegister> call = IDProp.apiClientListener.generateOTPForRegister(inputEmail.getText().toString().trim(), inputPassword.getText().toString(), inputMobile.getText().toString(), Constants.DEVICE_TYPE);
        call.enqueue(new Callback<OTPRegister>() {
            @Override
            public void onResponse(Call<OTPRegister> call, Response<OTPRegister> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // An HTTP success can still carry a failure: only Code 1 is treated as
                    // success, and any other code shows the server's Message text.
                    if (response.body().Code == 1) {
                        mOtp = response.body().data;
                        Utils.displayMessage(mContext, "OTP Sent");
                    } else {
                        Utils.displayMessage(mContext, response.body().Message);
                    }
                } else Utils.displayAlert(mContext, response.message());
            }

            @Override
            public void onFailure(Call<OTPRegister> call, Throwable throwable) {
                dismissProgressBar();
                Utils.displayAlert(mContext, throwable.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 goes to the Google helper; every result, including code 100, is
        // also passed to the Facebook helper.
        if (requestCode == 100) {
            mGAuthHelper.onActivityResult(requestCode, resultCode, data);
        }
        mFbHelper.onActivityResult(requestCode, resultCode, data);
    }

    // Social Login
    // Facebook Login
    private void facebookSignin() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");

            return;
        }
        // The progress bar stays up until the Facebook helper calls either onFbSignInFail or
        // onFbProfileReceived, which both dismiss it.
        showProgressBar();
        mFbHelper.performSignIn(RegisterFragment.this);
    }

    //LinkedIn Login
    private void linkedInSignIn() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        mLinkedInHelper.performSignIn();
    }

    @Override
    public void onFbSignInFail() {
        dismissProgressBar();
        Utils.displayAlert(mContext, "Login Failed");
    }

    @Override
    public void onFbSignInSuccess() {

    }

    @Override
    public void onFbProfileReceived(FacebookUser facebookUser) {
        dismissProgressBar();
        // The provider session is ended as soon as the profile has been copied, so the server
        // request below relies only on the fields stored here.
        mFbHelper.performSignOut();
        LOGIN_TYPE = Constants.Login.SOCIAL;
        socialId = facebookUser.facebookID;
        socialProvider = "facebook";
        firstName = facebookUser.first_name;
        lastName = facebookUser.last_name;
        socialEmail = facebookUser.email;
        // With an empty email no server request is made; the user gets a toast and stays on this
        // screen with the progress bar already dismissed.
        if(socialEmail.equalsIgnoreCase(""))
        {
            Toast.makeText(mContext,"No Email found in your account please Register up with our app",Toast.LENGTH_SHORT).show();
        }else {
            apiCallLoginWithSocial();
        }


    }

    /**
     * One handler serves all eight tappable views and branches on the view id.
     */
    @OnClick({R.id.btn_generate_otp, R.id.tvChangeNumber, R.id.tvResendOtp, R.id.tvTermsOfUse, R.id.btn_signup, R.id.ivGoogle, R.id.ivFacebook, R.id.ivLinkedin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFacebook:
               facebookSignin();
                break;
            case R.id.ivLinkedin:
                linkedInSignIn();
                break;
            case R.id.ivGoogle:
                googleSignin();
                break;

            case R.id.tvTermsOfUse:

                navigateActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.realty-portal.example/pages/terms-of-use")));

                break;


            case R.id.btn_generate_otp:
                // Validation runs without the OTP checks, because no code exists yet at this
                // point.
                if (validateField(false)) {
                    // The UI switches to code-entry mode before the request is sent, and the
                    // mobile field is locked so the number cannot be edited while a code is
                    // pending.
                    tvChangeNumber.setVisibility(View.VISIBLE);
                    inputOtp.setVisibility(View.VISIBLE);
                    tvResendOtp.setVisibility(View.VISIBLE);
                    inputMobile.setEnabled(false);
                    btnGenerateOtp.setVisibility(View.GONE);
                    apiCallOTP();
                }
                break;
            case R.id.btn_signup:
                if (validateField(true)) {
                    apiCallRegister();
                }
                break;

            // Resets to the pre-OTP layout; clearing the code text fires the watcher, which
            // disables sign-up again until a new code is entered.
            case R.id.tvChangeNumber:
                tvChangeNumber.setVisibility(View.GONE);
                inputMobile.setEnabled(true);
                inputOtp.setVisibility(View.GONE);
                inputOtp.setText("");
                tvResendOtp.setVisibility(View.GONE);
                btnGenerateOtp.setVisibility(View.VISIBLE);
                break;

            case R.id.tvResendOtp:
                // Resend checks the same fields as generate but leaves the layout as it is, since
                // code entry is already visible.
                if (validateField(false)) {

                    apiCallOTP();

                }

                break;
        }
    }

    //Google Login
    private void googleSignin() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        // As with Facebook, the progress bar is dismissed only by onGoogleAuthSignIn or
        // onGoogleAuthSignInFailed.
        showProgressBar();
        mGAuthHelper.performSignIn(RegisterFragment.this);
    }

    @Override
    public void onLinkedInSignInFail() {
        dismissProgressBar();
        Utils.displayAlert(mContext, "Login Failed");
    }

    @Override
    public void onLinkedInSignInSuccess(String linkedInToken) {

    }

    @Override
    public void onLinkedInProfileReceived(LinkedInUser linkedInUser) {
        dismissProgressBar();
        mLinkedInHelper.logout();
        LOGIN_TYPE = Constants.Login.SOCIAL;
        socialId = linkedInUser.id;
        socialProvider = "linkedin";
        firstName = linkedInUser.first_name;
        lastName = linkedInUser.last_name;
        socialEmail = linkedInUser.email;
        // Same empty-email rule as the Facebook path: no server call is made and the screen stays
        // open.
        if(socialEmail.equalsIgnoreCase(""))
        {
            Toast.makeText(mContext,"No Email found in your account please Register up with our app",Toast.LENGTH_SHORT).show();
        }else {
            apiCallLoginWithSocial();
        }

    }

    @Override
    public void onGoogleAuthSignIn(GoogleAuthUser acct) {
        dismissProgressBar();
        mGAuthHelper.performSignOut();
        LOGIN_TYPE = Constants.Login.SOCIAL;
        socialId = acct.id;
        socialProvider = "google";
        // The first name is the text before the first space of the full name, so "Ana Maria Lopez"
        // gives "Ana"; the last name comes from familyName instead.
        firstName = acct.name.split(" ")[0];
        lastName = acct.familyName;
        socialEmail = acct.email;
        if(socialEmail.equalsIgnoreCase(""))
        {
            Toast.makeText(mContext,"No Email found in your account please Register up with our app",Toast.LENGTH_SHORT).show();
        }else {
            apiCallLoginWithSocial();

        }
    }

    @Override
    public void onFBSignOut() {

    }

    @Override
    public void onGoogleAuthSignInFailed() {
        dismissProgressBar();
        Utils.displayAlert(mContext, "Login Failed");
    }

    @Override
    public void onGoogleAuthSignOut(boolean signedOut) {

    }


    private void apiCallLoginWithSocial() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // The device token read from preferences is sent along with the social identity and
        // LOGIN_TYPE.
        Call<Login> call = IDProp.apiClientListener.loginWithSocial(socialId, socialProvider, firstName, lastName, socialEmail, LOGIN_TYPE, mPreferenceManager.getDeviceToken(), Constants.DEVICE_TYPE);
        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        // Every profile flag the server returns is saved before routing, so the
                        // next activity can read it from preferences.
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
                        // A user with no phone number on record is sent to UpdateMobileActivity
                        // with the "activity" and "mobile" extras set to "1", and the login flag
                        // is not set on this path.
                        if (mPreferenceManager.getUserPhoneNumber().equalsIgnoreCase("")) {
                            Intent intent=new Intent(mContext, UpdateMobileActivity.class);
                            intent.putExtra("activity","1");
                            intent.putExtra("mobile","1");
                            startActivity(intent);
                        } else {
                            // Routing: an expert with a plan goes to MainActivity, an expert
                            // without a plan goes to MembershipPlanActivity, and a non-expert goes
                            // to WelcomeActivity; all three mark the user as logged in.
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
                        // The host activity is finished after any Code 1 reply, so Back does not
                        // return to the registration screen.
                        getActivity().finish();

                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else Utils.displayAlert(mContext, response.message());
            }

            @Override
            public void onFailure(Call<Login> call, Throwable throwable) {
                dismissProgressBar();
                Utils.displayAlert(mContext, throwable.getMessage());
            }
        });
    }

    private void apiCallRegister() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // Both the code the user typed and the code from the earlier OTP reply are sent, so the
        // server receives both values.
        Call<Registration> call = IDProp.apiClientListener.doRegistration(inputEmail.getText().toString().trim(), inputPassword.getText().toString(), inputMobile.getText().toString().trim(), inputOtp.getText().toString().trim(), mOtp.otp, mPreferenceManager.getDeviceToken(), Constants.DEVICE_TYPE);
        call.enqueue(new Callback<Registration>() {
            @Override
            public void onResponse(Call<Registration> call, Response<Registration> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        // Registration saves fewer preferences than social login: the plan,
                        // profile, verification and login flags are not written, and every success
                        // goes to WelcomeActivity.
                        mPreferenceManager.setUserName(response.body().data.use_name);
                        mPreferenceManager.setUserImage(response.body().data.user_image);
                        mPreferenceManager.setUserEmail(response.body().data.user_email);
                        mPreferenceManager.setUserPhoneNumber(response.body().data.user_phone_number);
                        mPreferenceManager.setUserToken(response.body().data.token);
                        mPreferenceManager.setUserIsExpert(response.body().data.IsExpert);
                        mPreferenceManager.setIsUserImage(response.body().data.is_user_image);
                        mPreferenceManager.setUserImagePath(response.body().data.user_image_upload_path);
                        navigateActivity(new Intent(mContext, WelcomeActivity.class));
                        getActivity().finish();

                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else Utils.displayAlert(mContext, response.message());
            }

            @Override
            public void onFailure(Call<Registration> call, Throwable throwable) {
                dismissProgressBar();
                Utils.displayAlert(mContext, throwable.getMessage());
            }
        });
    }


    /**
     * Runs the checks in a fixed order and returns false at the first failure, showing only that
     * failure's message; isSignUp adds the two OTP checks at the end.
     */
    private boolean validateField(boolean isSignUp) {
        if (!Utils.isValidEmail(inputEmail.getText().toString().trim())) {
            Utils.displayMessage(mContext, "Invalid Email");
            return false;
        }
        // The length is measured on the untrimmed text, so "abc12" (5 characters) fails while six
        // spaces pass.
        if (inputPassword.getText().toString().length() < 6) {
            Utils.displayMessage(mContext, "Password must be 6 character long");
            return false;
        }
        // The confirmation must match the password exactly, including case and any surrounding
        // spaces.
        if (!inputConfirmPassword.getText().toString().equals(inputPassword.getText().toString())) {
            Utils.displayMessage(mContext, "Confirm Password does not match with Password");
            return false;
        }
        if (!Utils.isValidPhone(inputMobile.getText().toString().trim())) {
            Utils.displayMessage(mContext, "Invalid Mobile Number");
            return false;
        }
        if (isSignUp) {
            // This tests the raw length, so a code made only of spaces passes here; the button's
            // enabled state, by contrast, is based on trimmed text.
            if (inputOtp.getText().toString().length() <= 0) {
                Utils.displayMessage(mContext, "Enter OTP");
                return false;
            }
            if (mOtp == null) {
                Utils.displayMessage(mContext, "Invalid OTP");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
