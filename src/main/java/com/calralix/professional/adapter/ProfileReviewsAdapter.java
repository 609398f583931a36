package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.model.ProfileReviews;

import java.util.ArrayList;

/**
 * Reviews of the professional's profile: reviewer, rating, date and text. One row at a time is expanded to
 * show the whole review text; "More" asks the listener to expand, "Reply" to answer the review.
 */
public class ProfileReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ProfileReviews.ReviewData> modelList;
    private OnItemClickListener mItemClickListener;
    /**
     * -1 means no row is expanded.
     */
    private int expandPosition = -1;

    public ProfileReviewsAdapter(Context context, ArrayList<ProfileReviews.ReviewData> list) {
        this.mContext = context;
        this.modelList = list;
    }

    /**
     * Expands the row at position, or collapses it when it is already the expanded one.
     */
    public void expand(int position) {
        expandPosition = expandPosition == position ? -1 : position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ProfileReviews.ReviewData model = modelList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            boolean expanded = position == expandPosition;
            Glide.with(mContext).load(model.iamge)
                    .apply(new RequestOptions().placeholder(R.drawable.dummy_user).error(R.drawable.dummy_user))
                    .into(viewHolder.ivImage);
            viewHolder.tvName.setText(model.name);
            viewHolder.tvSubTitle.setVisibility(View.GONE);
            viewHolder.tvRating.setText("Rating: " + model.rating);
            viewHolder.tvDate.setText(model.review_date);
            viewHolder.tvText.setText(model.review_text);
            viewHolder.tvText.setMaxLines(expanded ? Integer.MAX_VALUE : 2);
            viewHolder.btnMore.setText(expanded ? "Less" : "More");
            // the professional's own reply, once posted, shows under the review
            viewHolder.tvReply.setVisibility(model.reply == null || model.reply.isEmpty() ? View.GONE : View.VISIBLE);
            viewHolder.tvReply.setText("Your reply: " + model.reply);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvSubTitle;
        TextView tvRating;
        TextView tvDate;
        TextView tvText;
        TextView tvReply;
        Button btnMore;

        public ViewHolder(final View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            tvRating = itemView.findViewById(R.id.tvRating);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvText = itemView.findViewById(R.id.tvText);
            tvReply = itemView.findViewById(R.id.tvReply);
            btnMore = itemView.findViewById(R.id.btnMore);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null)
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null)
                        mItemClickListener.onExpand(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            itemView.findViewById(R.id.btnReply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null)
                        mItemClickListener.onReply(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ProfileReviews.ReviewData model);

        void onExpand(View view, int position, ProfileReviews.ReviewData model);

        void onReply(View view, int position, ProfileReviews.ReviewData model);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
