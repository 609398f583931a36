/*
 * Launches the splash screen under Robolectric with stored session prefs in three states and
 * checks which activity it starts next: nothing stored, a token the server knows, and a token it
 * refuses.
 */
package com.calralix.professional;

import android.content.Intent;
import android.os.Looper;

import com.calralix.professional.activity.EmailVerifyActivity;
import com.calralix.professional.activity.LoginActivity;
import com.calralix.professional.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Resume a session at launch. */
public class StartTest extends AppTestBase {

    private Intent launchSplash() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idles the main looper for a second so any delayed routing on the splash screen runs
        // before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return nextStarted();
    }

    @Test
    public void noStoredSessionOpensLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), launchSplash().getComponent().getClassName());
    }

    @Test
    public void knownTokenIsRoutedByItsFlags() throws Exception {
        Store.User u = store().addUser("resume@example.com", "9876500001", "secret1");
        u.token = "known-token";
        prefs().setLogin(true);
        prefs().setUserToken("known-token");
        // For this user the stored flags route to email verification, and the email from the
        // server's reply is saved into prefs.
        assertEquals(EmailVerifyActivity.class.getName(), launchSplash().getComponent().getClassName());
        assertEquals("resume@example.com", prefs().getUserEmail());
    }

    @Test
    public void refusedTokenClearsSessionAndOpensLogin() throws Exception {
        prefs().setLogin(true);
        prefs().setUserToken("unknown-token");
        assertEquals(LoginActivity.class.getName(), launchSplash().getComponent().getClassName());
        // A refused token also clears the stored login flag.
        assertFalse(prefs().isLoggedIn());
    }
}
