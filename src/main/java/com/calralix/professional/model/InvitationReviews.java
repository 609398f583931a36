/*
 * Holds a status-coded page of sent review invitations with an ajaxMore boolean. Each invitation
 * records email, sent date, status and review date as strings.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class InvitationReviews {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data{
        public boolean ajaxMore;
        public ArrayList<InvitationData> invitations;
    }

    public class InvitationData{
        public int id;
        public String email;
        public String sent_on;
        public String status;
        public String review_on;
    }
}
