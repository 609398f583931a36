/*
 * Wires ImageDetailsActivity to its layout in the ButterKnife manner. The constructor finds each
 * view the activity declares inside the source view, assigns it to the activity's field and, for
 * the seven clickable views, attaches a debouncing listener that forwards to onViewClicked. The
 * view fields below keep those seven views so unbind can detach the listeners and clear every
 * field it set. An instance can be unbound only once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

public class ImageDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses null to detect a second call.
     */
    private ImageDetailsActivity target;

    /**
     * The views that received click listeners, kept only so unbind can remove them; the names are
     * used as they stand.
     */
    private View view2131361876;
    private View view2131362253;
    private View view2131362194;
    private View view2131362144;
    private View view2131362257;
    private View view2131362143;
    private View view2131361882;

    /**
     * Uses the window's decor view as the root, so every id is searched in the activity's whole
     * content.
     */
    @UiThread
    public ImageDetailsActivity_ViewBinding(ImageDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageDetailsActivity_ViewBinding(final ImageDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivProjectImage = Utils.findRequiredViewAsType(source, R.id.ivProjectImage, "field 'ivProjectImage'", ImageView.class);
        target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
        // This view both fills a field and gets a listener, so it is found once, then cast, and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.input_image_category, "field 'inputImageCategory' and method 'onViewClicked'");
        target.inputImageCategory = Utils.castView(view, R.id.input_image_category, "field 'inputImageCategory'", EditText.class);
        view2131362143 = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not open two dialogs or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up and assigned.
        target.inputOtherCategory = Utils.findRequiredViewAsType(source, R.id.input_other_category, "field 'inputOtherCategory'", EditText.class);
        view = Utils.findRequiredView(source, R.id.input_style, "field 'inputStyle' and method 'onViewClicked'");
        target.inputStyle = Utils.castView(view, R.id.input_style, "field 'inputStyle'", EditText.class);
        view2131362194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_keyword, "field 'inputKeyword' and method 'onViewClicked'");
        target.inputKeyword = Utils.castView(view, R.id.input_keyword, "field 'inputKeyword'", EditText.class);
        view2131362144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputDescription = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'inputDescription'", EditText.class);
        target.cbDisplayInListing = Utils.findRequiredViewAsType(source, R.id.cbDisplayInListing, "field 'cbDisplayInListing'", CheckBox.class);
        target.cbVisibleInFrontend = Utils.findRequiredViewAsType(source, R.id.cbVisibleInFrontend, "field 'cbVisibleInFrontend'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        view2131361882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        view2131361876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
        view2131362253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPrevious, "field 'ivPrevious' and method 'onViewClicked'");
        target.ivPrevious = Utils.castView(view, R.id.ivPrevious, "field 'ivPrevious'", ImageView.class);
        view2131362257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Throws IllegalStateException on a second call, because target is set to null the first time.
     */
    @Override
    @CallSuper
    public void unbind() {
        ImageDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.toolbar = null;
        target.ivProjectImage = null;
        target.inputTitle = null;
        target.inputImageCategory = null;
        target.inputOtherCategory = null;
        target.inputStyle = null;
        target.inputKeyword = null;
        target.inputDescription = null;
        target.cbDisplayInListing = null;
        target.cbVisibleInFrontend = null;
        target.btnSave = null;
        target.btnNext = null;
        target.ivNext = null;
        target.ivPrevious = null;

        // Removing each listener drops the reference to target held by the anonymous listener, and
        // then the stored view is released.
        view2131362143.setOnClickListener(null);
        view2131362143 = null;
        view2131362194.setOnClickListener(null);
        view2131362194 = null;
        view2131362144.setOnClickListener(null);
        view2131362144 = null;
        view2131361882.setOnClickListener(null);
        view2131361882 = null;
        view2131361876.setOnClickListener(null);
        view2131361876 = null;
        view2131362253.setOnClickListener(null);
        view2131362253 = null;
        view2131362257.setOnClickListener(null);
        view2131362257 = null;
    }
}
