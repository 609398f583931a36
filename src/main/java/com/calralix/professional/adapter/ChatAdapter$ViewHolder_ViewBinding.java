/*
 * Looks up the ten views of one chat row by ID and assigns them to a ChatAdapter.ViewHolder's
 * fields, then sets them all to null again on unbind. It searches the row view passed in rather
 * than a window, so each holder gets its own row's views. Both the sent and received halves are
 * bound for every row, because the adapter switches between them per message.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ViewHolder target;

  @UiThread
  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID or a view of another type throws at bind time, so the
    // row layout must carry both bubbles even though only one shows per message.
    target.imageSelf = Utils.findRequiredViewAsType(source, R.id.imageSelf, "field 'imageSelf'", ImageView.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tvSelf, "field 'tvSelf'", TextView.class);
    target.tvSentDateTime = Utils.findRequiredViewAsType(source, R.id.tvSentDateTime, "field 'tvSentDateTime'", TextView.class);
    target.tvSentMessage = Utils.findRequiredViewAsType(source, R.id.tvSentMessage, "field 'tvSentMessage'", TextView.class);
    target.layoutSent = Utils.findRequiredViewAsType(source, R.id.layoutSent, "field 'layoutSent'", RelativeLayout.class);
    target.imageReceived = Utils.findRequiredViewAsType(source, R.id.imageReceived, "field 'imageReceived'", ImageView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tvReceived, "field 'tvReceived'", TextView.class);
    target.tvReceivedDateTime = Utils.findRequiredViewAsType(source, R.id.tvReceivedDateTime, "field 'tvReceivedDateTime'", TextView.class);
    target.tvReceivedMessage = Utils.findRequiredViewAsType(source, R.id.tvReceivedMessage, "field 'tvReceivedMessage'", TextView.class);
    target.layoutReceived = Utils.findRequiredViewAsType(source, R.id.layoutReceived, "field 'layoutReceived'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; the target reference is cleared before the fields so the binding no
    // longer points at the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field assigned in the constructor to null, so the holder keeps no views after
    // unbind.
    target.imageSelf = null;
    target.tvSelf = null;
    target.tvSentDateTime = null;
    target.tvSentMessage = null;
    target.layoutSent = null;
    target.imageReceived = null;
    target.tvReceived = null;
    target.tvReceivedDateTime = null;
    target.tvReceivedMessage = null;
    target.layoutReceived = null;
  }
}
