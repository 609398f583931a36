// Stand-in for the Facebook, Google and LinkedIn sign-in SDKs, not the real ones: no sign-in
// service is reached. The account a service hands back is named by a Java system property
//   standin.signin.facebook / standin.signin.google / standin.signin.linkedin = "id,first,last,email"
// (four comma-separated values; email may be empty, e.g. "42,Asha,Rao,"). When the property is
// unset the sign-in fails (the caller sees RESULT_CANCELED). The answer comes, as from the SDK's
// own screen, through the caller's onActivityResult with the caller's request code.
package standin.signin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import standin.ActivityResults;

public final class SignInStandIn {

    private static final String EXTRA_ACCOUNT = "standin.signin.account";

    private SignInStandIn() {
    }

    /** Signs in from a fragment: its onActivityResult(requestCode, ...) gets the answer. */
    public static void signIn(String service, Fragment fragment, int requestCode) {
        String[] account = account(service);
        ActivityResults.post(fragment, requestCode, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result(account));
    }

    /** Signs in from an activity: its onActivityResult(requestCode, ...) gets the answer. */
    public static void signIn(String service, Activity activity, int requestCode) {
        String[] account = account(service);
        ActivityResults.post(activity, requestCode, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result(account));
    }

    /** The account {id, first, last, email} in a sign-in result, or null when sign-in failed. */
    public static String[] accountFrom(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        return data.getStringArrayExtra(EXTRA_ACCOUNT);
    }

    private static Intent result(String[] account) {
        return account == null ? null : new Intent().putExtra(EXTRA_ACCOUNT, account);
    }

    private static String[] account(String service) {
        String value = System.getProperty("standin.signin." + service);
        if (value == null || value.trim().isEmpty()) return null;
        String[] parts = value.split(",", -1);
        String[] account = new String[4];
        for (int i = 0; i < 4; i++) account[i] = i < parts.length ? parts[i].trim() : "";
        return account;
    }
}
