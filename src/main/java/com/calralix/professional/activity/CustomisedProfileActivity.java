/*
 * Lets the user edit a public profile URL, title and tag line, switch the profile off with a
 * reason, and set a newsletter flag on the server. On start it fetches the stored values, and
 * displayData keeps the stored URL in profileUrl as the baseline. The URL is checked with the
 * server when its field loses focus, or on Save if it differs from that baseline. The check's
 * answer lands in isUrlAvailable, stringUrlMessage and checkedUrl, which validateFields reads
 * before apiCallSaveProfile runs. Each request shows a progress bar and reports failures in an
 * alert.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.CheckProfileUrl;
import com.calralix.professional.model.CustomizedProfile;
import com.calralix.professional.model.SaveCustomizedProfile;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomisedProfileActivity extends BaseActivity {

    /**
     * Holds this activity once initElements runs; it is used for alerts, preferences and intents.
     */
    private Context mContext;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_profile_url)
    EditText inputProfileUrl;
    @BindView(R.id.input_profile_title)
    EditText inputProfileTitle;
    @BindView(R.id.input_profile_tag_line)
    EditText inputProfileTagLine;
    @BindView(R.id.toggleProfile)
    ToggleButton toggleProfile;
    @BindView(R.id.cbNewsLatter)
    CheckBox cbNewsLatter;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.cbTerms)
    CheckBox cbTerms;
    @BindView(R.id.layoutReason)
    LinearLayout layoutReason;
    @BindView(R.id.input_reason)
    EditText inputReason;
    @BindView(R.id.layoutPlan)
    CardView layoutPlan;
    @BindView(R.id.profile_url)
    TextInputLayout textProfileUrl;
    @BindView(R.id.profile_title)
    TextInputLayout profileTitle;
    @BindView(R.id.profile_tag_line)
    TextInputLayout profileTagLine;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;

    // Variables
    String profileUrl = "", stringUrlMessage = "";
    /**
     * Gate read by validateFields: true for an empty or unchanged URL, otherwise it holds the last
     * server answer.
     */
    boolean isUrlAvailable = false;
    // Trimmed URL that the last answered server check was made for.
    String checkedUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Track screen in GA
        Utils.googleAnalytics(CustomisedProfileActivity.this, Constants.GoogleAnalyticsScreenName.CUSTOMISED_PROFILE_SCREEN);
        // Initialize the Layout
        setContentView(R.layout.activity_customised_profile);
        // Must follow setContentView, because the views are looked up in the inflated layout;
        // until then every bound field is null.
        ButterKnife.bind(this);
        // Init View Elements
        initElements();

    }

    private void initElements() {
        mContext = CustomisedProfileActivity.this;
        // Supplies the user token sent with each request below, so it has to exist before
        // apiCallGetTerms runs at the end of this method.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        // Toolbar
        toolbar.setTitle(getString(R.string.customised_profile_url));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set url change listener
        inputProfileUrl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                // Acts only on focus loss; example: stored "myname" and typed " MyName " trims and
                // compares equal ignoring case, so no request is made and the URL counts as
                // available.
                if (!focus) {
                    // lost focus
                    if (inputProfileUrl.getText().toString().trim().length() > 0) {
                        if (!inputProfileUrl.getText().toString().trim().equalsIgnoreCase(profileUrl)) {
                            // The trimmed text is sent here, as in the comparison above and the
                            // save request.
                            apiCallCheckProfileUrl(inputProfileUrl.getText().toString().trim());
                        } else {
                            // is url available value changing
                            isUrlAvailable = true;
                        }
                    } else {
                        // An empty URL is treated as available here, the same way validateFields
                        // treats it.
                        isUrlAvailable = true;
                    }
                }
            }
        });

        // Set profile toggle change listener
        toggleProfile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Reason visibility
                layoutReason.setVisibility(checked ? View.VISIBLE : View.GONE);
            }
        });

        // API call
        apiCallGetTerms();

    }

    /**
     * Asks the server whether the URL is free. Any successful HTTP answer records checkedUrl, so
     * validateFields will not ask again for the same text. An HTTP error or a network failure
     * changes none of the state, so the next Save triggers another check.
     */
    private void apiCallCheckProfileUrl(String stringProfileUrl) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        // Captured so the callback records the text that was actually sent, even if the field
        // changed while the request was pending.
        final String checkedValue = stringProfileUrl;
        Call<CheckProfileUrl> call = IDProp.apiClientListener.checkProfileUrl(mPreferenceManager.getUserToken(), stringProfileUrl, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<CheckProfileUrl>() {
            @Override
            public void onResponse(Call<CheckProfileUrl> call, Response<CheckProfileUrl> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    checkedUrl = checkedValue;
                    // Code 1 means the name is free; any other code stores the server message for
                    // validateFields to show again later.
                    if (response.body().Code == 1) {
                        // Profile Url name Available
                        isUrlAvailable = true;
                    } else {
                        stringUrlMessage = response.body().Message;
                        isUrlAvailable = false;

                        Utils.displayAlert(mContext, response.body().Message);
                    }

                } else {
                    Utils.displayAlert(mContext, response.message());
                }

            }

            @Override
            public void onFailure(Call<CheckProfileUrl> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());

            }
        });

    }

    /**
     * Fetches the current profile settings with the user token and passes them to displayData only
     * when Code is 1.
     */
    private void apiCallGetTerms() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        Call<CustomizedProfile> call = IDProp.apiClientListener.getCustomizedProfile(mPreferenceManager.getUserToken());
        call.enqueue(new Callback<CustomizedProfile>() {
            @Override
            public void onResponse(Call<CustomizedProfile> call, Response<CustomizedProfile> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        // Customized data
                        displayData(response.body().data);

                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }

                } else {
                    Utils.displayAlert(mContext, response.message());
                }

            }

            @Override
            public void onFailure(Call<CustomizedProfile> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());

            }
        });

    }

    /**
     * Fills the form from the server data and chooses whether the editing fields or the plan card
     * are shown.
     */
    private void displayData(CustomizedProfile.CustomizedProfileData data) {
        // Urls
        profileUrl = data.profile_url;

        // set data
        inputProfileUrl.setText(data.profile_url);
        inputProfileTitle.setText(data.profile_title);
        inputProfileTagLine.setText(data.profile_tag_line);

        // "yes" in any case leaves the toggle unchecked, and any other value checks it. A change
        // of checked state fires the listener set in initElements, which shows the reason block.
        if (data.profile_active.equalsIgnoreCase("yes")) {
            // Active
            toggleProfile.setChecked(false);
        } else {
            // Inactive
            toggleProfile.setChecked(true);

        }
        // Show profile fields or plan card
        if (data.hide_profile) {
            // When hide_profile is true, the editing fields and buttons are shown; when it is
            // false, only the plan card is shown, and tapping it leads to renewal.
            layoutPlan.setVisibility(View.GONE);
            layoutMain.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
        } else {
            layoutPlan.setVisibility(View.VISIBLE);
            layoutMain.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }

        // news latter
        cbNewsLatter.setChecked(data.newsletter_subscribe == 1);


    }

    //Menu Click Action
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The keyboard is hidden before the activity closes on the toolbar's back arrow.
            Utils.hideKeyboard(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * One handler for the three clickable views; Save goes ahead only after validateFields passes.
     */
    @OnClick({R.id.btnSave, R.id.btnCancel, R.id.layoutPlan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                if (validateFields()) {
                    apiCallSaveProfile();
                }
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.layoutPlan:
                // Opens MainActivity with "renew" set to true and then finishes all open
                // activities.
                navigateActivity(new Intent(mContext, MainActivity.class).putExtra("renew", true));
                finishAllActivity();
                break;
        }
    }

    /**
     * Returns true only when saving can proceed; it may start a URL check and return false, and
     * the user must then press Save again once the answer arrives.
     */
    private boolean validateFields() {
        String currentUrl = inputProfileUrl.getText().toString().trim();
        // An unchanged URL (ignoring case) or an empty URL skips the server check.
        if (profileUrl.equalsIgnoreCase(currentUrl) || currentUrl.isEmpty()) {
            isUrlAvailable = true;
        } else if (!currentUrl.equals(checkedUrl)) {
            apiCallCheckProfileUrl(currentUrl);
            return false;
        }
        if (!isUrlAvailable) {

            // When no server message was stored, a default text is shown instead.
            if (stringUrlMessage.isEmpty()) {
                stringUrlMessage = "Profile Url is not Available";
            }
            Utils.displayMessage(mContext, stringUrlMessage);
            return false;
        }
        // Profile toggle button is checked unchecked
        if (toggleProfile.isChecked()) {
            if (inputReason.getText().toString().trim().isEmpty()) {
                Utils.displayMessage(mContext, "Enter " + getString(R.string.reason));
                return false;
            }


            if (!cbTerms.isChecked()) {
                Utils.displayMessage(mContext, "Check " + getString(R.string.i_agree_to_terms_and_condition));
                return false;
            }

        }

        return true;

    }

    private void apiCallSaveProfile() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        // A checked toggle sends profile_active "no" with the reason, and an unchecked one sends
        // "yes" with an empty reason. The newsletter flag is sent as 1 or 0, and all text is
        // trimmed as it was for the check.
        Call<SaveCustomizedProfile> call = IDProp.apiClientListener.saveCustomizedProfile(mPreferenceManager.getUserToken(), inputProfileUrl.getText().toString().trim(), inputProfileTitle.getText().toString().trim(), inputProfileTagLine.getText().toString().trim(), toggleProfile.isChecked() ? "no" : "yes", cbNewsLatter.isChecked()?1:0, toggleProfile.isChecked() ? inputReason.getText().toString().trim() : "", Constants.DEVICE_TYPE);
        call.enqueue(new Callback<SaveCustomizedProfile>() {
            @Override
            public void onResponse(Call<SaveCustomizedProfile> call, Response<SaveCustomizedProfile> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        // After a successful deactivation, stored data is cleared and only the
                        // login screen remains. Otherwise the server message is shown and this
                        // screen closes.
                        if (toggleProfile.isChecked()) {
                            // Clear data and redirect to Login Activity
                            Utils.clearData(mContext);
                            navigateActivity(new Intent(mContext, LoginActivity.class));
                            finishAllActivity();
                        } else {
                            Utils.displayMessage(mContext, response.body().Message);
                            finish();
                        }
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }

                } else {
                    Utils.displayAlert(mContext, response.message());
                }

            }

            @Override
            public void onFailure(Call<SaveCustomizedProfile> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());

            }
        });
    }

}
