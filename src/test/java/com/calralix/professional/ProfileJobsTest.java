/*
 * Drives the app's My Profile hub and the settings screens it opens through Robolectric, against
 * the in-memory backend store that each test seeds with a signed-in user on a plan. Each job test
 * edits a form, saves it, checks the saved value in the store's fields, and then reopens the
 * screen to check the value comes back. The rule tests walk one form's input checks in order,
 * reading each refusal from the latest toast or dialog. The private helpers open the hub from the
 * drawer, switch its pager tabs, pick rows in list dialogs, and idle the main looper until the
 * screen's calls have answered.
 */
package com.calralix.professional;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.calralix.professional.activity.BaseActivity;
import com.calralix.professional.activity.AddressActivity;
import com.calralix.professional.activity.ChangePasswordActivity;
import com.calralix.professional.activity.CustomisedProfileActivity;
import com.calralix.professional.activity.ExperienceActivity;
import com.calralix.professional.activity.LoginActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.PersonalInfoActivity;
import com.calralix.professional.activity.ReviewsAchievementsActivity;
import com.calralix.professional.activity.TermsActivity;
import com.calralix.professional.fragment.MyProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 32-40: the My Profile hub and its settings. */
public class ProfileJobsTest extends AppTestBase {

    // ---- job tests -------------------------------------------------------------------------------

