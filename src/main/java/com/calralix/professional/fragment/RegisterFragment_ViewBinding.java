/*
 * Binds a RegisterFragment's layout views into its fields and routes clicks on eight of them to
 * the fragment's onViewClicked, and unbind undoes both. The constructor looks each view up by id
 * in source, checks its type and stores it on the target. The clickable views are also kept in
 * private fields so unbind can detach their listeners later, while the five text inputs are bound
 * without listeners. A binding can be unbound once: unbind clears target, and a second call
 * throws.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RegisterFragment target;

  /**
   * Each field like this one keeps a clickable view so unbind can remove its listener without
   * another lookup; the eight fields pair with the eight listeners set in the constructor.
   */
  private View view2131361907;

  private View view2131362247;

  private View view2131362252;

  private View view2131362250;

  private View view2131361900;

  private View view2131362897;

  private View view2131362875;

  private View view2131362799;

  /**
   * Runs on the main thread once source holds the inflated layout; findRequiredView throws, naming
   * the quoted field and method, when an id is absent, so a layout lacking any of these ids cannot
   * be bound.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onViewClicked'");
    // castView checks that the found view is an AppCompatButton before assigning it, so a
    // different widget type under this id fails here rather than later in the fragment.
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", AppCompatButton.class);
    view2131361907 = view;
    // The debouncing listener drops clicks that arrive too soon after a handled one, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell the sources apart, for example by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFacebook, "field 'ivFacebook' and method 'onViewClicked'");
    target.ivFacebook = Utils.castView(view, R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
    view2131362247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLinkedin, "field 'ivLinkedin' and method 'onViewClicked'");
    target.ivLinkedin = Utils.castView(view, R.id.ivLinkedin, "field 'ivLinkedin'", ImageView.class);
    view2131362252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGoogle, "field 'ivGoogle' and method 'onViewClicked'");
    target.ivGoogle = Utils.castView(view, R.id.ivGoogle, "field 'ivGoogle'", ImageView.class);
    view2131362250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The five inputs use findRequiredViewAsType, which looks up and casts in one step; they get
    // no listener and so need no stored field for unbind.
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
    target.inputOtp = Utils.findRequiredViewAsType(source, R.id.input_otp, "field 'inputOtp'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'inputConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_generate_otp, "field 'btnGenerateOtp' and method 'onViewClicked'");
    target.btnGenerateOtp = Utils.castView(view, R.id.btn_generate_otp, "field 'btnGenerateOtp'", AppCompatButton.class);
    view2131361900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTermsOfUse, "field 'tvTermsOfUse' and method 'onViewClicked'");
    target.tvTermsOfUse = Utils.castView(view, R.id.tvTermsOfUse, "field 'tvTermsOfUse'", TextView.class);
    view2131362897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResendOtp, "field 'tvResendOtp' and method 'onViewClicked'");
    target.tvResendOtp = Utils.castView(view, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    view2131362875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeNumber, "field 'tvChangeNumber' and method 'onViewClicked'");
    target.tvChangeNumber = Utils.castView(view, R.id.tvChangeNumber, "field 'tvChangeNumber'", TextView.class);
    view2131362799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the exception above.
    this.target = null;

    // Nulling these fields stops the fragment from holding on to views of a layout being torn
    // down.
    target.btnSignup = null;
    target.ivFacebook = null;
    target.ivLinkedin = null;
    target.ivGoogle = null;
    target.inputEmail = null;
    target.inputMobile = null;
    target.inputOtp = null;
    target.inputPassword = null;
    target.inputConfirmPassword = null;
    target.btnGenerateOtp = null;
    target.tvTermsOfUse = null;
    target.tvResendOtp = null;
    target.tvChangeNumber = null;

    // Each listener captures target, so removing it drops the view's path back to the fragment;
    // the stored field is cleared afterwards.
    view2131361907.setOnClickListener(null);
    view2131361907 = null;
    view2131362247.setOnClickListener(null);
    view2131362247 = null;
    view2131362252.setOnClickListener(null);
    view2131362252 = null;
    view2131362250.setOnClickListener(null);
    view2131362250 = null;
    view2131361900.setOnClickListener(null);
    view2131361900 = null;
    view2131362897.setOnClickListener(null);
    view2131362897 = null;
    view2131362875.setOnClickListener(null);
    view2131362875 = null;
    view2131362799.setOnClickListener(null);
    view2131362799 = null;
  }
}
