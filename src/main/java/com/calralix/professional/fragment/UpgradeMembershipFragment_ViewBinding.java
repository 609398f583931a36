/*
 * Looks up the widgets of a Bronze, Silver and Gold membership screen under a root view, stores
 * each one into a field of an UpgradeMembershipFragment, and sends taps on seven of them to the
 * fragment's single onViewClicked method. The constructor does every lookup in one pass. unbind
 * later nulls each fragment field it set and detaches the seven listeners. Seven private View
 * fields keep the clickable views so unbind can still reach them after the fragment's fields are
 * cleared. The two steps pair: one constructor, then at most one unbind, since a second unbind
 * throws.
 */
package com.calralix.professional.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
 * Implements Unbinder so its owner can release every binding through one unbind call. The instance
 * counts as live while target is non-null and as cleared once unbind has nulled it.
 */
public class UpgradeMembershipFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; that null is the only state unbind
     * checks to detect a repeated call.
     */
    private UpgradeMembershipFragment target;

    /**
     * This field and the six below each hold one view that got a click listener. unbind nulls the
     * fragment's own fields first, so these separate references are what let it remove each
     * listener afterwards.
     */
    private View view7f0a00cf;
    private View view7f0a0151;
    private View view7f0a00e0;
    private View view7f0a0158;
    private View view7f0a00f1;
    private View view7f0a015f;
    private View view7f0a008f;

    /**
     * Must run on the UI thread, as annotated. source is the root whose descendants are searched
     * by id. If a required view is absent or has another class, the Utils call throws with its
     * description string, for example "field 'textBronzePlan'". Fields assigned before that
     * failing lookup stay set on the fragment.
     */
    @UiThread
    public UpgradeMembershipFragment_ViewBinding(final UpgradeMembershipFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view, so one lookup serves the typed field,
        // the View field kept for unbind, and the listener.
        View view;
        target.textBronzePlan = Utils.findRequiredViewAsType(source, R.id.textBronzePlan, "field 'textBronzePlan'", TextView.class);
        target.textLeadCreditBronze = Utils.findRequiredViewAsType(source, R.id.textLeadCreditBronze, "field 'textLeadCreditBronze'", TextView.class);
        target.textBronzeInfo = Utils.findRequiredViewAsType(source, R.id.textBronzeInfo, "field 'textBronzeInfo'", TextView.class);
        target.textStartingPriceBronze = Utils.findRequiredViewAsType(source, R.id.textStartingPriceBronze, "field 'textStartingPriceBronze'", TextView.class);
        // Clickable views are fetched untyped and then cast, rather than with
        // findRequiredViewAsType, because the plain View is needed for the listener. The
        // description names both the field and the method, so a failure message points at either
        // binding.
        view = Utils.findRequiredView(source, R.id.layoutBronze, "field 'layoutBronze' and method 'onViewClicked'");
        target.layoutBronze = Utils.castView(view, R.id.layoutBronze, "field 'layoutBronze'", CardView.class);
        view7f0a00cf = view;
        // doClick forwards the tapped view as p0. onViewClicked is shared by all seven listeners,
        // so p0 is its only way to tell which view was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the final constructor parameter captured by the inner class, not
                // this.target. Clearing this.target alone would not stop clicks; unbind has to
                // remove the listener for that.
                target.onViewClicked(p0);
            }
        });
        // The Bronze close icon gets the same handler as the Bronze card.
        view = Utils.findRequiredView(source, R.id.ivCloseBronze, "field 'ivCloseBronze' and method 'onViewClicked'");
        target.ivCloseBronze = Utils.castView(view, R.id.ivCloseBronze, "field 'ivCloseBronze'", ImageView.class);
        view7f0a0151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The radio buttons, their group, the price texts and the expandable layout are bound with
        // no listener attached here.
        target.rbBronzePlan1 = Utils.findRequiredViewAsType(source, R.id.rbBronzePlan1, "field 'rbBronzePlan1'", RadioButton.class);
        target.rbBronzePlan2 = Utils.findRequiredViewAsType(source, R.id.rbBronzePlan2, "field 'rbBronzePlan2'", RadioButton.class);
        target.rgBronzePlan = Utils.findRequiredViewAsType(source, R.id.rgBronzePlan, "field 'rgBronzePlan'", RadioGroup.class);
        target.textBronzePlan1Price = Utils.findRequiredViewAsType(source, R.id.textBronzePlan1Price, "field 'textBronzePlan1Price'", TextView.class);
        target.textBronzePlan2Price = Utils.findRequiredViewAsType(source, R.id.textBronzePlan2Price, "field 'textBronzePlan2Price'", TextView.class);
        target.textBronzePlan1ActualPrice = Utils.findRequiredViewAsType(source, R.id.textBronzePlan1ActualPrice, "field 'textBronzePlan1ActualPrice'", TextView.class);
        target.textBronzePlan2ActualPrice = Utils.findRequiredViewAsType(source, R.id.textBronzePlan2ActualPrice, "field 'textBronzePlan2ActualPrice'", TextView.class);
        target.textBronzePlanName = Utils.findRequiredViewAsType(source, R.id.textBronzePlanName, "field 'textBronzePlanName'", TextView.class);
        target.textBronzePlanInfo = Utils.findRequiredViewAsType(source, R.id.textBronzePlanInfo, "field 'textBronzePlanInfo'", TextView.class);
        target.layoutBronzeExpand = Utils.findRequiredViewAsType(source, R.id.layoutBronzeExpand, "field 'layoutBronzeExpand'", LinearLayout.class);
        // The Silver block repeats the Bronze pattern field for field; layoutSilver and
        // ivCloseSilver are its clickable views.
        target.textSilverPlan = Utils.findRequiredViewAsType(source, R.id.textSilverPlan, "field 'textSilverPlan'", TextView.class);
        target.textLeadCreditSilver = Utils.findRequiredViewAsType(source, R.id.textLeadCreditSilver, "field 'textLeadCreditSilver'", TextView.class);
        target.textSilverInfo = Utils.findRequiredViewAsType(source, R.id.textSilverInfo, "field 'textSilverInfo'", TextView.class);
        target.textStartingPriceSilver = Utils.findRequiredViewAsType(source, R.id.textStartingPriceSilver, "field 'textStartingPriceSilver'", TextView.class);
        // Same untyped lookup, cast and listener steps as layoutBronze, kept in view7f0a00e0.
        view = Utils.findRequiredView(source, R.id.layoutSilver, "field 'layoutSilver' and method 'onViewClicked'");
        target.layoutSilver = Utils.castView(view, R.id.layoutSilver, "field 'layoutSilver'", CardView.class);
        view7f0a00e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCloseSilver, "field 'ivCloseSilver' and method 'onViewClicked'");
        target.ivCloseSilver = Utils.castView(view, R.id.ivCloseSilver, "field 'ivCloseSilver'", ImageView.class);
        view7f0a0158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbSilverPlan1 = Utils.findRequiredViewAsType(source, R.id.rbSilverPlan1, "field 'rbSilverPlan1'", RadioButton.class);
        target.rbSilverPlan2 = Utils.findRequiredViewAsType(source, R.id.rbSilverPlan2, "field 'rbSilverPlan2'", RadioButton.class);
        target.rgSilverPlan = Utils.findRequiredViewAsType(source, R.id.rgSilverPlan, "field 'rgSilverPlan'", RadioGroup.class);
        target.textSilverPlan1Price = Utils.findRequiredViewAsType(source, R.id.textSilverPlan1Price, "field 'textSilverPlan1Price'", TextView.class);
        target.textSilverPlan2Price = Utils.findRequiredViewAsType(source, R.id.textSilverPlan2Price, "field 'textSilverPlan2Price'", TextView.class);
        target.textSilverPlan1ActualPrice = Utils.findRequiredViewAsType(source, R.id.textSilverPlan1ActualPrice, "field 'textSilverPlan1ActualPrice'", TextView.class);
        target.textSilverPlan2ActualPrice = Utils.findRequiredViewAsType(source, R.id.textSilverPlan2ActualPrice, "field 'textSilverPlan2ActualPrice'", TextView.class);
        target.textSilverPlanName = Utils.findRequiredViewAsType(source, R.id.textSilverPlanName, "field 'textSilverPlanName'", TextView.class);
        target.textSilverPlanInfo = Utils.findRequiredViewAsType(source, R.id.textSilverPlanInfo, "field 'textSilverPlanInfo'", TextView.class);
        target.layoutSilverExpand = Utils.findRequiredViewAsType(source, R.id.layoutSilverExpand, "field 'layoutSilverExpand'", LinearLayout.class);
        // The Gold block repeats the same pattern; layoutGold and ivCloseGold are its clickable
        // views.
        target.textGoldPlan = Utils.findRequiredViewAsType(source, R.id.textGoldPlan, "field 'textGoldPlan'", TextView.class);
        target.textLeadCreditGold = Utils.findRequiredViewAsType(source, R.id.textLeadCreditGold, "field 'textLeadCreditGold'", TextView.class);
        target.textGoldInfo = Utils.findRequiredViewAsType(source, R.id.textGoldInfo, "field 'textGoldInfo'", TextView.class);
        target.textStartingPriceGold = Utils.findRequiredViewAsType(source, R.id.textStartingPriceGold, "field 'textStartingPriceGold'", TextView.class);
        // Kept in view7f0a00f1 so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.layoutGold, "field 'layoutGold' and method 'onViewClicked'");
        target.layoutGold = Utils.castView(view, R.id.layoutGold, "field 'layoutGold'", CardView.class);
        view7f0a00f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCloseGold, "field 'ivCloseGold' and method 'onViewClicked'");
        target.ivCloseGold = Utils.castView(view, R.id.ivCloseGold, "field 'ivCloseGold'", ImageView.class);
        view7f0a015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbGoldPlan1 = Utils.findRequiredViewAsType(source, R.id.rbGoldPlan1, "field 'rbGoldPlan1'", RadioButton.class);
        target.rbGoldPlan2 = Utils.findRequiredViewAsType(source, R.id.rbGoldPlan2, "field 'rbGoldPlan2'", RadioButton.class);
        target.rgGoldPlan = Utils.findRequiredViewAsType(source, R.id.rgGoldPlan, "field 'rgGoldPlan'", RadioGroup.class);
        target.textGoldPlan1Price = Utils.findRequiredViewAsType(source, R.id.textGoldPlan1Price, "field 'textGoldPlan1Price'", TextView.class);
        target.textGoldPlan2Price = Utils.findRequiredViewAsType(source, R.id.textGoldPlan2Price, "field 'textGoldPlan2Price'", TextView.class);
        target.textGoldPlan1ActualPrice = Utils.findRequiredViewAsType(source, R.id.textGoldPlan1ActualPrice, "field 'textGoldPlan1ActualPrice'", TextView.class);
        target.textGoldPlan2ActualPrice = Utils.findRequiredViewAsType(source, R.id.textGoldPlan2ActualPrice, "field 'textGoldPlan2ActualPrice'", TextView.class);
        target.textGoldPlanName = Utils.findRequiredViewAsType(source, R.id.textGoldPlanName, "field 'textGoldPlanName'", TextView.class);
        target.textGoldPlanInfo = Utils.findRequiredViewAsType(source, R.id.textGoldPlanInfo, "field 'textGoldPlanInfo'", TextView.class);
        target.layoutGoldExpand = Utils.findRequiredViewAsType(source, R.id.layoutGoldExpand, "field 'layoutGoldExpand'", LinearLayout.class);
        // btnNext is the seventh and last clickable view, handled by the same onViewClicked as the
        // plan cards and close icons.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        view7f0a008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three feature layouts and ll_main are bound after btnNext, with no listeners, so a
        // missing one throws only after all seven listeners are already attached.
        target.layoutFeatureBronze = Utils.findRequiredViewAsType(source, R.id.layoutFeatureBronze, "field 'layoutFeatureBronze'", LinearLayout.class);
        target.layoutFeatureSilver = Utils.findRequiredViewAsType(source, R.id.layoutFeatureSilver, "field 'layoutFeatureSilver'", LinearLayout.class);
        target.layoutFeatureGold = Utils.findRequiredViewAsType(source, R.id.layoutFeatureGold, "field 'layoutFeatureGold'", LinearLayout.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);

        // Price summary views: amount, GST, subtotal and grand total texts, plus their container.
        target.linPrice = Utils.findRequiredViewAsType(source, R.id.linPrice, "field 'linPrice'", LinearLayout.class);
        target.textAlaKartAmount = Utils.findRequiredViewAsType(source, R.id.textAlaKartAmount, "field 'textAlaKartAmount'", TextView.class);
        target.textGst = Utils.findRequiredViewAsType(source, R.id.textGst, "field 'textGst'", TextView.class);
        target.textGrandTotalPrice = Utils.findRequiredViewAsType(source, R.id.textGrandTotalPrice, "field 'textGrandTotalPrice'", TextView.class);
        target.textSubTotal = Utils.findRequiredViewAsType(source, R.id.textSubTotal, "field 'textSubTotal'", TextView.class);
        // Bound only as a RecyclerView. No adapter or layout manager is set here.
        target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rvDiscount, "field 'rvDiscount'", RecyclerView.class);

        // The last two lookups. If either is missing, every earlier field is already set when the
        // exception is thrown.
        target.relLeadCredit = Utils.findRequiredViewAsType(source, R.id.relLeadCredit, "field 'relLeadCredit'", RelativeLayout.class);
        target.textOfferMessage = Utils.findRequiredViewAsType(source, R.id.textOfferMessage, "field 'textOfferMessage'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        UpgradeMembershipFragment target = this.target;
        // A second call fails here with a clear message, before it could reach the already-nulled
        // view fields and fail with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so the binding stops referencing the fragment, and so any later call is
        // caught by the check above.
        this.target = null;

        // Each fragment field set by the constructor is reset to null, so the fragment stops
        // holding these views. Fragment code that reads one of these fields after unbind gets
        // null.
        target.textBronzePlan = null;
        target.textLeadCreditBronze = null;
        target.textBronzeInfo = null;
        target.textStartingPriceBronze = null;
        target.layoutBronze = null;
        target.ivCloseBronze = null;
        target.rbBronzePlan1 = null;
        target.rbBronzePlan2 = null;
        target.rgBronzePlan = null;
        target.textBronzePlan1Price = null;
        target.textBronzePlan2Price = null;
        target.textBronzePlan1ActualPrice = null;
        target.textBronzePlan2ActualPrice = null;
        target.textBronzePlanName = null;
        target.textBronzePlanInfo = null;
        target.layoutBronzeExpand = null;
        target.textSilverPlan = null;
        target.textLeadCreditSilver = null;
        target.textSilverInfo = null;
        target.textStartingPriceSilver = null;
        target.layoutSilver = null;
        target.ivCloseSilver = null;
        target.rbSilverPlan1 = null;
        target.rbSilverPlan2 = null;
        target.rgSilverPlan = null;
        target.textSilverPlan1Price = null;
        target.textSilverPlan2Price = null;
        target.textSilverPlan1ActualPrice = null;
        target.textSilverPlan2ActualPrice = null;
        target.textSilverPlanName = null;
        target.textSilverPlanInfo = null;
        target.layoutSilverExpand = null;
        target.textGoldPlan = null;
        target.textLeadCreditGold = null;
        target.textGoldInfo = null;
        target.textStartingPriceGold = null;
        target.layoutGold = null;
        target.ivCloseGold = null;
        target.rbGoldPlan1 = null;
        target.rbGoldPlan2 = null;
        target.rgGoldPlan = null;
        target.textGoldPlan1Price = null;
        target.textGoldPlan2Price = null;
        target.textGoldPlan1ActualPrice = null;
        target.textGoldPlan2ActualPrice = null;
        target.textGoldPlanName = null;
        target.textGoldPlanInfo = null;
        target.layoutGoldExpand = null;
        // btnNext is cleared like any other field. Its listener is only removed further down,
        // through view7f0a008f.
        target.btnNext = null;
        target.layoutFeatureBronze = null;
        target.layoutFeatureSilver = null;
        target.layoutFeatureGold = null;
        // ll_main keeps its name as declared on the fragment.
        target.ll_main = null;
        target.linPrice = null;
        target.textAlaKartAmount = null;
        target.textGst = null;
        target.textGrandTotalPrice = null;
        target.textSubTotal = null;
        target.rvDiscount = null;
        target.relLeadCredit = null;
        // Last fragment field cleared. From here on, only this binding's own View fields still
        // reference views.
        target.textOfferMessage = null;
        // Removing the listener matters because it holds the captured fragment. Without this, a
        // tap after unbind would still call onViewClicked, and the view would keep the fragment
        // reachable.
        view7f0a00cf.setOnClickListener(null);
        // Nulled after detaching so the binding itself keeps no view alive.
        view7f0a00cf = null;
        view7f0a0151.setOnClickListener(null);
        view7f0a0151 = null;
        view7f0a00e0.setOnClickListener(null);
        view7f0a00e0 = null;
        view7f0a0158.setOnClickListener(null);
        view7f0a0158 = null;
        view7f0a00f1.setOnClickListener(null);
        view7f0a00f1 = null;
        view7f0a015f.setOnClickListener(null);
        view7f0a015f = null;
        // Each of the seven listener views goes through the same detach-then-null pair. Adding a
        // new clickable view needs a matching field and a pair here.
        view7f0a008f.setOnClickListener(null);
        view7f0a008f = null;
    }
}
