/*
 * Holds a status-coded login result with the user's name, contact details, image details, version
 * strings, a token and account flags.
 */
package com.calralix.professional.model;

public class Login {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        /**
         * is_verified and profile_completed are ints, while skip_verified, IsPlan and IsExpert are
         * booleans.
         */
        public int is_verified;
        public String use_name;

        public String user_email;
        public String user_phone_number;
        public String user_image_upload_path;
        public boolean is_user_image;
        public String user_image;
        /**
         * The version fields are plain strings; nothing here compares them.
         */
        public String current_version;
        public String new_version;
        public String version_message;
        public boolean skip_verified;
        public String token;
        public int profile_completed;
        public boolean IsPlan;
        public boolean IsExpert;
    }
}
