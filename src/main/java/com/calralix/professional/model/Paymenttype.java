/*
 * Gson model of the payment-method list reply: Code and Message plus a list of Datum entries, each
 * an id and a display name.
 */
package com.calralix.professional.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment methods offered at checkout. The chosen Datum id is stored ("2" PayUmoney,
 * "4" CCAvenue).
 */
public class Paymenttype {

    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null when "data" is absent from the reply.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * A String, so the chosen method is stored and compared as text, not as a number.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
