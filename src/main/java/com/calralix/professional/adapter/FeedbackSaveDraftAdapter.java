/*
 * Lists leads whose feedback is saved as a draft, one row per Lead showing title, name and
 * contact. Taps on three targets go to a listener: the whole row, edit feedback and view lead.
 * Each handler reads the adapter position once and drops the tap if it is -1. Otherwise it passes
 * the row view, that position and the lead at that index in modelList. updateList, expand and
 * hideExpand change state and then rebind every row.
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

public class FeedbackSaveDraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Lead> modelList;
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * -1 means no row is marked as expanded; expand sets it and hideExpand puts -1 back.
     */
    private int expandPosition = -1;

    public FeedbackSaveDraftAdapter(Context context, ArrayList<Lead> modelList) {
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
        @BindView(R.id.txtEditFeedback)
        TextView txtEditFeedback;
        @BindView(R.id.txtViewLead)
        TextView txtViewLead;
        @BindView(R.id.ivExpand)
        ImageView ivExpand;
        @BindView(R.id.layoutDescription)
        LinearLayout layoutDescription;
        @BindView(R.id.ivHideExpand)
        ImageView ivHideExpand;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every click handler reads getAdapterPosition() when tapped; during a pending
                    // layout change it can be -1, and such taps are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mItemClickListener.onItemClick(itemView, position, modelList.get(position));
                }
            });

            txtEditFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position once keeps the check and the list lookup on the same
                    // value.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Like the row click, the listener receives the whole row view rather than the
                    // tapped label.
                    mItemClickListener.onEditFeedback(itemView, position, modelList.get(position));
                }
            });

            txtViewLead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mItemClickListener.onViewLead(itemView, position, modelList.get(position));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_leads_feedback_save_draft, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // The description layout is set visible on every bind, so a recycled row always comes
            // back visible.
            final Lead model = getItem(position);
            ((ViewHolder) holder).tvLeadTitle.setText(model.getTitle());
            ((ViewHolder) holder).tvName.setText(model.getName());
            ((ViewHolder) holder).layoutDescription.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvMobileNumber.setText(model.getContact());

        }
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Stores the position and redraws all rows, not only the affected one.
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
     * Takes the given list itself and rebinds every row, so from then on the click handlers index
     * into this list.
     */
    public void updateList(ArrayList<Lead> newlist) {
        modelList = newlist;
        notifyDataSetChanged();
    }

    /**
     * Three callbacks, one per tap target, each receiving the row view, the adapter position at
     * tap time and the Lead at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Lead lead);

        void onEditFeedback(View view, int position, Lead lead);

        void onViewLead(View view, int position, Lead lead);
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * The handlers call this listener without a null check, so it must be set before rows can be
     * tapped.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private Lead getItem(int position) {
        return modelList.get(position);
    }
}
