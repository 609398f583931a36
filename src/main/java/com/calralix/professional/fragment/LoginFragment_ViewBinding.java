/*
 * Binds LoginFragment's twenty-two view fields to its layout and sends taps on nine of them to the
 * fragment's one onViewClicked method. The email and password views and the mobile and OTP views
 * are bound together with the radio buttons and group, so all of them must exist in the layout at
 * once, whatever is visible. Butter Knife's Utils throws in the constructor when an id is missing
 * or of the wrong class. unbind may run once; it nulls the fields and then removes the nine
 * listeners through the views saved in the view* fields.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

/**
 * Binds the views of LoginFragment to its fields and routes clicks to onViewClicked.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as undone,
   * which unbind checks.
   */
  private LoginFragment target;

  /**
   * The nine view* fields hold the clickable views on their own because unbind nulls the matching
   * target fields before it removes the listeners.
   */
  private View viewBtnSignin;

  private View viewTvForgotPassword;

  private View viewBtnGenerateOtp;

  private View viewTvTermsOfUse;

  private View viewIvFacebook;

  private View viewIvGoogle;

  private View viewIvLinkedin;

  private View viewTvResendOtp;

  private View viewTvChangeNumber;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The two radio buttons, their group and the two form containers are looked up first; none of
    // them gets a listener here.
    target.radioEmail = Utils.findRequiredViewAsType(source, R.id.radioEmail, "field 'radioEmail'", RadioButton.class);
    target.radioMobile = Utils.findRequiredViewAsType(source, R.id.radioMobile, "field 'radioMobile'", RadioButton.class);
    target.rgSingInType = Utils.findRequiredViewAsType(source, R.id.rgSingInType, "field 'rgSingInType'", RadioGroup.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layoutEmail, "field 'layoutEmail'", LinearLayout.class);
    target.layoutMobile = Utils.findRequiredViewAsType(source, R.id.layoutMobile, "field 'layoutMobile'", LinearLayout.class);
    // Each EditText and its TextInputLayout are separate required views with separate ids.
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    // findRequiredView fetches the view once and castView then checks its class, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btnSignin' and method 'onViewClicked'");
    target.btnSignin = Utils.castView(view, R.id.btn_signin, "field 'btnSignin'", AppCompatButton.class);
    viewBtnSignin = view;
    // The anonymous listener captures target; this is the reference that unbind later releases by
    // clearing the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onViewClicked'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    viewTvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mobile number and OTP views are required just like the email ones, so a layout holding
    // only one sign-in form fails here.
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
    target.inputLayoutMobile = Utils.findRequiredViewAsType(source, R.id.input_layout_mobile, "field 'inputLayoutMobile'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_generate_otp, "field 'btnGenerateOtp' and method 'onViewClicked'");
    target.btnGenerateOtp = Utils.castView(view, R.id.btn_generate_otp, "field 'btnGenerateOtp'", AppCompatButton.class);
    viewBtnGenerateOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputOtp = Utils.findRequiredViewAsType(source, R.id.input_otp, "field 'inputOtp'", EditText.class);
    target.inputLayoutOtp = Utils.findRequiredViewAsType(source, R.id.input_layout_otp, "field 'inputLayoutOtp'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tvTermsOfUse, "field 'tvTermsOfUse' and method 'onViewClicked'");
    target.tvTermsOfUse = Utils.castView(view, R.id.tvTermsOfUse, "field 'tvTermsOfUse'", TextView.class);
    viewTvTermsOfUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ImageViews are clickable icons; like every click here, each reaches onViewClicked
    // with its own view as the argument.
    view = Utils.findRequiredView(source, R.id.ivFacebook, "field 'ivFacebook' and method 'onViewClicked'");
    target.ivFacebook = Utils.castView(view, R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
    viewIvFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGoogle, "field 'ivGoogle' and method 'onViewClicked'");
    target.ivGoogle = Utils.castView(view, R.id.ivGoogle, "field 'ivGoogle'", ImageView.class);
    viewIvGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLinkedin, "field 'ivLinkedin' and method 'onViewClicked'");
    target.ivLinkedin = Utils.castView(view, R.id.ivLinkedin, "field 'ivLinkedin'", ImageView.class);
    viewIvLinkedin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvResendOtp and tvChangeNumber are the last bindings, so a missing id here leaves all the
    // earlier fields already assigned when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.tvResendOtp, "field 'tvResendOtp' and method 'onViewClicked'");
    target.tvResendOtp = Utils.castView(view, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    viewTvResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeNumber, "field 'tvChangeNumber' and method 'onViewClicked'");
    target.tvChangeNumber = Utils.castView(view, R.id.tvChangeNumber, "field 'tvChangeNumber'", TextView.class);
    viewTvChangeNumber = view;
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
    LoginFragment target = this.target;
    // The first unbind nulls this.target, so calling it again throws instead of clearing an
    // already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fields are nulled so the fragment stops referring to the bound views.
    target.radioEmail = null;
    target.radioMobile = null;
    target.rgSingInType = null;
    target.layoutEmail = null;
    target.layoutMobile = null;
    target.inputEmail = null;
    target.inputLayoutEmail = null;
    target.inputPassword = null;
    target.inputLayoutPassword = null;
    target.btnSignin = null;
    target.tvForgotPassword = null;
    target.inputMobile = null;
    target.inputLayoutMobile = null;
    target.btnGenerateOtp = null;
    target.inputOtp = null;
    target.inputLayoutOtp = null;
    target.tvTermsOfUse = null;
    target.ivFacebook = null;
    target.ivGoogle = null;
    target.ivLinkedin = null;
    target.tvResendOtp = null;
    target.tvChangeNumber = null;

    // Listeners are removed last through the saved view references; without this each view would
    // keep the fragment reachable through its click callback.
    viewBtnSignin.setOnClickListener(null);
    viewBtnSignin = null;
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
    viewBtnGenerateOtp.setOnClickListener(null);
    viewBtnGenerateOtp = null;
    viewTvTermsOfUse.setOnClickListener(null);
    viewTvTermsOfUse = null;
    viewIvFacebook.setOnClickListener(null);
    viewIvFacebook = null;
    viewIvGoogle.setOnClickListener(null);
    viewIvGoogle = null;
    viewIvLinkedin.setOnClickListener(null);
    viewIvLinkedin = null;
    viewTvResendOtp.setOnClickListener(null);
    viewTvResendOtp = null;
    viewTvChangeNumber.setOnClickListener(null);
    viewTvChangeNumber = null;
  }
}
