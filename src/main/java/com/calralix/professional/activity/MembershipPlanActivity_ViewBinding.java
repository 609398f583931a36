/*
 * Binds the MembershipPlanActivity's layout views to its fields and sends clicks from nine of
 * those views to the activity's single onViewClicked handler. unbind later undoes both steps. The
 * constructor looks up each view by resource id under a root view and casts it to the declared
 * widget type. It fails fast when a view is absent or has the wrong class. Views that also get a
 * click listener are kept in this object's own fields, so unbind can detach their listeners after
 * it has nulled the activity's fields. unbind may run at most once: it clears the target reference
 * first, then nulls every bound field, then removes each stored listener.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

/**
 * Implements ButterKnife's Unbinder, so the owner releases every binding made here with one unbind
 * call.
 */
public class MembershipPlanActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binder writes. It is set in the constructor and nulled by the
     * first unbind; that null is how a repeated unbind is detected.
     */
    private MembershipPlanActivity target;

    /**
     * Each of these nine fields holds a view that received a click listener in the constructor.
     * unbind uses them to detach the listeners, because the activity's copies are already null by
     * then.
     */
    private View view2131362295;
    private View view2131362361;
    private View view2131362318;
    private View view2131362077;
    private View view2131362081;
    private View view2131361876;
    private View view2131362238;
    private View view2131362241;
    private View view2131362239;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found. The layout must already be set on the window, or the required lookups below throw.
     */
    @UiThread
    public MembershipPlanActivity_ViewBinding(MembershipPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Every lookup here is required: a missing id makes
     * ButterKnife's Utils throw with the quoted field description in the message, and a view of
     * another class fails at the cast step. target is final so the anonymous listeners can capture
     * it.
     */
    @UiThread
    public MembershipPlanActivity_ViewBinding(final MembershipPlanActivity target, View source) {
        // Recorded before any lookup; unbind reads and clears it later.
        this.target = target;

        // Scratch variable reused for each clickable view, carrying it through its lookup, cast
        // and listener setup.
        View view;
        // Plain field binding: lookup and cast happen in one call, and no listener is attached.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Clickable views are first looked up as plain Views, so the same instance can be cast
        // into the field and also given a listener. The description names both the field and the
        // method, so a failure message points at both.
        view = Utils.findRequiredView(source, R.id.layoutBronze, "field 'layoutBronze' and method 'onViewClicked'");
        // castView checks the found View against CardView and reports the field description if the
        // class differs.
        target.layoutBronze = Utils.castView(view, R.id.layoutBronze, "field 'layoutBronze'", CardView.class);
        // Kept on this binder so unbind can clear this view's listener.
        view2131362295 = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // click has finished dispatching; accepted clicks go through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself. All nine listeners call this same method, so
                // onViewClicked must tell the sources apart from the view it receives.
                target.onViewClicked(p0);
            }
        });
        // Same lookup, cast, store and listen sequence as the bronze card, here for the silver
        // card.
        view = Utils.findRequiredView(source, R.id.layoutSilver, "field 'layoutSilver' and method 'onViewClicked'");
        target.layoutSilver = Utils.castView(view, R.id.layoutSilver, "field 'layoutSilver'", CardView.class);
        view2131362361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence again for the gold card, the third clickable card.
        view = Utils.findRequiredView(source, R.id.layoutGold, "field 'layoutGold' and method 'onViewClicked'");
        target.layoutGold = Utils.castView(view, R.id.layoutGold, "field 'layoutGold'", CardView.class);
        view2131362318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imageMinus and imagePlus follow the same pattern and feed the same handler as the plan
        // cards.
        view = Utils.findRequiredView(source, R.id.imageMinus, "field 'imageMinus' and method 'onViewClicked'");
        target.imageMinus = Utils.castView(view, R.id.imageMinus, "field 'imageMinus'", ImageView.class);
        view2131362077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The EditText with id etLeadCount is stored in the field textLeadCount. It is bound
        // between the minus and plus images but gets no listener, so edits typed into it are not
        // reported by this binder.
        target.textLeadCount = Utils.findRequiredViewAsType(source, R.id.etLeadCount, "field 'textLeadCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imagePlus, "field 'imagePlus' and method 'onViewClicked'");
        target.imagePlus = Utils.castView(view, R.id.imagePlus, "field 'imagePlus'", ImageView.class);
        view2131362081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textAlaKartAmount = Utils.findRequiredViewAsType(source, R.id.textAlaKartAmount, "field 'textAlaKartAmount'", TextView.class);
        // btnNext is the sixth clickable view, and its clicks also go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        view2131361876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three close images, one per plan, are the last clickable views. Each one is bound
        // just before the plain fields of its own plan.
        view = Utils.findRequiredView(source, R.id.ivCloseBronze, "field 'ivCloseBronze' and method 'onViewClicked'");
        target.ivCloseBronze = Utils.castView(view, R.id.ivCloseBronze, "field 'ivCloseBronze'", ImageView.class);
        view2131362238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bronze plan options: two radio buttons plus labels for price, actual price, name and
        // info. None of them gets a listener, so selection changes are not observed by this
        // binder.
        target.rbBronzePlan1 = Utils.findRequiredViewAsType(source, R.id.rbBronzePlan1, "field 'rbBronzePlan1'", RadioButton.class);
        target.rbBronzePlan2 = Utils.findRequiredViewAsType(source, R.id.rbBronzePlan2, "field 'rbBronzePlan2'", RadioButton.class);
        target.layoutBronzeExpand = Utils.findRequiredViewAsType(source, R.id.layoutBronzeExpand, "field 'layoutBronzeExpand'", LinearLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
        target.textBronzePlan1Price = Utils.findRequiredViewAsType(source, R.id.textBronzePlan1Price, "field 'textBronzePlan1Price'", TextView.class);
        target.textBronzePlan2Price = Utils.findRequiredViewAsType(source, R.id.textBronzePlan2Price, "field 'textBronzePlan2Price'", TextView.class);
        target.textBronzePlan1ActualPrice = Utils.findRequiredViewAsType(source, R.id.textBronzePlan1ActualPrice, "field 'textBronzePlan1ActualPrice'", TextView.class);
        target.textBronzePlan2ActualPrice = Utils.findRequiredViewAsType(source, R.id.textBronzePlan2ActualPrice, "field 'textBronzePlan2ActualPrice'", TextView.class);
        target.textBronzePlanName = Utils.findRequiredViewAsType(source, R.id.textBronzePlanName, "field 'textBronzePlanName'", TextView.class);
        target.textBronzePlanInfo = Utils.findRequiredViewAsType(source, R.id.textBronzePlanInfo, "field 'textBronzePlanInfo'", TextView.class);
        // Close image for the silver plan, seventh in the clickable set counting from the bronze
        // card.
        view = Utils.findRequiredView(source, R.id.ivCloseSilver, "field 'ivCloseSilver' and method 'onViewClicked'");
        target.ivCloseSilver = Utils.castView(view, R.id.ivCloseSilver, "field 'ivCloseSilver'", ImageView.class);
        view2131362241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The silver plan's radio buttons and labels mirror the bronze set, with its expand layout
        // bound last.
        target.rbSilverPlan1 = Utils.findRequiredViewAsType(source, R.id.rbSilverPlan1, "field 'rbSilverPlan1'", RadioButton.class);
        target.rbSilverPlan2 = Utils.findRequiredViewAsType(source, R.id.rbSilverPlan2, "field 'rbSilverPlan2'", RadioButton.class);
        target.textSilverPlan1Price = Utils.findRequiredViewAsType(source, R.id.textSilverPlan1Price, "field 'textSilverPlan1Price'", TextView.class);
        target.textSilverPlan2Price = Utils.findRequiredViewAsType(source, R.id.textSilverPlan2Price, "field 'textSilverPlan2Price'", TextView.class);
        target.textSilverPlan1ActualPrice = Utils.findRequiredViewAsType(source, R.id.textSilverPlan1ActualPrice, "field 'textSilverPlan1ActualPrice'", TextView.class);
        target.textSilverPlan2ActualPrice = Utils.findRequiredViewAsType(source, R.id.textSilverPlan2ActualPrice, "field 'textSilverPlan2ActualPrice'", TextView.class);
        target.textSilverPlanName = Utils.findRequiredViewAsType(source, R.id.textSilverPlanName, "field 'textSilverPlanName'", TextView.class);
        target.textSilverPlanInfo = Utils.findRequiredViewAsType(source, R.id.textSilverPlanInfo, "field 'textSilverPlanInfo'", TextView.class);
        target.layoutSilverExpand = Utils.findRequiredViewAsType(source, R.id.layoutSilverExpand, "field 'layoutSilverExpand'", LinearLayout.class);
        // Close image for the gold plan, the ninth and last clickable view.
        view = Utils.findRequiredView(source, R.id.ivCloseGold, "field 'ivCloseGold' and method 'onViewClicked'");
        target.ivCloseGold = Utils.castView(view, R.id.ivCloseGold, "field 'ivCloseGold'", ImageView.class);
        view2131362239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The gold plan's radio buttons, labels and expand layout, in the same order as the silver
        // set.
        target.rbGoldPlan1 = Utils.findRequiredViewAsType(source, R.id.rbGoldPlan1, "field 'rbGoldPlan1'", RadioButton.class);
        target.rbGoldPlan2 = Utils.findRequiredViewAsType(source, R.id.rbGoldPlan2, "field 'rbGoldPlan2'", RadioButton.class);
        target.textGoldPlan1Price = Utils.findRequiredViewAsType(source, R.id.textGoldPlan1Price, "field 'textGoldPlan1Price'", TextView.class);
        target.textGoldPlan2Price = Utils.findRequiredViewAsType(source, R.id.textGoldPlan2Price, "field 'textGoldPlan2Price'", TextView.class);
        target.textGoldPlan1ActualPrice = Utils.findRequiredViewAsType(source, R.id.textGoldPlan1ActualPrice, "field 'textGoldPlan1ActualPrice'", TextView.class);
        target.textGoldPlan2ActualPrice = Utils.findRequiredViewAsType(source, R.id.textGoldPlan2ActualPrice, "field 'textGoldPlan2ActualPrice'", TextView.class);
        target.textGoldPlanName = Utils.findRequiredViewAsType(source, R.id.textGoldPlanName, "field 'textGoldPlanName'", TextView.class);
        target.textGoldPlanInfo = Utils.findRequiredViewAsType(source, R.id.textGoldPlanInfo, "field 'textGoldPlanInfo'", TextView.class);
        target.layoutGoldExpand = Utils.findRequiredViewAsType(source, R.id.layoutGoldExpand, "field 'layoutGoldExpand'", LinearLayout.class);
        // Header labels for each tier, grouped bronze, silver, gold: plan title, lead credit, info
        // and starting price.
        target.textBronzePlan = Utils.findRequiredViewAsType(source, R.id.textBronzePlan, "field 'textBronzePlan'", TextView.class);
        target.textLeadCreditBronze = Utils.findRequiredViewAsType(source, R.id.textLeadCreditBronze, "field 'textLeadCreditBronze'", TextView.class);
        target.textBronzeInfo = Utils.findRequiredViewAsType(source, R.id.textBronzeInfo, "field 'textBronzeInfo'", TextView.class);
        target.textStartingPriceBronze = Utils.findRequiredViewAsType(source, R.id.textStartingPriceBronze, "field 'textStartingPriceBronze'", TextView.class);
        target.textSilverPlan = Utils.findRequiredViewAsType(source, R.id.textSilverPlan, "field 'textSilverPlan'", TextView.class);
        target.textLeadCreditSilver = Utils.findRequiredViewAsType(source, R.id.textLeadCreditSilver, "field 'textLeadCreditSilver'", TextView.class);
        target.textSilverInfo = Utils.findRequiredViewAsType(source, R.id.textSilverInfo, "field 'textSilverInfo'", TextView.class);
        target.textStartingPriceSilver = Utils.findRequiredViewAsType(source, R.id.textStartingPriceSilver, "field 'textStartingPriceSilver'", TextView.class);
        target.textGoldPlan = Utils.findRequiredViewAsType(source, R.id.textGoldPlan, "field 'textGoldPlan'", TextView.class);
        target.textLeadCreditGold = Utils.findRequiredViewAsType(source, R.id.textLeadCreditGold, "field 'textLeadCreditGold'", TextView.class);
        target.textGoldInfo = Utils.findRequiredViewAsType(source, R.id.textGoldInfo, "field 'textGoldInfo'", TextView.class);
        target.textStartingPriceGold = Utils.findRequiredViewAsType(source, R.id.textStartingPriceGold, "field 'textStartingPriceGold'", TextView.class);
        // Each tier also has a RadioGroup field, found by its own id separately from the tier's
        // radio buttons.
        target.rgBronzePlan = Utils.findRequiredViewAsType(source, R.id.rgBronzePlan, "field 'rgBronzePlan'", RadioGroup.class);
        target.rgSilverPlan = Utils.findRequiredViewAsType(source, R.id.rgSilverPlan, "field 'rgSilverPlan'", RadioGroup.class);
        target.rgGoldPlan = Utils.findRequiredViewAsType(source, R.id.rgGoldPlan, "field 'rgGoldPlan'", RadioGroup.class);
        // From here on, the plain bindings cover the message, price summary and lead credit views;
        // none of them receives a click listener.
        target.textLeadMessage = Utils.findRequiredViewAsType(source, R.id.textLeadMessage, "field 'textLeadMessage'", TextView.class);
        target.layoutAlaKartMain = Utils.findRequiredViewAsType(source, R.id.layoutAlaKartMain, "field 'layoutAlaKartMain'", LinearLayout.class);
        target.linPrice = Utils.findRequiredViewAsType(source, R.id.linPrice, "field 'linPrice'", LinearLayout.class);
        target.textGst = Utils.findRequiredViewAsType(source, R.id.textGst, "field 'textGst'", TextView.class);
        target.textGrandTotalPrice = Utils.findRequiredViewAsType(source, R.id.textGrandTotalPrice, "field 'textGrandTotalPrice'", TextView.class);
        target.textSubTotal = Utils.findRequiredViewAsType(source, R.id.textSubTotal, "field 'textSubTotal'", TextView.class);
        // rvDiscount is only bound as a RecyclerView here; no adapter or layout manager is
        // attached by this binder.
        target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rvDiscount, "field 'rvDiscount'", RecyclerView.class);
        target.textPlanName = Utils.findRequiredViewAsType(source, R.id.textPlanName, "field 'textPlanName'", TextView.class);
        target.textPlanPrice = Utils.findRequiredViewAsType(source, R.id.textPlanPrice, "field 'textPlanPrice'", TextView.class);
        target.relLeadCredit = Utils.findRequiredViewAsType(source, R.id.relLeadCredit, "field 'relLeadCredit'", RelativeLayout.class);
        // Last required lookup. Once it returns, every field on the activity is set and all nine
        // listeners are active.
        target.textOfferMessage = Utils.findRequiredViewAsType(source, R.id.textOfferMessage, "field 'textOfferMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the rest of the work, which still
        // needs the activity.
        MembershipPlanActivity target = this.target;
        // A second call throws here instead of repeating the work, because the first call already
        // nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binder counts as unbound even if a later step
        // throws.
        this.target = null;

        // Nulling the activity's fields drops its references to the views; code that reads them
        // after unbind sees null. The list matches the constructor's bindings one for one.
        target.toolbar = null;
        target.layoutBronze = null;
        target.layoutSilver = null;
        target.layoutGold = null;
        target.imageMinus = null;
        target.textLeadCount = null;
        target.imagePlus = null;
        target.textAlaKartAmount = null;
        target.btnNext = null;
        target.ivCloseBronze = null;
        target.rbBronzePlan1 = null;
        target.rbBronzePlan2 = null;
        target.layoutBronzeExpand = null;
        target.layoutBottom = null;
        target.textBronzePlan1Price = null;
        target.textBronzePlan2Price = null;
        target.textBronzePlan1ActualPrice = null;
        target.textBronzePlan2ActualPrice = null;
        target.textBronzePlanName = null;
        target.textBronzePlanInfo = null;
        target.ivCloseSilver = null;
        target.rbSilverPlan1 = null;
        target.rbSilverPlan2 = null;
        target.textSilverPlan1Price = null;
        target.textSilverPlan2Price = null;
        target.textSilverPlan1ActualPrice = null;
        target.textSilverPlan2ActualPrice = null;
        target.textSilverPlanName = null;
        target.textSilverPlanInfo = null;
        target.layoutSilverExpand = null;
        target.ivCloseGold = null;
        target.rbGoldPlan1 = null;
        target.rbGoldPlan2 = null;
        target.textGoldPlan1Price = null;
        target.textGoldPlan2Price = null;
        target.textGoldPlan1ActualPrice = null;
        target.textGoldPlan2ActualPrice = null;
        target.textGoldPlanName = null;
        target.textGoldPlanInfo = null;
        target.layoutGoldExpand = null;
        target.textBronzePlan = null;
        target.textLeadCreditBronze = null;
        target.textBronzeInfo = null;
        target.textStartingPriceBronze = null;
        target.textSilverPlan = null;
        target.textLeadCreditSilver = null;
        target.textSilverInfo = null;
        target.textStartingPriceSilver = null;
        target.textGoldPlan = null;
        target.textLeadCreditGold = null;
        target.textGoldInfo = null;
        target.textStartingPriceGold = null;
        target.rgBronzePlan = null;
        target.rgSilverPlan = null;
        target.rgGoldPlan = null;
        target.textLeadMessage = null;
        target.layoutAlaKartMain = null;
        target.linPrice = null;
        target.textGst = null;
        target.textGrandTotalPrice = null;
        target.textSubTotal = null;
        target.rvDiscount = null;
        target.textPlanName = null;
        target.textPlanPrice = null;
        target.relLeadCredit = null;
        target.textOfferMessage = null;

        // Detaching each listener removes the view's reference to the listener, and with it the
        // captured activity. The stored views are needed here because the activity's own fields
        // are already null.
        view2131362295.setOnClickListener(null);
        // Clearing the stored view releases this binder's own reference to it.
        view2131362295 = null;
        view2131362361.setOnClickListener(null);
        view2131362361 = null;
        view2131362318.setOnClickListener(null);
        view2131362318 = null;
        view2131362077.setOnClickListener(null);
        view2131362077 = null;
        view2131362081.setOnClickListener(null);
        view2131362081 = null;
        view2131361876.setOnClickListener(null);
        view2131361876 = null;
        view2131362238.setOnClickListener(null);
        view2131362238 = null;
        view2131362241.setOnClickListener(null);
        view2131362241 = null;
        // Each setOnClickListener(null) and field clear pair handles one of the nine clickable
        // views, and no pair depends on another, so their order does not matter.
        view2131362239.setOnClickListener(null);
        view2131362239 = null;
    }
}
