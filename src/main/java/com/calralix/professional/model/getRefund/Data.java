/*
 * Gson model for a refund response: the lead record, the current reject reason, the selected
 * option and comment, a credit text and the list of reason entries. Each field is filled from the
 * JSON key in its annotation. Lead and RefundRequestReason are not imported, so they resolve to
 * types in this package, not the feedbacklead ones. Every field is a reference type and stays null
 * when its key is missing.
 */
package com.calralix.professional.model.getRefund;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("lead")
    @Expose
    private Lead lead;
    /**
     * A missing key leaves these strings null, not empty, so compare with care.
     */
    @SerializedName("reject_reason")
    @Expose
    private String rejectReason;
    @SerializedName("refund_request_select")
    @Expose
    private String refundRequestSelect;
    @SerializedName("refund_request_comment")
    @Expose
    private String refundRequestComment;
    @SerializedName("credit_text")
    @Expose
    private String creditText;
    /**
     * Null unless the response includes the key, so null-check before iterating.
     */
    @SerializedName("refund_request_reason")
    @Expose
    private List<RefundRequestReason> refundRequestReason = null;

    public Lead getLead() {
        return lead;
    }

    public void setLead(Lead lead) {
        this.lead = lead;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRefundRequestSelect() {
        return refundRequestSelect;
    }

    public void setRefundRequestSelect(String refundRequestSelect) {
        this.refundRequestSelect = refundRequestSelect;
    }

    public String getRefundRequestComment() {
        return refundRequestComment;
    }

    public void setRefundRequestComment(String refundRequestComment) {
        this.refundRequestComment = refundRequestComment;
    }

    public String getCreditText() {
        return creditText;
    }

    public void setCreditText(String creditText) {
        this.creditText = creditText;
    }

    public List<RefundRequestReason> getRefundRequestReason() {
        return refundRequestReason;
    }

    public void setRefundRequestReason(List<RefundRequestReason> refundRequestReason) {
        this.refundRequestReason = refundRequestReason;
    }


}
