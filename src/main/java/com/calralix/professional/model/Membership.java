/*
 * Holds a status-coded list of plans with offers, add-on features, a minimum add-on count, the
 * user's first and last name and an int default_flag.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class Membership {
    public int Code;
    public boolean IsSuccess;
    public String Message;

    public Data data;

    public class Data {
        public ArrayList<Plans> plans;
        public ArrayList<RegisterExpert.Offer> offer;
        /**
         * Membership declares no nested AlaKart, so this list uses the top-level AlaKart model.
         */
        public ArrayList<AlaKart> alakart_features;
        public int min_alakart;
        public String first_name;
        public String last_name;
        public int default_flag;
    }

    public class Offer{
        public String title;
    }
}
