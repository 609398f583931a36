/*
 * Holds a privacy settings reply: each hide_* flag is an int, while rating beside them is a
 * boolean, so the two kinds are read differently.
 */
package com.calralix.professional.model;

public class PrivacySettings {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public int hide_email, hide_phone, hide_address, hide_rating;
        public boolean rating;
    }
}
