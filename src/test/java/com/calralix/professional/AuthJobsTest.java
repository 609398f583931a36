/*
 * Drives the app's sign-in, registration, OTP, password-reset, e-mail-verification, logout and
 * onboarding screens under Robolectric against an in-process Store backend. Each test fills fields
 * by view id, taps buttons, then checks the next started activity, toasts, alert dialogs, the
 * saved preferences and the Store's User record. Helpers chain: submitSignIn gets a fresh login
 * screen from loginScreen and page, signIn reads the intent it starts, and assertScreen checks
 * that intent's target class. A code set with Store.nextOtp is issued by the next OTP request and
 * read back with lastOtp, so a test must request an OTP before typing it. Social sign-in accounts
 * come from system properties, which are cleared after every test.
 */
package com.calralix.professional;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calralix.professional.activity.*;
import com.calralix.professional.fragment.LoginFragment;
import com.calralix.professional.fragment.RegisterFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.backend.Store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, registration, OTP, password reset, e-mail verification, onboarding, logout. */
public class AuthJobsTest extends AppTestBase {
    /**
     * Static and never reset between tests, so each phone() call in one JVM run gets a new number;
     * the first call yields "9123400001", the second "9123400002".
     */
    private static int numbers;

    /**
     * Runs after every test and removes all three social sign-in properties, so an account set in
     * one test cannot answer a later test's sign-in tap; clearing a property that was never set
     * does nothing.
     */
    @After
    public void clearSignInAccounts() {
        for (String s : new String[]{"facebook", "google", "linkedin"}) System.clearProperty("standin.signin." + s);
    }

    // ---- jobs, each from the login screen the app starts on ------------------------------------

    @Test
    public void emailLoginStoresSessionAndRoutesByFlags() throws Exception {
        // Verified and professional, but no plan is granted here, so the e-mail sign-in lands on
        // BeforeMembershipActivity rather than MainActivity (compare mobileOtpLogin, which grants
        // plan "1").
        Store.User u = account("job2@example.com", true, true);
        assertScreen(BeforeMembershipActivity.class, signIn(u.email, "secret1"));
        assertTrue(prefs().isLoggedIn());
        assertEquals(u.token, prefs().getUserToken());
        assertEquals(u.phone, prefs().getUserPhoneNumber());
    }

    @Test
    public void mobileOtpLogin() throws Exception {
        Store.User u = account("job3@example.com", true, true);
        store().grantPlan(u.email, "1");
        View p = page(loginScreen(), LoginFragment.class);
        store().nextOtp("012345");   // a code may begin with 0, and is sent as typed
        askLoginOtp(p, u.phone);
        set(p, R.id.input_otp, store().lastOtp(u.phone));
        // The OTP has been typed, so the sign-in button must be on screen in mobile mode before it
        // can be tapped.
        assertTrue(p.findViewById(R.id.btn_signin).isShown());
        tap(p, R.id.btn_signin);
        assertScreen(MainActivity.class, nextStarted());
        assertEquals(u.token, prefs().getUserToken());
    }

    @Test
    public void socialSignInThenCompleteMissingPhone() throws Exception {
        // The value is comma-separated id, first name, last name, e-mail; no account exists yet,
        // so sign-in creates one with the two names joined by a space and, having no phone, routes
        // to UpdateMobileActivity with extra "activity" set to "1".
        System.setProperty("standin.signin.facebook", "fb-4,Ravi,Kumar,job4@example.com");
        tap(page(loginScreen(), LoginFragment.class), R.id.ivFacebook);
        assertEquals("1", assertScreen(UpdateMobileActivity.class, nextStarted()).getStringExtra("activity"));
        assertEquals("Ravi Kumar", store().user("job4@example.com").name());
        // LinkedIn answers through LoginActivity, which hands the result on to the fragment's helper
        account("job4b@example.com", true, false);
        System.setProperty("standin.signin.linkedin", "li-4,Asha,Rao,job4b@example.com");
        tap(page(loginScreen(), LoginFragment.class), R.id.ivLinkedin);
        assertScreen(WelcomeActivity.class, nextStarted());
        assertEquals("linkedin", store().user("job4b@example.com").provider);
    }

