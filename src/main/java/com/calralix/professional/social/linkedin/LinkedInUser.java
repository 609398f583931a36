package com.calralix.professional.social.linkedin;

/**
 * LinkedIn profile of the signed-in user; email is "" when the account gives none.
 */
public class LinkedInUser {
    public String id;
    public String first_name;
    public String last_name;
    public String email = "";
}
