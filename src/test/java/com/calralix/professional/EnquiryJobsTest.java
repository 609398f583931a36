/*
 * Exercises the enquiry list and message screens for a signed-in account with plan "1". Each test
 * opens a drawer entry through open(), waits for the screen's RecyclerView to fill, then taps row
 * icons, menu items, popups and dialogs and checks row texts, toasts and whether screens finish.
 * Screens that return a result (filter, file picker, gallery) are launched from nextStarted, and
 * their result code and intent are handed back to the caller with receiveResult. Loading is
 * asynchronous, so rows and dialogs are looked up again after each waitFor. Most helpers act on
 * the latest dialog, so a test must use a dialog before another appears; dialogWith handles a
 * progress dialog shown after it.
 */
package com.calralix.professional;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calralix.professional.activity.EnquiryCategoryActivity;
import com.calralix.professional.activity.EnquiryFilterActivity;
import com.calralix.professional.activity.EnquiryMessageActivity;
import com.calralix.professional.activity.EnquiryShortlistCategoryActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.fragment.EnquiryFragment;
import com.calralix.professional.fragment.MessageFragment;
import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enquiries and messages. */
public class EnquiryJobsTest extends AppTestBase {
    /**
     * Adapter positions of the Enquiries and Messages entries in the drawer list; if the drawer
     * order changes, open() taps the wrong entry and waits for a fragment that never appears.
     */
    private static final int POS_ENQUIRIES = 4, POS_MESSAGES = 9;

