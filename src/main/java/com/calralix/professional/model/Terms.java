/*
 * Holds a terms reply: min_budget and the budget ids are longs, while the start duration, payment
 * terms and warranty are strings.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class Terms {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public TermsData data;

    public class TermsData {
        public long min_budget;
        public String project_start_duration, payment_terms, implementation_warranty;
        public ArrayList<Budget> budget_array;
    }

    public class Budget {
        public long id;
        public String val;
    }
}
