package com.calralix.professional.model.alakartGstOffer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An offer line of the GST-offer summary; callers show the first one's title.
 */
public class Offer {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

}
