/*
 * Wires CreatePageActivity's annotated fields to views found under a source view, and routes
 * clicks on its eight clickable views to the activity's onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the source, so the whole content layout is
 * searched. Each clickable view is also kept in a field of its own so that unbind can detach its
 * listener later. unbind clears the activity's view fields and those listeners, and it may run
 * only once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

import jp.wasabeef.richeditor.RichEditor;

public class CreatePageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private CreatePageActivity target;

  /**
   * This and the following view fields are kept only so that unbind can remove their click
   * listeners.
   */
  private View view2131361888;

  private View view2131361868;

  private View view2131362076;

  private View view2131362075;

  private View view2131362069;

  private View view2131362088;

  private View view2131362066;

  private View view2131362073;

  @UiThread
  public CreatePageActivity_ViewBinding(CreatePageActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout lies
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePageActivity_ViewBinding(final CreatePageActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist and be of the given type; the description string names the field in the
    // error raised when it is not.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up first and cast afterwards, so the uncast reference can be kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.imageLink, "field 'imageLink' and method 'onViewClicked'");
    target.imageLink = Utils.castView(view, R.id.imageLink, "field 'imageLink'", ImageView.class);
    view2131362076 = view;
    // The debouncing listener drops a click that follows another too quickly, for example a double
    // tap on update. It passes the clicked view on, so the activity's switch can tell the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    view2131361888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view2131361868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutToolbar only gets its field bound; it has no click handler and no field of its own
    // here.
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'layoutToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageLeftAlign, "field 'imageLeftAlign' and method 'onViewClicked'");
    target.imageLeftAlign = Utils.castView(view, R.id.imageLeftAlign, "field 'imageLeftAlign'", ImageView.class);
    view2131362075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCenterAlign, "field 'imageCenterAlign' and method 'onViewClicked'");
    target.imageCenterAlign = Utils.castView(view, R.id.imageCenterAlign, "field 'imageCenterAlign'", ImageView.class);
    view2131362069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageRightAlign, "field 'imageRightAlign' and method 'onViewClicked'");
    target.imageRightAlign = Utils.castView(view, R.id.imageRightAlign, "field 'imageRightAlign'", ImageView.class);
    view2131362088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBold, "field 'imageBold' and method 'onViewClicked'");
    target.imageBold = Utils.castView(view, R.id.imageBold, "field 'imageBold'", ImageView.class);
    view2131362066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageItalic, "field 'imageItalic' and method 'onViewClicked'");
    target.imageItalic = Utils.castView(view, R.id.imageItalic, "field 'imageItalic'", ImageView.class);
    view2131362073 = view;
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
    CreatePageActivity target = this.target;
    // Calling unbind again after the bindings are cleared fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the activity is no longer held even though its fields are
    // cleared afterwards.
    this.target = null;

    target.toolbar = null;
    target.imageLink = null;
    target.editor = null;
    target.btnUpdate = null;
    target.btnCancel = null;
    target.layoutToolbar = null;
    target.imageLeftAlign = null;
    target.imageCenterAlign = null;
    target.imageRightAlign = null;
    target.imageBold = null;
    target.imageItalic = null;

    // Removing each listener breaks the link from the view back to the target activity before the
    // stored view reference is dropped.
    view2131362076.setOnClickListener(null);
    view2131362076 = null;
    view2131361888.setOnClickListener(null);
    view2131361888 = null;
    view2131361868.setOnClickListener(null);
    view2131361868 = null;
    view2131362075.setOnClickListener(null);
    view2131362075 = null;
    view2131362069.setOnClickListener(null);
    view2131362069 = null;
    view2131362088.setOnClickListener(null);
    view2131362088 = null;
    view2131362066.setOnClickListener(null);
    view2131362066 = null;
    view2131362073.setOnClickListener(null);
    view2131362073 = null;
  }
}
