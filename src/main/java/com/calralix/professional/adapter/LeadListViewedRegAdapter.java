/*
 * Shows leads as expandable rows in a RecyclerView and reports row actions to one listener. Each
 * row is bound from the lead at its position, and prime leads get a badge and a tinted background.
 * At most one row is expanded, given by expandPosition, which expand and hideExpand set before
 * rebinding every row. The click handlers only report the row's current position and lead, so the
 * listener must call expand or hideExpand for the icons to change.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.Leads;

import java.util.ArrayList;

public class LeadListViewedRegAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Rows shown, held by reference. onBindViewHolder and the click handlers both index into it,
     * so it must stay in step with what the RecyclerView was last told.
     */
    private ArrayList<Leads.LeadData> modelList;
    private OnItemClickListener mItemClickListener;
    /**
     * Position of the one expanded row, or -1 when none is; positions are never negative, so -1
     * matches no row.
     */
    private int expandPosition = -1;

    public LeadListViewedRegAdapter(Context context, ArrayList<Leads.LeadData> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    /**
     * Stores the given list itself, not a copy, and redraws all rows; later changes to that list
     * show only after another notify.
     */
    public void updateList(ArrayList<Leads.LeadData> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }
    /**
     * Marks one row as expanded and so collapses the previous one, e.g. expand(3) after expand(1)
     * leaves only row 3 open. The whole list is rebound, not just the two rows.
     */
    public void expand(int position) {
        expandPosition = position;
        notifyDataSetChanged();
    }
    public void hideExpand() {
        expandPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored; attachToRoot is false because
        // the RecyclerView adds the view itself.
        return new
                ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_leadreg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Every field is rewritten on each bind because a recycled holder still shows its
            // previous lead. Credits go through String.valueOf so the number is shown as text
            // rather than taken as a string resource id.
            Leads.LeadData mData = getItem(position);
            ((ViewHolder) holder).tvStatus.setText(mData.status);
            ((ViewHolder) holder).tvCredits.setText(String.valueOf(mData.credits));
            ((ViewHolder) holder).tvLeadTitle.setText(mData.title);
            ((ViewHolder) holder).tvImages.setText(mData.image);
            ((ViewHolder) holder).tvStatus.setText(mData.status);
            ((ViewHolder) holder).tvAdditionalInfo.setText(mData.add_info);
            ((ViewHolder) holder).tvForwarded.setText(mData.date_forward);
            ((ViewHolder) holder).tvOnSiteReport.setText(mData.onsite_report);
            ((ViewHolder) holder).tvCredits.setText(String.valueOf(mData.credits));
            // Both branches set visibility and background, so a recycled holder from a prime lead
            // does not keep its badge or tint.
            if(mData.is_prime){
                ((ViewHolder) holder).relPrime.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).linPrimeBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.prime_lead_color));
            }else {
                ((ViewHolder) holder).relPrime.setVisibility(View.GONE);
                ((ViewHolder) holder).linPrimeBack.setBackgroundColor(Color.TRANSPARENT);
            }
            // Only the row at expandPosition shows its description and collapse icon; every other
            // row shows the expand icon. For example, with expandPosition 2, row 2 hides ivExpand
            // while rows 0, 1 and 3 hide ivHideExpand.
            if (expandPosition >= 0 && expandPosition == position) {
                ((ViewHolder) holder).ivExpand.setVisibility(View.GONE);
                ((ViewHolder) holder).ivHideExpand.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).layoutDescription.setVisibility(View.VISIBLE);

            } else {
                ((ViewHolder) holder).ivExpand.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivHideExpand.setVisibility(View.GONE);
                ((ViewHolder) holder).layoutDescription.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public int getItemCount() {
        // modelList must not be null, since its size is read directly.
        return modelList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow positions and change when rows move.
        return position;
    }

    /**
     * Must be called before any row control is tapped, because the click handlers call the
     * listener without a null check.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * onItemClick is sent from the view-contact control, and onExpand and onHideExpand from the
     * two expand icons. ontagLead and onRemove come from controls the holder hides on creation.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Leads.LeadData rowData);
        void onExpand(View view, int position, Leads.LeadData rowData);
        void onHideExpand(View view, int position, Leads.LeadData rowData);
        void ontagLead(View view, int position, Leads.LeadData rowData);
        void onRemove(View view, int position, Leads.LeadData rowData);
    }

    private Leads.LeadData getItem(int position) {
        return modelList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLeadTitle)
        TextView tvLeadTitle;
        @BindView(R.id.tvImages)
        TextView tvImages;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvAdditionalInfo)
        TextView tvAdditionalInfo;
        @BindView(R.id.tvForwarded)
        TextView tvForwarded;
        @BindView(R.id.tvOnSiteReport)
        TextView tvOnSiteReport;
        @BindView(R.id.tvCredits)
        TextView tvCredits;
        @BindView(R.id.txtLeadBrief)
        TextView txtLeadBrief;
        @BindView(R.id.txt_remove)
        TextView txtremove;
        @BindView(R.id.txtViewContact)
        TextView txtViewContact;
        @BindView(R.id.txtIgnoreLead)
        TextView txtIgnoreLead;
        @BindView(R.id.txt_tag)
        TextView txttag;
        @BindView(R.id.rel_prime)
        RelativeLayout relPrime;
        @BindView(R.id.lin_prime_back)
        LinearLayout linPrimeBack;
        @BindView(R.id.ll_tagfolder)
        LinearLayout lltagfolder;
        @BindView(R.id.ivExpand)
        ImageView ivExpand;
        @BindView(R.id.layoutDescription)
        LinearLayout layoutDescription;
        @BindView(R.id.ivHideExpand)
        ImageView ivHideExpand;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tag and remove controls start hidden and nothing in onBindViewHolder shows them, so
            // their handlers below fire only if another caller makes them visible.
            txttag.setVisibility(View.GONE);
            lltagfolder.setVisibility(View.GONE);
            txtremove.setVisibility(View.GONE);

            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while a layout update is
                    // pending, so such taps are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Reports the expand request only; the icons switch after the listener calls
                    // expand and the list is rebound.
                    mItemClickListener.onExpand(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            ivHideExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onHideExpand(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            txtViewContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            txtremove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onRemove(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            lltagfolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.ontagLead(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

        }
    }
}
