/*
 * Robolectric tests drive the app's signed-in main screen against a server-side Store that each
 * test seeds and then inspects. A test usually seeds a user with signedInWithPlan, starts the app
 * with startApp, taps views, and then reads back fragments, toasts, dialogs, notifications,
 * started intents and the user's server fields. Drawer rows go through clickDrawer, and dashboard
 * cards go through dashboardCard and clickIn inside HomeFragment's child container. Push payloads
 * go through deliver and push, which pass a JSON string under the data key "M" to
 * MyFirebaseMessagingService. The helpers idle the main Looper before reading views, because
 * clicks and fragment transactions only post work. Started activities are read in launch order
 * through nextStarted, so assertions on them must follow that order.
 */
package com.calralix.professional;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calralix.professional.activity.AlakartPurchaseActivity;
import com.calralix.professional.activity.LoginActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.NewProjectActivity;
import com.calralix.professional.activity.NoInternetActivity;
import com.calralix.professional.activity.SplashActivity;
import com.calralix.professional.activity.ViewLeadsActivity;
import com.calralix.professional.fragment.DashboardCurrentPlanExpandFragment;
import com.calralix.professional.fragment.DashboardLeadExpandFragment;
import com.calralix.professional.fragment.DashboardProfilePerformanceFragment;
import com.calralix.professional.fragment.DashboardProfileRatingsExpandFragment;
import com.calralix.professional.fragment.DashboardProjectExpandFragment;
import com.calralix.professional.fragment.DashboardRecentEnquiriesExpandFragment;
import com.calralix.professional.fragment.EnquiryFragment;
import com.calralix.professional.fragment.HomeFragment;
import com.calralix.professional.fragment.IdeaBookFragment;
import com.calralix.professional.fragment.LoginFragment;
import com.calralix.professional.fragment.MembershipFragment;
import com.calralix.professional.fragment.MessageFragment;
import com.calralix.professional.fragment.MyStoriesFragment;
import com.calralix.professional.fragment.PagesFragment;
import com.calralix.professional.fragment.ProjectsFragment;
import com.calralix.professional.fragment.ReviewsFragment;
import com.calralix.professional.notification.service.MyFirebaseInstanceIDService;
import com.calralix.professional.notification.service.MyFirebaseMessagingService;
import com.calralix.professional.view.CircleProgressBar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen — drawer, dashboard and its cards, logout, push notifications, no-internet screen. */
public class MainScreenJobsTest extends AppTestBase {

