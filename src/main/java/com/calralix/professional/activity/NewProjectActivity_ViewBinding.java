/*
 * Connects NewProjectActivity's fields to the views of its layout and sends clicks on six of those
 * views to the activity's single onViewClicked method. The constructor finds every view by id
 * under a root view. It fails at once if a required view is missing or has the wrong type. For
 * each clickable view it keeps its own reference. unbind may run only once per instance: it nulls
 * the activity's fields, then uses those kept references to detach the click listeners.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class NewProjectActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private NewProjectActivity target;

  /**
   * This and the five fields below hold the views that were given click listeners, so unbind can
   * still reach them after the activity's own fields have been nulled.
   */
  private View view2131362126;

  private View view2131362212;

  private View view2131362181;

  private View view2131361866;

  private View view2131361891;

  private View view2131361892;

  @UiThread
  public NewProjectActivity_ViewBinding(NewProjectActivity target) {
    // The window's decor view becomes the root for every lookup, so the activity's content view
    // must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProjectActivity_ViewBinding(final NewProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if no view with this id exists under
    // source or if it is not a Toolbar; the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    // For clickable views the lookup and the cast are separate steps, so the same View object can
    // be stored and given a listener. The description names both the field and the handler so an
    // error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.input_category, "field 'inputCategory' and method 'onViewClicked'");
    target.inputCategory = Utils.castView(view, R.id.input_category, "field 'inputCategory'", EditText.class);
    view2131362126 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // ignores further clicks on any debounced view until a re-enable step posted to the main
    // thread has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same handler, so onViewClicked has to tell them apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_year, "field 'inputYear' and method 'onViewClicked'");
    target.inputYear = Utils.castView(view, R.id.input_year, "field 'inputYear'", EditText.class);
    view2131362212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_project_cost, "field 'inputProjectCost' and method 'onViewClicked'");
    target.inputProjectCost = Utils.castView(view, R.id.input_project_cost, "field 'inputProjectCost'", EditText.class);
    view2131362181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only fill a field, with no click handling, use the combined find-and-cast lookup.
    target.inputCarpetArea = Utils.findRequiredViewAsType(source, R.id.input_carpet_area, "field 'inputCarpetArea'", EditText.class);
    target.inputSitePincode = Utils.findRequiredViewAsType(source, R.id.input_site_pincode, "field 'inputSitePincode'", EditText.class);
    target.inputDescription = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'inputDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAddProject, "field 'btnAddProject' and method 'onViewClicked'");
    target.btnAddProject = Utils.castView(view, R.id.btnAddProject, "field 'btnAddProject'", Button.class);
    view2131361866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUploadImage, "field 'btnUploadImage' and method 'onViewClicked'");
    target.btnUploadImage = Utils.castView(view, R.id.btnUploadImage, "field 'btnUploadImage'", AppCompatButton.class);
    view2131361891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUploadVideo, "field 'btnUploadVideo' and method 'onViewClicked'");
    target.btnUploadVideo = Utils.castView(view, R.id.btnUploadVideo, "field 'btnUploadVideo'", AppCompatButton.class);
    view2131361892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewImages = Utils.findRequiredViewAsType(source, R.id.recycle_view_images, "field 'recycleViewImages'", RecyclerView.class);
    target.layoutImages = Utils.findRequiredViewAsType(source, R.id.layoutImages, "field 'layoutImages'", CardView.class);
    target.inputVideoTitle = Utils.findRequiredViewAsType(source, R.id.input_video_title, "field 'inputVideoTitle'", EditText.class);
    target.inputVideoUrl = Utils.findRequiredViewAsType(source, R.id.input_video_url, "field 'inputVideoUrl'", EditText.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", CardView.class);
    // The third-party pager indicator is found and cast like any other view; a missing or mistyped
    // view fails here in the same way.
    target.recyclerviewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.recyclerview_pager_indicator, "field 'recyclerviewPagerIndicator'", IndefinitePagerIndicator.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing, because the listener fields
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails the check above, even if an exception
    // interrupts the cleanup below.
    this.target = null;

    // After this point the activity must not use these fields; each one is null until a new
    // binding is made.
    target.toolbar = null;
    target.inputName = null;
    target.inputCategory = null;
    target.inputYear = null;
    target.inputProjectCost = null;
    target.inputCarpetArea = null;
    target.inputSitePincode = null;
    target.inputDescription = null;
    target.btnAddProject = null;
    target.btnUploadImage = null;
    target.btnUploadVideo = null;
    target.recycleViewImages = null;
    target.layoutImages = null;
    target.inputVideoTitle = null;
    target.inputVideoUrl = null;
    target.layoutVideo = null;
    target.recyclerviewPagerIndicator = null;
    target.layoutBottom = null;

    // Listeners are removed through the kept references, because the activity's fields are already
    // null. This also drops each anonymous listener's captured reference to the activity.
    view2131362126.setOnClickListener(null);
    view2131362126 = null;
    view2131362212.setOnClickListener(null);
    view2131362212 = null;
    view2131362181.setOnClickListener(null);
    view2131362181 = null;
    view2131361866.setOnClickListener(null);
    view2131361866 = null;
    view2131361891.setOnClickListener(null);
    view2131361891 = null;
    view2131361892.setOnClickListener(null);
    view2131361892 = null;
  }
}
