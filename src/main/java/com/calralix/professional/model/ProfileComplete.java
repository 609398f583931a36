/*
 * Holds a profile completion reply: data lists one entry per named part, with its achieved act_val
 * against its max_val.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class ProfileComplete {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public ArrayList<Data> data;

    public class Data {
        public String name;
        public int max_val, act_val;
    }
}
