package com.calralix.professional;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calralix.professional.activity.BeforeMembershipActivity;
import com.calralix.professional.activity.CCAvenuePaymentActivity;
import com.calralix.professional.activity.ElitemembershipFeauture;
import com.calralix.professional.activity.LeadDetailsActivity;
import com.calralix.professional.activity.LoginActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.MembershipPlanActivity;
import com.calralix.professional.activity.OrderDetailsActivity;
import com.calralix.professional.fragment.AlaKartFragment;
import com.calralix.professional.fragment.CurrentPlanFragment;
import com.calralix.professional.fragment.LoginFragment;
import com.calralix.professional.fragment.MembershipFragment;
import com.calralix.professional.fragment.UpgradeMembershipFragment;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership plans, purchases, orders, usage and the Elite enquiry. */
public class MembershipJobsTest extends AppTestBase {

    @After
    public void unpaid() {
        PayUmoneyFlowManager.setStandInPaid(false);
        CCAvenuePaymentActivity.paid = false;
        Backend.setGatewayPaid(false);
    }

    /** A professional without a plan signs in, sees teaser leads and goes on to the plans. */
    @Test
    public void previewLeadsBeforeBuying() throws Exception {
        Store.User u = store().addUser("preview@example.com", "9876520001", "secret1");
        u.isVerified = 1;
        u.isExpert = true;
        LoginActivity login = startApp();
        View form = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) if (f instanceof LoginFragment) form = f.getView();
        ((TextView) form.findViewById(R.id.input_email)).setText(u.email);
        ((TextView) form.findViewById(R.id.input_password)).setText("secret1");
        click(form.findViewById(R.id.btn_signin));
        Intent next;
        do next = nextStarted(); while (!next.getComponent().getClassName().equals(BeforeMembershipActivity.class.getName()));   // past Dexter's permission screen
        BeforeMembershipActivity before = launch(next);
        RecyclerView leads = before.findViewById(R.id.recycle_view);
        waitFor(() -> leads.getAdapter().getItemCount() > 0);
        click(before.findViewById(R.id.txt_buymm));
        assertEquals(MembershipPlanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Buying a plan as a user does: plan, billing, summary, PayUmoney answers unpaid → back on the plans, no plan. */
    @Test
    public void buyPlanUnpaidReturnsToPlans() throws Exception {
        signedInWithPlan("buy-unpaid@example.com", null);
        checkout(choosePlan(startApp()), 0);
        assertEquals(app(R.string.payment_failure_message), paymentDialog());
        okDialog();
        assertEquals(MembershipPlanActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(store().user("buy-unpaid@example.com").plan);
    }

    /** Buying a plan, paid (test switch): the backend records the plan and the app opens the main screen, also at the next start. */
    @Test
    public void buyPlanPaidOpensMain() throws Exception {
        signedInWithPlan("buy-paid@example.com", null);
        PayUmoneyFlowManager.setStandInPaid(true);
        Backend.setGatewayPaid(true);
        checkout(choosePlan(startApp()), 0);
        assertEquals(app(R.string.payment_success_message), paymentDialog());
        okDialog();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Silver", store().user("buy-paid@example.com").plan.plan.get("plan_name").getAsString());
        assertTrue(startApp() instanceof MainActivity);
    }

    /** Membership → Current Plan shows the plan; "Purchase" moves to the Ala Kart tab; a pack bought there is listed with its validity. */
    @Test
    public void currentPlanShowsPlan() throws Exception {
        MainActivity main = membership("current@example.com", "2");
        CurrentPlanFragment f = page(main, CurrentPlanFragment.class);
        waitFor(() -> "Silver".equals(text(f.getView(), R.id.tvPlanName)));
        assertEquals("50 Lead Credits", ((TextView) ((android.view.ViewGroup) f.getView().findViewById(R.id.layoutFeature)).getChildAt(0)).getText().toString());
        click(f.getView().findViewById(R.id.tvPurchase));
        assertEquals(3, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpagerMembership)).getCurrentItem());
        PayUmoneyFlowManager.setStandInPaid(true);
        Backend.setGatewayPaid(true);
        buyCredits(main);
        okDialog();
        clickDrawer(main, 2);
        tab(main, 0);
        RecyclerView packs = page(main, CurrentPlanFragment.class).getView().findViewById(R.id.recycle_view);
        waitFor(() -> packs.findViewHolderForAdapterPosition(0) != null);
        assertTrue(text(packs.findViewHolderForAdapterPosition(0).itemView, R.id.tvLine2).startsWith("Validity: 0/365 days"));
    }

