/*
 * Connects UserSelectionActivity's annotated fields to its layout views, and routes taps on Next
 * and the three role images to onViewClicked. Views that take clicks are also stored here, so
 * unbind can remove their listeners after nulling the activity's fields. Binding must follow
 * setContentView, because every lookup is required and fails when an id is absent.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class UserSelectionActivity_ViewBinding implements Unbinder {
  private UserSelectionActivity target;

  /**
   * Held separately from the activity fields so their listeners can still be removed once those
   * fields are nulled.
   */
  private View btnNextView;
  private View ivProfessionalView;
  private View ivCustomerView;
  private View ivSellerView;

  @UiThread
  public UserSelectionActivity_ViewBinding(UserSelectionActivity target) {
    // Searches from the window's decor view, so the whole content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSelectionActivity_ViewBinding(final UserSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Debouncing drops a click that follows too closely on another, which prevents a double tap on
    // Next from opening RegistrationFormActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivProfessional, "field 'ivProfessional' and method 'onViewClicked'");
    target.ivProfessional = Utils.castView(view, R.id.ivProfessional, "field 'ivProfessional'", ImageView.class);
    ivProfessionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCustomer, "field 'ivCustomer' and method 'onViewClicked'");
    target.ivCustomer = Utils.castView(view, R.id.ivCustomer, "field 'ivCustomer'", ImageView.class);
    ivCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSeller, "field 'ivSeller' and method 'onViewClicked'");
    target.ivSeller = Utils.castView(view, R.id.ivSeller, "field 'ivSeller'", ImageView.class);
    ivSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvProfessional and tvNote are bound without listeners, because the activity only changes
    // their alpha and visibility.
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tvProfessional, "field 'tvProfessional'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSelectionActivity target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNote = null;
    target.btnNext = null;
    target.ivProfessional = null;
    target.ivCustomer = null;
    target.ivSeller = null;
    target.tvProfessional = null;

    // Clearing the listeners drops their references to the activity, so clicks no longer reach
    // onViewClicked after unbinding.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivProfessionalView.setOnClickListener(null);
    ivProfessionalView = null;
    ivCustomerView.setOnClickListener(null);
    ivCustomerView = null;
    ivSellerView.setOnClickListener(null);
    ivSellerView = null;
  }
}
