/*
 * Fills TextLinesAdapter rows with dashboard enquiries: the customer's picture loaded by Glide,
 * the name as the title and the enquiry date on the first line.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.model.Dashboard;

import java.util.ArrayList;

/**
 * Recent enquiries on the dashboard: the customer's picture, name and enquiry date.
 */
public class DashboardEnquiriesAdapter extends TextLinesAdapter<Dashboard.Enquiry> {

    public DashboardEnquiriesAdapter(Context context, ArrayList<Dashboard.Enquiry> list) {
        super(context, list);
    }

    @Override
    protected void bind(ViewHolder viewHolder, Dashboard.Enquiry model) {
        // circleCrop rounds the loaded picture. The dummy user drawable covers both the wait and a
        // failed load.
        Glide.with(mContext).load(model.user_image)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.dummy_user).error(R.drawable.dummy_user))
                .into(viewHolder.ivImage);
        viewHolder.tvTitle.setText(model.user_name);
        viewHolder.tvLine1.setText(model.enquiry_date);
        // Only one line of text is needed, so the second line is removed from the layout rather
        // than left blank.
        viewHolder.tvLine2.setVisibility(View.GONE);
    }

    public interface OnItemClickListener extends Listener<Dashboard.Enquiry> {
    }
}
