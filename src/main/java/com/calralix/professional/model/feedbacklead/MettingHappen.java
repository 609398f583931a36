package com.calralix.professional.model.feedbacklead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One "meeting happened" reason: id (sent as feedback_meeting_dd_1) and text. The text key is
 * "va", not "val" as in the sibling option rows.
 */
public class MettingHappen {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("va")
    @Expose
    private String va;

    public String getId() {
        return id;
    }

    public String getVa() {
        return va;
    }

}
