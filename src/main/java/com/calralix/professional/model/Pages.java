/*
 * Holds a serializable, status-coded result that lists pages plus an int pages_flag.
 */
package com.calralix.professional.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Pages implements Serializable {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data implements Serializable {
        /**
         * The list field is named reviews, and each Review entry holds an int id, a name and a
         * page_icon string.
         */
        public ArrayList<Review> reviews;
        public int pages_flag;
    }

    public class Review implements Serializable {
        public int id;
        public String name;
        public String page_icon;
    }
}
