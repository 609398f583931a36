/*
 * Holds a status-coded result whose payload carries an otp string and a success boolean.
 */
package com.calralix.professional.model;

public class OTPForgot {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public String otp;
        public boolean success;
    }
}
