/*
 * Shows one ideabook's images as grid cells in a RecyclerView, reusing the row_image_delete tile
 * with its add label hidden. Glide loads each cell's image from its url. A tap on the cell or on
 * its Delete button goes to a single listener, with the position and model read at the time of the
 * tap. updateList swaps in a new list reference and rebinds every cell.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.model.IdeabookById;

import java.util.ArrayList;

/**
 * Grid cells of one ideabook's images: a tap on the cell opens it, the Delete button removes it.
 */
public class IdeabookGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<IdeabookById.Image> modelList;
    private OnItemClickListener mItemClickListener;

    public IdeabookGridAdapter(Context context, ArrayList<IdeabookById.Image> list) {
        this.mContext = context;
        this.modelList = list;
    }

    public void updateList(ArrayList<IdeabookById.Image> list) {
        this.modelList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_delete, parent, false);
        // Fill the grid cell instead of the tile's fixed width.
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Glide.with(mContext).load(modelList.get(position).url)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                    .into(viewHolder.image);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            // Every cell here is an image, so the shared tile's add label is hidden once when the
            // holder is made; no bind shows it again.
            itemView.findViewById(R.id.tvAdd).setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            // The Delete button takes its own clicks, so pressing it calls onItemDelete without
            // also triggering the cell's onItemClick.
            itemView.findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position and model are read when the button is pressed. They therefore match
                    // the current list even after earlier removals shifted the rows, provided the
                    // adapter was notified.
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mItemClickListener.onItemDelete(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, IdeabookById.Image model);

        void onItemDelete(View view, int position, IdeabookById.Image model);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
