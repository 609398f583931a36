/*
 * Holds a status-coded result with a payload that pairs an otp string with a success boolean.
 */
package com.calralix.professional.model;

public class OTPLogin {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public String otp;
        public boolean success;
    }
}
