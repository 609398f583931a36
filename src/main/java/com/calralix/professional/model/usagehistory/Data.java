/*
 * Gson model for one page of usage history: a list of plan entries, a flag and one summary object.
 * Each stays null when its key is missing.
 */
package com.calralix.professional.model.usagehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("user_plan_array")
    @Expose
    private List<UserPlanArray> userPlanArray = null;
    /**
     * A Boolean wrapper, so it can be null; unboxing it directly in a condition then throws
     * NullPointerException.
     */
    @SerializedName("ajaxMore")
    @Expose
    private Boolean ajaxMore;
    /**
     * A single object, not a list, though it uses the same keys as each list entry.
     */
    @SerializedName("sum_credit")
    @Expose
    private SumCredit sumCredit;

    public List<UserPlanArray> getUserPlanArray() {
        return userPlanArray;
    }

    public void setUserPlanArray(List<UserPlanArray> userPlanArray) {
        this.userPlanArray = userPlanArray;
    }

    public Boolean getAjaxMore() {
        return ajaxMore;
    }

    public void setAjaxMore(Boolean ajaxMore) {
        this.ajaxMore = ajaxMore;
    }

    public SumCredit getSumCredit() {
        return sumCredit;
    }

    public void setSumCredit(SumCredit sumCredit) {
        this.sumCredit = sumCredit;
    }

}
