/*
 * Robolectric tests that drive the lead-feedback and return-request screens through their UI, the
 * way a user would. Each test first calls signIn, which stores the started MainActivity in main.
 * feedbackList then reaches the Lead's Feedback lists through that activity's drawer. A new screen
 * is opened by launching the intent from nextStarted, and loaded or settle wait until its requests
 * finish. Results are handed back with deliver so the calling list reloads, and the server's
 * answers are checked through toasts, alerts and row contents.
 */
package com.calralix.professional;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.calralix.professional.activity.FeedbackActivity;
import com.calralix.professional.activity.FeedbackEditActivity;
import com.calralix.professional.activity.FeedbackPendingActivity;
import com.calralix.professional.activity.FeedbackRequestReturnActivity;
import com.calralix.professional.activity.FeedbackSaveDraftActivity;
import com.calralix.professional.activity.FeedbackSubmittedActivity;
import com.calralix.professional.activity.FeedbackSubmittedDetailsActivity;
import com.calralix.professional.activity.LeadDetailsActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.ViewLeadsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback on unlocked leads and refund requests. */
public class FeedbackJobsTest extends AppTestBase {
    /**
     * Lead titles as the lists show them, and the toast the feedback form raises when a required
     * choice is missing.
     */
    private static final String KITCHEN = "Modular kitchen for a villa", FLAT = "Complete interiors for a 3 BHK apartment",
            GARDEN = "Landscaping for a rooftop garden", MANDATORY = "Please select all mandatory fields";
    /**
     * Set by signIn and read by feedbackList to reach the drawer, so a test must call signIn
     * before feedbackList or it works on an earlier test's activity.
     */
    private static MainActivity main;

    // ---- the jobs --------------------------------------------------------------------------

