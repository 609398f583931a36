/*
 * Holds a review list reply: the status trio of Code, IsSuccess and Message, then data with the
 * sort choices and the reviews themselves.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class PhotoReviews {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public ArrayList<SortBy> sortBy;
        public ArrayList<ReviewData> reviews;
    }

    public class SortBy {
        public String id, val;
    }

    public class ReviewData {
        /**
         * rating and review_date are strings, so any sorting or averaging must parse them first.
         */
        public String user_name, name, rating, review_date, review_text, iamge, reply;
        public int id;
    }
}
