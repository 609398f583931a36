/*
 * Copies the three item views of a MyStoriesAdapter.ViewHolder into its fields and clears them
 * again later. The constructor runs when ButterKnife.bind is called on the holder. It looks up
 * each view by id under source and casts it to its field type. unbind drops target first, so a
 * second call throws, then nulls each field so the holder no longer holds the row's views.
 */
package com.calralix.professional.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class MyStoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyStoriesAdapter.ViewHolder target;

  @UiThread
  public MyStoriesAdapter$ViewHolder_ViewBinding(MyStoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgStoryThumb = Utils.findRequiredViewAsType(source, R.id.imgStoryThumb, "field 'imgStoryThumb'", ImageView.class);
    target.tvStoryTitle = Utils.findRequiredViewAsType(source, R.id.tvStoryTitle, "field 'tvStoryTitle'", TextView.class);
    target.tvStoryDate = Utils.findRequiredViewAsType(source, R.id.tvStoryDate, "field 'tvStoryDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStoryThumb = null;
    target.tvStoryTitle = null;
    target.tvStoryDate = null;
  }
}
