/*
 * Holds the reply to starting a purchase: a production URL and the numeric order id.
 */
package com.calralix.professional.model;

public class PurchaseCCAvenue {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public String production_url;
        public int orderId;
    }
}
