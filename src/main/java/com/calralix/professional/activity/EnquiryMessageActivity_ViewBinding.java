/*
 * Connects EnquiryMessageActivity's annotated fields to views in its layout, wires its three
 * buttons to onViewClicked, and undoes all of it in unbind. The one-argument constructor searches
 * the activity's decor view; the two-argument one does the lookups through ButterKnife's
 * required-view helpers, which fail when an id is missing or has the wrong type. The view fields
 * keep the three clickable buttons so unbind can detach their listeners.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class EnquiryMessageActivity_ViewBinding implements Unbinder {
  private EnquiryMessageActivity target;

  /**
   * Holds Cancel, Send and Add Attachment in turn, kept only so unbind can clear their click
   * listeners.
   */
  private View view2131361868;

  private View view2131361884;

  private View view2131361865;

  @UiThread
  public EnquiryMessageActivity_ViewBinding(EnquiryMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryMessageActivity_ViewBinding(final EnquiryMessageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputMessage = Utils.findRequiredViewAsType(source, R.id.input_message, "field 'inputMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view2131361868 = view;
    // The debouncing listener passes clicks to onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.inputSendTo = Utils.findRequiredViewAsType(source, R.id.input_send_to, "field 'inputSendTo'", EditText.class);
    target.inputSubject = Utils.findRequiredViewAsType(source, R.id.input_subject, "field 'inputSubject'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    view2131361884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddAttachment, "field 'btnAddAttachment' and method 'onViewClicked'");
    target.btnAddAttachment = Utils.castView(view, R.id.btnAddAttachment, "field 'btnAddAttachment'", Button.class);
    view2131361865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.trAttachment = Utils.findRequiredViewAsType(source, R.id.trAttachment, "field 'trAttachment'", TableRow.class);
    target.tvAttachmentMessage = Utils.findRequiredViewAsType(source, R.id.tvAttachmentMessage, "field 'tvAttachmentMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryMessageActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbinding.
    target.toolbar = null;
    target.inputMessage = null;
    target.btnCancel = null;
    target.inputSendTo = null;
    target.inputSubject = null;
    target.btnSend = null;
    target.btnAddAttachment = null;
    target.tvFileName = null;
    target.trAttachment = null;
    target.tvAttachmentMessage = null;

    // Each listener is removed before its reference is dropped, so the buttons stop holding
    // listeners that point at the target.
    view2131361868.setOnClickListener(null);
    view2131361868 = null;
    view2131361884.setOnClickListener(null);
    view2131361884 = null;
    view2131361865.setOnClickListener(null);
    view2131361865 = null;
  }
}