    @Test
    public void openMyProfileFromDrawerAndPush() throws Exception {
        // Plan "1" is the plan most tests start from; the Silver-only screens use "2" instead.
        signedInWithPlan("hub@example.com", "1");
        MainActivity main = startApp();
        MyProfileFragment hub = openHub(main, 0);
        assertEquals(prefs().getUserName(), text(hub.getView(), R.id.tvUserName));
        tab(hub, 1);
        RecyclerView rows = hub.getView().findViewById(R.id.recycle_view);
        // The completion tab fills its list after a load, so the test waits until the adapter
        // holds exactly the seven completion rows before reading them.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 7);
        // The rows only become children once the RecyclerView is measured and laid out, so
        // getChildAt would return null without this.
        lay(rows);
        assertEquals("Personal Information", text(rows.getChildAt(0), R.id.tvName));
        int sum = 0;
        // Each row's value reads "earned/possible", and only the earned part before the slash is
        // summed: rows "10/15" and "5/10" add 15 to the total.
        for (int i = 0; i < 7; i++) sum += Integer.parseInt(text(rows.getChildAt(i), R.id.tvValue).split("/")[0]);
        // The header percentage must equal that sum, so the rows and the header are worked out
        // from the same data.
        assertEquals("Profile complete: " + sum + "%", text(hub.getView(), R.id.tvProfileCompletion));

        // Starting MainActivity with the extra position "3" must land on the hub with its pager
        // already on page index 2.
        MainActivity pushed = launch(new Intent(main, MainActivity.class).putExtra("position", "3"));
        assertEquals(2, ((ViewPager) hub(pushed).getView().findViewById(R.id.viewpagerProfile)).getCurrentItem());
        // leaving My Profile just as its completion tab shows drops the tab's waiting load
        tab(hub(pushed), 1);
        pushed.onBackPressed();
        // Runs a second of posted work after the back press; the test passes if that work finishes
        // without throwing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A photo uploaded on My Profile is still the user's photo after the next start. */
    @Test
    public void uploadedPhotoStaysAfterNextStart() throws Exception {
        signedInWithPlan("photo@example.com", "1");
        MyProfileFragment hub = openHub(startApp(), 0);
        click(hub.getView().findViewById(R.id.ivUserImage));
        pickFromGallery(hub.getActivity(), image("me.png"));
        waitFor(() -> "Your profile photo has been updated.".equals(toast()));
        String photo = prefs().getUserImage();
        // The stored image is a server URL under the api.base.url system property, not the local
        // file picked from the gallery.
        assertTrue(photo.startsWith(System.getProperty("api.base.url")));
        MyProfileFragment again = openHub(startApp(), 0);
        // A second start must not reset or replace the stored photo URL.
        assertEquals(photo, prefs().getUserImage());
        click(again.getView().findViewById(R.id.ivUserImage));
        // Once a photo exists, tapping the image opens a list dialog whose first item offers to
        // change it.
        assertEquals("Change photo", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
    }

    @Test
    public void editPersonalInfoIsSavedAndShownAgain() throws Exception {
        Store.User u = signedInWithPlan("personal@example.com", "1");
        // The seeded company is set on the store user because a blank company name is refused on
        // save.
        u.company = "Rao Studio";
        PersonalInfoActivity a = openCard(PersonalInfoActivity.class, R.id.layoutPersonalInfo);
        // The form is filled from the server after the screen opens, so typing before the first
        // name arrives would be overwritten.
        waitFor(() -> text(a, R.id.input_first_name).equals("Asha"));
        type(a, R.id.input_website, "https://rao.example");
        type(a, R.id.input_description, "Interiors");
        click(a.findViewById(R.id.btnSave));
        waitFor(a::isFinishing);
        // The website typed into the form is stored under the server field website_url.
        assertEquals("https://rao.example", u.fields.get("website_url"));
        PersonalInfoActivity again = launch(new Intent(a, PersonalInfoActivity.class));
        waitFor(() -> text(again, R.id.input_website).equals("https://rao.example"));
        assertEquals("Interiors", text(again, R.id.input_description));
    }

    @Test
    public void editExperienceIsSavedAndShownAgain() throws Exception {
        Store.User u = signedInWithPlan("exp@example.com", "1");
        ExperienceActivity a = openCard(ExperienceActivity.class, R.id.layoutExperience);
        settle(a);
        type(a, R.id.input_practicing_since, "2010");
        // The trailing ", " must not turn into a third, empty entry: two city names become two
        // comma-joined ids.
        type(a, R.id.input_offices, "Bengaluru, Mumbai, ");
        click(a.findViewById(R.id.input_team_size));
        // Row 0 of the team-size picker is chosen here; the second save below expects that row to
        // be stored as "1".
        choose(0);
        click(a.findViewById(R.id.btnSave));
        waitFor(a::isFinishing);
        assertEquals("11,21", u.fields.get("user_offices_in_cities_id"));
        ExperienceActivity again = launch(new Intent(a, ExperienceActivity.class));
        waitFor(() -> text(again, R.id.input_practicing_since).equals("2010"));
        assertTrue(text(again, R.id.input_offices).contains("Bengaluru"));
        assertEquals(text(a, R.id.input_team_size), text(again, R.id.input_team_size));
        // The team size the reloaded screen shows must map back to the same stored value, not to
        // an empty or default one.
        click(again.findViewById(R.id.btnSave));   // saved again untouched, the team size stays
        waitFor(again::isFinishing);
        assertEquals("1", u.fields.get("total_team_size"));
    }

    @Test
    public void editAwardsIsSavedAndShownAgain() throws Exception {
        Store.User u = signedInWithPlan("awards@example.com", "1");
        ReviewsAchievementsActivity a = openCard(ReviewsAchievementsActivity.class, R.id.layoutReviews);
        settle(a);
        type(a, R.id.input_awards, "Best Studio 2020");
        // The add button opens a second award field, and the save joins both fields with a comma
        // in typing order.
        click(a.findViewById(R.id.ivAddAward));
        type(a, R.id.input_awards_2, "Green Award");
        type(a, R.id.input_media_link, "https://news.example/rao");
        click(a.findViewById(R.id.btnSave));
        waitFor(a::isFinishing);
        // The two award fields are joined in order with a single comma and no space between them.
        assertEquals("Best Studio 2020,Green Award", u.fields.get("award"));
        ReviewsAchievementsActivity again = launch(new Intent(a, ReviewsAchievementsActivity.class));
        waitFor(() -> text(again, R.id.input_awards_2).equals("Green Award"));
        assertEquals("https://news.example/rao", text(again, R.id.input_media_link));
    }

    @Test
    public void editTermsIsSavedAndShownAgain() throws Exception {
        Store.User u = signedInWithPlan("terms@example.com", "1");
        TermsActivity a = openCard(TermsActivity.class, R.id.layoutTerms);
        settle(a);
        click(a.findViewById(R.id.input_budget));
        choose(1);
        type(a, R.id.input_payment_terms, "50% advance");
        click(a.findViewById(R.id.btnSave));
        waitFor(a::isFinishing);
        assertEquals("50% advance", u.fields.get("payment_terms"));
        TermsActivity again = launch(new Intent(a, TermsActivity.class));
        waitFor(() -> text(again, R.id.input_payment_terms).equals("50% advance"));
        // The budget is a picker value, so the reloaded screen is compared with the text the first
        // screen showed.
        assertEquals(text(a, R.id.input_budget), text(again, R.id.input_budget));
    }

    @Test
    public void customisedProfileUrlIsSavedAndShownAgain() throws Exception {
        // The customised profile URL form is only shown on plan "2"; on plan "1" the plan layout
        // covers it.
        Store.User u = signedInWithPlan("custom@example.com", "2");
        CustomisedProfileActivity a = openCard(CustomisedProfileActivity.class, R.id.layoutCustomisedProfile);
        settle(a);   // the stored profile has come in and filled the form
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutMain).getVisibility());
        typeUrl(a, "asha-rao");
        waitFor(() -> urlAvailable(a));   // the server's answer on the URL
        type(a, R.id.input_profile_title, "Asha Rao Interiors");
        click(a.findViewById(R.id.btnSave));
        waitFor(a::isFinishing);
        // The saved URL is the bare slug that was typed, with nothing added in front of it.
        assertEquals("asha-rao", u.fields.get("profile_url"));
        CustomisedProfileActivity again = launch(new Intent(a, CustomisedProfileActivity.class));
        waitFor(() -> text(again, R.id.input_profile_url).equals("asha-rao"));
        assertEquals("Asha Rao Interiors", text(again, R.id.input_profile_title));
    }

