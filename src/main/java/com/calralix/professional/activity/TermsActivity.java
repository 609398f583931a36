/*
 * Shows and edits project terms: budget, payment terms, warranty and start duration. onCreate
 * binds the views and requests the saved terms with the stored token; the reply fills the fields
 * and builds a budget list whose labels feed a single-choice dialog. The chosen budget's id is
 * kept in budgetID, and Save sends that id with the trimmed text of the other fields, closing the
 * screen when the server answers Code 1.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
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

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.SaveTerms;
import com.calralix.professional.model.Terms;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_budget)
    EditText inputBudget;
    @BindView(R.id.input_payment_terms)
    EditText inputPaymentTerms;
    @BindView(R.id.input_warranty)
    EditText inputWarranty;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.input_project_start_in)
    EditText inputProjectStartIn;

    private Context mContext;
    /**
     * Labels of the budgets in the same order, so an index in the dialog picks the matching entry
     * in budgets; null until terms load.
     */
    private String[] budgetArray;
    /**
     * Id sent as the budget on save; it keeps the default 0 until terms load, then the server's
     * min_budget until the user picks another.
     */
    private long budgetID;
    /**
     * Budget options from the server; replaced wholesale by displayData.
     */
    private ArrayList<Terms.Budget> budgets = new ArrayList<Terms.Budget>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        ButterKnife.bind(this);

        initElements();
    }

    private void initElements() {
        mContext = this;

        mPreferenceManager = new PreferenceManager(mContext,getString(R.string.app_name));

        toolbar.setTitle(getString(R.string.terms));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Call Terms Api
        apiCallGetTerms();
    }

    private void apiCallGetTerms() {
        if(!Utils.isInternetAvailable(mContext))
        {
            Utils.displayAlert(mContext,"No Internet connection!");
            return;
        }

        showProgressBar();

        // Both callbacks dismiss the progress bar shown above before anything else, so it never
        // stays up after the call ends.
        IDProp.apiClientListener.getTerms(mPreferenceManager.getUserToken()).enqueue(new Callback<Terms>() {
            @Override
            public void onResponse(Call<Terms> call, Response<Terms> response) {
                dismissProgressBar();

                if(response.isSuccessful())
                {
                    if(response.body().Code==1)
                    {
                        displayData(response.body().data);
                    }
                    else
                    {
                        // A well-formed reply with a Code other than 1 shows the server's Message;
                        // an HTTP error shows the status message instead.
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                }
                else
                {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Terms> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void displayData(Terms.TermsData data) {
        // Clears the old list before switching the field to the reply's list, then copies each val
        // into budgetArray at the same index.
        budgets.clear();
        budgets = data.budget_array;
        List<String> values = new ArrayList<>();
        for (int i = 0; i < budgets.size(); i++) {
            values.add(budgets.get(i).val);
        }
        budgetArray = values.toArray(new String[values.size()]);
        // Starts budgetID at the saved min_budget so saving without reopening the dialog resends
        // the same budget.
        budgetID = data.min_budget;
        inputBudget.setText(getBudgetValue(data.min_budget));
        inputPaymentTerms.setText(data.payment_terms);
        inputWarranty.setText(data.implementation_warranty);
        inputProjectStartIn.setText(data.project_start_duration);
    }

    /**
     * Linear search for the label of a budget id; it returns an empty string when no entry
     * matches, for example id 7 when the list holds only ids 1 to 5, which leaves the budget field
     * blank.
     */
    private String getBudgetValue(long id) {
        for (Terms.Budget budget : budgets) {
            if (budget.id == id)
                return budget.val;
        }
        return "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.hideKeyboard(this);
                finish(); // close this activity and return to the previous activity (if there is any)
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btnCancel, R.id.btnSave, R.id.input_budget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                apiCallSaveTerms();
                break;
            // A tap on the budget field opens the budget chooser.
            case R.id.input_budget:
                openBudgetSelectDialog();
                break;
        }
    }

    private void openBudgetSelectDialog() {
        // Before terms have loaded there is no list, so the tap does nothing.
        if (budgetArray == null)
            return;
        // Preselects the entry whose label equals the field text; indexOf gives -1 when the text
        // matches none, and -1 leaves no item checked.
        int budgetIndex = Arrays.asList(budgetArray).indexOf(inputBudget.getText().toString().trim());
        // Item taps use a null listener, so picking an item only moves the check mark; the choice
        // is applied when OK is pressed.
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.mention_your_budget)
                .setSingleChoiceItems(budgetArray, budgetIndex, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        // Nothing is checked when no budget was preselected and none was chosen
                        if (selectedPosition >= 0) {
                            inputBudget.setText(budgetArray[selectedPosition]);
                            // The checked position indexes both budgetArray and budgets, which are
                            // built in the same order, so the label and id stay paired.
                            budgetID = budgets.get(selectedPosition).id;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void apiCallSaveTerms() {
        if(!Utils.isInternetAvailable(mContext))
        {
            Utils.displayAlert(mContext,"No Internet connection!");
            return;
        }

        showProgressBar();

        // Sends the token, the current budgetID, the trimmed payment terms, start duration and
        // warranty, and the device type; the fields are read at the moment Save is tapped.
        IDProp.apiClientListener.saveTerms(mPreferenceManager.getUserToken(), budgetID, inputPaymentTerms.getText().toString().trim(), inputProjectStartIn.getText().toString().trim(), inputWarranty.getText().toString().trim(), Constants.DEVICE_TYPE).enqueue(new Callback<SaveTerms>() {
            @Override
            public void onResponse(Call<SaveTerms> call, Response<SaveTerms> response) {

                dismissProgressBar();

                if (response.isSuccessful()) {
                    // Code 1 means saved: the message is shown and the screen closes; any other
                    // Code keeps the screen open with the server's message.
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
            public void onFailure(Call<SaveTerms> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });

    }
}
