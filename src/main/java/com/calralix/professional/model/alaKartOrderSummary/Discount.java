package com.calralix.professional.model.alaKartOrderSummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One discount applied to the order: its id (sent back as discount_id), amount and title.
 */
public class Discount {

    @SerializedName("discount_id")
    @Expose
    private Integer discountId;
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
