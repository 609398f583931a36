/*
 * Holds a status-coded result whose payload has a contextId, the chat partner, recipient names and
 * emails, and a file message, all as strings.
 */
package com.calralix.professional.model;

public class EnquiryMessage {
    public int Code;
    public boolean IsSuccess;
    public String Message;

    public Data data;

    public class Data {
        public String contextId;
        public String message_with;
        public String to_name;
        public String to_emails;
        public String file_message;
    }
}