    @Test
    public void leadPreferencesAreSavedAndShownAgain() throws Exception {
        Store.User u = signedInWithPlan("leadpref@example.com", "1");
        MainActivity main = startApp();
        View page = openHub(main, 2).getView();
        ViewGroup chips = page.findViewById(R.id.chip_cloud);
        waitFor(() -> chips.getChildCount() > 0);
        // The second category chip is chosen; the reload below checks that this same chip comes
        // back selected.
        click(chips.getChildAt(1));
        click(page.findViewById(R.id.input_work_in_state));
        // The state picker opens only after its options have loaded, so the test waits for a
        // showing AlertDialog before choosing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        choose(0);
        // Picking a state loads its cities, and the city picker must not be opened until that call
        // has answered.
        settle(main);
        click(page.findViewById(R.id.input_work_in_city));
        choose(0);
        click(page.findViewById(R.id.input_project_type));
        choose(0);
        click(page.findViewById(R.id.btnSave));
        waitFor(() -> "Your lead preferences have been saved.".equals(toast()));
        // The first state and its first city are stored as city id "11", the value the later saves
        // must keep.
        assertEquals("11", u.fields.get("user_cityid"));

        View again = openHub(launch(new Intent(main, MainActivity.class)), 2).getView();
        ViewGroup chips2 = again.findViewById(R.id.chip_cloud);
        waitFor(() -> chips2.getChildCount() > 0);
        assertTrue(chips2.getChildAt(1).isSelected());
        // The reload shows names rather than ids, so the stored ids must resolve back to the state
        // and city picked.
        assertEquals("Karnataka", text(again, R.id.input_work_in_state));
        assertEquals("Bengaluru", text(again, R.id.input_work_in_city));
        // The project-type field shows the same text that was stored in type_of_service.
        assertEquals(u.fields.get("type_of_service"), text(again, R.id.input_project_type));
        // saving the reloaded form again keeps the city (it was once read from user_stateid)
        click(again.findViewById(R.id.btnSave));
        // No toast is awaited for this save, so the test waits until the progress dialog has
        // closed before reading the store.
        waitFor(() -> !isProgress(main));
        assertEquals("11", u.fields.get("user_cityid"));
        // Cancel reloads the form on the same screen; saving it then sends each chosen id once
        String types = u.fields.get("type_of_service");
        // Cancel discards nothing already saved; it reloads the stored preferences into the form
        // that is on screen.
        click(again.findViewById(R.id.btnCancel));
        waitFor(() -> !isProgress(main));
        // Saving right after the reload must send the same type list, so loading twice cannot add
        // duplicate ids to it.
        click(again.findViewById(R.id.btnSave));
        waitFor(() -> !isProgress(main));
        assertEquals("11", u.fields.get("user_cityid"));
        assertEquals(types, u.fields.get("type_of_service"));
    }

