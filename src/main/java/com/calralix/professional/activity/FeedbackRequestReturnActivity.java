/*
 * Shows one lead and lets the user ask for a refund on it, or, when opened with a nonzero "flag"
 * extra, shows an earlier refund request read-only. onCreate reads the intent extras, then
 * initElements sets up the toolbar and picks the mode. In both modes apiCallGetLeads loads the
 * lead's title, name, contact and the list of reasons, and in read-only mode getRefund also loads
 * the stored request. The reason field opens a single-choice dialog built from the loaded reasons,
 * and the chosen entry's id is kept in refundRequestReasonId for validateFields and
 * apiCallRequestRefund to read. The reason list has to arrive before the dialog has any entries to
 * show.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.RequestRefund;
import com.calralix.professional.model.feedbacklead.FeedbackLeads;
import com.calralix.professional.model.feedbacklead.RefundRequestReason;
import com.calralix.professional.model.getRefund.GetRefund;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends BaseActivity, which supplies mPreferenceManager, showProgressBar and dismissProgressBar
 * used below.
 */
public class FeedbackRequestReturnActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvLeadTitle)
    TextView tvLeadTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMobileNumber)
    TextView tvMobileNumber;
    @BindView(R.id.input_reason_dialog)
    EditText input_reason_dialog;
    @BindView(R.id.btnRequestRefund)
    Button btnRequestRefund;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    /**
     * Lead whose details are fetched and whose id goes with the refund request; 0 when no "id"
     * extra was passed.
     */
    int leadId;
    private Context mContext;
    /**
     * Filled by apiCallGetLeads; its positions match the dialog's item positions, which is how a
     * checked position maps back to a reason id.
     */
    private ArrayList<RefundRequestReason> refundRequestReasons = new ArrayList<>();
    /**
     * Display values of refundRequestReasons, rebuilt each time the dialog opens and read by the
     * OK handler by checked position.
     */
    private String[] refundRequestReasonsArray;
    String reasonTypeTitle = "Select Reason";
    /**
     * Set only when the user confirms a choice in the reason dialog and null until then; compared
     * with "Other Reason" to decide whether free text is required.
     */
    String refundRequestReasonId;
    @BindView(R.id.input_reason)
    EditText input_reason;

    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    
    /**
     * 0 means request mode (editable, buttons shown); any other value means view mode, which also
     * fetches the stored request.
     */
    private int retun_request;
    
    
    /**
     * Passed to setResult after a successful submit so the calling screen can tell a request was
     * made.
     */
    private int FEEDBACK_RESULT_CODE = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_return);
        ButterKnife.bind(this);
        // Without an "id" extra, leadId stays 0 and retun_request stays 0, so the screen opens in
        // request mode and loads lead 0.
        if (getIntent().hasExtra("id")) {
            leadId = getIntent().getIntExtra("id", 0);
            retun_request = getIntent().getIntExtra("flag", 0);
        }
        initElements();
    }

    private void initElements() {
        mContext = this;
        // Supplies the user token sent with every API call here, so it has to be set before either
        // load runs.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(getString(R.string.request_for_return));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        
        // Both branches load the lead; only view mode disables the free-text field, hides the
        // buttons and bottom bar, and also loads the stored request.
        if (retun_request == 0) {
            input_reason.setEnabled(true);
            input_reason.setVisibility(View.VISIBLE);
            btnRequestRefund.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
            apiCallGetLeads(leadId);
        }else{
            input_reason.setEnabled(false);
            input_reason.setVisibility(View.VISIBLE);
            btnRequestRefund.setVisibility(View.INVISIBLE);
            btnCancel.setVisibility(View.INVISIBLE);
            layoutBottom.setVisibility(View.GONE);
            apiCallGetLeads(leadId);
            getRefund(leadId);
        }

    }

    /**
     * Fetches the lead for id, fills the three text views and stores the reason list for
     * openReasonDialog. Offline, it shows an alert and returns before any call, so the reason list
     * stays empty and the dialog has no entries. Results arrive in the Retrofit callback, and
     * every branch hides the progress bar first.
     */
    private void apiCallGetLeads(int id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<FeedbackLeads> call = IDProp.apiClientListener.getFeedback(mPreferenceManager.getUserToken(), id,Constants.DEVICE_TYPE);
        call.enqueue(new retrofit2.Callback<FeedbackLeads>() {
            @Override
            public void onResponse(Call<FeedbackLeads> call, Response<FeedbackLeads> response) {
                dismissProgressBar();
                // An HTTP success whose body code is not 1 shows the server's message; an HTTP
                // error shows the status message instead.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {

                        tvLeadTitle.setText(response.body().getData().getLead().getTitle());
                        tvName.setText(response.body().getData().getLead().getName());
                        tvMobileNumber.setText(response.body().getData().getLead().getContact());

                        refundRequestReasons.clear();
                        refundRequestReasons = (ArrayList<RefundRequestReason>) response.body().getData().getRefundRequestReason();

                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }

                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<FeedbackLeads> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });

    }
    /**
     * Fetches the stored refund request for the lead, sending a fixed 1 as the last argument. A
     * nonempty selected reason is shown and locks both fields and hides the buttons; a null or
     * empty one leaves the screen as initElements set it.
     */
    private void getRefund(int id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<GetRefund> call = IDProp.apiClientListener.getRefund(mPreferenceManager.getUserToken(), id,1);
        call.enqueue(new retrofit2.Callback<GetRefund>() {
            @Override
            public void onResponse(Call<GetRefund> call, Response<GetRefund> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        if((response.body().getData().getRefundRequestSelect() != null && !response.body().getData().getRefundRequestSelect().equals(""))) {
                            input_reason_dialog.setText(response.body().getData().getRefundRequestSelect());
                            input_reason_dialog.setEnabled(false);
                            input_reason.setEnabled(false);
                            layoutBottom.setVisibility(View.GONE);
                            btnRequestRefund.setVisibility(View.INVISIBLE);
                            btnCancel.setVisibility(View.INVISIBLE);
                        }
                        if (response.body().getData().getRefundRequestSelect() != null && !response.body().getData().getRefundRequestSelect().equals("")) {
                            // Only "Other Reason" shows a comment, and only a nonempty one is put
                            // into input_reason; in every case the free-text field stays disabled.
                            if (response.body().getData().getRefundRequestSelect().equals("Other Reason")) {
                                if (response.body().getData().getRefundRequestComment().equals("")) {
                                    input_reason.setEnabled(false);
                                } else {
                                    input_reason.setEnabled(false);
                                    input_reason.setVisibility(View.VISIBLE);
                                    btnRequestRefund.setVisibility(View.INVISIBLE);
                                    btnCancel.setVisibility(View.INVISIBLE);
                                    layoutBottom.setVisibility(View.GONE);
                                   input_reason.setText(response.body().getData().getRefundRequestComment());
                                    
                                }
                            } else {
                                input_reason.setEnabled(false);
                            }
                        }

                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }

                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<GetRefund> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });

    }

    /**
     * One handler for the three views wired by the ViewBinding class, dispatching on the clicked
     * view's id.
     */
    @OnClick({R.id.btnRequestRefund, R.id.btnCancel,R.id.input_reason_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRequestRefund: {
                // Nothing is sent when validation fails; validateFields has already shown the
                // message.
                if (validateFields()) {
                    apiCallRequestRefund();
                }
                break;
            }
            case R.id.input_reason_dialog: {
                openReasonDialog();
                break;
            }
            case R.id.btnCancel: {
                // Closes without setting a result, so the caller sees no request made.
                finish();
                break;
            }
           
        }

    }
    /**
     * Returns false with a message when the picker field is blank after trimming, or when the
     * chosen id is "Other Reason" and the free-text field is blank; otherwise true.
     */
    private boolean validateFields() {

        if (input_reason_dialog.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Select reason");
            return false;
        }

        // Compares the id saved from the dialog, not the text shown in the picker field.
        if (refundRequestReasonId.equals("Other Reason")) {
            if (input_reason.getText().toString().trim().isEmpty()) {
                Utils.displayMessage(mContext, "Enter reason");
                return false;
            }
        }
        return true;
    }
    /**
     * Rebuilds the items from refundRequestReasons on every open, so a list that arrived after an
     * earlier open is picked up.
     */
    private void openReasonDialog() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < refundRequestReasons.size(); i++) {
            list.add(refundRequestReasons.get(i).getVal());
        }

        refundRequestReasonsArray = list.toArray(new String[list.size()]);
        // Preselects the entry matching the current text; indexOf gives -1 for no match, such as
        // an empty field, which leaves no item checked.
        int index = Arrays.asList(refundRequestReasonsArray).indexOf(input_reason_dialog.getText().toString().trim());
        // With a null item listener a tap only checks an item; the choice is read from the list
        // view when OK is pressed.
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setTitle(reasonTypeTitle).setSingleChoiceItems(refundRequestReasonsArray, index, null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Gives -1 when nothing is checked, and then OK changes nothing.
                int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                if (checkedItemPosition >= 0) {
                    input_reason_dialog.setText(refundRequestReasonsArray[checkedItemPosition]);
                    // The same index works in both because the array was built from the list in
                    // order: checked position 2 takes its text from array entry 2 and its id from
                    // list entry 2.
                    refundRequestReasonId = refundRequestReasons.get(checkedItemPosition).getId();

                    // Shows the free-text field only for the "Other Reason" id; any other choice
                    // hides it.
                    if (refundRequestReasonId.equals("Other Reason")) {
                        input_reason.setVisibility(View.VISIBLE);
                    } else {
                        input_reason.setVisibility(View.GONE);
                    }
                }
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends the lead id, chosen reason id, the free text and a fixed 1. Each server response goes
     * through the local displayAlert, which closes the screen when the message is nonempty.
     */
    private void apiCallRequestRefund() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<RequestRefund> call = IDProp.apiClientListener.setRequestRefund(mPreferenceManager.getUserToken(), leadId, refundRequestReasonId, input_reason.getText().toString(),1);
        call.enqueue(new retrofit2.Callback<RequestRefund>() {
            @Override
            public void onResponse(Call<RequestRefund> call, Response<RequestRefund> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // Set before displayAlert calls finish, so the caller receives this result
                        // when the screen closes.
                        setResult(FEEDBACK_RESULT_CODE);
                        displayAlert(mContext, response.body().getMessage());

                    } else {
                        displayAlert(mContext, response.body().getMessage());
                    }

                } else {
                    displayAlert(mContext, response.message());
                }
            }

            // A network failure hides the progress bar and shows the error. The screen stays
            // open.
            @Override
            public void onFailure(Call<RequestRefund> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });

    }
    /**
     * Unlike Utils.displayAlert, shows a short toast and then closes the screen; when
     * Utils.isValidString rejects the message nothing is shown and the screen stays open.
     */
    public void displayAlert(Context context, String message) {
        if (Utils.isValidString(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            finish();          
        }
    }
}
