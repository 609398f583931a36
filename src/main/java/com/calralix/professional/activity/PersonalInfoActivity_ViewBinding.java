/*
 * Connects the fields of a PersonalInfoActivity to the views of its layout and sends clicks to one
 * shared onViewClicked handler, which tells them apart by the view passed in. The clicks come from
 * country, state, city, education, the three buttons and the edit view. The constructor finds
 * every view in turn, and a missing id or a wrong view type throws at once, so the layout and the
 * fields must match. The views that got listeners are kept in this object so unbind can detach the
 * listeners and drop every reference.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

/**
 * Binds the views of PersonalInfoActivity to its fields and routes clicks to onViewClicked.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Each view* field holds one view that got a click listener, kept so unbind can remove that
   * listener; the target's fields cannot serve, since unbind nulls them first and tvEdit has no
   * target field at all.
   */
  private View viewInputCountry;

  private View viewInputState;

  private View viewInputCity;

  private View viewInputUserEdu;

  private View viewBtnVerify;

  private View viewBtnCancel;

  private View viewBtnSave;

  private View viewTvEdit;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view between lookup, cast and listener
    // attachment.
    View view;
    target.inputFirstName = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'inputFirstName'", EditText.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'inputLastName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputWebsite = Utils.findRequiredViewAsType(source, R.id.input_website, "field 'inputWebsite'", EditText.class);
    // findRequiredView and castView are split here because the same view needs both a typed field
    // and a listener; the description string goes into the exception if the id is absent or the
    // view is not an EditText.
    view = Utils.findRequiredView(source, R.id.input_country, "field 'inputCountry' and method 'onViewClicked'");
    target.inputCountry = Utils.castView(view, R.id.input_country, "field 'inputCountry'", EditText.class);
    viewInputCountry = view;
    // The debouncing listener drops quick repeat taps so onViewClicked runs once per tap; p0 is
    // the clicked view, which the handler needs to tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_state, "field 'inputState' and method 'onViewClicked'");
    target.inputState = Utils.castView(view, R.id.input_state, "field 'inputState'", EditText.class);
    viewInputState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_city, "field 'inputCity' and method 'onViewClicked'");
    target.inputCity = Utils.castView(view, R.id.input_city, "field 'inputCity'", EditText.class);
    viewInputCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_user_edu, "field 'inputUserEdu' and method 'onViewClicked'");
    target.inputUserEdu = Utils.castView(view, R.id.input_user_edu, "field 'inputUserEdu'", EditText.class);
    viewInputUserEdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputCompanyName = Utils.findRequiredViewAsType(source, R.id.input_company_name, "field 'inputCompanyName'", EditText.class);
    target.inputDescription = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'inputDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
    viewBtnVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tvEdit is only clickable: no activity field receives it, so the view is held solely in
    // viewTvEdit.
    view = Utils.findRequiredView(source, R.id.tvEdit, "method 'onViewClicked'");
    viewTvEdit = view;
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
    PersonalInfoActivity target = this.target;
    // target is nulled right after this check, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity no longer holds its
    // views.
    target.inputFirstName = null;
    target.inputLastName = null;
    target.inputPhone = null;
    target.inputEmail = null;
    target.inputWebsite = null;
    target.inputCountry = null;
    target.inputState = null;
    target.inputCity = null;
    target.inputUserEdu = null;
    target.inputCompanyName = null;
    target.inputDescription = null;
    target.btnVerify = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.toolbar = null;

    // Each anonymous listener captures the activity, so removing it cuts the view's path back to
    // the activity; the stored view reference is released next.
    viewInputCountry.setOnClickListener(null);
    viewInputCountry = null;
    viewInputState.setOnClickListener(null);
    viewInputState = null;
    viewInputCity.setOnClickListener(null);
    viewInputCity = null;
    viewInputUserEdu.setOnClickListener(null);
    viewInputUserEdu = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
