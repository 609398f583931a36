/*
 * Lays out a chat thread in a RecyclerView, where each row holds both a sent and a received bubble
 * and shows only one, chosen by the message's side_type. Sent messages take the local user's name
 * and picture from PreferenceManager; received ones take userName and userImage, which are given
 * at construction and replaced together with the list by updateList. Message text is rendered as
 * HTML, avatars load through Glide as circles, and a long press on either bubble copies the
 * message to the clipboard. Row taps go to the listener set with SetOnItemClickListener, which
 * must be set before rows are tapped.
 */
package com.calralix.professional.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.model.MessagesChat;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Name and avatar of the other party in the thread, used only for received messages.
     */
    private String userName,userImage;
    /**
     * Fetched once in the constructor and reused by every long-press handler.
     */
    private ClipboardManager clipboard;
    private ChatAdapter.OnItemClickListener mItemClickListener;
    private ArrayList<MessagesChat.MessageData> messages;
    /**
     * A separate instance keyed by the app name, read on every bind for the local user's name and
     * image.
     */
    private PreferenceManager mPreferenceManager;

    public ChatAdapter(Context mContext, ArrayList<MessagesChat.MessageData> modelList, String userName, String userImage) {
        this.mContext = mContext;
        this.messages = modelList;
        this.userName = userName;
        this.userImage = userImage;
        mPreferenceManager = new PreferenceManager(mContext,mContext.getString(R.string.app_name));
        clipboard = (ClipboardManager) this.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Replaces the messages and the other party's details in one step, so rows never pair a new
     * list with old names; then redraws every row.
     */
    public void updateList(ArrayList<MessagesChat.MessageData> modelList, String userName, String userImage) {
        this.messages = modelList;
        this.userName = userName;
        this.userImage = userImage;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_message_chat, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            MessagesChat.MessageData model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;

            // side_type 1 marks a message sent by the local user and 0 one received; the unused
            // half of the row is set to GONE so it takes no space.
            if (model.side_type == Constants.Message.SENT) {

                viewHolder.layoutSent.setVisibility(View.VISIBLE);
                viewHolder.layoutReceived.setVisibility(View.GONE);

                viewHolder.tvSelf.setText(mPreferenceManager.getUserName());
                viewHolder.tvSentDateTime.setText(model.massage_date);
                viewHolder.tvSentMessage.setBackgroundResource(R.drawable.chat_message_background);

                // From Android N the two-argument fromHtml is used with compact mode; older
                // versions have only the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.tvSentMessage.setText(Html.fromHtml(model.message, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    viewHolder.tvSentMessage.setText(Html.fromHtml(model.message));
                }

                // circleCrop crops the avatar to a circle; dummy_user shows while the image loads
                // and stays if the load fails.
                Glide.with(mContext).load(mPreferenceManager.getUserImage())
                        .apply(new RequestOptions().circleCrop().placeholder(R.drawable.dummy_user).error(R.drawable.dummy_user)).into(viewHolder.imageSelf);

            } else if (model.side_type == Constants.Message.RECEIVED) {

                viewHolder.layoutSent.setVisibility(View.GONE);
                viewHolder.layoutReceived.setVisibility(View.VISIBLE);

                viewHolder.tvReceived.setText(userName);
                viewHolder.tvReceivedDateTime.setText(model.massage_date);
                viewHolder.tvReceivedMessage.setBackgroundResource(R.drawable.chat_message_background);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.tvReceivedMessage.setText(Html.fromHtml(model.message, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    viewHolder.tvReceivedMessage.setText(Html.fromHtml(model.message));
                }
                Glide.with(mContext).load(userImage).apply(new RequestOptions().circleCrop().placeholder(R.drawable.dummy_user).error(R.drawable.dummy_user)).into(viewHolder.imageReceived);

            }

            // Listeners are reset on every bind so they capture this position's model rather than
            // whatever the recycled holder showed before.
            viewHolder.tvReceivedMessage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Copies model.message as stored, HTML markup included, not the rendered text
                    // shown in the bubble.
                    clipboard.setPrimaryClip(ClipData.newPlainText("copytext", model.message));
                    Utils.displayMessage(mContext, mContext.getString(R.string.text_copied));
                    // Returning false leaves the long press unconsumed, so other long-click
                    // handling on the view can still run.
                    return false;
                }
            });

            viewHolder.tvSentMessage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("copytext", model.message));
                    Utils.displayMessage(mContext, mContext.getString(R.string.text_copied));
                    return false;
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void SetOnItemClickListener(final ChatAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * No bounds check; positions come from RecyclerView and stay below getItemCount.
     */
    private MessagesChat.MessageData getItem(int position) {
        return messages.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageSelf)
        ImageView imageSelf;
        @BindView(R.id.tvSelf)
        TextView tvSelf;
        @BindView(R.id.tvSentDateTime)
        TextView tvSentDateTime;
        @BindView(R.id.tvSentMessage)
        TextView tvSentMessage;
        @BindView(R.id.layoutSent)
        RelativeLayout layoutSent;
        @BindView(R.id.imageReceived)
        ImageView imageReceived;
        @BindView(R.id.tvReceived)
        TextView tvReceived;
        @BindView(R.id.tvReceivedDateTime)
        TextView tvReceivedDateTime;
        @BindView(R.id.tvReceivedMessage)
        TextView tvReceivedMessage;
        @BindView(R.id.layoutReceived)
        RelativeLayout layoutReceived;

        public ViewHolder(final View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // ChatAdapter$ViewHolder_ViewBinding, so they are usable as soon as the constructor
            // returns.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time so the item matches the row's current place
                    // in messages.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mItemClickListener.onItemClick(itemView, position, messages.get(position));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, MessagesChat.MessageData model);
    }

    private void setBackGroundColor(View layout, String color) {
        Drawable background = layout.getBackground();
        if (background instanceof ShapeDrawable) {
            // cast to 'ShapeDrawable'
            ShapeDrawable shapeDrawable = (ShapeDrawable) background;
            shapeDrawable.getPaint().setColor(Color.parseColor(color));
        } else if (background instanceof GradientDrawable) {
            // cast to 'GradientDrawable'
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.setColor(Color.parseColor(color));
        } else if (background instanceof ColorDrawable) {
            // alpha value may need to be set again after this call
            ColorDrawable colorDrawable = (ColorDrawable) background;
            colorDrawable.setColor(Color.parseColor(color));
        }
    }
}
