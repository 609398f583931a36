/*
 * Holds a status-coded, serializable list of ideabooks, with ajaxMore placed at the top level
 * instead of inside the data.
 */
package com.calralix.professional.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Ideabook implements Serializable {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public boolean ajaxMore;
    public ArrayList<Data> data;

    public class Data implements Serializable{
        public int id;
        public String title;
        public String slug;
        public String is_active;
        public int user_id;
        public String created_at;
        public String updated_at;
        /**
         * imageList holds plain strings here, whereas IdeabookById uses Image objects with ids.
         * ImageCount is a separate int.
         */
        public ArrayList<String> imageList;
        public int ImageCount;
    }
}
