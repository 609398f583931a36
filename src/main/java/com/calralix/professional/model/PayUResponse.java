/*
 * Holds a payment outcome with status, ids and message; paymentId and postBackParamId are ints.
 */
package com.calralix.professional.model;

public class PayUResponse {
    public String status;
    public String mihpayid;
    public String txnid;
    public String message;
    public int paymentId;
    public int postBackParamId;
}
