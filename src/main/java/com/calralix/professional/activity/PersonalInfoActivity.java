/*
 * Loads the signed-in user's profile with the stored user token, fills the form, and lets the user
 * edit and save it. Country, state and city are kept twice: as visible names in the text fields
 * and as numeric IDs in fields, and the IDs are what gets saved. Each location level is picked
 * from a single-choice dialog; a pick clears the levels below it and fetches the next list, so
 * state and city lists follow the held parent ID. Education is picked in a multi-choice dialog and
 * stored as comma-joined labels in its field. Child screens for email verification and phone
 * update report back through onActivityResult.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.City;
import com.calralix.professional.model.PersonalInfo;
import com.calralix.professional.model.SavePersonalInfo;
import com.calralix.professional.model.State;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.input_first_name)
    EditText inputFirstName;
    @BindView(R.id.input_last_name)
    EditText inputLastName;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_website)
    EditText inputWebsite;
    @BindView(R.id.input_country)
    EditText inputCountry;
    @BindView(R.id.input_state)
    EditText inputState;
    @BindView(R.id.input_city)
    EditText inputCity;
    @BindView(R.id.input_user_edu)
    EditText inputUserEdu;
    @BindView(R.id.input_company_name)
    EditText inputCompanyName;
    @BindView(R.id.input_description)
    EditText inputDescription;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Context mContext;
    /**
     * Replaced wholesale by setData with the lists from the response; positions line up with
     * countryArray and userEducationsArray, which the dialogs rely on to map a chosen row back to
     * its id.
     */
    private ArrayList<PersonalInfo.Country> countries = new ArrayList<>();
    private ArrayList<PersonalInfo.UserEducation> userEducations = new ArrayList<>();
    /**
     * Replaced by each successful state or city list response; positions match stateArray and
     * cityArray, so a dialog row index is also an index here.
     */
    private ArrayList<State.StateModel> states = new ArrayList<>();
    private ArrayList<City.CityModel> cities = new ArrayList<>();
    private PersonalInfo.PersonalData personalData;
    /**
     * Display labels handed to the dialogs; each stays null until its list has loaded. A null or
     * empty stateArray or cityArray makes a tap on that field fetch the list first.
     */
    private String[] countryArray, userEducationsArray, stateArray, cityArray;
    /**
     * Ids of the education entries checked when the education dialog was last confirmed; only that
     * dialog fills or clears it.
     */
    private List<String> selectedUserEdu = new ArrayList<>();
    /**
     * countryID starts at 95, and apiCallGetStateList falls back to 95 whenever it is below 1;
     * stateID and cityID stay 0 until the profile loads or a pick is made, and 0 is also the value
     * they are reset to when a parent level changes.
     */
    private int countryID = 95, stateID, cityID;
    /**
     * The request code goes to UpdateMobileActivity; only the matching result code 678 makes
     * onActivityResult reload the profile.
     */
    private int UPDATE_MOBILE_REQUEST_CODE = 12345, UPDATE_MOBILE_RESULT_CODE = 678;
    /**
     * A result code of 1 for this request hides the verify button.
     */
    private int EMAIL_VERIFICATION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Binding must follow setContentView because it looks up views in the inflated layout, and
        // initElements uses those bound views right away.
        ButterKnife.bind(this);
        initElements();
    }

    private void initElements() {
        mContext = this;
        // The preference manager has to exist before the verification flag and the user token are
        // read here and in the API calls.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        toolbar.setTitle(getString(R.string.personal_info));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only a stored value of exactly 1 hides the verify button; any other value shows it.
        if (mPreferenceManager.getIsVerified() == 1) {
            btnVerify.setVisibility(View.GONE);
        } else {
            btnVerify.setVisibility(View.VISIBLE);
        }

        // The profile fetch runs last, after the toolbar and buttons are set up, because its
        // response writes into those views.
        apiCallGetPersonalInfo();
    }

    /**
     * Returns without a request when there is no connection. Otherwise it enqueues an asynchronous
     * call; a body Code of 1 counts as success and fills the form, any other code shows the server
     * message, an HTTP error shows the status message, and a network failure shows the exception
     * message. The progress bar is dismissed on every path. It runs again after a phone update.
     */
    private void apiCallGetPersonalInfo() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<PersonalInfo> call = IDProp.apiClientListener.getPersonalInfo(mPreferenceManager.getUserToken());
        call.enqueue(new retrofit2.Callback<PersonalInfo>() {
            @Override
            public void onResponse(Call<PersonalInfo> call, Response<PersonalInfo> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        setData(response.body());
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<PersonalInfo> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Replaces the lookup lists, builds the dialog label arrays from country text and education
     * val, copies profile values into the fields, and copies the location IDs. stateArray and
     * cityArray are left as they are, so those lists load on the first tap.
     */
    private void setData(PersonalInfo data) {
        countries.clear();
        countries = data.predata.country;
        userEducations.clear();
        userEducations = data.predata.user_educations;

        List<String> countryList = new ArrayList<>();
        for (int i = 0; i < countries.size(); i++) {
            countryList.add(countries.get(i).text);
        }
        countryArray = countryList.toArray(new String[countryList.size()]);

        List<String> educationList = new ArrayList<>();
        for (int i = 0; i < userEducations.size(); i++) {
            educationList.add(userEducations.get(i).val);
        }
        userEducationsArray = educationList.toArray(new String[educationList.size()]);

        personalData = data.data;
        inputFirstName.setText(personalData.first_name);
        inputLastName.setText(personalData.last_name);
        inputPhone.setText(personalData.phone);
        inputEmail.setText(personalData.email);
        inputWebsite.setText(personalData.website_url);
        inputCountry.setText(personalData.lives_in_country_name);
        inputState.setText(personalData.lives_in_state_name);
        inputCity.setText(personalData.lives_in_city_name);
        inputCompanyName.setText(personalData.company_name);
        inputUserEdu.setText(personalData.user_educations);
        inputDescription.setText(personalData.description);

        // Holding the loaded IDs means a save without any location change resends the same city,
        // state and country.
        cityID = personalData.lives_in_city;
        stateID = personalData.lives_in_state;
        countryID = personalData.lives_in_country;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow hides the keyboard before closing so it does not stay open over
        // the previous screen.
        if (item.getItemId() == android.R.id.home) {
            Utils.hideKeyboard(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btnCancel, R.id.btnSave, R.id.btnVerify, R.id.input_user_edu, R.id.input_country
            , R.id.input_state, R.id.input_city, R.id.tvEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                // Saving starts only after validation passes; validateFields shows its own message
                // when it fails.
                if (validateFields()) {
                    apiCallSavePersonalInfo();
                }
                break;
            case R.id.btnVerify:
                startActivityForResult(new Intent(PersonalInfoActivity.this, EmailVerifyActivity.class)
                        , EMAIL_VERIFICATION_REQUEST_CODE);
                break;
            case R.id.input_user_edu:
                openUserEducationSelectDialog();
                break;
            case R.id.input_country:
                openCountrySelectDialog();
                break;
            case R.id.input_state:
                // A state can be picked only once a country name is shown. If no state list is
                // held, the fetch runs with isOpenDialog true and the dialog opens when the
                // response arrives; otherwise the held list opens at once.
                if (inputCountry.getText().toString().length() > 0) {
                    if (stateArray == null || stateArray.length <= 0) {
                        apiCallGetStateList(true);
                    } else {
                        openStateSelectDialog();
                    }
                } else {
                    Utils.displayMessage(mContext, "Select Country First");
                }
                break;
            case R.id.input_city:
                // Same flow as state, one level down: it needs a state name and fetches cities on
                // demand when none are held.
                if (inputState.getText().toString().length() > 0) {
                    if (cityArray == null || cityArray.length <= 0) {
                        apiCallGetCityList(true);
                    } else {
                        openCitySelectDialog();
                    }
                } else {
                    Utils.displayMessage(mContext, "Select State First");
                }
                break;
            case R.id.tvEdit:
                // personalData is null until the first info response arrives, so tapping edit
                // before then does nothing.
                if (personalData == null) {
                    break;
                }
                startActivityForResult(new Intent(PersonalInfoActivity.this, UpdateMobileActivity.class)
                        .putExtra("mobile", personalData.phone)
                        .putExtra("activity", "2"), UPDATE_MOBILE_REQUEST_CODE);
                break;
        }
    }

    /**
     * Needs personalData because the email sent comes from the loaded profile, not from the email
     * field. Most fields are sent trimmed; the education text is sent as the field shows it,
     * together with the held location IDs. A Code of 1 shows the server message and closes the
     * screen.
     */
    private void apiCallSavePersonalInfo() {
        if (personalData == null) {
            return;
        }

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        try {
            Long.parseLong(personalData.phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<SavePersonalInfo> call = IDProp.apiClientListener.savePersonalInfo(mPreferenceManager.getUserToken()
                , inputFirstName.getText().toString().trim(), inputLastName.getText().toString().trim()
                , inputCompanyName.getText().toString().trim(), personalData.email, inputPhone.getText().toString().trim()
                , inputWebsite.getText().toString().trim(), inputDescription.getText().toString().trim(), cityID
                , stateID, countryID, inputUserEdu.getText().toString(), Constants.DEVICE_TYPE);
        call.enqueue(new retrofit2.Callback<SavePersonalInfo>() {
            @Override
            public void onResponse(@NonNull Call<SavePersonalInfo> call, @NonNull Response<SavePersonalInfo> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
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
            public void onFailure(Call<SavePersonalInfo> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Checks fields in order and stops at the first failure, showing one message. Lengths are
     * counted after trimming: " Al " becomes "Al", length 2, and fails the first-name minimum of
     * 3. The last name needs 2 characters, the phone must pass Utils.isValidPhone, and the company
     * must be non-empty; website, description and location are not checked.
     */
    private boolean validateFields() {
        if (inputFirstName.getText().toString().trim().length() < 3) {
            Utils.displayMessage(mContext, "Enter valid " + getString(R.string.first_name));
            return false;
        } else if (inputLastName.getText().toString().trim().length() < 2) {
            Utils.displayMessage(mContext, "Enter valid " + getString(R.string.last_name));
            return false;
        } else if (!Utils.isValidPhone(inputPhone.getText().toString().trim())) {
            Utils.displayMessage(mContext, "Enter valid " + getString(R.string.phone_number));
            return false;
        } else if (inputCompanyName.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter " + getString(R.string.company_name));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rebuilds the checked state from the field text. The trimmed text is split on commas, and an
     * option is checked when its trimmed label equals one piece exactly. For example, "BSc,MBA"
     * gives pieces "BSc" and "MBA", so those two options are checked. The dialog writes labels
     * with no space after the commas, so its own output reads back the same way.
     */
    private void openUserEducationSelectDialog() {
        List<String> checkedList = new ArrayList<>();
        if (!inputUserEdu.getText().toString().trim().isEmpty()) {
            checkedList = Arrays.asList(inputUserEdu.getText().toString().trim().split(","));
        }
        List<Boolean> user = new ArrayList<>();
        // Returns before any dialog is built if the education options have not loaded.
        if (userEducationsArray == null) {
            return;
        }
        for (String s : userEducationsArray) {
            user.add(checkedList.contains(s.trim()));
        }
        final boolean[] currentChecked = toPrimitiveArray(user);
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        builder.setTitle(R.string.user_education).setMultiChoiceItems(userEducationsArray, currentChecked,
                new DialogInterface.OnMultiChoiceClickListener() {
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // The array is created fresh each time the dialog opens and is read only
                        // by OK, so Cancel discards the toggles.
                        currentChecked[which] = isChecked;
                    }
                }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                ListView lw = ((AlertDialog) dialog).getListView();
                Object checkedItem = lw.getCheckedItemPosition();
                // Clears the field, then appends each checked label followed by a comma and strips
                // the final comma. With options A, B and C and rows 0 and 2 checked, the text
                // grows to "A,C," and ends as "A,C". selectedUserEdu is rebuilt in the same pass
                // from the matching ids.
                inputUserEdu.setText("");
                selectedUserEdu.clear();
                for (int i = 0; i < currentChecked.length; i++) {
                    if (currentChecked[i]) {
                        inputUserEdu.setText(String.format("%s%s,", inputUserEdu.getText().toString()
                                , userEducationsArray[i]));
                    }
                    if (currentChecked[i]) {
                        selectedUserEdu.add(userEducations.get(i).id);
                    } else if (selectedUserEdu.indexOf(userEducations.get(i).id) >= 0) {
                        selectedUserEdu.remove(selectedUserEdu.indexOf(userEducations.get(i).id));
                    }
                }
                String str = inputUserEdu.getText().toString().trim();
                if (str.endsWith(",")) {
                    str = str.substring(0, str.length() - 1);
                }
                inputUserEdu.setText(str);
                // An empty result means nothing is checked, so the id list is cleared to match.
                if (inputUserEdu.getText().toString().trim().isEmpty()) {
                    selectedUserEdu.clear();
                }
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Unboxes each element by position; the list passed in here comes from contains results, so it
     * holds no nulls.
     */
    private boolean[] toPrimitiveArray(final List<Boolean> booleanList) {
        final boolean[] primitives = new boolean[booleanList.size()];
        int index = 0;
        for (Boolean object : booleanList) {
            primitives[index++] = object;
        }
        return primitives;
    }

    /**
     * Returns if countries have not loaded. indexOf gives -1 when the field text matches no label,
     * and the dialog then opens with no row selected.
     */
    private void openCountrySelectDialog() {
        if (countryArray == null) {
            return;
        }
        int checkedItem = Arrays.asList(countryArray).indexOf(inputCountry.getText().toString().trim());
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        builder.setTitle(R.string.lives_in_country).setSingleChoiceItems(countryArray, checkedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        ListView lw = ((AlertDialog) dialog).getListView();
                        // The dialog has no item listener, so the choice is read from its list
                        // view; -1 means nothing was chosen and OK then changes nothing.
                        int checkedItem = lw.getCheckedItemPosition();
                        if (checkedItem >= 0) {
                            inputCountry.setText(countryArray[checkedItem]);
                            int newCountryID = Integer.parseInt(countries.get(checkedItem).id);
                            // State and city are cleared only when the country actually changes.
                            // Picking the row whose id equals the held countryID keeps the current
                            // state and city.
                            if (newCountryID != countryID) {
                                inputState.setText("");
                                inputCity.setText("");
                                stateID = 0;
                                cityID = 0;
                            }
                            countryID = newCountryID;
                            // States are refetched for the chosen country without opening a
                            // dialog, so stateArray is ready for the next state tap.
                            apiCallGetStateList(false);
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Expects stateArray to be set; its callers reach it only when the list is non-empty or has
     * just loaded.
     */
    private void openStateSelectDialog() {
        int checkedItem = Arrays.asList(stateArray).indexOf(inputState.getText().toString().trim());
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        builder.setTitle(R.string.lives_in_state).setSingleChoiceItems(stateArray, checkedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        ListView lw = ((AlertDialog) dialog).getListView();
                        int checkedItem = lw.getCheckedItemPosition();
                        if (checkedItem >= 0) {
                            inputState.setText(stateArray[checkedItem]);
                            // Any confirmed state pick clears the city and its ID, even if the
                            // same state is picked again, and then fetches that state's cities
                            // quietly.
                            stateID = states.get(checkedItem).id;
                            inputCity.setText("");
                            cityID = 0;
                            apiCallGetCityList(false);
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Expects cityArray to be set, as the state flow ensures. Picking a city changes only the city
     * text and cityID.
     */
    private void openCitySelectDialog() {
        int checkedItem = Arrays.asList(cityArray).indexOf(inputCity.getText().toString().trim());
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        builder.setTitle(R.string.lives_in_city).setSingleChoiceItems(cityArray, checkedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        ListView lw = ((AlertDialog) dialog).getListView();
                        int checkedItem = lw.getCheckedItemPosition();
                        if (checkedItem >= 0) {
                            inputCity.setText(cityArray[checkedItem]);
                            cityID = cities.get(checkedItem).id;
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Connectivity is checked before the progress bar shows. On a Code of 1 it replaces states and
     * stateArray and opens the dialog only when asked. A non-1 code shows a short message, not an
     * alert.
     */
    private void apiCallGetStateList(boolean isOpenDialog) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // A countryID below 1 is replaced by 95 before the request, and the field keeps that value
        // afterwards.
        if (countryID < 1) {
            countryID = 95;
        }
        Call<State> call;
        call = IDProp.apiClientListener.getStateList(mPreferenceManager.getUserToken(), countryID, Constants.DEVICE_TYPE);
        call.enqueue(new retrofit2.Callback<State>() {
            @Override
            public void onResponse(@NonNull Call<State> call, @NonNull Response<State> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        states = response.body().data.states;
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < states.size(); i++) {
                            stringList.add(states.get(i).text);
                        }
                        stateArray = stringList.toArray(new String[stringList.size()]);
                        // True on the tap path, when the user is waiting for the list; false after
                        // a country pick, when the list is only fetched ahead of time.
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
     * Requests the cities of the held stateID, sent as a string, so a stateID of 0 is sent as "0".
     * On a Code of 1 it replaces cities and cityArray and opens the dialog only when asked.
     */
    private void apiCallGetCityList(boolean isOpenDialog) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<City> call = IDProp.apiClientListener.getCityList(mPreferenceManager.getUserToken()
                , String.valueOf(stateID), "", Constants.DEVICE_TYPE);
        call.enqueue(new retrofit2.Callback<City>() {
            @Override
            public void onResponse(@NonNull Call<City> call, @NonNull Response<City> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        cities = response.body().data.cities;
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < cities.size(); i++) {
                            stringList.add(cities.get(i).text);
                        }
                        cityArray = stringList.toArray(new String[stringList.size()]);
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
     * A verification result of 1 hides the verify button. A phone-update result reloads the whole
     * profile, which rewrites every field, so unsaved edits on this screen are replaced.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EMAIL_VERIFICATION_REQUEST_CODE && resultCode == 1) {
            btnVerify.setVisibility(View.GONE);
        } else if (requestCode == UPDATE_MOBILE_REQUEST_CODE && resultCode == UPDATE_MOBILE_RESULT_CODE) {
            apiCallGetPersonalInfo();
        }
    }
}
