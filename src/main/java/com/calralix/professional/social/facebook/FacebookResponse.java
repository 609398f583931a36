/*
 * FacebookHelper calls onFbSignInSuccess before onFbProfileReceived; onFbSignInFail ends the
 * attempt with no profile.
 */
package com.calralix.professional.social.facebook;

/**
 * Callbacks of {@link FacebookHelper}.
 */
public interface FacebookResponse {

    void onFbSignInFail();

    void onFbSignInSuccess();

    void onFbProfileReceived(FacebookUser facebookUser);

    void onFBSignOut();
}
