/*
 * Serializable holder for a purchase in progress: name, GST number, address, location ids, tax
 * rates, price, quantity and payment id.
 */
package com.calralix.professional.model;

import java.io.Serializable;

public class TempAlakart implements Serializable {
    public double sgst, cgst, igst, ala_kart_price;
    public String name, gst_no, address, payment_id;
    public int country_id, state_id, city_id, pincode_id, qty, features_ids;
    public boolean is_igst;
}
