/*
 * Reports an OTP check with a code, a success flag and a message.
 */
package com.calralix.professional.model;

public class OTPValidation {
    public int Code;
    public boolean IsSuccess;
    public String Message;
}
