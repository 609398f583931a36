/*
 * Shows lead rows in a RecyclerView, where at most one row, the one at expandPosition, is shown
 * expanded with its description and hide icon. Every other row is collapsed, showing only the
 * expand icon. Holders bind their three views with ButterKnife. updateList swaps the whole list
 * and redraws every row. A single click listener can be stored through SetOnItemClickListener.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.Projects;

import java.util.ArrayList;

public class RegLeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Projects> modelList;
    private Context mContext;
    /**
     * -1 means no row is expanded. Only a non-negative value equal to a row's position expands
     * that row.
     */
    private int  expandPosition= -1;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivExpand)
        ImageView ivExpand;
        @BindView(R.id.layoutDescription)
        LinearLayout layoutDescription;
        @BindView(R.id.ivHideExpand)
        ImageView ivHideExpand;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    // Constructor
    public RegLeadAdapter(Context context, ArrayList<Projects> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    /**
     * Swapping the list keeps expandPosition unchanged, so the same index stays expanded in the
     * new list.
     */
    public void updateList(ArrayList<Projects> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_leadreg, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The instanceof check guards the cast from the generic RecyclerView.ViewHolder type.
        if (holder instanceof ViewHolder) {

            Projects model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;

            // Both branches set all three views because holders are recycled. A holder shown
            // expanded for one position must be reset when it is bound to another. For example,
            // with expandPosition 2, row 2 shows the description and rows 0, 1 and 3 hide it.
            if (expandPosition >= 0 && expandPosition == position) {
                viewHolder.ivExpand.setVisibility(View.GONE);
                viewHolder.ivHideExpand.setVisibility(View.VISIBLE);
                viewHolder.layoutDescription.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivExpand.setVisibility(View.VISIBLE);
                viewHolder.ivHideExpand.setVisibility(View.GONE);
                viewHolder.layoutDescription.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private Projects getItem(int position) {
        return modelList.get(position);
    }

    // Start Click Listener //
    private OnItemClickListener mItemClickListener;

    /**
     * Callback signature carrying the row view, its position and the project at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Projects coupon);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    // End Click Listener //

}
