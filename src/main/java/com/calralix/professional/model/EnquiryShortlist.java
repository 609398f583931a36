/*
 * Holds a status-coded result with an int oldshortlist and a list of shortlists, each an int id
 * with a val label.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class EnquiryShortlist {
    public int Code;
    public boolean IsSuccess;
    public String Message;

    public Data data;

    public class Data {
        public int oldshortlist ;
        public ArrayList<Shortlist> shortlist;
    }

    public class Shortlist{
        public int id;
        public String val;
    }
}
