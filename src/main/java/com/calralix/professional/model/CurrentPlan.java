/*
 * Describes the current plan and what goes with it: lead credit counts, the order that paid for
 * it, the plan's feature lines and per-area add-on orders. All of this sits in a status-coded
 * wrapper.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class CurrentPlan {
    public boolean IsSuccess;
    public int Code;
    public String Message;

    public Data data;

    public class Data{
        public Plan plan;
        /**
         * The credit figures total_lead, avail and used are strings, unlike
         * lead_credits_with_plan, which is an int.
         */
        public Credits credis;
        public Order order;
        public ArrayList<Feature> fetures;
        /**
         * The element type is the nested CurrentPlan.AlaKart below, which shadows the top-level
         * AlaKart model in this class.
         */
        public ArrayList<AlaKart> alakart_order_details;
        public int lead_credits_with_plan;
    }

    public class Plan {
        public String plan_name;
        public String start_date;
        public String end_date;
        /**
         * current_val and max_val are a pair of ints, a current value set against a maximum. The
         * add-on entries carry the same pair.
         */
        public int current_val;
        public int max_val;
    }
    public class Credits{
        public String total_lead;
        public String avail;
        public String used;
    }
    public class Order{
        public String order_id;
        public String total;
        public String discount;
        public String subtotal;
        public String subtotal_discount;
        public String payment_transaction_id;
    }
    public class Feature{
        public String val;
    }

    public class AlaKart{
        public String start_date;
        public String end_date;
        public String city;
        public String state;
        public String amount;
        public int qty;
        public int current_val;
        public int max_val;
    }
}
