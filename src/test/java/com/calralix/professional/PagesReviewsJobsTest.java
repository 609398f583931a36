/*
 * Drives the app under Robolectric through profile pages, reviews and replies, invitations and
 * stories, each test first setting up a signed-in user with a plan in the test store and only then
 * starting the app. Screens are reached by drawer position through openList, and Reviews tabs
 * through tabList and selectTab. Results are checked on lists, toasts, dialogs and the activities
 * started in turn. Contacts come from PhoneContacts, which must be registered, with the contacts
 * permission granted, before the app starts. writeInEditor puts text into the page editor the way
 * its own page script reports typing.
 */
package com.calralix.professional;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.calralix.professional.activity.CreatePageActivity;
import com.calralix.professional.activity.InviteActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.ReviewReplyActivity;
import com.calralix.professional.fragment.MembershipFragment;
import com.calralix.professional.fragment.MyStoriesFragment;
import com.calralix.professional.fragment.PagesFragment;
import com.calralix.professional.fragment.PhotoReviewsFragment;
import com.calralix.professional.fragment.ProfileReviewFragment;
import com.calralix.professional.fragment.RegistrationInvitationFragment;
import com.calralix.professional.fragment.ReviewInvitationsFragment;
import com.calralix.professional.fragment.ReviewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import jp.wasabeef.richeditor.RichEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile pages, reviews and replies, invitations, my stories. */
public class PagesReviewsJobsTest extends AppTestBase {
    /**
     * Adapter positions in the drawer list; openList depends on them, so reordering the drawer's
     * entries breaks these tests.
     */
    private static final int POS_REVIEWS = 5, POS_MYSTORIES = 7, POS_PAGES = 8;

    /**
     * Saves text on the second page, reopens it to see that text loaded, then saves a longer text
     * and reopens again, so an update replacing earlier text is checked and not only a first save.
     */
    @Test
    public void pageTextIsSavedAndReadBack() throws Exception {
        signedInWithPlan("pages@example.com", "3");
        MainActivity main = startApp();
        RecyclerView list = openList(main, POS_PAGES, PagesFragment.class);
        waitFor(() -> rows(list) == 3);
        CreatePageActivity page = openRow(list, 1);
        assertEquals("Our Services", page.getSupportActionBar().getTitle());
        writeInEditor(page, "<b>We design kitchens</b>");
        click(page.findViewById(R.id.btnUpdate));
        waitFor(page::isFinishing);
        // The toast is checked only after the screen finishes, since saving both shows it and
        // closes the page.
        assertEquals("Your page has been saved.", ShadowToast.getTextOfLatestToast());

        CreatePageActivity again = openRow(list, 1);
        RichEditor editor = again.findViewById(R.id.editor);
        waitFor(() -> "<b>We design kitchens</b>".equals(editor.getHtml()));
        writeInEditor(again, "<b>We design kitchens and baths</b>");
        click(again.findViewById(R.id.btnUpdate));
        waitFor(again::isFinishing);
        // A third open of row 1; the wait below passes only if the second save replaced the first
        // text.
        RichEditor shown = ((CreatePageActivity) openRow(list, 1)).findViewById(R.id.editor);
        waitFor(() -> "<b>We design kitchens and baths</b>".equals(shown.getHtml()));
    }

