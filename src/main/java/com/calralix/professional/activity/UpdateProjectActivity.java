/*
 * Lets the user edit an existing project: it reads the project passed in the launching intent,
 * fetches the category and cost option lists from the server, and pre-fills the form from both.
 * The category and cost fields are filled through single-choice dialogs, and the year through a
 * number picker. Each dialog keeps a visible label in an EditText and the matching server id in
 * catID or costID. On submit, the form is validated and the ids plus trimmed text fields are sent
 * as an update request; a success response closes the screen.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.NewProject;
import com.calralix.professional.model.ProjectCategories;
import com.calralix.professional.model.ProjectDetails;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProjectActivity extends BaseActivity {

    /**
     * Project being edited, taken from the "data" intent extra; stays null if the extra is absent,
     * in which case setData leaves the form blank and the toolbar keeps its default title.
     */
    ProjectDetails.ProjectData projectData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_category)
    EditText inputCategory;
    @BindView(R.id.input_year)
    EditText inputYear;
    @BindView(R.id.input_project_cost)
    EditText inputProjectCost;
    @BindView(R.id.input_carpet_area)
    EditText inputCarpetArea;
    @BindView(R.id.input_site_pincode)
    EditText inputSitePincode;
    @BindView(R.id.input_description)
    EditText inputDescription;
    @BindView(R.id.btnUpdateProject)
    Button btnUpdateProject;
    /**
     * Option lists from the master-data response; setData replaces both references with the
     * response's lists, so index i here always matches index i of categoryArray and costArray.
     */
    private ArrayList<NewProject.ProjectCost> projectCosts = new ArrayList<>();
    private ArrayList<ProjectCategories> projectCategories = new ArrayList<>();
    /**
     * Label arrays built in the same order as projectCategories and projectCosts; the dialogs show
     * these and map the chosen position back into the lists by index.
     */
    private String[] categoryArray = new String[0];
    private String[] costArray = new String[0];
    private Context mContext;
    /**
     * Server id of the chosen cost, sent in the update request; starts as the project's stored
     * approximate_cost and changes only when a cost is picked in the dialog.
     */
    private String costID = "";
    /**
     * Server id of the chosen category, sent in the update request; it is set from
     * projectData.categoriesIds or from the category dialog.
     */
    private int catID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_project);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("data")) {
            projectData = (ProjectDetails.ProjectData) getIntent().getSerializableExtra("data");
        }

        // Must run before the API call, because it assigns mContext and mPreferenceManager, which
        // the call uses for the connectivity check and the user token.
        initElements();

        apiCallGetProjectMasterData();
    }

    /**
     * Loads categories and cost ranges. It returns early, without a progress bar, when offline. A
     * successful response with Code 1 fills the form; any other outcome only shows the server or
     * transport message.
     */
    private void apiCallGetProjectMasterData() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        Call<NewProject> call = IDProp.apiClientListener.newProject(mPreferenceManager.getUserToken());
        call.enqueue(new Callback<NewProject>() {
            @Override
            public void onResponse(@NonNull Call<NewProject> call, @NonNull Response<NewProject> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Code 1 marks success in the body; an HTTP 2xx with another code still
                    // carries a user-facing Message.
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
            public void onFailure(Call<NewProject> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());

            }
        });

    }

    /**
     * Builds the dialog label arrays from the master data, then copies the project's stored values
     * into the form. It runs only after the response arrives, so the cost label lookup can use
     * projectCosts.
     */
    private void setData(NewProject.Data projectMasterData) {
        projectCategories.clear();
        projectCategories = projectMasterData.categories;
        projectCosts.clear();
        projectCosts = projectMasterData.project_cost;

        List<String> categories = new ArrayList<>();
        for (int i = 0; i < projectCategories.size(); i++) {
            categories.add(projectCategories.get(i).val);
        }
        categoryArray = categories.toArray(new String[categories.size()]);

        List<String> costs = new ArrayList<>();
        for (int i = 0; i < projectCosts.size(); i++) {
            costs.add(projectCosts.get(i).val);
        }
        costArray = costs.toArray(new String[costs.size()]);

        // The category field shows the project's stored category text directly. openCategoryDialog
        // can preselect it only if that text exactly equals one of the fetched labels.
        if (projectData != null) {
            inputName.setText(projectData.name);
            inputCategory.setText(projectData.categories);
            catID = projectData.categoriesIds;
            costID = projectData.approximate_cost;
            int year = projectData.project_year;
            // A year below 1970 is treated as unset and leaves the field empty, so openYearPicker
            // then starts at the current year.
            if (year >= 1970) inputYear.setText(String.valueOf(year));
            // Turns the stored cost id into its label, for example id "c2" with an entry {id "c2",
            // val "Medium"} shows "Medium"; an unknown id shows an empty field, which then fails
            // validation until a cost is picked.
            inputProjectCost.setText(getCost(projectData.approximate_cost));
            inputCarpetArea.setText(projectData.areaofwork);
            inputSitePincode.setText(projectData.project_pin);
            inputDescription.setText(projectData.description);
        }
    }

    private void initElements() {
        mContext = UpdateProjectActivity.this;
        // Replaces the preference manager with one keyed by the app name, so getUserToken reads
        // from that store.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        if (projectData != null)
            toolbar.setTitle(projectData.name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Single handler for the three picker fields and the submit button; the picker EditTexts act
     * as buttons rather than being typed into.
     */
    @OnClick({R.id.input_category, R.id.input_year, R.id.input_project_cost, R.id.btnUpdateProject})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before any dialog opens or a request starts, so it does not
        // cover the dialog.
        Utils.hideKeyboard(this);

        switch (view.getId()) {
            case R.id.input_category:
                openCategoryDialog();
                break;
            case R.id.input_year:
                openYearPicker();
                break;
            case R.id.input_project_cost:
                openCostDialog();
                break;
            case R.id.btnUpdateProject:
                if (fieldValidation()) {
                    apiCallUpdateProject();
                }
                break;
        }
    }

    /**
     * Sends the edited project. Trimmed text from the name, carpet area, description, pincode and
     * year fields goes with catID and costID, not with the visible category and cost labels.
     */
    private void apiCallUpdateProject() {

        if (projectData == null) {
            return;
        }

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        // The year is sent as the field's text, so an empty year field sends an empty string.
        Call<DefaultResponse> call = IDProp.apiClientListener.updateProject(mPreferenceManager.getUserToken(), projectData.project_id, inputName.getText().toString().trim(), catID, costID, inputCarpetArea.getText().toString().trim(), inputDescription.getText().toString().trim(), inputSitePincode.getText().toString().trim(), inputYear.getText().toString().trim(),Constants.DEVICE_TYPE);
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(@NonNull Call<DefaultResponse> call, @NonNull Response<DefaultResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        // Closes the screen only after the server confirms with Code 1; on any
                        // other result the form stays open with its edits.
                        finish();
                    } else
                        Utils.displayAlert(mContext, response.body().Message);
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());

            }
        });

    }

    /**
     * Case-insensitive linear search of projectCosts by id, returning the first matching label or
     * "" when none matches or the list is empty.
     */
    private String getCost(String currentCost) {
        for (NewProject.ProjectCost cost : projectCosts) {
            if (cost.id.equalsIgnoreCase(currentCost)) {
                return cost.val;
            }
        }
        return "";
    }

    /**
     * Requires a non-blank name, category, cost and description, checked in that order so only the
     * first missing field is reported. Year, carpet area and pincode may be empty.
     */
    private boolean fieldValidation() {
        if (inputName.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter Project Name");
            return false;
        }
        if (inputCategory.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, getString(R.string.select_category));
            return false;
        }
        if (inputProjectCost.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, getString(R.string.select_project_cost));
            return false;
        }
        if (inputDescription.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter " + getString(R.string.description));
            return false;
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows categoryArray as a single-choice list, preselecting the label currently in the field.
     */
    private void openCategoryDialog() {

        // indexOf gives -1 when the field text is not an exact label, and the dialog then opens
        // with nothing checked.
        int checkedItem = Arrays.asList(categoryArray).indexOf(inputCategory.getText().toString().trim());

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.select_category)
                .setSingleChoiceItems(categoryArray, checkedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        // The position is -1 when the user presses OK without choosing anything,
                        // so the field and catID are left unchanged.
                        if (checkedItemPosition >= 0) {
                            inputCategory.setText(categoryArray[checkedItemPosition]);
                            // The label and id both use the same position, which relies on setData
                            // building categoryArray in projectCategories order.
                            catID = projectCategories.get(checkedItemPosition).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();

    }


    /**
     * Works the same way as openCategoryDialog, but for cost labels and costID.
     */
    private void openCostDialog() {

        int checkedItem = Arrays.asList(costArray).indexOf(inputProjectCost.getText().toString().trim());

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.select_project_cost)
                .setSingleChoiceItems(costArray, checkedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (checkedItemPosition >= 0) {
                            inputProjectCost.setText(costArray[checkedItemPosition]);
                            costID = projectCosts.get(checkedItemPosition).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();

    }

    /**
     * Opens a year wheel ranging up to the current year and starting at the year already in the
     * field, or at the current year when the field is empty. For example, with "2005" in the field
     * in a year of 2024, the range is 1970–2024 and it starts on 2005.
     */
    private void openYearPicker() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        if (!inputYear.getText().toString().trim().isEmpty())
            year = Integer.parseInt(inputYear.getText().toString().trim());
        int minYear = 1970;
        // The lower bound drops below 1970 when the field holds an earlier year, so the default
        // value stays inside the picker's range.
        if (year < 1970) minYear = year;
        final MaterialNumberPicker numberPicker = new MaterialNumberPicker.Builder(this)
                .minValue(minYear)
                .maxValue(Calendar.getInstance().get(Calendar.YEAR))
                .defaultValue(year)
                .backgroundColor(ContextCompat.getColor(mContext, R.color.white))
                .separatorColor(ContextCompat.getColor(mContext, R.color.grey_disable))
                .textColor(ContextCompat.getColor(mContext, R.color.black))
                .textSize(20)
                .enableFocusability(false)
                .wrapSelectorWheel(true)
                .build();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(getString(R.string.select_year))
                .setView(numberPicker)
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        inputYear.setText(String.valueOf(numberPicker.getValue()));
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }


    /**
     * Hides the keyboard and then finishes, whether the user taps back or the toolbar home arrow
     * (which routes here through onOptionsItemSelected).
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.hideKeyboard(this);
        finish();
    }
}
