/*
 * Holds plain payment request values: buyer name, email, phone, amount as a double, product name,
 * merchant key and transaction id.
 */
package com.calralix.professional.model;

public class PayUData {
    public String firstname;
    public String email;
    public double amount;
    public String productname;
    public String merchant_key;
    public String phone;
    public String txnid;
}
