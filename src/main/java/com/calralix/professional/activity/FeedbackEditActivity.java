/*
 * Shows and edits the feedback saved for one lead, then saves it as a draft or submits it.
 * apiCallGetLeads loads the lead into the header and fields, checks one of the two meeting
 * buttons, and keeps the option lists for each button. Tapping the outcome field opens a dialog
 * built from the checked button's list. Choosing an outcome fetches a second list of reasons
 * through apiFeedbackDropDown, and a reason is then required when that list is non-empty. Save
 * Draft and Submit run validateFields, then send the shared fields meetingTitle, meetingHappensId
 * and dropDownId with the typed feedback.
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

public class FeedbackEditActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvLeadTitle)
    TextView tvLeadTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMobileNumber)
    TextView tvMobileNumber;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.input_not_interested)
    EditText input_not_interested;
    @BindView(R.id.input_feedback)
    EditText input_feedback;
    @BindView(R.id.input_location_mismatch)
    EditText input_location_mismatch;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.btnSaveDraft)
    Button btnSaveDraft;
    @BindView(R.id.textInputLayout)
    TextInputLayout textInputLayout;

    /**
     * The activity itself, set in initElements and used as the context for requests, alerts and
     * dialogs.
     */
    private Context mContext;
    /**
     * The meeting status that the save sends. It comes from the server, then changes when a button
     * is toggled or the outcome dialog opens.
     */
    String meetingTitle;
    /**
     * Labels shown in the outcome dialog, in the same order as the list they were built from, so a
     * chosen position also indexes that list.
     */
    private String[] meetingHappenArray;
    /**
     * Labels shown in the reason dialog, built from dropDown in the same order.
     */
    private String[] dropDownArray;
    RadioButton radioButton;
    /**
     * Outcome options for the meeting-happened button, replaced by the lead response.
     */
    private ArrayList<MettingHappen> meetingHappens = new ArrayList<>();
    private ArrayList<MettingHappenNot> meetingHappenNots = new ArrayList<>();
    /**
     * Reasons for the current outcome. When it is non-empty, validateFields requires a reason to
     * be picked.
     */
    private ArrayList<Dd> dropDown = new ArrayList<>();
    /**
     * The outcome id sent by the save. It is set from the stored value on load, or from the dialog
     * choice.
     */
    String meetingHappensId;
    int leadId;
    String feedbackStatus;
    /**
     * The reason id sent by the save. It is "" whenever no reason is chosen or no reason list
     * applies.
     */
    String dropDownId;
    /**
     * setResult passes 2 back to the launching screen after a successful save.
     */
    private int FEEDBACK_EDIT_RESULT_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Without an "id" extra, leadId stays 0, and that 0 is what the lead request and the save
        // send.
        if(getIntent().hasExtra("id")){
            leadId = getIntent().getIntExtra("id",0);
        }
        initElements();
        // This is read again each time the outcome dialog opens, so this first value is only a
        // starting point.
        radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
    }

    private void initElements() {
        mContext = this;
        // mPreferenceManager supplies the user token sent with every request on this screen.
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
        // The request is asynchronous, so its reply is handled after the listener below is
        // attached. Checking a button in that reply therefore does run the listener.
        apiCallGetLeads(leadId);
        // Restyles the two buttons so the checked one is white on blue and the other is blue on
        // white. It also clears the outcome field, so an option from the list that matches the
        // checked button must be confirmed in the dialog, which sets meetingHappensId.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // setButtonTintList needs API 21, hence the Lollipop annotation.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(radioButton1.isChecked()){
                    radioButton1.setTextColor(getResources().getColor(R.color.white));
                    radioButton1.setButtonTintList(mContext.getResources().getColorStateList(R.color.white));
                    radioButton1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_radio_button));
                    /*********Blue radio button*****************/
                    radioButton2.setTextColor(getResources().getColor(R.color.blue_button));
                    radioButton2.setButtonTintList(mContext.getResources().getColorStateList(R.color.blue_button));
                    radioButton2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_unselected_radio_button));

                    // Setting the status here means a save sends the newly chosen status even
                    // before an outcome is picked. meetingHappenArray built here is rebuilt when
                    // the dialog opens.
                    meetingTitle = Constants.FeedbackStatus.Meeting_Not_Happened;
                    List<String> meetingNotHappen = new ArrayList<>();
                    for (int i = 0; i < meetingHappenNots.size(); i++) {
                        meetingNotHappen.add(meetingHappenNots.get(i).getVal());
                    }
                    meetingHappenArray = meetingNotHappen.toArray(new String[meetingNotHappen.size()]);
                    input_not_interested.setText("");
                }
                // A separate if rather than else. The group keeps only one button checked, so at
                // most one branch runs.
                if(radioButton2.isChecked()){
                    radioButton2.setTextColor(getResources().getColor(R.color.white));
                    radioButton2.setButtonTintList(mContext.getResources().getColorStateList(R.color.white));
                    radioButton2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_radio_button));
                    /*********Blue radio button*****************/
                    radioButton1.setTextColor(getResources().getColor(R.color.blue_button));
                    radioButton1.setButtonTintList(mContext.getResources().getColorStateList(R.color.blue_button));
                    radioButton1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_unselected_radio_button));

                    meetingTitle = Constants.FeedbackStatus.Meeting_Happened;
                    List<String> meetingNotHappen = new ArrayList<>();
                    for (int i = 0; i < meetingHappens.size(); i++) {
                        meetingNotHappen.add(meetingHappens.get(i).getVa());
                    }
                    meetingHappenArray = meetingNotHappen.toArray(new String[meetingNotHappen.size()]);
                    input_not_interested.setText("");

                }
            }
        });
    }

    /**
     * Loads the lead by id. Without a connection it shows an alert and leaves every field empty.
     */
    private void apiCallGetLeads(int id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // The request carries the user token, the lead id and the device type.
        Call<FeedbackLeads> call = IDProp.apiClientListener.getFeedback(mPreferenceManager.getUserToken(), id, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<FeedbackLeads>() {
            @Override
            public void onResponse(Call<FeedbackLeads> call, retrofit2.Response<FeedbackLeads> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // A code of 1 marks success. Any other code shows the body's message instead.
                    if (response.body().getCode() == 1) {
                        tvLeadTitle.setText(response.body().getData().getLead().getTitle());
                        tvName.setText(response.body().getData().getLead().getName());
                        tvMobileNumber.setText(response.body().getData().getLead().getContact());
                        meetingTitle = response.body().getData().getLead().getFeedbackMeetingStatus();
                        feedbackStatus = response.body().getData().getLead().getFeedbackStatus();
                        // Any value other than "Meeting Not Happened" checks the second button.
                        // Checking a button fires the radio group listener, which empties
                        // input_not_interested. At this point those lists have not yet been
                        // replaced by the ones in this response.
                        if (Constants.FeedbackStatus.Meeting_Not_Happened.equals(meetingTitle)) {
                            radioButton1.setChecked(true);
                        } else {
                            radioButton2.setChecked(true);
                        }
                        if (response.body().getData().getLead().getFeedback() != null) {
                            input_feedback.setText(response.body().getData().getLead().getFeedback().toString());
                        }
                        // Setting the outcome text after checking a button matters: the check's
                        // listener empties this field, so filling it earlier would lose the saved
                        // outcome. The stored value serves as both the id and the shown text, so a
                        // reopened draft can be saved without choosing again.
                        if (response.body().getData().getLead().getFeedbackMeetingDd1() != null) {
                            meetingHappensId = response.body().getData().getLead().getFeedbackMeetingDd1();
                            input_not_interested.setText(response.body().getData().getLead().getFeedbackMeetingDd1());
                        }
                        // A stored reason shows the reason field with its value and keeps it as
                        // dropDownId. dropDown stays empty here, so validateFields does not ask
                        // for a reason until a new outcome is chosen.
                        if (response.body().getData().getLead().getFeedbackMeetingDd2() != null && !response.body().getData().getLead().getFeedbackMeetingDd2().equals("")) {
                            dropDownId = response.body().getData().getLead().getFeedbackMeetingDd2();
                            textInputLayout.setVisibility(View.VISIBLE);
                            input_location_mismatch.setText(response.body().getData().getLead().getFeedbackMeetingDd2());
                        } else {
                            textInputLayout.setVisibility(View.GONE);
                            dropDownId = "";
                        }
                        // clear empties the old list object before the field is pointed at the
                        // response's list. The dialog rebuilds its labels from these fields on
                        // every tap, so it always shows the loaded options.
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

    /**
     * Fetches the reasons for the outcome id just chosen. Every path through it either sets
     * dropDownId to "" or leaves the request unsent.
     */
    private void apiFeedbackDropDown(String id) {
        // With no connection, the outcome field is emptied too, so validateFields asks for the
        // outcome again before saving.
        dropDown.clear();
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            input_not_interested.setText("");
            return;
        }
        showProgressBar();
        Call<FeedbackDropDown> call = IDProp.apiClientListener.getFeedbackDropDown(mPreferenceManager.getUserToken(), id, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<FeedbackDropDown>() {
            @Override
            public void onResponse(Call<FeedbackDropDown> call, retrofit2.Response<FeedbackDropDown> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        dropDown.clear();
                        dropDown = (ArrayList<Dd>) response.body().getData().getDd();
                        // A non-empty list shows the reason field and clears any earlier choice,
                        // so a new reason must be picked. For example, three reasons returned
                        // leaves dropDownId "" and validateFields refuses until one is chosen. An
                        // empty list hides the field, and the reason check then passes.
                        if(dropDown.size()>0){
                            textInputLayout.setVisibility(View.VISIBLE);
                            dropDownId = "";
                            input_location_mismatch.setText("");
                        }else{
                            textInputLayout.setVisibility(View.GONE);
                            dropDownId = "";
                        }
                        List<String> meetingNotHappen = new ArrayList<>();
                        for (int i = 0; i < dropDown.size(); i++) {
                            meetingNotHappen.add(dropDown.get(i).getVal());
                        }
                        dropDownArray = meetingNotHappen.toArray(new String[meetingNotHappen.size()]);
                    } else {
                        // A non-success code or a failed HTTP reply hides the reason field.
                        // dropDown stays empty, so no reason is required.
                        dropDownId = "";
                        textInputLayout.setVisibility(View.GONE);
                    }
                } else {
                    dropDownId = "";
                    textInputLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<FeedbackDropDown> call, Throwable t) {
                // A failure here shows the error, hides the reason field and empties the outcome
                // field. dropDown was already emptied when the request started.
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
                textInputLayout.setVisibility(View.GONE);
                dropDownId = "";
                input_not_interested.setText("");
            }
        });
    }

    /**
     * Both buttons validate before saving. The two text fields act as pickers that open the
     * matching dialog.
     */
    @OnClick({R.id.btnSaveDraft, R.id.btnSubmit, R.id.input_not_interested, R.id.input_location_mismatch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSaveDraft:
                if(validateFields()){
                    apiCallSaveFeedback(Constants.Feedback.DRAFT);
                }
                break;
            case R.id.btnSubmit:
                if(validateFields()) {
                    apiCallSaveFeedback(Constants.Feedback.SUBMITTED);
                }
                break;
            case R.id.input_not_interested:
                try{
                    openMeetingHappensDialog();
                }catch (NullPointerException e){

                }
                break;
            case R.id.input_location_mismatch:
                openLocationDialog();
                break;
        }
    }

    /**
     * An outcome is always required. A reason is required only when the last reason list fetched
     * was non-empty.
     */
    private boolean validateFields() {
        if (input_not_interested.getText().toString().trim().isEmpty()){
            Utils.displayMessage(mContext, "Please select all mandatory fields");
            return false;
        }
        // The size test comes first, so dropDownId is read only when dropDown has items. Every
        // path that fills dropDown has already set dropDownId to a string.
        if (dropDown.size()>0 && dropDownId.equals("")){
            Utils.displayMessage(mContext, "Please select all mandatory fields");
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the option list from the checked button on every call, opens a single-choice dialog
     * with the current text preselected, and stores the choice.
     */
    private void openMeetingHappensDialog() {
        radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
        List<String> list = new ArrayList<>();
        // The button's visible text must match Meeting_Not_Happened exactly. Any other label uses
        // the meeting-happened list.
        if(radioButton.getText().equals(Constants.FeedbackStatus.Meeting_Not_Happened)) {
            meetingTitle = Constants.FeedbackStatus.Meeting_Not_Happened;
            for (int i = 0; i < meetingHappenNots.size(); i++) {
                list.add(meetingHappenNots.get(i).getVal());
            }
        }else{
            meetingTitle = Constants.FeedbackStatus.Meeting_Happened;
            for (int i = 0; i < meetingHappens.size(); i++) {
                list.add(meetingHappens.get(i).getVa());
            }
        }
        meetingHappenArray = list.toArray(new String[list.size()]);
        // indexOf gives -1 when the current text is not in the list, and the dialog then opens
        // with nothing checked. For example, with options ["A","B"] and "B" in the field, item 1
        // starts checked.
        int selectedIndex = Arrays.asList(meetingHappenArray).indexOf(input_not_interested.getText().toString().trim());
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setTitle(meetingTitle)
                .setSingleChoiceItems(meetingHappenArray, selectedIndex, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // With a null item listener, tapping only checks an item. The position
                        // stays -1 if nothing was checked, which the next line skips.
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (selectedPosition >= 0) {
                            input_not_interested.setText(meetingHappenArray[selectedPosition]);
                            if(radioButton.getText().equals(Constants.FeedbackStatus.Meeting_Not_Happened)) {
                                meetingTitle = Constants.FeedbackStatus.Meeting_Not_Happened;
                                // The position indexes meetingHappenNots directly because
                                // meetingHappenArray was built from that list in the same order.
                                meetingHappensId = meetingHappenNots.get(selectedPosition).getId();
                                // Choosing the option with id "Meeting Scheduled" hides Submit, so
                                // only Save Draft remains. Any other choice shows Submit again.
                                if(meetingHappensId.equals("Meeting Scheduled")){
                                    btnSubmit.setVisibility(View.GONE);
                                }else{
                                    btnSubmit.setVisibility(View.VISIBLE);
                                }
                            }else{
                                meetingTitle = Constants.FeedbackStatus.Meeting_Happened;
                               for(int i=0;i<meetingHappens.size();i++){
                                   meetingHappensId = meetingHappens.get(selectedPosition).getId();
                               }
                                // The outcome with id "Follow-up Going On" likewise hides Submit,
                                // and other outcomes show it.
                                if(meetingHappensId.equals("Follow-up Going On")){
                                    btnSubmit.setVisibility(View.GONE);
                                }else{
                                    btnSubmit.setVisibility(View.VISIBLE);
                                }
                            }
                            // Each confirmed outcome fetches its own reasons, which resets any
                            // reason chosen before.
                            apiFeedbackDropDown(meetingHappensId);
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
     * Lists the reasons from the latest dropDown, preselects the current reason text, and stores
     * the chosen reason's id.
     */
    private void openLocationDialog() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dropDown.size(); i++) {
            list.add(dropDown.get(i).getVal());
        }
        dropDownArray = list.toArray(new String[list.size()]);
        int selectedIndex = Arrays.asList(dropDownArray).indexOf(input_location_mismatch.getText().toString().trim());
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setTitle(R.string.select_reason)
                .setSingleChoiceItems(dropDownArray, selectedIndex, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (selectedPosition >= 0) {
                            input_location_mismatch.setText(dropDownArray[selectedPosition]);
                            // The same position indexes dropDown because dropDownArray was rebuilt
                            // from it just above.
                            dropDownId = dropDown.get(selectedPosition).getId();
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
     * Sends the lead id, the meeting status, the outcome id, the reason id, the typed feedback and
     * the given status, DRAFT or SUBMITTED. Without a connection it only shows an alert.
     */
    private void apiCallSaveFeedback(String status) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<SaveFeedback> call = IDProp.apiClientListener.saveFeedback(mPreferenceManager.getUserToken(), leadId , meetingTitle, meetingHappensId, dropDownId, input_feedback.getText().toString(), status, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<SaveFeedback>() {
            @Override
            public void onResponse(Call<SaveFeedback> call, retrofit2.Response<SaveFeedback> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // The result code is set before the message check, so it is in place even
                        // if displayAlert leaves the screen open.
                        setResult(FEEDBACK_EDIT_RESULT_CODE);
                        // A success reply with a message closes the screen through displayAlert.
                        // Error replies show the message and keep the screen open.
                        displayAlert(mContext,response.body().getMessage());
                    }else{
                        Utils.displayAlert(mContext,response.body().getMessage());
                    }
                }else{
                    Utils.displayAlert(mContext,response.message());
                }
            }

            @Override
            public void onFailure(Call<SaveFeedback> call, Throwable t) {
                // A network failure while saving hides the progress bar and shows the error. The
                // screen stays open.
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Shows a toast and closes the screen only when Utils.isValidString accepts the message.
     * Otherwise it does nothing and the screen stays open.
     */
    public void displayAlert(Context context, String message) {
        if (Utils.isValidString(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
