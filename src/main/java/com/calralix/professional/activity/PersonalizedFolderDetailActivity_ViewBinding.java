/*
 * Finds five views of a PersonalizedFolderDetailActivity and stores them in its fields: the
 * toolbar, the empty-state text, the list, its pull-to-refresh wrapper and a name label. unbind
 * nulls them again. No listeners are attached, so this binding keeps no views of its own, only the
 * target.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calralix.professional.R;

/**
 * Binds the views of PersonalizedFolderDetailActivity to its fields.
 */
public class PersonalizedFolderDetailActivity_ViewBinding implements Unbinder {
  private PersonalizedFolderDetailActivity target;

  @UiThread
  public PersonalizedFolderDetailActivity_ViewBinding(PersonalizedFolderDetailActivity target) {
    // Searches the decor view, which holds the inflated content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalizedFolderDetailActivity_ViewBinding(PersonalizedFolderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout lacking
    // any of these five fails during construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tvNoRecord, "field 'tvNoRecord'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.txtname = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalizedFolderDetailActivity target = this.target;
    // A repeated unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvNoRecord = null;
    target.recycleView = null;
    target.swipeContainer = null;
    target.txtname = null;
  }
}
