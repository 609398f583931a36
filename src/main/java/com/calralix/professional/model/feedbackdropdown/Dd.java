package com.calralix.professional.model.feedbackdropdown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One location option of the dropdown: id (sent as feedback_meeting_dd_2) and text.
 */
public class Dd {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("val")
    @Expose
    private String val;

    public String getId() {
        return id;
    }

    public String getVal() {
        return val;
    }

}