    /** The drawer header shows the session; each entry opens its screen; Back on the dashboard asks twice. */
    @Test
    public void drawerOpensEachScreen() throws Exception {
        // The header name asserted next comes from the user this inherited helper seeds, not from
        // the email given here.
        signedInWithPlan("drawer@example.com", "1");
        MainActivity main = startApp();
        assertEquals("Asha Rao", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        // Entries are indexed by drawer row, and null skips the fragment check. The loop never
        // visits row 0, and row 3 is clicked unchecked; the ViewLeadsActivity start after the loop
        // is searched for among everything the loop started.
        Class<?>[] screens = {null, ProjectsFragment.class, MembershipFragment.class, null, EnquiryFragment.class,
                ReviewsFragment.class, IdeaBookFragment.class, MyStoriesFragment.class, PagesFragment.class, MessageFragment.class};
        for (int pos = 1; pos < screens.length; pos++) {
            clickDrawer(main, pos);
            if (screens[pos] != null) assertEquals(screens[pos], screen(main).getClass());
        }
        assertStarted(ViewLeadsActivity.class);
        clickDrawer(main, 0);
        assertTrue(screen(main) instanceof HomeFragment);
        // On the home fragment the first Back only shows the toast, and only the second Back
        // finishes the activity.
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The dashboard's counts and plan come from this user's data on the server. */
    @Test
    public void dashboardShowsUsersData() throws Exception {
        Store.User u = signedInWithPlan("dash@example.com", "1");
        // Exactly one project is posted for this user before start, which gives the "1 projects"
        // text below.
        postProject(u.token, "Lake house");
        MainActivity main = startApp();
        // The card is a child fragment of HomeFragment that appears after the dashboard data
        // loads, so the test polls until its view exists.
        waitFor(() -> dashboardCard(main) != null && dashboardCard(main).getView() != null);
        assertEquals("1 projects", text(main, R.id.textProjectCount));
        // Enquiry, lead and activity counts are not seeded per user here, so the expected numbers
        // are read from the store's shared data arrays instead of being written in.
        assertEquals(store().data.getAsJsonArray("enquiry_list").size() + " enquiries", text(main, R.id.textEnquiryCount));
        assertEquals(store().data.getAsJsonArray("leads").size() + " leads allocated", text(main, R.id.textAllocateCount));
        assertEquals("Bronze", text(main, R.id.textCurrentPlan));
        // Profile completion is taken from prefs after loading, and must be positive and match
        // both the text and the circular bar.
        int done = prefs().getProfileCompleted();
        assertTrue(done > 0);
        assertEquals("Profile complete: " + done + "%", text(main, R.id.tvProfileCompletion));
        assertEquals(done, ((CircleProgressBar) main.findViewById(R.id.custom_progressBar)).getProgress());
        int banners = store().data.getAsJsonArray("recent_activity").size();
        assertEquals(banners + " activities", text(main, R.id.textActivityCount));
        ViewPager pager = dashboardCard(main).getView().findViewById(R.id.viewPager);
        // The banner pager has one page per recent_activity entry.
        assertEquals(banners, pager.getAdapter().getCount());
        assertTrue(pager.getChildAt(0).isShown());
        click(pager.getChildAt(0));
        assertStarted(AlakartPurchaseActivity.class);
    }

    /** Each card expands in place; the shortcuts and the quick menu open their screens. */
    @Test
    public void dashboardCardsAndShortcuts() throws Exception {
        signedInWithPlan("cards@example.com", "1");
        MainActivity main = startApp();
        waitFor(() -> dashboardCard(main) != null && dashboardCard(main).getView() != null);
        // The ratings card must be expanded first, because its star bars only exist in the
        // expanded card.
        clickIn(dashboardCard(main), R.id.layoutProfileRatings);
        // data.json's profile reviews: 5, 4 and 4.5 stars, so two of three are five stars and one is four
        ProgressBar five = dashboardCard(main).getView().findViewById(R.id.progressFive), four = dashboardCard(main).getView().findViewById(R.id.progressFour);
        assertTrue(five.isShown());
        // Two of three reviews at five stars is 66.7%, and the expected 67 means the value is
        // rounded, not truncated; one of three gives 33.3, which becomes 33.
        assertEquals(67, five.getProgress());
        assertEquals(33, four.getProgress());
        // Each row pairs a tap target with the card class that replaces dashboardContainer. Every
        // click searches the card left by the previous step, so each id must exist in that card
        // and the order matters.
        Object[][] cards = {{R.id.layoutProjects, DashboardProjectExpandFragment.class},
                {R.id.layoutProfilePerformance, DashboardProfilePerformanceFragment.class},
                {R.id.layoutProfileRatings, DashboardProfileRatingsExpandFragment.class},
                {R.id.layoutLeads, DashboardLeadExpandFragment.class},
                {R.id.layoutCurrentPlan, DashboardCurrentPlanExpandFragment.class},
                {R.id.layoutRecentEnquires, DashboardRecentEnquiriesExpandFragment.class}};
        for (Object[] c : cards) {
            clickIn(dashboardCard(main), (Integer) c[0]);
            assertEquals(c[1], dashboardCard(main).getClass());
        }
        // After the loop the recent-enquiries card is showing, with one list row per enquiry_list
        // entry.
        RecyclerView rows = dashboardCard(main).getView().findViewById(R.id.recycle_view_enquiries);
        assertEquals(store().data.getAsJsonArray("enquiry_list").size(), rows.getAdapter().getItemCount());
        // View more leaves the dashboard and swaps EnquiryFragment into the main container.
        clickIn(dashboardCard(main), R.id.layoutViewMore);
        assertTrue(screen(main) instanceof EnquiryFragment);

        // Drawer row 0 rebuilds HomeFragment, so its card is awaited again before any click inside
        // it.
        clickDrawer(main, 0);
        waitFor(() -> dashboardCard(main) != null && dashboardCard(main).getView() != null);
        clickIn(dashboardCard(main), R.id.layoutProjects);
        clickIn(dashboardCard(main), R.id.layoutProjectCount);
        assertTrue(screen(main) instanceof ProjectsFragment);
        // Each triple holds the card to expand, the button inside it, and the membership pager
        // page it must open: Buy leads opens page 3, Upgrade opens 2, and Top up opens 3.
        int[][] plans = {{R.id.layoutLeads, R.id.tvBuyLeads, 3}, {R.id.layoutCurrentPlan, R.id.tvUpgrade, 2}, {R.id.layoutCurrentPlan, R.id.tvTopUp, 3}};
        for (int[] p : plans) {
            clickDrawer(main, 0);
            waitFor(() -> dashboardCard(main) != null && dashboardCard(main).getView() != null);
            clickIn(dashboardCard(main), p[0]);
            clickIn(dashboardCard(main), p[1]);
            assertTrue(screen(main) instanceof MembershipFragment);
            assertEquals(p[2], ((ViewPager) screen(main).getView().findViewById(R.id.viewpagerMembership)).getCurrentItem());
        }
        clickDrawer(main, 0);
        waitFor(() -> dashboardCard(main) != null && dashboardCard(main).getView() != null);
        clickIn(dashboardCard(main), R.id.layoutLeads);
        clickIn(dashboardCard(main), R.id.tvview_lead);
        assertStarted(ViewLeadsActivity.class);

        // The quick menu is a PopupWindow, and quickMenu returns the latest one shown.
        click(main.findViewById(R.id.ivQuickMenu));
        click(quickMenu().getContentView().findViewById(R.id.layoutCreateProject));
        assertStarted(NewProjectActivity.class);
        click(main.findViewById(R.id.ivQuickMenu));
        click(quickMenu().getContentView().findViewById(R.id.layoutInviteReviews));
        assertTrue(screen(main) instanceof ReviewsFragment);
        // Invite reviews opens ReviewsFragment with the int argument "review" set to 2.
        assertEquals(2, screen(main).getArguments().getInt("review"));
        // The test returns to the dashboard before reopening the quick menu, because the menu
        // button is pressed on MainActivity again.
        clickDrawer(main, 0);
        click(main.findViewById(R.id.ivQuickMenu));
        click(quickMenu().getContentView().findViewById(R.id.layoutViewLeads));
        assertStarted(ViewLeadsActivity.class);
        // View leads from the quick menu also finishes MainActivity, unlike the drawer and card
        // routes to the same screen.
        assertTrue(main.isFinishing());
    }

    /** Logout in the drawer ends the session on the server and the device, and opens the login screen. */
    @Test
    public void logoutFromDrawer() throws Exception {
        Store.User u = signedInWithPlan("logout@example.com", "1");
        MainActivity main = startApp();
        // Drawer row 10 is logout in every test here.
        clickDrawer(main, 10);
        assertStarted(LoginActivity.class);
        assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isLoggedIn());
        // The store clears the user's token when it accepts the logout, so a null token proves the
        // server ended the session.
        assertNull(u.token);
        assertTrue(main.isFinishing());
    }

    /** A data message posts a notification whose tap opens the screen pages_no names. */
    @Test
    public void pushNotificationOpensItsScreen() throws Exception {
        signedInWithPlan("push@example.com", "1");
        startApp();
        // The looked-up notification id equals the payload's detail_page, here 41.
        Notification n = push("{\"pages_no\":\"9\",\"detail_page\":\"41\",\"title\":\"New enquiry\",\"message\":\"Tara sent an enquiry\"}", 41);
        assertNotNull("posted on a channel the app made", notifications().getNotificationChannel(n.getChannelId()));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // The tap intent carries pages_no as the string extra "position". Launching it in a fresh
        // MainActivity shows EnquiryFragment for code 9.
        assertEquals("9", tap.getStringExtra("position"));
        MainActivity opened = launch(tap);
        assertTrue(screen(opened) instanceof EnquiryFragment);
    }

    /** A refreshed push token is kept, sent with the login and dropped on the server at logout; Main makes its channel. */
    @Test
    public void deviceRegistersForPush() throws Exception {
        // Running the instance-ID service once makes it save the current token into prefs.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, prefs().getDeviceToken());
        // The user is built by hand so the sign-in goes through the real form, and that login
        // request is what carries the saved device token to the server.
        Store.User u = store().addUser("device@example.com", "9876511111", "secret1");
        u.isVerified = 1;
        u.isExpert = true;
        store().grantPlan(u.email, "1");
        LoginActivity login = startApp();
        View form = loginForm(login);
        ((TextView) form.findViewById(R.id.input_email)).setText(u.email);
        ((TextView) form.findViewById(R.id.input_password)).setText("secret1");
        click(form.findViewById(R.id.btn_signin));
        // The intent the login started is launched to get the MainActivity whose channel and
        // logout are checked.
        MainActivity main = launch(nextStarted());
        assertEquals(token, u.fields.get("device_token"));
        assertNotNull(notifications().getNotificationChannel(main.getString(R.string.default_notification_channel_id)));
        clickDrawer(main, 10);
        assertStarted(LoginActivity.class);
        // Logout clears device_token on the server, but the device keeps its own copy for the next
        // sign-in.
        assertNull(u.fields.get("device_token"));
        assertEquals(token, prefs().getDeviceToken());
    }

    /** Offline, the app lands on the no-internet screen, which Back and "Try again" leave open until online. */
    @Test
    public void noInternetScreenClosesOnlyOnline() throws Exception {
        signedInWithPlan("offline@example.com", "1");
        // The network is switched off before start, so launching lands on NoInternetActivity
        // instead of MainActivity.
        setOnline(false);
        NoInternetActivity screen = startApp();
        // Try again and Back are both pressed while offline, and neither may finish the screen.
        click(screen.findViewById(R.id.btnTryAgain));
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        setOnline(true);
        click(screen.findViewById(R.id.btnTryAgain));
        assertTrue(screen.isFinishing());
    }

    /** Logout refused by the server or tried offline keeps the session; a refused dashboard shows the server's message. */
    @Test
    public void refusalsKeepTheSession() throws Exception {
        Store.User u = signedInWithPlan("refused@example.com", "1");
        MainActivity main = startApp();
        // The server token no longer matches the device's, so the server refuses the logout. The
        // login screen is still started, but the prefs keep the session.
        u.token = "replaced-elsewhere";
        clickDrawer(main, 10);
        assertStarted(LoginActivity.class);
        assertTrue(prefs().isLoggedIn());

        // The server token is restored to the device's value so the next refusal comes only from
        // being offline.
        u.token = prefs().getUserToken();
        MainActivity again = startApp();
        setOnline(false);
        clickDrawer(again, 10);
        // An offline logout sends the user to NoInternetActivity, leaves MainActivity running and
        // keeps the session.
        assertStarted(NoInternetActivity.class);
        assertFalse(again.isFinishing());
        assertTrue(prefs().isLoggedIn());
        setOnline(true);

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling the looper a second lets the splash screen's posted navigation run, and that
        // navigation's intent is captured next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent toMain = nextStarted();
        // The token changes after the splash screen has routed but before MainActivity loads the
        // dashboard, so only the dashboard request is refused.
        u.token = "expired";
        launch(toMain);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Your session has expired. Please log in again.", message(ShadowDialog.getLatestDialog()));
    }

    /** Push payload rules: pages_no 1 opens login, 10 the leads, unknown codes the splash; no pages_no or a non-number id posts nothing. */
    @Test
    public void pushPayloadRules() throws Exception {
        signedInWithPlan("pushrules@example.com", "1");
        startApp();
        // target reads the tap intent's component without launching it: pages_no 1 points at
        // LoginActivity, and an unknown code 77 points at SplashActivity.
        assertEquals(LoginActivity.class.getName(), target(push("{\"pages_no\":\"1\",\"detail_page\":\"51\"}", 51)));
        assertEquals(SplashActivity.class.getName(), target(push("{\"pages_no\":\"77\",\"detail_page\":\"52\"}", 52)));
        Intent leads = shadowOf(push("{\"pages_no\":\"10\",\"detail_page\":\"53\"}", 53).contentIntent).getSavedIntent();
        // The pages_no 10 intent is launched, and whatever it opens must go on to start
        // ViewLeadsActivity.
        launch(leads);
        assertStarted(ViewLeadsActivity.class);
        // The count taken before delivery lets the test prove that the two malformed payloads post
        // nothing.
        int before = shadowOf(notifications()).size();
        deliver("{\"detail_page\":\"54\",\"title\":\"No page\"}");
        // Here detail_page is not a number, unlike the payload above, which lacks pages_no.
        deliver("{\"pages_no\":\"2\",\"detail_page\":\"abc\"}");
        assertEquals(before, shadowOf(notifications()).size());
    }

    // ---- helpers ----

    private static Fragment screen(MainActivity m) {
        // Idling first commits any pending fragment transaction, so the lookup sees the current
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return m.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Fragment dashboardCard(MainActivity m) {
        Fragment home = screen(m);
        // Null when the container holds a different screen; the waitFor loops depend on this null
        // until the dashboard is back.
        return home instanceof HomeFragment ? home.getChildFragmentManager().findFragmentById(R.id.dashboardContainer) : null;
    }

    private static void clickIn(Fragment f, int id) {
        click(f.getView().findViewById(id));
        // The 100 ms of idle time lets work posted by the click, such as a card swap, finish
        // before the next lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the drawer with the toolbar's menu button, then taps its row. */
    private static void clickDrawer(MainActivity m, int pos) {
        android.support.v7.widget.Toolbar bar = m.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child, and clicking every ImageButton
        // found opens the drawer.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) click(bar.getChildAt(i));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = m.findViewById(R.id.list);
        // Scrolling first binds the row's view holder. findViewHolderForAdapterPosition returns
        // null for rows that are not laid out, such as row 10 on a short screen.
        list.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(pos).itemView);
    }

    /** Waits until the app starts an activity of the given class (skipping others it starts first; times out if none). */
    private static void assertStarted(Class<?> wanted) throws Exception {
        Intent i;
        // Intents with no component are skipped, as are those for other classes.
        do i = nextStarted(); while (i.getComponent() == null || !i.getComponent().getClassName().equals(wanted.getName()));
    }

    private static PopupWindow quickMenu() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View loginForm(LoginActivity a) {
        // The first LoginFragment among the activity's fragments supplies the form, and its
        // absence fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof LoginFragment) return f.getView();
        throw new AssertionError("no sign-in page");
    }

    private static String message(Dialog d) {
        // android.R.id.message is the message view of the platform's alert dialog layout.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void deliver(String m) {
        // Each delivery sets up a new service instance and sends the JSON as the message's only
        // data entry, "M".
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("M", m).build());
    }

    private static Notification push(String m, int id) {
        deliver(m);
        // The notification is looked up by id in the shadow manager, so a payload that posts
        // nothing fails here with the id in the message.
        Notification n = shadowOf(notifications()).getNotification(id);
        assertNotNull("notification " + id, n);
        return n;
    }

    private static String target(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app's connectivity checks see offline; online means a
        // connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(online ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Adds a project for the user the way the app's new-project form sends it. */
    private static void postProject(String token, String name) throws Exception {
        // The server's base URL comes from the api.base.url system property.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + "/api/v4/postNewProject").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The bare token goes in Authorization with no scheme prefix.
        c.setRequestProperty("Authorization", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            // Only spaces in the name are encoded, as "+", so names must contain no other
            // characters that form encoding would change.
            o.write(("name=" + name.replace(" ", "+") + "&category_id=1&project_cost=1&description=Two+floors&device_type=1").getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the seeding. Reading and closing the body completes the
        // exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
