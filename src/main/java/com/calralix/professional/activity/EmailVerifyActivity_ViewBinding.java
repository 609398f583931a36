/*
 * Connects EmailVerifyActivity's verify button, skip button and logout icon to its fields by
 * resource id, and routes all three clicks to its single onViewClicked method. Each clickable view
 * is also kept here so unbind can later detach its listener and clear the activity's fields.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class EmailVerifyActivity_ViewBinding implements Unbinder {
    private EmailVerifyActivity target;

    /**
     * Held only so unbind can remove each view's click listener.
     */
    private View view2131361893;
    private View view2131361885;
    private View view2131362107;

    @UiThread
    public EmailVerifyActivity_ViewBinding(EmailVerifyActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmailVerifyActivity_ViewBinding(final EmailVerifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
        target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
        view2131361893 = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onViewClicked'");
        target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", Button.class);
        view2131361885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_logout, "field 'Imglogout' and method 'onViewClicked'");
        target.Imglogout = Utils.castView(view, R.id.img_logout, "field 'Imglogout'", ImageView.class);
        view2131362107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailVerifyActivity target = this.target;
        // A second unbind throws instead of failing on the already-cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnVerify = null;
        target.btnSkip = null;
        target.Imglogout = null;

        // Removing the listeners drops their references to the activity so it is no longer held
        // after unbind.
        view2131361893.setOnClickListener(null);
        view2131361893 = null;
        view2131361885.setOnClickListener(null);
        view2131361885 = null;
        view2131362107.setOnClickListener(null);
        view2131362107 = null;
    }
}
