/*
 * Shows a list of leads in a RecyclerView, one row per LeadData, and reports taps on each row to a
 * single OnItemClickListener. onBindViewHolder sets each row's text, colours and visibility from
 * the item's flags. It shows the description section only for the row whose index equals
 * expandPosition, which expand and hideExpand set before redrawing all rows. The holder wires
 * seven click targets in its constructor, and each one reads the adapter position at tap time and
 * passes the row view, position and model to the listener. SetOnItemClickListener has to be called
 * before a tap, since the handlers call the listener without a null check.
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
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

public class LeadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The one receiver for every row's taps, shared by all holders through the enclosing instance.
     */
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * -1 means no row is expanded. The value is a list index, not an item identity, so updateList
     * resets it when it replaces the list.
     */
    private int expandPosition = -1;
    /**
     * Held by reference, not copied, so changes the caller makes to this list are seen by
     * getItemCount and getItem; getItemCount dereferences it, so it must not be null.
     */
    private ArrayList<Leads.LeadData> modelList;

    public LeadListAdapter(Context ctx, ArrayList<Leads.LeadData> modelList) {
        this.mContext = ctx;
        this.modelList = modelList;
    }
    /**
     * Swaps in the caller's list without copying it and redraws every row. The expanded row is
     * collapsed.
     */
    public void updateList(ArrayList<Leads.LeadData> modelList) {
        this.modelList = modelList;
        this.expandPosition = -1;
        this.notifyDataSetChanged();
    }

    /**
     * viewType is not used, so every row gets the same layout. Inflating with attachToRoot false
     * lets RecyclerView add the view itself while the parent's layout params still apply.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_leads, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Holders from onCreateViewHolder always pass this check; any other holder type would be
        // left unbound.
        if (holder instanceof ViewHolder) {
            Leads.LeadData item = getItem(position);

            ViewHolder h = (ViewHolder) holder;

            h.tvLeadTitle.setText(item.title);
            h.tvImages.setText(item.image);
            h.tvStatus.setText(item.status);
            h.tvAdditionalInfo.setText(item.add_info);
            h.tvForwarded.setText(item.date_forward);
            h.tvOnSiteReport.setText(item.onsite_report);
            // The credits value goes through String.valueOf so the row shows the value itself as
            // text.
            h.tvCredits.setText(String.valueOf(item.credits));

            // Both branches set visibility and background, because a recycled holder keeps
            // whatever styling the previous row left on it.
            if (item.is_prime) {
                h.relPrime.setVisibility(View.VISIBLE);
                h.linPrimeBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.prime_lead_color));

            } else {
                h.relPrime.setVisibility(View.GONE);
                h.linPrimeBack.setBackgroundColor(Color.TRANSPARENT);
            }

            // is_max_view is only looked at when is_view is false. For example, is_view false with
            // is_max_view true first applies the blue button and view-contact label, then
            // overrides them with the red missed-lead label.
            if (item.is_view) {
                h.txtViewContact.setBackgroundResource(R.drawable.bg_grey_button);
                h.txtViewContact.setText(R.string.view_contact);
                h.txtLeadBrief.setBackgroundResource(R.drawable.bg_white_button_with_grey_border);
                h.txtLeadBrief.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
            } else {
                h.txtViewContact.setBackgroundResource(R.drawable.bg_blue_button);
                // The label is reset in both branches, so a recycled holder that last showed the
                // missed-lead text gets the view-contact text back.
                h.txtViewContact.setText(R.string.view_contact);
                h.txtLeadBrief.setBackgroundResource(R.drawable.bg_white_button_with_border);
                h.txtLeadBrief.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                if (item.is_max_view) {
                    h.txtViewContact.setText(R.string.missed_lead);
                    h.txtViewContact.setBackgroundResource(R.drawable.bg_red_button);
                }
            }

            // With no valid shortlist name the folder label is cleared, so a recycled holder
            // does not keep the previous row's text.
            if(Utils.isValidString(item.shortlist_name)){
                h.txtfoldername.setText(item.shortlist_name);
            } else {
                h.txtfoldername.setText("");
            }

            // is_brief and is_close only toggle visibility; the styling set above is still applied
            // to the buttons when they are hidden.
            if (!item.is_brief) {
                h.txtLeadBrief.setVisibility(View.GONE);
            } else {
                h.txtLeadBrief.setVisibility(View.VISIBLE);
            }

            if(item.is_close) {
                h.txtViewContact.setVisibility(View.GONE);
            } else {
                h.txtViewContact.setVisibility(View.VISIBLE);
            }

            // The >= 0 test keeps the -1 sentinel from matching a row. For example, after
            // expand(3) only the row bound at position 3 shows layoutDescription and the hide
            // icon, and every other row shows the expand icon.
            if(expandPosition >= 0 && expandPosition==position){
                h.ivExpand.setVisibility(View.GONE);
                h.ivHideExpand.setVisibility(View.VISIBLE);
                h.layoutDescription.setVisibility(View.VISIBLE);
            } else {
                h.ivExpand.setVisibility(View.VISIBLE);
                h.ivHideExpand.setVisibility(View.GONE);
                h.layoutDescription.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The index is not range-checked; one past the list simply matches no row. Rebinding every row
     * also collapses the row that was expanded before, so at most one row is open.
     */
    public void expand(int expandPosition) {
        this.expandPosition = expandPosition;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so the open row shows its expand icon again and hides its description.
     */
    public void hideExpand() {
        this.expandPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * The id is just the index, so an item's id changes whenever rows before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces any earlier listener; the holders read this field at tap time, so holders created
     * earlier also use the new one.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * modelList.get throws IndexOutOfBoundsException for a position outside the list.
     */
    private Leads.LeadData getItem(int position) {
        return modelList.get(position);
    }

    /**
     * An inner, non-static class, so the click handlers can reach the adapter's mItemClickListener
     * and modelList.
     */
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

        @BindView(R.id.txtViewContact)
        TextView txtViewContact;

        @BindView(R.id.txtIgnoreLead)
        TextView txtIgnoreLead;

        @BindView(R.id.rel_prime)
        RelativeLayout relPrime;

        @BindView(R.id.lin_prime_back)
        LinearLayout linPrimeBack;

        @BindView(R.id.ll_tagfolder)
        LinearLayout lltagfolder;

        @BindView(R.id.txt_foldername)
        TextView txtfoldername;

        @BindView(R.id.ivExpand)
        ImageView ivExpand;

        @BindView(R.id.layoutDescription)
        LinearLayout layoutDescription;

        @BindView(R.id.ivHideExpand)
        ImageView ivHideExpand;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to happen before the setOnClickListener calls below, since they
            // dereference the bound fields.
            ButterKnife.bind(this, itemView);
            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is read at click time, so the position is current after
                    // insertions. It returns NO_POSITION (-1) while an update is pending, and such
                    // taps are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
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

            // Covers taps on the row outside the child views that have their own listeners, which
            // take their taps themselves.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            txtLeadBrief.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onLeadBrief(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            txtViewContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onViewContact(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            txtIgnoreLead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onIgnoreLead(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            lltagfolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.ontagLead(itemView,getAdapterPosition(),modelList.get(getAdapterPosition()));
                }
            });

        }
    }


    /**
     * Every callback receives the row's root view rather than the tapped child, plus the adapter
     * position and the list item at that position when the tap happened.
     */
    public interface OnItemClickListener {
        void onExpand(View v, int position, Leads.LeadData model);
        void onHideExpand(View v, int position, Leads.LeadData model);
        void onItemClick(View v, int position, Leads.LeadData model);
        void onLeadBrief(View v, int position, Leads.LeadData model);
        void onViewContact(View v, int position, Leads.LeadData model);
        void onIgnoreLead(View v, int position, Leads.LeadData model);
        void ontagLead(View v, int position, Leads.LeadData model);
    }
}
