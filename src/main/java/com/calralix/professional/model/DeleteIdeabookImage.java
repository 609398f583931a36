/*
 * Reports deletion of one ideabook image with a code, a success flag and a message.
 */
package com.calralix.professional.model;

public class DeleteIdeabookImage {
    public int Code;
    public boolean IsSuccess;
    public String Message;
}
