/*
 * Gson wrapper around the list found under the "dd" key.
 */
package com.calralix.professional.model.feedbackdropdown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Null when the key is absent; check before iterating.
     */
    @SerializedName("dd")
    @Expose
    private List<Dd> dd = null;

    public List<Dd> getDd() {
        return dd;
    }

    public void setDd(List<Dd> dd) {
        this.dd = dd;
    }
}
