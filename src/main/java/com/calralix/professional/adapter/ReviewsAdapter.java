/*
 * Base adapter for review lists: subclasses turn each model into a fixed array of seven texts, and
 * the base class binds them to row_review. It keeps one shared expanded position. The More button
 * does not change that position itself; it only tells the listener, and the row changes only when
 * the listener calls expand. Taps on the row, on More and on Reply each reach their own listener
 * method, with the position and model read at tap time, and nothing is reported until a listener
 * is set.
 */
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

import java.util.ArrayList;

/**
 * A list of reviews: reviewer, an optional sub-title, rating, date and text. One row at a time is expanded to
 * show the whole review text; "More" asks the listener to expand, "Reply" to answer the review.
 */
public abstract class ReviewsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<T> modelList;
    private Listener<T> mItemClickListener;
    /**
     * -1 means no row is expanded.
     */
    private int expandPosition = -1;

    protected ReviewsAdapter(Context context, ArrayList<T> list) {
        this.mContext = context;
        this.modelList = list;
    }

    /**
     * The row's texts: image, reviewer, sub-title (null hides it), rating, date, review text, reply.
     */
    protected abstract String[] row(T model);

    /**
     * Expands the row at position, or collapses it when it is already the expanded one.
     */
    public void expand(int position) {
        // Toggles the expanded row. With row 3 expanded, expand(3) sets -1 and expand(5) sets 5,
        // which also collapses row 3 in the same rebind.
        expandPosition = expandPosition == position ? -1 : position;
        // Every row is rebound so the previously expanded one also collapses. The stored position
        // is a plain index and does not follow rows when the list changes.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReviewsAdapter.ViewHolder) {
            // The array is read by index, so a subclass must return at least seven entries in this
            // order.
            String[] row = row(modelList.get(position));
            ViewHolder viewHolder = (ViewHolder) holder;
            boolean expanded = position == expandPosition;
            Glide.with(mContext).load(row[0])
                    .apply(new RequestOptions().placeholder(R.drawable.dummy_user).error(R.drawable.dummy_user))
                    .into(viewHolder.ivImage);
            viewHolder.tvName.setText(row[1]);
            // Visibility is set on every bind because holders are reused between rows with and
            // without a sub-title.
            viewHolder.tvSubTitle.setVisibility(row[2] == null ? View.GONE : View.VISIBLE);
            viewHolder.tvSubTitle.setText(row[2]);
            viewHolder.tvRating.setText("Rating: " + row[3]);
            viewHolder.tvDate.setText(row[4]);
            viewHolder.tvText.setText(row[5]);
            // Collapsed rows show two lines of the review; the expanded row has no line limit.
            viewHolder.tvText.setMaxLines(expanded ? Integer.MAX_VALUE : 2);
            viewHolder.btnMore.setText(expanded ? "Less" : "More");
            // the professional's own reply, once posted, shows under the review
            viewHolder.tvReply.setVisibility(row[6] == null || row[6].isEmpty() ? View.GONE : View.VISIBLE);
            // For example, a reply "Thanks" reads "Your reply: Thanks".
            viewHolder.tvReply.setText("Your reply: " + row[6]);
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
                    // Taps on the buttons are taken by the buttons themselves, so onItemClick
                    // fires only for taps elsewhere on the row.
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            // More only reports onExpand; the row stays as it is until the listener calls expand
            // with that position.
            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mItemClickListener.onExpand(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            // Reply keeps no state here; onReply hands the review to the listener to act on.
            itemView.findViewById(R.id.btnReply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mItemClickListener.onReply(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface Listener<T> {
        void onItemClick(View view, int position, T model);

        void onExpand(View view, int position, T model);

        void onReply(View view, int position, T model);
    }

    public void SetOnItemClickListener(final Listener<T> mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
