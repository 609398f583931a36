package com.calralix.professional.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the lead-shortlist folder calls (add, rename, remove a folder; add, move or remove a
 * lead). Callers read only Code (1 = done) and Message.
 */
public class AddfolderlistBase {

    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
