package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calralix.professional.R;
import com.calralix.professional.model.InvitationReviews;

import java.util.ArrayList;

/**
 * Sent review invitations: e-mail, date sent, status and review date.
 */
public class InvitationReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<InvitationReviews.InvitationData> modelList;
    private OnItemClickListener mItemClickListener;

    public InvitationReviewsAdapter(Context context, ArrayList<InvitationReviews.InvitationData> list) {
        this.mContext = context;
        this.modelList = list;
    }

    public void updateList(ArrayList<InvitationReviews.InvitationData> list) {
        this.modelList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text_lines, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            InvitationReviews.InvitationData model = modelList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.ivImage.setVisibility(View.GONE);
            viewHolder.tvTitle.setText(model.email);
            viewHolder.tvLine1.setText("Sent on: " + model.sent_on);
            viewHolder.tvLine2.setText("Status: " + model.status
                    + (model.review_on != null && !model.review_on.isEmpty() ? "   Reviewed on: " + model.review_on : ""));
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvLine1;
        TextView tvLine2;

        public ViewHolder(final View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvLine1 = itemView.findViewById(R.id.tvLine1);
            tvLine2 = itemView.findViewById(R.id.tvLine2);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null)
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, InvitationReviews.InvitationData model);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