    @Test
    public void privacyTogglesAreSavedAndPasswordIsChanged() throws Exception {
        Store.User u = signedInWithPlan("privacy@example.com", "1");
        // hide_rating is seeded on the server so that the reload can show the toggle checked even
        // though plan "1" cannot switch it on.
        u.fields.put("hide_rating", "1");
        MainActivity main = startApp();
        MyProfileFragment hub = openHub(main, 3);
        settle(main);
        click(hub.getView().findViewById(R.id.toggleHideEmail));
        // Each toggle saves on its own when tapped, with no Save button, so the test polls the
        // store field.
        waitFor(() -> "1".equals(u.fields.get("hide_email")));
        MyProfileFragment again = openHub(launch(new Intent(main, MainActivity.class)), 3);
        CompoundButton hideEmail = again.getView().findViewById(R.id.toggleHideEmail);
        // The toggle's state arrives from the server after the page opens, so the test waits for
        // it rather than checking it at once.
        waitFor(hideEmail::isChecked);
        assertTrue(((CompoundButton) again.getView().findViewById(R.id.toggleHideRatings)).isChecked());

        click(again.getView().findViewById(R.id.btnChangePassword));
        // The change-password screen is a separate activity, so the intent the hub started is
        // launched by hand.
        ChangePasswordActivity a = launch(nextStarted());
        type(a, R.id.input_old_password, "secret1");
        type(a, R.id.input_new_password, "secret2");
        type(a, R.id.input_confirm_password, "secret2");
        click(a.findViewById(R.id.btnSave));
        waitFor(a::isFinishing);
        // The signed-in flag is cleared before the login screen is launched, so the sign-in below
        // has to use the new password.
        prefs().setLogin(false);
        LoginActivity login = launch(new Intent(a, LoginActivity.class));
        type(login, R.id.input_email, "privacy@example.com");
        type(login, R.id.input_password, "secret2");
        click(login.findViewById(R.id.btn_signin));
        // Signing in with the new password succeeds and starts the main screen.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void addressIsAddedEditedAndDeleted() throws Exception {
        signedInWithPlan("address@example.com", "1");
        MainActivity main = startApp();
        MyProfileFragment hub = openHub(main, 0);
        click(hub.getView().findViewById(R.id.tvAddAddress));
        AddressActivity a = launch(nextStarted());
        type(a, R.id.input_address, "12 MG Road");
        type(a, R.id.input_pincode, "560001");
        // The pincode fills the city from a lookup, so the city field is only read after that call
        // has answered.
        waitFor(() -> text(a, R.id.input_city).equals("Bengaluru"));
        click(a.findViewById(R.id.input_address_type));
        choose(0);
        click(a.findViewById(R.id.btnSave));
        waitFor(a::isFinishing);

        // The hub is opened anew so the address list is loaded again from the server after the
        // save.
        RecyclerView list = addresses(main, 1);
        View tabs = ((View) list.getParent()).findViewById(R.id.tabs), address = list.getChildAt(0).findViewById(R.id.item_txt_address);
        // The tab strip and the first address row must both be laid out with a real size, not only
        // attached to the view tree.
        assertTrue(tabs.isShown() && tabs.getHeight() > 0 && address.isShown() && address.getWidth() > 0);
        assertTrue(text(list.getChildAt(0), R.id.item_txt_address).startsWith("12 MG Road, Bengaluru"));
        click(list.getChildAt(0).findViewById(R.id.txtEdit));
        AddressActivity edit = launch(nextStarted());
        assertEquals("12 MG Road", text(edit, R.id.input_address));
        // The first address a user adds is marked primary without the toggle being touched.
        assertTrue(((CompoundButton) edit.findViewById(R.id.togglePrimary)).isChecked());
        type(edit, R.id.input_address, "14 MG Road");
        click(edit.findViewById(R.id.btnSave));
        waitFor(edit::isFinishing);

        RecyclerView list2 = addresses(main, 1);
        assertTrue(text(list2.getChildAt(0), R.id.item_txt_address).startsWith("14 MG Road"));
        // Delete asks for confirmation first, and nothing is removed until the dialog's positive
        // button is pressed.
        click(list2.getChildAt(0).findViewById(R.id.txtDelete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The same list instance empties in place after the delete; no reopen of the hub is
        // needed.
        waitFor(() -> list2.getAdapter().getItemCount() == 0);
    }

    // ---- rules, branches and error paths ---------------------------------------------------------

    @Test
    public void personalInfoChecksAndServerRefusal() throws Exception {
        Store.User u = signedInWithPlan("pi-checks@example.com", "1");
        // A second user already holds the phone number typed below, so the server refuses the
        // save.
        store().addUser("other@example.com", "9123456780", "secret1");
        PersonalInfoActivity a = openCard(PersonalInfoActivity.class, R.id.layoutPersonalInfo);
        waitFor(() -> text(a, R.id.input_first_name).equals("Asha"));
        click(a.findViewById(R.id.input_state));
        // State and city pickers refuse to open until the level above is chosen: the country
        // before the state, the state before the city.
        assertEquals("Select Country First", toast());
        click(a.findViewById(R.id.input_city));
        assertEquals("Select State First", toast());
        type(a, R.id.input_first_name, "As");
        // Two letters fail the first-name check while "Asha" passes, so the shortest name accepted
        // is longer than two letters.
        saveSays(a, "Enter valid First name");
        type(a, R.id.input_first_name, "Asha");
        type(a, R.id.input_last_name, "R");
        saveSays(a, "Enter valid Last name");
        type(a, R.id.input_last_name, "Rao");
        type(a, R.id.input_phone, "12");
        // A two-digit phone number is refused locally, before any call reaches the server.
        saveSays(a, "Enter valid Phone number");
        type(a, R.id.input_phone, "9123456780");
        type(a, R.id.input_company_name, " ");
        // A company name of only a space counts as empty.
        saveSays(a, "Enter Company name");
        type(a, R.id.input_company_name, "Rao Studio");
        click(a.findViewById(R.id.btnSave));
        // The server's refusal comes back as a dialog rather than a toast, and the screen stays
        // open.
        waitFor(() -> "This mobile number is already registered.".equals(dialogMessage()));
        assertFalse(a.isFinishing());
        // The refused save writes nothing, so the store user's company stays at its seeded empty
        // value.
        assertEquals("", u.company);
    }

    @Test
    public void awardLinksAreCheckedAndRowsLimited() throws Exception {
        Store.User u = signedInWithPlan("aw-checks@example.com", "1");
        ReviewsAchievementsActivity a = openCard(ReviewsAchievementsActivity.class, R.id.layoutReviews);
        settle(a);
        // Four taps on the add button go past the row limit, and the last refused tap leaves the
        // toast.
        for (int i = 0; i < 4; i++) click(a.findViewById(R.id.ivAddAward));
        assertEquals("You Can't add More Award", toast());
        // A link without a URL form is refused with its own toast, checked before the case study
        // link.
        type(a, R.id.input_media_link, "not a link");
        saveSays(a, "Invalid Media Release Link!");
        type(a, R.id.input_media_link, "https://news.example/rao");
        type(a, R.id.input_case_study_link, "case study");
        saveSays(a, "Invalid Case Study Link!");
        assertFalse(a.isFinishing());
        type(a, R.id.input_case_study_link, "www.rao.example/case");
        click(a.findViewById(R.id.btnSave));
        waitFor(a::isFinishing);
        assertEquals("www.rao.example/case", u.fields.get("link_case_study"));
    }

    @Test
    public void customisedProfileGateChecksAndDeactivation() throws Exception {
        signedInWithPlan("bronze-url@example.com", "1");
        CustomisedProfileActivity bronze = openCard(CustomisedProfileActivity.class, R.id.layoutCustomisedProfile);
        settle(bronze);
        // On plan "1" the screen shows the plan layout and hides the form.
        assertEquals(View.VISIBLE, bronze.findViewById(R.id.layoutPlan).getVisibility());
        assertEquals(View.GONE, bronze.findViewById(R.id.layoutMain).getVisibility());

        Store.User u = signedInWithPlan("silver-url@example.com", "2");
        CustomisedProfileActivity a = openCard(CustomisedProfileActivity.class, R.id.layoutCustomisedProfile);
        settle(a);   // the stored profile has come in and filled the form
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutMain).getVisibility());
        typeUrl(a, "admin");
        // The taken slug is reported in a dialog as soon as the field loses focus, and saving is
        // refused with the same words as a toast.
        waitFor(() -> "Profile Url is not Available".equals(dialogMessage()));
        saveSays(a, "Profile Url is not Available");
        typeUrl(a, "silver-rao");
        waitFor(() -> urlAvailable(a));   // the server's answer on the URL
        // The label beside the toggle, the first child of its parent, names the action the toggle
        // performs.
        assertEquals("Deactivate profile", ((TextView) ((ViewGroup) a.findViewById(R.id.toggleProfile).getParent()).getChildAt(0)).getText().toString());
        click(a.findViewById(R.id.toggleProfile));
        // Turning the profile off makes a reason required, and then the terms checkbox, in that
        // order.
        saveSays(a, "Enter Reason");
        type(a, R.id.input_reason, "Taking a break");
        saveSays(a, "Check I agree to the terms and conditions");
        click(a.findViewById(R.id.cbTerms));
        click(a.findViewById(R.id.btnSave));
        // Deactivation signs the user out: the login screen starts, the store marks the profile
        // "no", and prefs lose the login.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("no", u.fields.get("profile_active"));
        assertFalse(prefs().isLoggedIn());
    }

