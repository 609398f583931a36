/*
 * Holds a status-coded result that lists shortlist categories, next to an ajaxMore boolean.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class EnquiryCategoryList {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data{
        public boolean ajaxMore;
        public ArrayList<Shortlist> shortlist;
    }

    /**
     * This Shortlist is a nested type of its own, with a title, slug, owner id, image and
     * timestamps.
     */
    public class Shortlist{
        public int id;
        public String title;
        public String slug;
        public int user_id;
        public String user_image;
        public String created_at;
        public String updated_at;
    }
}
