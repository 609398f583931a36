/*
 * Gathers a summary in one payload: recent activity, enquiries, lead counters, profile ratings, a
 * news URL, profile performance counts, project upload and approval counts, and plan status. Every
 * nested type implements Serializable, though the outer Dashboard does not.
 */
package com.calralix.professional.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Dashboard {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data implements Serializable {
        public ArrayList<RecentActivity> recent_activity;
        public ArrayList<Enquiry> enquiries;
        public Lead leads;
        public ArrayList<ProfileRating> profile_ratings;
        public String news_url;
        public ProfilePerformance profile_performance;
        /**
         * The field is named Project, the same as its type.
         */
        public Project Project;
        public Plan plan;
    }

    public class Enquiry implements Serializable {
        public String user_name;
        public String enquiry_date;
        public String user_image;

    }

    /**
     * The lead counts received and viewed are ints, while the two credit figures are strings.
     */
    public class Lead implements Serializable {
        public int received;
        public int viewed;
        public String credits_utilized;
        public String credits_remaining;
    }

    /**
     * Both value and name are ints, so a rating's name is held as a number, not as text.
     */
    public class ProfileRating implements Serializable {
        public int value;
        public int name;
    }

    public class RecentActivity implements Serializable {
        public String tilte;
        public String image_url;
    }

    /**
     * Plan wraps PlanData, which names the plan and its dates, and adds credit strings, an int
     * count of remaining days and a list of detail lines.
     */
    public class Plan implements Serializable {
        public PlanData plan;
        public String credits_utilized;
        public String credits_remaining;
        public int days_remaining;
        public ArrayList<PlanDetails> detail;
    }

    public class PlanData implements Serializable {
        public String plan_name;
        public String start_date;
        public String end_date;
        /**
         * plan_id is a string while id is an int, so the two identifiers have different types.
         */
        public String plan_id;
        public int id;
    }

    public class PlanDetails implements Serializable {
        public String val;
        public int id;
    }

    /**
     * All four performance counters are ints.
     */
    public class ProfilePerformance implements Serializable {
        public int profile_view;
        public int enquiryrecived;
        public int contact_view;
        public int project_view;
    }

    public class Project implements Serializable {
        public int uploaded;
        public int approved;
    }
}
