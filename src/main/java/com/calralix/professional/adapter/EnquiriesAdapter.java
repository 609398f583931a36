/*
 * Lists enquiries in a RecyclerView and lets at most one row at a time show its description panel.
 * The open row is held in expandPosition. expand and hideExpand only change that value and rebind
 * all rows, and onBindViewHolder then swaps the expand and collapse icons and shows or hides the
 * panel to match. Taps on the row, the two expand icons, the shortlist icon and the reply icon are
 * not acted on here. They go to the single listener with the row's current position and item, so
 * the caller decides what to do, for example calling expand from onExpand.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.model.Enquiries;

import java.util.ArrayList;

public class EnquiriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the Glide context when loading user images.
     */
    private Context mContext;
    /**
     * Receives every tap from every row; set through SetOnItemClickListener.
     */
    private OnItemClickListener mItemClickListener;
    private ArrayList<Enquiries.EnquiryData> modelList;
    /**
     * -1 means no row is expanded. It holds an adapter position, so updateList resets it when it
     * replaces the list.
     */
    private int expandPosition = -1;

    public EnquiriesAdapter(Context context, ArrayList<Enquiries.EnquiryData> list) {
        this.mContext = context;
        this.modelList = list;
    }

    public void updateList(ArrayList<Enquiries.EnquiryData> list) {
        this.modelList = list;
        expandPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Opening a row closes any other, because only one position is stored: expand(3) then
     * expand(5) leaves row 3 collapsed. There is no bounds check, so a position past the end
     * matches no row.
     */
    public void expand(int position) {
        expandPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Every row is rebound, not only the one that was open.
     */
    public void hideExpand() {
        expandPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_enquires, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final Enquiries.EnquiryData model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.tvName.setText(model.user_name);
            viewHolder.tvDate.setText(model.enquirie_date);
            viewHolder.tvContactMethod.setText(model.preferred_contact_method);
            viewHolder.tvDescription.setText(model.description);
            viewHolder.tvServiceCategory.setText(model.service_category);

            // Loads the image cropped to a circle. dummy_user shows while loading and also when
            // the load fails.
            Glide.with(mContext)
                    .load(model.user_image)
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.dummy_user).error(R.drawable.dummy_user))
                    .into(viewHolder.ivUserImage);

            // The >= 0 test keeps -1 from matching any row. With expandPosition 2, row 2 shows the
            // collapse icon and the panel, and every other row shows the expand icon.
            if (expandPosition >= 0 && expandPosition == position) {
                viewHolder.ivExpand.setVisibility(View.GONE);
                viewHolder.ivHideExpand.setVisibility(View.VISIBLE);
                viewHolder.layoutDescription.setVisibility(View.VISIBLE);
            } else {
                // Both branches set all three views, since a recycled holder still carries the
                // visibility of the row it showed before.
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

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    private Enquiries.EnquiryData getItem(int position) {
        return modelList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserImage)
        ImageView ivUserImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivShortList)
        ImageView ivShortList;
        @BindView(R.id.ivReply)
        ImageView ivReply;
        @BindView(R.id.layoutService)
        LinearLayout layoutService;
        @BindView(R.id.ivExpand)
        ImageView ivExpand;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.tvContactMethod)
        TextView tvContactMethod;
        @BindView(R.id.tvServiceCategory)
        TextView tvServiceCategory;
        @BindView(R.id.layoutDescription)
        LinearLayout layoutDescription;
        @BindView(R.id.ivHideExpand)
        ImageView ivHideExpand;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each handler reads the position at tap time rather than the one it was bound with,
            // so it stays correct after items move.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() returns NO_POSITION (-1) while a row is being removed
                    // or laid out. Taps in that window are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The listener must be set by now. The item passed is read from the list as it
                    // stands at the moment of the tap.
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // This only reports the tap. The row stays collapsed until the listener calls
                    // expand.
                    mItemClickListener.onExpand(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            ivHideExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Likewise, the row stays open until the listener calls hideExpand.
                    mItemClickListener.onHideExpand(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            ivShortList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onShortList(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            ivReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onReply(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Callbacks for the five tappable targets of a row. Each one gets the row's itemView rather
     * than the tapped icon, along with the position and the item.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Enquiries.EnquiryData model);

        void onExpand(View view, int position, Enquiries.EnquiryData model);

        void onHideExpand(View view, int position, Enquiries.EnquiryData model);

        void onShortList(View view, int position, Enquiries.EnquiryData model);

        void onReply(View view, int position, Enquiries.EnquiryData model);
    }

}