    @Test
    public void registerWithMobileOtp() throws Exception {
        // A fresh number so the registration cannot collide with a phone another test has already
        // given an account.
        String phone = phone();
        View p = page(loginScreen(), RegisterFragment.class);
        fillRegistration(p, "job5@example.com", "secret1", "secret1", phone);
        // Set before tapping Generate OTP, so the code the Store issues for this phone is known
        // and lastOtp returns it.
        store().nextOtp("054321");
        tap(p, R.id.btn_generate_otp);
        waitToast("OTP Sent");
        set(p, R.id.input_otp, store().lastOtp(phone));
        tap(p, R.id.btn_signup);
        assertScreen(WelcomeActivity.class, nextStarted());
        Store.User u = store().user("job5@example.com");
        assertEquals(phone, u.phone);
        assertEquals(u.token, prefs().getUserToken());
    }

    @Test
    public void resetForgottenPasswordByOtp() throws Exception {
        Store.User u = account("job6@example.com", true, true);
        tap(page(loginScreen(), LoginFragment.class), R.id.tvForgotPassword);
        // Forgot Password opens as a separate screen; its started intent is launched and its
        // content view used for the fields.
        View f = root(launch(nextStarted()));
        set(f, R.id.input_email, u.email);
        store().nextOtp("009876");
        tap(f, R.id.btn_generate_otp);
        waitToast("OTP Sent");
        set(f, R.id.input_otp, store().lastOtp(u.email));
        tap(f, R.id.btn_reset_password);
        Intent reset = assertScreen(ResetPasswordActivity.class, nextStarted());
        assertEquals(u.email, reset.getStringExtra("email"));
        // The -1 default makes a missing "type" extra fail this check instead of reading as 0.
        assertEquals(0, reset.getIntExtra("type", -1));
        View r = root(launch(reset));
        set(r, R.id.input_new_password, "fresh99");
        set(r, R.id.input_confirm_password, "fresh99");
        tap(r, R.id.btn_reset_password);
        assertScreen(LoginActivity.class, nextStarted());
        // The old password must now be refused and the new one accepted, proving the reset reached
        // the Store.
        refusedSignIn(u.email, "secret1", "Invalid email or password.");
        assertScreen(BeforeMembershipActivity.class, signIn(u.email, "fresh99"));
    }

    @Test
    public void verifyEmailAddress() throws Exception {
        Store.User u = account("job7@example.com", false, false);
        // An unverified account signs in to EmailVerifyActivity, where Skip is offered while the
        // user's skipVerified flag is not set.
        View v = root(launch(assertScreen(EmailVerifyActivity.class, signIn(u.email, "secret1"))));
        assertEquals(View.VISIBLE, v.findViewById(R.id.btnSkip).getVisibility());
        tap(v, R.id.btnVerify);
        assertScreen(WelcomeActivity.class, nextStarted());
        // Opens the verification link the Store recorded, over HTTP; after a 200 the assertion
        // below reads the same User object held since account() was called.
        HttpURLConnection link = (HttpURLConnection) new URL(store().lastVerificationLink(u.email)).openConnection();
        assertEquals(200, link.getResponseCode());
        assertEquals(1, u.isVerified);
    }

    @Test
    public void addMissingMobileByOtp() throws Exception {
        // Signed in with plan "1" but with an empty phone, so the app started next opens
        // UpdateMobileActivity to collect one.
        signedInWithPlan("job8@example.com", "1").phone = "";
        startApp();
        UpdateMobileActivity m = launch(nextStarted());
        String phone = phone();
        set(root(m), R.id.input_mobile_number, phone);
        tap(root(m), R.id.btnGenerateOtp);
        // This screen confirms the OTP request with an alert, not with a toast as the login and
        // register pages do.
        waitAlert("OTP sent to " + phone);
        set(root(m), R.id.input_enter_otp, store().lastOtp(phone));
        tap(root(m), R.id.btnUpdateMobile);
        waitFor(m::isFinishing);
        // The screen ends with result code 678; a new splash then routes to MainActivity because
        // the account now has a phone, and prefs hold the new number.
        assertEquals(678, shadowOf(m).getResultCode());
        assertScreen(MainActivity.class, splash());
        assertEquals(phone, prefs().getUserPhoneNumber());
    }

