/*
 * Holds a list of states: data.states has one StateModel per state, pairing a numeric id with its
 * display text.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class State {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public StateData data;

    public class StateData {
        public ArrayList<StateModel> states;
    }

    public class StateModel {
        public int id;
        public String text;
    }
}
