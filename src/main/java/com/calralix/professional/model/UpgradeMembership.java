/*
 * Holds the upgrade screen data: the user's name, offers, the available Plans and a default_flag
 * int.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class UpgradeMembership {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public String first_name, last_name;
        /**
         * Elements are RegisterExpert.Offer, not the Offer declared in this class, so a list of
         * one type cannot hold the other.
         */
        public ArrayList<RegisterExpert.Offer> offer;
        public ArrayList<Plans> plans;
        public int default_flag;
    }

    public class Offer {
        public String title;
    }
}
