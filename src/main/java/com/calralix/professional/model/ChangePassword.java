/*
 * Holds the outcome of a password change as a code, a success flag and a message only.
 */
package com.calralix.professional.model;

public class ChangePassword {
    public int Code;
    public boolean IsSuccess;
    public String Message;
}
