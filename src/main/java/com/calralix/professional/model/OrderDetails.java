/*
 * Holds status-coded details of one order: its plan, dates and amounts, a list of feature names,
 * and how much of each feature is used.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class OrderDetails {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data{
        public Order order;
        public ArrayList<FeatureName> fetures_name;
        public ArrayList<OrderFeature> fetures;
    }

    public class Order{
        public String plan_name;
        public String start_date;
        public String end_date;
        /**
         * The order id, payment transaction id and every money amount are strings, so arithmetic
         * on them needs parsing first.
         */
        public String order_id;
        public String total;
        public String discount;
        public String subtotal;
        public String subtotal_discount;
        public String payment_transaction_id;
        public String status;
    }
    public class FeatureName{
        public String name;
    }
    /**
     * Each feature pairs an int feature_value with an int remain_feature_value under its name and
     * plan name.
     */
    public class OrderFeature{
        public String name;
        public String plan_name;
        public int feature_value;
        public int remain_feature_value;
    }
}
