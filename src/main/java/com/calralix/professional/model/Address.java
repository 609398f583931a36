/*
 * Holds a result with a status code, a success flag, a message and a list of saved addresses. Each
 * address has contact details and a name and id pair for its city, state and country.
 */
package com.calralix.professional.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Address {
    public int Code;
    public boolean IsSuccess;
    public String Message;

    public ArrayList<AddressData> data;

    /**
     * AddressData is a non-static inner class, so each instance is tied to an enclosing Address.
     * Ids and flags such as is_primary and same_billing_address_flg are kept as strings.
     */
    public class AddressData implements Serializable {
        public int id;
        public String address_type;
        public String name;
        public String company_name;
        public String address;
        public String city_name;
        public String city_id;
        public String state_name;
        public String state_id;
        public String country_name;
        public String country_id;
        public String pincode;
        public String email;
        public String phone;
        public String user_address_type;
        public int user_id;
        public String website_url;
        public String is_primary;
        public String same_billing_address_flg;
        public String created_at;
        public String updated_at;
    }
}
