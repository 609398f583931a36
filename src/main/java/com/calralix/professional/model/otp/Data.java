package com.calralix.professional.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data of sendOtpChange: a serialised response object with headers and original.
 */
public class Data {

    @SerializedName("headers")
    @Expose
    private Headers headers;
    @SerializedName("original")
    @Expose
    private Original original;

    public Headers getHeaders() {
        return headers;
    }

    public Original getOriginal() {
        return original;
    }

}
