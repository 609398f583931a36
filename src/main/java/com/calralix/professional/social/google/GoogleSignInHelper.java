/*
 * Turns a forwarded sign-in result into a GoogleAuthUser or a failure callback. The helper keeps
 * only the listener, and performSignIn must come before the fragment forwards onActivityResult.
 */
package com.calralix.professional.social.google;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import standin.signin.SignInStandIn;

/**
 * Google sign-in. Started from the fragment with request code 100; the fragment forwards that
 * result here. The sign-in service is the stand-in in stubs (standin.signin.SignInStandIn).
 */
public class GoogleSignInHelper {

    private static final int RC_SIGN_IN = 100;

    private final GoogleAuthResponse mListener;

    public GoogleSignInHelper(Activity activity, String serverClientId, GoogleAuthResponse listener) {
        mListener = listener;
    }

    public void performSignIn(Fragment fragment) {
        SignInStandIn.signIn("google", fragment, RC_SIGN_IN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes belong to other helpers and are dropped.
        if (requestCode != RC_SIGN_IN) return;
        String[] account = SignInStandIn.accountFrom(resultCode, data);
        // null means no account came back.
        if (account == null) {
            mListener.onGoogleAuthSignInFailed();
            return;
        }
        GoogleAuthUser user = new GoogleAuthUser();
        user.id = account[0];
        // Given and family name are joined and trimmed: "Ada" and "Lovelace" give "Ada Lovelace",
        // and an empty given name gives "Lovelace".
        user.name = (account[1] + " " + account[2]).trim();
        user.familyName = account[2];
        user.email = account[3];
        mListener.onGoogleAuthSignIn(user);
    }

    public void performSignOut() {
        mListener.onGoogleAuthSignOut(true);
    }
}
