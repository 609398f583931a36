/*
 * Holds the reply to starting a purchase: a hash, success and fail URLs, and payment_data held as
 * a PayUData.
 */
package com.calralix.professional.model;

public class PurchasePayU {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public String hash, success_url, fail_url;
        public PayUData payment_data;
    }
}
