/*
 * Holds a purchase reply whose Data has the same fields as PurchasePayU.Data: a hash, success and
 * fail URLs, and payment data.
 */
package com.calralix.professional.model;

public class SaveMembership {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public String hash, success_url, fail_url;
        public PayUData payment_data;

    }
}
