/*
 * Shows lead cards in a RecyclerView and forwards taps on each card and its buttons to one
 * listener. onBindViewHolder derives every card's look from flags on Leads.LeadData: prime badge
 * and tint, contact and brief button styles, their visibility, and whether the description is
 * open. At most one card is expanded at a time, held as a single index that expand, hideExpand and
 * updateList change, each followed by a full redraw. Click handlers are attached once per holder
 * and read the holder's current position at tap time, so a recycled holder reports the row it now
 * shows; the listener must be set before any tap.
 */
package com.calralix.professional.adapter;

import android.content.Context;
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

public class PersonliazedDetailLeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private ArrayList<Leads.LeadData> modelList;

    /**
     * Index of the expanded row, or -1 for none; any negative value counts as none in
     * onBindViewHolder.
     */
    private int expandPosition = -1;
    private OnItemClickListener mItemClickListener;

    public PersonliazedDetailLeadAdapter(Context context, ArrayList<Leads.LeadData> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    /**
     * Keeps the caller's list rather than a copy, and redraws every row. The expanded row is
     * collapsed.
     */
    public void updateList(ArrayList<Leads.LeadData> modelList) {
        this.modelList = modelList;
        this.expandPosition = -1;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws all rows so the card open before collapses; a position past the end opens no card.
     * The adapter never calls this itself, so a listener's onExpand must call it for the tap to
     * show.
     */
    public void expand(int position) {
        this.expandPosition = position;
        this.notifyDataSetChanged();
    }

    /**
     * Like expand, the adapter never calls this itself; it collapses whichever card is open.
     */
    public void hideExpand() {
        this.expandPosition = -1;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_leadreg, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Every callback gets the whole row view itemView rather than the tapped child, the holder's
     * current position and the lead at that position.
     */
    public interface OnItemClickListener {
        void ontagLead(View view, int position, Leads.LeadData lead);

        void onItemClick(View view, int position, Leads.LeadData lead);

        void onViewContact(View view, int position, Leads.LeadData lead);

        void onRemove(View view, int position, Leads.LeadData lead);

        void onIgnoreLead(View view, int position, Leads.LeadData lead);

        void onLeadBrief(View view, int position, Leads.LeadData lead);

        void onExpand(View view, int position, Leads.LeadData lead);

        void onHideExpand(View view, int position, Leads.LeadData lead);


    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    // Replace the contents of a view ( invoked by the layout manager )
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            final Leads.LeadData model = getItem(position);
            final ViewHolder myHolder = (ViewHolder) holder;

            myHolder.tvStatus.setText(model.status);
            // String.valueOf turns credits into text, so setText never treats the number as a
            // string resource id.
            myHolder.tvCredits.setText(String.valueOf(model.credits));
            myHolder.tvLeadTitle.setText(model.title);
            myHolder.tvImages.setText(model.image);
            myHolder.tvStatus.setText(model.status);
            myHolder.tvAdditionalInfo.setText(model.add_info);
            myHolder.tvForwarded.setText(model.date_forward);
            myHolder.tvOnSiteReport.setText(model.onsite_report);
            myHolder.tvCredits.setText(String.valueOf(model.credits));


            // Each flag sets its views in both branches because holders are reused; a prime row's
            // badge and tint would otherwise show on the next ordinary lead bound to it. Colour 0
            // is fully transparent.
            if (model.is_prime) {
                myHolder.relPrime.setVisibility(View.VISIBLE);
                myHolder.linPrimeBack.setBackgroundColor(ContextCompat.getColor(mContext,R.color.prime_lead_color));
            } else {
                myHolder.relPrime.setVisibility(View.GONE);
                myHolder.linPrimeBack.setBackgroundColor(0);
            }


            // Both branches set the contact button's text, so a viewed row never keeps the text
            // the holder last had.
            if (!model.is_view) {
                myHolder.txtViewContact.setBackgroundResource(R.drawable.bg_blue_button);
                myHolder.txtViewContact.setText(R.string.view_contact);
                myHolder.txtLeadBrief.setBackgroundResource(R.drawable.bg_white_button_with_border);
                myHolder.txtLeadBrief.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));

                // Checked after the blue styling, so for an unviewed lead that has hit is_max_view
                // the red missed-lead text and background win.
                if (model.is_max_view) {
                    myHolder.txtViewContact.setText(R.string.missed_lead);
                    myHolder.txtViewContact.setBackgroundResource(R.drawable.bg_red_button);
                }
            }else {

                // A viewed lead gets a grey contact button and a grey brief button; is_max_view is
                // not consulted here.
                myHolder.txtViewContact.setBackgroundResource(R.drawable.bg_grey_button);
                myHolder.txtViewContact.setText(R.string.view_contact);
                myHolder.txtLeadBrief.setBackgroundResource(R.drawable.bg_white_button_with_grey_border);
                myHolder.txtLeadBrief.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
            }

            if (!model.is_brief){
                myHolder.txtLeadBrief.setVisibility(View.GONE);
            } else {
                myHolder.txtLeadBrief.setVisibility(View.VISIBLE);
            }


            // Runs after the styling above, so a closed lead hides the contact button whatever its
            // viewed state.
            if (model.is_close){
                myHolder.txtViewContact.setVisibility(View.GONE);
            } else {
                myHolder.txtViewContact.setVisibility(View.VISIBLE);
            }


            // Example: with expandPosition 2, row 2 hides ivExpand and shows ivHideExpand and the
            // description, while every other row shows the reverse; with -1 all rows are
            // collapsed.
            if (expandPosition>=0&&expandPosition==position) {
                myHolder.ivExpand.setVisibility(View.GONE);
                myHolder.ivHideExpand.setVisibility(View.VISIBLE);
                myHolder.layoutDescription.setVisibility(View.VISIBLE);
            }else {
                myHolder.ivExpand.setVisibility(View.VISIBLE);
                myHolder.ivHideExpand.setVisibility(View.GONE);
                myHolder.layoutDescription.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // modelList must not be null, as the count is read from it directly.
        return modelList.size();
    }

    private Leads.LeadData getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it does not follow a lead when rows shift.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_prime)
        RelativeLayout relPrime;
        @BindView(R.id.lin_prime_back)
        LinearLayout linPrimeBack;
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
        @BindView(R.id.txt_foldername)
        TextView txtfoldername;
        @BindView(R.id.ll_tagfolder)
        LinearLayout lltagfolder;
        @BindView(R.id.ivExpand)
        ImageView ivExpand;
        @BindView(R.id.layoutDescription)
        LinearLayout layoutDescription;
        @BindView(R.id.ivHideExpand)
        ImageView ivHideExpand;

        public ViewHolder(final View itemView) {
            super(itemView);
            // ButterKnife.bind must run first: the listeners below are set on the bound fields,
            // which are null until then.
            ButterKnife.bind(this, itemView);
            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is not tied to a row right now, such as during
                    // removal or before a pending layout, so the tap is ignored; the same guard
                    // repeats in every handler.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onExpand(itemView,getAdapterPosition(),modelList.get(getAdapterPosition()));
                }
            });
            ivHideExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onHideExpand(itemView,getAdapterPosition(),modelList.get(getAdapterPosition()));
                }
            });
            // Taps on child views that have their own listeners are handled by them, so
            // onItemClick fires for taps elsewhere on the card.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            txtViewContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onViewContact(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            txtremove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onRemove(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            txtLeadBrief.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onLeadBrief(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            txtIgnoreLead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onIgnoreLead(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            // The tag folder area reports to ontagLead with the same arguments as the other
            // handlers.
            lltagfolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.ontagLead(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }


    }
}