    /** The lead's feedback box, Save; the server keeps the note and the box folds away. */
    @Test
    public void leaveQuickFeedback() throws Exception {
        signIn("quick@example.com");
        LeadDetailsActivity d = lead(110);
        // Before anything is saved, the quick feedback box is on screen.
        assertTrue(d.findViewById(R.id.input_feedback).isShown());
        type(d, R.id.input_feedback, "Site visit on Monday");
        click(d.findViewById(R.id.btnSave));
        waitFor(() -> "Your feedback has been saved.".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save folds the whole feedback layout to GONE, not just the input.
        assertEquals(View.GONE, d.findViewById(R.id.layoutFeedback).getVisibility());
        // A fresh LeadDetailsActivity for the same lead shows the note again, so the text came
        // back from the server and not from the old view.
        assertEquals("Site visit on Monday", text(lead(110), R.id.input_feedback));
    }

    /** Feedback card → reason with location → draft; Drafts → edit shows it → Submit. */
    @Test
    public void giveStructuredFeedback() throws Exception {
        signIn("structured@example.com");
        FeedbackActivity f = form(102);
        assertEquals(KITCHEN, text(f, R.id.tvLeadTitle));
        reason(f, 3);   // Location Mismatch offers locations
        assertEquals(View.VISIBLE, f.findViewById(R.id.textInputLayout).getVisibility());
        // Item 0 of the location picker is the value the edit screen later shows as "Different
        // City".
        click(f.findViewById(R.id.input_location_mismatch));
        pick(0);
        type(f, R.id.input_feedback, "Office is too far");
        click(f.findViewById(R.id.btnSaveDraft));
        waitFor(() -> "Your feedback has been saved as a draft.".equals(ShadowToast.getTextOfLatestToast()));
        // Saving a draft closes the form.
        assertTrue(f.isFinishing());

        // The draft is the only row in Drafts, so row 0 below is this lead.
        FeedbackSaveDraftActivity drafts = feedbackList(R.id.layoutSaveDraft, 1);
        click(row(drafts, 0).findViewById(R.id.txtEditFeedback));
        FeedbackEditActivity e = loaded(launch(nextStarted()));
        assertEquals("Location Mismatch", text(e, R.id.input_not_interested));
        assertEquals("Different City", text(e, R.id.input_location_mismatch));
        assertEquals("Office is too far", text(e, R.id.input_feedback));
        click(e.findViewById(R.id.btnSubmit));
        waitFor(() -> "Thank you, your feedback has been submitted.".equals(ShadowToast.getTextOfLatestToast()));
        // Result code 2 is what a submit sets on the edit screen; other tests also treat 2 as
        // "submitted".
        assertEquals(2, shadowOf(e).getResultCode());
        // The drafts list only reloads when it gets the edit screen's result; with its single
        // draft submitted, it falls back to the no-record text.
        deliver(drafts, e);
        waitFor(() -> drafts.findViewById(R.id.tvNoRecord).getVisibility() == View.VISIBLE);
    }

    /** Lead's Feedback tab → Pending → share feedback; drafts and submitted lists, details. */
    @Test
    public void trackFeedbackLists() throws Exception {
        signIn("lists@example.com");
        // Opening leads 101 and 104 unlocks them, which gives the Pending list its two rows.
        lead(101);
        lead(104);
        FeedbackPendingActivity pending = feedbackList(R.id.layoutPending, 2);
        assertEquals(Arrays.asList(GARDEN, FLAT), titles(pending));
        // Row 0 is GARDEN, so GARDEN becomes a draft and only FLAT stays pending.
        share(pending, 0, 0, R.id.btnSaveDraft);   // Meeting Scheduled: a draft
        waitFor(() -> titles(pending).equals(Collections.singletonList(FLAT)));
        // FLAT has moved up to row 0; submitting it leaves Pending empty.
        share(pending, 0, 1, R.id.btnSubmit);      // Customer Not Reachable: submitted
        waitFor(() -> pending.findViewById(R.id.tvNoRecord).getVisibility() == View.VISIBLE);

        // Each lead now sits in the list that matches the button it was sent with.
        assertEquals(Collections.singletonList(GARDEN), titles(feedbackList(R.id.layoutSaveDraft, 1)));
        FeedbackSubmittedActivity submitted = feedbackList(R.id.layoutSubmitted, 1);
        assertEquals(Collections.singletonList(FLAT), titles(submitted));
        assertTrue(text(row(submitted, 0), R.id.tvSubmittedDate).startsWith("Submitted on "));
        click(row(submitted, 0).findViewById(R.id.txtViewFeedback));
        FeedbackSubmittedDetailsActivity d = loaded(launch(nextStarted()));
        waitFor(() -> "Customer Not Reachable".equals(text(d, R.id.input_not_interested)));
        // The details screen is read-only: Submit is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.btnSubmit).getVisibility());
    }

    /** Submitted → Request return → "Other Reason" with text; reopening shows it read-only. */
    @Test
    public void requestRefund() throws Exception {
        signIn("refund@example.com");
        // Gives one submitted lead (112) whose row offers the return link.
        FeedbackSubmittedActivity s = submitted(112);
        View row = row(s, 0);
        // Before any request, the row's link reads "Request return".
        assertEquals("Request return", text(row, R.id.txtRequestReturn));
        click(row.findViewById(R.id.txtRequestReturn));
        FeedbackRequestReturnActivity r = loaded(launch(nextStarted()));
        click(r.findViewById(R.id.input_reason_dialog));
        pick(3);   // Other Reason
        type(r, R.id.input_reason, "Customer bought elsewhere");
        click(r.findViewById(R.id.btnRequestRefund));
        waitFor(() -> "Your return request has been sent.".equals(ShadowToast.getTextOfLatestToast()));
        // Without the delivered result the Submitted list would not reload, and the link text
        // would stay unchanged.
        deliver(s, r);
        waitFor(() -> "Return requested".equals(text(row(s, 0), R.id.txtRequestReturn)));
        assertEquals(View.VISIBLE, row(s, 0).findViewById(R.id.txtRequestReturn).getVisibility());

        click(row(s, 0).findViewById(R.id.txtRequestReturn));
        // The read-only screen is not passed through loaded; the test waits for its stored reason
        // text instead.
        FeedbackRequestReturnActivity ro = launch(nextStarted());
        waitFor(() -> "Customer bought elsewhere".equals(text(ro, R.id.input_reason)));
        assertEquals("Other Reason", text(ro, R.id.input_reason_dialog));
        // Once a request exists, the reason picker is disabled and the buttons' bar is GONE, so
        // the request cannot be sent again.
        assertFalse(ro.findViewById(R.id.input_reason_dialog).isEnabled());
        assertEquals(View.GONE, ro.findViewById(R.id.layoutBottom).getVisibility());
    }

    // ---- rules and error paths ----------------------------------------------------------------

    /** Blank quick feedback; the form's mandatory checks, draft-only reasons, and a reason the server refuses. */
    @Test
    public void feedbackFormChecks() throws Exception {
        signIn("formchk@example.com");
        LeadDetailsActivity d = lead(108);
        // An empty box and a whitespace-only box are both refused with the same toast.
        click(d.findViewById(R.id.btnSave));
        assertEquals("Enter Feedback Text", ShadowToast.getTextOfLatestToast());
        type(d, R.id.input_feedback, "   ");
        // Clearing the toast record means the next assertion sees a new toast, not the one from
        // the first click.
        ShadowToast.reset();
        click(d.findViewById(R.id.btnSave));
        assertEquals("Enter Feedback Text", ShadowToast.getTextOfLatestToast());

        click(d.findViewById(R.id.layoutFeedbackMain));
        FeedbackActivity f = loaded(launch(nextStarted()));
        // Submit with no reason chosen at all is refused.
        click(f.findViewById(R.id.btnSubmit));
        assertEquals(MANDATORY, ShadowToast.getTextOfLatestToast());
        reason(f, 3);   // Location Mismatch, no location picked
        ShadowToast.reset();
        // Location Mismatch without a location is refused even for a draft.
        click(f.findViewById(R.id.btnSaveDraft));
        assertEquals(MANDATORY, ShadowToast.getTextOfLatestToast());
        reason(f, 0);   // Meeting Scheduled: draft only
        assertEquals(View.GONE, f.findViewById(R.id.btnSubmit).getVisibility());
        reason(f, 1);   // Customer Not Reachable: no locations
        assertEquals(View.VISIBLE, f.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.textInputLayout).getVisibility());
        assertTrue(f.findViewById(R.id.input_feedback).isShown());   // only the location field hides
        // Switching the meeting radio clears the chosen reason, because each radio offers its own
        // reason list.
        click(f.findViewById(R.id.radioButton2));   // Meeting Happened
        assertEquals("", text(f, R.id.input_not_interested));
        reason(f, 1);   // Follow-up Going On: draft only
        assertEquals(View.GONE, f.findViewById(R.id.btnSubmit).getVisibility());

        // Back to "Meeting Not Happened": the reason is cleared, so saving asks for one again and
        // the screen stays open.
        click(f.findViewById(R.id.radioButton1));
        assertEquals("", text(f, R.id.input_not_interested));
        ShadowToast.reset();
        click(f.findViewById(R.id.btnSaveDraft));
        assertEquals(MANDATORY, ShadowToast.getTextOfLatestToast());
        // The refused save leaves the form open.
        assertFalse(f.isFinishing());
        reason(f, 3);   // Location Mismatch
        click(f.findViewById(R.id.input_location_mismatch));
        pick(0);        // Different City
        // Picking another reason that has locations clears the location picked for the previous
        // one.
        reason(f, 4);   // Requirement Mismatch: its own locations, none picked yet
        assertEquals("", text(f, R.id.input_location_mismatch));
        // Nothing was submitted, so the form never set result code 2.
        assertFalse(shadowOf(f).getResultCode() == 2);
    }

