/*
 * Gson model of one usage summary entry, mapped from the same seven keys that UserPlanArray uses.
 * The field types differ, though: here link_id is a String, while UserPlanArray reads it as
 * Integer. All fields are strings and stay null when their key is missing.
 */
package com.calralix.professional.model.usagehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SumCredit {

    /**
     * A JSON number under this key is kept as its text, for example 12 becomes "12", so it never
     * matches UserPlanArray's Integer without conversion.
     */
    @SerializedName("link_id")
    @Expose
    private String linkId;
    @SerializedName("link_tag")
    @Expose
    private String linkTag;
    @SerializedName("plan_history_date")
    @Expose
    private String planHistoryDate;
    @SerializedName("valid_till_date")
    @Expose
    private String validTillDate;
    @SerializedName("plan_types")
    @Expose
    private String planTypes;
    /**
     * Stored as text, so any sum or comparison needs parsing first; a JSON number arrives as its
     * text form.
     */
    @SerializedName("usage_amount")
    @Expose
    private String usageAmount;
    @SerializedName("usage_type")
    @Expose
    private String usageType;

    /**
     * Accessor order differs from field order; the order has no effect on mapping.
     */
    public String getPlanTypes() {
        return planTypes;
    }

    public void setPlanTypes(String planTypes) {
        this.planTypes = planTypes;
    }

    public String getLinkTag() {
        return linkTag;
    }

    public void setLinkTag(String linkTag) {
        this.linkTag = linkTag;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getPlanHistoryDate() {
        return planHistoryDate;
    }

    public void setPlanHistoryDate(String planHistoryDate) {
        this.planHistoryDate = planHistoryDate;
    }

    public String getValidTillDate() {
        return validTillDate;
    }

    public void setValidTillDate(String validTillDate) {
        this.validTillDate = validTillDate;
    }

    public String getUsageAmount() {
        return usageAmount;
    }

    public void setUsageAmount(String usageAmount) {
        this.usageAmount = usageAmount;
    }

    public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

}
