/*
 * LinkedInHelper calls onLinkedInSignInSuccess, with the token "linkedin-" plus the account id,
 * before onLinkedInProfileReceived.
 */
package com.calralix.professional.social.linkedin;

/**
 * Callbacks of {@link LinkedInHelper}.
 */
public interface LinkedInResponse {

    void onLinkedInSignInSuccess(String accessToken);

    void onLinkedInSignInFail();

    void onLinkedInProfileReceived(LinkedInUser user);
}
