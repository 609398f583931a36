package com.calralix.professional;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calralix.professional.activity.BeforeMembershipActivity;
import com.calralix.professional.activity.LeadDetailsActivity;
import com.calralix.professional.activity.LeadFilterActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.PersonalizedFolderDetailActivity;
import com.calralix.professional.activity.ViewLeadsActivity;
import com.calralix.professional.fragment.IgnoreLeadsFragment;
import com.calralix.professional.fragment.LeadsFragment;
import com.calralix.professional.fragment.PersonalizedFragment;
import com.calralix.professional.fragment.PurchasedLeadsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leads and the lead preview before a plan. */
public class LeadJobsTest extends AppTestBase {

    // ---- the jobs --------------------------------------------------------------------------

    /** New list with paging, filter Go narrows it, the brief of a lead. */
    @Test
    public void viewFilterAndBriefLeads() throws Exception {
        ViewLeadsActivity a = openLeads("view@example.com");
        RecyclerView rv = list(a, LeadsFragment.class);
        assertEquals("Bronze", ((TextView) page(a, LeadsFragment.class).findViewById(R.id.tvPlanName)).getText().toString());
        NestedScrollView scroll = page(a, LeadsFragment.class).findViewById(R.id.mainScrollView);
        scroll.scrollTo(0, 1_000_000);
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        waitFor(() -> count(rv) == 14);

        LeadFilterActivity f = openFilter(a);
        click(f.findViewById(R.id.input_service_type));
        pick(0);   // Interior Design
        click(f.findViewById(R.id.btnGo));
        deliver(a, f);
        waitFor(() -> titles(rv).size() == 7);
        assertTrue(titles(rv).contains("Office fit-out for a 40-seat startup"));

        click(row(rv, 0).findViewById(R.id.txtLeadBrief));
        waitFor(() -> latest() != null && latest().findViewById(R.id.list) instanceof RecyclerView);
        RecyclerView brief = latest().findViewById(R.id.list);
        assertEquals(3, brief.getAdapter().getItemCount());
    }

    /** View contact asks, Continue spends credits, details show; the lead moves to Viewed. */
    @Test
    public void unlockLeadAndViewDetails() throws Exception {
        ViewLeadsActivity a = openLeads("unlock@example.com");
        RecyclerView rv = list(a, LeadsFragment.class);
        click(row(rv, 2).findViewById(R.id.txtViewContact));   // lead 103, 5 credits
        click(alert("5 of your 20 lead credits").getButton(DialogInterface.BUTTON_POSITIVE));
        Intent detailsIntent = nextStarted();
        LeadDetailsActivity d = launch(detailsIntent);
        waitFor(() -> d.findViewById(R.id.ll_main).getVisibility() == View.VISIBLE);
        assertEquals("Kavya Menon", text(d.getWindow().getDecorView(), R.id.tvName));
        assertEquals("5.0", text(d.getWindow().getDecorView(), R.id.tvTotalCredits));
        assertEquals(5, store().user("unlock@example.com").plan.used);
        click(d.findViewById(R.id.layoutProjectImages));
        RecyclerView req = d.findViewById(R.id.recycle_view_requirements), img = d.findViewById(R.id.recycle_view_images);
        assertEquals(2, req.getAdapter().getItemCount());
        waitFor(() -> img.findViewHolderForAdapterPosition(0) != null);
        click(img.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> d.getSupportFragmentManager().findFragmentByTag("slideshow") != null);

        shadowOf(a).receiveResult(detailsIntent, 2, null);
        waitFor(() -> count(rv) == 12 && !titles(rv).contains("Office fit-out for a 40-seat startup"));
        RecyclerView viewed = openTab(a, 1, PurchasedLeadsFragment.class);
        waitFor(() -> titles(viewed).equals(Arrays.asList("Office fit-out for a 40-seat startup")));
    }

    /** Ignore removes the row from New; the lead is listed under Ignored. */
    @Test
    public void ignoreLead() throws Exception {
        ViewLeadsActivity a = openLeads("ignore@example.com");
        RecyclerView rv = list(a, LeadsFragment.class);
        click(row(rv, 3).findViewById(R.id.txtIgnoreLead));   // lead 104
        ack("The lead has been moved to Ignored Leads.");
        assertFalse(titles(rv).contains("Landscaping for a rooftop garden"));
        RecyclerView ignored = openTab(a, 2, IgnoreLeadsFragment.class);
        waitFor(() -> titles(ignored).equals(Arrays.asList("Landscaping for a rooftop garden")));
    }

