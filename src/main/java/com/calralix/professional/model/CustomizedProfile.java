/*
 * Holds a status-coded result with public profile settings: URL, title, tag line, active state,
 * newsletter choice and visibility.
 */
package com.calralix.professional.model;

public class CustomizedProfile {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public CustomizedProfileData data;

    public class CustomizedProfileData{
        public String profile_url;
        public String profile_title;
        public String profile_tag_line;
        public String profile_active;
        /**
         * newsletter_subscribe is an int and profile_active is a string, while hide_profile is a
         * boolean.
         */
        public int newsletter_subscribe;
        public boolean hide_profile;

    }
}
