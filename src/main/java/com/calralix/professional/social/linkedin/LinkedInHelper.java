package com.calralix.professional.social.linkedin;

import android.app.Activity;
import android.content.Intent;

import standin.signin.SignInStandIn;

/**
 * LinkedIn sign-in. The result returns to the activity, not to the fragment that started it: the
 * activity forwards every result to its own helper, which hands it to the helper that started the
 * sign-in (kept like the SDK's session). The sign-in service is the stand-in in stubs
 * (standin.signin.SignInStandIn).
 */
public class LinkedInHelper {

    // Request code of the LinkedIn sign-in
    private static final int RC_LINKEDIN = 3672;

    // The helper waiting for the sign-in result
    private static LinkedInHelper sPending;

    private final Activity mActivity;
    private final LinkedInResponse mListener;

    public LinkedInHelper(Activity activity, LinkedInResponse listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void performSignIn() {
        sPending = this;
        SignInStandIn.signIn("linkedin", mActivity, RC_LINKEDIN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_LINKEDIN || sPending == null) return;
        LinkedInHelper helper = sPending;
        sPending = null;
        String[] account = SignInStandIn.accountFrom(resultCode, data);
        if (account == null) {
            helper.mListener.onLinkedInSignInFail();
            return;
        }
        helper.mListener.onLinkedInSignInSuccess("linkedin-" + account[0]);
        LinkedInUser user = new LinkedInUser();
        user.id = account[0];
        user.first_name = account[1];
        user.last_name = account[2];
        user.email = account[3];
        helper.mListener.onLinkedInProfileReceived(user);
    }

    public void logout() {
        if (sPending == this) sPending = null;
    }
}
