/*
 * Shows a project filter form and returns the chosen search text, category id and sort option id
 * to the calling screen as an activity result. The caller passes in the available categories and
 * sort options together with its current selection. initElements turns those lists into label
 * arrays kept in the same order, and each choice dialog maps a checked position back to an id
 * through that shared order. A catID of 0 or an empty sortById means nothing is chosen. Go returns
 * RESULT_OK only when at least one field is filled, while back and the toolbar's up arrow leave
 * without setting a result.
 */
package com.calralix.professional.activity;

import android.app.Activity;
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
import com.calralix.professional.model.ProjectCategories;
import com.calralix.professional.model.ProjectList;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectFilterActivity extends BaseActivity {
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context mContext;
    /**
     * 0 means no category is chosen, and any positive value is an id taken from projectCategories.
     */
    private int catID;
    /**
     * Sort option id as a string, which stays empty while no option is chosen.
     */
    private String sortById = "";
    private String searchText = "";
    /**
     * The empty defaults let the label-building loops run when the screen opens without the
     * category extra.
     */
    private ArrayList<ProjectList.SortOption> sortByList = new ArrayList<>();
    private ArrayList<ProjectCategories> projectCategories = new ArrayList<>();
    /**
     * Holds labels in the same order as projectCategories, and sortByArray does the same for
     * sortByList: index i names the item at index i of its list.
     */
    private String[] categoryArray;
    private String[] sortByArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_filter);
        ButterKnife.bind(this);

        // The filter extras are read only when the category list is present. getStringExtra
        // returns null for a missing key, so initElements checks the two strings for null.
        if (getIntent().hasExtra("category")) {
            projectCategories = (ArrayList<ProjectCategories>) getIntent().getSerializableExtra("category");
            sortByList = (ArrayList<ProjectList.SortOption>) getIntent().getSerializableExtra("sort_by");
            catID = getIntent().getIntExtra("catID", 0);
            searchText = getIntent().getStringExtra("searchText");
            sortById = getIntent().getStringExtra("sortById");
        }

        initElements();
    }

    private void initElements() {
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(getString(R.string.filter));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        List<String> catArray = new ArrayList<>();
        for (int i = 0; i < projectCategories.size(); i++) {
            catArray.add(projectCategories.get(i).val);
        }

        // toArray fills the presized array in list order, which keeps the index match with
        // projectCategories.
        categoryArray = new String[catArray.size()];
        categoryArray = catArray.toArray(categoryArray);

        List<String> sortBy = new ArrayList<>();
        for (int i = 0; i < sortByList.size(); i++) {
            sortBy.add(sortByList.get(i).val);
        }

        sortByArray = new String[sortBy.size()];
        sortByArray = sortBy.toArray(sortByArray);

        // Restores the caller's current filters. An id with no match in the lists gets an empty
        // label.
        if(catID > 0){
            inputProjectCategory.setText(getCategoryName(catID));
        }

        if(searchText != null && !searchText.isEmpty()){
            inputSearchTerms.setText(searchText);
        }

        if(sortById != null && !sortById.isEmpty()){
            inputSortBy.setText(getSortByName(sortById));
        }
    }

    /**
     * Linear search that returns the label of the first category with this id, or an empty string
     * if none matches. Example: id 3 among {2, A} and {3, B} gives B.
     */
    private String getCategoryName(int categoryID) {
        String categoryName = "";
        for(ProjectCategories item: projectCategories){
            if(item.id == categoryID){
                categoryName = item.val;
                break;
            }
        }
        return categoryName;
    }

    /**
     * Same search over sort options, except that ids are compared ignoring case, so "ABC" matches
     * an option whose id is "abc".
     */
    private String getSortByName(String id) {
        String sortByName = "";
        for(ProjectList.SortOption item: sortByList){
            if(item.id.equalsIgnoreCase(id)){
                sortByName = item.val;
                break;
            }
        }
        return sortByName;
    }

    @OnClick({R.id.input_project_category, R.id.input_sort_by, R.id.btnReset, R.id.btnGo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_sort_by:
                openSortByDialog();
                break;
            case R.id.input_project_category:
                openCategoryDialog();
                break;
            case R.id.btnReset:
                // Reset clears the field text and the ids behind it but leaves the screen open.
                // The cleared form can't be submitted until something is entered again.
                inputSortBy.setText("");
                sortById = "";
                catID = 0;
                inputProjectCategory.setText("");
                inputSearchTerms.setText("");
                break;
            case R.id.btnGo:
                if (fieldValidate()) {
                    Intent filterData = new Intent();
                    filterData.putExtra("catID", catID);
                    // The search text sent back is the trimmed field content, not the value passed
                    // in, so edits and a reset both take effect.
                    filterData.putExtra("searchText", inputSearchTerms.getText().toString().trim());
                    filterData.putExtra("sortById", sortById);
                    // This is the only path that returns extras to the caller.
                    setResult(Activity.RESULT_OK, filterData);
                    finish();
                }
                break;
        }
    }

    private void openCategoryDialog() {
        // indexOf on the shown label returns -1 when the field is empty or the label isn't in the
        // list, and the dialog then opens with nothing checked. If two labels are equal, the first
        // one is checked.
        List<String> locationList  = Arrays.asList(categoryArray);
        int selectedCategory = locationList.indexOf(inputProjectCategory.getText().toString().trim());
        // The item listener is null, so tapping an item only moves the check mark. The choice is
        // read back when OK is pressed.
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.category)
                .setSingleChoiceItems(categoryArray, selectedCategory, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // getCheckedItemPosition returns -1 when nothing is checked, so OK leaves
                        // the field and catID as they were. Example: with labels A and B and B
                        // checked, it returns 1, and catID becomes projectCategories.get(1).id.
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (selectedPosition >= 0) {
                            inputProjectCategory.setText(categoryArray[selectedPosition]);
                            catID = projectCategories.get(selectedPosition).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel drops any change to the check mark.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void openSortByDialog() {
        List<String> locationList  = Arrays.asList(sortByArray);
        // -1 here opens the list with nothing checked, the same as for categories.
        int selectedLocation = locationList.indexOf(inputSortBy.getText().toString().trim());
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.sort_by)
                .setSingleChoiceItems(sortByArray, selectedLocation, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // Maps the checked position back through sortByList, which depends on
                        // sortByArray having been built from that list in the same order.
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (selectedPosition >= 0) {
                            inputSortBy.setText(sortByArray[selectedPosition]);
                            sortById = sortByList.get(selectedPosition).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private boolean fieldValidate() {
        // The form is valid when any of the three fields has non-blank text. Example: spaces only
        // in the search field and both selections empty shows the message and returns false.
        if(inputSearchTerms.getText().toString().trim().isEmpty()
                && inputProjectCategory.getText().toString().trim().isEmpty()
                && inputSortBy.getText().toString().trim().isEmpty()){
            Utils.displayMessage(mContext, "Please select at least 1 filter option");
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, so the caller gets the default canceled result with no
        // extras.
        super.onBackPressed();
        Utils.hideKeyboard(this);
        finish();
    }
}
