/*
 * Lets a signed-in professional view and edit an experience profile: start year, office and
 * past-project cities, team size, projects delivered, brands, service specializations and product
 * categories. When the screen is created it starts two asynchronous requests. One loads the stored
 * profile and the option lists ("predata") into the form. The other loads city names for
 * comma-separated autocomplete in the two city fields. Most text fields work as buttons that open
 * pickers; each picker writes a display string into the field and keeps a matching list or string
 * of ids in activity fields. Saving maps city names back to ids through the loaded city list,
 * sends everything with the user token, and closes the screen on success.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ToggleButton;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.City;
import com.calralix.professional.model.Experience;
import com.calralix.professional.model.SaveExperience;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen activity for editing experience; it uses mPreferenceManager, showProgressBar and
 * dismissProgressBar from BaseActivity.
 */
public class ExperienceActivity extends BaseActivity {

    /**
     * Set to this activity in initElements. Dialogs, adapters and alerts use it as their context,
     * including those shown from network callbacks.
     */
    private Context mContext;
    /**
     * Id of the team size picked in the dialog. It stays empty until the user picks one; in that
     * case saving falls back to the id of the stored choice.
     */
    String teamSize = "";
    /**
     * Same as teamSize, but for projects delivered.
     */
    String totalProjectId = "";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_practicing_since)
    EditText inputPracticingSince;
    @BindView(R.id.input_offices)
    MultiAutoCompleteTextView inputOffices;
    @BindView(R.id.input_team_size)
    EditText inputTeamSize;
    @BindView(R.id.input_past_project_cities)
    MultiAutoCompleteTextView inputPastProjectCities;
    @BindView(R.id.input_total_project)
    EditText inputTotalProject;
    @BindView(R.id.input_authorized_brand)
    EditText inputAuthorizedBrand;
    @BindView(R.id.input_service_specialization)
    EditText inputServiceSpecialization;
    @BindView(R.id.input_product_category)
    EditText inputProductCategory;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.toggleProductSoldDirectly)
    ToggleButton toggleProductSoldDirectly;

    /**
     * Stored profile from the last successful load. It is null until displayData runs, and saving
     * reads it for fallback values.
     */
    private Experience.ExperienceData experienceData;

    /**
     * Dialog labels built in displayData. Each array is filled in the same order as its matching
     * option list, so index i in a dialog refers to element i of that list; the pickers depend on
     * this.
     */
    private String[] teamSizeArray;
    private String[] projectDeliveredArray;
    private String[] serviceSpecializationArray;
    private String[] productCategoryArray;
    private String[] brandsArray;
    /**
     * City names in the same order as cities; they back the autocomplete adapter.
     */
    private String[] cityArray;

    /**
     * Option lists replaced by the server's predata in displayData; the name lookups and the
     * dialogs search these.
     */
    private ArrayList<Experience.ProductCategory> productCategories = new ArrayList<>();
    private ArrayList<Experience.TotalTeamSize> totalTeamSizes = new ArrayList<>();
    private ArrayList<Experience.ServiceSpecialization> serviceSpecializations = new ArrayList<>();
    private ArrayList<Experience.TotalProjectDelivered> totalProjectDelivereds = new ArrayList<>();
    private ArrayList<Experience.Brands> brands = new ArrayList<>();
    /**
     * Ids, as strings, of the current choices. Pickers rebuild these lists on OK, and saving joins
     * them into comma-separated strings.
     */
    private List<String> selectedSpecialization = new ArrayList<>();
    private List<City.CityModel> cities = new ArrayList<>();
    private List<String> selectedProductCategory = new ArrayList<>();
    private List<String> selectedOfficeInCities = new ArrayList<>();
    private List<String> selectedPastProjectInCities = new ArrayList<>();
    private List<String> selectedBrands = new ArrayList<>();

    /**
     * Copies of the stored comma-separated id strings, set in displayData.
     */
    private String selectedOfficeId = "";
    private String selectedProjectCityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        // Binding must come after setContentView so the annotated views exist, and before
        // initElements uses them.
        ButterKnife.bind(this);
        initElements();
    }

    private void initElements() {
        mContext = this;
        // mPreferenceManager is assigned before the requests below because both read the user
        // token from it.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(getString(R.string.experience_location));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both requests run in parallel. Their callbacks arrive on the main thread after onCreate
        // has returned, so the toggle listener below is already registered when displayData sets
        // the toggle state.
        apiCallGetExperience();
        apiCallGetCityList();

        // The product category field is shown only while the toggle is on. setChecked in
        // displayData also triggers this listener, so the loaded value sets the initial
        // visibility.
        toggleProductSoldDirectly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                if (isChecked) {
                    inputProductCategory.setVisibility(View.VISIBLE);
                } else {
                    inputProductCategory.setVisibility(View.GONE);
                }
            }
        });
    }

    private void apiCallGetCityList() {
        // Without a connection the request is skipped after an alert. The city fields then get no
        // suggestions, and getCityId cannot match any name.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        String query = "";

        retrofit2.Call<City> cityCall = IDProp.apiClientListener.getCityList(mPreferenceManager.getUserToken(), "", query, Constants.DEVICE_TYPE);
        cityCall.enqueue(new retrofit2.Callback<City>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<City> call, @NonNull retrofit2.Response<City> response) {
                if (experienceData != null) {
                    dismissProgressBar();
                }

                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        // Replaces the list that getCityId searches; the names are then copied in
                        // order into cityArray.
                        cities = response.body().data.cities;

                        List<String> arrayList = new ArrayList<String>();
                        for (int counter = 0; counter < cities.size(); counter++) {
                            arrayList.add(cities.get(counter).text);
                        }
                        cityArray = arrayList.toArray(new String[arrayList.size()]);

                        // One adapter serves both city fields, since they draw from the same list.
                        ArrayAdapter<String> cityNameAdapter = new ArrayAdapter<String>(mContext,
                                android.R.layout.simple_list_item_1, cityArray);

                        inputOffices.setAdapter(cityNameAdapter);
                        // Threshold 1 shows suggestions after the first typed character. The comma
                        // tokenizer lets each field hold several cities: it completes only the
                        // text after the last comma and appends a comma separator after a chosen
                        // name.
                        inputOffices.setThreshold(1);
                        inputOffices.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

                        inputPastProjectCities.setAdapter(cityNameAdapter);
                        inputPastProjectCities.setThreshold(1);
                        inputPastProjectCities.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

                        inputPastProjectCities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {

                            }
                        });
                    } else {
                        Utils.displayMessage(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<City> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Maps a typed city name to its id by case-insensitive match against the loaded cities, after
     * trimming the input; the first match wins. An unknown name returns "", and so does any name
     * while the list is not loaded.
     */
    private String getCityId(String name) {
        for (City.CityModel m : cities) {
            if (m.text.equalsIgnoreCase(name.trim())) {
                return String.valueOf(m.id);
            }
        }
        return "";
    }

    /**
     * Loads the stored profile. On Code 1 the body goes to displayData; otherwise the server
     * message or the HTTP reason is shown in an alert.
     */
    private void apiCallGetExperience() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        retrofit2.Call<Experience> experienceCall = IDProp.apiClientListener.getExperience(mPreferenceManager.getUserToken());
        experienceCall.enqueue(new retrofit2.Callback<Experience>() {
            @Override
            public void onResponse(retrofit2.Call<Experience> call, retrofit2.Response<Experience> response) {
                // Every branch and onFailure dismiss the bar shown above, so it never stays up
                // after a result.
                dismissProgressBar();

                // isSuccessful covers HTTP 2xx only; the body's Code field then says whether the
                // server accepted the request.
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        displayData(response.body());
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<Experience> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Collects the form into request parameters and saves them. On Code 1 it shows the server
     * message and finishes the activity; otherwise the screen stays open with an alert.
     */
    private void apiCallSaveExperience() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        if (inputPracticingSince.getText().toString().trim().isEmpty()) {
            Utils.displayAlert(mContext, "Please select practicing since year");
            return;
        }

        showProgressBar();

        // Specializations are joined without a trailing comma; for example, ids 2 and 5 give
        // "2,5".
        String userServiceSpecialization = TextUtils.join(",", selectedSpecialization);

        // The city fields are split on commas with surrounding whitespace. String.split drops
        // trailing empty pieces, so the separator the tokenizer leaves after the last name adds no
        // entry. For example, "Pune, Delhi, " trims to "Pune, Delhi," and splits into Pune and
        // Delhi.
        List<String> selectedOfficesInCity = Arrays.asList(inputOffices.getText().toString().trim().split("\\s*,\\s*"));
        List<String> selectedPastProjectInCity = Arrays.asList(inputPastProjectCities.getText().toString().trim().split("\\s*,\\s*"));

        String selectedOfficeID = "";
        for (int i = 0; i < selectedOfficesInCity.size(); i++) {
            // Each id is followed by a comma, so the result ends with one: ids 5 and 9 give
            // "5,9,". A name that is not found leaves an empty slot, as in "5,,".
            selectedOfficeID = String.format("%s%s,", selectedOfficeID, getCityId(selectedOfficesInCity.get(i)));
        }

        String brandIds = "";
        for (int counter = 0; counter < selectedBrands.size(); counter++) {
            // Brand ids are built the same way, also ending with a comma.
            brandIds = String.format("%s%s,", brandIds, String.valueOf(selectedBrands.get(counter)));
        }

        // If no team size was picked in this session, the id of the label the server returned is
        // sent, so an untouched field keeps its stored choice. This depends on displayData having run.
        if (teamSize.isEmpty() && experienceData != null) {
            for (Experience.TotalTeamSize size : totalTeamSizes)
                if (size.val.equals(experienceData.total_team_size)) teamSize = size.id;
        }

        // Same fallback for projects delivered.
        if (totalProjectId.isEmpty() && experienceData != null) {
            for (Experience.TotalProjectDelivered delivered : totalProjectDelivereds)
                if (delivered.val.equals(experienceData.total_projects_delivered)) totalProjectId = delivered.id;
        }

        String selectedPastProjectInCityIds = "";
        for (int i = 0; i < selectedPastProjectInCity.size(); i++) {
            selectedPastProjectInCityIds = String.format("%s%s,", selectedPastProjectInCityIds, getCityId(selectedPastProjectInCity.get(i)));
        }

        // Categories are sent only while the toggle is on. When it is off, an empty string is sent
        // instead, whatever selectedProductCategory holds.
        String soldDirectly = (toggleProductSoldDirectly.isChecked()) ? "yes" : "no";

        String listOfCategories = "";
        if (soldDirectly.equalsIgnoreCase("yes")) {
            listOfCategories = TextUtils.join(",", selectedProductCategory);
        }

        retrofit2.Call<SaveExperience> commitExperience = IDProp.apiClientListener.saveExperience(
                mPreferenceManager.getUserToken(),
                Integer.parseInt(inputPracticingSince.getText().toString().trim()),
                userServiceSpecialization,
                selectedOfficeID,
                teamSize,
                selectedPastProjectInCityIds,
                totalProjectId,
                brandIds,
                soldDirectly,
                listOfCategories,
                Constants.DEVICE_TYPE
        );

        commitExperience.enqueue(new retrofit2.Callback<SaveExperience>() {
            @Override
            public void onResponse(Call<SaveExperience> call, Response<SaveExperience> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        // The activity finishes only on Code 1, so a rejected save keeps the
                        // user's input on screen.
                        finish();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<SaveExperience> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Fills the form from the server response and caches its option lists. The order matters.
     * brands, productCategories and serviceSpecializations must be replaced before the name
     * lookups below search them. The toggle must be set before the product category block, which
     * fills the field only when the toggle is on.
     */
    private void displayData(Experience myData) {
        experienceData = myData.data;

        inputPracticingSince.setText(experienceData.user_practicing_since);

        // A trailing comma is added so that further typing starts a new city instead of completing
        // the last one.
        if (!experienceData.user_offices_in_cities_name.isEmpty()) {
            inputOffices.setText(String.format("%s,", experienceData.user_offices_in_cities_name));
        }

        selectedOfficeId = experienceData.user_offices_in_cities_id;
        selectedProjectCityId = experienceData.past_project_cities;

        inputTeamSize.setText(experienceData.total_team_size);

        if (!experienceData.past_project_cities_name.isEmpty()) {
            inputPastProjectCities.setText(String.format("%s,", experienceData.past_project_cities_name));
        }

        inputTotalProject.setText(experienceData.total_projects_delivered);

        brands.clear();
        // The field now refers to the predata list; later pickers index it in step with
        // brandsArray.
        brands = myData.predata.authorized_brands;

        // Any value other than "yes", in any letter case, leaves the toggle off and hides the
        // category field through the listener.
        if (experienceData.products_sold_directly.equalsIgnoreCase("yes")) {
            toggleProductSoldDirectly.setChecked(true);
        } else {
            toggleProductSoldDirectly.setChecked(false);
        }

        productCategories.clear();
        productCategories = myData.predata.product_category;

        serviceSpecializations.clear();
        serviceSpecializations = myData.predata.services_specialization;

        if (experienceData.services_specialization != null) {
            // Stored specialization ids are separated by commas with optional spaces. For "3, 7"
            // with names A and B, the field shows "A, B, " and selectedSpecialization receives 3
            // and 7. An id missing from predata shows as an empty name.
            String[] ids = experienceData.services_specialization.split("\\s*,\\s*");

            String userServiceSpecialization = "";
            for (String a : ids) {
                if (!a.trim().isEmpty()) {
                    userServiceSpecialization = String.format("%s%s, ", userServiceSpecialization, getSpecializationName(a));
                    selectedSpecialization.add(a);
                }
            }

            inputServiceSpecialization.setText(userServiceSpecialization);
        }

        totalTeamSizes.clear();
        totalTeamSizes = myData.predata.total_team_size;

        totalProjectDelivereds.clear();
        totalProjectDelivereds = myData.predata.total_projects_delivered;

        List<String> brandNames = new ArrayList<String>();
        for (int i = 0; i < myData.predata.authorized_brands.size(); i++) {
            brandNames.add(myData.predata.authorized_brands.get(i).text);
        }
        brandsArray = brandNames.toArray(new String[brandNames.size()]);

        selectedBrands.clear();
        if (experienceData.authorized_brands != null) {
            // Brand ids are split on bare commas, unlike specializations, and blank pieces are
            // skipped. Names are joined with a trailing comma and no space, for example "A,B,".
            String[] brandIds = experienceData.authorized_brands.split(",");

            String userSelectedBrandName = "";
            for (String a : brandIds) {
                if (!a.trim().isEmpty()) {
                    userSelectedBrandName = String.format("%s%s,", userSelectedBrandName, getBrandName(a));
                    selectedBrands.add(a);
                }
            }

            inputAuthorizedBrand.setText(userSelectedBrandName);
        }

        // Office and past-project city ids are also kept as lists, but saving rebuilds the ids
        // from the field text, not from these lists.
        selectedOfficeId = experienceData.user_offices_in_cities_id;
        if (selectedOfficeId != null) {
            String[] ids = selectedOfficeId.split(",");

            for (String a : ids) {
                if (!a.trim().isEmpty()) {
                    selectedOfficeInCities.add(a);
                }
            }
        }

        if (selectedProjectCityId != null) {
            String[] ids = selectedProjectCityId.split(",");

            for (String a : ids) {
                if (!a.trim().isEmpty()) {
                    selectedPastProjectInCities.add(a);
                }
            }
        }

        // Category names are shown only while the toggle is on, joined like brands as "A,B,". With
        // the toggle off, the stored ids are not loaded into selectedProductCategory, so the
        // dialog starts with nothing ticked.
        if (experienceData.product_category != null) {
            String[] ids = experienceData.product_category.split(",");

            StringBuilder sb = new StringBuilder();
            if (toggleProductSoldDirectly.isChecked() && ids.length > 0) {
                for (String a : ids) {
                    if (!a.trim().isEmpty()) {
                        sb.append(getProductCategoryName(a));
                        sb.append(",");
                        selectedProductCategory.add(a);
                    }
                }
                inputProductCategory.setText(sb.toString());
            }
        }

        // The label arrays use val for team size, projects and specializations, and text for
        // categories and brands, matching what the name lookups return.
        List<String> teamSizeNames = new ArrayList<String>();
        for (int i = 0; i < myData.predata.total_team_size.size(); i++) {
            teamSizeNames.add(myData.predata.total_team_size.get(i).val);
        }
        teamSizeArray = teamSizeNames.toArray(new String[teamSizeNames.size()]);

        List<String> projectDeliveredNames = new ArrayList<String>();
        for (int i = 0; i < myData.predata.total_projects_delivered.size(); i++) {
            projectDeliveredNames.add(myData.predata.total_projects_delivered.get(i).val);
        }
        projectDeliveredArray = projectDeliveredNames.toArray(new String[projectDeliveredNames.size()]);

        List<String> specializationNames = new ArrayList<String>();
        for (int i = 0; i < myData.predata.services_specialization.size(); i++) {
            specializationNames.add(myData.predata.services_specialization.get(i).val);
        }
        serviceSpecializationArray = specializationNames.toArray(new String[specializationNames.size()]);

        List<String> productCategoryNames = new ArrayList<String>();
        for (int i = 0; i < myData.predata.product_category.size(); i++) {
            productCategoryNames.add(myData.predata.product_category.get(i).text);
        }
        productCategoryArray = productCategoryNames.toArray(new String[productCategoryNames.size()]);
    }

    /**
     * Linear, case-insensitive lookup of a category id in productCategories. It returns "" when
     * nothing matches, so it depends on displayData having replaced the list.
     */
    private String getProductCategoryName(String id) {
        for (Experience.ProductCategory productCategory : productCategories) {
            if (productCategory.id.equalsIgnoreCase(id)) {
                return productCategory.text;
            }
        }
        return "";
    }

    /**
     * Same lookup for brands, returning the brand text.
     */
    private String getBrandName(String id) {
        for (Experience.Brands brand : brands) {
            if (brand.id.equalsIgnoreCase(id)) {
                return brand.text;
            }
        }
        return "";
    }

    /**
     * Same lookup for specializations, returning val, which is the label the dialog shows.
     */
    private String getSpecializationName(String id) {
        for (Experience.ServiceSpecialization spec : serviceSpecializations) {
            if (spec.id.equalsIgnoreCase(id)) {
                return spec.val;
            }
        }
        return "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow hides the keyboard and closes the screen; other items go to the
        // base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.hideKeyboard(this);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The selection fields are clicked rather than typed into, and each one opens its picker. The
     * keyboard is hidden first so it does not cover the dialog.
     */
    @OnClick({R.id.input_authorized_brand, R.id.input_practicing_since, R.id.input_team_size, R.id.input_total_project,
            R.id.input_service_specialization, R.id.input_product_category, R.id.btnCancel, R.id.btnSave})
    public void onViewClicked(View view) {
        Utils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.input_authorized_brand:
                openBrandsSelection();
                break;
            case R.id.input_practicing_since:
                openYearPicker();
                break;
            case R.id.input_team_size:
                openTeamSizeSelectDialog();
                break;
            case R.id.input_total_project:
                openTotalProjectSelectDialog();
                break;
            case R.id.input_service_specialization:
                openServiceSpecializationDialog();
                break;
            case R.id.input_product_category:
                openProductSelectDialog();
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                apiCallSaveExperience();
                break;
        }
    }

    /**
     * Shows a multi-choice list of brands with the current choices ticked. On OK it rebuilds both
     * the field text and selectedBrands from the ticks. Cancel changes nothing, because only the
     * OK handler writes anything back.
     */
    private void openBrandsSelection() {
        if (brandsArray == null) {
            return;
        }
        List<Boolean> arrayList = new ArrayList<Boolean>();
        for (int counter = 0; counter < brands.size(); counter++) {
            // The initial ticks come from the ids in selectedBrands, indexed like brands and
            // brandsArray.
            arrayList.add(selectedBrands.indexOf(brands.get(counter).id) >= 0);
        }
        final boolean[] currentChecked = toPrimitiveArray(arrayList);
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.authorized_brand)
                .setMultiChoiceItems(brandsArray, currentChecked,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                // The dialog keeps this array in sync with taps, and the OK
                                // handler reads this array rather than the list view.
                                currentChecked[which] = isChecked;
                            }
                        })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        AlertDialog alertDialog = (AlertDialog) dialog;
                        ListView list = alertDialog.getListView();
                        int position = list.getCheckedItemPosition();

                        // The text and the ids are cleared and rebuilt from scratch, so the result
                        // holds exactly the ticked brands, in list order.
                        inputAuthorizedBrand.setText("");
                        selectedBrands.clear();

                        for (int i = 0; i < currentChecked.length; i++) {
                            boolean checked = currentChecked[i];
                            if (checked) {
                                inputAuthorizedBrand.setText(String.format(
                                        "%s%s, ",
                                        inputAuthorizedBrand.getText().toString(),
                                        brandsArray[i]));
                            }
                            if (checked) {
                                selectedBrands.add(brands.get(i).id);
                            } else {
                                // The list was cleared just above, so an id can only be present
                                // here if the same id appeared earlier in brands and was ticked.
                                int pos = selectedBrands.indexOf(brands.get(i).id);
                                if (pos >= 0) {
                                    selectedBrands.remove(selectedBrands.indexOf(brands.get(i).id));
                                }
                            }
                        }

                        // Each name was written with ", ". Trimming removes the final space, and
                        // this step strips the final comma; for example, "A, B, " becomes "A, B".
                        String selectedBrandName = inputAuthorizedBrand.getText().toString().trim();
                        if (selectedBrandName.endsWith(",")) {
                            selectedBrandName = selectedBrandName.substring(0, selectedBrandName.length() - 1);
                        }
                        inputAuthorizedBrand.setText(selectedBrandName);

                        // If nothing is ticked the text is empty, and the id list is cleared to
                        // match.
                        if (inputAuthorizedBrand.getText().toString().trim().isEmpty()) {
                            selectedBrands.clear();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Unboxes in list order, so element i keeps its index; a null element would throw during
     * unboxing.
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
     * Same flow as the brand picker, using serviceSpecializations and serviceSpecializationArray.
     * On OK the id list is cleared and refilled with the ticked ids.
     */
    private void openServiceSpecializationDialog() {
        if (serviceSpecializationArray == null) {
            return;
        }
        List<Boolean> arrayList = new ArrayList<Boolean>();
        for (int counter = 0; counter < serviceSpecializations.size(); counter++) {
            arrayList.add(selectedSpecialization.indexOf(serviceSpecializations.get(counter).id) >= 0);
        }
        final boolean[] currentChecked = toPrimitiveArray(arrayList);
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.service_specialization)
                .setMultiChoiceItems(serviceSpecializationArray, currentChecked,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                currentChecked[which] = isChecked;
                            }
                        })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        AlertDialog alertDialog = (AlertDialog) dialog;
                        ListView list = alertDialog.getListView();
                        int position = list.getCheckedItemPosition();

                        inputServiceSpecialization.setText("");
                        selectedSpecialization.clear();

                        for (int i = 0; i < currentChecked.length; i++) {
                            boolean checked = currentChecked[i];
                            if (checked) {
                                inputServiceSpecialization.setText(String.format(
                                        "%s%s, ",
                                        inputServiceSpecialization.getText().toString(),
                                        serviceSpecializationArray[i]));
                            }
                            if (checked) {
                                selectedSpecialization.add(serviceSpecializations.get(i).id);
                            }
                        }

                        // Strips the trailing comma as in the brand picker, turning "A, B, " into
                        // "A, B".
                        String selectedBrandName = inputServiceSpecialization.getText().toString().trim();
                        if (selectedBrandName.endsWith(",")) {
                            selectedBrandName = selectedBrandName.substring(0, selectedBrandName.length() - 1);
                        }
                        inputServiceSpecialization.setText(selectedBrandName);

                        if (selectedBrandName.trim().isEmpty()) {
                            selectedSpecialization.clear();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same flow for product categories. The result is sent on save only while the toggle is on.
     */
    private void openProductSelectDialog() {
        if (productCategoryArray == null) {
            return;
        }
        List<Boolean> arrayList = new ArrayList<Boolean>();
        for (int counter = 0; counter < productCategories.size(); counter++) {
            arrayList.add(selectedProductCategory.indexOf(productCategories.get(counter).id) >= 0);
        }
        final boolean[] currentChecked = toPrimitiveArray(arrayList);
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.product_category)
                .setMultiChoiceItems(productCategoryArray, currentChecked,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                currentChecked[which] = isChecked;
                            }
                        })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        AlertDialog alertDialog = (AlertDialog) dialog;
                        ListView list = alertDialog.getListView();
                        int position = list.getCheckedItemPosition();

                        inputProductCategory.setText("");
                        selectedProductCategory.clear();

                        for (int i = 0; i < currentChecked.length; i++) {
                            boolean checked = currentChecked[i];
                            if (checked) {
                                inputProductCategory.setText(String.format(
                                        "%s%s, ",
                                        inputProductCategory.getText().toString(),
                                        productCategoryArray[i]));
                            }

                            if (checked) {
                                selectedProductCategory.add(productCategories.get(i).id);
                            } else {
                                int pos = selectedProductCategory.indexOf(productCategories.get(i).id);
                                if (pos >= 0) {
                                    selectedProductCategory.remove(selectedProductCategory.indexOf(productCategories.get(i).id));
                                }
                            }
                        }

                        String selectedCategoryName = inputProductCategory.getText().toString().trim();
                        if (selectedCategoryName.endsWith(",")) {
                            selectedCategoryName = selectedCategoryName.substring(0, selectedCategoryName.length() - 1);
                        }
                        inputProductCategory.setText(selectedCategoryName);

                        // This text was already trimmed above before being set, so no further trim
                        // is needed here.
                        if (inputProductCategory.getText().toString().isEmpty()) {
                            selectedProductCategory.clear();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Single-choice picker for team size. The preselected row is found by matching the field text
     * against the labels; when no label matches the index is -1 and no row is checked.
     */
    private void openTeamSizeSelectDialog() {
        if (teamSizeArray == null) {
            return;
        }
        int currentIndex = Arrays.asList(teamSizeArray).indexOf(inputTeamSize.getText().toString().trim());
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.team_size)
                .setSingleChoiceItems(teamSizeArray, currentIndex, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AlertDialog alertDialog = (AlertDialog) dialog;
                        ListView list = alertDialog.getListView();
                        // The checked row indexes both teamSizeArray and totalTeamSizes. These
                        // line up because both come from predata.total_team_size in the same
                        // order. The field shows the label, while teamSize keeps the id for
                        // saving.
                        int position = list.getCheckedItemPosition();
                        if (position < 0) {
                            return;
                        }
                        inputTeamSize.setText(teamSizeArray[position]);
                        teamSize = totalTeamSizes.get(position).id;
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same as the team size picker, but for projects delivered; the chosen id goes into
     * totalProjectId.
     */
    private void openTotalProjectSelectDialog() {
        if (projectDeliveredArray == null) {
            return;
        }
        int currentIndex = Arrays.asList(projectDeliveredArray).indexOf(inputTotalProject.getText().toString().trim());
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.total_project_delivered)
                .setSingleChoiceItems(projectDeliveredArray, currentIndex, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AlertDialog alertDialog = (AlertDialog) dialog;
                        ListView list = alertDialog.getListView();
                        int position = list.getCheckedItemPosition();
                        if (position < 0) {
                            return;
                        }
                        inputTotalProject.setText(projectDeliveredArray[position]);
                        totalProjectId = totalProjectDelivereds.get(position).id;
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows a year wheel limited to the range below and writes the picked year into the field on
     * OK.
     */
    private void openYearPicker() {
        // Starting year when the field is empty; otherwise the year already in the field is used.
        int practicing_since = 1970;

        if (inputPracticingSince.getText().toString().trim().length() > 0) {
            practicing_since = Integer.parseInt(inputPracticingSince.getText().toString().trim());
        }

        // Lowest selectable year: 1970, or the stored year if it is earlier
        int defaultYear = 1970;

        // For example, a stored 1965 gives a range from 1965 to the current year with 1965
        // selected. A stored 2010 gives 1970 to the current year with 2010 selected.
        if (practicing_since < 1970) {
            defaultYear = practicing_since;
        }

        final MaterialNumberPicker numberPicker = new MaterialNumberPicker.Builder(mContext)
                .minValue(defaultYear)
                .maxValue(Calendar.getInstance().get(Calendar.YEAR))
                .defaultValue(practicing_since)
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
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The wheel keeps its value within the range set above, so the field
                        // always gets a year between the minimum and the current year.
                        inputPracticingSince.setText(String.valueOf(numberPicker.getValue()));
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

}
