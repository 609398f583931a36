/*
 * Base adapter for photo tiles, where subclasses only say which string Glide should load for a
 * model. Position 0 is reserved: its model is never loaded and the tile shows the add label
 * instead, so callers keep a placeholder entry at the head of the list. Taps on a tile go to
 * onItemClick and taps on Delete go to onDelete, both with the position and model read at tap
 * time.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;

import java.util.ArrayList;

/**
 * Tiles of a project's photos. Position 0 holds the screen's placeholder and shows an "Add photo"
 * tile; every other position shows its image with a Delete button.
 */
public abstract class ImageTilesAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<T> modelList;
    private Listener<T> mItemClickListener;

    protected ImageTilesAdapter(Context context, ArrayList<T> list) {
        this.mContext = context;
        this.modelList = list;
    }

    /**
     * What Glide loads for the tile: a path or a link.
     */
    protected abstract String image(T model);

    /**
     * Replaces the list reference rather than copying into it, then rebinds every tile. The new
     * list also needs its placeholder at position 0.
     */
    public void updateList(ArrayList<T> list) {
        this.modelList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_delete, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageTilesAdapter.ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // An empty list shows no tiles at all, not even the add tile, because the add tile is
            // simply whatever sits at position 0.
            boolean isAddTile = position == 0;
            // All three visibilities are set on every bind because holders are reused. A holder
            // that last showed a photo can be bound to position 0 and must then hide it.
            viewHolder.tvAdd.setVisibility(isAddTile ? View.VISIBLE : View.GONE);
            viewHolder.btnDelete.setVisibility(isAddTile ? View.GONE : View.VISIBLE);
            viewHolder.image.setVisibility(isAddTile ? View.GONE : View.VISIBLE);
            if (!isAddTile) {
                Glide.with(mContext).load(image(modelList.get(position)))
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                        .into(viewHolder.image);
            }
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvAdd;
        View btnDelete;

        public ViewHolder(final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tvAdd = itemView.findViewById(R.id.tvAdd);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            // A tap on position 0 also reaches onItemClick, with the placeholder as the model, so
            // the listener tells the add tile apart by its position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            // Delete is hidden on the add tile, so onDelete comes only from photo tiles.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mItemClickListener.onDelete(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface Listener<T> {
        void onItemClick(View view, int position, T model);

        void onDelete(View view, int position, T model);
    }

    public void SetOnItemClickListener(final Listener<T> mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
