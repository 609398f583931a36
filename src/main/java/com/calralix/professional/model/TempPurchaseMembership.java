/*
 * Serializable holder for a membership purchase like TempMembership but with no qty or
 * ala_kart_price; the grand total and plan price are doubles.
 */
package com.calralix.professional.model;

import java.io.Serializable;

public class TempPurchaseMembership implements Serializable {
    public double sgst, cgst, igst;
    public String name, gst_no, address, payment_id, planName, plan_updated_at;
    public int country_id, state_id, city_id, pincode_id, hidden_plan_id, plan_days, features_ids;
    public double grand_total_value, hidden_plan_price;
    public boolean is_igst;
}
