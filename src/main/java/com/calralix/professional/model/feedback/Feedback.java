/*
 * Gson maps the reply's Code, Message and data keys into these fields. Each getter returns the
 * parsed value, and a key missing from the JSON leaves its field null.
 */
package com.calralix.professional.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the Pending / Draft feedback list (POST Feedback with type).
 */
public class Feedback {

    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * The key is lowercase "data", unlike the capitalised status keys.
     */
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
