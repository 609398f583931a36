/*
 * Holds a status-coded page of conversations with an ajaxMore boolean.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class Messages {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public ArrayList<MessageData> messages;
        public boolean ajaxMore;
    }

    /**
     * Each entry has an int id, while massage_date, image, is_read, message, name and type are all
     * strings.
     */
    public class MessageData {
        public int id;
        public String massage_date;
        public String image;
        public String is_read;
        public String message;
        public String name;
        public String type;
    }
}
