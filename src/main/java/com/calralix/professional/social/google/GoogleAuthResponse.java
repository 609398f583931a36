/*
 * For each matching result GoogleSignInHelper calls one sign-in method; performSignOut always
 * passes true.
 */
package com.calralix.professional.social.google;

/**
 * Callbacks of {@link GoogleSignInHelper}.
 */
public interface GoogleAuthResponse {

    void onGoogleAuthSignIn(GoogleAuthUser user);

    void onGoogleAuthSignInFailed();

    void onGoogleAuthSignOut(boolean isSuccess);
}