    @Test
    public void leadPreferenceChecks() throws Exception {
        Store.User u = signedInWithPlan("lp-checks@example.com", "1");
        MainActivity main = startApp();
        View page = openHub(main, 2).getView();
        ViewGroup chips = page.findViewById(R.id.chip_cloud);
        waitFor(() -> chips.getChildCount() > 0);
        // With nothing chosen, the first check to fail is the category.
        saveSays(page, "Select category");
        click(chips.getChildAt(0));
        // Once a category is chosen, either a work-in city or a pincode is needed.
        saveSays(page, "Select Work in city or Enter Work in pincode");
        click(page.findViewById(R.id.input_work_in_city));
        assertEquals("Select State First", toast());
        // The prime-city picker needs no state first, and its first row satisfies the
        // city-or-pincode rule.
        click(page.findViewById(R.id.input_work_in_city_prime));
        choose(0);
        saveSays(page, "Select Preferred project type");
        click(page.findViewById(R.id.input_work_in_pincode));
        // Tapping the pincode field shows a notice dialog built from a string resource instead of
        // opening the field for typing.
        assertEquals(main.getString(R.string.lead_preference_change_message_for_pincode), dialogMessage());
        // None of these refusals reaches the server, so no category is ever stored.
        assertEquals(null, u.fields.get("category"));
    }

