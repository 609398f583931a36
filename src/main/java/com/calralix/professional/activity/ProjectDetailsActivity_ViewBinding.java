/*
 * Connects the project details screen's views to fields of ProjectDetailsActivity and sends clicks
 * on four buttons to that activity's onViewClicked method. unbind later undoes all of this. The
 * constructor finds every view by id under a source view and casts it to the field's type, so the
 * layout must already hold all of these views. The four clicked views are also kept in this object
 * so unbind can remove their listeners after it nulls the activity's fields. Binding happens once
 * per instance, and a second unbind throws.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to the bound activity until unbind runs. It is null afterwards, which is how a repeat
   * unbind is detected.
   */
  private ProjectDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on btnUploadVideo. The next three view fields
   * do the same for btnEdit, btnHideProject and btnDelete.
   */
  private View view7f0b01d9;

  private View view7f0b0151;

  private View view7f0b0157;

  private View view7f0b014a;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the content view is
    // set, and every id may sit anywhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field and also stored
    // for unbind.
    View view;
    // A required lookup throws IllegalStateException naming the quoted field if the id is missing
    // or the view has another type. A layout edit that drops or retypes one of these views
    // therefore fails at bind time, not on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvImages = Utils.findRequiredViewAsType(source, R.id.tvImages, "field 'tvImages'", TextView.class);
    target.recycleViewImages = Utils.findRequiredViewAsType(source, R.id.recycle_view_images, "field 'recycleViewImages'", RecyclerView.class);
    target.imagePagerIndicator = Utils.findRequiredViewAsType(source, R.id.image_pager_indicator, "field 'imagePagerIndicator'", IndefinitePagerIndicator.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.recycleViewVideo = Utils.findRequiredViewAsType(source, R.id.recycle_view_video, "field 'recycleViewVideo'", RecyclerView.class);
    target.videoPagerIndicator = Utils.findRequiredViewAsType(source, R.id.video_pager_indicator, "field 'videoPagerIndicator'", IndefinitePagerIndicator.class);
    target.inputVideoTitle = Utils.findRequiredViewAsType(source, R.id.input_video_title, "field 'inputVideoTitle'", EditText.class);
    target.inputVideoUrl = Utils.findRequiredViewAsType(source, R.id.input_video_url, "field 'inputVideoUrl'", EditText.class);
    // Clickable views are found untyped first so that the same View can get the listener. The
    // message names both the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.btnUploadVideo, "field 'btnUploadVideo' and method 'onViewClicked'");
    target.btnUploadVideo = Utils.castView(view, R.id.btnUploadVideo, "field 'btnUploadVideo'", AppCompatButton.class);
    view7f0b01d9 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first has
    // been dispatched, so a quick double tap calls onViewClicked once. All four buttons share this
    // one handler, which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", Button.class);
    view7f0b0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnHideProject, "field 'btnHideProject' and method 'onViewClicked'");
    target.btnHideProject = Utils.castView(view, R.id.btnHideProject, "field 'btnHideProject'", Button.class);
    view7f0b0157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    view7f0b014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", CardView.class);
    target.tvDisapproved = Utils.findRequiredViewAsType(source, R.id.tvDisapproved, "field 'tvDisapproved'", TextView.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tvReasonTitle, "field 'tvReasonTitle'", TextView.class);
    target.cvDisApprove = Utils.findRequiredViewAsType(source, R.id.cvDisApprove, "field 'cvDisApprove'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // this.target is cleared just below, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding. Activity code that
    // reads these fields afterwards gets null.
    target.toolbar = null;
    target.tvImages = null;
    target.recycleViewImages = null;
    target.imagePagerIndicator = null;
    target.tvVideo = null;
    target.recycleViewVideo = null;
    target.videoPagerIndicator = null;
    target.inputVideoTitle = null;
    target.inputVideoUrl = null;
    target.btnUploadVideo = null;
    target.btnEdit = null;
    target.layoutBottom = null;
    target.tvStatus = null;
    target.tvCategory = null;
    target.tvDescription = null;
    target.tvDate = null;
    target.tvCost = null;
    target.btnHideProject = null;
    target.btnDelete = null;
    target.layoutVideo = null;
    target.tvDisapproved = null;
    target.tvReasonTitle = null;
    target.cvDisApprove = null;

    // The listeners capture target, so removing them drops the last reference these views hold to
    // the activity.
    view7f0b01d9.setOnClickListener(null);
    view7f0b01d9 = null;
    view7f0b0151.setOnClickListener(null);
    view7f0b0151 = null;
    view7f0b0157.setOnClickListener(null);
    view7f0b0157 = null;
    view7f0b014a.setOnClickListener(null);
    view7f0b014a = null;
  }
}
