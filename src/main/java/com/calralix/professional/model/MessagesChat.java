/*
 * Holds a status-coded chat thread: the sender's id, name and image, an ajaxMore boolean and the
 * messages.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class MessagesChat {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data{
        public String sender_id;
        public String sender_name;
        public String sender_image;
        public boolean ajaxMore;
        public ArrayList<MessageData> messages;
    }
    /**
     * MessageSent reuses this type. Here sender_id is an int, while the thread's sender_id is a
     * string, and side_type is an int.
     */
    public class MessageData {
        public int id;
        public String massage_date;
        public String message;
        public int sender_id;
        public int side_type;
    }
}
