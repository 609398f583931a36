/*
 * Holds a reply about a user's personal details: Code, IsSuccess and Message give the status,
 * predata carries the choice lists of education levels and countries, and data holds the saved
 * values.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class PersonalInfo {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public PreData predata;
    public PersonalData data;

    public class UserEducation {
        public String id, val;
    }

    public class Country {
        public String id, text;
    }

    public class PreData {
        public ArrayList<UserEducation> user_educations;
        public ArrayList<Country> country;
    }

    public class PersonalData {
        /**
         * user_educations here is a single String, unlike the list of the same name in PreData.
         */
        public String first_name, last_name, user_educations, email, phone, website_url, company_name, description, lives_in_country_name, lives_in_state_name, lives_in_city_name;
        /**
         * Each place is held twice: these ints are ids, and the *_name strings above hold the
         * display text for the same places.
         */
        public int lives_in_country, lives_in_state, lives_in_city;
    }
}
