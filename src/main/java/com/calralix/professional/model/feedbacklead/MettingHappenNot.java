package com.calralix.professional.model.feedbacklead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One "meeting did not happen" reason: id (sent as feedback_meeting_dd_1) and text.
 */
public class MettingHappenNot {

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
