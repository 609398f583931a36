/*
 * Gson model for a feedback response: one Lead record plus four lists of entries, each filled from
 * the JSON key in its annotation. Any of these stays null when its key is absent. The Java field
 * names can change freely, but the annotation strings must match the server's keys character for
 * character.
 */
package com.calralix.professional.model.feedbacklead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("lead")
    @Expose
    private Lead lead;
    /**
     * The key is spelled "metting", so it must keep that spelling to match the JSON, and so must
     * the next key.
     */
    @SerializedName("metting_happen_not")
    @Expose
    private List<MettingHappenNot> mettingHappenNot = null;
    @SerializedName("metting_happen")
    @Expose
    private List<MettingHappen> mettingHappen = null;
    @SerializedName("refund_request_reason")
    @Expose
    private List<RefundRequestReason> refundRequestReason = null;
    /**
     * The same key "feedback_meeting_status" is a list here but a single string inside Lead; the
     * two classes parse it independently.
     */
    @SerializedName("feedback_meeting_status")
    @Expose
    private List<FeedbackMeetingStatus> feedbackMeetingStatus = null;

    public Lead getLead() {
        return lead;
    }

    public void setLead(Lead lead) {
        this.lead = lead;
    }

    public List<MettingHappenNot> getMettingHappenNot() {
        return mettingHappenNot;
    }

    public void setMettingHappenNot(List<MettingHappenNot> mettingHappenNot) {
        this.mettingHappenNot = mettingHappenNot;
    }

    public List<MettingHappen> getMettingHappen() {
        return mettingHappen;
    }

    public void setMettingHappen(List<MettingHappen> mettingHappen) {
        this.mettingHappen = mettingHappen;
    }

    public List<RefundRequestReason> getRefundRequestReason() {
        return refundRequestReason;
    }

    public void setRefundRequestReason(List<RefundRequestReason> refundRequestReason) {
        this.refundRequestReason = refundRequestReason;
    }

    public List<FeedbackMeetingStatus> getFeedbackMeetingStatus() {
        return feedbackMeetingStatus;
    }

    public void setFeedbackMeetingStatus(List<FeedbackMeetingStatus> feedbackMeetingStatus) {
        this.feedbackMeetingStatus = feedbackMeetingStatus;
    }


}
