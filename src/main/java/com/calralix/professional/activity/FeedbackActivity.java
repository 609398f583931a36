/*
 * Shows one lead's details and collects meeting feedback for it, then sends that feedback to the
 * server as a draft or as a final submission. On start it loads the lead and two reason lists, one
 * for meetings that happened and one for meetings that did not. The radio group picks which list
 * the reason dialog shows. Confirming a reason stores its id in meetingHappensId and starts a
 * second request for a list of sub-options; when that list is non-empty, a second dialog must set
 * dropDownId before validation passes. Saving sends the title, both ids and the free-text
 * feedback; on success it sets the result code and, when Utils.isValidString accepts the server
 * message, shows it and closes the screen.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.SaveFeedback;
import com.calralix.professional.model.feedbackdropdown.Dd;
import com.calralix.professional.model.feedbackdropdown.FeedbackDropDown;
import com.calralix.professional.model.feedbacklead.FeedbackLeads;
import com.calralix.professional.model.feedbacklead.MettingHappen;
import com.calralix.professional.model.feedbacklead.MettingHappenNot;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;

    @BindView(R.id.tvLeadTitle)
    TextView tvLeadTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMobileNumber)
    TextView tvMobileNumber;

    @BindView(R.id.input_not_interested)
    EditText input_not_interested;
    @BindView(R.id.input_location_mismatch)
    EditText input_location_mismatch;
    @BindView(R.id.textInputLayout)
    TextInputLayout textInputLayout;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.btnSaveDraft)
    Button btnSaveDraft;
    @BindView(R.id.input_feedback)
    EditText input_feedback;


    private Context mContext;

    /**
     * Labels of the reason list now offered, rebuilt when the radio choice changes and when the
     * reason dialog opens; the dialog's checked position indexes both this array and the matching
     * model list, so their order must agree.
     */
    private String[] meetingHappenArray;
    /**
     * Both reason lists are replaced by the lead response's lists; until that asynchronous
     * response arrives they are empty and the reason dialog shows no items.
     */
    private ArrayList<MettingHappen> meetingHappens = new ArrayList<>();
    private ArrayList<MettingHappenNot> meetingHappenNots = new ArrayList<>();
    /**
     * Sub-options for the confirmed reason; whether it is empty decides if dropDownId is mandatory
     * in validateFields.
     */
    private ArrayList<Dd> dropDown = new ArrayList<>();


    /**
     * Checked radio button, looked up again each time the reason dialog opens; its text is
     * compared with the status constants to choose the list.
     */
    RadioButton radioButton;
    /**
     * Status label sent as the meeting title when saving, set from the radio selection.
     */
    String meetingTitle;
    /**
     * Id of the reason confirmed in the dialog; it stays null until a reason is confirmed there.
     */
    String meetingHappensId;
    int leadId;
    /**
     * An empty string means no sub-option is chosen; it is reset whenever sub-options are
     * requested again.
     */
    String dropDownId = "";
    private String[] dropDownArray;
    /**
     * Passed to setResult after a successful save, so the calling screen can tell that feedback
     * was saved.
     */
    private int FEEDBACK_RESULT_CODE = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Without the "id" extra, leadId stays 0 and the lead request is still sent with 0.
        if (getIntent().hasExtra("id")) {
            leadId = getIntent().getIntExtra("id", 0);

        }
        initElements();
        // If no button is checked, getCheckedRadioButtonId gives -1 and this lookup yields null;
        // the reason dialog looks the button up again before using it.
        radioButton = findViewById(radioGroup.getCheckedRadioButtonId());

    }

    private void initElements() {

        mContext = this;
        // Must be created before apiCallGetLeads runs, because the request reads the user token
        // from it.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        toolbar.setTitle(getString(R.string.feedback));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // The request is asynchronous, so the reason lists stay empty until its callback fills
        // them.
        apiCallGetLeads(leadId);


        // Restyles the two buttons so the checked one is filled and the other outlined, and swaps
        // the reason list to match; the two branches mirror each other.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // setButtonTintList needs API 21, hence the annotation on this listener method.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (radioButton1.isChecked()) {
                    radioButton1.setTextColor(getResources().getColor(R.color.white));
                    radioButton1.setButtonTintList(mContext.getResources().getColorStateList(R.color.white));
                    radioButton1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_radio_button));

                    radioButton2.setTextColor(getResources().getColor(R.color.blue_button));
                    radioButton2.setButtonTintList(mContext.getResources().getColorStateList(R.color.blue_button));
                    radioButton2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_unselected_radio_button));


                    meetingTitle = Constants.FeedbackStatus.Meeting_Not_Happened;

                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < meetingHappenNots.size(); i++) {
                        list.add(meetingHappenNots.get(i).getVal());
                    }
                    meetingHappenArray = list.toArray(new String[list.size()]);

                    // The reason is cleared on each switch, so one from this list must be confirmed
                    // in the dialog, which sets meetingHappensId.
                    input_not_interested.setText("");
                }


                if (radioButton2.isChecked()) {
                    radioButton2.setTextColor(getResources().getColor(R.color.white));
                    radioButton2.setButtonTintList(mContext.getResources().getColorStateList(R.color.white));
                    radioButton2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_radio_button));


                    radioButton1.setTextColor(getResources().getColor(R.color.blue_button));
                    radioButton1.setButtonTintList(mContext.getResources().getColorStateList(R.color.blue_button));
                    radioButton1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_unselected_radio_button));

                    meetingTitle = Constants.FeedbackStatus.Meeting_Happened;
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < meetingHappens.size(); i++) {
                        list.add(meetingHappens.get(i).getVa());
                    }
                    meetingHappenArray = list.toArray(new String[list.size()]);
                    input_not_interested.setText("");
                }
            }
        });


    }


    /**
     * Loads the lead for the given id and fills the header views and both reason lists. When
     * offline it shows an alert and sends nothing. A server code of 1 means success; any other
     * code, or an HTTP error, shows the message instead.
     */
    private void apiCallGetLeads(int leadId) {

        if (!Utils.isInternetAvailable(mContext)) {

            Utils.displayAlert(mContext, "No Internet connection!");
        } else {

            showProgressBar();

            IDProp.apiClientListener.getFeedback(mPreferenceManager.getUserToken(), leadId, Constants.DEVICE_TYPE).enqueue(new Callback<FeedbackLeads>() {

                @Override
                public void onResponse(Call<FeedbackLeads> call, Response<FeedbackLeads> response) {

                    dismissProgressBar();

                    if (response.isSuccessful()) {

                        if (response.body().getCode() == 1) {
                            tvLeadTitle.setText(response.body().getData().getLead().getTitle());
                            tvName.setText(response.body().getData().getLead().getName());
                            tvMobileNumber.setText(response.body().getData().getLead().getContact());

                            // clear() empties the old list object, then the field is pointed at
                            // the response's own list through a cast to ArrayList.
                            meetingHappens.clear();
                            meetingHappens = (ArrayList<MettingHappen>) response.body().getData().getMettingHappen();
                            meetingHappenNots.clear();
                            meetingHappenNots = (ArrayList<MettingHappenNot>) response.body().getData().getMettingHappenNot();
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
    }

    /**
     * Fetches the sub-options for a reason id. It first clears the old list, id and text, so a
     * stale sub-option never survives a change of reason, even when the request cannot be sent.
     * The field is shown only for a non-empty list; a non-success response hides it and leaves
     * dropDownId empty.
     */
    private void apiFeedbackDropDown(String meetingId) {
        dropDown.clear();
        dropDownId = "";
        input_location_mismatch.setText("");
        if (!Utils.isInternetAvailable(mContext)) {

            Utils.displayAlert(mContext, "No Internet connection!");
        } else {

            showProgressBar();

            IDProp.apiClientListener.getFeedbackDropDown(mPreferenceManager.getUserToken(), meetingId, Constants.DEVICE_TYPE).enqueue(new Callback<FeedbackDropDown>() {

                @Override
                public void onResponse(Call<FeedbackDropDown> call, Response<FeedbackDropDown> response) {

                    dismissProgressBar();

                    if (response.isSuccessful()) {
                        if (response.body().getCode() == 1) {
                            dropDown.clear();
                            dropDown = (ArrayList<Dd>) response.body().getData().getDd();

                            // An empty list hides the field and, through validateFields, makes the
                            // sub-option optional.
                            if (dropDown.size() > 0) {
                                textInputLayout.setVisibility(View.VISIBLE);
                            } else {
                                textInputLayout.setVisibility(View.GONE);
                                dropDownId= "";
                            }

                            List<String> list = new ArrayList<String>();
                            for (int i = 0; i < dropDown.size(); i++) {
                                list.add(dropDown.get(i).getVal());
                            }
                            dropDownArray = list.toArray(new String[list.size()]);
                        }else {
                            dropDownId= "";
                            textInputLayout.setVisibility(View.GONE);
                        }
                    }else {
                        dropDownId= "";
                        textInputLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<FeedbackDropDown> call, Throwable t) {
                    dismissProgressBar();
                    Utils.displayAlert(mContext, t.getMessage());
                }
            });
        }
    }


    /**
     * One handler for both picker fields and both buttons; the binding class routes their clicks
     * here.
     */
    @OnClick({R.id.input_not_interested, R.id.input_location_mismatch, R.id.btnSubmit, R.id.btnSaveDraft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_not_interested:
                // A NullPointerException thrown while building the dialog is caught and ignored,
                // so no dialog appears.
                try {
                    openMeetingHappensDialog();
                } catch (NullPointerException e) {
                }
                break;

            case R.id.input_location_mismatch:
                openLocationDialog();
                break;


            // Draft and submit run the same validation and request and differ only in the status
            // constant sent.
            case R.id.btnSaveDraft:
                if (validateFields()) {
                    apiCallSaveFeedback(Constants.Feedback.DRAFT);

                }
                break;
            case R.id.btnSubmit:
                if (validateFields()) {
                    apiCallSaveFeedback(Constants.Feedback.SUBMITTED);

                }
                break;
        }
    }

    /**
     * Requires a reason and, only when sub-options exist, a chosen sub-option. Example: reason
     * set, dropDown holding 3 items, dropDownId empty: the message is shown and false returned.
     * With dropDown empty, the same state returns true.
     */
    private boolean validateFields() {

        if (input_not_interested.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Please select all mandatory fields");
            return false;
        }

        if (dropDown.size() > 0) {

            if (dropDownId.equals("")) {
                Utils.displayMessage(mContext, "Please select all mandatory fields");
                return false;

            }
        }

        return true;
    }


    /**
     * Builds the reason list from the checked button's text and preselects the entry that matches
     * the current field text. On OK it stores the label and id, shows or hides the submit button,
     * and requests sub-options.
     */
    private void openMeetingHappensDialog() {


        radioButton = findViewById(radioGroup.getCheckedRadioButtonId());

        List<String> list = new ArrayList<String>();
        // Any button whose text is not the not-happened label falls through to the happened list.
        if (radioButton.getText().equals(Constants.FeedbackStatus.Meeting_Not_Happened)) {
            meetingTitle = Constants.FeedbackStatus.Meeting_Not_Happened;
            for (int i = 0; i < meetingHappenNots.size(); i++) {
                list.add(meetingHappenNots.get(i).getVal());
            }
        } else {
            meetingTitle = Constants.FeedbackStatus.Meeting_Happened;
            for (int i = 0; i < meetingHappens.size(); i++) {
                list.add(meetingHappens.get(i).getVa());
            }
        }

        meetingHappenArray = list.toArray(new String[list.size()]);

        // indexOf gives -1 when the field is empty or its text is not in the list, and
        // setSingleChoiceItems then checks nothing.
        int checkedItem = Arrays.asList(meetingHappenArray).indexOf(input_not_interested.getText().toString().trim());
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(meetingTitle)
                .setSingleChoiceItems(meetingHappenArray, checkedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();

                        // A position of -1 means nothing was checked, and OK then changes nothing.
                        if (selectedPosition >= 0) {
                            input_not_interested.setText(meetingHappenArray[selectedPosition]);
                            if (radioButton.getText().equals(Constants.FeedbackStatus.Meeting_Not_Happened)) {
                                meetingTitle = Constants.FeedbackStatus.Meeting_Not_Happened;
                                // The same position indexes the model list, which was built in the
                                // same order as meetingHappenArray.
                                meetingHappensId = meetingHappenNots.get(selectedPosition).getId();
                                // For this id only the draft button stays visible, so the feedback
                                // can be saved only as a draft; the happened branch does the same
                                // for its own id.
                                if (meetingHappensId.equals("Meeting Scheduled")) {
                                    btnSubmit.setVisibility(View.GONE);
                                } else {
                                    btnSubmit.setVisibility(View.VISIBLE);
                                }
                            } else {
                                meetingTitle = Constants.FeedbackStatus.Meeting_Happened;
                                for (int i = 0; i < meetingHappens.size(); i++) {
                                    meetingHappensId = meetingHappens.get(selectedPosition).getId();
                                }
                                if (meetingHappensId.equals("Follow-up Going On")) {
                                    btnSubmit.setVisibility(View.GONE);
                                } else {
                                    btnSubmit.setVisibility(View.VISIBLE);
                                }
                            }

                            // Each confirmation requests the sub-options again, which also clears
                            // any sub-option chosen before.
                            apiFeedbackDropDown(meetingHappensId);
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
     * Same pattern as the reason dialog, applied to the sub-option list; confirming sets the field
     * text and dropDownId, which validateFields checks while sub-options exist.
     */
    private void openLocationDialog() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < dropDown.size(); i++) {
            list.add(dropDown.get(i).getVal());
        }
        dropDownArray = list.toArray(new String[list.size()]);
        int checkedItem = Arrays.asList(dropDownArray).indexOf(input_location_mismatch.getText().toString().trim());
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle("Location")
                .setSingleChoiceItems(dropDownArray, checkedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (selectedPosition >= 0) {
                            input_location_mismatch.setText(dropDownArray[selectedPosition]);
                            dropDownId = dropDown.get(selectedPosition).getId();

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
     * Sends the feedback with the given status: meetingHappensId and dropDownId come from the two
     * dialogs, meetingTitle from the radio selection, and the free text is sent untrimmed.
     */
    private void apiCallSaveFeedback( String status) {

        if (!Utils.isInternetAvailable(mContext)) {

            Utils.displayAlert(mContext, "No Internet connection!");
        } else {
            showProgressBar();
            IDProp.apiClientListener.saveFeedback( mPreferenceManager.getUserToken(),leadId, meetingTitle,  meetingHappensId, dropDownId, input_feedback.getText().toString(), status, Constants.DEVICE_TYPE).enqueue(new Callback<SaveFeedback>() {
                @Override
                public void onResponse(Call<SaveFeedback> call, Response<SaveFeedback> response) {

                    dismissProgressBar();

                    if (response.isSuccessful()) {

                        if (response.body().getCode() == 1) {
                            // setResult must run before finish() in displayAlert for the caller to
                            // receive this code.
                            setResult(FEEDBACK_RESULT_CODE);
                            displayAlert(mContext, response.body().getMessage());

                        } else {
                            // These paths use Utils.displayAlert rather than the local
                            // displayAlert, so they do not call finish here.
                            Utils.displayAlert(mContext, response.body().getMessage());
                        }
                    } else {
                        Utils.displayAlert(mContext, response.message());
                    }
                }

                @Override
                public void onFailure(Call<SaveFeedback> call, Throwable t) {
                    // A network failure removes the progress bar and shows the error; the screen
                    // stays open.
                    dismissProgressBar();
                    Utils.displayAlert(mContext, t.getMessage());


                }
            });
        }
    }

    // Shows the message as a toast and closes the screen; does nothing for an invalid message.
    public void displayAlert(Context context, String message) {
        if (Utils.isValidString(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
