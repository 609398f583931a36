/*
 * Gson model for a priced summary that also carries plan and offer data, with each field filled
 * from the JSON key in its annotation. Totals are primitive doubles defaulting to 0.0 when a key
 * is missing, and both lists stay null in that case. Gson sets the fields directly, so parsing
 * never goes through the setters below.
 */
package com.calralix.professional.model.alakartGstOffer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * A missing key or JSON null leaves 0.0, the same as a real zero.
     */
    @SerializedName("main_total")
    @Expose
    private double mainTotal;
    @SerializedName("sub_total")
    @Expose
    private double subTotal;
    @SerializedName("gst_price")
    @Expose
    private double gstPrice;
    @SerializedName("grand_total")
    @Expose
    private double grandTotal;
    /**
     * Null unless the response includes the key; the same holds for offer.
     */
    @SerializedName("discount")
    @Expose
    private List<Discount> discount = null;
    @SerializedName("plan_total")
    @Expose
    private double planTotal;
    /**
     * The field keeps the JSON key's underscore spelling, and its getter and setter follow it.
     */
    @SerializedName("ala_total")
    @Expose
    private double ala_total;
    @SerializedName("offer")
    @Expose
    private List<Offer> offer = null;

    public double getMainTotal() {
        return mainTotal;
    }

    /**
     * This setter and the next three take Integer, which is unboxed and widened to double:
     * setMainTotal(250) stores 250.0, a null argument throws NullPointerException, and fractional
     * amounts cannot be set this way.
     */
    public void setMainTotal(Integer mainTotal) {
        this.mainTotal = mainTotal;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Integer subTotal) {
        this.subTotal = subTotal;
    }

    public double getGstPrice() {
        return gstPrice;
    }

    public void setGstPrice(Integer gstPrice) {
        this.gstPrice = gstPrice;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Integer grandTotal) {
        this.grandTotal = grandTotal;
    }

    public List<Discount> getDiscount() {
        return discount;
    }

    public void setDiscount(List<Discount> discount) {
        this.discount = discount;
    }

    public double getPlanTotal() {
        return planTotal;
    }

    public void setPlanTotal(double planTotal) {
        this.planTotal = planTotal;
    }

    public double getAla_total() {
        return ala_total;
    }

    public void setAla_total(double ala_total) {
        this.ala_total = ala_total;
    }

    public List<Offer> getOffer() {
        return offer;
    }

    public void setOffer(List<Offer> offer) {
        this.offer = offer;
    }


}
