/*
 * Gson fills the status pair and the submitted page from the reply. The getters return the parsed
 * values, and any absent key leaves its field null.
 */
package com.calralix.professional.model.feedbackSubmitted;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the Submitted feedback list (POST Feedback, type "Submitted").
 */
public class FeedbackSubmitted {

    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Typed as this package's Data, not the Pending/Draft one.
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
