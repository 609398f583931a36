/*
 * Holds a status-coded page of past orders with an ajaxMore boolean. Each order keeps its plan,
 * dates, amounts and status as strings.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class OrderHistory {
    public int Code;
    public boolean IsSuccess;
    public String Message;

    public Data data;

    public class Data{
        public boolean ajaxMore;
        public ArrayList<Order> order;
    }


    public class Order{
        public int id;
        public String plan_name;
        public String start_date;
        public String end_date;
        public String order_id;
        public String total;
        public String discount;
        public String subtotal;
        public String subtotal_discount;
        public String payment_transaction_id;
        public String status;
        /**
         * repay_flag and invoice_flag are booleans that sit next to the invoice_url string.
         */
        public boolean repay_flag;
        public boolean invoice_flag;
        public String invoice_url;
    }
}
