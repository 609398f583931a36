/*
 * Gson model with the Code and Message returned by the send-verification call.
 */
package com.calralix.professional.model.SendVerification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of sendVerification (verification e-mail sent): Code and Message.
 */
public class SendVerificationModel {

    /**
     * Integer, so an absent "Code" key is read as null, not 0.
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