    @Test
    public void onboardAsProfessional() throws Exception {
        // Verified but not professional, so sign-in opens a welcome screen with Continue, which
        // leads to the user-type selection.
        Store.User u = account("job9@example.com", true, false);
        u.firstName = "Meera";
        tap(root(launch(signIn(u.email, "secret1"))), R.id.btnContinue);
        View s = root(launch(nextStarted()));
        tap(s, R.id.ivProfessional);
        tap(s, R.id.btn_next);
        View f = root(launch(assertScreen(RegistrationFormActivity.class, nextStarted())));
        ViewGroup chips = f.findViewById(R.id.chip_cloud);
        waitFor(() -> chips.getChildCount() > 0);
        assertEquals("Meera", text(f, R.id.input_first_name));
        set(f, R.id.input_last_name, "Iyer");
        set(f, R.id.input_company_name, "Iyer Studio");
        tap(f, R.id.input_practicing_since);
        // The year dialog holds a NumberPicker somewhere in its view tree; find searches the decor
        // view depth-first for the first one, and 2012 is set before OK.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).setValue(2012);
        clickOk();
        // Rows are zero-based list indexes: team size row 1, projects row 0, and two reasons (rows
        // 0 and 2) ticked in one multi-choice dialog.
        pick(f, R.id.input_total_team_size, 1);
        pick(f, R.id.input_total_project_delivered, 0);
        pick(f, R.id.input_why_idprop, 0, 2);
        click(chips.getChildAt(1));
        pick(f, R.id.input_work_in_state, 0);
        pick(f, R.id.input_work_in_city, 1);
        assertEquals("2012", text(f, R.id.input_practicing_since));
        assertEquals("To get leads, To build my brand", text(f, R.id.input_why_idprop));
        assertEquals("Karnataka", text(f, R.id.input_work_in_state));
        tap(f, R.id.btnNext);
        assertScreen(BeforeMembershipActivity.class, nextStarted());
        assertTrue(u.isExpert);
        assertEquals("Iyer Studio", u.company);
        // Each stored value is the chosen row or chip index plus one: chip 1 gives category "2",
        // team-size row 1 gives "2", reason rows 0 and 2 give "1,3"; all four are joined into one
        // bracketed string so a mismatch shows them together.
        assertEquals("[2, 12, 2, 1,3]", "[" + u.fields.get("category") + ", " + u.fields.get("user_cityid") + ", "
                + u.fields.get("total_team_size") + ", " + u.fields.get("idprop_join") + "]");
        assertEquals(u.email, prefs().getUserEmail());
        assertTrue(prefs().isLoggedIn());
    }

