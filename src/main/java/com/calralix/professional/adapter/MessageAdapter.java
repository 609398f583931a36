/*
 * Shows messages in a RecyclerView where each row sits in a swipe layout. Rows are bound from the
 * message at their position: sender name, HTML body rendered as styled text, date, and a round
 * avatar loaded by Glide. A ViewBinderHelper keyed on each message id keeps every row's swipe
 * state across recycling and lets only one row stay open. Taps on the row or card report
 * onItemClick and taps on delete report onDelete, each with the current position and message.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.calralix.professional.R;
import com.calralix.professional.model.Messages;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Messages.MessageData> modelList;
    private OnItemClickListener mItemClickListener;
    /**
     * Remembers open or closed state per key, so a recycled row shows the state of the message now
     * bound to it.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    public MessageAdapter(Context context, ArrayList<Messages.MessageData> modelList) {
        this.mContext = context;
        this.modelList = modelList;
        // Opening one row closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    public void updateList(ArrayList<Messages.MessageData> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_message_list, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            Messages.MessageData mData = getItem(position);
            // The message id is the key, so two messages with the same id would share one swipe
            // state. This must run on every bind so a reused holder picks up the new message's
            // state.
            viewBinderHelper.bind(((ViewHolder) holder).swipeLayout, String.valueOf(mData.id));

            ((ViewHolder) holder).tvName.setText(mData.name);
            // The flag form of fromHtml exists only from API 24 (N), so older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ((ViewHolder) holder).tvSubject.setText(Html.fromHtml(mData.message, Html.FROM_HTML_MODE_COMPACT));
            } else {
                ((ViewHolder) holder).tvSubject.setText(Html.fromHtml(mData.message));
            }
            ((ViewHolder) holder).tvDateTime.setText(mData.massage_date);
            // circleCrop makes the avatar round; dummy_user shows while loading and when the load
            // fails.
            Glide.with(mContext).load(mData.image)
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.dummy_user).error(R.drawable.dummy_user))
                    .into(((ViewHolder) holder).ivUserImage);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position; a holder made for row 5 never shows row 6.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Messages.MessageData rowData);
        void onDelete(View view, int position, Messages.MessageData rowData);
    }

    private Messages.MessageData getItem(int position) {
        return modelList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.layoutMain)
        CardView layoutMain;
        @BindView(R.id.ivUserImage)
        ImageView ivUserImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvSubject)
        TextView tvSubject;
        @BindView(R.id.tvDateTime)
        TextView tvDateTime;
        @BindView(R.id.swipeLayout)
        SwipeRevealLayout swipeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row and the card both report onItemClick; the listener must be set first,
            // and a tap at a pending position of -1 is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            // Delete is only reported; the adapter does not remove the row, so the listener must
            // update the list and notify.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onDelete(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }
}
