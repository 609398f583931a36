/*
 * Gson maps Code, Message and the lowercase data key into these fields. With no setters, values
 * come only from parsing, and a missing key yields null.
 */
package com.calralix.professional.model.usagehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of leadlog_history (credit usage history pages).
 */
public class UsageHistory {

    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

}
