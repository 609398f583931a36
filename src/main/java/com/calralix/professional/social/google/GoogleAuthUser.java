package com.calralix.professional.social.google;

/**
 * Google account of the signed-in user: name is the full display name, familyName the last name;
 * email is "" when the account gives none.
 */
public class GoogleAuthUser {
    public String id;
    public String name = "";
    public String familyName = "";
    public String email = "";
}
