/*
 * Shows enquiry categories as a numbered RecyclerView list, each row with an edit icon and a
 * delete icon. The list given to the constructor or to updateList is kept by reference and read on
 * every bind, count and tap. Taps on a row or its icons are not handled here. They go to the one
 * listener with the row's position at tap time and the item at that position in the current list.
 * The numbering is redone only when updateList makes every row rebind.
 */
package com.calralix.professional.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.EnquiryCategoryList;

import java.util.ArrayList;

public class EnquiryCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * Kept by reference, so edits the caller makes to this list appear on screen only after the
     * next rebind.
     */
    private ArrayList<EnquiryCategoryList.Shortlist> modelList;

    public EnquiryCategoryAdapter(Context context, ArrayList<EnquiryCategoryList.Shortlist> list) {
        this.mContext = context;
        this.modelList = list;
    }

    /**
     * Swaps the list and rebinds every row, which also renumbers the titles.
     */
    public void updateList(ArrayList<EnquiryCategoryList.Shortlist> list) {
        this.modelList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_enquiry_categories, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final EnquiryCategoryList.Shortlist model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;

            // Numbering starts at 1 from the adapter position, so position 0 with title "Plumbing"
            // reads "1. Plumbing". The text is built by concatenation, which is why the lint
            // warning is suppressed.
            viewHolder.tvTitle.setText((position + 1) + ". " + model.title);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Must be called before any tap, because the handlers call the listener directly.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private EnquiryCategoryList.Shortlist getItem(int position) {
        return modelList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.imageEdit)
        ImageView imageEdit;
        @BindView(R.id.imageDelete)
        ImageView imageDelete;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // During removal animations getAdapterPosition() may be -1, and such taps are
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            // Edit reports the same position and item as a row tap; only the callback differs.
            imageEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onEditClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            // Delete only reports the tap. Removing the item and calling updateList is left to the
            // listener.
            imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onDeleteClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Each callback gets itemView rather than the tapped icon, along with the position and the
     * item.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, EnquiryCategoryList.Shortlist model);

        void onEditClick(View view, int position, EnquiryCategoryList.Shortlist model);

        void onDeleteClick(View view, int position, EnquiryCategoryList.Shortlist model);
    }

}
