/*
 * Binds the views of a lead-details screen to fields of LeadDetailsActivity and sends clicks from
 * eleven of them to that activity's single onViewClicked handler. The constructor looks up each
 * view by resource id under one root view, casts it to the field's type and stores it on the
 * activity. It stops with an exception at the first id that is missing or has the wrong type. For
 * each clickable view it also keeps the raw View, so unbind can later detach its listener and
 * clear the activity's fields, at most once.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class LeadDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in. It is set by the constructor and reset to null by
     * unbind, which uses the null value to detect a second call.
     */
    private LeadDetailsActivity target;

    /**
     * Raw views that received a click listener, one field per clickable id, kept so unbind can
     * call setOnClickListener(null) on exactly the views that were wired. They are stored as plain
     * View because only the listener needs undoing, not the cast.
     */
    private View layoutProjectImagesClick;
    private View tvContactNoClick;
    private View layoutRequirementsMainClick;
    private View btnSaveClick;
    private View layoutOnsiteReportMainClick;
    private View btnEliteClickhereClick;
    private View tvLandmarkClick;
    private View layoutBasicInfoMainClick;
    private View layoutAddInfoMainClick;
    private View layoutFeedbackMainClick;
    private View layoutCreditsMainClick;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity's content view must already be set, for example by setContentView, or
     * the first required lookup fails.
     */
    @UiThread
    public LeadDetailsActivity_ViewBinding(LeadDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Lookups run top to bottom without rollback. If one
     * throws, the fields and listeners set before it stay in place and no binding object is
     * returned, so unbind cannot be used to undo them.
     */
    @UiThread
    public LeadDetailsActivity_ViewBinding(final LeadDetailsActivity target, View source) {
        this.target = target;

        // Scratch reference reused by each clickable lookup. It holds the uncast View needed both
        // for the cast and for attaching the listener.
        View view;
        // findRequiredViewAsType finds the id under source and casts the view to the given class.
        // The quoted string only names the field in the error raised when the view is absent or
        // has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserContact = Utils.findRequiredViewAsType(source, R.id.tvUserContact, "field 'tvUserContact'", TextView.class);
        target.ivProjectImageExpand = Utils.findRequiredViewAsType(source, R.id.ivProjectImageExpand, "field 'ivProjectImageExpand'", ImageView.class);
        // The RecyclerView and the pager indicator below are only located here. No adapter is set
        // and they are not linked to each other by this binding.
        target.recycleViewImages = Utils.findRequiredViewAsType(source, R.id.recycle_view_images, "field 'recycleViewImages'", RecyclerView.class);
        target.imagePagerIndicator = Utils.findRequiredViewAsType(source, R.id.image_pager_indicator, "field 'imagePagerIndicator'", IndefinitePagerIndicator.class);
        // Clickable views take two steps instead of one. findRequiredView returns the plain View,
        // castView checks its type for the field, and that same View then gets the listener. If
        // the cast fails, no listener is attached for this id.
        view = Utils.findRequiredView(source, R.id.layoutProjectImages, "field 'layoutProjectImages' and method 'onViewClicked'");
        target.layoutProjectImages = Utils.castView(view, R.id.layoutProjectImages, "field 'layoutProjectImages'", CardView.class);
        // Saved for unbind. Without it, the listener below, which captures target, would stay on
        // the view after unbinding.
        layoutProjectImagesClick = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has run its
        // queue after a previous accepted click. This gate is shared by every such listener, so a
        // fast double tap on two different bound views fires only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view calls the same method with the view that was clicked, so
                // the activity has to tell the sources apart, for example by the clicked view's
                // id.
                target.onViewClicked(clicked);
            }
        });
        target.ivBasicInfoExpand = Utils.findRequiredViewAsType(source, R.id.ivBasicInfoExpand, "field 'ivBasicInfoExpand'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tvProjectType, "field 'tvProjectType'", TextView.class);
        // A TextView is wired for clicks here as well. It is both a stored field and a click
        // source for onViewClicked.
        view = Utils.findRequiredView(source, R.id.tvContactNo, "field 'tvContactNo' and method 'onViewClicked'");
        target.tvContactNo = Utils.castView(view, R.id.tvContactNo, "field 'tvContactNo'", TextView.class);
        tvContactNoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
        target.tvPincode = Utils.findRequiredViewAsType(source, R.id.tvPincode, "field 'tvPincode'", TextView.class);
        target.tvServiceLookingFor = Utils.findRequiredViewAsType(source, R.id.tvServiceLookingFor, "field 'tvServiceLookingFor'", TextView.class);
        target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
        target.tvIMPSpecification = Utils.findRequiredViewAsType(source, R.id.tvIMPSpecification, "field 'tvIMPSpecification'", TextView.class);
        target.layoutBasicInfo = Utils.findRequiredViewAsType(source, R.id.layoutBasicInfo, "field 'layoutBasicInfo'", LinearLayout.class);
        target.ivAddInfoExpand = Utils.findRequiredViewAsType(source, R.id.ivAddInfoExpand, "field 'ivAddInfoExpand'", ImageView.class);
        target.tvHaveYouTitle = Utils.findRequiredViewAsType(source, R.id.tvHaveYouTitle, "field 'tvHaveYouTitle'", TextView.class);
        target.tvHaveYouContact = Utils.findRequiredViewAsType(source, R.id.tvHaveYouContact, "field 'tvHaveYouContact'", TextView.class);
        target.tvDetailedAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailedAddressTitle, "field 'tvDetailedAddressTitle'", TextView.class);
        target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailedAddress, "field 'tvDetailedAddress'", TextView.class);
        target.tvSizeOfResidenceTitle = Utils.findRequiredViewAsType(source, R.id.tvSizeOfResidenceTitle, "field 'tvSizeOfResidenceTitle'", TextView.class);
        target.tvFamilyTitle = Utils.findRequiredViewAsType(source, R.id.tvFamilyTitle, "field 'tvFamilyTitle'", TextView.class);
        target.tvSizeOfResidence = Utils.findRequiredViewAsType(source, R.id.tvSizeOfResidence, "field 'tvSizeOfResidence'", TextView.class);
        target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tvFamily, "field 'tvFamily'", TextView.class);
        target.tvFamilyMemberTitle = Utils.findRequiredViewAsType(source, R.id.tvFamilyMemberTitle, "field 'tvFamilyMemberTitle'", TextView.class);
        target.tvBelieveInTitle = Utils.findRequiredViewAsType(source, R.id.tvBelieveInTitle, "field 'tvBelieveInTitle'", TextView.class);
        target.tvFamilyMember = Utils.findRequiredViewAsType(source, R.id.tvFamilyMember, "field 'tvFamilyMember'", TextView.class);
        target.tvBelieveIn = Utils.findRequiredViewAsType(source, R.id.tvBelieveIn, "field 'tvBelieveIn'", TextView.class);
        target.layoutAddInfo = Utils.findRequiredViewAsType(source, R.id.layoutAddInfo, "field 'layoutAddInfo'", LinearLayout.class);
        target.ivRequirementExpand = Utils.findRequiredViewAsType(source, R.id.ivRequirementExpand, "field 'ivRequirementExpand'", ImageView.class);
        target.recycleViewRequirements = Utils.findRequiredViewAsType(source, R.id.recycle_view_requirements, "field 'recycleViewRequirements'", RecyclerView.class);
        target.layoutRequirements = Utils.findRequiredViewAsType(source, R.id.layoutRequirements, "field 'layoutRequirements'", LinearLayout.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        // Clickable card kept in its own field, separate from layoutRequirements above, which has
        // its own id and no listener.
        view = Utils.findRequiredView(source, R.id.layoutRequirementsMain, "field 'layoutRequirementsMain' and method 'onViewClicked'");
        target.layoutRequirementsMain = Utils.castView(view, R.id.layoutRequirementsMain, "field 'layoutRequirementsMain'", CardView.class);
        layoutRequirementsMainClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivFeedbackExpand = Utils.findRequiredViewAsType(source, R.id.ivFeedbackExpand, "field 'ivFeedbackExpand'", ImageView.class);
        target.inputFeedback = Utils.findRequiredViewAsType(source, R.id.input_feedback, "field 'inputFeedback'", EditText.class);
        // The save button uses the same debounced listener and handler as the cards. A save click
        // that comes right after another accepted bound click, before the main queue runs, is
        // dropped.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        btnSaveClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layoutFeedback, "field 'layoutFeedback'", LinearLayout.class);
        target.ivOnsiteReportExpand = Utils.findRequiredViewAsType(source, R.id.ivOnsiteReportExpand, "field 'ivOnsiteReportExpand'", ImageView.class);
        target.tvOnsiteReportTitle = Utils.findRequiredViewAsType(source, R.id.tvOnsiteReportTitle, "field 'tvOnsiteReportTitle'", TextView.class);
        target.tvOnsiteReportDescription = Utils.findRequiredViewAsType(source, R.id.tvOnsiteReportDescription, "field 'tvOnsiteReportDescription'", TextView.class);
        target.layoutOnsiteReport = Utils.findRequiredViewAsType(source, R.id.layoutOnsiteReport, "field 'layoutOnsiteReport'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutOnsiteReportMain, "field 'layoutOnsiteReportMain' and method 'onViewClicked'");
        target.layoutOnsiteReportMain = Utils.castView(view, R.id.layoutOnsiteReportMain, "field 'layoutOnsiteReportMain'", CardView.class);
        layoutOnsiteReportMainClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivCreditsExpand = Utils.findRequiredViewAsType(source, R.id.ivCreditsExpand, "field 'ivCreditsExpand'", ImageView.class);
        target.tvCommonCredit = Utils.findRequiredViewAsType(source, R.id.tvCommonCredit, "field 'tvCommonCredit'", TextView.class);
        target.tvImagesAvailable = Utils.findRequiredViewAsType(source, R.id.tvImagesAvailable, "field 'tvImagesAvailable'", TextView.class);
        target.tvAddInfoAvailable = Utils.findRequiredViewAsType(source, R.id.tvAddInfoAvailable, "field 'tvAddInfoAvailable'", TextView.class);
        // The id is btn_elite_clickhere, while the private click field is btnEliteClickhereClick.
        // The quoted text names the activity field, so error messages show btn_elite_clickhere.
        view = Utils.findRequiredView(source, R.id.btn_elite_clickhere, "field 'btn_elite_clickhere' and method 'onViewClicked'");
        target.btn_elite_clickhere = Utils.castView(view, R.id.btn_elite_clickhere, "field 'btn_elite_clickhere'", Button.class);
        btnEliteClickhereClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTotalCredits = Utils.findRequiredViewAsType(source, R.id.tvTotalCredits, "field 'tvTotalCredits'", TextView.class);
        target.tvOnsiteInspection = Utils.findRequiredViewAsType(source, R.id.tvOnsiteInspection, "field 'tvOnsiteInspection'", TextView.class);
        target.layoutCredits = Utils.findRequiredViewAsType(source, R.id.layoutCredits, "field 'layoutCredits'", LinearLayout.class);
        target.layoutImages = Utils.findRequiredViewAsType(source, R.id.layoutImages, "field 'layoutImages'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvLandmark, "field 'tvLandmark' and method 'onViewClicked'");
        target.tvLandmark = Utils.castView(view, R.id.tvLandmark, "field 'tvLandmark'", TextView.class);
        tvLandmarkClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCompletionPlan = Utils.findRequiredViewAsType(source, R.id.tvCompletionPlan, "field 'tvCompletionPlan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutBasicInfoMain, "field 'layoutBasicInfoMain' and method 'onViewClicked'");
        target.layoutBasicInfoMain = Utils.castView(view, R.id.layoutBasicInfoMain, "field 'layoutBasicInfoMain'", CardView.class);
        layoutBasicInfoMainClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The four TableRow fields are plain lookups with no listener, so unbind only nulls them.
        target.trAdd1 = Utils.findRequiredViewAsType(source, R.id.trAdd1, "field 'trAdd1'", TableRow.class);
        target.trAdd2 = Utils.findRequiredViewAsType(source, R.id.trAdd2, "field 'trAdd2'", TableRow.class);
        target.trAdd3 = Utils.findRequiredViewAsType(source, R.id.trAdd3, "field 'trAdd3'", TableRow.class);
        target.trAdd4 = Utils.findRequiredViewAsType(source, R.id.trAdd4, "field 'trAdd4'", TableRow.class);
        view = Utils.findRequiredView(source, R.id.layoutAddInfoMain, "field 'layoutAddInfoMain' and method 'onViewClicked'");
        target.layoutAddInfoMain = Utils.castView(view, R.id.layoutAddInfoMain, "field 'layoutAddInfoMain'", CardView.class);
        layoutAddInfoMainClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The feedback and credits cards are wired one after the other with the same pattern. Each
        // overwrites view, so each private click field must be assigned before the next lookup.
        view = Utils.findRequiredView(source, R.id.layoutFeedbackMain, "field 'layoutFeedbackMain' and method 'onViewClicked'");
        target.layoutFeedbackMain = Utils.castView(view, R.id.layoutFeedbackMain, "field 'layoutFeedbackMain'", CardView.class);
        layoutFeedbackMainClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutCreditsMain, "field 'layoutCreditsMain' and method 'onViewClicked'");
        target.layoutCreditsMain = Utils.castView(view, R.id.layoutCreditsMain, "field 'layoutCreditsMain'", CardView.class);
        layoutCreditsMainClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The field name relativeelite differs from the id relative_elite. The lookup uses the id
        // and the message uses the field name.
        target.relativeelite = Utils.findRequiredViewAsType(source, R.id.relative_elite, "field 'relativeelite'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method keep clearing the activity's fields after this.target is
        // set to null. The null check is what rejects a second call.
        LeadDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, in the same order, so the activity stops
        // holding views after unbinding. Any code that reads these fields afterwards gets null.
        target.toolbar = null;
        target.ivUserImage = null;
        target.tvUserName = null;
        target.tvUserContact = null;
        target.ivProjectImageExpand = null;
        target.recycleViewImages = null;
        target.imagePagerIndicator = null;
        target.layoutProjectImages = null;
        target.ivBasicInfoExpand = null;
        target.tvName = null;
        target.tvProjectType = null;
        target.tvContactNo = null;
        target.tvArea = null;
        target.tvPincode = null;
        target.tvServiceLookingFor = null;
        target.tvBudget = null;
        target.tvIMPSpecification = null;
        target.layoutBasicInfo = null;
        target.ivAddInfoExpand = null;
        target.tvHaveYouTitle = null;
        target.tvHaveYouContact = null;
        target.tvDetailedAddressTitle = null;
        target.tvDetailedAddress = null;
        target.tvSizeOfResidenceTitle = null;
        target.tvFamilyTitle = null;
        target.tvSizeOfResidence = null;
        target.tvFamily = null;
        target.tvFamilyMemberTitle = null;
        target.tvBelieveInTitle = null;
        target.tvFamilyMember = null;
        target.tvBelieveIn = null;
        target.layoutAddInfo = null;
        target.ivRequirementExpand = null;
        target.recycleViewRequirements = null;
        target.layoutRequirements = null;
        target.ll_main = null;
        target.layoutRequirementsMain = null;
        target.ivFeedbackExpand = null;
        target.inputFeedback = null;
        target.btnSave = null;
        target.layoutFeedback = null;
        target.ivOnsiteReportExpand = null;
        target.tvOnsiteReportTitle = null;
        target.tvOnsiteReportDescription = null;
        target.layoutOnsiteReport = null;
        target.layoutOnsiteReportMain = null;
        target.ivCreditsExpand = null;
        target.tvCommonCredit = null;
        target.tvImagesAvailable = null;
        target.tvAddInfoAvailable = null;
        target.btn_elite_clickhere = null;
        target.tvTotalCredits = null;
        target.tvOnsiteInspection = null;
        target.layoutCredits = null;
        target.layoutImages = null;
        target.tvLandmark = null;
        target.tvCompletionPlan = null;
        target.layoutBasicInfoMain = null;
        target.trAdd1 = null;
        target.trAdd2 = null;
        target.trAdd3 = null;
        target.trAdd4 = null;
        target.layoutAddInfoMain = null;
        target.layoutFeedbackMain = null;
        target.layoutCreditsMain = null;
        target.relativeelite = null;

        // Detaching each listener removes the anonymous listener, and with it the captured target,
        // from the view. The saved view reference is then dropped. All eleven click fields are
        // handled this way. A repeated call would have thrown before reaching here, so these
        // fields are still non-null at this point.
        layoutProjectImagesClick.setOnClickListener(null);
        layoutProjectImagesClick = null;
        tvContactNoClick.setOnClickListener(null);
        tvContactNoClick = null;
        layoutRequirementsMainClick.setOnClickListener(null);
        layoutRequirementsMainClick = null;
        btnSaveClick.setOnClickListener(null);
        btnSaveClick = null;
        layoutOnsiteReportMainClick.setOnClickListener(null);
        layoutOnsiteReportMainClick = null;
        btnEliteClickhereClick.setOnClickListener(null);
        btnEliteClickhereClick = null;
        tvLandmarkClick.setOnClickListener(null);
        tvLandmarkClick = null;
        layoutBasicInfoMainClick.setOnClickListener(null);
        layoutBasicInfoMainClick = null;
        layoutAddInfoMainClick.setOnClickListener(null);
        layoutAddInfoMainClick = null;
        layoutFeedbackMainClick.setOnClickListener(null);
        layoutFeedbackMainClick = null;
        layoutCreditsMainClick.setOnClickListener(null);
        layoutCreditsMainClick = null;
    }
}
