/*
 * Holds a status-coded page of sent registration invitations with an ajaxMore boolean. Each
 * invitation keeps its email, sent date and clicked, confirmed and registered states as strings.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class InvitationRegister {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data{
        public boolean ajaxMore;
        public ArrayList<InvitationData> invitations;
    }

    public class InvitationData {
        public int id;
        public String email;
        public String sent_on;
        public String clicked;
        public String confirmed;
        public String registered;
    }
}
