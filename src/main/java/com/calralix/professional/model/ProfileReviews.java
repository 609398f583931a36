/*
 * Holds a review list reply shaped like PhotoReviews: the sort choices and reviews, with the
 * status in Code, IsSuccess and Message.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class ProfileReviews {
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
         * Unlike PhotoReviews.ReviewData, this type has no user_name field.
         */
        public String name, rating, review_date, review_text, iamge, reply;
        public int id;
    }
}
