/*
 * Holds the smallest result shape: a status code, a success flag and a message.
 */
package com.calralix.professional.model;

public class Base {
    public int Code;
    public boolean IsSuccess;
    public String Message;
}
