package com.calralix.professional.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.calralix.professional.R;
import com.calralix.professional.activity.NoInternetActivity;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: input checks, messages, keyboard, network and session.
 */
public class Utils {

    private static final String TAG = "Utils";
    // Placeholder like the PayU keys in Constants; the real id is set at release time.
    private static final String GA_TRACKING_ID = "YOUR_TRACKING_ID";
    /** Largest project image accepted for upload: 5 MB. */
    private static final long MAX_IMAGE_BYTES = 5L * 1024 * 1024;
    /** Indian mobile number: ten digits, the first one 6 to 9. */
    private static final Pattern PHONE = Pattern.compile("[6-9][0-9]{9}");
    /** youtube.com/watch?v=ID, youtube.com/embed/ID, youtube.com/shorts/ID or youtu.be/ID. */
    private static final Pattern YOUTUBE = Pattern.compile(
            "(?i)^(https?://)?(www\\.|m\\.)?(youtube\\.com/(watch\\?(.*&)?v=|embed/|shorts/)|youtu\\.be/)[A-Za-z0-9_-]{11}([?&#/].*)?$");
    private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
    private static Tracker tracker;

    /**
     * True for a non-blank text. The server sends "null" as text for an absent value, so that
     * counts as empty too.
     */
    public static boolean isValidString(String value) {
        return value != null && !value.trim().isEmpty() && !value.trim().equalsIgnoreCase("null");
    }

    public static boolean isValidEmail(String email) {
        return isValidString(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * True when the text is a well-formed web address.
     */
    public static boolean isValidUrl(String url) {
        return isValidString(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isValidYoutubeUrl(String url) {
        return url != null && YOUTUBE.matcher(url).matches();
    }

    /**
     * True when the picked image exists and is not larger than 5 MB.
     */
    public static boolean getIMGSize(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.length() <= MAX_IMAGE_BYTES;
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the message in a dialog with an OK button. The "No Internet connection" message opens
     * NoInternetActivity instead. Empty messages show nothing.
     */
    public static void displayAlert(Context context, String message) {
        if (context == null || !isValidString(message)) {
            return;
        }
        if (message.contains("No Internet connection")) {
            context.startActivity(new Intent(context, NoInternetActivity.class));
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows the message as a short toast. Empty messages show nothing.
     */
    public static void displayMessage(Context context, String message) {
        if (context != null && isValidString(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A dialog that cannot be dismissed: its only button opens the app's store page.
     */
    public static void showForceUpdateDialog(final Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                });
        if (isValidString(title)) {
            builder.setTitle(title);
        }
        final AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
            }
        });
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(View view, Activity activity) {
        if (activity == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Opens the system's settings page of this app, where the user can grant permissions.
     */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Ends the session: removes every stored value except the push token, which only the push
     * service can give again.
     */
    public static void clearData(Context context) {
        PreferenceManager preferenceManager = new PreferenceManager(context, context.getString(R.string.app_name));
        String deviceToken = preferenceManager.getDeviceToken();
        preferenceManager.clearPreference();
        preferenceManager.setDeviceToke(deviceToken);
    }

    /**
     * Sends a screen view for the given screen name.
     */
    public static void googleAnalytics(Context context, String screenName) {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context.getApplicationContext()).newTracker(GA_TRACKING_ID);
        }
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Logs and returns the Base64 SHA-1 hash of the app's signing certificate (the key hash the
     * social sign-in consoles ask for); "" when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String printKeyHash(Activity activity) {
        String keyHash = "";
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    keyHash = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                    Log.d("KeyHash", keyHash);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "printKeyHash", e);
        }
        return keyHash;
    }

    /**
     * Turns "\\uXXXX" escapes in a push text into the characters they stand for (e.g. emoji).
     */
    public static String decodeUnicode(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = UNICODE_ESCAPE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
