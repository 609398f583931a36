/*
 * Connects an UpdateEmailActivity's layout views to that activity's fields and sends clicks on
 * four views to its one onViewClicked handler, then undoes this in unbind. The constructor finds
 * each view by id under the source view, casts it to the field's type and stores it in the target.
 * The four clickable views are also kept here so unbind can remove their listeners. unbind may run
 * only once after construction; a second call throws because the target reference is already null.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class UpdateEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; unbind sets it to null and uses that null as its sign that bindings
   * are already cleared.
   */
  private UpdateEmailActivity target;

  /**
   * These four click views are kept only so unbind can remove their listeners later.
   */
  private View generateOtpClickView;

  private View updateMobileClickView;

  private View cancelClickView;

  private View resendOtpClickView;

  @UiThread
  public UpdateEmailActivity_ViewBinding(UpdateEmailActivity target) {
    // Searches the window's decor view, so every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateEmailActivity_ViewBinding(final UpdateEmailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has a
    // different type, so layout ids and field types must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.input_mobile_number = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'input_mobile_number'", EditText.class);
    target.input_enter_otp = Utils.findRequiredViewAsType(source, R.id.input_enter_otp, "field 'input_enter_otp'", EditText.class);
    target.rel_opt = Utils.findRequiredViewAsType(source, R.id.rel_opt, "field 'rel_opt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnGenerateOtp, "field 'btnGenerateOtp' and method 'onViewClicked'");
    target.btnGenerateOtp = Utils.castView(view, R.id.btnGenerateOtp, "field 'btnGenerateOtp'", AppCompatButton.class);
    generateOtpClickView = view;
    // The debouncing listener drops a repeat tap that comes too soon after one already handled, so
    // a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdateMobile, "field 'btnUpdateMobile' and method 'onViewClicked'");
    target.btnUpdateMobile = Utils.castView(view, R.id.btnUpdateMobile, "field 'btnUpdateMobile'", AppCompatButton.class);
    updateMobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", AppCompatButton.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutUpdateBottom = Utils.findRequiredViewAsType(source, R.id.layoutUpdateBottom, "field 'layoutUpdateBottom'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    // This view has no field in the activity, so only its click is wired and this binding holds
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.tvResendOtp, "method 'onViewClicked'");
    resendOtpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line fails, a second unbind call still
    // throws.
    this.target = null;

    target.toolbar = null;
    target.input_mobile_number = null;
    target.input_enter_otp = null;
    target.rel_opt = null;
    target.btnGenerateOtp = null;
    target.btnUpdateMobile = null;
    target.btnCancel = null;
    target.layoutUpdateBottom = null;
    target.layoutBottom = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    generateOtpClickView.setOnClickListener(null);
    generateOtpClickView = null;
    updateMobileClickView.setOnClickListener(null);
    updateMobileClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    resendOtpClickView.setOnClickListener(null);
    resendOtpClickView = null;
  }
}
