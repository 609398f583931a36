/*
 * Shows payment types as a single-choice list of radio buttons and remembers the chosen one. Each
 * row's RadioButton shows the item's name. Tapping it records the row index in
 * lastSelectedPosition and stores that item's id through the PreferenceManager. It then redraws
 * every row, so onBindViewHolder checks only the row whose position equals that index.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.calralix.professional.R;
import com.calralix.professional.model.Paymenttype;
import com.calralix.professional.utils.PreferenceManager;

import java.util.List;

public class OffersRecyclerViewAdapter extends RecyclerView.Adapter<OffersRecyclerViewAdapter.ViewHolder>
{
    private List<Paymenttype.Datum> offersList;
    private Context context;
    /**
     * Index of the chosen row in offersList; -1 matches no position, so no button is checked until
     * the first tap.
     */
    private int lastSelectedPosition = -1;
    private final PreferenceManager mPreferenceManager;
    // Item Click Listener
    public interface OnItemClickListener {
        void onItemClick(View view, int position , Paymenttype.Datum model);
    }

    // mItemClickListener
    private OnItemClickListener mItemClickListener;

    // SetOnItemClickListener
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public OffersRecyclerViewAdapter(List<Paymenttype.Datum> offersList, Context context)
    {
        mPreferenceManager = new PreferenceManager(context, context.getString(R.string.app_name));
        this.offersList = offersList;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public RadioButton selectionState;
        public ViewHolder(View view)
        {
            super(view);

            selectionState = (RadioButton) view.findViewById(R.id.offer_select);
            selectionState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that arrives while the position is NO_POSITION, during a pending
                    // layout change, is dropped so no -1 index reaches offersList.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    lastSelectedPosition = getAdapterPosition();
                    mPreferenceManager.setIS_PAYMENT(offersList.get(lastSelectedPosition).getId());
                    // Rebinding all rows is what unchecks the old choice: after picking row 0 and
                    // then row 2, row 0 is rebound with 0 != 2 and cleared.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public OffersRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item, parent, false);
        return new OffersRecyclerViewAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(OffersRecyclerViewAdapter.ViewHolder holder, int position)
    {
        final Paymenttype.Datum offersListModel = offersList.get(position);
        holder.selectionState.setText(offersListModel.getName());
        // Both states are set because holders are recycled; a holder reused from the checked row
        // would otherwise stay checked.
        holder.selectionState.setChecked(lastSelectedPosition == position);
    }

    @Override
    public int getItemCount()
    {
        return offersList.size();
    }
}
