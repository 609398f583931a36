/*
 * Holds a status-only reply: Code, IsSuccess and Message, with no data payload.
 */
package com.calralix.professional.model;

public class SaveLeadPreferences {
    public int Code;
    public boolean IsSuccess;
    public String Message;
}
