/*
 * Holds a status-coded result whose payload is one title and message pair.
 */
package com.calralix.professional.model;

public class CheckLead {
    public boolean IsSuccess;
    public int Code;
    public String Message;
    public Data data;

    public class Data {
        public String title;
        public String message;
    }
}
