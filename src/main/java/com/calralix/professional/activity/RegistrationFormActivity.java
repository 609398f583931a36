/*
 * Collects a signed-in user's professional registration details and submits them to the backend in
 * one request. At start it fetches the option lists (team sizes, project counts, categories,
 * project values and types, join reasons, city limits, countries) and builds a label array from
 * each, in the same order, for the pick dialogs. State and city lists are fetched only when
 * needed. Each picker writes a display string into its field and records the chosen ids in a list
 * or id field, so labels and ids must stay index-aligned with the list they came from. Lead
 * location is either a pincode with a radius or a set of cities and states; switching between them
 * asks for confirmation and clears the other side. Pressing next validates the fields, joins the
 * id lists with commas, posts everything, stores the returned profile and routes to the next
 * screen.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.City;
import com.calralix.professional.model.Pincode;
import com.calralix.professional.model.RegisterExpert;
import com.calralix.professional.model.RegistrationForm;
import com.calralix.professional.model.State;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;
import com.calralix.professional.view.TextThumbSeekBar;
import com.calralix.professional.view.chipcloud.ChipCloud;
import com.calralix.professional.view.chipcloud.ChipListener;
import com.calralix.professional.view.chipcloud.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state has three layers: the bound views, the server option lists with label arrays built
 * from them, and the user's chosen ids. Pickers read the first two layers and write the third, and
 * the save call reads only the views and the third layer.
 */
