package com.calralix.professional.model.feedbacklead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One refund reason of the return screen: id (sent as refund_request_reason) and text.
 */
public class RefundRequestReason {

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
