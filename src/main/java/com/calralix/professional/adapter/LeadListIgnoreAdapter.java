/*
 * Shows a list of Leads.LeadData as rows of the item_recycler_leads_ignore layout and styles each
 * row from the item's flags. Each row is prime or not, viewed or not, brief or not, and closed or
 * not. At most one row is expanded at a time, tracked by expandPosition and changed only through
 * expand, hideExpand and updateList; each of these rebinds every row. Taps on a row or its buttons
 * are passed to the single OnItemClickListener together with the row's current position and item.
 * The click handlers call that listener without a null check, so SetOnItemClickListener must be
 * called before rows can be tapped.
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

public class LeadListIgnoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to resolve color resources while binding.
     */
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * The list is kept by reference, not copied, so changes made by the caller show up on the next
     * rebind. getItemCount reads its size, so it must not be null.
     */
    private ArrayList<Leads.LeadData> modelList;
    /**
     * Position of the single expanded row, or -1 when none is expanded.
     */
    private int expandPosition = -1;

    public LeadListIgnoreAdapter(Context context, ArrayList<Leads.LeadData> items) {
        mContext        = context;
        modelList       = items;
    }

    /**
     * Resets the expanded row because its position referred to the old list. Without the reset,
     * whatever item now sits at that index would open.
     */
    public void updateList(ArrayList<Leads.LeadData> list){
        modelList = list;
        expandPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * There is only one view type, so viewType is ignored. The layout is inflated with
     * attachToRoot false because RecyclerView attaches the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_leads_ignore, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Every branch below sets both states of each view because holders are recycled. A row that
     * skipped the else branch would keep the look of the item it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            Leads.LeadData model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvLeadTitle.setText(model.title);
            viewHolder.tvImages.setText(model.image);
            viewHolder.tvStatus.setText(model.status);
            viewHolder.tvAdditionalInfo.setText(model.add_info);
            viewHolder.tvForwarded.setText(model.date_forward);
            viewHolder.tvOnSiteReport.setText(model.onsite_report);
            // String.valueOf makes this text. If credits is numeric, passing it straight to
            // setText would be taken as a string resource id.
            viewHolder.tvCredits.setText(String.valueOf(model.credits));

            if (model.is_prime){
                viewHolder.relPrime.setVisibility(View.VISIBLE);
                viewHolder.linPrimeBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.prime_lead_color));
            }else {
                viewHolder.relPrime.setVisibility(View.GONE);
                viewHolder.linPrimeBack.setBackgroundColor(Color.TRANSPARENT);
            }

            // A viewed lead gets a grey contact button and a grey-bordered brief button. An
            // unviewed one gets blue, or red with the missed_lead text when is_max_view is also
            // set. For example, is_view false with is_max_view true shows a red missed-lead
            // button, while is_view true ignores is_max_view entirely.
            if (model.is_view){
                viewHolder.txtViewContact.setBackgroundResource(R.drawable.bg_grey_button);
                viewHolder.txtViewContact.setText(R.string.view_contact);
                viewHolder.txtLeadBrief.setBackgroundResource(R.drawable.bg_white_button_with_grey_border);
                viewHolder.txtLeadBrief.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
            }else {
                viewHolder.txtViewContact.setBackgroundResource(R.drawable.bg_blue_button);
                viewHolder.txtViewContact.setText(R.string.view_contact);
                viewHolder.txtLeadBrief.setBackgroundResource(R.drawable.bg_white_button_with_border);
                viewHolder.txtLeadBrief.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                // This runs after the blue defaults on purpose, so the red background and missed
                // text override them.
                if (model.is_max_view){
                    viewHolder.txtViewContact.setText(R.string.missed_lead);
                    viewHolder.txtViewContact.setBackgroundResource(R.drawable.bg_red_button);
                }
            }

            if (!model.is_brief){
                viewHolder.txtLeadBrief.setVisibility(View.GONE);
            }else {
                viewHolder.txtLeadBrief.setVisibility(View.VISIBLE);
            }

            if (model.is_close){
                viewHolder.txtViewContact.setVisibility(View.GONE);
            }else {
                viewHolder.txtViewContact.setVisibility(View.VISIBLE);
            }

            // With expand(3), only the row at position 3 hides ivExpand and shows ivHideExpand and
            // the description. Every other row, and every row when the value is -1, shows the
            // collapsed state.
            if (expandPosition>=0 && expandPosition==position) {
                viewHolder.ivExpand.setVisibility(View.GONE);
                viewHolder.ivHideExpand.setVisibility(View.VISIBLE);
                viewHolder.layoutDescription.setVisibility(View.VISIBLE);
            }else{
                viewHolder.ivExpand.setVisibility(View.VISIBLE);
                viewHolder.ivHideExpand.setVisibility(View.GONE);
                viewHolder.layoutDescription.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces any earlier expanded row. The full rebind is what collapses the previous one. The
     * position is not checked against the list size.
     */
    public void expand(int position){
        expandPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Collapses whichever row was open by rebinding all rows with no expanded position.
     */
    public void hideExpand(){
        expandPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    private Leads.LeadData getItem(int position) {
        return modelList.get(position);
    }

    /**
     * Ids equal positions, so an item's id changes whenever the list is replaced or reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inner, not static, so its click handlers can reach the adapter's listener and current list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLeadTitle) TextView tvLeadTitle;
        @BindView(R.id.tvImages) TextView tvImages;
        @BindView(R.id.tvStatus) TextView tvStatus;
        @BindView(R.id.tvAdditionalInfo) TextView tvAdditionalInfo;
        @BindView(R.id.tvForwarded) TextView tvForwarded;
        @BindView(R.id.tvOnSiteReport) TextView tvOnSiteReport;
        @BindView(R.id.tvCredits) TextView tvCredits;
        @BindView(R.id.txtLeadBrief) TextView txtLeadBrief;
        @BindView(R.id.txtViewContact) TextView txtViewContact;
        @BindView(R.id.txtIgnoreLead) TextView txtIgnoreLead;
        @BindView(R.id.rel_prime) RelativeLayout relPrime;
        @BindView(R.id.lin_prime_back) LinearLayout linPrimeBack;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvContactNumber) TextView tvContactNumber;
        @BindView(R.id.ivExpand) ImageView ivExpand;
        @BindView(R.id.layoutDescription) LinearLayout layoutDescription;
        @BindView(R.id.ivHideExpand) ImageView ivHideExpand;

        /**
         * Binds the views first, because the listeners below are attached to fields that
         * ButterKnife.bind fills. Each handler reads the position at tap time, not at creation, so
         * a recycled holder reports the row it now shows.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() returns NO_POSITION (-1) while a layout update is
                    // pending, so taps during updateList or expand are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onExpand(
                            itemView,
                            position,
                            modelList.get(position)
                    );
                }
            });

            ivHideExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onHideExpand(
                            itemView,
                            position,
                            modelList.get(position)
                    );
                }
            });

            // Fires for taps on the row outside the child views that have their own listeners
            // below.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The item is read from modelList at tap time, so after updateList it comes
                    // from the new list.
                    mItemClickListener.onItemClick(
                            itemView,
                            position,
                            modelList.get(position)
                    );
                }
            });

            txtLeadBrief.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onLeadBrief(
                            itemView,
                            position,
                            modelList.get(position)
                    );
                }
            });

            txtViewContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onViewContact(
                            itemView,
                            position,
                            modelList.get(position)
                    );
                }
            });

            // Only reports the tap. This adapter neither removes nor hides the row itself.
            txtIgnoreLead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onIgnoreLead(
                            itemView,
                            position,
                            modelList.get(position)
                    );
                }
            });
        }

    }

    /**
     * Every callback receives the tapped row's root view, its current adapter position and the
     * item from the list at that position. onExpand and onHideExpand are where a caller would
     * typically call expand or hideExpand, since the adapter does not change expandPosition on its
     * own.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Leads.LeadData model);
        void onLeadBrief(View view, int position, Leads.LeadData model);
        void onViewContact(View view, int position, Leads.LeadData model);
        void onIgnoreLead(View view, int position, Leads.LeadData model);
        void onExpand(View view, int position, Leads.LeadData model);
        void onHideExpand(View view, int position, Leads.LeadData model);
    }

}