    @Test
    public void hideRatingsNeedsPlanAndWrongPasswordIsRefused() throws Exception {
        Store.User u = signedInWithPlan("pv-checks@example.com", "1");
        MainActivity main = startApp();
        View page = openHub(main, 3).getView();
        settle(main);
        CompoundButton ratings = page.findViewById(R.id.toggleHideRatings);
        // On plan "1" the hide-ratings toggle flips back off and a dialog explains the limit;
        // nothing is sent.
        click(ratings);
        assertFalse(ratings.isChecked());
        assertEquals(main.getString(R.string.to_enable_hide_rating), dialogMessage());
        assertEquals(null, u.fields.get("hide_rating"));

        click(page.findViewById(R.id.btnChangePassword));
        ChangePasswordActivity a = launch(nextStarted());
        type(a, R.id.input_old_password, "secret1");
        type(a, R.id.input_new_password, "abc");
        // "abc" fails the length rule, and the message gives six characters as the minimum.
        saveSays(a, "Password must be 6 character long");
        type(a, R.id.input_new_password, "secret9");
        type(a, R.id.input_confirm_password, "secret8");
        // New and confirm passwords are compared locally before the old password is sent.
        saveSays(a, "Confirm Password does not match with Password");
        type(a, R.id.input_old_password, "wrong-1");
        type(a, R.id.input_confirm_password, "secret9");
        click(a.findViewById(R.id.btnSave));
        // A wrong old password is refused by the server in a dialog, and the stored password stays
        // "secret1".
        waitFor(() -> "Old password is wrong.".equals(dialogMessage()));
        assertEquals("secret1", u.password);
    }

