/*
 * Holds lead preference settings and their option lists: service types, categories, countries,
 * city limits and project values. It also holds the user's chosen country, state, city, pincode
 * and radius.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class LeadPreferences {
    public boolean IsSuccess;
    public int Code;
    public String Message;
    public Data data;

    /**
     * Field initializers give the defaults: empty strings, 0 and false. cities_limit is set to
     * null explicitly, as the other lists are by default.
     */
    public class Data{
        public String type_of_service_val = "";
        public ArrayList<TypesOfService> type_of_service;
        public String lead_pincode = "";
        public String radius = "";
        public ArrayList<Categories> categories;
        public ArrayList<Country> country;
        public String user_countryid = "";
        public String user_country_name = "";
        public String user_stateid = "";
        public String user_state_name = "";
        public String user_cityid = "";
        public String user_city_name = "";
        public ArrayList<CityLimit> cities_limit = null;
        /**
         * isElite is a boxed Boolean that starts as false, so unlike a primitive it can also hold
         * null.
         */
        public Boolean isElite = false;
        /**
         * The Prime pair is a second city id and name, kept apart from user_cityid and
         * user_city_name.
         */
        public String user_cityidPrime = "";
        public String user_city_namePrime = "";
        /**
         * is_radius and min_project_val are ints that start at 0.
         */
        public int is_radius = 0;
        public ArrayList<ProjectValue> projectValues;
        public int min_project_val = 0;
    }
    public class Categories{
        public int id;
        public String text;
        /**
         * selected is an int, not a boolean.
         */
        public int selected;
    }
    public class TypesOfService{
        public String val;
        public String id;
    }
    public class ProjectValue{
        public String val;
        public int id;
    }
    public class Country{
        public String id;
        public String text;
    }
    public class CityLimit{
        public String val;
        public int id;
    }
}
