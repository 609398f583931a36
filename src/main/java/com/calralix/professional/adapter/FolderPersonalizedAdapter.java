/*
 * Shows tag folders in a RecyclerView, one row per item, with the folder's name and slug text.
 * Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. Each ViewHolder sends
 * row, edit and delete taps to one shared OnItemClickListener, reading the item from modelList at
 * click time. updateList swaps the list and redraws every row, so the handlers then see the new
 * list.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.calralix.professional.model.TagfolderlistBase;

import java.util.ArrayList;
import java.util.List;

public class FolderPersonalizedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; the constructor accepts any List, while updateList takes only an
     * ArrayList.
     */
    private List<TagfolderlistBase.Data.ListdATA> modelList;
    private int expandPosition = -1;

    public FolderPersonalizedAdapter(Context mContext, List<TagfolderlistBase.Data.ListdATA> modelList) {
        this.mContext = mContext;
        this.modelList = modelList;
    }

    public void updateList(ArrayList<TagfolderlistBase.Data.ListdATA> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row; the parent only
        // supplies layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ViewHolder) {

            final TagfolderlistBase.Data.ListdATA model = getItem(position);
            final ViewHolder holder = (ViewHolder) viewHolder;
            holder.txtName.setText(model.getName());
            // The tv_totallead label is filled with the item's slug.
            holder.tvtotallead.setText(model.getSlug());
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return modelList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, TagfolderlistBase.Data.ListdATA model);

        void onEdit(View v, int position, TagfolderlistBase.Data.ListdATA model);

        void onDelete(View v, int position, TagfolderlistBase.Data.ListdATA model);
    }

    private OnItemClickListener mItemClickListener;

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id marks a slot, not a particular folder.
        return position;
    }

    private TagfolderlistBase.Data.ListdATA getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside modelList.
        return modelList.get(position);
    }

    /**
     * Non-static so its handlers can reach the adapter's modelList and mItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_foldername)
        TextView txtName;
        @BindView(R.id.tv_totallead)
        TextView tvtotallead;

        @BindView(R.id.img_edit)
        ImageView imgedit;
        @BindView(R.id.img_delete)
        ImageView imgdelete;
       @BindView(R.id.ll_main)
        LinearLayout ll_main;

        public ViewHolder(View itemView) {

            super(itemView);
            // Must come before the listeners below, because imgedit and imgdelete are null until
            // bound.
            ButterKnife.bind(this, itemView);

            // All three handlers read the position when clicked. If a click lands during a pending
            // update, the position is -1 and the tap is ignored. The listener must be set before
            // any click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            // Edit and delete taps are consumed by their icons and call onEdit or onDelete; only
            // taps elsewhere on the row reach onItemClick.
            imgedit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onEdit(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            imgdelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onDelete(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }


}
