/*
 * Gathers invitation addresses from two sources: the comma-separated text field, and a ticked set
 * kept up to date by GoogleContactAdapter's check callbacks. Contacts load into a shared list only
 * once READ_CONTACTS is granted, either at once or in onRequestPermissionsResult. On Send both
 * sources are merged into one ordered set without duplicates, joined with commas and posted with
 * the stored token to the endpoint the register flag picks. Code 1 closes the screen; other
 * replies and failures show an alert and keep the typed and ticked addresses.
 */
package com.calralix.professional.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.GoogleContactAdapter;
import com.calralix.professional.model.Contacts;
import com.calralix.professional.model.InviteReview;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends invitations to review the professional, or with the boolean extra "register" to register.
 * Addresses are typed comma-separated; "Invite from contacts" lists the phone's contacts that have
 * an e-mail address in GoogleContactAdapter (asking READ_CONTACTS with request code
 * Constants.Code.CONTACT) and the ticked ones are added. Send posts them all as to_emails to
 * reviewInvite or registerInvite and closes on success. ReviewsFragment opens it.
 */
public class InviteActivity extends BaseActivity {

    private Context mContext;
    /**
     * Set once from the intent; it picks both the toolbar title and the invite endpoint
     * apiCallInvite calls.
     */
    private boolean register;
    private EditText inputEmails;
    private GoogleContactAdapter mAdapter;
    /**
     * Shared with the adapter, which receives this list at construction and again through
     * updateList after each load.
     */
    private final ArrayList<Contacts> contacts = new ArrayList<>();
    /**
     * Holds ticked e-mail addresses, not positions; LinkedHashSet keeps tick order and ignores a
     * second tick of the same address. loadContacts does not clear it, so addresses ticked before
     * a reload are still sent.
     */
    private final Set<String> ticked = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.googleAnalytics(this, Constants.GoogleAnalyticsScreenName.INVITE_CONTACT_SCREEN);
        setContentView(R.layout.activity_invite);
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        register = getIntent().getBooleanExtra("register", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(register ? "Invite to Register" : "Invite Reviews");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        inputEmails = findViewById(R.id.input_emails);
        RecyclerView recycleView = findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoogleContactAdapter(mContext, contacts);
        recycleView.setAdapter(mAdapter);
        // Each check change adds or removes that row's address; two rows with the same address
        // share one entry, so unticking either one removes it.
        mAdapter.SetOnCheckedListener(new GoogleContactAdapter.OnCheckedListener() {
            @Override
            public void onChecked(View v, boolean isChecked, int position, Contacts model) {
                if (isChecked) ticked.add(model.email);
                else ticked.remove(model.email);
            }
        });
        mAdapter.SetOnItemClickListener(new GoogleContactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Contacts model) {
                ((CheckBox) v.findViewById(R.id.check_list)).toggle();
            }
        });

        findViewById(R.id.btnContacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission is already granted, contacts load at once; otherwise loading
                // waits for the permission result below.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    loadContacts();
                } else {
                    ActivityCompat.requestPermissions(InviteActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, Constants.Code.CONTACT);
                }
            }
        });
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(InviteActivity.this);
                Set<String> to = new LinkedHashSet<>();
                for (String email : inputEmails.getText().toString().split(","))
                    if (!email.trim().isEmpty()) to.add(email.trim());
                to.addAll(ticked);
                // Addresses get no format check; any non-empty text is sent.
                if (to.isEmpty()) {
                    Utils.displayMessage(mContext, "Enter Email or select a contact");
                    return;
                }
                // TextUtils.join makes one comma-separated string, which is sent as a single
                // to_emails value.
                apiCallInvite(android.text.TextUtils.join(",", to));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.Code.CONTACT) {
            // An empty grantResults array, as when the request is interrupted, is handled as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) loadContacts();
            else Utils.displayMessage(mContext, getString(R.string.permission_require));
        }
    }

    /** The phone's contacts that have an e-mail address, one row per address. */
    private void loadContacts() {
        Utils.googleAnalytics(this, Constants.GoogleAnalyticsScreenName.CONTACT_SCREEN);
        // The list is cleared and refilled in place so the adapter's reference to it stays valid.
        contacts.clear();
        // Querying the e-mail data table gives one row per address, so a contact with two
        // addresses appears twice; the rows come sorted by display name.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME_PRIMARY, ContactsContract.CommonDataKinds.Email.ADDRESS},
                null, null, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Contacts model = new Contacts();
                model.name = cursor.getString(0);
                model.email = cursor.getString(1);
                contacts.add(model);
            }
            cursor.close();
        }
        // updateList runs even when nothing was found, so an earlier list is replaced by the empty
        // one.
        mAdapter.updateList(contacts);
        if (contacts.isEmpty()) Utils.displayMessage(mContext, getString(R.string.nocontactavali));
    }

    private void apiCallInvite(String toEmails) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        String token = mPreferenceManager.getUserToken();
        // Both endpoints take the same token, comma-joined addresses and device type; only the
        // register flag decides which one is called.
        Call<InviteReview> call = register ? IDProp.apiClientListener.registerInvite(token, toEmails, Constants.DEVICE_TYPE)
                : IDProp.apiClientListener.reviewInvite(token, toEmails, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<InviteReview>() {
            @Override
            public void onResponse(Call<InviteReview> call, Response<InviteReview> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Only Code 1 closes the screen; other codes keep it open with the typed and
                    // ticked addresses unchanged for another try.
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        finish();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<InviteReview> call, Throwable t) {
                // Failures also dismiss the dialog and keep the screen open, so Send can be
                // pressed again.
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Utils.hideKeyboard(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
