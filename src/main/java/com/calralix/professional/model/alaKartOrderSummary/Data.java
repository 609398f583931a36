/*
 * Gson model for an order summary: each field is filled from the snake_case JSON key named in its
 * annotation, and the getters and setters only read and write those fields. @Expose matters only
 * when the Gson instance excludes unannotated fields; then any field without it would be skipped.
 * Nothing here computes a total, so every figure is exactly what the server sent.
 */
package com.calralix.professional.model.alaKartOrderSummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * The totals are primitive doubles, so a missing key or a JSON null leaves 0.0, which looks
     * the same as a real zero amount.
     */
    @SerializedName("main_total")
    @Expose
    private double mainTotal;
    @SerializedName("sub_total")
    @Expose
    private double subTotal;
    /**
     * The three tax fields are kept apart, and grandTotal is not checked against them.
     */
    @SerializedName("cgst_price")
    @Expose
    private double cgstPrice;
    @SerializedName("sgst_price")
    @Expose
    private double sgstPrice;
    @SerializedName("igst_price")
    @Expose
    private double igstPrice;
    @SerializedName("grand_total")
    @Expose
    private double grandTotal;
    /**
     * Stays null when the response has no "discount" key, so callers must null-check before
     * iterating; the setter keeps the given list reference.
     */
    @SerializedName("discount")
    @Expose
    private List<Discount> discount = null;

    public double getMainTotal() {
        return mainTotal;
    }

    public void setMainTotal(double mainTotal) {
        this.mainTotal = mainTotal;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getCgstPrice() {
        return cgstPrice;
    }

    public void setCgstPrice(double cgstPrice) {
        this.cgstPrice = cgstPrice;
    }

    public double getSgstPrice() {
        return sgstPrice;
    }

    public void setSgstPrice(double sgstPrice) {
        this.sgstPrice = sgstPrice;
    }

    public double getIgstPrice() {
        return igstPrice;
    }

    public void setIgstPrice(double igstPrice) {
        this.igstPrice = igstPrice;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public List<Discount> getDiscount() {
        return discount;
    }

    public void setDiscount(List<Discount> discount) {
        this.discount = discount;
    }

}