public class RegistrationFormActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_first_name)
    EditText inputFirstName;
    @BindView(R.id.input_last_name)
    EditText inputLastName;
    @BindView(R.id.input_company_name)
    EditText inputCompanyName;
    @BindView(R.id.input_practicing_since)
    EditText inputPracticingSince;
    @BindView(R.id.input_total_team_size)
    EditText inputTotalTeamSize;
    @BindView(R.id.input_total_project_delivered)
    EditText inputTotalProjectDelivered;
    @BindView(R.id.input_why_idprop)
    EditText inputWhyIdprop;
    @BindView(R.id.chip_cloud)
    ChipCloud chipCloud;
    @BindView(R.id.input_work_in_pincode)
    EditText inputWorkInPincode;
    @BindView(R.id.input_work_in_city_prime)
    EditText inputWorkInCityPrime;
    @BindView(R.id.input_work_in_state)
    EditText inputWorkInState;
    @BindView(R.id.input_work_in_city)
    EditText inputWorkInCity;
    @BindView(R.id.input_min_project_value)
    EditText inputMinProjectValue;
    @BindView(R.id.input_project_type)
    EditText inputProjectType;
    @BindView(R.id.sb_radius)
    TextThumbSeekBar sbRadius;
    @BindView(R.id.togglePaidLeads)
    ToggleButton togglePaidLeads;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.cbNewsLatter)
    CheckBox cbNewsLatter;
    @BindView(R.id.relLeadCredit)
    RelativeLayout relLeadCredit;
    @BindView(R.id.textOfferMessage)
    TextView textOfferMessage;

    /**
     * Set to this activity in initElement. Dialogs, messages and intents use it, including inside
     * the asynchronous network callbacks.
     */
    private Context mContext;

    /**
     * Label arrays shown by the dialogs. Entry i is the label of element i of the matching list,
     * so a dialog row position can index straight into that list to get the id. They stay null
     * until setData, or the state or city fetch, fills them.
     */
    private String[] catArray;
    private String[] stateArray;
    private String[] cityArray;
    private String[] cityLimitArray;
    private String[] countryArray;
    private String[] whyIDpropArray;
    private String[] teamSizeArray;
    private String[] projectDeliveredArray;
    private String[] minProjectValueArray;
    private String[] projectTypesArray;

    /**
     * Option lists from the server. Each one is replaced as a whole when a response arrives.
     * States and cities are loaded by separate calls; the other eight come from setData.
     */
    private ArrayList<RegisterExpert.TeamSize> teamSizes = new ArrayList<>();
    private ArrayList<RegisterExpert.Categories> categories = new ArrayList<>();
    private ArrayList<RegisterExpert.ProjectValue> projectValues = new ArrayList<>();
    private ArrayList<RegisterExpert.ProjectDelivered> projectDelivered = new ArrayList<>();
    private ArrayList<RegisterExpert.ProjectType> projectTypes = new ArrayList<>();
    private ArrayList<RegisterExpert.Country> countries = new ArrayList<>();
    private ArrayList<RegisterExpert.CityLimit> cityLimits = new ArrayList<>();
    private ArrayList<RegisterExpert.IDpropJoin> whyIDpropList = new ArrayList<>();
    private ArrayList<State.StateModel> states = new ArrayList<>();
    private ArrayList<City.CityModel> cities = new ArrayList<>();

    /**
     * The user's choices. Categories are kept as names and turned into ids only at submit time.
     * The rest are kept as ids. Each list is joined with commas for the save call.
     */
    private List<String> selectedCategories = new ArrayList<>();
    private List<String> selectedTypesOfServices = new ArrayList<>();
    private List<Integer> selectedState = new ArrayList<>();
    private List<Integer> selectedCity = new ArrayList<>();
    private List<Integer> selectedCityPrime = new ArrayList<>();
    private List<String> selectedWhyIDprop = new ArrayList<>();

    /**
     * Single-choice ids. They change only when a dialog's OK finds a checked row. If the user
     * never picks, the empty string or 0 is what gets sent.
     */
    private String projectDeliveredID = "";
    private String teamSizeID = "";
    /**
     * Country id sent with the state list request. That request resets it to 95 if it has dropped
     * below 1.
     */
    private int countryID = 95;
    private int projectValueID = 0;
    /**
     * Pincode number parsed from the field once the text reaches six characters, and 0 otherwise.
     * The save call sends it as it is, with the seek bar radius.
     */
    private int pinCode = 0;
    /**
     * True after a full pincode is typed. It goes back to false when the user confirms a switch to
     * city or state preference. The save call computes its own flag from the field text and does
     * not read this one.
     */
    private boolean isPincode = false;
    /**
     * Result of the last successful pincode lookup. It is only assigned in this class.
     */
    private Pincode.Data pincodeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_form);
        // Binding must run after setContentView, which creates the views, and before initElement,
        // which uses the bound fields right away.
        ButterKnife.bind(this);

        initElement();
    }

    /**
     * Init all view
     */
    private void initElement() {
        // mContext must be set before the preference manager and the first API call are created,
        // because both read it.
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        toolbar.setTitle(getString(R.string.registration_form));
        setSupportActionBar(toolbar);
        // The up button shows a sign-out icon. Pressing it returns to the login screen, as handled
        // in onOptionsItemSelected.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_sign_out);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Enforces a minimum search radius on the seek bar. The other two callbacks are required
        // by the interface and do nothing.
        sbRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The radius has a floor of 5. Any progress below 5, whether from a drag or from
                // code, is pushed back to 5. That change fires this callback again with 5, which
                // passes the check and stops.
                if (progress < 5) {
                    sbRadius.setProgress(5);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Focus is parked on the next button. This keeps any text field from taking focus when the
        // screen opens, in particular the pincode field, whose focus listener could open the
        // preference dialog at once.
        btnNext.requestFocus();

        inputWorkInPincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    // Focusing an empty pincode field runs the lead preference check. That check
                    // may ask the user to clear the city and state choices before typing is
                    // allowed. A filled field gains focus with no check.
                    if (inputWorkInPincode.getText().toString().trim().isEmpty()) {
                        checkLeadPreference();
                    }
                }
            }
        });

        // Keeps pinCode in step with the pincode text after every edit, including edits made from
        // code such as clearing the field.
        inputWorkInPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only six or more characters count as a pincode. For example, '12345' resets
                // pinCode to 0, while '123456' starts a lookup and stores 123456. The text is
                // parsed with Integer.parseInt, so it is expected to contain only digits.
                if (s.length() > 5) {
                    apiCallGetPincodeDetails(Integer.parseInt(s.toString()));
                    pinCode = Integer.parseInt(s.toString());
                    isPincode = true;
                } else {
                    pinCode = 0;
                }
            }
        });

        // The option lists load last, after every listener is in place. All pickers except state
        // and city depend on the arrays this call fills.
        apiCallGetRegisterExpert();
    }

    /**
     * Fetches the registration options for the current user token and passes the body data to
     * setData. The user sees an error in three ways: a plain message for a non-success code, or an
     * alert for an HTTP error or a network failure.
     */
    private void apiCallGetRegisterExpert() {

        // With no connection the request is never sent, so the label arrays stay null until the
        // screen is opened again.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        // The progress bar is shown before the request is queued and hidden first in both
        // callbacks, so every outcome leaves it hidden.
        showProgressBar();
        IDProp.apiClientListener.getRegisterExpert(mPreferenceManager.getUserToken()).enqueue(new Callback<RegisterExpert>() {
            @Override
            public void onResponse(@NonNull Call<RegisterExpert> call, @NonNull Response<RegisterExpert> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {
                    // A body Code of 1 marks success. Any other code shows the server's Message. A
                    // non-2xx HTTP status shows the status message instead.
                    if (response.body().Code == 1) {
                        setData(response.body().data);
                    } else {
                        Utils.displayMessage(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<RegisterExpert> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Copies the response into the option lists and builds one label array per list in the same
     * order. It then builds the category chips and the offer banner. Example: team sizes with val
     * '1-5' and '6-10' give teamSizeArray {'1-5', '6-10'}, so row 1 in the dialog maps to
     * teamSizes.get(1).id.
     */
    private void setData(RegisterExpert.Data data) {

        inputFirstName.setText(data.first_name);
        inputLastName.setText(data.last_name);

        // Each list is cleared and then the field is pointed at the list from the response. The
        // old contents are dropped, not merged with the new ones.
        projectDelivered.clear();
        projectDelivered = data.totalprojectdelivered;

        projectTypes.clear();
        projectTypes = data.project_type;

        teamSizes.clear();
        teamSizes = data.teamsize;

        categories.clear();
        categories = data.categories;

        projectValues.clear();
        projectValues = data.project_value;

        countries.clear();
        countries = data.country;

        whyIDpropList.clear();
        whyIDpropList = data.idprop_join;

        cityLimits = data.cities_limit;

        // The join-reason, country, team-size, project-count, project-value and project-type
        // labels come from val. The category labels come from text.
        List<String> whyIDpropNames = new ArrayList<>();
        for (int i = 0; i < whyIDpropList.size(); i++) {
            whyIDpropNames.add(whyIDpropList.get(i).val);
        }
        whyIDpropArray = whyIDpropNames.toArray(new String[whyIDpropNames.size()]);

        List<String> countryString = new ArrayList<>();
        for (int i = 0; i < countries.size(); i++) {
            countryString.add(countries.get(i).text);
        }
        countryArray = countryString.toArray(new String[countryString.size()]);

        List<String> cityLimitList = new ArrayList<>();
        for (int i = 0; i < cityLimits.size(); i++) {
            cityLimitList.add(cityLimits.get(i).val);
        }
        cityLimitArray = cityLimitList.toArray(new String[cityLimitList.size()]);

        List<String> teamSize = new ArrayList<>();
        for (int i = 0; i < teamSizes.size(); i++) {
            teamSize.add(teamSizes.get(i).val);
        }
        teamSizeArray = teamSize.toArray(new String[teamSize.size()]);

        List<String> projectDeliveredStr = new ArrayList<>();
        for (int i = 0; i < projectDelivered.size(); i++) {
            projectDeliveredStr.add(projectDelivered.get(i).val);
        }
        projectDeliveredArray = projectDeliveredStr.toArray(new String[projectDeliveredStr.size()]);

        List<String> minProjectValue = new ArrayList<>();
        for (int i = 0; i < projectValues.size(); i++) {
            minProjectValue.add(projectValues.get(i).val);
        }
        minProjectValueArray = minProjectValue.toArray(new String[minProjectValue.size()]);

        List<String> categoryNames = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            categoryNames.add(categories.get(i).text);
        }
        catArray = categoryNames.toArray(new String[categoryNames.size()]);

        List<String> projectTypesStr = new ArrayList<>();
        for (int i = 0; i < projectTypes.size(); i++) {
            projectTypesStr.add(projectTypes.get(i).val);
        }
        projectTypesArray = projectTypesStr.toArray(new String[projectTypesStr.size()]);

        // Chips are built from catArray in multi-select mode, so a chip index equals its index in
        // categories. The listener relies on that to turn an index into a category name.
        new ChipCloud.Configure()
                .chipCloud(chipCloud)
                .labels(catArray)
                .mode(ChipCloud.Mode.MULTI)
                .allCaps(false)
                .gravity(FlowLayout.Gravity.LEFT)
                .textSize(getResources().getDimensionPixelSize(R.dimen.default_textsize))
                .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                .chipListener(new ChipListener() {
                    @Override
                    public void chipSelected(int index) {
                        // Names are stored, not ids. getCategoryID looks up the ids when the form
                        // is saved.
                        selectedCategories.add(categories.get(index).text);
                    }

                    @Override
                    public void chipDeselected(int index) {
                        // Removes by position: indexOf finds the first stored copy of the name,
                        // and the element at that index is removed.
                        selectedCategories.remove((selectedCategories.indexOf(categories.get(index).text)));
                    }
                })
                .build();

        // If the offer list is null, the banner keeps the visibility set in the layout. An empty
        // list hides it. A non-empty list shows it with the first offer's title.
        if (data.offer != null) {

            if (data.offer.size() > 0) {
                relLeadCredit.setVisibility(View.VISIBLE);
                textOfferMessage.setText(data.offer.get(0).title);

                // The banner background is a horizontal two-colour gradient built in code from
                // fixed ARGB values.
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF26BDED, 0xFF365370});
                relLeadCredit.setBackgroundDrawable(gd);
            } else {
                relLeadCredit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up the typed pincode and keeps the result in pincodeData. Like the other calls, it
     * checks the network first and shows the progress bar while waiting. Each six-character edit
     * sends a new request.
     */
    private void apiCallGetPincodeDetails(int pincode) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        IDProp.apiClientListener.getPinCodeList(mPreferenceManager.getUserToken(), pincode, Constants.DEVICE_TYPE).enqueue(new Callback<Pincode>() {
            @Override
            public void onResponse(@NonNull Call<Pincode> call, @NonNull Response<Pincode> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        pincodeData = response.body().data;
                    } else {
                        Utils.displayMessage(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Pincode> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * On view click
     *
     * @param v view
     */
    @OnClick({R.id.btnNext, R.id.input_practicing_since,
            R.id.input_total_project_delivered, R.id.input_total_team_size,
            R.id.input_min_project_value, R.id.input_project_type, R.id.input_why_idprop,
            R.id.input_work_in_city_prime, R.id.input_work_in_state, R.id.input_work_in_city, R.id.input_work_in_pincode})
    public void onViewClicked(View v) {

        // Handles clicks from every view listed in the annotation. The picker fields open dialogs
        // when tapped instead of taking typed input.
        switch (v.getId()) {
            case R.id.btnNext:
                // Saving starts only when every validation rule passes. The first rule that fails
                // shows its own message and stops there.
                if (validateFields()) {
                    apiCallSaveRegistrationForm();
                }
                break;
            case R.id.input_practicing_since:
                openYearPicker();
                break;
            case R.id.input_total_project_delivered:
                openTotalProjectSelectDialog();
                break;
            case R.id.input_total_team_size:
                openTeamSizeSelectDialog();
                break;
            case R.id.input_min_project_value:
                openMinProjectValueSelectDialog();
                break;
            case R.id.input_project_type:
                openProjectTypeSelectDialog();
                break;
            case R.id.input_why_idprop:
                openWhyIDpropSelectDialog();
                break;
            case R.id.input_work_in_city:
                // Cities depend on the chosen states, so a state must be filled first. If the city
                // labels are not loaded yet, they are fetched and the dialog opens when the
                // response arrives. Otherwise the cached cityArray is shown.
                if (inputWorkInState.getText().toString().length() > 0) {
                    if (cityArray == null || cityArray.length <= 0) {
                        apiCallGetCityList(true);
                    } else {
                        openCitySelectDialog();
                    }
                } else {
                    Utils.displayMessage(mContext, "Select State First");
                }
                break;
            case R.id.input_work_in_state:
                // State and pincode are alternatives. With an empty pincode the state list is
                // shown, fetched first if needed. If a pincode is present, the user must confirm
                // dropping it.
                if (inputWorkInPincode.getText().toString().trim().isEmpty()) {
                    if (stateArray == null || stateArray.length <= 0) {
                        apiCallGetStateList(true);
                    } else {
                        openStateSelectDialog();
                    }
                } else {

                    // The dialog cannot be dismissed by tapping outside, so the user has to answer
                    // Yes or No.
                    new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                            .setMessage(getString(R.string.lead_preference_change_message_for_country))
                            .setTitle("Change Lead Location Preference?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // On confirming, the pincode text is cleared and the radius
                                    // goes back to its floor of 5 before the state picker opens.
                                    // Clearing the text fires the watcher, which sets pinCode to
                                    // 0.
                                    inputWorkInPincode.setText("");
                                    sbRadius.setProgress(5);
                                    isPincode = false;

                                    if (stateArray == null || stateArray.length <= 0) {
                                        apiCallGetStateList(true);
                                    } else {
                                        openStateSelectDialog();
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .show();
                }
                break;
            case R.id.input_work_in_city_prime:
                // Same alternative rule as the state field. The city-limit labels are already
                // loaded by setData, so no fetch is needed.
                if (inputWorkInPincode.getText().toString().trim().isEmpty()) {
                    openCityLimitSelectDialog();
                } else {

                    new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                            .setMessage(getString(R.string.lead_preference_change_message_for_country))
                            .setTitle("Change Lead Location Preference?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    inputWorkInPincode.setText("");
                                    sbRadius.setProgress(5);
                                    isPincode = false;
                                    openCityLimitSelectDialog();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .show();
                }
                break;
            case R.id.input_work_in_pincode:
                // Tapping an empty pincode field runs the same check as focusing it. Tapping a
                // filled field just reopens the keyboard for editing.
                if (inputWorkInPincode.getText().toString().trim().isEmpty()) {
                    checkLeadPreference();
                } else {
                    Utils.showSoftKeyboard(inputWorkInPincode, this);
                }
                break;
        }
    }

    /**
     * Makes the pincode preference exclusive with the prime city, state and city preferences. If
     * none of those three fields has text, the keyboard opens for the pincode. Otherwise a
     * confirmation dialog decides whether they are cleared.
     */
    private void checkLeadPreference() {
        Utils.hideKeyboard(this);
        if (inputWorkInCityPrime.getText().toString().trim().isEmpty() && inputWorkInState.getText().toString().trim().isEmpty() && inputWorkInCity.getText().toString().trim().isEmpty()) {
            Utils.showSoftKeyboard(inputWorkInPincode, this);
        } else {
            new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                    .setMessage(getString(R.string.lead_preference_change_message_for_pincode))
                    .setTitle("Change Lead Location Preference?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Accepting clears the prime city, state and city text, and their id
                            // lists. It then focuses the pincode field and shows the keyboard.
                            inputWorkInCityPrime.setText("");
                            selectedCityPrime.clear();
                            inputWorkInState.setText("");
                            selectedState.clear();
                            inputWorkInCity.setText("");
                            selectedCity.clear();

                            inputWorkInPincode.requestFocus();
                            Utils.showSoftKeyboard(inputWorkInPincode, RegistrationFormActivity.this);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Declining moves focus back to the next button and hides the
                            // keyboard, so the empty pincode field is not left focused and cannot
                            // fire its focus check again by accident.
                            btnNext.requestFocus();

                            Utils.hideKeyboard(RegistrationFormActivity.this);
                        }
                    })
                    .show();
        }
    }

    /**
     * Validate EditText
     *
     * @return true if validation pass, otherwise false
     */
    private boolean validateFields() {

        // Personal fields are checked in screen order against minimum trimmed lengths: 3 for the
        // first name, 2 for the last name, and 1 for every other field. Example: a first name 'Al'
        // fails with the first-name message, whatever the other fields hold.
        if (inputFirstName.getText().toString().trim().length() < 3) {
            Utils.displayMessage(mContext, "Enter valid " + getString(R.string.first_name));
            return false;
        } else if (inputLastName.getText().toString().trim().length() < 2) {
            Utils.displayMessage(mContext, "Enter valid " + getString(R.string.last_name));
            return false;
        } else if (inputCompanyName.getText().toString().trim().length() < 1) {
            Utils.displayMessage(mContext, "Enter " + getString(R.string.company_name));
            return false;
        } else if (inputPracticingSince.getText().toString().trim().length() < 1) {
            Utils.displayMessage(mContext, "Select " + getString(R.string.practicing_since));
            return false;
        } else if (inputTotalTeamSize.getText().toString().trim().length() < 1) {
            Utils.displayMessage(mContext, "Select " + getString(R.string.total_team_size));
            return false;
        } else if (inputTotalProjectDelivered.getText().toString().trim().length() < 1) {
            Utils.displayMessage(mContext, "Select " + getString(R.string.total_project_delivered));
            return false;
        } else if (inputWhyIdprop.getText().toString().trim().length() < 1) {
            Utils.displayMessage(mContext, "Select " + getString(R.string.why_you_wish_to_join_idprop));
            return false;
        } else if (selectedCategories.size() < 1) {
            Utils.displayMessage(mContext, getString(R.string.select_category));
            return false;
        }

        // The location rule depends on the pincode length. With fewer than 6 characters, at least
        // a prime city or a city must be filled, and the project value and project type checks are
        // then skipped. With 6 or more characters the location counts as given, and the minimum
        // project value and project type must be filled instead.
        if (inputWorkInPincode.getText().toString().trim().length() < 6) {
            if (inputWorkInCityPrime.getText().toString().trim().length() < 1 && inputWorkInCity.getText().toString().trim().length() < 1) {
                Utils.displayMessage(mContext, "Select " + getString(R.string.work_in_city));
                return false;
            }
        } else if (inputMinProjectValue.getText().toString().trim().length() < 1) {
            Utils.displayMessage(mContext, "Select " + getString(R.string.preferred_minimum_project_value));
            return false;
        } else if (inputProjectType.getText().toString().trim().length() < 1) {
            Utils.displayMessage(mContext, "Select " + getString(R.string.preferred_project_type));
            return false;
        }

        return true;
    }

    /**
     * Convert a list of Booleans into a primitive boolean array
     */
    private boolean[] toPrimitiveArray(final List<Boolean> booleanList) {
        // Unboxes each Boolean in list order. A null entry would throw on unboxing. The lists
        // built by the dialog openers hold only true or false.
        final boolean[] primitives = new boolean[booleanList.size()];
        int index = 0;
        for (Boolean object : booleanList) {
            primitives[index++] = object;
        }
        return primitives;
    }

    /**
     * Multi-choice picker for the city-limit list. It pre-checks rows whose id is in
     * selectedCityPrime and lets the dialog flip entries of currentChecked. On OK it rebuilds both
     * the field text and the id list from that array. Cancel leaves both unchanged.
     */
    private void openCityLimitSelectDialog() {
        if (cityLimitArray == null) return;

        final List<Boolean> items = new ArrayList<>();
        for (int i = 0; i < cityLimits.size(); i++) {
            items.add(selectedCityPrime.indexOf((cityLimits.get(i).id)) >= 0);
        }

        // The same array is given to the dialog and captured by the listeners, so the toggles made
        // in the dialog are exactly what OK reads.
        final boolean[] currentChecked = toPrimitiveArray(items);

        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.work_in_city_prime)
                .setMultiChoiceItems(cityLimitArray, currentChecked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Records every toggle as it happens. Nothing is committed until OK is
                        // pressed.
                        currentChecked[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        ListView lw = ((AlertDialog) dialog).getListView();
                        lw.getCheckedItemPosition();

                        // Text and ids are reset first and then rebuilt from scratch, so the
                        // result matches exactly the rows checked at OK time.
                        inputWorkInCityPrime.setText("");
                        selectedCityPrime.clear();

                        for (int i = 0; i < currentChecked.length; i++) {
                            boolean checked = currentChecked[i];

                            if (checked) {
                                // Each checked label is added with a trailing ', '. For example,
                                // checking rows 0 and 2 of {'A','B','C'} gives 'A, C, '.
                                inputWorkInCityPrime.setText(String.format("%s%s, ", inputWorkInCityPrime.getText().toString(), cityLimitArray[i]));
                            }

                            if (checked) {
                                selectedCityPrime.add(cityLimits.get(i).id);
                            } else if (selectedCityPrime.indexOf(cityLimits.get(i).id) >= 0) {
                                selectedCityPrime.remove(selectedCityPrime.indexOf(cityLimits.get(i).id));
                            }
                        }

                        // Trimming 'A, C, ' gives 'A, C,', and dropping the last comma gives 'A,
                        // C'. With nothing checked, the text becomes empty.
                        String name = inputWorkInCityPrime.getText().toString().trim();
                        if (name.endsWith(",")) {
                            name = name.substring(0, name.length() - 1);
                        }
                        inputWorkInCityPrime.setText(name);

                        // An empty label string means nothing is selected, so the id list is
                        // emptied to match the field.
                        if (name.trim().isEmpty()) {
                            selectedCityPrime.clear();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same multi-choice flow as the city-limit picker, applied to the join reasons. Here the ids
     * are strings, and the save call receives them joined with commas.
     */
    private void openWhyIDpropSelectDialog() {
        if (whyIDpropArray == null) return;
        final List<Boolean> items = new ArrayList<>();
        for (int i = 0; i < whyIDpropList.size(); i++) {
            items.add(selectedWhyIDprop.indexOf(whyIDpropList.get(i).id) >= 0);
        }

        final boolean[] currentChecked = toPrimitiveArray(items);

        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.why_you_wish_to_join_idprop)
                .setMultiChoiceItems(whyIDpropArray, currentChecked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        currentChecked[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        ListView lw = ((AlertDialog) dialog).getListView();
                        lw.getCheckedItemPosition();

                        inputWhyIdprop.setText("");
                        selectedWhyIDprop.clear();

                        for (int i = 0; i < currentChecked.length; i++) {
                            boolean checked = currentChecked[i];

                            if (checked) {
                                inputWhyIdprop.setText(String.format("%s%s, ", inputWhyIdprop.getText().toString(), whyIDpropArray[i]));
                            }

                            if (checked) {
                                selectedWhyIDprop.add(whyIDpropList.get(i).id);
                            } else if (selectedWhyIDprop.indexOf(whyIDpropList.get(i).id) >= 0) {
                                selectedWhyIDprop.remove(selectedWhyIDprop.indexOf(whyIDpropList.get(i).id));
                            }
                        }

                        String name = inputWhyIdprop.getText().toString().trim();
                        if (name.endsWith(",")) {
                            name = name.substring(0, name.length() - 1);
                        }
                        inputWhyIdprop.setText(name);

                        if (name.trim().isEmpty()) {
                            selectedWhyIDprop.clear();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Open State Select Dialog
     */
    private void openStateSelectDialog() {
        // Builds the starting check state from selectedState. stateArray and states come from the
        // same response, so row i is state i.
        final List<Boolean> items = new ArrayList<>();
        for (int i = 0; i < states.size(); i++) {
            items.add(selectedState.indexOf((states.get(i).id)) >= 0);
        }

        final boolean[] currentChecked = toPrimitiveArray(items);

        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.work_in_state)
                .setMultiChoiceItems(stateArray, currentChecked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        currentChecked[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        ListView lw = ((AlertDialog) dialog).getListView();
                        lw.getCheckedItemPosition();

                        inputWorkInState.setText("");
                        selectedState.clear();

                        for (int i = 0; i < currentChecked.length; i++) {
                            boolean checked = currentChecked[i];

                            if (checked) {
                                inputWorkInState.setText(String.format("%s%s, ", inputWorkInState.getText().toString(), stateArray[i]));
                            }

                            if (checked) {
                                selectedState.add(states.get(i).id);
                            } else if (selectedState.indexOf(states.get(i).id) >= 0) {
                                selectedState.remove(selectedState.indexOf(states.get(i).id));
                            }
                        }

                        String name = inputWorkInState.getText().toString().trim();
                        if (name.endsWith(",")) {
                            name = name.substring(0, name.length() - 1);
                        }
                        inputWorkInState.setText(name);

                        // Once states are chosen, the city list is fetched again for them without
                        // opening a dialog. The city field can then show its picker straight away.
                        if (name.trim().isEmpty()) {
                            selectedState.clear();
                        } else {
                            apiCallGetCityList(false);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Open City Select Dialog
     */
    private void openCitySelectDialog() {
        // Rows are pre-checked from selectedCity. cities and cityArray come from the same city
        // response, so row i is city i.
        final List<Boolean> items = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            items.add(selectedCity.indexOf((cities.get(i).id)) >= 0);
        }

        final boolean[] currentChecked = toPrimitiveArray(items);

        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.work_in_city)
                .setMultiChoiceItems(cityArray, currentChecked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        currentChecked[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        ListView lw = ((AlertDialog) dialog).getListView();
                        lw.getCheckedItemPosition();

                        inputWorkInCity.setText("");
                        selectedCity.clear();

                        for (int i = 0; i < currentChecked.length; i++) {
                            boolean checked = currentChecked[i];

                            if (checked) {
                                inputWorkInCity.setText(String.format("%s%s, ", inputWorkInCity.getText().toString(), cityArray[i]));
                            }

                            if (checked) {
                                selectedCity.add(cities.get(i).id);
                            } else if (selectedCity.indexOf(cities.get(i).id) >= 0) {
                                selectedCity.remove(selectedCity.indexOf(cities.get(i).id));
                            }
                        }

                        String name = inputWorkInCity.getText().toString().trim();
                        if (name.endsWith(",")) {
                            name = name.substring(0, name.length() - 1);
                        }
                        inputWorkInCity.setText(name);

                        if (name.trim().isEmpty()) {
                            selectedCity.clear();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Open Project Type Select Dialog
     */
    private void openProjectTypeSelectDialog() {
        if (projectTypesArray == null) return;
        // Same multi-choice flow for project types. The chosen ids are kept as strings in
        // selectedTypesOfServices and joined with commas when saving.
        final List<Boolean> items = new ArrayList<>();
        for (int i = 0; i < projectTypes.size(); i++) {
            items.add(selectedTypesOfServices.indexOf((projectTypes.get(i).id)) >= 0);
        }

        final boolean[] currentChecked = toPrimitiveArray(items);

        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.preferred_project_type)
                .setMultiChoiceItems(projectTypesArray, currentChecked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        currentChecked[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        ListView lw = ((AlertDialog) dialog).getListView();
                        lw.getCheckedItemPosition();

                        inputProjectType.setText("");
                        selectedTypesOfServices.clear();

                        for (int i = 0; i < currentChecked.length; i++) {
                            boolean checked = currentChecked[i];

                            if (checked) {
                                inputProjectType.setText(String.format("%s%s, ", inputProjectType.getText().toString(), projectTypesArray[i]));
                            }

                            if (checked) {
                                selectedTypesOfServices.add(projectTypes.get(i).id);
                            } else if (selectedTypesOfServices.indexOf((projectTypes.get(i).id)) >= 0) {
                                selectedTypesOfServices.remove(selectedTypesOfServices.indexOf((projectTypes.get(i).id)));
                            }
                        }

                        String name = inputProjectType.getText().toString().trim();
                        if (name.endsWith(",")) {
                            name = name.substring(0, name.length() - 1);
                        }
                        inputProjectType.setText(name);

                        if (name.trim().isEmpty()) {
                            selectedTypesOfServices.clear();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Open Minimum Project Value Select Dialog
     */
    private void openMinProjectValueSelectDialog() {

        // The current field text is looked up among the labels to find the row to pre-select.
        // indexOf returns -1 when the field is empty or the label is not found, and the dialog
        // then opens with no row checked.
        if (minProjectValueArray == null) return;
        int selectedItem = Arrays.asList(minProjectValueArray).indexOf(inputMinProjectValue.getText().toString().trim());

        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.minimum_project_value)
                .setSingleChoiceItems(minProjectValueArray, selectedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        // The single-choice listener is null, so the choice is read from the list
                        // view only when OK is pressed. A negative position means no row is
                        // checked, and the field and projectValueID keep their old values.
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (selectedPosition >= 0) {
                            inputMinProjectValue.setText(minProjectValueArray[selectedPosition]);
                            projectValueID = projectValues.get(selectedPosition).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Open Team Size Select Dialog
     */
    private void openTeamSizeSelectDialog() {

        // Pre-selects the row whose label matches the current field text, or none if there is no
        // match. On OK the label and its teamSizes id are taken from the same position.
        if (teamSizeArray == null) return;
        int selectedItem = Arrays.asList(teamSizeArray).indexOf(inputTotalTeamSize.getText().toString().trim());

        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.total_team_size)
                .setSingleChoiceItems(teamSizeArray, selectedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (selectedPosition >= 0) {
                            inputTotalTeamSize.setText(teamSizeArray[selectedPosition]);
                            teamSizeID = teamSizes.get(selectedPosition).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Open Project Delivered Select Dialog
     */
    private void openTotalProjectSelectDialog() {

        // Same single-choice flow for the projects-delivered count. The label and the
        // projectDelivered id are read from the same checked position.
        if (projectDeliveredArray == null) return;
        int selectedItem = Arrays.asList(projectDeliveredArray).indexOf(inputTotalProjectDelivered.getText().toString().trim());

        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.total_project_delivered)
                .setSingleChoiceItems(projectDeliveredArray, selectedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (selectedPosition >= 0) {
                            inputTotalProjectDelivered.setText(projectDeliveredArray[selectedPosition]);
                            projectDeliveredID = projectDelivered.get(selectedPosition).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Open Year Picker Dialog
     */
    private void openYearPicker() {

        // The picker starts at 1970 unless the field already holds a year. A stored year earlier
        // than 1970 lowers the minimum to that year so it can still be shown. Example: the field
        // '1965' gives a range from 1965 to the current year, with 1965 selected.
        int year = 1970;
        int minYear = 1970;

        if (inputPracticingSince.getText().toString().trim().length() > 0) {
            year = Integer.parseInt(inputPracticingSince.getText().toString().trim());
        }

        if (year < minYear) minYear = year;

        // The upper bound is the current calendar year, so no future year can be picked.
        // Focusability is off, so the wheel cannot be typed into, and the wheel wraps at both
        // ends.
        final MaterialNumberPicker numberPicker = new MaterialNumberPicker.Builder(mContext).minValue(minYear)
                .maxValue(Calendar.getInstance().get(Calendar.YEAR))
                .defaultValue(year)
                .backgroundColor(ContextCompat.getColor(mContext, R.color.white))
                .separatorColor(ContextCompat.getColor(mContext, R.color.grey_disable))
                .textColor(ContextCompat.getColor(mContext, R.color.black))
                .textSize(20)
                .enableFocusability(false)
                .wrapSelectorWheel(true)
                .build();

        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(getString(R.string.practicing_since))
                .setView(numberPicker)
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Only OK writes the value. The dialog cannot be cancelled from outside,
                        // so the user must press one of the two buttons.
                        inputPracticingSince.setText(String.valueOf(numberPicker.getValue()));
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Calling API for Register service provider
     * to save personal and business details
     */
    private void apiCallSaveRegistrationForm() {

        // Builds every request value from the current fields and selection lists and sends them in
        // one call. On success it stores the returned profile before leaving the screen.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();


        // Checkbox and toggle states are sent as 0 or 1 integers, not booleans.
        int emailOpt = 0;
        if (cbNewsLatter.isChecked()) {
            emailOpt = 1;
        }

        // This local flag hides the field of the same name. It is 1 when the pincode field holds
        // any text, whatever its length.
        int isPincode = 0;
        if (inputWorkInPincode.getText().toString().trim().length() > 0) {
            isPincode = 1;
        }

        int isPaid = 0;
        if (togglePaidLeads.isChecked()) {
            isPaid = 1;
        }

        // Category names are turned back into ids and joined with commas. For example, names with
        // ids 4 and 9 give '4,9,' and then '4,9'. A name with no match adds 0.
        String categoryIDs = "";
        for (int i = 0; i < selectedCategories.size(); i++) {
            categoryIDs = categoryIDs + getCategoryID(selectedCategories.get(i)) + ",";
        }
        // validateFields requires at least one category, so the string is not empty here and its
        // last character exists.
        boolean isEndComma = categoryIDs.substring(categoryIDs.length() - 1).equals(",");
        if (isEndComma) {
            categoryIDs = categoryIDs.substring(0, categoryIDs.length() - 1);
        }

        // TextUtils.join writes the values with commas and no spaces. For example, [3, 7] becomes
        // '3,7', and an empty list becomes an empty string.
        String stateArray = TextUtils.join(",", selectedState);
        String cityArray = TextUtils.join(",", selectedCity);
        String cityPrimeArray = TextUtils.join(",", selectedCityPrime);
        String whyIDpropArray = TextUtils.join(",", selectedWhyIDprop);
        String typeOfProjectArray = TextUtils.join(",", selectedTypesOfServices);

        // Practicing-since is parsed with Integer.parseInt. Validation has made sure it is filled,
        // and only the year picker writes to it. The argument order must match the client method's
        // parameter list exactly, since the compiler cannot tell apart adjacent ints or strings
        // placed in the wrong slot.
        IDProp.apiClientListener.saveRegistrationForm(mPreferenceManager.getUserToken(), inputFirstName.getText().toString().trim(),
                inputLastName.getText().toString().trim(), inputCompanyName.getText().toString(), projectValueID, Integer.parseInt(inputPracticingSince.getText().toString()), teamSizeID, projectDeliveredID,
                emailOpt, cityPrimeArray, stateArray, cityArray, categoryIDs, isPincode, whyIDpropArray, typeOfProjectArray, pinCode, sbRadius.getProgress(), isPaid, Constants.DEVICE_TYPE).enqueue(new Callback<RegistrationForm>() {
            @Override
            public void onResponse(@NonNull Call<RegistrationForm> call, @NonNull Response<RegistrationForm> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {
                    // On success, the returned profile fields are written to preferences and the
                    // login flag is set before navigating, so the next screen reads an up-to-date
                    // session.
                    if (response.body().Code == 1) {

                        mPreferenceManager.setUserName(response.body().data.use_name);
                        mPreferenceManager.setUserImage(response.body().data.user_image);
                        mPreferenceManager.setUserEmail(response.body().data.user_email);
                        mPreferenceManager.setUserPhoneNumber(response.body().data.user_phone_number);
                        mPreferenceManager.setUserIsExpert(response.body().data.IsExpert);
                        mPreferenceManager.setPlanPurchased(response.body().data.IsPlan);
                        mPreferenceManager.setProfileCompleted(response.body().data.profile_completed);
                        mPreferenceManager.setIsUserImage(response.body().data.is_user_image);
                        mPreferenceManager.setUserImagePath(response.body().data.user_image_upload_path);
                        mPreferenceManager.setskipverify(response.body().data.skip_verified);
                        mPreferenceManager.setIsVerified(response.body().data.is_verified);
                        mPreferenceManager.setLogin(true);

                        // Users with a plan go to the main screen and the others to the membership
                        // screen. finish then removes this form from the back stack, so going back
                        // does not return to it.
                        if (response.body().data.IsPlan) {
                            navigateActivity(new Intent(mContext, MainActivity.class));
                        } else {
                            navigateActivity(new Intent(mContext, BeforeMembershipActivity.class));
                        }
                        finish();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<RegistrationForm> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Calling API for get State list
     */
    private void apiCallGetStateList(final boolean isOpenDialog) {

        // Loads the states for countryID. When isOpenDialog is true, the picker opens once the
        // list arrives, which is how a first tap on the state field works. Otherwise only the
        // lists are refreshed.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        if (countryID < 1) {
            countryID = 95;
        }

        IDProp.apiClientListener.getStateList(mPreferenceManager.getUserToken(), countryID, Constants.DEVICE_TYPE).enqueue(new Callback<State>() {
            @Override
            public void onResponse(@NonNull Call<State> call, @NonNull Response<State> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        // states and stateArray are replaced together so that the dialog rows and
                        // ids stay aligned.
                        states = response.body().data.states;

                        List<String> stateStr = new ArrayList<>();
                        for (int i = 0; i < states.size(); i++) {
                            stateStr.add(states.get(i).text);
                        }
                        stateArray = stateStr.toArray(new String[stateStr.size()]);

                        if (isOpenDialog) {
                            openStateSelectDialog();
                        }

                    } else {
                        Utils.displayMessage(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<State> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Calling API for get City list
     */
    private void apiCallGetCityList(final boolean isOpenDialog) {
        // Loads the cities for every currently selected state. It is called with true on the first
        // tap of the city field and with false after the state picker closes.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        // This local stateArray hides the field of the same name. It holds the selected state ids
        // joined with commas, for example '3,7'.
        String stateArray = TextUtils.join(",", selectedState);
        String cityLimit = Constants.CityLimit.NO;

        IDProp.apiClientListener.getCityList(mPreferenceManager.getUserToken(), stateArray, cityLimit, Constants.DEVICE_TYPE).enqueue(new Callback<City>() {
            @Override
            public void onResponse(@NonNull Call<City> call, @NonNull Response<City> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        // cities and cityArray are replaced together from this response, which
                        // keeps the city dialog rows and ids aligned.
                        cities = response.body().data.cities;

                        List<String> cityNames = new ArrayList<>();
                        for (int i = 0; i < cities.size(); i++) {
                            cityNames.add(cities.get(i).text);
                        }
                        cityArray = cityNames.toArray(new String[cityNames.size()]);

                        if (isOpenDialog) {
                            openCitySelectDialog();
                        }
                    } else {
                        Utils.displayMessage(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * On back pressed
     */
    @Override
    public void onBackPressed() {
        // Hides the keyboard first, then passes control to the base class's double-press handler
        // instead of closing at once.
        Utils.hideKeyboard(this);
        doublePressToExit();
    }

    /**
     * Get selected category id
     *
     * @param category name
     * @return category id
     */
    private int getCategoryID(String category) {
        // Case-insensitive linear search of the category list by name; the first match wins. The
        // loop variable hides the field of the same name but walks that same list. If no name
        // matches, 0 is returned, and that 0 is sent as a category id.
        for (RegisterExpert.Categories categories : categories) {
            if (categories.text.equalsIgnoreCase(category)) {
                return categories.id;
            }
        }

        return 0;
    }

    /**
     * On options item selected
     *
     * @param item selected item
     * @return true if options item pass, otherwise false
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up button leaves this flow. It opens the login screen and finishes this one,
            // instead of returning to the previous screen.
            case android.R.id.home:
                Utils.hideKeyboard(this);
                navigateActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
