/*
 * Shows a filter form for leads and hands the chosen criteria back to the screen that started it.
 * The caller passes three option lists (service details, credit starts and statuses), the
 * currently selected ids, a customer name and four 0/1 flags. onCreate reads these, and
 * initElements turns each list into a parallel array of display labels and fills in the form.
 * Tapping a pick field opens a single-choice dialog whose checked position indexes both the label
 * array and the option list, so the shown label and the stored id stay in step. Go checks that at
 * least one criterion is set, then finishes with RESULT_OK and the same extra keys. Reset clears
 * everything in place.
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
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.R;
import com.calralix.professional.model.Leads;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeadFilterActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnGo)
    Button btnGo;
    @BindView(R.id.btnReset)
    Button btnReset;
    @BindView(R.id.input_service_type)
    EditText inputServiceType;
    @BindView(R.id.input_credit)
    EditText inputCredit;
    @BindView(R.id.cbWithAdditionalInfo)
    CheckBox cbWithAdditionalInfo;
    @BindView(R.id.cbWithImages)
    CheckBox cbWithImages;
    @BindView(R.id.cbOnSiteReport)
    CheckBox cbOnSiteReport;
    @BindView(R.id.cbViewedByOther)
    CheckBox cbViewedByOther;
    @BindView(R.id.input_lead_status)
    EditText inputLeadStatus;
    @BindView(R.id.input_customer_name)
    EditText inputCustomerName;
    private Context mContext;
    /**
     * An empty id means no filter for that category. The ids are written back under the same keys
     * when Go is pressed.
     */
    private String serviceDetailsId = "";
    private String creditStartId = "";
    private String statusId = "";
    /**
     * Label arrays filled in initElements. Index i here matches index i of the matching option
     * list, and the dialogs rely on that to turn a chosen position back into an id.
     */
    private String[] serviceDetailsArray;
    private String[] creditStartsArray;
    private String[] statusArray;
    private ArrayList<Leads.ServiceDetails> serviceDetails = new ArrayList<>();
    private ArrayList<Leads.CreditStart> creditStarts = new ArrayList<>();
    private ArrayList<Leads.Status> status = new ArrayList<>();
    private String customerName = "";
    /**
     * Flags are carried as ints, where 1 means checked and any other value means unchecked. Each
     * defaults to 0 when its extra is absent.
     */
    int withAddInfo, withIDprop, withImage, viewed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_filter);
        ButterKnife.bind(this);
        // Extras are read only when "service_details" is present. Otherwise the lists stay empty,
        // so the pick dialogs open with no items and the ids keep their empty defaults.
        if (getIntent().hasExtra("service_details")) {
            serviceDetails = (ArrayList<Leads.ServiceDetails>) getIntent().getSerializableExtra("service_details");
            creditStarts = (ArrayList<Leads.CreditStart>) getIntent().getSerializableExtra("creditStarts");
            status = (ArrayList<Leads.Status>) getIntent().getSerializableExtra("status");
            // getStringExtra returns null for an absent key, which is why initElements tests for
            // null before it looks up a name.
            serviceDetailsId = getIntent().getStringExtra("serviceDetailsId");
            creditStartId = getIntent().getStringExtra("creditStartId");
            statusId = getIntent().getStringExtra("statusId");
            customerName = getIntent().getStringExtra("customerName");
            withAddInfo = getIntent().getIntExtra("with_add_info", 0);
            withIDprop = getIntent().getIntExtra("with_idprop", 0);
            withImage = getIntent().getIntExtra("with_image", 0);
            viewed = getIntent().getIntExtra("viewed", 0);
        }
        // Must run after ButterKnife.bind, because it writes into the bound views.
        initElements();
    }

    private void initElements() {
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(getString(R.string.filter));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Labels keep the list order, so dialog position p maps back to serviceDetails.get(p).id.
        // The same holds for the credit and status arrays below.
        List<String> serviceDetailNames = new ArrayList<String>();
        for (int i = 0; i < serviceDetails.size(); i++) {
            serviceDetailNames.add(serviceDetails.get(i).val);
        }
        serviceDetailsArray = serviceDetailNames.toArray(new String[serviceDetailNames.size()]);

        List<String> creditStartNames = new ArrayList<String>();
        for (int i = 0; i < creditStarts.size(); i++) {
            creditStartNames.add(creditStarts.get(i).val);
        }
        creditStartsArray = creditStartNames.toArray(new String[creditStartNames.size()]);

        List<String> statusNames = new ArrayList<String>();
        for (int i = 0; i < status.size(); i++) {
            statusNames.add(status.get(i).val);
        }
        statusArray = statusNames.toArray(new String[statusNames.size()]);

        // Only a non-empty id is resolved. An id with no match resolves to "", so the field stays
        // blank while the id is still kept and returned on Go.
        if (serviceDetailsId != null && !serviceDetailsId.isEmpty()) {
            inputServiceType.setText(getServiceDetailName(serviceDetailsId));
        }

        if (creditStartId != null && !creditStartId.isEmpty()) {
            inputCredit.setText(getCreditStartName(creditStartId));
        }

        if (statusId != null && !statusId.isEmpty()) {
            inputLeadStatus.setText(getStatusName(statusId));
        }

        inputCustomerName.setText(customerName);

        cbWithAdditionalInfo.setChecked(withAddInfo == 1);
        // The "with_idprop" flag drives the on-site report checkbox, and Go writes it back under
        // the same key.
        cbOnSiteReport.setChecked(withIDprop == 1);
        cbWithImages.setChecked(withImage == 1);
        cbViewedByOther.setChecked(viewed == 1);
    }

    /**
     * Linear search by id that ignores case, so id "ABC" matches an entry whose id is "abc". The
     * first match wins, and "" is returned when nothing matches.
     */
    private String getServiceDetailName(String id) {
        for (Leads.ServiceDetails s : serviceDetails) {
            if (s.id.equalsIgnoreCase(id)) {
                return s.val;
            }
        }
        return "";
    }

    private String getCreditStartName(String id) {
        for (Leads.CreditStart s : creditStarts) {
            if (s.id.equalsIgnoreCase(id)) {
                return s.val;
            }
        }
        return "";
    }

    private String getStatusName(String id) {
        for (Leads.Status s : status) {
            if (s.id.equalsIgnoreCase(id)) {
                return s.val;
            }
        }
        return "";
    }

    /**
     * One handler for every clickable view, dispatched on the view id.
     */
    @OnClick({R.id.btnGo, R.id.btnReset, R.id.input_service_type, R.id.input_credit, R.id.input_lead_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGo:
                if (fieldValidate()) {
                    // The result uses the same keys as the incoming extras, so the caller can pass
                    // them straight back next time. The name comes from the field text, not from
                    // customerName.
                    Intent i = new Intent();
                    i.putExtra("serviceDetailsId", serviceDetailsId);
                    i.putExtra("creditStartId", creditStartId);
                    i.putExtra("statusId", statusId);
                    i.putExtra("customerName", inputCustomerName.getText().toString());
                    i.putExtra("with_add_info", cbWithAdditionalInfo.isChecked() ? 1 : 0);
                    i.putExtra("with_idprop", cbOnSiteReport.isChecked() ? 1 : 0);
                    i.putExtra("with_image", cbWithImages.isChecked() ? 1 : 0);
                    i.putExtra("viewed", cbViewedByOther.isChecked() ? 1 : 0);
                    setResult(RESULT_OK, i);
                    finish();
                }
                break;
            // Reset clears the fields and ids but keeps the screen open. The caller sees nothing
            // until Go is pressed.
            case R.id.btnReset:
                inputServiceType.setText("");
                serviceDetailsId = "";
                inputCredit.setText("");
                creditStartId = "";
                statusId = "";
                inputLeadStatus.setText("");
                inputCustomerName.setText("");
                cbWithAdditionalInfo.setChecked(false);
                cbOnSiteReport.setChecked(false);
                cbWithImages.setChecked(false);
                cbViewedByOther.setChecked(false);
                break;
            case R.id.input_service_type:
                openServiceTypeDialog();
                break;
            case R.id.input_credit:
                openCreditDialog();
                break;
            case R.id.input_lead_status:
                openStatusDialog();
                break;
        }
    }

    private void openCreditDialog() {
        // The current choice is preselected by matching the field's label text. indexOf returns -1
        // for an empty field or an unknown label, which opens the dialog with nothing checked.
        // With duplicate labels, the first one is checked.
        List<String> lst = Arrays.asList(creditStartsArray);
        int selectedIndex = lst.indexOf(inputCredit.getText().toString().trim());

        // A null item listener means a tap only moves the check mark. The choice is applied only
        // when OK is pressed.
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.credits)
                .setSingleChoiceItems(creditStartsArray, selectedIndex, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The list view still reports the checked row after dismiss. It reports -1
                        // when nothing was checked, for example OK pressed on an empty field, and
                        // then the previous label and id are left as they were.
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (selectedPosition >= 0) {
                            inputCredit.setText(creditStartsArray[selectedPosition]);
                            // The same position indexes creditStarts, which relies on the parallel
                            // order built in initElements.
                            creditStartId = creditStarts.get(selectedPosition).id;
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            // Cancel discards any row checked in the dialog.
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Works like the credit dialog, but over statusArray and the status list, and it writes to
     * statusId.
     */
    private void openStatusDialog() {
        List<String> lst = Arrays.asList(statusArray);
        int selectedIndex = lst.indexOf(inputLeadStatus.getText().toString().trim());

        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.lead_status)
                .setSingleChoiceItems(statusArray, selectedIndex, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (selectedPosition >= 0) {
                            inputLeadStatus.setText(statusArray[selectedPosition]);
                            // Relies on statusArray and status sharing one order.
                            statusId = status.get(selectedPosition).id;
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Works like the credit dialog, but over serviceDetailsArray, and it writes to
     * serviceDetailsId.
     */
    private void openServiceTypeDialog() {
        List<String> lst = Arrays.asList(serviceDetailsArray);
        int selectedIndex = lst.indexOf(inputServiceType.getText().toString().trim());

        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.service_type)
                .setSingleChoiceItems(serviceDetailsArray, selectedIndex, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (selectedPosition >= 0) {
                            inputServiceType.setText(serviceDetailsArray[selectedPosition]);
                            // Relies on serviceDetailsArray and serviceDetails sharing one order.
                            serviceDetailsId = serviceDetails.get(selectedPosition).id;
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Fails only when all four text fields are blank after trimming and all four boxes are
     * unchecked. A single checked box, for example, is enough to pass. It tests the shown text,
     * not the stored ids.
     */
    private boolean fieldValidate() {
        if (inputServiceType.getText().toString().trim().isEmpty()
                && inputCredit.getText().toString().trim().isEmpty()
                && inputLeadStatus.getText().toString().trim().isEmpty()
                && inputCustomerName.getText().toString().trim().isEmpty()
                && !cbWithAdditionalInfo.isChecked()
                && !cbWithImages.isChecked()
                && !cbViewedByOther.isChecked()
                && !cbOnSiteReport.isChecked()) {
            Utils.displayMessage(mContext, "Please select at least 1 filter option");
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves the same as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen without setting a result, so any edits are not passed back.
        super.onBackPressed();
        Utils.hideKeyboard(this);
        finish();
    }
}
