/*
 * Reports a review invitation with a code, a success flag and a message.
 */
package com.calralix.professional.model;

public class InviteReview {
    public int Code;
    public boolean IsSuccess;
    public String Message;
}
