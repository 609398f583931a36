/*
 * Holds a page of leads along with the filter options shown beside them: sort orders, statuses,
 * service details and credit starts. It also carries the account's plan state as a title, plan
 * date, active plan and available credits.
 */
package com.calralix.professional.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Leads implements Serializable {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data implements Serializable {
        public ArrayList<LeadData> lead;
        public ArrayList<SortBy> sortBy;
        public ArrayList<Status> status;
        public ArrayList<ServiceDetails> service_details;

        public ArrayList<CreditStart> credit_start;

        public String title;
        public String plan_date;
        public String active_plan;
        public String lead_credit_available;
        /**
         * can_view_lead and ajaxMore are booleans, while lead_credit_available is a string.
         */
        public boolean can_view_lead;
        public boolean ajaxMore;
    }


    /**
     * Describes one lead. Contact fields, a shortlist id and name pair, credits, status and
     * onsite_report are strings. Separate booleans mark the prime, viewed, max view, brief and
     * closed states.
     */
    public class LeadData implements Serializable {
        public int id;
        public String title;
        public String name;
        public String phone;
        public String date_forward;

        public String shortlist_id;
        public String shortlist_name;

        public String credits;
        public String add_info;
        public String status;
        public String image;
        public boolean is_prime;
        public boolean is_view;
        public boolean is_max_view;
        public boolean is_brief;
        public boolean is_close;
        public String onsite_report;
    }

    /**
     * Each option type shares the same shape: a val label with a string id.
     */
    public class ServiceDetails implements Serializable {
        public String val;
        public String id;
    }

    public class Status implements Serializable {
        public String val;
        public String id;
    }

    public class SortBy implements Serializable {
        public String val;
        public String id;
    }


    public class CreditStart implements Serializable {
        public String val;
        public String id;
    }

}
