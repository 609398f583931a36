package com.calralix.professional.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of Pending or Draft feedback items. ajaxMore is true while more pages follow.
 */
public class Data {

    @SerializedName("lead")
    @Expose
    private List<Lead> lead;
    @SerializedName("ajaxMore")
    @Expose
    private Boolean ajaxMore;

    public List<Lead> getLead() {
        return lead;
    }

    public Boolean getAjaxMore() {
        return ajaxMore;
    }

}
