package com.calralix.professional.model.getRefund;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The lead of a refund detail. Nothing reads it yet; the keys are those of feedbacklead.Lead.
 */
public class Lead {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("contact")
    @Expose
    private String contact;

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
