/*
 * Holds a status-coded result whose payload has a success boolean and an otp string.
 */
package com.calralix.professional.model;

public class OTPRegister {
    public int Code;
    public boolean IsSuccess;
    public String Message;

    public Data data;

    public class Data{
        public boolean success;
        public String otp;
    }
}