    @Test
    public void pageRulesAndPlanGate() throws Exception {
        signedInWithPlan("pages-rules@example.com", "3");
        MainActivity main = startApp();
        RecyclerView list = openList(main, POS_PAGES, PagesFragment.class);
        waitFor(() -> rows(list) == 3);
        CreatePageActivity page = openRow(list, 0);
        click(page.findViewById(R.id.btnUpdate));
        assertEquals("Enter Content", ShadowToast.getTextOfLatestToast());
        // Clears the earlier "Enter Content" toast, so the next assertion proves that
        // whitespace-only content raises a fresh one.
        ShadowToast.reset();
        writeInEditor(page, "   ");
        click(page.findViewById(R.id.btnUpdate));
        assertEquals("Enter Content", ShadowToast.getTextOfLatestToast());
        // the plan lapses to Bronze while the editor is open: the server's refusal is shown
        store().grantPlan("pages-rules@example.com", "1");
        writeInEditor(page, "About my studio");
        click(page.findViewById(R.id.btnUpdate));
        waitFor(() -> "Upgrade your plan to edit your pages.".equals(dialogMessage()));
        assertFalse(page.isFinishing());

        // without the pages feature the list gives way to the upgrade panel, which opens Membership
        signedInWithPlan("pages-bronze@example.com", "1");
        // A second user whose plan is "1" from the start: the list is hidden and the upgrade panel
        // leads to Membership, opened with "renew" set to 2.
        MainActivity bronze = startApp();
        openList(bronze, POS_PAGES, PagesFragment.class);
        View panel = bronze.findViewById(R.id.layoutPlan);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bronze.findViewById(R.id.recycle_view).getVisibility());
        click(bronze.findViewById(R.id.tvUpdatePlan));
        waitFor(() -> current(bronze) instanceof MembershipFragment);
        assertEquals(2, current(bronze).getArguments().getInt("renew"));
    }

    /**
     * The first profile review gets a reply, and the intent must carry the review's id 1. After a
     * round trip through the photo tab, row 0 shows the reply with the "Your reply: " prefix,
     * while row 1, with no reply, keeps tvReply GONE.
     */
    @Test
    public void reviewsAreReadAndTheReplyShowsWithTheReview() throws Exception {
        signedInWithPlan("reviews@example.com", "1");
        MainActivity main = startApp();
        openList(main, POS_REVIEWS, ReviewsFragment.class);
        RecyclerView profile = tabList(main, ProfileReviewFragment.class);
        waitFor(() -> rows(profile) == 3);
        assertEquals("Customer A", text(row(profile, 0), R.id.tvName));
        click(row(profile, 0).findViewById(R.id.btnReply));
        Intent intent = nextStarted();
        assertEquals(1, intent.getIntExtra("id", 0));
        ReviewReplyActivity reply = launch(intent);
        type(reply, R.id.input_reply, "Thank you for the kind words!");
        click(reply.findViewById(R.id.btnSend));
        waitFor(reply::isFinishing);
        assertEquals("Your reply has been posted.", ShadowToast.getTextOfLatestToast());

        // Switching to tab 1 and back to tab 0 is the path on which the profile list is expected
        // to show the new reply.
        selectTab(main, 1);
        RecyclerView photo = tabList(main, PhotoReviewsFragment.class);
        waitFor(() -> rows(photo) == 2);
        assertEquals("Customer D", text(row(photo, 0), R.id.tvName));
        assertEquals("Living room", text(row(photo, 0), R.id.tvSubTitle));
        selectTab(main, 0);
        waitFor(() -> "Your reply: Thank you for the kind words!".equals(text(row(profile, 0), R.id.tvReply)));
        assertEquals(View.GONE, row(profile, 1).findViewById(R.id.tvReply).getVisibility());
    }

    @Test
    public void invitationsAreSentThenListed() throws Exception {
        signedInWithPlan("inviter@example.com", "1");
        // Permission and provider are set before startApp, so any contacts query the app makes
        // reaches PhoneContacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        MainActivity main = startApp();
        // the dashboard's quick menu "Invite Reviews" opens Reviews on its Review Invitations tab
        waitFor(() -> main.findViewById(R.id.ivQuickMenu) != null);
        click(main.findViewById(R.id.ivQuickMenu));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layoutInviteReviews));
        waitFor(() -> current(main) instanceof ReviewsFragment && current(main).getView() != null);
        RecyclerView reviews = tabList(main, ReviewInvitationsFragment.class);
        waitFor(() -> rows(reviews) == 2);
        // The quick menu must land on tab index 2, Review Invitations, which starts with 2 rows.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpagerReviews)).getCurrentItem());

        InviteActivity invite = openInvite(main, false);
        type(invite, R.id.input_emails, "new.client@example.com");
        click(invite.findViewById(R.id.btnContacts));
        RecyclerView contacts = invite.findViewById(R.id.recycle_view);
        waitFor(() -> rows(contacts) == 2);
        assertEquals("Ravi Kumar", text(row(contacts, 1), R.id.item_txt_name));
        // Tapping the row itself must toggle its checkbox; together with the typed address this
        // gives 2 recipients, matching the toast count.
        click(row(contacts, 1));
        assertTrue(((CheckBox) row(contacts, 1).findViewById(R.id.check_list)).isChecked());
        click(invite.findViewById(R.id.btnSend));
        waitFor(invite::isFinishing);
        assertEquals("Invitation sent to 2 email address(es).", ShadowToast.getTextOfLatestToast());
        selectTab(main, 3);
        RecyclerView registrations = tabList(main, RegistrationInvitationFragment.class);
        waitFor(() -> rows(registrations) == 1);
        selectTab(main, 2);
        // 2 earlier rows plus the 2 new invitations give 4, with the contact's address first and
        // the typed one second, both pending.
        waitFor(() -> rows(reviews) == 4);
        assertEquals("ravi@example.com", text(row(reviews, 0), R.id.tvTitle));
        assertEquals("new.client@example.com", text(row(reviews, 1), R.id.tvTitle));
        assertEquals("Status: Pending", text(row(reviews, 1), R.id.tvLine2));

        selectTab(main, 3);
        InviteActivity register = openInvite(main, true);
        type(register, R.id.input_emails, "colleague.b@example.com");
        click(register.findViewById(R.id.btnSend));
        waitFor(register::isFinishing);
        // Moving to tab 2 and back to 3 precedes the wait for the registration list to grow from 1
        // to 2, newest first.
        selectTab(main, 2);
        selectTab(main, 3);
        waitFor(() -> rows(registrations) == 2);
        assertEquals("colleague.b@example.com", text(row(registrations, 0), R.id.tvTitle));
    }

    /**
     * Each refusal must leave its screen open: a whitespace reply, an empty invite, a list with
     * one malformed address (the dialog names only that entry), the user's own address, and, for
     * registration, an address already in the store.
     */
    @Test
    public void replyAndInviteInputsAreChecked() throws Exception {
        signedInWithPlan("checks@example.com", "1");
        // Added so that the registration invite below hits an address that already belongs to a
        // user.
        store().addUser("taken@example.com", "9876512345", "secret1");
        MainActivity main = startApp();
        openList(main, POS_REVIEWS, ReviewsFragment.class);
        RecyclerView profile = tabList(main, ProfileReviewFragment.class);
        waitFor(() -> rows(profile) == 3);
        click(row(profile, 2).findViewById(R.id.btnReply));
        ReviewReplyActivity reply = launch(nextStarted());
        type(reply, R.id.input_reply, "  ");
        click(reply.findViewById(R.id.btnSend));
        assertEquals("Enter Reply", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());

        InviteActivity invite = openInvite(main, false);
        click(invite.findViewById(R.id.btnSend));
        assertEquals("Enter Email or select a contact", ShadowToast.getTextOfLatestToast());
        type(invite, R.id.input_emails, "someone@example.com, not-an-email");
        click(invite.findViewById(R.id.btnSend));
        waitFor(() -> "Invalid email: not-an-email".equals(dialogMessage()));
        type(invite, R.id.input_emails, "checks@example.com");
        click(invite.findViewById(R.id.btnSend));
        waitFor(() -> "You cannot invite yourself.".equals(dialogMessage()));
        assertFalse(invite.isFinishing());

        selectTab(main, 3);
        InviteActivity register = openInvite(main, true);
        type(register, R.id.input_emails, "taken@example.com");
        click(register.findViewById(R.id.btnSend));
        waitFor(() -> "taken@example.com is already registered.".equals(dialogMessage()));
        assertFalse(register.isFinishing());
    }

    /**
     * The stories list must hold 3 rows; the title of the first and the formatted date of the
     * second are checked.
     */
    @Test
    public void myStoriesAreListed() throws Exception {
        signedInWithPlan("stories@example.com", "1");
        MainActivity main = startApp();
        RecyclerView list = openList(main, POS_MYSTORIES, MyStoriesFragment.class);
        waitFor(() -> rows(list) == 3);
        assertEquals("Designing a compact two-bedroom home", text(row(list, 0), R.id.tvStoryTitle));
        assertEquals("22 Feb 2024", text(row(list, 1), R.id.tvStoryDate));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Picks a drawer entry and returns the list of the screen it opens. */
    private static RecyclerView openList(MainActivity main, int position, Class<? extends Fragment> screen) throws Exception {
        RecyclerView drawer = main.findViewById(R.id.list);
        // RecyclerView creates holders only for laid-out rows, so positions such as 8 are scrolled
        // into view first; otherwise findViewHolderForAdapterPosition stays null.
        drawer.scrollToPosition(position);
        waitFor(() -> drawer.findViewHolderForAdapterPosition(position) != null);
        click(drawer.findViewHolderForAdapterPosition(position).itemView);
        // Waits for both the fragment type and its view, because the list lookup below needs the
        // inflated view.
        waitFor(() -> screen.isInstance(current(main)) && current(main).getView() != null);
        return current(main).getView().findViewById(R.id.recycle_view);
    }

    /** The list of the Reviews screen's tab that shows the given fragment. */
    private static RecyclerView tabList(MainActivity main, Class<? extends Fragment> tab) throws Exception {
        // A one-element array lets the lambda store its match, since captured locals must be
        // effectively final. If several child fragments match, the last one found wins.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : current(main).getChildFragmentManager().getFragments())
                if (tab.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return found[0].getView().findViewById(R.id.recycle_view);
    }

    /**
     * Selects the tab, then runs the main looper for a second so the pager switch and the fragment
     * work it triggers take place before the caller checks anything.
     */
    private static void selectTab(MainActivity main, int i) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(i).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the Reviews screen's Invite button and launches the invite screen it opens. */
    private static InviteActivity openInvite(MainActivity main, boolean register) throws Exception {
        click(main.findViewById(R.id.btnInvite));
        Intent intent = nextStarted();
        // The default is the opposite of the expected value, so an intent missing "register" fails
        // this check in both directions.
        assertEquals(register, intent.getBooleanExtra("register", !register));
        return launch(intent);
    }

    /** The phone's contacts (stand-in for the system contacts provider): two with an e-mail address. */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores uri, selection, arguments and sort order, and always returns the same two rows
         * in name, email order. MatrixCursor.addRow throws if the caller's projection doesn't have
         * exactly two columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Meera Shah", "meera@example.com"});
            c.addRow(new Object[]{"Ravi Kumar", "ravi@example.com"});
            return c;
        }
        /**
         * Only query matters here; type lookup, insert, delete and update do nothing, returning
         * null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Taps a row and launches the screen it starts. */
    private static <T extends Activity> T openRow(RecyclerView list, int i) throws Exception {
        // The tap must start an activity; nextStarted takes that intent and launch builds the
        // screen from it.
        click(row(list, i));
        return launch(nextStarted());
    }

    /** What the editor's page script reports while the user types: the HTML through its callback URL. */
    private static void writeInEditor(Activity page, String html) {
        RichEditor editor = page.findViewById(R.id.editor);
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html));
    }

    /** The message of the latest dialog shown (support AlertDialogs included). */}
