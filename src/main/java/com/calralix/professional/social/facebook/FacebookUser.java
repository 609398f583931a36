package com.calralix.professional.social.facebook;

/**
 * Facebook profile of the signed-in user; email is "" when the account gives none.
 */
public class FacebookUser {
    public String facebookID;
    public String first_name;
    public String last_name;
    public String email = "";
}