    /** A new state drops the city picked under the old one, so the save is not refused. */
    @Test
    public void personalInfoStateChangeDropsTheCity() throws Exception {
        Store.User u = signedInWithPlan("place@example.com", "1");
        u.company = "Rao Studio";
        PersonalInfoActivity a = openCard(PersonalInfoActivity.class, R.id.layoutPersonalInfo);
        waitFor(() -> text(a, R.id.input_first_name).equals("Asha"));
        settle(a);
        // Each pick loads the next level, so the test settles before it opens the next picker.
        click(a.findViewById(R.id.input_country));
        choose(0);   // India
        settle(a);
        click(a.findViewById(R.id.input_state));
        choose(0);   // Karnataka
        settle(a);
        click(a.findViewById(R.id.input_city));
        choose(0);   // Bengaluru
        click(a.findViewById(R.id.input_state));
        // Changing the state after a city was picked must clear the city at once, before any save.
        choose(1);   // Maharashtra
        assertEquals("", text(a, R.id.input_city));
        settle(a);
        click(a.findViewById(R.id.btnSave));
        waitFor(a::isFinishing);
        // The second state row is saved as "2", and the cleared city is sent as "0", not as the
        // old city.
        assertEquals("2", u.fields.get("lives_in_state"));
        assertEquals("0", u.fields.get("lives_in_city"));
    }

    /** No practicing-since year stored or picked, and OK on a picker with no row: the form asks instead of crashing. */
    @Test
    public void experienceChecks() throws Exception {
        signedInWithPlan("exp-checks@example.com", "1");
        ExperienceActivity a = openCard(ExperienceActivity.class, R.id.layoutExperience);
        settle(a);
        click(a.findViewById(R.id.input_team_size));
        // With no row passed, choose only presses OK, so a picker with nothing selected must leave
        // the field empty.
        choose();
        assertEquals("", text(a, R.id.input_team_size));
        click(a.findViewById(R.id.btnSave));
        // The missing practicing-since year is reported in a dialog, not a toast, and the screen
        // stays open.
        assertEquals("Please select practicing since year", dialogMessage());
        assertFalse(a.isFinishing());
    }

    @Test
    public void addressChecks() throws Exception {
        signedInWithPlan("ad-checks@example.com", "1");
        MainActivity main = startApp();
        click(openHub(main, 0).getView().findViewById(R.id.tvAddAddress));
        AddressActivity a = launch(nextStarted());
        // The address text is the first field checked, before the pincode.
        saveSays(a, "Enter Address");
        type(a, R.id.input_address, "12 MG Road");
        type(a, R.id.input_pincode, "5600");
        // A four-digit pincode fails the local check and is refused before any lookup.
        saveSays(a, "Enter Valid PinCode");
        type(a, R.id.input_pincode, "560001");
        waitFor(() -> text(a, R.id.input_city).equals("Bengaluru"));
        type(a, R.id.input_pincode, "999999");   // an unknown pincode drops the earlier city
        settle(a);
        // With the city cleared, save now fails on the city rule instead of the pincode rule.
        saveSays(a, "Select City");
        type(a, R.id.input_pincode, "560001");
        waitFor(() -> text(a, R.id.input_city).equals("Bengaluru"));
        // Once the pincode fills the city again, only the address type is left unset.
        saveSays(a, "Select Address Type");
        click(a.findViewById(R.id.input_address_type));
        choose();   // OK with no type ticked
        saveSays(a, "Select Address Type");
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** Opens My Profile from the drawer header and shows tab i. */
    private static MyProfileFragment openHub(MainActivity main, int i) throws Exception {
        // The drawer header's profile layout is what opens the hub.
        click(main.findViewById(R.id.layoutProfile));
        MyProfileFragment hub = hub(main);
        // Page 0 is the pager's first page, so only other pages need a tab switch.
        if (i > 0) tab(hub, i);
        return hub;
    }

    /**
     * Zero specs are UNSPECIFIED, so the list measures freely; the fixed 1000 by 3000 layout then
     * gives the rows their positions, so getChildAt can find them.
     */
    private static void lay(RecyclerView list) { list.measure(0, 0); list.layout(0, 0, 1000, 3000); }

    /** The address book of My Profile opened anew, once it holds n rows. */
    private static RecyclerView addresses(MainActivity main, int n) throws Exception {
        // A new MainActivity is launched so the hub reloads the addresses from the server rather
        // than showing the rows it held before.
        RecyclerView list = openHub(launch(new Intent(main, MainActivity.class)), 0).getView().findViewById(R.id.rvAddress);
        waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);   // laid out by the window
        return list;
    }

