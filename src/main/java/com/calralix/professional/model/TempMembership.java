/*
 * Serializable holder for a membership purchase with plan id, name, price, days and update time,
 * billing details, location ids, tax rates and grand total; it has TempPurchaseMembership's fields
 * plus qty and ala_kart_price.
 */
package com.calralix.professional.model;

import java.io.Serializable;

public class TempMembership implements Serializable {

    public double sgst, cgst, igst,ala_kart_price;
    public String name, gst_no, address, payment_id, planName, plan_updated_at;
    public int country_id, state_id, city_id, pincode_id, hidden_plan_id, qty, plan_days, features_ids;
    public double grand_total_value, hidden_plan_price;
    public boolean is_igst;

}
