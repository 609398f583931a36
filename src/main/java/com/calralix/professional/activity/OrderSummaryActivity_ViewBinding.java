/*
 * Binds the order summary screen's views into fields of an OrderSummaryActivity and routes btnNext
 * clicks to its onViewClicked method. The one-argument constructor searches from the window's
 * decor view and hands off to the two-argument one. That constructor looks up and type-checks each
 * view, assigns it, and attaches a click listener to btnNext. unbind nulls every field and then
 * detaches that listener through a reference this binding keeps. It must run at most once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
  private OrderSummaryActivity target;

  /**
   * Kept apart from target.btnNext so unbind can still reach the button and remove its listener
   * after the target's fields are nulled.
   */
  private View btnNextView;

  @UiThread
  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSummaryActivity_ViewBinding(final OrderSummaryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Fetched as a plain View first so one lookup serves both the typed field and the listener;
    // the message names both users so a missing id points at each.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession after one is
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so the handler can tell which view fired.
        target.onViewClicked(clickedView);
      }
    });
    target.textPlanName = Utils.findRequiredViewAsType(source, R.id.textPlanName, "field 'textPlanName'", TextView.class);
    target.textPlanPrice = Utils.findRequiredViewAsType(source, R.id.textPlanPrice, "field 'textPlanPrice'", TextView.class);
    target.textAlaKartAmount = Utils.findRequiredViewAsType(source, R.id.textAlaKartAmount, "field 'textAlaKartAmount'", TextView.class);
    target.textSubTotalPrice = Utils.findRequiredViewAsType(source, R.id.textSubTotalPrice, "field 'textSubTotalPrice'", TextView.class);
    target.textIGST = Utils.findRequiredViewAsType(source, R.id.textIGST, "field 'textIGST'", TextView.class);
    target.textIGSTPrice = Utils.findRequiredViewAsType(source, R.id.textIGSTPrice, "field 'textIGSTPrice'", TextView.class);
    target.textCGST = Utils.findRequiredViewAsType(source, R.id.textCGST, "field 'textCGST'", TextView.class);
    target.textCGSTPrice = Utils.findRequiredViewAsType(source, R.id.textCGSTPrice, "field 'textCGSTPrice'", TextView.class);
    target.textSGST = Utils.findRequiredViewAsType(source, R.id.textSGST, "field 'textSGST'", TextView.class);
    target.textSGSTPrice = Utils.findRequiredViewAsType(source, R.id.textSGSTPrice, "field 'textSGSTPrice'", TextView.class);
    target.textGrandTotalPrice = Utils.findRequiredViewAsType(source, R.id.textGrandTotalPrice, "field 'textGrandTotalPrice'", TextView.class);
    target.radioPayUMoney = Utils.findRequiredViewAsType(source, R.id.radioPayUMoney, "field 'radioPayUMoney'", RadioButton.class);
    target.radioCCAvenue = Utils.findRequiredViewAsType(source, R.id.radioCCAvenue, "field 'radioCCAvenue'", RadioButton.class);
    target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rgPaymentMethod, "field 'rgPaymentMethod'", RadioGroup.class);
    target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rvDiscount, "field 'rvDiscount'", RecyclerView.class);
    target.offerslst = Utils.findRequiredViewAsType(source, R.id.offers_lst, "field 'offerslst'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummaryActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise dereference the already-nulled
    // btnNextView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnNext = null;
    target.textPlanName = null;
    target.textPlanPrice = null;
    target.textAlaKartAmount = null;
    target.textSubTotalPrice = null;
    target.textIGST = null;
    target.textIGSTPrice = null;
    target.textCGST = null;
    target.textCGSTPrice = null;
    target.textSGST = null;
    target.textSGSTPrice = null;
    target.textGrandTotalPrice = null;
    target.radioPayUMoney = null;
    target.radioCCAvenue = null;
    target.rgPaymentMethod = null;
    target.rvDiscount = null;
    target.offerslst = null;

    // Removing the listener releases the anonymous class's captured reference to the activity;
    // skipping it would keep the activity reachable from the button.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