    @Test
    public void viewAndFilterEnquiries() throws Exception {
        MainActivity main = signedIn("filter@example.com");
        RecyclerView list = open(main, POS_ENQUIRIES, EnquiryFragment.class);
        // A new account with plan "1" gets five enquiries.
        waitFor(() -> rows(list) == 5);
        assertEquals("Tara Kapoor", text(row(list, 0), R.id.tvName));

        shadowOf(main).clickMenuItem(R.id.action_filter);
        // The started intent is kept so the filter's result can later be matched to this request
        // with receiveResult.
        Intent started = nextStarted();
        EnquiryFilterActivity filter = launch(started);
        click(filter.findViewById(R.id.input_project_category));
        // Row 2 of the category list plus the search term "quote" narrow the five enquiries to
        // one.
        choose(2);
        type(filter, R.id.input_search_terms, "quote");
        click(filter.findViewById(R.id.btnGo));
        // Go finishes the filter at once when an option is set; its result is handed to
        // MainActivity by hand, as the two screens run separately here.
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> rows(list) == 1);
        assertEquals("Mohan Reddy", text(row(list, 0), R.id.tvName));
    }

    @Test
    public void replyWithDocumentAttachment() throws Exception {
        MainActivity main = signedIn("reply@example.com");
        RecyclerView list = open(main, POS_ENQUIRIES, EnquiryFragment.class);
        EnquiryMessageActivity reply = openRow(list, 0, R.id.ivReply);
        TextView to = reply.findViewById(R.id.input_send_to);
        // The recipient arrives asynchronously from the enquiry, so the wait has to come before
        // the form is used.
        waitFor(() -> "tara.k@example.test".equals(to.getText().toString()));
        type(reply, R.id.input_subject, "Your 2 BHK");
        type(reply, R.id.input_message, "Happy to help.");

        // Written to external storage so the file picker lists it under that name.
        File doc = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        Files.write(doc.toPath(), "rooms: 2".getBytes());
        attach(reply, R.id.textChooseDoc);
        Intent pick = nextStarted();
        FilePickerActivity picker = launch(pick);
        // The picker's file list is the first child of its content view; rows are found by their
        // name, and a missing file leaves at as -1.
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int at = -1;
        for (int i = 0; i < files.getCount(); i++) if ("notes.txt".equals(files.getItemAtPosition(i))) at = i;
        files.performItemClick(null, at, at);
        shadowOf(reply).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // A picked document shows its absolute path, whereas a gallery photo shows only a
        // generated IMG_ name.
        assertEquals(doc.getAbsolutePath(), text(reply.findViewById(android.R.id.content), R.id.tvFileName));

        click(reply.findViewById(R.id.btnSend));
        waitFor(reply::isFinishing);
        assertEquals("Your message has been sent to tara.k@example.test.", ShadowToast.getTextOfLatestToast());
        // the reply is kept with the enquiry: its thread under Messages ends with it
        RecyclerView threads = open(main, POS_MESSAGES, MessageFragment.class);
        waitFor(() -> rows(threads) == 5);
        // Subject, message and the attachment's file name are kept together, joined by line breaks
        // in the first thread's subject.
        assertEquals("Your 2 BHK\nHappy to help.\nnotes.txt", text(row(threads, 0), R.id.tvSubject));
    }

    @Test
    public void shortlistEnquiryIntoCategory() throws Exception {
        MainActivity main = signedIn("shortlist@example.com");
        RecyclerView list = open(main, POS_ENQUIRIES, EnquiryFragment.class);
        EnquiryShortlistCategoryActivity pick = openRow(list, 1, R.id.ivShortList);
        shadowOf(pick).clickMenuItem(R.id.action_add);
        // The category list starts empty; the new category becomes its single row and is picked
        // with its radio button.
        fillDialog("Kitchens");
        RecyclerView cats = pick.findViewById(R.id.recycle_view);
        waitFor(() -> rows(cats) == 1);
        click(row(cats, 0).findViewById(R.id.radio_list));
        click(pick.findViewById(R.id.btnSave));
        waitFor(pick::isFinishing);
        assertEquals("Enquiry shortlisted in Kitchens.", ShadowToast.getTextOfLatestToast());

        // the enquiry now shows under that category (the list is opened anew to get the new category)
        open(main, POS_MESSAGES, MessageFragment.class);
        RecyclerView fresh = open(main, POS_ENQUIRIES, EnquiryFragment.class);
        waitFor(() -> rows(fresh) == 5);
        shadowOf(main).clickMenuItem(R.id.action_filter);
        Intent started = nextStarted();
        EnquiryFilterActivity filter = launch(started);
        click(filter.findViewById(R.id.input_shortlist));
        // Row 0 is the only shortlist category, so this filter keeps just the enquiry shortlisted
        // above.
        choose(0);
        click(filter.findViewById(R.id.btnGo));
        shadowOf(main).receiveResult(started, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> rows(fresh) == 1);
        assertEquals("Mohan Reddy", text(row(fresh, 0), R.id.tvName));

        // a pull-to-refresh drops the filter: the filter screen opens again with no shortlist chosen
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(main.findViewById(R.id.swipeContainer), "mListener")).onRefresh();
        waitFor(() -> rows(fresh) == 5);
        shadowOf(main).clickMenuItem(R.id.action_filter);
        assertEquals("", text(launch(nextStarted()), R.id.input_shortlist));
    }

    @Test
    public void manageShortlistCategories() throws Exception {
        MainActivity main = signedIn("categories@example.com");
        open(main, POS_ENQUIRIES, EnquiryFragment.class);
        quickMenu(main, R.id.layoutAddShortlist);
        fillDialog("Villas");
        // Adding a category from the popup shows only a toast; nothing is opened.
        waitFor(() -> "Category added.".equals(ShadowToast.getTextOfLatestToast()));

        quickMenu(main, R.id.layoutAllShortlist);
        EnquiryCategoryActivity cats = launch(nextStarted());
        RecyclerView list = cats.findViewById(R.id.recycle_view);
        waitFor(() -> rows(list) == 1);
        // Titles are shown numbered from 1.
        assertEquals("1. Villas", text(row(list, 0), R.id.tvTitle));
        click(row(list, 0).findViewById(R.id.imageEdit));
        fillDialog("Luxury villas");
        waitFor(() -> "1. Luxury villas".equals(text(row(list, 0), R.id.tvTitle)));

        click(row(list, 0).findViewById(R.id.imageDelete));
        assertEquals("Are you sure you want to delete?", dialogMessage());
        // Confirming delete removes the row and shows the toast.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> rows(list) == 0);
        assertEquals("Category deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readMessagesAndChat() throws Exception {
        MainActivity main = signedIn("chat@example.com");
        RecyclerView threads = open(main, POS_MESSAGES, MessageFragment.class);
        waitFor(() -> rows(threads) == 5);
        assertEquals("Tara Kapoor", text(row(threads, 0), R.id.tvName));

        click(row(threads, 0));
        // The chat opens in a dialog; dialogWith finds it by its message field because a progress
        // dialog may have been shown after it.
        Dialog chat = dialogWith(R.id.input_message);
        RecyclerView talk = chat.findViewById(R.id.recycle_view);
        waitFor(() -> rows(talk) == 1);
        // The first thread holds one received message, in the received bubble.
        assertTrue(text(row(talk, 0), R.id.tvReceivedMessage).startsWith("Hi, I liked your portfolio."));
        ((TextView) chat.findViewById(R.id.input_message)).setText("When can we meet?");
        click(chat.findViewById(R.id.btnSend));
        // The sent message is added as a second row, in the sent bubble.
        waitFor(() -> rows(talk) == 2);
        assertEquals("When can we meet?", text(row(talk, 1), R.id.tvSentMessage));
        click(row(talk, 1)); // a tap on a bubble does nothing
        chat.dismiss();

        click(row(threads, 0).findViewById(R.id.tvDelete));
        assertEquals("Are you sure you want to delete?", dialogMessage());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // After delete the remaining four threads move up by one.
        waitFor(() -> rows(threads) == 4);
        assertEquals("Conversation deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals("Mohan Reddy", text(row(threads, 0), R.id.tvName));
    }

    /** Filter: Go needs one option; the chosen sort applies; the screen reopens with it; Reset clears it. */
    @Test
    public void filterNeedsAnOptionAndKeepsItsChoice() throws Exception {
        MainActivity main = signedIn("filter-rules@example.com");
        RecyclerView list = open(main, POS_ENQUIRIES, EnquiryFragment.class);
        waitFor(() -> rows(list) == 5);
        shadowOf(main).clickMenuItem(R.id.action_filter);
        Intent started = nextStarted();
        EnquiryFilterActivity filter = launch(started);
        // With no option chosen Go only toasts and the filter stays open.
        click(filter.findViewById(R.id.btnGo));
        assertEquals("Please select at least 1 filter option", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        click(filter.findViewById(R.id.input_sort_by));
        choose(2);
        click(filter.findViewById(R.id.btnGo));
        shadowOf(main).receiveResult(started, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Row 2 of the sort list orders by name; the first row changes but all five rows stay.
        waitFor(() -> "Aisha Khan".equals(text(row(list, 0), R.id.tvName)));
        assertEquals(5, rows(list));

        shadowOf(main).clickMenuItem(R.id.action_filter);
        EnquiryFilterActivity again = launch(nextStarted());
        assertEquals("Name (A-Z)", text(again.findViewById(android.R.id.content), R.id.input_sort_by));
        click(again.findViewById(R.id.btnReset));
        assertEquals("", text(again.findViewById(android.R.id.content), R.id.input_sort_by));
        // The expected toast matches the earlier one, so without a reset the check would pass even
        // if Go showed nothing.
        ShadowToast.reset();
        click(again.findViewById(R.id.btnGo));
        assertEquals("Please select at least 1 filter option", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    /** Reply: subject and message are required; a refusal (no recipient) leaves the form silently; a photo attaches by name. */
    @Test
    public void replyChecksRefusalAndPhoto() throws Exception {
        MainActivity main = signedIn("reply-rules@example.com");
        RecyclerView list = open(main, POS_ENQUIRIES, EnquiryFragment.class);
        EnquiryMessageActivity reply = openRow(list, 2, R.id.ivReply);
        TextView to = reply.findViewById(R.id.input_send_to);
        waitFor(() -> to.getText().length() > 0);
        click(reply.findViewById(R.id.btnSend));
        assertEquals("Enter Subject", ShadowToast.getTextOfLatestToast());
        type(reply, R.id.input_subject, "Plans");
        // A message of only spaces counts as empty.
        type(reply, R.id.input_message, "  ");
        click(reply.findViewById(R.id.btnSend));
        assertEquals("Enter Message", ShadowToast.getTextOfLatestToast());

        type(reply, R.id.input_message, "Sketch attached.");
        type(reply, R.id.input_send_to, "");
        // The toast count before sending shows the refused send adds no toast; the test waits only
        // for the progress dialog to close.
        int toasts = ShadowToast.shownToastCount();
        click(reply.findViewById(R.id.btnSend));
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertFalse(reply.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        Uri photo = Uri.parse("content://gallery.test/photos/7");
        // The photo's content is registered with the content resolver so the screen can read it
        // from the URI returned by the gallery.
        shadowOf(reply.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        attach(reply, R.id.textChoosePhoto);
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(reply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        String name = text(reply.findViewById(android.R.id.content), R.id.tvFileName);
        // The name starts with "IMG_" and holds no path separator.
        assertTrue(name, name.startsWith("IMG_") && !name.contains("/"));
        type(reply, R.id.input_send_to, "aisha.k@example.test");
        click(reply.findViewById(R.id.btnSend));
        waitFor(reply::isFinishing);
        assertEquals("Your message has been sent to aisha.k@example.test.", ShadowToast.getTextOfLatestToast());
    }

    /** Shortlist and categories: nothing picked, blank titles (the dialog reopens), a taken name refused, the current category checked. */
    @Test
    public void shortlistAndCategoryChecks() throws Exception {
        MainActivity main = signedIn("shortlist-rules@example.com");
        RecyclerView list = open(main, POS_ENQUIRIES, EnquiryFragment.class);
        EnquiryShortlistCategoryActivity pick = openRow(list, 0, R.id.ivShortList);
        click(pick.findViewById(R.id.btnSave));
        assertEquals("Select Shortlist", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
        shadowOf(pick).clickMenuItem(R.id.action_add);
        Dialog blank = ShadowDialog.getLatestDialog();
        // A blank title is refused with a toast and the dialog is shown again as a new instance,
        // checked by assertNotSame.
        fillDialog(" ");
        assertEquals("Enter Title", ShadowToast.getTextOfLatestToast());
        assertNotSame(blank, ShadowDialog.getLatestDialog());
        fillDialog("Homes");
        RecyclerView cats = pick.findViewById(R.id.recycle_view);
        waitFor(() -> rows(cats) == 1);
        shadowOf(pick).clickMenuItem(R.id.action_add);
        // The same name in another letter case is refused by the server with an alert.
        fillDialog("homes");
        waitFor(() -> "A category named homes already exists.".equals(dialogMessage()));
        click(row(cats, 0).findViewById(R.id.radio_list));
        click(pick.findViewById(R.id.btnSave));
        waitFor(pick::isFinishing);
        EnquiryShortlistCategoryActivity reopened = openRow(list, 0, R.id.ivShortList);
        RecyclerView now = reopened.findViewById(R.id.recycle_view);
        waitFor(() -> rows(now) == 1);
        // Reopened for the same enquiry, the screen checks its current category.
        assertTrue(((RadioButton) row(now, 0).findViewById(R.id.radio_list)).isChecked());

        quickMenu(main, R.id.layoutAllShortlist);
        EnquiryCategoryActivity manage = launch(nextStarted());
        RecyclerView all = manage.findViewById(R.id.recycle_view);
        waitFor(() -> rows(all) == 1);
        click(row(all, 0).findViewById(R.id.imageEdit));
        // An empty edited title is refused and the dialog shown again still holds the old title.
        fillDialog("");
        assertEquals("Enter Title", ShadowToast.getTextOfLatestToast());
        assertEquals("Homes", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.input_create)).getText().toString());
        // Cancel leaves the category unchanged; Cancel on the delete confirmation then keeps its
        // single row.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        click(row(all, 0).findViewById(R.id.imageDelete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, rows(all));
    }

    /** Chat: an empty message is not sent. */
    @Test
    public void chatNeedsAMessage() throws Exception {
        MainActivity main = signedIn("chat-rules@example.com");
        RecyclerView threads = open(main, POS_MESSAGES, MessageFragment.class);
        waitFor(() -> rows(threads) == 5);
        click(row(threads, 1));
        Dialog chat = dialogWith(R.id.input_message);
        RecyclerView talk = chat.findViewById(R.id.recycle_view);
        waitFor(() -> rows(talk) == 1);
        // Send with an empty field only toasts; no row is added.
        click(chat.findViewById(R.id.btnSend));
        assertEquals("Enter Message", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(talk));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static MainActivity signedIn(String email) throws Exception {
        // Grants plan "1" before starting, so the app opens MainActivity.
        signedInWithPlan(email, "1");
        return startApp();
    }

    /** Picks a drawer entry and returns the list of the screen it opens. */
    private static RecyclerView open(MainActivity main, int position, Class<? extends Fragment> screen) throws Exception {
        RecyclerView drawer = main.findViewById(R.id.list);
        // Scrolling first makes the RecyclerView bind a holder for that position, which the click
        // needs.
        drawer.scrollToPosition(position);
        waitFor(() -> drawer.findViewHolderForAdapterPosition(position) != null);
        click(drawer.findViewHolderForAdapterPosition(position).itemView);
        // Waits until the drawer's fragment is shown and its view created, then returns that
        // screen's list.
        waitFor(() -> screen.isInstance(current(main)) && current(main).getView() != null);
        return current(main).getView().findViewById(R.id.recycle_view);
    }

    /** Taps an icon of list row i and launches the screen it starts. */
    private static <T extends Activity> T openRow(RecyclerView list, int i, int icon) throws Exception {
        // Waits until the list has a row i before tapping its icon and launching the screen it
        // starts.
        waitFor(() -> rows(list) > i);
        click(row(list, i).findViewById(icon));
        return launch(nextStarted());
    }

    /** Types into the latest "new/edit category" dialog and presses Save. */
    private static void fillDialog(String title) {
        // The latest dialog must be an AlertDialog with an input_create field, otherwise a cast or
        // null fails.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.input_create)).setText(title);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Opens the enquiry list's "+" menu and taps one of its entries. */
    private static void quickMenu(MainActivity main, int entry) {
        click(current(main).getView().findViewById(R.id.ivAdd));
        // The entry is looked up in the latest popup window the + button opened.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    /** "Add attachment" with the storage permission granted, then a choice of the bottom sheet. */
    private static void attach(Activity reply, int choice) throws Exception {
        // The permission is granted before the tap, so the bottom sheet opens with no permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(reply.findViewById(R.id.btnAddAttachment));
        click(ShadowDialog.getLatestDialog().findViewById(choice));
    }

    /** Checks row i of the latest single-choice dialog and presses OK. */
    private static void choose(int i) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only marks the row checked and fires no item-click callback, so the screen must read the
        // checked row when OK is pressed.
        d.getListView().setItemChecked(i, true);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The latest dialog shown that holds the view (a progress dialog may have come after it). */
    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog back to the oldest; null when no dialog shown holds the
        // view.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    /** The message of the latest dialog shown (support AlertDialogs included). */}
