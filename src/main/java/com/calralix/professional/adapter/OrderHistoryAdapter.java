/*
 * Lists past orders in a RecyclerView and forwards taps on each row to one registered listener.
 * onBindViewHolder copies an OrderHistory.Order's plan, ids, validity range, amounts and status
 * into the row. It shows the repay button and invoice icon only when the order's flags are true.
 * The ViewHolder attaches handlers to the row, the view-more button, the repay button and the
 * invoice icon. Each handler passes the current adapter position and its list item to
 * mItemClickListener.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.OrderHistory;

import java.util.ArrayList;

/*
 * this class is responsible for
 * adapting recycler view
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // variables
    private Context mContext;
    /**
     * Backing list read by getItemCount, getItem and the click handlers; all of them see whatever
     * list updateList last stored.
     */
    private ArrayList<OrderHistory.Order> modelList;

    /*
     * this parameterized constructor sets
     * the variables
     */
    public OrderHistoryAdapter(Context context, ArrayList<OrderHistory.Order> modelList) {
        mContext = context;
        this.modelList = modelList;
    }

    /*
     * this method updates the list
     * of recycler view adapter
     *
     */
    public void updateList(ArrayList<OrderHistory.Order> list) {
        // The caller's list is kept as the same object, not copied, so changes the caller makes to
        // it later show up on the next rebind.
        modelList = list;
        // Without this notification, RecyclerView would keep showing rows bound to the old list
        // and could ask for positions past its end.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing parent with false gives the row the parent's layout params while leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_order_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is typed on the base holder class, so the cast is guarded; any other holder
        // type is left unbound.
        if (holder instanceof ViewHolder) {
            OrderHistory.Order model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Visibility is set in both branches because holders are reused; a row recycled from
            // an order with repay_flag true would otherwise keep its button showing.
            if (model.repay_flag) {
                viewHolder.btnRepay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.btnRepay.setVisibility(View.GONE);
            }
            viewHolder.tvPlanName.setText(model.plan_name);
            viewHolder.tvOrderNumber.setText(model.order_id);
            viewHolder.tvTransactionNumber.setText(model.payment_transaction_id);
            // Joins the two dates: start "A" and end "B" give "A to B", and a null date prints as
            // null.
            viewHolder.tvValidity.setText(String.format("%s to %s", model.start_date, model.end_date));
            viewHolder.tvAmountPaid.setText(model.total);
            viewHolder.tvSubTotal.setText(model.subtotal);
            viewHolder.tvDiscount.setText(model.discount);
            viewHolder.tvSubTotalDiscount.setText(model.subtotal_discount);
            viewHolder.tvStatus.setText(model.status);
            // Same recycling rule as btnRepay; GONE rather than INVISIBLE also removes the icon's
            // space from the row.
            viewHolder.ivDownloadInvoice.setVisibility(model.invoice_flag ? (View.VISIBLE) : (View.GONE));
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private OrderHistory.Order getItem(int position)
    {
        return modelList.get(position);
    }

    // Item Click Listener
    public interface OnItemClickListener {
        /**
         * onItemClick receives whole-row taps, onViewMore receives btnViewMore taps and
         * onInvoiceDownload receives invoice icon taps, each with the row view, its position and
         * its order.
         */
        void onItemClick(View view, int position , OrderHistory.Order model);
        void onViewMore(View view, int position , OrderHistory.Order model);
        void onInvoiceDownload(View view, int position , OrderHistory.Order model);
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
        @BindView(R.id.tvValidity)
        TextView tvValidity;
        @BindView(R.id.tvOrderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.tvTransactionNumber)
        TextView tvTransactionNumber;
        @BindView(R.id.tvAmountPaid)
        TextView tvAmountPaid;
        @BindView(R.id.tvSubTotal)
        TextView tvSubTotal;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.tvSubTotalDiscount)
        TextView tvSubTotalDiscount;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.layoutViewMore)
        LinearLayout layoutViewMore;
        @BindView(R.id.ivDownloadInvoice)
        ImageView ivDownloadInvoice;
        @BindView(R.id.btnViewMore)
        Button btnViewMore;
        @BindView(R.id.btnRepay)
        Button btnRepay;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields above before the listeners below use btnViewMore, btnRepay and
            // ivDownloadInvoice; in the reverse order those calls would hit null fields.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap that lands while the position is NO_POSITION during a pending update
                    // is ignored, so no -1 reaches modelList.get.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(),
                            modelList.get(getAdapterPosition()));
                }
            });

            btnViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onViewMore(itemView, getAdapterPosition(),
                            modelList.get(getAdapterPosition()));
                }
            });

            btnRepay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onViewMore(itemView, getAdapterPosition(),
                            modelList.get(getAdapterPosition()));
                }
            });

            ivDownloadInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onInvoiceDownload(itemView, getAdapterPosition(),
                            modelList.get(getAdapterPosition()));
                }
            });
        }
    }

}
