/*
 * Lists leads awaiting feedback, one row per Lead with title, name and contact. It routes four
 * kinds of taps to a listener: the whole row, share feedback, view lead and ignore. Each handler
 * resolves the row's current adapter position at tap time, then passes the row view, that position
 * and the lead at that index in modelList, so callers act on the list as it stands when tapped.
 * updateList, expand and hideExpand each change adapter state and then redraw every row.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.feedback.Lead;

import java.util.ArrayList;

public class FeedbackPendingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Lead> modelList;
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * -1 means no row is marked as expanded; expand stores a position and hideExpand restores -1.
     */
    private int expandPosition = -1;

    public FeedbackPendingListAdapter(Context context, ArrayList<Lead> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLeadTitle)
        TextView tvLeadTitle;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvMobileNumber)
        TextView tvMobileNumber;
        @BindView(R.id.txtShareFeedback)
        TextView txtShareFeedback;
        @BindView(R.id.txtViewLead)
        TextView txtViewLead;
        @BindView(R.id.txtIgnore)
        TextView txtIgnore;
        @BindView(R.id.ivExpand)
        ImageView ivExpand;
        @BindView(R.id.layoutDescription)
        LinearLayout layoutDescription;
        @BindView(R.id.ivHideExpand)
        ImageView ivHideExpand;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Every click handler reads getAdapterPosition() when tapped, so the lead passed
            // matches the current list order; during a pending layout change it can be -1, and
            // such taps are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The listener receives the row view, not the tapped child, and the same holds
                    // for the three action labels below.
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            txtShareFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onShareFeedback(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            txtViewLead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onViewLead(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            txtIgnore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onIgnoreLead(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_leads_feedback_pending, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // getItem indexes modelList directly, so position must stay below getItemCount, as the
            // positions RecyclerView supplies do.
            final Lead model = getItem(position);
            ((ViewHolder) holder).tvLeadTitle.setText(model.getTitle());
            ((ViewHolder) holder).tvName.setText(model.getName());
            ((ViewHolder) holder).tvMobileNumber.setText(model.getContact());

            ((ViewHolder) holder).layoutDescription.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the given list itself rather than a copy, and notifyDataSetChanged rebinds every row,
     * so the click handlers read the new list from then on.
     */
    public void updateList(ArrayList<Lead> newlist) {
        modelList = newlist;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes whenever rows are inserted,
        // removed or reordered.
        return position;
    }

    /**
     * Records the position and rebinds all rows rather than only the affected one.
     */
    public void expand(int position) {
        expandPosition = position;
        notifyDataSetChanged();
    }

    public void hideExpand() {
        expandPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the four tap targets; each gets the whole row view, the adapter position at
     * tap time and the Lead at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Lead lead);

        void onShareFeedback(View view, int position, Lead lead);

        void onViewLead(View view, int position, Lead lead);

        void onIgnoreLead(View view, int position, Lead lead);
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Every handler calls the stored listener without a null check, so it must be set before rows
     * can be tapped.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private Lead getItem(int position) {
        return modelList.get(position);
    }
}
