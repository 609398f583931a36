/*
 * Lists discount lines in a RecyclerView, each showing the discount amount with a minus sign and
 * two decimals beside its title in parentheses. The adapter stores the caller's list reference as
 * given and reads it on every bind, so changes to that list show only after the caller notifies
 * the adapter.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calralix.professional.R;
import com.calralix.professional.model.alakartGstOffer.Discount;

import java.util.ArrayList;

/**
 * Discount lines of a GST-offer price summary, each as a negated amount plus its title; the twin
 * of DiscountOrderSummaryAdapter for alakartGstOffer.Discount. No click handling.
 */
public class DiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Discount> modelList;

    public DiscountAdapter(Context context, ArrayList<Discount> list) {
        this.mContext = context;
        this.modelList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // getDiscount is passed through its text form before parsing, so the value is read the
            // same way whatever its type. For example, 12.5 gives "-12.50", with the decimal mark
            // of the default locale.
            Discount model = modelList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Same form as the order summary: 5 shows as "-5.00".
            viewHolder.textDiscount.setText("-" + String.format("%.2f", Double.parseDouble(model.getDiscount() + "")));
            // A title of "Festive" shows as "(Festive)"; the parentheses are added here, not in
            // the data.
            viewHolder.textDisCountMessage.setText("(" + model.getDiscountTitle() + ")");
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textDiscount;
        TextView textDisCountMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            textDiscount = itemView.findViewById(R.id.textDiscount);
            textDisCountMessage = itemView.findViewById(R.id.textDisCountMessage);
        }
    }
}
