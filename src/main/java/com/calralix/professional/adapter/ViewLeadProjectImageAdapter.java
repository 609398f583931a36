/*
 * Shows one image per URL string in modelList, loaded with Glide into a row_image layout.
 * RecyclerView drives row creation, binding and counting from that same list, and updateList
 * replaces it and redraws every row. A tap passes the tapped row's view, position and URL to the
 * registered listener, which is read from the adapter at the moment of the tap, so it can be set
 * after the rows exist.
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

import java.util.ArrayList;

/**
 * The customer's project photos on a lead (image URLs); a tap opens the slideshow.
 */
public class ViewLeadProjectImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself, not a copy; it must be non-null because getItemCount reads its
     * size.
     */
    private ArrayList<String> modelList;
    private OnItemClickListener mItemClickListener;

    public ViewLeadProjectImageAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.modelList = list;
    }

    public void updateList(ArrayList<String> list) {
        this.modelList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Glide clears any earlier request on a recycled ImageView before loading, so a reused
            // row does not end up with the previous URL's image; the launcher icon shows while
            // loading and again if the load fails.
            Glide.with(mContext).load(modelList.get(position))
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                    .into(((ViewHolder) holder).image);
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
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps that land while the row has no adapter position, such as during
                    // removal, which would otherwise index modelList with -1.
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String projectImage);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
