/*
 * Gson fills the status pair and data from the dropdown reply. Any absent key leaves its field
 * null, so callers check getData before reading the options.
 */
package com.calralix.professional.model.feedbackdropdown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of feedbackd_dropdown: the location options for the chosen reason.
 */
public class FeedbackDropDown {

    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Typed as this package's Data.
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
