/*
 * Connects NoInternetActivity's Try Again button to its field and routes the button's clicks to
 * the activity's onViewClicked. unbind later clears the field and removes the listener, and it may
 * be called only once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class NoInternetActivity_ViewBinding implements Unbinder {
  private NoInternetActivity target;

  /**
   * Keeps its own reference to the button, so unbind can remove the listener after the activity's
   * field has been nulled.
   */
  private View view2131361887;

  @UiThread
  public NoInternetActivity_ViewBinding(NoInternetActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoInternetActivity_ViewBinding(final NoInternetActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no btnTryAgain. The cast below also throws if
    // that view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onViewClicked'");
    target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", Button.class);
    view2131361887 = view;
    // Debounced, so a rapid second tap is dropped until the main thread re-enables clicks.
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
    NoInternetActivity target = this.target;
    // A repeated unbind throws instead of silently calling setOnClickListener on a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTryAgain = null;

    view2131361887.setOnClickListener(null);
    view2131361887 = null;
  }
}
