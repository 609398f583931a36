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
import com.calralix.professional.model.Dashboard;

import java.util.ArrayList;

/**
 * Recent enquiries on the dashboard: the customer's picture, name and enquiry date.
 */
public class DashboardEnquiriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Dashboard.Enquiry> modelList;
    private OnItemClickListener mItemClickListener;

    public DashboardEnquiriesAdapter(Context context, ArrayList<Dashboard.Enquiry> list) {
        this.mContext = context;
        this.modelList = list;
    }

    public void updateList(ArrayList<Dashboard.Enquiry> list) {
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
        if (holder instanceof ViewHolder) {
            Dashboard.Enquiry model = modelList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            Glide.with(mContext).load(model.user_image)
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.dummy_user).error(R.drawable.dummy_user))
                    .into(viewHolder.ivImage);
            viewHolder.tvTitle.setText(model.user_name);
            viewHolder.tvLine1.setText(model.enquiry_date);
            viewHolder.tvLine2.setVisibility(View.GONE);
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
                    if (mItemClickListener != null)
                        mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Dashboard.Enquiry model);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
