/*
 * Reports a password reset request with a code, a success flag and a message.
 */
package com.calralix.professional.model;

public class ForgotPassword {
    public int Code;
    public boolean IsSuccess;
    public String Message;
}
