/*
 * Holds a status-coded result with the add-on features on offer, the offers, whose type is
 * RegisterExpert.Offer, and a minimum add-on count.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class AlaKartRecharge {
    public boolean IsSuccess;
    public int Code;
    public String Message;

    public Data data;

    public class Data{
        public ArrayList<AlaKart> alakart_features;
        public ArrayList<RegisterExpert.Offer> offer;
        public int min_alakart;
    }

    /**
     * This AlaKart shadows the top-level AlaKart inside this class, so alakart_features holds
     * these entries, each with a double price.
     */
    public class AlaKart{
        public int id;
        public String name;
        public int ala_kart;
        public double ala_kart_price;
    }
    public class Offer{
        public String title;
    }
}