    /** Leaving Membership while its Current Plan and Ala Kart answers are on their way: they are dropped. */
    @Test
    public void leavingMembershipWhileItLoads() throws Exception {
        MainActivity main = membership("leave@example.com", "2");
        synchronized (store()) {   // the stand-in answers only once the user has left
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            tab(main, 3);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            main.onBackPressed();
        }
        settle();
        assertFalse(current(main) instanceof MembershipFragment);
    }

    /** Upgrade to Gold, paid on the CCAvenue stand-in page (test switch): the backend records Gold. */
    @Test
    public void upgradeMembershipPaidByCCAvenue() throws Exception {
        MainActivity main = membership("upgrade@example.com", "1");
        View v = upgradeTab(main);
        click(v.findViewById(R.id.rbGoldPlan1));
        waitFor(() -> v.findViewById(R.id.linPrice).getVisibility() == View.VISIBLE);
        click(v.findViewById(R.id.btnNext));
        Activity summary = billing(launch(nextStarted()));
        CCAvenuePaymentActivity.paid = true;
        Backend.setGatewayPaid(true);
        pay(summary, 1);
        Intent page = nextStarted();
        ActivityController<CCAvenuePaymentActivity> cc = Robolectric.buildActivity(CCAvenuePaymentActivity.class, page).setup();
        waitFor(() -> cc.get().isFinishing());
        shadowOf(summary).receiveResult(page, shadowOf(cc.get()).getResultCode(), shadowOf(cc.get()).getResultIntent());
        assertEquals(app(R.string.payment_success_message), paymentDialog());
        assertEquals("Gold", store().user("upgrade@example.com").plan.plan.get("plan_name").getAsString());
    }

    /** Ala Kart, 20 credits paid by PayUmoney (test switch): the credits a lead unlock spends go up by 20. */
    @Test
    public void buyLeadCreditsPaid() throws Exception {
        MainActivity main = membership("credits@example.com", "1");
        PayUmoneyFlowManager.setStandInPaid(true);
        Backend.setGatewayPaid(true);
        buyCredits(main);
        assertEquals(app(R.string.payment_success_message), paymentDialog());
        Store.Grant g = store().user("credits@example.com").plan;
        assertEquals(40, g.credits - g.used);
    }

