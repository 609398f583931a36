/*
 * Acts as the launch screen: after a one-second delay it sends a logged-out user to login, and for
 * a logged-in user it asks the server for the profile using the stored token. A successful profile
 * reply is copied into PreferenceManager, and those stored flags then choose the next screen; a
 * rejected reply clears stored data and goes to login. The delayed Runnable is posted in onCreate
 * and removed in onDestroy, and each navigation path finishes this activity.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.google.android.gms.analytics.Tracker;
import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.Login;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before the session check runs.
     */
    long mDelay=1000;
    Handler handler;
    Runnable mRunnable;
    Tracker mTracker;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mContext=this;
        Utils.googleAnalytics(SplashActivity.this, Constants.GoogleAnalyticsScreenName.SPLASH_SCREEN);

        // Assigns the inherited mPreferenceManager, which the Runnable and the profile callback
        // read later, so it must be set before the post below.
        mPreferenceManager=new PreferenceManager(mContext,getString(R.string.app_name));

        /* After a short delay, check the stored session and move on
         * to the login screen or the profile check. */
        handler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mPreferenceManager.isLoggedIn())
                {
                    apiCallCheckProfile();
                }
                else {
                    gotoLoginScreen();
                }
            }
        };

        handler.postDelayed(mRunnable, mDelay);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending Runnable so a splash closed within the delay does not run the session
        // check or open another screen afterwards.
        handler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    private void gotoLoginScreen()
    {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        nextActivity(loginIntent);
    }

    private void apiCallCheckProfile()
    {
        // Without a connection this shows an alert and returns without navigating, so the user
        // stays on the splash.
        if(!Utils.isInternetAvailable(mContext))
        {
            Utils.displayAlert(mContext,"No Internet connection!");
            return;
        }

        IDProp.apiClientListener.checkProfile(mPreferenceManager.getUserToken()).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(@NonNull Call<Login> call, @NonNull Response<Login> response) {

                if(response.isSuccessful())
                {
                    if(response.body().Code ==1) {
                        mPreferenceManager.setUserName(response.body().data.use_name);
                        mPreferenceManager.setUserImage(response.body().data.user_image);
                        mPreferenceManager.setUserEmail(response.body().data.user_email);
                        mPreferenceManager.setUserPhoneNumber(response.body().data.user_phone_number);
                        // The stored token is replaced with the one in the reply, so later calls
                        // use the server's current token.
                        mPreferenceManager.setUserToken(response.body().data.token);
                        mPreferenceManager.setUserIsExpert(response.body().data.IsExpert);
                        mPreferenceManager.setPlanPurchased(response.body().data.IsPlan);
                        mPreferenceManager.setProfileCompleted(response.body().data.profile_completed);
                        mPreferenceManager.setIsUserImage(response.body().data.is_user_image);
                        mPreferenceManager.setUserImagePath(response.body().data.user_image_upload_path);
                        mPreferenceManager.setskipverify(response.body().data.skip_verified);
                        mPreferenceManager.setIsVerified(response.body().data.is_verified);

                        // Any case-insensitive difference between current_version and new_version,
                        // for example "1.0" against "1.1", shows the force-update dialog and stops
                        // here; only equal strings move on.
                        if(!response.body().data.current_version.equalsIgnoreCase(response.body().data.new_version)) {
                            Utils.showForceUpdateDialog(mContext,"",response.body().data.version_message);
                        }
                        else {
                            gotoNextScreen();
                        }
                    }
                    else {
                        // A reply whose Code is not 1 is handled like the HTTP error below, as an
                        // invalid session: stored data is cleared before returning to login.
                        Utils.clearData(mContext);
                        gotoLoginScreen();
                    }
                }
                else {
                    Utils.clearData(mContext);
                    gotoLoginScreen();
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                // A network failure only shows an alert; no screen is opened.
                Utils.displayAlert(mContext,"Unable to connect. Please try again.");
            }
        });
    }

    private void gotoNextScreen() {

        // Reads the flags saved in onResponse, so those setters must run before this call.
        if(mPreferenceManager.getIsVerified() == 0) {
            // Unverified users go to email verification with extra "activity" set to "1"; this
            // path calls startActivity and finish directly instead of nextActivity.
            Intent intent = new Intent(mContext, EmailVerifyActivity.class);
            intent.putExtra("activity", "1");
            startActivity(intent);
            finish();
        }
        else
        {
            // Verified users are split three ways: an expert with a plan goes to the main screen,
            // an expert without a plan to membership plans, and anyone not an expert to the
            // welcome screen.
            if(mPreferenceManager.getUserIsExpert() && mPreferenceManager.getPlanPurchased())
            {
                Intent mainIntent = new Intent(SplashActivity.this,MainActivity.class);
                nextActivity(mainIntent);
            }
            else if(mPreferenceManager.getUserIsExpert() && !mPreferenceManager.getPlanPurchased())
            {
                gotoMembershipPlans();
            }
            else
            {
                gotoWelcomeScreen();
            }
        }
    }

    private void gotoMembershipPlans() {
        Intent membershipIntent = new Intent(SplashActivity.this,MembershipPlanActivity.class);
        nextActivity(membershipIntent);
    }

    private void gotoWelcomeScreen() {
        Intent welcomeIntent = new Intent(SplashActivity.this, WelcomeActivity.class);
        nextActivity(welcomeIntent);
    }

    /**
     * Opens the target through the inherited navigateActivity and then finishes, so Back does not
     * return to the splash.
     */
    private void nextActivity(Intent intent) {
        navigateActivity(intent);
        finish();
    }
}
