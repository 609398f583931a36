/*
 * Binds AddressActivity's views: the constructor finds each required view by id in the source
 * view, stores it in the activity's fields, and attaches debounced click listeners to the address
 * type field, Save and Cancel, all of which call onViewClicked. unbind reverses this by nulling
 * the fields, removing the listeners and dropping the target. A second unbind therefore throws.
 * The clickable views are kept in their own fields so their listeners can be removed later.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;
    /**
     * These hold the three clickable views so unbind can detach their listeners.
     */
    private View view2131361868;
    private View view2131361882;
    private View view2131362114;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // Binding against the window's decor view lets lookups reach any view in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field when the id is absent or has the wrong
        // type, so a layout change surfaces at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
        target.inputPincode = Utils.findRequiredViewAsType(source, R.id.input_pincode, "field 'inputPincode'", EditText.class);
        target.inputCity = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'inputCity'", EditText.class);
        target.inputState = Utils.findRequiredViewAsType(source, R.id.input_state, "field 'inputState'", EditText.class);
        target.inputCountry = Utils.findRequiredViewAsType(source, R.id.input_country, "field 'inputCountry'", EditText.class);
        // The description names both the field and the click method, so an error for a missing
        // view mentions both.
        View view = Utils.findRequiredView(source, R.id.input_address_type, "field 'inputAddressType' and method 'onViewClicked'");
        target.inputAddressType = Utils.castView(view, R.id.input_address_type, "field 'inputAddressType'", EditText.class);
        this.view2131362114 = view;
        // Repeated rapid clicks are filtered, so a quick double tap on Save does not send two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.togglePrimary = Utils.findRequiredViewAsType(source, R.id.togglePrimary, "field 'togglePrimary'", ToggleButton.class);
        View view2 = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view2, R.id.btnSave, "field 'btnSave'", Button.class);
        this.view2131361882 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view3, R.id.btnCancel, "field 'btnCancel'", Button.class);
        this.view2131361868 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.inputAddress = null;
        target.inputPincode = null;
        target.inputCity = null;
        target.inputState = null;
        target.inputCountry = null;
        target.inputAddressType = null;
        target.togglePrimary = null;
        target.btnSave = null;
        target.btnCancel = null;
        // Each listener is cleared before its view reference is dropped, so the view no longer
        // calls back into the activity.
        this.view2131362114.setOnClickListener(null);
        this.view2131362114 = null;
        this.view2131361882.setOnClickListener(null);
        this.view2131361882 = null;
        this.view2131361868.setOnClickListener(null);
        this.view2131361868 = null;
    }
}
