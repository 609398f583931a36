/*
 * Gson model of one entry in the usage history list, filled from the JSON key in each annotation.
 * link_id is an Integer here, while every other field is a string that stays null when its key is
 * missing. The summary object in SumCredit uses the same keys.
 */
package com.calralix.professional.model.usagehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPlanArray {

    /**
     * Gson reads this key as an integer: 12 and the quoted "12" both give 12, but a value such as
     * 3.5 or "abc" makes parsing fail with a JsonSyntaxException.
     */
    @SerializedName("link_id")
    @Expose
    private Integer linkId;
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
     * The amount is text, so callers must parse it before doing arithmetic.
     */
    @SerializedName("usage_amount")
    @Expose
    private String usageAmount;
    @SerializedName("usage_type")
    @Expose
    private String usageType;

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

    /**
     * Returns null when the key was absent, so unboxing it into an int would throw.
     */
    public Integer getLinkId() {
        return linkId;
    }

    public void setLinkId(Integer linkId) {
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
