/*
 * Holds the data for the expert sign-up form: the user's name plus each choice list the form
 * needs, such as offers, countries, categories, city limits, team sizes and project types, values
 * and counts delivered.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class RegisterExpert {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public ArrayList<Offer> offer;
        public ArrayList<Country> country;
        public ArrayList<Categories> categories;
        public ArrayList<CityLimit> cities_limit;
        public String first_name, last_name;
        public ArrayList<TeamSize> teamsize;
        public ArrayList<ProjectType> project_type;
        public ArrayList<ProjectValue> project_value;
        public ArrayList<IDpropJoin> idprop_join;
        public ArrayList<ProjectDelivered> totalprojectdelivered;
    }

    public class Offer {
        public String title;
    }

    /**
     * This Country is its own type; PersonalInfo.Country has the same fields but is a separate
     * class, so a list of one cannot hold the other.
     */
    public class Country {
        public String id, text;
    }

    public class ProjectDelivered {
        public String id, val;
    }

    public class IDpropJoin {
        public String id, val;
    }

    public class ProjectType {
        public String id, val;
    }

    public class TeamSize {
        public String id, val;
    }

    /**
     * ProjectValue, CityLimit and Categories use int ids, while the other choice types here use
     * String ids, and Categories names its label text instead of val.
     */
    public class ProjectValue {
        public int id;
        public String val;
    }

    public class CityLimit {
        public int id;
        public String val;
    }

    public class Categories {
        public int id;
        public String text;
    }
}
