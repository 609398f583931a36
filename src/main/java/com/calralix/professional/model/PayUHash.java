/*
 * Holds a status-coded result whose payload is a single hash string.
 */
package com.calralix.professional.model;

public class PayUHash {
    public int Code;
    public boolean IsSuccess;
    public String Message;

    public Data data;

    public class Data{
        public String hash;
    }
}
