/*
 * Shows discounts in a RecyclerView, one row per entry. Each row gives the amount as a negative
 * figure to two decimals and the title in brackets. The list passed in is kept by reference and
 * read on every bind and count. updateList swaps it and redraws every row. Each row is inflated
 * from one layout, and its views are found when the holder is built.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.alaKartOrderSummary.Discount;

import java.util.ArrayList;

public class DiscountOrderSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Discount> modelList;

    public DiscountOrderSummaryAdapter(Context context, ArrayList<Discount> list) {
        this.mContext = context;
        this.modelList = list;
    }

    /**
     * Replaces the whole list and makes every visible row bind again; no per-item change events
     * are sent.
     */
    public void updateList(ArrayList<Discount> list) {
        this.modelList = list;
        notifyDataSetChanged();
    }

    @Override
    public DiscountOrderSummaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_list_item, parent, false);
        return new DiscountOrderSummaryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DiscountOrderSummaryAdapter.ViewHolder) {
            final Discount model = getItem(position);
            DiscountOrderSummaryAdapter.ViewHolder viewHolder = (DiscountOrderSummaryAdapter.ViewHolder) holder;

            // The discount is turned into text, parsed as a double and printed with two decimals
            // after a minus sign, so 12.5 shows as -12.50. Text that does not parse makes
            // parseDouble throw NumberFormatException.
            viewHolder.textDiscount.setText("-"+String.format("%.2f", Double.parseDouble(model.getDiscount() + "")));
            viewHolder.textDisCountMessage.setText("("+model.getDiscountTitle()+")");
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null both from the constructor and from updateList, since its size
        // is read directly.
        return modelList.size();
    }

    private Discount getItem(int position) {
        return modelList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textDiscount)
        TextView textDiscount;
        @BindView(R.id.textDisCountMessage)
        TextView textDisCountMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills textDiscount and textDisCountMessage from the inflated row, so they are set
            // before onBindViewHolder writes to them.
            ButterKnife.bind(this, itemView);
        }
    }

}
