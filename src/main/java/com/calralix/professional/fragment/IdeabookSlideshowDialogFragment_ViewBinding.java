/*
 * Binds the slideshow dialog's views to fields on the target fragment and sends clicks on the
 * close, previous and next images to the fragment's single onViewClicked handler. The constructor
 * finds each required view in the source tree, stores it on the target and keeps its own reference
 * to each clickable view so that unbind can later detach the listener. unbind must be called at
 * most once: it clears target first, so a second call throws.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class IdeabookSlideshowDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private IdeabookSlideshowDialogFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131362240;

  private View view2131362258;

  private View view2131362254;

  @UiThread
  public IdeabookSlideshowDialogFragment_ViewBinding(final IdeabookSlideshowDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The lookup fails at once if the layout lacks this view, naming both the field and the click
    // method in the message.
    view = Utils.findRequiredView(source, R.id.ivCloseImage, "field 'ivCloseImage' and method 'onViewClicked'");
    target.ivCloseImage = Utils.castView(view, R.id.ivCloseImage, "field 'ivCloseImage'", ImageView.class);
    view2131362240 = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three images share this one handler, which tells them apart by the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPreviousImage, "field 'ivPreviousImage' and method 'onViewClicked'");
    target.ivPreviousImage = Utils.castView(view, R.id.ivPreviousImage, "field 'ivPreviousImage'", ImageView.class);
    view2131362258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNextImage, "field 'ivNextImage' and method 'onViewClicked'");
    target.ivNextImage = Utils.castView(view, R.id.ivNextImage, "field 'ivNextImage'", ImageView.class);
    view2131362254 = view;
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
    IdeabookSlideshowDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail fast instead of nulling
    // fields twice.
    this.target = null;

    target.viewPager = null;
    target.ivCloseImage = null;
    target.ivPreviousImage = null;
    target.ivNextImage = null;

    // The listeners hold the fragment, so leaving them on the views would keep the fragment
    // reachable after unbind.
    view2131362240.setOnClickListener(null);
    view2131362240 = null;
    view2131362258.setOnClickListener(null);
    view2131362258 = null;
    view2131362254.setOnClickListener(null);
    view2131362254 = null;
  }
}
