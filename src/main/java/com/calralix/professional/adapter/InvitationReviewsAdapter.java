/*
 * Fills TextLinesAdapter rows with review invitations: no image, the e-mail as the title, the send
 * date, and the status followed by the review date once there is one.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.view.View;

import com.calralix.professional.model.InvitationReviews;

import java.util.ArrayList;

/**
 * Sent review invitations: e-mail, date sent, status and review date.
 */
public class InvitationReviewsAdapter extends TextLinesAdapter<InvitationReviews.InvitationData> {

    public InvitationReviewsAdapter(Context context, ArrayList<InvitationReviews.InvitationData> list) {
        super(context, list);
    }

    @Override
    protected void bind(ViewHolder viewHolder, InvitationReviews.InvitationData model) {
        viewHolder.ivImage.setVisibility(View.GONE);
        viewHolder.tvTitle.setText(model.email);
        viewHolder.tvLine1.setText("Sent on: " + model.sent_on);
        // A null or empty review_on drops the whole suffix. A pending invitation therefore shows
        // just "Status: Pending" rather than a dangling "Reviewed on:" label.
        viewHolder.tvLine2.setText("Status: " + model.status
                + (model.review_on != null && !model.review_on.isEmpty() ? "   Reviewed on: " + model.review_on : ""));
    }

    public interface OnItemClickListener extends Listener<InvitationReviews.InvitationData> {
    }
}
