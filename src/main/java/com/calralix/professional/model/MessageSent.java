/*
 * Holds a status-coded result that returns the sent message as a MessagesChat.MessageData.
 */
package com.calralix.professional.model;

public class MessageSent {
    public int Code;
    public boolean IsSuccess;
    public String Message;

    public MessagesChat.MessageData data;
}
