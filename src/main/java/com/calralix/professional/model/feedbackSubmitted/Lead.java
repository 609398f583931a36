/*
 * Gson fills one row of the submitted list. Every field is boxed, so a key left out of the JSON
 * gives null rather than a default.
 */
package com.calralix.professional.model.feedbackSubmitted;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A submitted feedback item. submittedDate is "yyyy-MM-dd HH:mm:ss" or null; refundRequested is
 * 0 none, 1 requested, 2 rejected, 3 approved.
 */
public class Lead {

    /**
     * This is the feedback item's id; this row carries no separate lead id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("submitted_date")
    @Expose
    private String submittedDate;
    /**
     * The key name is kept as the field name. The value may be null, so test it with
     * Boolean.TRUE.equals rather than unboxing.
     */
    @SerializedName("can_refund_request")
    @Expose
    private Boolean can_refund_request;
    @SerializedName("refund_requested")
    @Expose
    private Integer refundRequested;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public Boolean getCan_refund_request() {
        return can_refund_request;
    }

    public Integer getRefundRequested() {
        return refundRequested;
    }

}
