/*
 * Lists the features of one order, one row per OrderDetails.OrderFeature, showing the plan name,
 * feature name, its value and the value left. updateList swaps the backing list and redraws all
 * rows. onCreateViewHolder inflates the row layout and ButterKnife.bind fills the holder's fields,
 * which onBindViewHolder then sets from the item at each position. A whole-row tap hands the row,
 * its position and its feature to the registered listener.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.OrderDetails;

import java.util.ArrayList;

/*
 * this class is responsible for
 * adapting recycler view
 */
public class OrderHistoryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // variables
    private Context mContext;
    /**
     * Read by getItemCount, getItem and the row click handler, so all of them see the list last
     * passed to updateList or the constructor.
     */
    private ArrayList<OrderDetails.OrderFeature> modelList;

    /*
     * this parameterized constructor sets
     * the variables
     */
    public OrderHistoryDetailsAdapter(Context context, ArrayList<OrderDetails.OrderFeature> modelList) {
        mContext = context;
        this.modelList = modelList;
    }

    /*
     * this method updates the list
     * of recycler view adapter
     *
     */
    public void updateList(ArrayList<OrderDetails.OrderFeature> list) {
        // Only the reference is replaced; notifyDataSetChanged after it makes every visible row
        // rebind from the new list.
        modelList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_order_history_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards the cast, since the adapter's declared holder type is the base class.
        if (holder instanceof ViewHolder) {
            OrderDetails.OrderFeature model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvPlanName.setText(model.plan_name);
            viewHolder.tvFeatures.setText(model.name);
            // String.valueOf turns the value into text, so 5 gives "5"; an int passed straight to
            // setText would be read as a string resource id.
            viewHolder.tvFeatureValue.setText(String.valueOf(model.feature_value));
            viewHolder.tvRemainingFeatureValue.setText(String.valueOf(model.remain_feature_value));
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private OrderDetails.OrderFeature getItem(int position)
    {
        // Only called with positions RecyclerView hands out, which stay below getItemCount.
        return modelList.get(position);
    }

    // Item Click Listener
    public interface OnItemClickListener {
        void onItemClick(View view, int position , OrderDetails.OrderFeature model);
    }

    // mItemClickListener
    private OnItemClickListener mItemClickListener;

    // SetOnItemClickListener
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /*
     * this class is responsible for
     * This class binds the views
     * of recycler view adapter
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPlanName)
        TextView tvPlanName;
        @BindView(R.id.tvFeatures)
        TextView tvFeatures;
        @BindView(R.id.tvFeatureValue)
        TextView tvFeatureValue;
        @BindView(R.id.tvRemainingFeatureValue)
        TextView tvRemainingFeatureValue;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields from itemView so onBindViewHolder can write to them.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Throws if no listener was set; a tap while the position is -1 during a pending
                    // change is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(),
                            modelList.get(getAdapterPosition()));
                }
            });
        }
    }

}
