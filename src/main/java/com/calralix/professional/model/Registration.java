/*
 * Holds a sign-in or sign-up reply: data carries a token, contact details, image info, profile
 * completion and flags for expert, plan and image.
 */
package com.calralix.professional.model;

public class Registration {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public String token, user_email, user_phone_number, use_name, user_image, user_image_upload_path;
        public int profile_completed;
        public boolean IsExpert, IsPlan, is_user_image;
    }
}
