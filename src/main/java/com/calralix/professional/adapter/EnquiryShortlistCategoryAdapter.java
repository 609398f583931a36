/*
 * Shows shortlist options as a single-choice list of radio buttons and reports each pick to a
 * listener. Until the user taps a button, the checked row is the one whose id equals the id given
 * to the constructor. After a tap, lastCheckedPosition decides instead, and every row is rebound
 * so only that row stays checked. updateList turns the tapped position back into an id before
 * swapping lists, so the choice survives a new list. For example, with oldshortlist 7 and ids [3,
 * 7, 9], row 1 starts checked, and tapping row 2 leaves only row 2 checked.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.EnquiryShortlist;

import java.util.ArrayList;

public class EnquiryShortlistCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<EnquiryShortlist.Shortlist> modelList;
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * -1 means no tap since the adapter was built or last given a list, and binding then falls
     * back to the id match.
     */
    private int lastCheckedPosition = -1;
    /**
     * Id of the option shown as checked while lastCheckedPosition is -1.
     */
    private int oldshortlist;

    public EnquiryShortlistCategoryAdapter(Context context, ArrayList<EnquiryShortlist.Shortlist> list, int shortlist) {
        this.mContext = context;
        this.modelList = list;
        this.oldshortlist = shortlist;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radio_list)
        RadioButton radioList;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is -1 while a layout change is pending; such taps are dropped
                    // so modelList.get never receives it.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_enquiry_shortlist_categories, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final EnquiryShortlist.Shortlist model = getItem(position);
            ((ViewHolder) holder).radioList.setText(model.val);

            ((ViewHolder) holder).radioList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastCheckedPosition = position;
                    // Rebinding every row is what unchecks the previous pick, since each row
                    // compares its own position with the new lastCheckedPosition.
                    notifyItemRangeChanged(0, modelList.size());
                    mItemClickListener.onItemClick(view, position, model);
                }
            });

            if (lastCheckedPosition < 0) {
                // Sets the checked state on every bind, so a recycled view does not keep a stale
                // check on a row whose id does not match.
                ((ViewHolder) holder).radioList.setChecked(oldshortlist == model.id);
            } else {
                ((ViewHolder) holder).radioList.setChecked(position == lastCheckedPosition);
            }
        }
    }

    public void updateList(ArrayList<EnquiryShortlist.Shortlist> newlist) {
        // Keeps the picked row by its id and resets lastCheckedPosition, so a saved position does
        // not point into the new list.
        if (lastCheckedPosition >= 0 && lastCheckedPosition < modelList.size()) {
            // Continuing the example, a tap on row 2 stores id 9 here, so the new list checks
            // whichever row has id 9.
            oldshortlist = modelList.get(lastCheckedPosition).id;
        }
        lastCheckedPosition = -1;
        modelList = newlist;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, EnquiryShortlist.Shortlist model);
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Both click handlers call the stored listener without a null check, so it must be set before
     * rows can be tapped.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private EnquiryShortlist.Shortlist getItem(int position) {
        return modelList.get(position);
    }
}
