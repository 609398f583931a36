/*
 * Shows a list of model objects as two-text rows, with each subclass deciding through row which
 * title and value a model produces. RecyclerView pulls rows through onCreateViewHolder,
 * onBindViewHolder and getItemCount, all of which read the current modelList. updateList swaps
 * that list and redraws every row. Each ViewHolder is an inner class, so it reads the adapter's
 * listener and list at the moment of a tap, and a listener set after rows appear still receives
 * taps.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calralix.professional.R;

import java.util.ArrayList;

/**
 * Rows of a title and its value (row_title_value); a tap goes to the listener.
 */
public abstract class TitleValueAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied; it must be non-null because getItemCount calls size on it.
     */
    private ArrayList<T> modelList;
    private Listener<T> mItemClickListener;

    protected TitleValueAdapter(Context context, ArrayList<T> list) {
        this.mContext = context;
        this.modelList = list;
    }

    /**
     * The row's title and value.
     */
    protected abstract String[] row(T model);

    public void updateList(ArrayList<T> list) {
        this.modelList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_title_value, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleValueAdapter.ViewHolder) {
            // row must return at least two strings, index 0 for the title and index 1 for the
            // value; a shorter array throws here.
            String[] row = row(modelList.get(position));
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvTitle.setText(row[0]);
            viewHolder.tvValue.setText(row[1]);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvValue;

        public ViewHolder(final View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvValue = itemView.findViewById(R.id.tvValue);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row was removed or the adapter is mid-update, so the
                    // tap is ignored rather than indexing the list with -1.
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
