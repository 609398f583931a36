package com.calralix.professional.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.calralix.professional.utils.PreferenceManager;

/**
 * Base of the app's activities: a shared progress dialog, navigation helpers and the preference
 * field that each subclass assigns itself.
 */
public class BaseActivity extends AppCompatActivity {

    protected PreferenceManager mPreferenceManager;
    private ProgressDialog progressDialog;
    private boolean backPressedOnce;

    /**
     * Shows a modal "Please wait..." dialog until dismissProgressBar is called.
     */
    public void showProgressBar() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing() && !isFinishing()) {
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
     * Finishes this activity and every activity below it in the task.
     */
    public void finishAllActivity() {
        finishAffinity();
    }

    /**
     * The first back press only shows a hint; a second one within two seconds closes the screen.
     */
    public void doublePressToExit() {
        if (backPressedOnce) {
            finish();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}
