/*
 * Gson fills this read-only holder from one discount object of the GST-offer reply. With no
 * setters, its values come only from parsing.
 */
package com.calralix.professional.model.alakartGstOffer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One discount in the GST-offer summary; same keys as alaKartOrderSummary.Discount.
 */
public class Discount {

    @SerializedName("discount_id")
    @Expose
    private Integer discountId;
    /**
     * Boxed Double: it stays null when the key is absent, so check it before unboxing.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("discount_title")
    @Expose
    private String discountTitle;

    public Integer getDiscountId() {
        return discountId;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

}
