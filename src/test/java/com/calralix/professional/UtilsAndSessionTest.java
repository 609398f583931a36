/*
 * Unit tests of Utils' input checks, the size limit on picked images and session clearing. They
 * run under Robolectric so PreferenceManager gets a real Context.
 */
package com.calralix.professional;

import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The input rules and the session state that every job rests on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsAndSessionTest {
    /**
     * A fresh folder for each test holds the size-check files and is deleted afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void inputChecks() {
        assertTrue(Utils.isValidEmail("asha.rao@example.com"));
        assertFalse(Utils.isValidEmail("asha.rao@"));
        assertFalse(Utils.isValidEmail("  "));

        assertTrue(Utils.isValidPhone("9876543210"));
        // A phone number must have ten digits; a leading 1 and a letter are refused too.
        assertFalse(Utils.isValidPhone("987654321"));
        assertFalse(Utils.isValidPhone("1876543210"));
        assertFalse(Utils.isValidPhone("98765x3210"));

        assertTrue(Utils.isValidString("x"));
        // The literal text "null" is refused like a null reference.
        assertFalse(Utils.isValidString("null"));
        assertFalse(Utils.isValidString(null));

        assertTrue(Utils.isValidUrl("https://www.example.com/case-study"));
        assertFalse(Utils.isValidUrl("not a link"));

        assertTrue(Utils.isValidYoutubeUrl("https://www.youtube.com/watch?v=abcdefghijk"));
        assertTrue(Utils.isValidYoutubeUrl("youtu.be/abcdefghijk"));
        // The video id must be full length, so "short" fails, and a non-YouTube host fails as
        // well.
        assertFalse(Utils.isValidYoutubeUrl("https://www.youtube.com/watch?v=short"));
        assertFalse(Utils.isValidYoutubeUrl("https://vimeo.com/12345678901"));

        assertEquals("Hi \u263A", Utils.decodeUnicode("Hi \\u263A"));
    }

    @Test
    public void pickedImagesOverFiveMegabytesAreDropped() throws Exception {
        File small = tmp.newFile("small.jpg");
        File big = tmp.newFile("big.jpg");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // One byte over 5 MiB, 5,242,881 bytes, must be refused; the empty file passes and a
            // missing file fails.
            f.setLength(5 * 1024 * 1024 + 1);
        }
        assertTrue(Utils.getIMGSize(small.getPath()));
        assertFalse(Utils.getIMGSize(big.getPath()));
        assertFalse(Utils.getIMGSize(new File(tmp.getRoot(), "missing.jpg").getPath()));
    }

    @Test
    public void clearingTheSessionKeepsOnlyThePushToken() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Uses the app name as the preferences name, the same one the app uses, so clearData
        // reaches these values.
        PreferenceManager prefs = new PreferenceManager(c, c.getString(R.string.app_name));
        prefs.setLogin(true);
        prefs.setUserToken("abc");
        prefs.setUserEmail("asha@example.com");
        prefs.setDeviceToke("push-token");
        assertTrue(prefs.isLoggedIn());

        // Clears the session fields but must keep the push token stored through setDeviceToke.
        Utils.clearData(c);

        assertFalse(prefs.isLoggedIn());
        // Cleared strings read back as empty, not null.
        assertEquals("", prefs.getUserToken());
        assertEquals("", prefs.getUserEmail());
        assertEquals("push-token", prefs.getDeviceToken());
    }
}
