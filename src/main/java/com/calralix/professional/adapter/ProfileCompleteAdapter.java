/*
 * Lists profile sections in a RecyclerView, each with its name, an act_val/max_val count and a
 * progress bar drawn from the same two numbers. A tap on a row goes to the listener with the row's
 * position and data, both read at tap time. Taps are ignored until SetOnItemClickListener has been
 * called.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calralix.professional.R;
import com.calralix.professional.model.ProfileComplete;

import java.util.ArrayList;

/**
 * The profile's sections with how much of each is filled in (act_val out of max_val).
 */
public class ProfileCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ProfileComplete.Data> modelList;
    private OnItemClickListener mItemClickListener;

    public ProfileCompleteAdapter(Context context, ArrayList<ProfileComplete.Data> list) {
        this.mContext = context;
        this.modelList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_complete, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ProfileComplete.Data model = modelList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(model.name);
            // For act_val 3 and max_val 5, the text reads "3/5" and the bar is three-fifths full.
            viewHolder.tvValue.setText(model.act_val + "/" + model.max_val);
            // The maximum is set before the progress because ProgressBar clamps progress to the
            // current maximum. In the other order, a progress of 150 out of 200 would be cut down
            // to the default maximum of 100.
            viewHolder.progressBar.setMax(model.max_val);
            viewHolder.progressBar.setProgress(model.act_val);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvValue;
        ProgressBar progressBar;

        public ViewHolder(final View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvValue = itemView.findViewById(R.id.tvValue);
            progressBar = itemView.findViewById(R.id.progressBar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row has left the adapter's data, so the tap is not
                    // reported.
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ProfileComplete.Data data);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