    @Test
    public void logoutFromEmailVerification() throws Exception {
        Store.User u = account("job10@example.com", false, false);
        // With skipVerified set, the verification screen shows the logout icon; here the session
        // is still known to the Store, so logout succeeds.
        u.skipVerified = true;
        View v = root(launch(signIn(u.email, "secret1")));
        assertEquals(View.VISIBLE, v.findViewById(R.id.img_logout).getVisibility());
        tap(v, R.id.img_logout);
        assertScreen(LoginActivity.class, nextStarted());
        assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isLoggedIn());
        // A successful logout makes the Store drop the user's token and clears the local session,
        // so a new splash routes to LoginActivity.
        assertNull(u.token);
        assertScreen(LoginActivity.class, splash());
    }

    @Test
    public void otpSmsFromTheSenderFillsTheOpenOtpField() throws Exception {
        Store.User u = account("sms@example.com", true, true);
        View p = page(loginScreen(), LoginFragment.class);
        askLoginOtp(p, u.phone);
        String code = store().lastOtp(u.phone);
        // A message from another sender is ignored even though it holds a six-digit code; only the
        // app's own sender fills the field.
        sms("VM-OTHER", "Your OTP is 111111");
        assertEquals("", text(p, R.id.input_otp));
        // The code is taken out of surrounding text, so words before and after it must not end up
        // in the field.
        sms("VM-IDPROP", "Your OTP is " + code + ". Do not share it.");
        assertEquals(code, text(p, R.id.input_otp));
    }

    // ---- rules, branches and refusals these jobs rest on ---------------------------------------

    @Test
    public void loginInputChecksAndRefusals() throws Exception {
        Store.User u = account("rules2@example.com", true, true);
        View p = page(loginScreen(), LoginFragment.class);
        // Disabled while the fields are empty; any text enables it, and the e-mail format is only
        // checked on the tap, with a toast.
        assertFalse(p.findViewById(R.id.btn_signin).isEnabled());
        set(p, R.id.input_email, "not-an-email");
        set(p, R.id.input_password, "x");
        assertTrue(p.findViewById(R.id.btn_signin).isEnabled());
        assertToast(p, R.id.btn_signin, "Invalid Email");
        // A wrong password is refused by the server with an alert; no session is saved and the
        // stored token reads as an empty string.
        refusedSignIn(u.email, "wrong-password", "Invalid email or password.");
        assertFalse(prefs().isLoggedIn());
        assertEquals("", prefs().getUserToken());
        // mobile: unregistered number, number and OTP checks, wrong code
        p = page(loginScreen(), LoginFragment.class);
        tap(p, R.id.radioMobile);
        set(p, R.id.input_mobile, "9000000000");
        tap(p, R.id.btn_generate_otp);
        waitToast("This mobile number is not registered with us.");
        set(p, R.id.input_mobile, "12345");
        assertToast(p, R.id.btn_signin, "Invalid Phone Number");
        askLoginOtp(p, u.phone);
        // After a real OTP request, an empty code is caught locally; a wrong code "1" goes to the
        // server and comes back as the alert "Invalid OTP." with a full stop.
        assertToast(p, R.id.btn_signin, "Enter OTP");
        set(p, R.id.input_otp, "1");
        tap(p, R.id.btn_signin);
        waitAlert("Invalid OTP.");
        assertFalse(prefs().isLoggedIn());
    }

    @Test
    public void registrationInputChecksAndRefusals() throws Exception {
        account("taken@example.com", true, false);
        View p = page(loginScreen(), RegisterFragment.class);
        String phone = phone();
        // fillRegistration rewrites all four fields each time, so each step has exactly one bad
        // input: the e-mail, a five-character password (six needed), a mismatched confirmation,
        // then a ten-digit number beginning with 5.
        fillRegistration(p, "bad", "secret1", "secret1", phone);
        assertToast(p, R.id.btn_generate_otp, "Invalid Email");
        fillRegistration(p, "new5@example.com", "12345", "12345", phone);
        assertToast(p, R.id.btn_generate_otp, "Password must be 6 character long");
        fillRegistration(p, "new5@example.com", "secret1", "secret2", phone);
        assertToast(p, R.id.btn_generate_otp, "Confirm Password does not match with Password");
        fillRegistration(p, "new5@example.com", "secret1", "secret1", "5123456789");
        assertToast(p, R.id.btn_generate_otp, "Invalid Mobile Number");
        fillRegistration(p, "new5@example.com", "secret1", "secret1", phone);
        // No OTP has been requested on this page yet; an empty code disables Sign Up, and a
        // six-digit code is refused locally as "Invalid OTP" with no full stop.
        assertFalse(p.findViewById(R.id.btn_signup).isEnabled());
        assertToast(p, R.id.btn_signup, "Enter OTP");
        set(p, R.id.input_otp, "123456");
        assertTrue(p.findViewById(R.id.btn_signup).isEnabled());
        assertToast(p, R.id.btn_signup, "Invalid OTP");
        fillRegistration(p, "taken@example.com", "secret1", "secret1", phone);
        // An address that already has an account is refused by the server when the OTP is
        // requested.
        tap(p, R.id.btn_generate_otp);
        waitToast("This email is already registered.");
        fillRegistration(p, "new5@example.com", "secret1", "secret1", phone);
        // Resend also issues an OTP; the wrong code then fails at the server, so no account is
        // created.
        tap(p, R.id.tvResendOtp);
        waitToast("OTP Sent");
        set(p, R.id.input_otp, "1");
        tap(p, R.id.btn_signup);
        waitAlert("Invalid OTP.");
        assertNull(store().user("new5@example.com"));
    }

    @Test
    public void forgotAndResetPasswordChecks() throws Exception {
        Store.User u = account("rules6@example.com", true, false);
        // The screen is built directly rather than reached from the login page, so its checks run
        // on their own.
        View f = root(Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get());
        set(f, R.id.input_email, "nobody");
        assertToast(f, R.id.btn_generate_otp, "Invalid Email");
        set(f, R.id.input_otp, "123456");
        // A six-digit OTP typed before any OTP was requested is refused locally, as on the
        // register page.
        assertToast(f, R.id.btn_reset_password, "Invalid OTP");
        set(f, R.id.input_otp, "");
        assertFalse(f.findViewById(R.id.btn_reset_password).isEnabled());
        assertToast(f, R.id.btn_reset_password, "Enter OTP");
        set(f, R.id.input_email, "nobody@example.com");
        tap(f, R.id.btn_generate_otp);
        waitToast("This email is not registered with us.");
        // tvChangeEmail is tapped after the refusal before the registered address is typed and a
        // new OTP requested.
        tap(f, R.id.tvChangeEmail);
        set(f, R.id.input_email, u.email);
        tap(f, R.id.btn_generate_otp);
        waitToast("OTP Sent");
        set(f, R.id.input_otp, "1");
        tap(f, R.id.btn_reset_password);
        waitToast("Invalid OTP.");
        // the reset screen's own checks; without a validated OTP the server refuses the new password
        View r = root(launch(new Intent(f.getContext(), ResetPasswordActivity.class).putExtra("email", u.email).putExtra("type", 0)));
        set(r, R.id.input_new_password, "short");
        assertToast(r, R.id.btn_reset_password, "Password must be 6 character long");
        set(r, R.id.input_new_password, "fresh99");
        set(r, R.id.input_confirm_password, "fresh98");
        assertToast(r, R.id.btn_reset_password, "Confirm Password does not match with Password");
        set(r, R.id.input_confirm_password, "fresh99");
        tap(r, R.id.btn_reset_password);
        // No OTP was validated, so the server refuses the new password and the Store keeps the old
        // one.
        waitAlert("Please verify the OTP first.");
        assertEquals("secret1", u.password);
    }

    @Test
    public void socialSignInWithoutAccountOrEmail() throws Exception {
        View p = page(loginScreen(), LoginFragment.class);
        // No Google account property is set yet, so sign-in fails with an alert; then an account
        // with an empty e-mail gets a toast asking to register.
        tap(p, R.id.ivGoogle);
        waitAlert("Login Failed");
        System.setProperty("standin.signin.google", "g-9,Nina,Shah,");
        tap(p, R.id.ivGoogle);
        waitToast("No Email found in your account please Register up with our app");
        // Neither failure may start any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emailVerifySkipVerifyAndRefusedLogout() throws Exception {
        Store.User u = account("rules7@example.com", false, true);
        // Unverified but professional, with skipVerified unset: Skip lets the user in to
        // BeforeMembershipActivity and keeps the session.
        tap(root(launch(signIn(u.email, "secret1"))), R.id.btnSkip);
        assertScreen(BeforeMembershipActivity.class, nextStarted());
        assertTrue(prefs().isLoggedIn());
        // skip_verified: no Skip; Verify only tells the user to check the mail and closes the app
        u.skipVerified = true;
        // The session is still saved, so the splash reopens the verification screen; Skip is now
        // INVISIBLE, not GONE.
        Activity v = launch(splash());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.btnSkip).getVisibility());
        tap(root(v), R.id.btnVerify);
        waitFor(v::isFinishing);
        assertEquals("Please check your register mail and verify your account. ", ShadowToast.getTextOfLatestToast());
        View again = root(launch(splash()));
        u.token = null; // the server no longer knows the session: logout is refused
        tap(again, R.id.img_logout);
        assertScreen(LoginActivity.class, nextStarted());
        // Even though the server refused the logout, the app goes to the login screen while the
        // saved session and its token stay in place.
        assertTrue(prefs().isLoggedIn());
        assertFalse(prefs().getUserToken().isEmpty());
    }

    @Test
    public void updateMobileChecksAndRefusals() throws Exception {
        Store.User u = signedInWithPlan("rules8@example.com", "1");
        // before is compared at the end, taken is a number already held by another account, and
        // phone is a fresh free number.
        String before = u.phone, taken = account("other8@example.com", true, false).phone, phone = phone();
        UpdateMobileActivity a = Robolectric.buildActivity(UpdateMobileActivity.class).setup().get();
        View m = root(a);
        set(m, R.id.input_mobile_number, "12345");
        assertToast(m, R.id.btnGenerateOtp, "Invalid Phone Number");
        assertToast(m, R.id.btnUpdateMobile, "Enter OTP");
        set(m, R.id.input_enter_otp, "123456");
        assertToast(m, R.id.btnUpdateMobile, "Invalid OTP");
        set(m, R.id.input_mobile_number, taken);
        tap(m, R.id.btnGenerateOtp);
        waitAlert("This mobile number is already registered.");
        set(m, R.id.input_mobile_number, phone);
        tap(m, R.id.btnGenerateOtp);
        waitAlert("OTP sent to " + phone);
        set(m, R.id.input_enter_otp, "1");
        tap(m, R.id.btnUpdateMobile);
        waitToast("Invalid OTP.");
        // The server refused the code, so the screen stays open and the user's phone is unchanged
        // in the Store.
        assertFalse(a.isFinishing());
        assertEquals(before, u.phone);
    }

    @Test
    public void onboardingChecksAndLeadLocationRules() throws Exception {
        // Signed in without a plan and marked as not professional, so the onboarding screens can
        // be opened directly.
        signedInWithPlan("rules9@example.com", null).isExpert = false;
        View s = root(Robolectric.buildActivity(UserSelectionActivity.class).setup().get());
        tap(s, R.id.ivProfessional);
        // Both user types are tapped in turn before Next.
        tap(s, R.id.ivCustomer);
        assertToast(s, R.id.btn_next, "Please select user");
        Activity a = Robolectric.buildActivity(RegistrationFormActivity.class).setup().get();
        View f = root(a);
        ViewGroup chips = f.findViewById(R.id.chip_cloud);
        waitFor(() -> chips.getChildCount() > 0);
        set(f, R.id.input_first_name, "As");
        // A two-letter first name is refused; the message is built from the string resource, so it
        // follows the app's wording.
        assertToast(f, R.id.btnNext, "Enter valid " + a.getString(R.string.first_name));
        set(f, R.id.input_first_name, "Asha");
        set(f, R.id.input_company_name, "Rao Works");
        tap(f, R.id.input_practicing_since);
        // OK is pressed without moving the year picker, so its initial value is accepted.
        clickOk();
        pick(f, R.id.input_total_team_size, 0);
        pick(f, R.id.input_total_project_delivered, 0);
        pick(f, R.id.input_why_idprop, 1);
        assertToast(f, R.id.btnNext, a.getString(R.string.select_category));
        click(chips.getChildAt(0));
        assertToast(f, R.id.btnNext, "Select " + a.getString(R.string.work_in_city));
        // The city field cannot be opened before a state is chosen.
        assertToast(f, R.id.input_work_in_city, "Select State First");
        // a full pincode is looked up, then needs the minimum project value and project type
        set(f, R.id.input_work_in_pincode, "560001");
        // A six-digit pincode starts a lookup behind a progress dialog; the test waits for that
        // dialog to close before going on.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertToast(f, R.id.btnNext, "Select " + a.getString(R.string.preferred_minimum_project_value));
        SeekBar radius = f.findViewById(R.id.sb_radius);
        radius.setProgress(2);
        // A progress of 2 does not stick: the bar reads back 5.
        assertEquals(5, radius.getProgress());
        // switching to a state preference asks first, then clears the pincode
        tap(f, R.id.input_work_in_state);
        // The state field does not open its list at once; a confirmation titled this way comes
        // first, and OK clears the pincode.
        assertEquals("Change Lead Location Preference?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.alertTitle));
        clickOk();
        assertEquals("", text(f, R.id.input_work_in_pincode));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static String phone() { return String.format("91234%05d", ++numbers); }

    /** An account as register makes it, with password "secret1"; e-mail verified / professional as given. */
    private static Store.User account(String email, boolean verified, boolean expert) {
        // Store.addUser sets the password; isVerified is an int flag, 1 or 0, while isExpert is a
        // boolean.
        Store.User u = store().addUser(email, phone(), "secret1");
        u.isVerified = verified ? 1 : 0;
        u.isExpert = expert;
        return u;
    }

    /** The app started as a launcher would, on its login screen (Dexter's permission screen passed by). */
    private static LoginActivity loginScreen() throws Exception {
        // After start-up the main looper is idled so queued start-up work runs; then the
        // started-activity queue is cleared so nextStarted only sees what the test itself
        // triggers.
        LoginActivity a = startApp();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    private static Intent splash() throws Exception {
        // The splash moves on from a delayed post on the main looper; idleFor advances its clock
        // one second so that post runs before nextStarted is read.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return nextStarted();
    }

    private static View page(LoginActivity a, Class<? extends Fragment> c) {
        // Returns the view of the first attached fragment of that class; fails at once with the
        // class name when the login pager holds none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Signs in with e-mail and password from a fresh start; returns the screen the app opens next. */
    private static Intent signIn(String email, String password) throws Exception {
        // Uses the e-mail mode of a freshly started login screen, so no earlier test state is left
        // in the fields.
        submitSignIn(email, password);
        return nextStarted();
    }

    private static void refusedSignIn(String email, String password, String message) throws Exception {
        submitSignIn(email, password);
        waitAlert(message);
        // A refused sign-in must show the alert and start no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void submitSignIn(String email, String password) throws Exception {
        View p = page(loginScreen(), LoginFragment.class);
        set(p, R.id.input_email, email);
        set(p, R.id.input_password, password);
        tap(p, R.id.btn_signin);
    }

    private static void askLoginOtp(View p, String phone) throws Exception {
        // Switches the login page to mobile mode first; the OTP request then only counts as sent
        // once the "OTP Sent" toast shows.
        tap(p, R.id.radioMobile);
        set(p, R.id.input_mobile, phone);
        tap(p, R.id.btn_generate_otp);
        waitToast("OTP Sent");
    }

    private static void fillRegistration(View p, String email, String password, String confirm, String phone) {
        set(p, R.id.input_email, email);
        set(p, R.id.input_password, password);
        set(p, R.id.input_confirm_password, confirm);
        set(p, R.id.input_mobile, phone);
    }

    /**
     * The content view of an activity, the root passed to set and tap.
     */
    private static View root(Activity a) { return a.findViewById(android.R.id.content); }

    /**
     * Works for any TextView subclass such as EditText; a view of another type throws
     * ClassCastException.
     */
    private static void set(View root, int id, String text) { ((TextView) root.findViewById(id)).setText(text); }

    private static void tap(View root, int id) { click(root.findViewById(id)); }

    private static Intent assertScreen(Class<? extends Activity> screen, Intent started) {
        // Compares by class name because the started intent holds only the component; returns the
        // intent so callers can read its extras or launch it.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static void assertToast(View root, int id, String message) {
        // Toasts are reset first so an identical earlier toast cannot pass; the toast must appear
        // during the click itself, as nothing is waited for.
        ShadowToast.reset();
        tap(root, id);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits on the latest toast only, so a later different toast hides an earlier matching one.
     */
    private static void waitToast(String message) throws Exception { waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast())); }

    /** Waits for an alert on screen with this message. */
    private static void waitAlert(String message) throws Exception {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // No dialog, or one that is no longer showing, counts as no message yet.
            TextView t = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
            return t != null && message.equals(t.getText().toString());
        });
    }

    /** Taps the field, waits for its picker, ticks the rows and presses OK. */
    private static void pick(View form, int field, int... rows) throws Exception {
        // The current dialog is noted so the wait below cannot be satisfied by a stale dialog from
        // an earlier field.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(form, field);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        android.widget.ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Each row gets an item click in order; in a multi-choice list each click toggles that
        // row, so rows 0 and 2 tick both.
        for (int r : rows) list.performItemClick(null, r, r);
        clickOk();
    }

    /**
     * Assumes the latest dialog is an AlertDialog; any other dialog type throws
     * ClassCastException.
     */
    private static void clickOk() { click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)); }

    private static <T extends View> T find(View v, Class<T> c) {
        // Depth-first, returning the first match in child order, including v itself; null when the
        // tree has none.
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    /** Delivers an SMS as the phone does: an SMS-DELIVER PDU (alphanumeric sender, UCS-2 text). */
    private static void sms(String from, String text) {
        // The sender needs ceil(7n/8) bytes for n 7-bit characters: "VM-IDPROP" has 9, so 63 bits
        // fit in 8 bytes. The body is UTF-16BE, two bytes per character for these texts.
        byte[] sender = new byte[(from.length() * 7 + 7) / 8], body = text.getBytes(StandardCharsets.UTF_16BE);
        for (int i = 0; i < from.length(); i++) {   // GSM 7-bit packing
            // Character i starts at bit 7i; only its low 7 bits are kept.
            int bit = i * 7, c = from.charAt(i) & 0x7f;
            sender[bit / 8] |= c << (bit % 8);
            // A character at bit offset 0 or 1 fits in one byte; from offset 2 up its top bits
            // spill into the next byte, e.g. i=1 starts at bit 7, so one bit goes to byte 0 and
            // six to byte 1.
            if (bit % 8 > 1) sender[bit / 8 + 1] |= c >> (8 - bit % 8);
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // no service centre, SMS-DELIVER, sender length (semi-octets), alphanumeric sender
        o.write(0);
        o.write(0x04);
        // The address length counts 4-bit semi-octets, ceil(7n/4): 9 characters give (63+3)/4 =
        // 16.
        o.write((from.length() * 7 + 3) / 4);
        o.write(0xD0);
        o.write(sender, 0, sender.length);
        // protocol 0, UCS-2, time stamp 2024-01-01 00:00, text
        o.write(new byte[]{0, 0x08, 0x42, 0x10, 0x10, 0, 0, 0, 0, (byte) body.length}, 0, 10);
        // The length byte written just before holds the body's byte count; a body over 255 bytes
        // would not fit in it.
        o.write(body, 0, body.length);
        // Sent as the platform's SMS-received broadcast with a 3GPP PDU array, the form
        // Telephony.Sms.Intents.getMessagesFromIntent reads.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{o.toByteArray()}).putExtra("format", "3gpp"));
        // Idling the main looper lets the registered receiver run before the caller checks the OTP
        // field.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
