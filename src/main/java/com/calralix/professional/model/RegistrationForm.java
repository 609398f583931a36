/*
 * Holds a reply shaped like Registration but with no token, and with is_verified as an int beside
 * the skip_verified boolean.
 */
package com.calralix.professional.model;

public class RegistrationForm {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public String user_email, user_phone_number, use_name, user_image, user_image_upload_path;
        public int profile_completed, is_verified;
        public boolean IsExpert, IsPlan, skip_verified, is_user_image;
    }
}
