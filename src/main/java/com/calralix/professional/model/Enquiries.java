/*
 * Holds one page of enquiries together with the option lists for sorting and filtering them: sort
 * choices, project categories, enquiry types and shortlists. The list comes with a boolean
 * ajaxMore and two int totals, one overall and one displayed.
 */
package com.calralix.professional.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Enquiries implements Serializable {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    /**
     * The outer class and Data both implement Serializable, so a Data instance can be serialized
     * together with its enclosing Enquiries.
     */
    public class Data implements Serializable {
        public boolean ajaxMore;
        public ArrayList<SortBy> sortBy;
        public ArrayList<ProjectCategory> projectCategories;
        public ArrayList<EnquiryType> enquiry_type;
        public int totalEnquiries;
        public int totalEnquiriesDisplay;
        public ArrayList<Shortlist> shortlist;
        public ArrayList<EnquiryData> enquiries;
    }

    /**
     * Each enquiry keeps its date, category and preferred contact method as plain strings.
     */
    public class EnquiryData implements Serializable {
        public int id;
        public String description;
        public String service_category;
        public String preferred_contact_method;
        public String enquirie_date;
        public String user_name;
        public String user_image;

    }

    public class EnquiryType implements Serializable {
        public String id;
        public String val;
    }

    public class Shortlist implements Serializable {
        public String val;
        public String id;
    }

    public class SortBy implements Serializable {
        public String val;
        public String id;
    }

    /**
     * The option types all share the val and id shape, but ProjectCategory uses an int id while
     * the others use string ids.
     */
    public class ProjectCategory implements Serializable {
        public String val;
        public int id;
    }

}
