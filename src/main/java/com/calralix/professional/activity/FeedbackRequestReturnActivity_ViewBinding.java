/*
 * Connects FeedbackRequestReturnActivity's annotated fields to views found in a layout and routes
 * clicks on three of them to onViewClicked. The one-argument constructor passes the window's decor
 * view as the source, and the two-argument one does the lookups. unbind reverses this, clearing
 * the fields and detaching the listeners, and can succeed only once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class FeedbackRequestReturnActivity_ViewBinding implements Unbinder {
  private FeedbackRequestReturnActivity target;

  /**
   * Keeps the three clickable views so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View view2131362185;
  private View view2131361880;
  private View view2131361868;

  @UiThread
  public FeedbackRequestReturnActivity_ViewBinding(FeedbackRequestReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackRequestReturnActivity_ViewBinding(final FeedbackRequestReturnActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or of another type; the quoted string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLeadTitle = Utils.findRequiredViewAsType(source, R.id.tvLeadTitle, "field 'tvLeadTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_reason_dialog, "field 'input_reason_dialog' and method 'onViewClicked'");
    target.input_reason_dialog = Utils.castView(view, R.id.input_reason_dialog, "field 'input_reason_dialog'", EditText.class);
    view2131362185 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so quick double taps do not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRequestRefund, "field 'btnRequestRefund' and method 'onViewClicked'");
    target.btnRequestRefund = Utils.castView(view, R.id.btnRequestRefund, "field 'btnRequestRefund'", Button.class);
    view2131361880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view2131361868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.input_reason = Utils.findRequiredViewAsType(source, R.id.input_reason, "field 'input_reason'", EditText.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRequestReturnActivity target = this.target;
    // target is nulled on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLeadTitle = null;
    target.tvName = null;
    target.tvMobileNumber = null;
    target.input_reason_dialog = null;
    target.btnRequestRefund = null;
    target.btnCancel = null;
    target.input_reason = null;
    target.layoutBottom = null;

    // Removing the listeners drops their references to the activity held by the views.
    view2131362185.setOnClickListener(null);
    view2131362185 = null;
    view2131361880.setOnClickListener(null);
    view2131361880 = null;
    view2131361868.setOnClickListener(null);
    view2131361868 = null;
  }
}
