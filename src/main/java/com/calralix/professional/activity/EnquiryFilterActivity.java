/*
 * Lets the user pick enquiry filters (search text, project category, sort order, enquiry type,
 * shortlist) and hands the chosen ids back to the calling screen as an activity result. The caller
 * passes the option lists and the current selection as intent extras. onCreate reads them, and
 * initElements turns each option list into an array of display labels and fills the fields from
 * the incoming ids. Each picker dialog shows one label array. On OK it writes the checked label
 * into its field and takes the id from the same position of the matching list, so labels and ids
 * must stay index-aligned. Go checks that at least one filter is set and returns the ids; Reset
 * clears both the fields and the ids.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.R;
import com.calralix.professional.model.Enquiries;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnquiryFilterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_search_terms)
    EditText inputSearchTerms;
    @BindView(R.id.input_project_category)
    EditText inputProjectCategory;
    @BindView(R.id.input_sort_by)
    EditText inputSortBy;
    @BindView(R.id.btnGo)
    Button btnGo;
    @BindView(R.id.btnReset)
    Button btnReset;
    @BindView(R.id.input_type)
    EditText inputType;
    @BindView(R.id.input_shortlist)
    EditText inputShortlist;

    /**
     * Set in initElements rather than at declaration; the dialogs use it as their context.
     */
    private Context mContext;
    /**
     * Selected ids; an empty string (or 0 for catID) means nothing chosen. These values, not the
     * field labels, are what Go returns.
     */
    private String sortById = "";
    /**
     * Label arrays built in initElements: element k of each array is the val of element k of the
     * matching list, which the dialogs rely on to map a checked row back to an id.
     */
    private String[] categoryArray;
    private String[] sortByArray;
    private String[] typeArray;
    private String[] shortlistArray;
    private String typeId = "";
    /**
     * 0 means no category; only values above 0 are resolved to a label at start-up.
     */
    private int catID;
    private String shortlistId = "";
    private String searchText = "";
    /**
     * Start empty so initElements still builds empty label arrays when the caller sends no option
     * lists.
     */
    private ArrayList<Enquiries.EnquiryType> enquiryTypes = new ArrayList<>();
    private ArrayList<Enquiries.ProjectCategory> projectCategories = new ArrayList<>();
    private ArrayList<Enquiries.SortBy> sortBy = new ArrayList<>();
    private ArrayList<Enquiries.Shortlist> shortlist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enquiry_filter);
        ButterKnife.bind(this);
        // The option lists and current selection are read only when a "category" extra is present;
        // otherwise the empty lists and blank ids above stay in place.
        if (getIntent().hasExtra("category")) {
            projectCategories = (ArrayList<Enquiries.ProjectCategory>) getIntent().getSerializableExtra("category");
            sortBy = (ArrayList<Enquiries.SortBy>) getIntent().getSerializableExtra("sort_by");
            enquiryTypes = (ArrayList<Enquiries.EnquiryType>) getIntent().getSerializableExtra("enquiryTypes");
            shortlist = (ArrayList<Enquiries.Shortlist>) getIntent().getSerializableExtra("shortlist");
            // Falls back to 0, meaning no category, when the extra is absent.
            catID = getIntent().getIntExtra("catID", 0);
            // getStringExtra yields null for a missing key, which is why initElements checks these
            // strings for null before use.
            searchText = getIntent().getStringExtra("searchText");
            sortById = getIntent().getStringExtra("sortById");
            typeId = getIntent().getStringExtra("typeId");
            shortlistId = getIntent().getStringExtra("shortlistId");
        }
        initElements();
    }

    private void initElements() {
        mContext = this;
        // Assigns the preference manager field held by the base class, keyed by the app name
        // string.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(getString(R.string.filter));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Labels are copied in list order so that categoryArray[k] names projectCategories.get(k);
        // the three loops below do the same for the other lists.
        List<String> categories = new ArrayList<>();
        for (int i = 0; i < projectCategories.size(); i++) {
            categories.add(projectCategories.get(i).val);
        }
        categoryArray = categories.toArray(new String[categories.size()]);

        List<String> sortBys = new ArrayList<>();
        for (int i = 0; i < sortBy.size(); i++) {
            sortBys.add(sortBy.get(i).val);
        }
        sortByArray = sortBys.toArray(new String[sortBys.size()]);

        List<String> shortlists = new ArrayList<>();
        for (int i = 0; i < shortlist.size(); i++) {
            shortlists.add(shortlist.get(i).val);
        }
        shortlistArray = shortlists.toArray(new String[shortlists.size()]);

        List<String> enquiryTypeNames = new ArrayList<>();
        for (int i = 0; i < enquiryTypes.size(); i++) {
            enquiryTypeNames.add(enquiryTypes.get(i).val);
        }
        typeArray = enquiryTypeNames.toArray(new String[enquiryTypeNames.size()]);

        // Restores the incoming selection by resolving each id back to its label. An id with no
        // match leaves the field blank, because the lookups return an empty string.
        if (catID > 0)
            inputProjectCategory.setText(getCategoryName(catID));

        if (searchText != null && !searchText.isEmpty())
            inputSearchTerms.setText(searchText);

        if (typeId != null && !typeId.isEmpty())
            inputType.setText(getEnquiryTypeName(typeId));

        if (sortById != null && !sortById.isEmpty())
            inputSortBy.setText(getSortByName(sortById));

        if (shortlistId != null && !shortlistId.isEmpty())
            inputShortlist.setText(getShortlistName(shortlistId));

    }

    /**
     * Linear scan by numeric id; returns the first matching label, or an empty string when none
     * matches or the list is empty.
     */
    private String getCategoryName(int id) {
        for (Enquiries.ProjectCategory projectCategory : projectCategories) {
            if (projectCategory.id == id)
                return projectCategory.val;
        }
        return "";
    }

    /**
     * Same scan for string ids, compared case-insensitively, so an id "ABC" matches an option
     * whose id is "abc".
     */
    private String getSortByName(String id) {
        for (Enquiries.SortBy sortBy : sortBy) {
            if (sortBy.id.equalsIgnoreCase(id))
                return sortBy.val;
        }
        return "";
    }

    private String getShortlistName(String id) {
        for (Enquiries.Shortlist shortlist : shortlist) {
            if (shortlist.id.equalsIgnoreCase(id))
                return shortlist.val;
        }
        return "";
    }

    private String getEnquiryTypeName(String id) {
        for (Enquiries.EnquiryType enquiryTypes : enquiryTypes) {
            if (enquiryTypes.id.equalsIgnoreCase(id))
                return enquiryTypes.val;
        }
        return "";
    }

    /**
     * One handler for all six clickable views, wired through ButterKnife; the switch picks the
     * action from the clicked view's id.
     */
    @OnClick({R.id.input_project_category, R.id.input_sort_by, R.id.btnGo, R.id.btnReset, R.id.input_type, R.id.input_shortlist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_project_category:
                openCategoryDialog();
                break;
            case R.id.input_sort_by:
                openSortByDialog();
                break;
            case R.id.input_type:
                openTypeDialog();
                break;
            case R.id.input_shortlist:
                openShortlistDialog();
                break;
            case R.id.btnGo:
                if (fieldValidate()) {
                    // Returns the ids rather than the labels. The search text is read trimmed from
                    // the field at this moment, not from the searchText value received at
                    // start-up.
                    Intent i = new Intent();
                    i.putExtra("catID", catID);
                    i.putExtra("searchText", inputSearchTerms.getText().toString().trim());
                    i.putExtra("sortById", sortById);
                    i.putExtra("typeId", typeId);
                    i.putExtra("shortlistId", shortlistId);
                    // RESULT_OK tells the caller the extras hold a new filter.
                    setResult(RESULT_OK, i);
                    finish(); //finishing activity
                }
                break;
            // Clears the visible labels and the ids together. A following Go then finds every
            // field blank and is blocked by fieldValidate; the activity stays open.
            case R.id.btnReset:
                inputSortBy.setText("");
                sortById = "";
                catID = 0;
                typeId = "";
                shortlistId = "";
                inputProjectCategory.setText("");
                inputType.setText("");
                inputSearchTerms.setText("");
                inputShortlist.setText("");
                break;
        }
    }

    private void openCategoryDialog() {
        // Preselects the row whose label equals the field's current text. indexOf gives -1 for an
        // empty or unmatched field, which leaves no row checked.
        int i = Arrays.asList(categoryArray).indexOf(inputProjectCategory.getText().toString().trim());
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.category)
                .setSingleChoiceItems(categoryArray, i, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // No item listener was given, so the checked row is read from the list
                        // when OK is pressed; it is -1 if nothing was ever checked, hence the
                        // guard below.
                        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition(); // get selected index
                        if (position >= 0) {
                            inputProjectCategory.setText(categoryArray[position]);
                            // Uses the same position in projectCategories; for example, checking
                            // row 2 shows categoryArray[2] and sets catID to
                            // projectCategories.get(2).id.
                            catID = projectCategories.get(position).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog; the field and the id keep their earlier
                    // values.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    private void openSortByDialog() {
        // Same preselect-by-label lookup as the category dialog, against the sort labels.
        int i = Arrays.asList(sortByArray).indexOf(inputSortBy.getText().toString().trim());
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.sort_by)
                .setSingleChoiceItems(sortByArray, i, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition(); // get selected index
                        if (position >= 0) {
                            inputSortBy.setText(sortByArray[position]);
                            // The sort id comes from sortBy at the checked position, which is
                            // parallel to sortByArray.
                            sortById = sortBy.get(position).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void openShortlistDialog() {
        // Preselects the current shortlist label, or no row when the field is blank.
        int i = Arrays.asList(shortlistArray).indexOf(inputShortlist.getText().toString().trim());
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.shortlist)
                .setSingleChoiceItems(shortlistArray, i, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition(); // get selected index
                        if (position >= 0) {
                            inputShortlist.setText(shortlistArray[position]);
                            // The shortlist id is taken at the same index as the shown label.
                            shortlistId = shortlist.get(position).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void openTypeDialog() {
        // Preselects the current type label, or no row when the field is blank.
        int i = Arrays.asList(typeArray).indexOf(inputType.getText().toString().trim());
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.type)
                .setSingleChoiceItems(typeArray, i, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition(); // get selected index
                        if (position >= 0) {
                            inputType.setText(typeArray[position]);
                            // The type id is taken from enquiryTypes at the checked index,
                            // parallel to typeArray.
                            typeId = enquiryTypes.get(position).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Tests the visible field texts, not the ids. Go passes if any one of the five fields has
     * non-blank text; for example, search text "villa" alone is enough, while five blank fields
     * show the message and return false.
     */
    private boolean fieldValidate() {
        if (inputSearchTerms.getText().toString().trim().isEmpty()
                && inputType.getText().toString().trim().isEmpty()
                && inputProjectCategory.getText().toString().trim().isEmpty()
                && inputSortBy.getText().toString().trim().isEmpty()
                && inputShortlist.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Please select at least 1 filter option");
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow is treated the same as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden after the default back handling. No result is set on this path,
        // so the caller receives a cancelled result and no filter extras.
        super.onBackPressed();
        Utils.hideKeyboard(this);
        finish();
    }
}
