/*
 * Connects the views of ForgotPasswordActivity to its fields and sends clicks on six of them to
 * the activity's single onViewClicked method. The two-argument constructor looks each view up by
 * id under a source view, and Utils throws if a view is missing or has the wrong type. The
 * one-argument form uses the window's decor view as that source. The six clickable views are kept
 * in private fields so that unbind can later remove their listeners. unbind may run only once;
 * afterwards the activity's view fields are null and no listener refers back to it.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. The constructor sets it and unbind clears it, and unbind's null
   * check uses it to detect a second call.
   */
  private ForgotPasswordActivity target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener. All are
   * set in the constructor and nulled in unbind.
   */
  private View view2131361900;

  private View view2131361905;

  private View view2131362874;

  private View view2131362798;

  private View view2131362799;

  private View view2131362898;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given class. The quoted text names
    // the field in the exception thrown when the view is absent or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioEmail = Utils.findRequiredViewAsType(source, R.id.radioEmail, "field 'radioEmail'", RadioButton.class);
    target.radioMobile = Utils.findRequiredViewAsType(source, R.id.radioMobile, "field 'radioMobile'", RadioButton.class);
    target.rgSingInType = Utils.findRequiredViewAsType(source, R.id.rgSingInType, "field 'rgSingInType'", RadioGroup.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
    target.inputLayoutMobile = Utils.findRequiredViewAsType(source, R.id.input_layout_mobile, "field 'inputLayoutMobile'", TextInputLayout.class);
    // Clickable views are first found as a plain View and then cast for the field, because the
    // same object also gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_generate_otp, "field 'btnGenerateOtp' and method 'onViewClicked'");
    target.btnGenerateOtp = Utils.castView(view, R.id.btn_generate_otp, "field 'btnGenerateOtp'", AppCompatButton.class);
    view2131361900 = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this one method, so the activity must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'btnResetPassword' and method 'onViewClicked'");
    target.btnResetPassword = Utils.castView(view, R.id.btn_reset_password, "field 'btnResetPassword'", AppCompatButton.class);
    view2131361905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputOtp = Utils.findRequiredViewAsType(source, R.id.input_otp, "field 'inputOtp'", EditText.class);
    target.inputLayoutOtp = Utils.findRequiredViewAsType(source, R.id.input_layout_otp, "field 'inputLayoutOtp'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tvResendCode, "field 'tvResendCode' and method 'onViewClicked'");
    target.tvResendCode = Utils.castView(view, R.id.tvResendCode, "field 'tvResendCode'", TextView.class);
    view2131362874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeEmail, "field 'tvChangeEmail' and method 'onViewClicked'");
    target.tvChangeEmail = Utils.castView(view, R.id.tvChangeEmail, "field 'tvChangeEmail'", TextView.class);
    view2131362798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeNumber, "field 'tvChangeNumber' and method 'onViewClicked'");
    target.tvChangeNumber = Utils.castView(view, R.id.tvChangeNumber, "field 'tvChangeNumber'", TextView.class);
    view2131362799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title also gets a listener, so taps on it reach onViewClicked just like the buttons.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view2131362898 = view;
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
    // The target is copied to a local before the field is cleared, so the view fields can still be
    // nulled below. A second call finds null and throws instead.
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the views even if the activity object lives
    // longer than its layout.
    target.toolbar = null;
    target.radioEmail = null;
    target.radioMobile = null;
    target.rgSingInType = null;
    target.inputEmail = null;
    target.inputLayoutEmail = null;
    target.inputMobile = null;
    target.inputLayoutMobile = null;
    target.btnGenerateOtp = null;
    target.btnResetPassword = null;
    target.inputOtp = null;
    target.inputLayoutOtp = null;
    target.tvResendCode = null;
    target.tvChangeEmail = null;
    target.tvChangeNumber = null;
    target.tvTitle = null;

    // Removing each listener drops the anonymous object that holds the activity. These fields are
    // non-null here because the constructor set all six before unbind could run.
    view2131361900.setOnClickListener(null);
    view2131361900 = null;
    view2131361905.setOnClickListener(null);
    view2131361905 = null;
    view2131362874.setOnClickListener(null);
    view2131362874 = null;
    view2131362798.setOnClickListener(null);
    view2131362798 = null;
    view2131362799.setOnClickListener(null);
    view2131362799 = null;
    view2131362898.setOnClickListener(null);
    view2131362898 = null;
  }
}
