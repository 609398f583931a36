/*
 * Gson model of the elite membership reply: the usual Code and Message status plus a Data object
 * with the plan id, four period prices and the feature list. All fields are boxed or reference
 * types, so any key absent from the JSON reads back as null, not 0 or empty.
 */
package com.calralix.professional.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The elite membership proposal: its features and a price per period. A null price hides that
 * period.
 */
public class EliteMemberBase {

    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" key; callers must check before reading prices or features.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("plan_id")
        @Expose
        private Integer plan_id;
        /**
         * Integer rather than int, so a missing price stays null instead of turning into 0.
         */
        @SerializedName("monthly_price")
        @Expose
        private Integer monthlyPrice;
        @SerializedName("quarterly_price")
        @Expose
        private Integer quarterlyPrice;
        @SerializedName("half_yearly_price")
        @Expose
        private Integer halfYearlyPrice;
        @SerializedName("yearly_price")
        @Expose
        private Integer yearlyPrice;
        /**
         * Each Feature holds a title and a text; the list is null if the key is absent.
         */
        @SerializedName("feature")
        @Expose
        private List<Feature> feature;

        /**
         * The getter keeps the underscore of the field name it returns.
         */
        public Integer getPlan_id() {
            return plan_id;
        }

        public Integer getMonthlyPrice() {
            return monthlyPrice;
        }

        public Integer getQuarterlyPrice() {
            return quarterlyPrice;
        }

        public Integer getHalfYearlyPrice() {
            return halfYearlyPrice;
        }

        public Integer getYearlyPrice() {
            return yearlyPrice;
        }

        public List<Feature> getFeature() {
            return feature;
        }

        public static class Feature {

            @SerializedName("title")
            @Expose
            private String title;
            @SerializedName("text")
            @Expose
            private String text;

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }
        }
    }
}