    /** Tag icon, create a folder from the popup, pick it, Save; the row shows the folder. */
    @Test
    public void tagLeadIntoFolder() throws Exception {
        ViewLeadsActivity a = openLeads("tag@example.com");
        RecyclerView rv = list(a, LeadsFragment.class);
        tagIntoNewFolder(rv, 0, "Kitchens");
        waitFor(() -> "Kitchens".equals(text(row(rv, 0), R.id.txt_foldername)));
    }

    /** Create, rename and delete folders on the Personalized Folders tab. */
    @Test
    public void manageFolders() throws Exception {
        ViewLeadsActivity a = openLeads("folders@example.com");
        RecyclerView rv = openTab(a, 4, PersonalizedFragment.class);
        click(page(a, PersonalizedFragment.class).findViewById(R.id.ivQuickMenu));
        saveTitle("Site visits");
        waitFor(() -> count(rv) == 1 && "Site visits".equals(text(row(rv, 0), R.id.tv_foldername)));
        assertEquals("0 Leads", text(row(rv, 0), R.id.tv_totallead));
        click(row(rv, 0).findViewById(R.id.img_edit));
        saveTitle("Visits");
        waitFor(() -> "Visits".equals(text(row(rv, 0), R.id.tv_foldername)));
        click(row(rv, 0).findViewById(R.id.img_delete));
        waitFor(() -> count(rv) == 0);
    }

    /** Open a folder; ignore a lead, move one to a new folder, remove one from the folder. */
    @Test
    public void workWithLeadsInFolder() throws Exception {
        ViewLeadsActivity a = openLeads("infolder@example.com");
        RecyclerView rv = list(a, LeadsFragment.class);
        tagIntoNewFolder(rv, 4, "Builds");   // lead 105
        tag(rv, 5, 0);                      // lead 106
        tag(rv, 7, 0);                      // lead 108
        RecyclerView folders = openTab(a, 4, PersonalizedFragment.class);
        waitFor(() -> count(folders) == 1 && "3 Leads".equals(text(row(folders, 0), R.id.tv_totallead)));
        click(row(folders, 0));
        PersonalizedFolderDetailActivity d = launch(nextStarted());
        RecyclerView leads = d.findViewById(R.id.recycle_view);
        waitFor(() -> count(leads) == 3);
        click(row(leads, 2).findViewById(R.id.txtIgnoreLead));
        ack("The lead has been moved to Ignored Leads.");
        waitFor(() -> count(leads) == 2);

        click(openTagPopup(leads, 1).getContentView().findViewById(R.id.txt_create));
        saveTitle("Later");
        ack("Folder created.");
        waitFor(() -> count(leads) == 2);   // the folder's list reloads from the first page
        PopupWindow p = openTagPopup(leads, 1);
        RecyclerView fl = p.getContentView().findViewById(R.id.recycler_view);
        assertEquals("Later", text(row(fl, 0), R.id.tv_foldername));   // the open folder is not offered
        click(row(fl, 0).findViewById(R.id.tv_foldername));
        click(p.getContentView().findViewById(R.id.txt_save));
        waitFor(() -> titles(leads).equals(Arrays.asList("House construction on a 30x40 plot")));

        click(row(leads, 0).findViewById(R.id.txt_remove));
        ack("Removed from Builds.");
        waitFor(() -> count(leads) == 0);
    }

    /** An expert without a plan signs in and sees the teaser leads before buying. */
    @Test
    public void previewLeadsBeforePlan() throws Exception {
        Store.User u = store().addUser("teaser@example.com", "9876599999", "secret1");
        u.isVerified = 1;
        u.isExpert = true;
        u.fields.put("category", "5");
        Activity login = startApp();
        type(login, R.id.input_email, "teaser@example.com");
        type(login, R.id.input_password, "secret1");
        click(login.findViewById(R.id.btn_signin));
        Intent next;
        do next = nextStarted(); while (!next.getComponent().getClassName().equals(BeforeMembershipActivity.class.getName()));   // past Dexter's permission screen
        BeforeMembershipActivity b = launch(next);
        RecyclerView rv = b.findViewById(R.id.recycle_view);
        waitFor(() -> titles(rv).equals(Arrays.asList("Landscaping for a rooftop garden", "Garden design for a farmhouse")));
        assertEquals("Leads waiting for you", text(b.getWindow().getDecorView(), R.id.txt_name));
    }

