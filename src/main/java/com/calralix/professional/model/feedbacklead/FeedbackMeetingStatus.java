package com.calralix.professional.model.feedbacklead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One meeting-status option; same id / text shape as the other option rows.
 */
public class FeedbackMeetingStatus {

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
