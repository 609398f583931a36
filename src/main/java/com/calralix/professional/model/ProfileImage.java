/*
 * Holds a reply with only the status trio and, in data, the user image string.
 */
package com.calralix.professional.model;

public class ProfileImage {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public String user_image;
    }
}