    /** Empty pending list; "view lead" opens the lead itself; ignore asks first, No keeps the row. */
    @Test
    public void pendingListChecks() throws Exception {
        signIn("pendchk@example.com");
        // A new user with no unlocked leads gets an empty Pending list, which must show the
        // no-record text.
        FeedbackPendingActivity empty = feedbackList(R.id.layoutPending, 0);
        waitFor(() -> empty.findViewById(R.id.tvNoRecord).getVisibility() == View.VISIBLE);

        lead(113);
        FeedbackPendingActivity p = feedbackList(R.id.layoutPending, 1);
        // "View lead" only starts LeadDetailsActivity with extra "id"; the intent is taken from
        // nextStarted and checked, not launched.
        click(row(p, 0).findViewById(R.id.txtViewLead));
        assertEquals(113, nextStarted().getIntExtra("id", 0));
        click(row(p, 0).findViewById(R.id.txtIgnore));
        // Answering No to the warning keeps the row.
        click(alert("No Return Request will be entertained").getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, count(p));
        click(row(p, 0).findViewById(R.id.txtIgnore));
        // Yes ignores the lead, and a second alert must then be closed with OK before the list
        // empties.
        click(alert("No Return Request will be entertained").getButton(DialogInterface.BUTTON_POSITIVE));
        click(alert("The lead has been moved to Ignored Leads.").getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> p.findViewById(R.id.tvNoRecord).getVisibility() == View.VISIBLE);
    }

