/*
 * Gives the user an email-verification step with three choices, where the stored skipverify flag
 * decides whether the skip button or the logout icon is shown. Verify sends a verification
 * request; on code 1 it routes by the caller extra and by the stored expert and plan-purchased
 * flags. Skip marks the user logged in and routes by the same flags. Logout calls the server and
 * returns to the login screen. The routing is shared: an expert with a plan goes to MainActivity,
 * an expert without one to a membership screen, and anyone else to WelcomeActivity.
 */
package com.calralix.professional.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.Logout;
import com.calralix.professional.model.SendVerification.SendVerificationModel;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailVerifyActivity extends BaseActivity {
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    @BindView(R.id.img_logout)
    ImageView Imglogout;
    private Context mContext;
    /**
     * Decides what a successful verification does: "1" and "2" pick routing branches, and any
     * other value shows a dialog that returns result 1.
     */
    String caller = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verification);
        ButterKnife.bind(this);
        initElements();

        // With no extras at all, caller keeps its "0" default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString falls back to "0" when the key is absent, so the equalsIgnoreCase calls on
            // caller always have a value.
            caller = extras.getString("activity", "0");
        }
    }

    @SuppressLint("LongLogTag")
    private void initElements() {
        mContext = EmailVerifyActivity.this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        Log.e("mPreferenceManager.getskipverify()", " " + mPreferenceManager.getskipverify());
        // When skipverify is false, skip is offered and logout is hidden; when it is true, the
        // reverse. INVISIBLE keeps each view's space in the layout.
        if (!mPreferenceManager.getskipverify()) {
            btnSkip.setVisibility(View.VISIBLE);
            Imglogout.setVisibility(View.INVISIBLE);
        } else {
            Imglogout.setVisibility(View.VISIBLE);
            btnSkip.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.btnVerify, R.id.btnSkip, R.id.img_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                apiSendVerification();
                break;
            case R.id.btnSkip:

                // Login is marked true before branching, so every skip route starts logged in; the
                // calls inside the branches set the same value again.
                mPreferenceManager.setLogin(true);

                // An expert without a purchased plan goes to BeforeMembershipActivity, and a
                // non-expert goes to WelcomeActivity whatever the plan flag.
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


                break;
            case R.id.img_logout:
                apiCallLogout();
                break;
        }
    }

    /**
     * Any server response, success or not, leaves for the login screen and finishes this one. Only
     * code 1 also clears local data and shows the server's message. A network failure shows an
     * alert and stays here.
     */
    private void apiCallLogout() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.doLogout(mPreferenceManager.getUserToken(), mPreferenceManager.getDeviceToken(), Constants.DEVICE_TYPE).enqueue(new Callback<Logout>() {
            @Override
            public void onResponse(@NonNull Call<Logout> call, @NonNull Response<Logout> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        Utils.clearData(mContext);
                        Utils.displayMessage(mContext, response.body().Message);
                        navigateActivity(new Intent(mContext, LoginActivity.class));
                        EmailVerifyActivity.this.finish();
                    } else {
                        navigateActivity(new Intent(mContext, LoginActivity.class));
                        EmailVerifyActivity.this.finish();
                    }
                } else {
                    navigateActivity(new Intent(mContext, LoginActivity.class));
                    EmailVerifyActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Call<Logout> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void apiSendVerification() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.sendVerification(mPreferenceManager.getUserToken()).enqueue(new Callback<SendVerificationModel>() {
            @Override
            public void onResponse(Call<SendVerificationModel> call, Response<SendVerificationModel> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {

                        // Caller "1" with skipverify true only toasts and calls finishAllActivity.
                        // Otherwise it routes like the skip button.
                        if (caller.equalsIgnoreCase("1")) {

                            if (mPreferenceManager.getskipverify()) {
                                Toast.makeText(EmailVerifyActivity.this, "Please check your register mail and verify your account. ", Toast.LENGTH_SHORT).show();
                                finishAllActivity();
                            } else {
                                if (mPreferenceManager.getUserIsExpert() && mPreferenceManager.getPlanPurchased()) {
                                    mPreferenceManager.setLogin(true);
                                    navigateActivity(new Intent(mContext, MainActivity.class));
                                } else if (mPreferenceManager.getUserIsExpert() && !mPreferenceManager.getPlanPurchased()) {
                                    mPreferenceManager.setLogin(true);
                                    navigateActivity(new Intent(mContext, BeforeMembershipActivity.class));
                                } else {
                                    mPreferenceManager.setLogin(true);
                                    navigateActivity(new Intent(mContext, WelcomeActivity.class));
                                }
                            }
                        } else if (caller.equalsIgnoreCase("2")) {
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
                            // For any other caller, a non-cancelable dialog shows the server's
                            // message, and its OK button sets result 1 and finishes, so the
                            // starting activity can see the request went through.
                            new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                                    .setCancelable(false)
                                    .setTitle(mContext.getString(R.string.app_name))
                                    .setMessage(response.body().getMessage())
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            setResult(1);
                                            finish();
                                        }
                                    }).show();
                        }


                    } else {
                        // A code other than 1 shows the server's message and leaves the user on
                        // this screen.
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<SendVerificationModel> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }
}
