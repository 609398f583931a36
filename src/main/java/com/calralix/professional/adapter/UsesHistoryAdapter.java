/*
 * Lists usage-history entries in a RecyclerView, one row each, showing plan type, amount, date,
 * usage type and valid-till date. The amount is coloured by usage type, and an expired marker
 * appears on expired entries. Holders bind their views with ButterKnife and install a row click
 * handler that reads the current position at tap time and forwards the matching entry to the
 * single listener. updateList swaps the list and redraws every row. Set the listener before rows
 * can be tapped.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.usagehistory.UserPlanArray;

import java.util.ArrayList;

public class UsesHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; the click handler and getItemCount read this same list.
     */
    private ArrayList<UserPlanArray> modelList;
    private Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLeadId)
        TextView tvLeadId;
        @BindView(R.id.tvCredit)
        TextView tvCredit;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvUsedStatus)
        TextView tvUsedStatus;
        @BindView(R.id.tvValidTill)
        TextView tvValidTill;
        @BindView(R.id.imgExpired)
        ImageView imgExpired;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row is leaving or being relaid out, so the tap is
                    // ignored rather than used as an index.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

        }
    }


    // Constructor
    public UsesHistoryAdapter(Context context, ArrayList<UserPlanArray> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * from the new list.
     */
    public void updateList(ArrayList<UserPlanArray> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_items, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The instanceof check guards the cast from the generic RecyclerView.ViewHolder type.
        if (holder instanceof ViewHolder) {

            UserPlanArray model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.tvLeadId.setText(model.getPlanTypes());
            viewHolder.tvCredit.setText(model.getUsageAmount());
            viewHolder.tvDate.setText(model.getPlanHistoryDate());
            viewHolder.tvUsedStatus.setText(model.getUsageType());
            viewHolder.tvValidTill.setText(model.getValidTillDate());

            // The match is exact and case-sensitive. "EARNED" colours the amount with colorAccent,
            // while "EXPIRED", "earned" or any other value colours it red. Setting a colour in
            // both branches stops a recycled holder keeping the previous row's colour.
            if(model.getUsageType().equals("EARNED")){
                viewHolder.tvCredit.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
            }else{
                viewHolder.tvCredit.setTextColor(ContextCompat.getColor(mContext,R.color.red));
            }

            // Only an exact "EXPIRED" shows the marker. INVISIBLE keeps the marker's space, so
            // rows stay aligned whether or not they are expired.
            if(model.getUsageType().equals("EXPIRED")){
                viewHolder.imgExpired.setVisibility(View.VISIBLE);
            }else{
                viewHolder.imgExpired.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private UserPlanArray getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id equals the position, so an entry's id changes whenever it moves in the list.
        return position;
    }

    // Start Click Listener //
    private OnItemClickListener mItemClickListener;

    /**
     * Receives the tapped row view, its position and the matching usage entry.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, UserPlanArray coupon);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    // End Click Listener //

}
