/*
 * Carries two payloads side by side: data holds the saved experience answers, and predata holds
 * the option lists those answers come from. Multi-choice answers such as brands, categories and
 * cities are single strings in data. Predata gives each option as an id with a text or val label.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class Experience {
    public int Code;
    public boolean IsSuccess;
    public String Message;

    public ExperienceData data;
    public PreData predata;

    public class ExperienceData {
        public String user_practicing_since;
        /**
         * Office cities and past project cities each come as an id string together with a matching
         * name string.
         */
        public String user_offices_in_cities_id;
        public String user_offices_in_cities_name;
        public String authorized_brands;
        public String product_category;
        public String services_specialization;
        public String past_project_cities;
        public String past_project_cities_name;
        public String products_sold_directly;
        public String total_projects_delivered;
        public String total_team_size;
    }

    public class PreData {
        public ArrayList<Brands> authorized_brands;
        public ArrayList<ProductCategory> product_category;
        public ArrayList<ServiceSpecialization> services_specialization;
        public ArrayList<TotalProjectDelivered> total_projects_delivered;
        public ArrayList<TotalTeamSize> total_team_size;
    }

    /**
     * Brands and ProductCategory label their options with text, while the other option types use
     * val. All option ids are strings.
     */
    public class Brands {
        public String id;
        public String text;
    }

    public class ProductCategory {
        public String id;
        public String text;
    }

    public class ServiceSpecialization {
        public String id;
        public String val;
    }

    public class TotalProjectDelivered {
        public String id;
        public String val;
    }

    public class TotalTeamSize {
        public String id;
        public String val;
    }
}
