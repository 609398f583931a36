/*
 * Shows submitted-feedback leads in a RecyclerView, one row per Lead in modelList.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the views and wires three click
 * handlers. onBindViewHolder then fills in the title, name, submitted date and return-request
 * label from the Lead at that position. The list is shared by reference: updateList swaps it and
 * redraws every row, and the click handlers read it at click time, so it must hold the items that
 * were last bound.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.feedbackSubmitted.Lead;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FeedbackSubmittedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes show up at the next bind or
     * getItemCount.
     */
    private ArrayList<Lead> modelList;
    /**
     * -1 means no position; expand sets it and hideExpand resets it.
     */
    private int expandPosition = -1;

    public FeedbackSubmittedAdapter(Context mContext, ArrayList<Lead> modelList) {
        this.mContext = mContext;
        this.modelList = modelList;
    }

    public void updateList(ArrayList<Lead> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    /**
     * Stores the position and redraws every row through notifyDataSetChanged, not just the one
     * row.
     */
    public void expand(int position) {
        expandPosition = position;
        notifyDataSetChanged();
    }

    public void hideExpand() {
        expandPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout params from the row's XML apply.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_leads_feedback_submitted, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        // The cast happens only after this check; with a single view type, every holder passes it.
        if (viewHolder instanceof ViewHolder) {
            final Lead model = getItem(position);
            final ViewHolder holder = (ViewHolder) viewHolder;

            holder.tvLeadTitle.setText(model.getTitle());
            holder.tvName.setText(model.getName());


            // A missing date hides the label. Rows are recycled, so the VISIBLE in the else branch
            // is needed to undo a GONE left by an earlier row.
            if (model.getSubmittedDate() == null) {
                holder.tvSubmittedDate.setVisibility(View.GONE);
            } else {
                holder.tvSubmittedDate.setVisibility(View.VISIBLE);
                try {
                    // The stored text must match the input pattern from its start. The result
                    // keeps only the day, month and four-digit year, separated by slashes, and
                    // drops the time.
                    holder.tvSubmittedDate.setText("Submitted on " + formatDate(model.getSubmittedDate(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
                } catch (ParseException e) {
                    e.printStackTrace();
                    holder.tvSubmittedDate.setVisibility(View.GONE);
                }
            }

            // The label appears only when the lead allows a refund request; its text then depends
            // on the refund state code.
            if (model.getCan_refund_request()) {
                holder.txtRequestReturn.setVisibility(View.VISIBLE);
                // Codes 0 to 3 each pick one string. Any other code sets no text, so the TextView
                // keeps whatever a previously bound row put there.
                if (model.getRefundRequested() == 0) {
                    holder.txtRequestReturn.setText(R.string.request_return);
                } else if (model.getRefundRequested() == 1) {
                    holder.txtRequestReturn.setText(R.string.requested_return);
                } else if (model.getRefundRequested() == 2) {
                    holder.txtRequestReturn.setText(R.string.Rejected_return);
                } else if (model.getRefundRequested() == 3) {
                    holder.txtRequestReturn.setText(R.string.Approved_return);
                }
            } else {
                holder.txtRequestReturn.setVisibility(View.GONE);
            }
            // Set on every bind, whatever expandPosition holds.
            holder.layoutDescription.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses dateStr with curFormat and reformats it with resultFormat, both in the default locale
     * and time zone, and throws ParseException if the start of dateStr does not match curFormat.
     * New formatters are built on each call, so no SimpleDateFormat is shared between threads.
     */
    public static String formatDate(String dateStr, String curFormat, String resultFormat) throws ParseException {

        DateFormat inputFormat = new SimpleDateFormat(curFormat);
        DateFormat outputFormat = new SimpleDateFormat(resultFormat);
        return outputFormat.format(inputFormat.parse(dateStr));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return modelList.size();
    }

    /**
     * Every callback gets the whole row view, not the clicked child, plus the adapter position and
     * the Lead at it.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, Lead model);

        void onViewFeedback(View v, int position, Lead model);

        void onRequestReturn(View v, int position, Lead model);
    }

    private OnItemClickListener mItemClickListener;

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id names a slot, not a specific Lead.
        return position;
    }

    private Lead getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside modelList.
        return modelList.get(position);
    }

    /**
     * Non-static so its click handlers can read the adapter's modelList and mItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLeadTitle)
        TextView tvLeadTitle;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvMobileNumber)
        TextView tvMobileNumber;

        @BindView(R.id.txtViewFeedback)
        TextView txtViewFeedback;

        @BindView(R.id.txtRequestReturn)
        TextView txtRequestReturn;

        @BindView(R.id.tvSubmittedDate)
        TextView tvSubmittedDate;


        @BindView(R.id.ivExpand)
        ImageView ivExpand;

        @BindView(R.id.layoutDescription)
        LinearLayout layoutDescription;

        @BindView(R.id.ivHideExpand)
        ImageView ivHideExpand;

        public ViewHolder(View itemView) {

            super(itemView);

            // Must run before the setOnClickListener calls below, since txtViewFeedback and
            // txtRequestReturn stay null until bound.
            ButterKnife.bind(this, itemView);

            // getAdapterPosition() returns NO_POSITION (-1) while an update is pending, and such
            // taps are ignored; a null listener throws.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

            // A clickable child consumes its own tap, so taps on these two views reach
            // onViewFeedback or onRequestReturn and not onItemClick.
            txtViewFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onViewFeedback(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            txtRequestReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onRequestReturn(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }


}