    /**
     * Finds the hub through the fragment manager's container rather than holding it, so it works
     * for any MainActivity.
     */
    private static MyProfileFragment hub(MainActivity main) throws Exception {
        // The fragment transaction may still be pending, so the test waits until the container
        // holds the hub.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MyProfileFragment);
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment's view is created after it is attached, so its view is awaited before
        // callers look inside it.
        waitFor(() -> f.getView() != null);
        return (MyProfileFragment) f;
    }

    private static void tab(MyProfileFragment hub, int i) {
        ((ViewPager) hub.getView().findViewById(R.id.viewpagerProfile)).setCurrentItem(i);
        // Idling the main looper lets the new page build and post its first load before the caller
        // reads it.
        shadowIdle();
    }

    /** Signed in already: starts the app, opens My Profile from the drawer and taps a card of the Profile tab. */
    private static <T extends Activity> T openCard(Class<T> screen, int card) throws Exception {
        MyProfileFragment hub = openHub(startApp(), 0);
        click(hub.getView().findViewById(card));
        // Tapping a card only starts an intent, so the next started intent is launched to get the
        // screen itself.
        return launch(nextStarted());
    }

    private static void typeUrl(Activity a, String url) {
        TextView field = a.findViewById(R.id.input_profile_url);
        // Focus moves onto the URL field before the text is set and onto the title afterwards, as
        // a user who types and leaves the field would.
        field.requestFocus();
        field.setText(url);
        a.findViewById(R.id.input_profile_title).requestFocus();
        // Runs the work posted by the text and focus changes, such as the availability call the
        // callers then wait for.
        shadowIdle();
    }

    /** Lets the screen's opening calls answer. */
    private static void settle(Activity a) throws Exception {
        // Fifteen rounds each advance the main looper by 50 ms and sleep 30 ms of real time, about
        // 750 ms of looper time in all, so background answers can post back and run.
        for (int i = 0; i < 15; i++, Thread.sleep(30)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Finishes only when no progress dialog of this screen is still showing.
        waitFor(() -> !isProgress(a));
    }

    /** The screen's own note of the server's answer on the typed URL. */
    private static boolean urlAvailable(CustomisedProfileActivity a) throws Exception {
        // Reads the screen's private isUrlAvailable field by reflection, since the test needs the
        // value the screen stored from the server's answer.
        Field f = CustomisedProfileActivity.class.getDeclaredField("isUrlAvailable");
        f.setAccessible(true);
        return f.getBoolean(a);
    }

    private static boolean isProgress(Activity a) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        // Any showing dialog owned by this activity counts as progress, not only a progress
        // dialog.
        if (d != null && d.isShowing() && d.getOwnerActivity() == a) return true;
        // Only BaseActivity declares the progressDialog field, so other activities have nothing
        // more to check.
        if (!(a instanceof BaseActivity)) return false;
        Field f = BaseActivity.class.getDeclaredField("progressDialog");   // the screen's own "Please wait"
        f.setAccessible(true);
        // The field may be null before the screen first shows it, which counts as no progress.
        Dialog own = (Dialog) f.get(a);
        return own != null && own.isShowing();
    }

    /** Picks row i of the latest list dialog and presses OK. */
    private static void choose(int... rows) {
        // Works only when the latest dialog is an AlertDialog with a list; a different dialog
        // fails the cast.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.getListView();
        // Each row is clicked with its own index as position and id, so several indices tick
        // several rows in a multi-choice list.
        for (int i : rows) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        // OK is pressed even when no row was given, which the tests use to check pickers confirmed
        // empty.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowIdle();
    }

    /**
     * Gives the text of the most recent toast shown by any screen in this test.
     */
    private static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /** Taps Save and checks the toast the input check shows. */
    private static void saveSays(Object screen, String message) {
        // The screen may be an activity or a hub page's view, and both find the Save button by the
        // same id.
        click(screen instanceof Activity ? ((Activity) screen).findViewById(R.id.btnSave) : ((View) screen).findViewById(R.id.btnSave));
        // The check runs right after the click with no idling, so only messages shown at once by
        // the local input checks are caught.
        assertEquals(message, toast());
    }

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    private static void shadowIdle() { shadowOf(Looper.getMainLooper()).idle(); }
}