    /**
     * An unpaid credit order is listed with Repay, an unpaid first-plan order of a user who has a plan since without it;
     * repaid (test switch) the credit order adds the credits; its invoice then downloads.
     */
    @Test
    public void repayPendingOrderAndDownloadInvoice() throws Exception {
        signedInWithPlan("orders@example.com", null);
        checkout(choosePlan(startApp()), 0);
        paymentDialog();
        okDialog();
        nextStarted();
        store().grantPlan("orders@example.com", "1");
        MainActivity main = startApp();
        clickDrawer(main, 2);
        buyCredits(main);
        okDialog();
        RecyclerView rv = orders(main);
        assertEquals("Failed", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tvStatus));
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.btnRepay).getVisibility());
        click(row(rv, 0).findViewById(R.id.btnRepay));
        OrderDetailsActivity details = launch(nextStarted());
        PayUmoneyFlowManager.setStandInPaid(true);
        Backend.setGatewayPaid(true);
        RecyclerView methods = details.findViewById(R.id.offers_lst);
        waitFor(() -> methods.findViewHolderForAdapterPosition(0) != null && !text(details.getWindow().getDecorView(), R.id.tvStatus).isEmpty());
        click(methods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.offer_select));
        click(details.findViewById(R.id.btnPayNow));
        assertEquals(app(R.string.payment_success_message), paymentDialog());
        assertEquals(40, store().user("orders@example.com").plan.credits);
        okDialog();
        RecyclerView rv2 = orders(launch(nextStarted()));
        click(rv2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDownloadInvoice));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Invoice saved to "));
    }

    /** Repay by CCAvenue: Repay opens the CCAvenue page for the order; paid there (test switch), the credits are added. */
    @Test
    public void repayByCCAvenue() throws Exception {
        MainActivity main = membership("orders-cc@example.com", "1");
        buyCredits(main);
        okDialog();
        click(orders(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRepay));
        OrderDetailsActivity details = launch(nextStarted());
        RecyclerView methods = details.findViewById(R.id.offers_lst);
        waitFor(() -> methods.findViewHolderForAdapterPosition(1) != null && !text(details.getWindow().getDecorView(), R.id.tvStatus).isEmpty());
        click(methods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.offer_select));
        click(details.findViewById(R.id.btnPayNow));
        Intent page = nextStarted();
        assertEquals(CCAvenuePaymentActivity.class.getName(), page.getComponent().getClassName());
        CCAvenuePaymentActivity.paid = true;
        Backend.setGatewayPaid(true);
        ActivityController<CCAvenuePaymentActivity> cc = Robolectric.buildActivity(CCAvenuePaymentActivity.class, page).setup();
        waitFor(() -> cc.get().isFinishing());
        assertEquals(40, store().user("orders-cc@example.com").plan.credits);
    }

    /** Usage History lists the credits a lead unlock spent. */
    @Test
    public void usageHistoryListsSpentCredits() throws Exception {
        Store.User u = signedInWithPlan("usage@example.com", "1");
        u.viewedLeads.add(101);
        MainActivity main = startApp();
        clickDrawer(main, 2);
        tab(main, 4);
        RecyclerView rv = page(main, MembershipFragment.UsageHistoryPage.class).getView().findViewById(R.id.recycle_view);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("USED", text(row, R.id.tvUsedStatus));
        assertEquals("3", text(row, R.id.tvCredit));
    }

    /** The Elite screen (opened as the lead-details banner does) sends an enquiry for the picked period. */
    @Test
    public void eliteEnquiryIsSent() throws Exception {
        signedInWithPlan("elite@example.com", "3");
        Activity main = startApp();
        LeadDetailsActivity lead = launch(new Intent(main, LeadDetailsActivity.class).putExtra("id", 105));
        waitFor(() -> lead.findViewById(R.id.relative_elite).getVisibility() == View.VISIBLE);
        click(lead.findViewById(R.id.btn_elite_clickhere));
        ElitemembershipFeauture e = launch(nextStarted());
        waitFor(() -> e.findViewById(R.id.ll_main).getVisibility() == View.VISIBLE);
        click(e.findViewById(R.id.btn_enquirynow));
        assertEquals(app(R.string.select_membership_plansenquiry), ShadowToast.getTextOfLatestToast());
        click(e.findViewById(R.id.rbt_three));
        click(e.findViewById(R.id.btn_enquirynow));
        waitFor(() -> String.valueOf(dialogMessage()).startsWith("Thank you"));
        okDialog();
        click(e.findViewById(R.id.btn_enquirynow));
        waitFor(() -> String.valueOf(dialogMessage()).startsWith("You have already enquired about the Yearly Elite plan"));
    }

    /** Plan screen rules: Next and +/− need a plan; Gold has no 6-month term; typed credits are clamped to 10000. */
    @Test
    public void planScreenChecks() throws Exception {
        signedInWithPlan("plan-checks@example.com", null);
        MembershipPlanActivity a = startApp();
        waitFor(() -> "Gold".equals(text(a.getWindow().getDecorView(), R.id.textGoldPlanName)));
        click(a.findViewById(R.id.btnNext));
        assertEquals("Select " + app(R.string.membership_plans), ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.imagePlus));
        assertEquals(app(R.string.select_membership_plans), ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.rbGoldPlan2).isEnabled());
        assertEquals("NA", text(a.getWindow().getDecorView(), R.id.textGoldPlan2Price));
        click(a.findViewById(R.id.rbBronzePlan1));
        type(a, R.id.etLeadCount, "20000");
        click(a.findViewById(R.id.imagePlus));
        waitFor(() -> "10000".equals(text(a.getWindow().getDecorView(), R.id.etLeadCount)) && "Bronze".equals(text(a.getWindow().getDecorView(), R.id.textPlanName)));
    }

    /** Billing rules: name, address and pincode checks; an unknown pincode after a known one shows the server's refusal and empties the city. */
    @Test
    public void billingChecks() throws Exception {
        signedInWithPlan("billing-checks@example.com", null);
        click(choosePlan(startApp()).findViewById(R.id.btnNext));
        Activity b = launch(nextStarted());
        type(b, R.id.input_name, "Al");
        click(b.findViewById(R.id.btnNext));
        assertEquals("Enter valid Name", ShadowToast.getTextOfLatestToast());
        type(b, R.id.input_name, "Asha Rao");
        click(b.findViewById(R.id.btnNext));
        assertEquals("Enter valid Address", ShadowToast.getTextOfLatestToast());
        type(b, R.id.input_address, "12 MG Road");
        type(b, R.id.input_pincode, "56000");
        click(b.findViewById(R.id.btnNext));
        assertEquals("Enter Valid Pincode / Zipcode", ShadowToast.getTextOfLatestToast());
        type(b, R.id.input_pincode, "560001");
        waitFor(() -> "Bengaluru".equals(text(b.getWindow().getDecorView(), R.id.input_city)));
        type(b, R.id.input_pincode, "999999");
        waitFor(() -> "Invalid pincode.".equals(ShadowToast.getTextOfLatestToast()));
        click(b.findViewById(R.id.btnNext));
        assertEquals("Select City", ShadowToast.getTextOfLatestToast());
    }

    /** Summary rules: without a payment method Next does nothing; Back asks to confirm; CCAvenue unpaid cancels the order. */
    @Test
    public void summaryNeedsPaymentMethodAndCancelsUnpaid() throws Exception {
        signedInWithPlan("summary-checks@example.com", null);
        click(choosePlan(startApp()).findViewById(R.id.btnNext));
        Activity summary = billing(launch(nextStarted()));
        click(summary.findViewById(R.id.btnNext));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(dialogMessage());
        assertNull(shadowOf(application()).getNextStartedActivity());
        summary.onBackPressed();
        assertEquals("Are you sure you want cancel?", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pay(summary, 1);
        Intent page = nextStarted();
        ActivityController<CCAvenuePaymentActivity> cc = Robolectric.buildActivity(CCAvenuePaymentActivity.class, page).setup();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cc.get()).getResultCode());
        shadowOf(summary).receiveResult(page, Activity.RESULT_CANCELED, null);
        assertEquals("Payment Cancel", ShadowToast.getTextOfLatestToast());
        waitFor(summary::isFinishing);
        assertNull(store().user("summary-checks@example.com").plan);
    }

    /** Ala Kart rules: fewer credits than the server minimum shows its message and opens no billing. */
    @Test
    public void alaKartMinimumQuantity() throws Exception {
        MainActivity main = membership("credits-min@example.com", "1");
        View v = alaKartTab(main);
        ((TextView) v.findViewById(R.id.etLeadCount)).setText("5");
        click(v.findViewById(R.id.btnPayNow));
        assertEquals("You can not buy less then 10 Leads", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "10".equals(text(v, R.id.etLeadCount)));
        assertNull(shadowOf(application()).getNextStartedActivity());
        assertEquals(View.VISIBLE, v.findViewById(R.id.btnPayNow).getVisibility());
    }

    /** Upgrade rules: the server refuses a lower plan than the current one and the app shows why. */
    @Test
    public void upgradeToLowerPlanIsRefused() throws Exception {
        MainActivity main = membership("downgrade@example.com", "3");
        View v = upgradeTab(main);
        click(v.findViewById(R.id.rbBronzePlan1));
        waitFor(() -> "You can change only to the same or a higher plan than Gold.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, v.findViewById(R.id.linPrice).getVisibility());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static android.app.Application application() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static String app(int id) {
        return application().getString(id);
    }

    /** Waits for the plans, picks Silver yearly and waits for the server's prices. */
    private static MembershipPlanActivity choosePlan(MembershipPlanActivity a) throws Exception {
        View root = a.getWindow().getDecorView();
        waitFor(() -> "Silver".equals(text(root, R.id.textSilverPlanName)));
        click(a.findViewById(R.id.rbSilverPlan1));
        waitFor(() -> "Silver".equals(text(root, R.id.textPlanName)));
        return a;
    }

    /** Plan screen "Next", then billing, then pays on the summary with payment method row {@code method}. */
    private static void checkout(MembershipPlanActivity a, int method) throws Exception {
        click(a.findViewById(R.id.btnNext));
        pay(billing(launch(nextStarted())), method);
    }

    /** Fills the billing form (the pincode fills city and state), "Next", and returns the launched summary. */
    private static Activity billing(Activity b) throws Exception {
        type(b, R.id.input_name, "Asha Rao");
        type(b, R.id.input_address, "12 MG Road");
        type(b, R.id.input_pincode, "560001");
        waitFor(() -> "Bengaluru".equals(text(b.getWindow().getDecorView(), R.id.input_city)));
        click(b.findViewById(R.id.btnNext));
        Activity summary = launch(nextStarted());
        waitFor(() -> !text(summary.getWindow().getDecorView(), R.id.textGrandTotalPrice).isEmpty());
        return summary;
    }

    /** Picks the payment method in row {@code row} (0 PayUmoney, 1 CCAvenue) and taps Next / Pay now. */
    private static void pay(Activity summary, int row) throws Exception {
        RecyclerView methods = summary.findViewById(R.id.offers_lst);
        waitFor(() -> methods.findViewHolderForAdapterPosition(row) != null);
        click(methods.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.offer_select));
        click(summary.findViewById(R.id.btnNext));
    }

    /** Ala Kart tab: 20 credits, billing, summary, PayUmoney. */
    private static void buyCredits(MainActivity main) throws Exception {
        View v = alaKartTab(main);
        click(v.findViewById(R.id.radio20Leads));
        waitFor(() -> "12000.0".equals(text(v, R.id.textAlaKartAmount)));
        click(v.findViewById(R.id.btnPayNow));
        pay(billing(launch(nextStarted())), 0);
        waitFor(() -> dialogMessage() != null && dialogMessage().startsWith("Payment"));
    }

    private static MainActivity membership(String email, String planId) throws Exception {
        signedInWithPlan(email, planId);
        MainActivity main = startApp();
        clickDrawer(main, 2);
        return main;
    }

    private static void clickDrawer(MainActivity m, int pos) throws Exception {
        RecyclerView list = m.findViewById(R.id.list);
        waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        click(list.findViewHolderForAdapterPosition(pos).itemView);
    }

    /** Moves the Membership pager to a tab as a tab tap does (without the scroll animation, which never ends here). */
    private static void tab(MainActivity main, int n) throws Exception {
        waitFor(() -> main.findViewById(R.id.viewpagerMembership) != null);
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpagerMembership)).setCurrentItem(n, false);
    }

    /** Opens Membership from the drawer, then its Order History tab, and waits for the first row. */
    private static RecyclerView orders(MainActivity main) throws Exception {
        clickDrawer(main, 2);
        tab(main, 1);
        RecyclerView rv = page(main, MembershipFragment.OrderHistoryPage.class).getView().findViewById(R.id.recycle_view);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    private static View upgradeTab(MainActivity main) throws Exception {
        tab(main, 2);
        View v = page(main, UpgradeMembershipFragment.class).getView();
        waitFor(() -> "Gold".equals(text(v, R.id.textGoldPlanName)));
        return v;
    }

    private static View alaKartTab(MainActivity main) throws Exception {
        tab(main, 3);
        View v = page(main, AlaKartFragment.class).getView();
        waitFor(() -> "6000.0".equals(text(v, R.id.textAlaKartAmount)));
        return v;
    }

    /** The Membership pager's page of the given class, once its view exists. */
    private static <T extends Fragment> T page(MainActivity m, Class<T> c) throws Exception {
        final Fragment[] found = new Fragment[1];
        waitFor(() -> {
            Fragment host = m.getSupportFragmentManager().findFragmentById(R.id.container);
            if (host == null) return false;
            for (Fragment f : host.getChildFragmentManager().getFragments())
                if (c.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return c.cast(found[0]);
    }

    /** The message of the latest dialog, or null. */
    /** Waits for the payment status dialog ("Payment …") and returns its message. */
    private static String paymentDialog() throws Exception {
        waitFor(() -> dialogMessage() != null && dialogMessage().startsWith("Payment"));
        return dialogMessage();
    }

    private static void okDialog() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
