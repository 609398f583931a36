/*
 * Reports a logout with a code, a success flag and a message.
 */
package com.calralix.professional.model;

public class Logout {
    public int Code;
    public boolean IsSuccess;
    public String Message;
}
