/*
 * Gson model holding the Code and Message that the save-feedback call returns.
 */
package com.calralix.professional.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of saveFeedback: Code (1 = saved) and Message.
 */
public class SaveFeedback {

    /**
     * Boxed, so a reply without "Code" gives null rather than 0.
     */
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
