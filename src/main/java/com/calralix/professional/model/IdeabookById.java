/*
 * Holds a status-coded, serializable result for one ideabook: title, slug, active state, owner,
 * timestamps and images.
 */
package com.calralix.professional.model;

import java.io.Serializable;
import java.util.ArrayList;

public class IdeabookById implements Serializable {
    public boolean IsSuccess;
    public int Code;
    public String Message;
    public Data data;

    public class Data implements Serializable {
        public int id;
        public String title;
        public String slug;
        public String is_active;
        public int user_id;
        public String created_at;
        public String updated_at;
        public ArrayList<Image> imageList;
    }

    /**
     * Each image pairs an int id with its url string.
     */
    public class Image implements Serializable {
        public int id;
        public String url;
    }
}
