/*
 * Holds a general result made of a code, a success flag and a message, with no payload.
 */
package com.calralix.professional.model;

public class DefaultResponse {
    public int Code;
    public boolean IsSuccess;
    public String Message;
}
