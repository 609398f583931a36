/*
 * Holds the full view of one lead: data gathers project images, basic and additional info, titled
 * requirements, an onsite report, credit costs, contact details and feedback state.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class ViewLead {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public ArrayList<String> project_image;
        public BasicInfo basic_info;
        public AddInfo addInfo;
        public ArrayList<Requirement> requirement;
        public OnsiteReport onsite_report;
        public Credits credits;
        public int feedback_id;
        public String name, phone, user_img, feedback;
        public boolean feedback_flag,show_elite_proposal,onsite_report_flag;
        /**
         * case_type is a plain int with no named values in this class.
         */
        public int case_type;
    }

    public class BasicInfo {
        /**
         * All basic info is strings, including lat, lng and budget, so they must be parsed before
         * any use as numbers.
         */
        public String project_type, area, important_specification, completion_plan, service_details, budget, contact_no, pincode, landmark, lat, lng, User_name;
    }

    public class AddInfo {
        public String requirement, property_type, floor_options, carpet_area, requirement_comm, other_professional_res, hired_professional_comm,
                emp_size_comm, family_res, family_member_res, size_residence_res, garden_funr_desi_out, static_cloud_keyword, gardening_work_out, spc_landscape_work_out, property_old, addresses, main_res_address;
    }

    public class Requirement {
        public String title, value;
    }

    public class Credits {
        /**
         * These are boxed Double, so a credit can be null rather than 0, and unboxing a null one
         * to a double throws NullPointerException.
         */
        public Double common_credits, image_credits, onsite_report_credits, add_info_credits;
    }

    public class OnsiteReport {
        public String discription, title;
    }
}
