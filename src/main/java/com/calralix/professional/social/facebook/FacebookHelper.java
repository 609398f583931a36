package com.calralix.professional.social.facebook;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import standin.signin.SignInStandIn;

/**
 * Facebook login. Sign-in is started from the fragment and completes when the fragment forwards
 * its activity result; results for other request codes are ignored. The sign-in service is the
 * stand-in in stubs (standin.signin.SignInStandIn).
 */
public class FacebookHelper {

    // Request code of the Facebook login screen
    private static final int RC_FACEBOOK_LOGIN = 64206;

    private final FacebookResponse mListener;
    private final String mFields;

    public FacebookHelper(FacebookResponse responseListener, String fields, Activity context) {
        mListener = responseListener;
        mFields = fields;
    }

    public void performSignIn(Fragment fragment) {
        SignInStandIn.signIn("facebook", fragment, RC_FACEBOOK_LOGIN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_FACEBOOK_LOGIN) return;
        String[] account = SignInStandIn.accountFrom(resultCode, data);
        if (account == null) {
            mListener.onFbSignInFail();
            return;
        }
        mListener.onFbSignInSuccess();
        // Only the requested profile fields are filled in.
        FacebookUser user = new FacebookUser();
        user.facebookID = account[0];
        user.first_name = mFields.contains("first_name") ? account[1] : "";
        user.last_name = mFields.contains("last_name") ? account[2] : "";
        user.email = mFields.contains("email") ? account[3] : "";
        mListener.onFbProfileReceived(user);
    }

    public void performSignOut() {
        mListener.onFBSignOut();
    }
}
