/*
 * Reports a profile URL check with a code, a success flag and a message.
 */
package com.calralix.professional.model;

public class CheckProfileUrl {
    public int Code;
    public boolean IsSuccess;
    public String Message;
}