    // ---- rules and error paths ----------------------------------------------------------------

    /** Filter Go with nothing set, Reset, a lead without a brief, pull-to-refresh dropping the filter. */
    @Test
    public void filterAndBriefChecks() throws Exception {
        ViewLeadsActivity a = openLeads("filterchk@example.com");
        RecyclerView rv = list(a, LeadsFragment.class);
        click(row(rv, 1).findViewById(R.id.txtLeadBrief));   // lead 102 has no brief
        assertEquals("Brief Data is not Available", ShadowToast.getTextOfLatestToast());

        LeadFilterActivity f = openFilter(a);
        click(f.findViewById(R.id.btnGo));
        assertEquals("Please select at least 1 filter option", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        type(f, R.id.input_customer_name, "meera");
        click(f.findViewById(R.id.btnReset));
        assertEquals("", text(f.getWindow().getDecorView(), R.id.input_customer_name));
        type(f, R.id.input_customer_name, "meera");
        click(f.findViewById(R.id.btnGo));
        deliver(a, f);
        waitFor(() -> titles(rv).equals(Arrays.asList("Complete interiors for a 3 BHK apartment")));

        SwipeRefreshLayout swipe = page(a, LeadsFragment.class).findViewById(R.id.swipeContainer);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor(() -> count(rv) == 12);
    }

    /** Server refusals on unlocking: a missed lead, credits gone before view_lead, too few credits left. */
    @Test
    public void unlockRefusals() throws Exception {
        ViewLeadsActivity a = openLeads("refuse@example.com");
        RecyclerView rv = list(a, LeadsFragment.class);
        assertEquals("Missed lead", text(row(rv, 5), R.id.txtViewContact));   // lead 106: taken by the maximum
        click(row(rv, 5).findViewById(R.id.txtViewContact));
        AlertDialog info = alert("This lead has already been taken");
        assertEquals(View.GONE, info.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(info.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Store.Grant plan = store().user("refuse@example.com").plan;
        click(row(rv, 7).findViewById(R.id.txtViewContact));   // lead 108, 3 credits
        AlertDialog ask = alert("3 of your 20");
        plan.used = 19;   // credits spent elsewhere before Continue
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        LeadDetailsActivity d = launch(nextStarted());
        ack("This lead needs 3 lead credits and you have 1 left.");
        assertEquals(View.GONE, d.findViewById(R.id.ll_main).getVisibility());
        assertEquals(19, plan.used);

        click(row(rv, 8).findViewById(R.id.txtViewContact));   // lead 109 needs 5
        ack("This lead needs 5 lead credits and you have 1 left.");
    }

    /** Folder checks: blank title, a duplicate name refused by the server, Save with no folder tapped, also after tagging another lead. */
    @Test
    public void folderChecks() throws Exception {
        ViewLeadsActivity a = openLeads("folderchk@example.com");
        RecyclerView rv = list(a, LeadsFragment.class);
        click(openTagPopup(rv, 0).getContentView().findViewById(R.id.txt_create));
        saveTitle("   ");
        assertEquals("Enter Title", ShadowToast.getTextOfLatestToast());
        click(openTagPopup(rv, 0).getContentView().findViewById(R.id.txt_create));
        saveTitle("Leads A");
        ack("Folder created.");
        click(openTagPopup(rv, 0).getContentView().findViewById(R.id.txt_create));
        saveTitle("leads a");
        ack("A folder named leads a already exists.");

        PopupWindow p = openTagPopup(rv, 0);
        assertEquals(1, count(p.getContentView().findViewById(R.id.recycler_view)));
        click(p.getContentView().findViewById(R.id.txt_save));   // no folder tapped: nothing happens
        assertTrue(p.isShowing());
        assertEquals("", text(row(rv, 0), R.id.txt_foldername));

        tag(rv, 0, 0);
        PopupWindow q = openTagPopup(rv, 1);
        click(q.getContentView().findViewById(R.id.txt_save));   // the folder picked for lead 0 is not reused
        settle();
        assertEquals("", text(row(rv, 1), R.id.txt_foldername));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Signs a user with a Bronze plan in, starts the app and picks "View leads" in the drawer. */
    private static ViewLeadsActivity openLeads(String email) throws Exception {
        signedInWithPlan(email, "1");
        MainActivity main = startApp();
        RecyclerView drawer = main.findViewById(R.id.list);
        waitFor(() -> drawer.findViewHolderForAdapterPosition(3) != null);
        click(drawer.findViewHolderForAdapterPosition(3).itemView);
        ViewLeadsActivity a = launch(nextStarted());
        RecyclerView rv = list(a, LeadsFragment.class);
        waitFor(() -> count(rv) == 12);
        return a;
    }

    private static View page(ViewLeadsActivity a, Class<? extends Fragment> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f) && f.getView() != null) return f.getView();
        return null;
    }

    private static RecyclerView list(ViewLeadsActivity a, Class<? extends Fragment> c) {
        View v = page(a, c);
        return v.findViewById(c == PersonalizedFragment.class ? R.id.rcycler_personalized : R.id.recycle_view);
    }

    /** Taps the tab as a user does and returns the list of its page. */
    private static RecyclerView openTab(ViewLeadsActivity a, int tab, Class<? extends Fragment> c) throws Exception {
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(tab).select();
        waitFor(() -> page(a, c) != null);
        return list(a, c);
    }

    private static int count(RecyclerView rv) { return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount(); }

    private static List<String> titles(RecyclerView rv) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) out.add(text(row(rv, i), R.id.tvLeadTitle));
        return out;
    }

