package com.calralix.professional.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.utils.PreferenceManager;

/**
 * Base of the app's fragments: a shared progress dialog, navigation helpers and the preference
 * field that each subclass assigns itself.
 */
public class BaseFragment extends Fragment {

    protected PreferenceManager mPreferenceManager;
    private ProgressDialog progressDialog;

    /**
     * Shows a modal "Please wait..." dialog until dismissProgressBar is called.
     */
    public void showProgressBar() {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void navigateActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Every caller lives inside MainActivity's content, which owns the fragment container.
     */
    public void replaceFragment(Fragment fragment) {
        ((MainActivity) getActivity()).replaceFragment(fragment);
    }
}
