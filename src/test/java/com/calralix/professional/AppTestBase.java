package com.calralix.professional;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.calralix.professional.activity.AlbumSelectActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.SplashActivity;
import com.calralix.professional.utils.PreferenceManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in backend, points the app's base-URL setting at it, and drives screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;
    private static int phones;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0, new File("stubs/backend/data.json"));
        System.setProperty("api.base.url", "http://127.0.0.1:" + backend.port());
    }

    /** Each test stands for a fresh app process: Dexter keeps a pending request in a static field. */
    @Before
    public void freshProcess() throws Exception {
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        unlockClicks();
    }

    /** ButterKnife ignores a second tap in the same frame; a test's taps stand for separate taps of a user. */
    private static void unlockClicks() {
        try {
            Field lock = DebouncingOnClickListener.class.getDeclaredField("enabled");
            lock.setAccessible(true);
            lock.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers still on their way belong to this test: they arrive before the next test's app starts. */
    @After
    public void settle() throws Exception {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    protected static Store store() {
        return backend.store();
    }

    protected static PreferenceManager prefs() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        return new PreferenceManager(c, c.getString(R.string.app_name));
    }

    /** A verified professional with the plan (data.json plan_id) that the test gives it, signed in here. */
    protected static Store.User signedInWithPlan(String email, String planId) {
        Store.User u = store().addUser(email, String.format("98765%05d", ++phones), "secret1");
        u.isVerified = 1;
        u.isExpert = true;
        u.firstName = "Asha";
        u.lastName = "Rao";
        if (planId != null) store().grantPlan(email, planId);
        u.token = "token-" + u.id + "-" + email;
        prefs().setLogin(true);
        prefs().setUserToken(u.token);
        return u;
    }

    /** Starts the app from its launcher and returns the screen the splash leads to. */
    protected static <T extends Activity> T startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return launch(nextStarted());
    }

    /** Runs the main looper (where Retrofit delivers its answers) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Waits for the next activity that the app starts, and returns its intent. Dexter's permission
     * screen is shown as the system would show it, and passed by.
     */
    protected static Intent nextStarted() throws Exception {
        while (true) {
            final Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            if (next[0].getComponent() == null || !next[0].getComponent().getClassName().equals(DexterActivity.class.getName())) {
                return next[0];
            }
            Robolectric.buildActivity(DexterActivity.class, next[0]).setup();
        }
    }

    /** Launches the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(View v) {
        unlockClicks();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen MainActivity shows in its container. */
    protected static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The rows of a list, or -1 before it has an adapter. */
    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The item view at a list position, scrolled to as the user does when it is not laid out. */
    protected static View row(RecyclerView list, int i) throws Exception {
        if (list.findViewHolderForAdapterPosition(i) == null) list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The message of the dialog on screen, or null when none shows. */
    protected static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    /** Waits for a shown alert whose message contains part, and returns it. */
    protected static AlertDialog alert(String part) throws Exception {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView m = d.findViewById(android.R.id.message);
                if (d.isShowing() && d instanceof AlertDialog && m != null && m.getText().toString().contains(part)) found[0] = d;
            }
            return found[0] != null;
        });
        return (AlertDialog) found[0];
    }

    /** Past Dexter's permission screen, the gallery screen with the given files; its result goes back to the caller. */
    protected static void pickFromGallery(Activity caller, File... files) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MatrixCursor c = new MatrixCursor(new String[]{"_id", "_display_name", "_data"});
        for (int i = 0; i < files.length; i++) c.addRow(new Object[]{i + 1, files[i].getName(), files[i].getPath()});
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return c; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        Intent toAlbum = nextStarted();
        assertEquals(AlbumSelectActivity.class.getName(), toAlbum.getComponent().getClassName());
        AlbumSelectActivity album = launch(toAlbum);
        ListView lv = album.findViewById(R.id.list);
        for (int i = 0; i < files.length; i++) lv.performItemClick(lv.getChildAt(i), i, i);
        click(album.findViewById(R.id.btnDone));
        shadowOf(caller).receiveResult(toAlbum, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    protected static File image(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        return f;
    }
}
