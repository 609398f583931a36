/*
 * Describes one plan, with its current and actual price for each billing period and its features
 * grouped under titles.
 */
package com.calralix.professional.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Plans implements Serializable {
    public int plan_id;
    public String plan_name, lead_credit, sort_info, updated_at;
    public double starting_price, quarterly_price, half_yearly_price, yearly_price, monthly_price, actual_quarterly_price, actual_half_yearly_price, actual_yearly_price, actual_monthly_price;
    public ArrayList<Group> group;

    /**
     * Group and Feature are inner classes, so each instance keeps a hidden reference to its Plans,
     * and serializing one also writes that Plans.
     */
    public class Group implements Serializable {
        public String title;
        public ArrayList<Feature> feature;
    }

    public class Feature implements Serializable {
        public String feature_name;
    }
}
