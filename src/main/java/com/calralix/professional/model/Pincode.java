/*
 * Holds the result of a pincode lookup: the matching city, state and country by name and id, with
 * the tax rates and is_igst flag for that place.
 */
package com.calralix.professional.model;

public class Pincode {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public String city_name, state_name,country_name;
        public int city_id, state_id, country_id, pincode_id;
        public boolean is_igst;
        public double cgst, sgst, igst;
    }
}
