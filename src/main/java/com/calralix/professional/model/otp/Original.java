package com.calralix.professional.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the server's reference for the code sent to the new number (the code itself comes only
 * by SMS); the app sends it back as oldotp with the typed code as newotp.
 */
public class Original {

    @SerializedName("otp")
    @Expose
    private String otp;

    public String getOtp() {
        return otp;
    }

}
