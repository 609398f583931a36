/*
 * Holds a status-coded brief for a lead: a list of title and value rows plus an onsitereport
 * string.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class LeadsBrief {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public ArrayList<Matrix> matrix;
        public String onsitereport;
    }

    public class Matrix {
        public String title;
        public String value;
    }
}
