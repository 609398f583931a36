/*
 * Shows each a-la-carte pack of the current plan as a text row through TextLinesAdapter, which
 * owns the list, the row layout and tap delivery; bind only fills the row.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.view.View;

import com.calralix.professional.model.CurrentPlan;

import java.util.ArrayList;

/**
 * The a-la-carte lead packs of the current plan: place, dates, validity in days, quantity and amount.
 */
public class CurrentPlanAlaKartAdapter extends TextLinesAdapter<CurrentPlan.AlaKart> {

    public CurrentPlanAlaKartAdapter(Context context, ArrayList<CurrentPlan.AlaKart> list) {
        super(context, list);
    }

    @Override
    protected void bind(ViewHolder viewHolder, CurrentPlan.AlaKart model) {
        viewHolder.ivImage.setVisibility(View.GONE);
        viewHolder.tvTitle.setText(model.city + ", " + model.state);
        viewHolder.tvLine1.setText(model.start_date + " to " + model.end_date);
        // Values are joined on one line as they come. For example, current_val 12, max_val 30, qty
        // 2 and amount 500 give "Validity: 12/30 days   Qty: 2   Amount: 500".
        viewHolder.tvLine2.setText("Validity: " + model.current_val + "/" + model.max_val + " days"
                + "   Qty: " + model.qty + "   Amount: " + model.amount);
    }

    public interface OnItemClickListener extends Listener<CurrentPlan.AlaKart> {
    }
}
