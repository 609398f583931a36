/*
 * Base adapter for simple lists: a subclass's bind fills one row_text_lines row from its model,
 * and the base class does the rest. It keeps the list, inflates the rows and sends each tap to the
 * listener with the position and model read at tap time. mContext is protected so subclasses can
 * pass it to Glide.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calralix.professional.R;

import java.util.ArrayList;

/**
 * A list in rows of an image, a title and two lines (row_text_lines); a tap goes to the listener.
 */
public abstract class TextLinesAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    private ArrayList<T> modelList;
    private Listener<T> mItemClickListener;

    protected TextLinesAdapter(Context context, ArrayList<T> list) {
        this.mContext = context;
        this.modelList = list;
    }

    /**
     * Fills the row's views from the model.
     */
    protected abstract void bind(ViewHolder viewHolder, T model);

    /**
     * Swaps in the caller's list by reference and rebinds every row. Later edits to that list show
     * only after another notify.
     */
    public void updateList(ArrayList<T> list) {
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
        if (holder instanceof TextLinesAdapter.ViewHolder) {
            // Holders are reused across positions, so bind has to set every view it uses on each
            // call rather than rely on a fresh layout.
            bind((ViewHolder) holder, modelList.get(position));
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
                    // Nothing is reported before SetOnItemClickListener is called, and a tap on a
                    // row that has left the data (NO_POSITION) is ignored.
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface Listener<T> {
        void onItemClick(View view, int position, T model);
    }

    public void SetOnItemClickListener(final Listener<T> mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
