/*
 * Reports deletion of an ideabook with a code, a success flag and a message.
 */
package com.calralix.professional.model;

public class DeleteIdeabook {
    public int Code;
    public boolean IsSuccess;
    public String Message;
}
