/*
 * Fills TextLinesAdapter rows with registration invitations: no image, the e-mail as the title,
 * the send date, and the clicked, confirmed and registered values on one line.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.view.View;

import com.calralix.professional.model.InvitationRegister;

import java.util.ArrayList;

/**
 * Sent registration invitations: e-mail, date sent and how far each got.
 */
public class InvitationRegisterAdapter extends TextLinesAdapter<InvitationRegister.InvitationData> {

    public InvitationRegisterAdapter(Context context, ArrayList<InvitationRegister.InvitationData> list) {
        super(context, list);
    }

    @Override
    protected void bind(ViewHolder viewHolder, InvitationRegister.InvitationData model) {
        viewHolder.ivImage.setVisibility(View.GONE);
        viewHolder.tvTitle.setText(model.email);
        viewHolder.tvLine1.setText("Sent on: " + model.sent_on);
        // Values are shown as they come. For example, clicked yes, confirmed no and registered no
        // give "Clicked: yes   Confirmed: no   Registered: no".
        viewHolder.tvLine2.setText("Clicked: " + model.clicked + "   Confirmed: " + model.confirmed
                + "   Registered: " + model.registered);
    }

    public interface OnItemClickListener extends Listener<InvitationRegister.InvitationData> {
    }
}
