package com.calralix.professional.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A Pending or Draft feedback item. id is the feedback item's id, leadId the lead's own id.
 */
public class Lead {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("lead_id")
    @Expose
    private Integer leadId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("contact")
    @Expose
    private String contact;

    public Integer getId() {
        return id;
    }

    public Integer getLeadId() {
        return leadId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

}
