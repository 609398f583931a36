/*
 * Fills a RecyclerView with one row per lead record, writing the record's text into the row's
 * views and choosing styles and visibility from its boolean flags. At most one row is expanded at
 * a time; expandPosition records it, and expand, hideExpand and updateList change it and then
 * redraw every row. Taps on a row and its buttons go to one shared OnItemClickListener, together
 * with the row's position and the lead at that position. A listener must be set before any row is
 * tapped, because the click handlers call it without checking for null.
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

public class LeadListViewedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by all holders; set through SetOnItemClickListener.
     */
    private OnItemClickListener mItemClickListener;
    /**
     * The caller's list itself is held, not a copy; changes the caller makes to it show only after
     * a notify call.
     */
    private ArrayList<Leads.LeadData> modelList;
    private Context mContext;
    /**
     * Position of the single expanded row, or -1 when none is expanded.
     */
    private int expandPosition = -1;

    public LeadListViewedAdapter(Context context, ArrayList<Leads.LeadData> list) {
        this.mContext = context;
        this.modelList = list;
    }

    /**
     * Expansion is reset because the old index could point at a different lead, or past the end,
     * in the new list.
     */
    public void updateList(ArrayList<Leads.LeadData> data) {
        this.modelList = data;
        this.expandPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against it, but it is not
        // attached (false), since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_leads_viewed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder always returns this adapter's ViewHolder, so this check passes for
        // every row.
        if (holder instanceof ViewHolder) {

            final Leads.LeadData model = getItem(position);

            ((ViewHolder) holder).tvLeadTitle.setText(model.title);
            ((ViewHolder) holder).tvImages.setText(model.image);
            ((ViewHolder) holder).tvStatus.setText(model.status);
            ((ViewHolder) holder).tvAdditionalInfo.setText(model.add_info);
            ((ViewHolder) holder).tvForwarded.setText(model.date_forward);
            ((ViewHolder) holder).tvOnSiteReport.setText(model.onsite_report);
            ((ViewHolder) holder).tvCredits.setText(String.valueOf(model.credits));
            ((ViewHolder) holder).tvName.setText(model.name);
            ((ViewHolder) holder).tvContactNumber.setText(model.phone);

            // Both branches set both views because holders are reused; without the else, a regular
            // lead could keep the prime highlight of the lead the holder showed before.
            if (model.is_prime) {
                ((ViewHolder) holder).relPrime.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).linPrimeBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.prime_lead_color));
            } else {
                ((ViewHolder) holder).relPrime.setVisibility(View.GONE);
                ((ViewHolder) holder).linPrimeBack.setBackgroundColor(Color.TRANSPARENT);
            }

            // Each branch sets the label back to view_contact so a reused holder does not keep a
            // missed-lead label. Example: viewed gives a grey contact button, not viewed gives
            // blue, and not viewed with is_max_view gives red with the missed_lead text.
            if (model.is_view) {
                ((ViewHolder) holder).txtViewContact.setBackgroundResource(R.drawable.bg_grey_button);
                ((ViewHolder) holder).txtViewContact.setText(R.string.view_contact);
                ((ViewHolder) holder).txtLeadBrief.setBackgroundResource(R.drawable.bg_white_button_with_grey_border);
                ((ViewHolder) holder).txtLeadBrief.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
            } else {
                ((ViewHolder) holder).txtViewContact.setBackgroundResource(R.drawable.bg_blue_button);
                ((ViewHolder) holder).txtViewContact.setText(R.string.view_contact);
                ((ViewHolder) holder).txtLeadBrief.setBackgroundResource(R.drawable.bg_white_button_with_border);
                ((ViewHolder) holder).txtLeadBrief.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                // This runs after the blue defaults in the same branch, so it overrides their text
                // and background; it is only reached for leads that are not viewed.
                if (model.is_max_view) {
                    ((ViewHolder) holder).txtViewContact.setText(R.string.missed_lead);
                    ((ViewHolder) holder).txtViewContact.setBackgroundResource(R.drawable.bg_red_button);
                }
            }

            // Visibility is set separately from the styling above, so a lead without a brief hides
            // the button whatever its view state.
            if (!model.is_brief)
                ((ViewHolder) holder).txtLeadBrief.setVisibility(View.GONE);
            else
                ((ViewHolder) holder).txtLeadBrief.setVisibility(View.VISIBLE);

            // A closed lead hides the contact button, even though its style and text were set
            // above.
            if (model.is_close)
                ((ViewHolder) holder).txtViewContact.setVisibility(View.GONE);
            else
                ((ViewHolder) holder).txtViewContact.setVisibility(View.VISIBLE);

            // Only the row whose position equals expandPosition shows the collapse icon and
            // description; -1 matches no row. Example: after expand(3), row 3 shows ivHideExpand
            // and layoutDescription, and every other row shows ivExpand.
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

    /**
     * Tapping ivExpand only informs the listener; the row opens only when this is called. The
     * value is not range-checked, and redrawing every row closes whichever row was open before.
     */
    public void expand(int position) {
        expandPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Closes the expanded row by setting the same -1 value the field starts with, then redraws
     * every row.
     */
    public void hideExpand() {
        expandPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id belongs to a slot in the list and not to a
        // lead, and it changes when the list changes.
        return position;
    }

    @Override
    public int getItemCount() {
        // modelList must not be null here, because its size is read directly.
        return modelList.size();
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private Leads.LeadData getItem(int adapterPosition) {
        // An out-of-range position makes ArrayList.get throw IndexOutOfBoundsException.
        return modelList.get(adapterPosition);
    }

    /**
     * Inner (non-static) class, so its click handlers can read the adapter's mItemClickListener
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
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivExpand)
        ImageView ivExpand;
        @BindView(R.id.layoutDescription)
        LinearLayout layoutDescription;
        @BindView(R.id.ivHideExpand)
        ImageView ivHideExpand;
        @BindView(R.id.tvContactNumber)
        TextView tvContactNumber;

        public ViewHolder(final View itemView) {
            super(itemView);

            // Must run before the listeners below are set, because the view fields stay null until
            // it fills them.
            ButterKnife.bind(this, itemView);

            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is not tied to a current item, for example
                    // after removal or before the next layout; the tap is then dropped instead of
                    // reading the list at an invalid index.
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

            // Taps on the whole row go to onItemClick; the icons and buttons given their own
            // listeners handle their own taps.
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
        }
    }

    /**
     * One callback per tappable area of a row. Each receives the row's itemView (not the tapped
     * child), the current adapter position, and the lead at that position in modelList.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position, Leads.LeadData model);

        void onExpand(View view, int position, Leads.LeadData model);

        void onHideExpand(View view, int position, Leads.LeadData model);

        void onLeadBrief(View view, int position, Leads.LeadData model);

        void onViewContact(View view, int position, Leads.LeadData model);

        void onIgnoreLead(View view, int position, Leads.LeadData model);
    }
}