    private static Dialog latest() { return ShadowDialog.getLatestDialog(); }

    /** Waits for the alert with this message and closes it with OK, as the user does. */
    private static void ack(String part) throws Exception {
        click(alert(part).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks item i in the latest single-choice dialog and presses OK. */
    private static void pick(int i) {
        AlertDialog d = (AlertDialog) latest();
        ListView lv = d.getListView();
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The toolbar filter icon of the current tab opens LeadFilterActivity. */
    private static LeadFilterActivity openFilter(ViewLeadsActivity a) throws Exception {
        shadowOf(a).clickMenuItem(R.id.action_filter);
        return launch(nextStarted());
    }

    /** Hands the filter screen's result back to the list that asked for it. */
    private static void deliver(ViewLeadsActivity a, LeadFilterActivity f) {
        assertTrue(f.isFinishing());
        shadowOf(a).receiveResult(f.getIntent(), shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
    }

    /** Types a title into the latest folder-name dialog and presses its Save. */
    private static void saveTitle(String title) {
        Dialog d = latest();
        ((TextView) d.findViewById(R.id.input_create)).setText(title);
        click(d.findViewById(R.id.txt_save));
    }

    private static PopupWindow openTagPopup(RecyclerView rv, int i) throws Exception {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row(rv, i).findViewById(R.id.ll_tagfolder));
        waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p != before && p.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Tags lead row i into folder row f of the popup and waits for the server's message. */
    private static void tag(RecyclerView rv, int i, int f) throws Exception {
        PopupWindow p = openTagPopup(rv, i);
        RecyclerView fl = p.getContentView().findViewById(R.id.recycler_view);
        click(row(fl, f).findViewById(R.id.tv_foldername));
        click(p.getContentView().findViewById(R.id.txt_save));
        ack("Lead added to");
        waitFor(() -> count(rv) == 12);
    }

    /** Creates a folder from the tag popup ("Create new folder"), then tags lead row i into it. */
    private static void tagIntoNewFolder(RecyclerView rv, int i, String name) throws Exception {
        PopupWindow p = openTagPopup(rv, i);
        assertEquals(View.INVISIBLE, p.getContentView().findViewById(R.id.txt_save).getVisibility());
        click(p.getContentView().findViewById(R.id.txt_create));
        saveTitle(name);
        ack("Folder created.");
        tag(rv, i, 0);
    }
}