    /** Request return without a reason, "Other Reason" without text, another reason hides the text, Cancel. */
    @Test
    public void refundRequestChecks() throws Exception {
        signIn("refundchk@example.com");
        FeedbackSubmittedActivity s = submitted(114);
        click(row(s, 0).findViewById(R.id.txtRequestReturn));
        FeedbackRequestReturnActivity r = loaded(launch(nextStarted()));
        // The first check is that a reason has been picked.
        click(r.findViewById(R.id.btnRequestRefund));
        assertEquals("Select reason", ShadowToast.getTextOfLatestToast());
        click(r.findViewById(R.id.input_reason_dialog));
        pick(3);   // Other Reason
        // Only "Other Reason" shows the free-text field, and it must not be left empty.
        assertEquals(View.VISIBLE, r.findViewById(R.id.input_reason).getVisibility());
        click(r.findViewById(R.id.btnRequestRefund));
        assertEquals("Enter reason", ShadowToast.getTextOfLatestToast());
        click(r.findViewById(R.id.input_reason_dialog));
        pick(2);   // Duplicate Lead
        // Choosing another reason hides the text field again.
        assertEquals(View.GONE, r.findViewById(R.id.input_reason).getVisibility());
        click(r.findViewById(R.id.btnCancel));
        assertTrue(r.isFinishing());
        // Cancel sends no request, so the row still offers "Request return".
        assertEquals("Request return", text(row(s, 0), R.id.txtRequestReturn));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static void signIn(String email) throws Exception {
        // Plan "1" gives the user the credits that unlocking leads in these tests uses.
        signedInWithPlan(email, "1");
        main = startApp();
    }

    /** Opens the lead as the lead lists do (LeadDetailsActivity with its id), unlocking it with plan credits. */
    private static LeadDetailsActivity lead(int id) throws Exception {
        LeadDetailsActivity d = launch(new Intent(RuntimeEnvironment.getApplication(), LeadDetailsActivity.class).putExtra("id", id));
        // ll_main becomes VISIBLE only after the details have loaded, so this also waits for the
        // unlock to go through.
        waitFor(() -> d.findViewById(R.id.ll_main).getVisibility() == View.VISIBLE);
        return d;
    }

    /** The lead's "Feedback" card header opens the feedback form. */
    private static FeedbackActivity form(int leadId) throws Exception {
        click(lead(leadId).findViewById(R.id.layoutFeedbackMain));
        // The card click only records the intent; launch creates FeedbackActivity from it.
        return loaded(launch(nextStarted()));
    }

    /** Submits feedback (Customer Not Reachable) on the lead and opens the Submitted list. */
    private static FeedbackSubmittedActivity submitted(int leadId) throws Exception {
        FeedbackActivity f = form(leadId);
        // Reason 1 (Customer Not Reachable) asks for no location, so Submit has all it needs.
        reason(f, 1);
        click(f.findViewById(R.id.btnSubmit));
        // The form finishes only after the submit is accepted.
        waitFor(f::isFinishing);
        // Expects exactly one submitted row, so it fits only a user with no earlier submissions.
        return feedbackList(R.id.layoutSubmitted, 1);
    }

    /** Drawer "View leads" → tab "Lead's Feedback" → the entry; waits for n rows. */
    private static <T extends Activity> T feedbackList(int entry, int n) throws Exception {
        RecyclerView drawer = main.findViewById(R.id.list);
        // Adapter position 3 of the drawer is "View leads"; its holder exists only once the drawer
        // list has been laid out.
        waitFor(() -> drawer.findViewHolderForAdapterPosition(3) != null);
        click(drawer.findViewHolderForAdapterPosition(3).itemView);
        ViewLeadsActivity v = launch(nextStarted());
        ((TabLayout) v.findViewById(R.id.tabs)).getTabAt(3).select();
        // The entry views belong to the tab's page and appear only after it is shown.
        waitFor(() -> v.findViewById(entry) != null);
        click(v.findViewById(entry));
        T list = launch(nextStarted());
        // settle succeeds while progressDialog is null, so the test first waits for the delayed
        // first load to create it; otherwise settle would pass before loading began.
        waitFor(() -> ReflectionHelpers.getField(list, "progressDialog") != null);   // the first load starts 500 ms later
        settle(list);
        // n may be 0, as for an empty Pending list.
        waitFor(() -> count(list) == n);
        return list;
    }

    /** Pending row i → share feedback → "Meeting Not Happened" reason r → the button; hands the result back. */
    private static void share(FeedbackPendingActivity p, int i, int r, int button) throws Exception {
        click(row(p, i).findViewById(R.id.txtShareFeedback));
        FeedbackActivity f = loaded(launch(nextStarted()));
        reason(f, r);
        click(f.findViewById(button));
        // The form finishes only after the server has answered the save or submit.
        waitFor(f::isFinishing);
        // The Pending list reloads only when it gets the form's result, so rows move only after
        // this call.
        deliver(p, f);
    }

    private static void deliver(Activity to, Activity from) {
        // Uses from's own intent as the request and its result code, with no result data, the way
        // a finished child screen answers its caller.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), null);
    }

    /** Waits for the screen's first answer (lead header filled) and for its requests to end. */
    private static <T extends Activity> T loaded(T a) throws Exception {
        // A filled lead title is the sign of the screen's first answer; settle then waits out any
        // other requests.
        waitFor(() -> !text(a, R.id.tvLeadTitle).isEmpty());
        settle(a);
        return a;
    }

    private static void settle(Activity a) throws Exception {
        // Reads the private progressDialog field by reflection; a screen that never created one,
        // or whose dialog is hidden, counts as idle straight away.
        waitFor(() -> {
            ProgressDialog p = ReflectionHelpers.getField(a, "progressDialog");
            return p == null || !p.isShowing();
        });
    }

    /** Taps the reason field, picks item i and waits for that reason's location options. */
    private static void reason(Activity a, int i) throws Exception {
        click(a.findViewById(R.id.input_not_interested));
        pick(i);
        // Picking a reason can start a request for its location options, so the caller must wait
        // before reading the location field.
        settle(a);
    }

    /** Picks item i in the latest single-choice dialog and presses OK. */
    private static void pick(int i) {
        // The latest dialog must be a single-choice AlertDialog, or the cast fails.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView lv = d.getListView();
        // Clicks with the adapter's own row view and uses i as both position and id, so the dialog
        // records the choice as if it were tapped.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Every list screen used here keeps its rows in recycle_view.
     */
    private static RecyclerView list(Activity a) { return a.findViewById(R.id.recycle_view); }

    private static int count(Activity a) { return list(a).getAdapter().getItemCount(); }

    private static View row(Activity a, int i) throws Exception {
        // Looks up the screen's list, then returns row i of it.
        return row(list(a), i);
    }

    private static List<String> titles(Activity a) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(a); i++) out.add(text(row(a, i), R.id.tvLeadTitle));
        return out;
    }
}
