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
 * Tiles of the photos picked for a new project. Position 0 holds the "" placeholder and shows an
 * "Add photo" tile; every other position is a local image path with a Delete button.
 */
public class CreateProjectImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<String> modelList;
    private OnItemClickListener mItemClickListener;

    public CreateProjectImageAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.modelList = list;
    }

    public void updateList(ArrayList<String> list) {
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
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            boolean isAddTile = position == 0;
            viewHolder.tvAdd.setVisibility(isAddTile ? View.VISIBLE : View.GONE);
            viewHolder.btnDelete.setVisibility(isAddTile ? View.GONE : View.VISIBLE);
            viewHolder.image.setVisibility(isAddTile ? View.GONE : View.VISIBLE);
            if (!isAddTile) {
                Glide.with(mContext).load(modelList.get(position))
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
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null)
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null)
                        mItemClickListener.onDelete(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String link);

        void onDelete(View view, int position, String link);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
