/*
 * Shows one lead's feedback, fetched by the lead id passed in the launching intent, and locks the
 * form when the server reports the feedback as submitted. Startup binds the views, sets up the
 * toolbar, starts the lead request and then registers the radio listener. The lead response fills
 * the contact fields and option lists and checks a radio button, which fires that listener to
 * restyle both buttons, set meetingTitle and prefill the option field. The meeting dialog turns a
 * chosen option into meetingHappensId and requests its location options, and the location dialog
 * turns a choice into dropDownId. meetingTitle, meetingHappensId, dropDownId and the feedback text
 * are the shared state that apiCallSaveFeedback sends, and a save message that passes
 * Utils.isValidString closes the screen.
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

public class FeedbackSubmittedDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvLeadTitle)
    TextView tvLeadTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.tvMobileNumber)
    TextView tvMobileNumber;
    @BindView(R.id.input_feedback)
    EditText input_feedback;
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
    /**
     * Not bound by ButterKnife; it is looked up by id from the group's checked id, and its label
     * text decides which option list the meeting dialog uses.
     */
    RadioButton radioButton;

    /**
     * Display strings for the meeting dialog, built in the same order as the source list, so a
     * dialog position is also an index into meetingHappens or meetingHappenNots.
     */
    private String[] meetingHappenArray;
    /**
     * Location display strings in the same order as dropDown, so a chosen position maps straight
     * to dropDown.get(position).
     */
    private String[] dropDownArray;
    /**
     * Starts empty and is replaced by the list from the lead response, so option lookups before
     * that response see no entries.
     */
    private ArrayList<MettingHappen> meetingHappens = new ArrayList<MettingHappen>();
    private ArrayList<MettingHappenNot> meetingHappenNots = new ArrayList<MettingHappenNot>();
    private Context mContext;
    /**
     * Replaced on each successful location response; it is empty until the first one arrives.
     */
    private ArrayList<Dd> dropDown = new ArrayList<Dd>();
    int leadId;
    /**
     * Request state for the save call: meetingTitle follows the checked button, meetingHappensId
     * and dropDownId hold server ids of the chosen options, and feedbackStatus decides whether the
     * form is locked.
     */
    String meetingTitle, meetingHappensId, dropDownId,feedbackStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_not_clickable);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("id")) {
            // If the extra is absent, leadId stays 0 and the lead request is still sent with 0.
            leadId = getIntent().getIntExtra("id", 0);
        }
        // Runs before the lookup below; the lead request only queues here, so any check made from
        // its response happens later than this lookup.
        initElements();
        // Holds whichever button the layout itself checks at this point, not the one chosen from
        // the server data.
        radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
    }

    private void initElements() {
        mContext = this;
        // The token read from this manager is sent with each of the API calls below, so it must be
        // set before apiCallGetLeads runs.
        mPreferenceManager = new PreferenceManager(mContext, this.getString(R.string.app_name));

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
        // The request is only queued here and its callback runs later on the main thread, so the
        // radio listener registered next is already in place when the response checks a button.
        apiCallGetLeads(leadId);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // setButtonTintList needs API 21, which is why the listener carries this annotation.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads isChecked on the buttons rather than checkedId; whichever button is
                // checked gets the white-on-blue style and the other the unselected style.
                if (radioButton1.isChecked()) {
                    radioButton1.setTextColor(getResources().getColor(R.color.white));
                    radioButton1.setButtonTintList(mContext.getResources().getColorStateList(R.color.white));
                    radioButton1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_radio_button));
                    radioButton2.setTextColor(getResources().getColor(R.color.blue_button));
                    radioButton2.setButtonTintList(mContext.getResources().getColorStateList(R.color.blue_button));
                    radioButton2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_unselected_radio_button));
                    // Replaces any status copied from the server with this fixed title, and this
                    // is the value the save call sends.
                    meetingTitle = Constants.FeedbackStatus.Meeting_Not_Happened;
                    List<String> stringList = new ArrayList<String>();
                    // On the first check, fired from the lead response, this list already holds
                    // the server's options, because the response assigns it before checking a
                    // button.
                    for (int i = 0; i < meetingHappenNots.size(); i++) {
                        stringList.add(meetingHappenNots.get(i).getVal());
                    }
                    meetingHappenArray = stringList.toArray(new String[stringList.size()]);
                    // An empty list leaves the option field blank; otherwise the first option is
                    // prefilled, e.g. options "X", "Y" show "X".
                    if (meetingHappenArray != null && meetingHappenArray.length > 0) {
                        input_not_interested.setText(meetingHappenArray[0]);
                    } else {
                        input_not_interested.setText("");
                    }
                }
                if (radioButton2.isChecked()) {
                    radioButton2.setTextColor(getResources().getColor(R.color.white));
                    radioButton2.setButtonTintList(mContext.getResources().getColorStateList(R.color.white));
                    radioButton2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_radio_button));
                    radioButton1.setTextColor(getResources().getColor(R.color.blue_button));
                    radioButton1.setButtonTintList(mContext.getResources().getColorStateList(R.color.blue_button));
                    radioButton1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_blue_unselected_radio_button));
                    // The meeting-happened branch reads the option text from getVa instead of
                    // getVal.
                    meetingTitle = Constants.FeedbackStatus.Meeting_Happened;
                    List<String> stringList = new ArrayList<String>();
                    for (int i = 0; i < meetingHappens.size(); i++) {
                        stringList.add(meetingHappens.get(i).getVa());

                    }
                    meetingHappenArray = stringList.toArray(new String[stringList.size()]);
                    if (meetingHappenArray != null && meetingHappenArray.length > 0) {
                        input_not_interested.setText(meetingHappenArray[0]);
                    } else {
                        input_not_interested.setText("");
                    }
                }
            }
        });

    }


    private void apiCallGetLeads(int id) {
        // Without a connection the alert is shown and no progress bar is started, so there is
        // nothing to dismiss.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        Call<FeedbackLeads> call = IDProp.apiClientListener.getFeedback(mPreferenceManager.getUserToken(), id, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<FeedbackLeads>() {
            @Override
            public void onResponse(Call<FeedbackLeads> call, Response<FeedbackLeads> response) {
                // Dismissed first so every branch below, including errors, clears the progress
                // bar.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Code 1 marks success in the body; any other code shows the body's message
                    // through Utils.displayAlert, which does not close the screen.
                    if (response.body().getCode() == 1) {
                        tvLeadTitle.setText(response.body().getData().getLead().getTitle());
                        tvName.setText(response.body().getData().getLead().getName());
                        tvMobileNumber.setText(response.body().getData().getLead().getContact());
                        // Must be set before the setChecked calls below, but the listener they
                        // trigger overwrites it with the fixed English title of the checked
                        // button. A null status selects the second button.
                        meetingTitle = response.body().getData().getLead().getFeedbackMeetingStatus();
                        feedbackStatus = response.body().getData().getLead().getFeedbackStatus();
                        // clear() empties the old list object before the field is pointed at the
                        // server's list; the cast needs the model to return an ArrayList.
                        meetingHappens.clear();
                        meetingHappens = (ArrayList<MettingHappen>) response.body().getData().getMettingHappen();

                        meetingHappenNots.clear();
                        meetingHappenNots = (ArrayList<MettingHappenNot>) response.body().getData().getMettingHappenNot();
                        // Only an exact match with the not-happened constant checks the first
                        // button; any other status, null included, checks the second.
                        if (Constants.FeedbackStatus.Meeting_Not_Happened.equals(meetingTitle)) {
                            radioButton1.setChecked(true);
                        } else {
                            radioButton2.setChecked(true);
                        }
                        if (response.body().getData().getLead().getFeedback() != null) {
                            input_feedback.setText(response.body().getData().getLead().getFeedback().toString());
                        }
                        // Runs after the checks above, so a saved first-level value replaces the
                        // first option the radio listener prefilled.
                        if (response.body().getData().getLead().getFeedbackMeetingDd1() != null) {
                            meetingHappensId = response.body().getData().getLead().getFeedbackMeetingDd1();
                            input_not_interested.setText(response.body().getData().getLead().getFeedbackMeetingDd1());

                        }
                        // A null or empty second-level value hides the location field and resets
                        // dropDownId to an empty string, which is what the save call then sends.
                        if (response.body().getData().getLead().getFeedbackMeetingDd2() != null&&!response.body().getData().getLead().getFeedbackMeetingDd2().equals("")) {
                            dropDownId = response.body().getData().getLead().getFeedbackMeetingDd2();
                            textInputLayout.setVisibility(View.VISIBLE);
                            input_location_mismatch.setText(response.body().getData().getLead().getFeedbackMeetingDd2());

                        }else {
                            textInputLayout.setVisibility(View.GONE);
                            dropDownId = "";
                        }


                        // The comparison ignores letter case; a submitted lead gets its radio
                        // buttons and option field disabled, and its buttons hidden with INVISIBLE
                        // so they still take up their layout space.
                        if (feedbackStatus.equalsIgnoreCase(Constants.Feedback.SUBMITTED)){
                            radioGroup.setEnabled(false);
                            radioButton1.setEnabled(false);
                            radioButton2.setEnabled(false);
                            textInputLayout.setFocusable(false);
                            btnSaveDraft.setVisibility(View.INVISIBLE);
                            btnSubmit.setVisibility(View.INVISIBLE);
                            input_not_interested.setEnabled(false);

                        }


                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    // For a non-2xx reply the HTTP reason phrase is shown instead of a body
                    // message.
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
     * Loads the location options for one meeting option id, the value that
     * openMeetingHappensDialog stores in meetingHappensId.
     */
    private void apiFeedbackDropDown(String id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        final Call<FeedbackDropDown> call = IDProp.apiClientListener.getFeedbackDropDown(mPreferenceManager.getUserToken(), id, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<FeedbackDropDown>() {
            @Override
            public void onResponse(Call<FeedbackDropDown> call, Response<FeedbackDropDown> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        dropDown.clear();
                        dropDown = (ArrayList<Dd>) response.body().getData().getDd();
                        // The location field is shown only when the server returns at least one
                        // option; an empty list hides it and clears dropDownId.
                        if (dropDown.size() > 0) {
                            textInputLayout.setVisibility(View.VISIBLE);


                        } else {
                            textInputLayout.setVisibility(View.GONE);
                            dropDownId = "";
                        }
                        List<String> stringList = new ArrayList<String>();
                        for (int i = 0; i < dropDown.size(); i++) {
                            stringList.add(dropDown.get(i).getVal());

                        }
                        dropDownArray = stringList.toArray(new String[stringList.size()]);
                        if (dropDownArray != null && dropDownArray.length > 0) {
                            // Only the text is prefilled with the first option; dropDownId keeps
                            // its earlier value until a choice is made in openLocationDialog.
                            input_location_mismatch.setText(dropDownArray[0]);
                        } else {
                            input_location_mismatch.setText("");
                        }


                    } else {
                        // A non-1 code and a non-2xx reply both hide the field and clear
                        // dropDownId, while a network failure below only dismisses the progress
                        // bar and leaves the field as it was.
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
                dismissProgressBar();
            }
        });

    }

    // The submitted feedback is read-only, so these views react to clicks with no action.
    @OnClick({R.id.input_not_interested, R.id.input_location_mismatch, R.id.btnSubmit, R.id.btnSaveDraft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_not_interested:
                break;
            case R.id.input_location_mismatch:
                break;
            case R.id.btnSubmit:
                break;
            case R.id.btnSaveDraft:
                break;
        }
    }

    /**
     * Picks the option list by comparing the checked button's label with the not-happened
     * constant, so the layout label must match that constant's text exactly.
     */
    private void openMeetingHappensDialog() {
        radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
        List<String> stringList = new ArrayList<String>();
        if (radioButton.getText().equals(Constants.FeedbackStatus.Meeting_Not_Happened)) {
            meetingTitle = Constants.FeedbackStatus.Meeting_Not_Happened;
            for (int i = 0; i < meetingHappenNots.size(); i++) {
                stringList.add(meetingHappenNots.get(i).getVal());

            }
        } else {
            meetingTitle = Constants.FeedbackStatus.Meeting_Happened;
            for (int i = 0; i < meetingHappens.size(); i++) {
                stringList.add(meetingHappens.get(i).getVa());
            }
        }
        meetingHappenArray = stringList.toArray(new String[stringList.size()]);


        // Preselects the option matching the field's trimmed text; with no match indexOf gives -1
        // and the dialog opens with nothing checked, e.g. field "Y" in ["X","Y"] gives 1.
        int checkedItem = Arrays.asList(meetingHappenArray).indexOf(input_not_interested.getText().toString().trim());
        new android.support.v7.app.AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(meetingTitle)
                .setSingleChoiceItems(meetingHappenArray, checkedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();

                        // A position of -1 means no item was checked, so OK then leaves the field
                        // and ids unchanged.
                        if (selectedPosition >= 0) {
                            input_not_interested.setText(meetingHappenArray[selectedPosition]);
                            if (radioButton.getText().equals(Constants.FeedbackStatus.Meeting_Not_Happened)) {
                                meetingTitle = Constants.FeedbackStatus.Meeting_Not_Happened;
                                // The position indexes the source list because the array was built
                                // from it in order, e.g. choosing position 2 of ["A","B","C"]
                                // stores the id of the third entry.
                                meetingHappensId = meetingHappenNots.get(selectedPosition).getId();
                            } else {
                                meetingTitle = Constants.FeedbackStatus.Meeting_Happened;
                                for (int i = 0; i < meetingHappens.size(); i++) {
                                    meetingHappensId = meetingHappens.get(selectedPosition).getId();
                                }
                            }
                            // A new meeting option brings a new set of location options, fetched
                            // for the stored id.
                            apiFeedbackDropDown(meetingHappensId);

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

    private void openLocationDialog() {

        List<String> stringList = new ArrayList<String>();
        for (int i = 0; i < dropDown.size(); i++) {
            stringList.add(dropDown.get(i).getVal());

        }
        dropDownArray = stringList.toArray(new String[stringList.size()]);
        // Same preselection rule as the meeting dialog: the field's trimmed text is looked up in
        // the array, and -1 checks nothing.
        int checkedItem = Arrays.asList(dropDownArray).indexOf(input_location_mismatch.getText().toString().trim());
        new android.support.v7.app.AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle("Location")
                .setSingleChoiceItems(dropDownArray, checkedItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();

                        if (selectedPosition >= 0) {
                            input_location_mismatch.setText(dropDownArray[selectedPosition]);
                            // Stores the id of the chosen location, which the save call sends.
                            dropDownId = dropDown.get(selectedPosition).getId();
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

    /**
     * Sends the current shared state; meetingHappensId and dropDownId are whatever the lead
     * response or the dialogs last stored, and status is passed through unchanged.
     */
    private void apiCallSaveFeedback(String status) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        final Call<SaveFeedback> callLogin = IDProp.apiClientListener.saveFeedback(mPreferenceManager.getUserToken(), leadId
                , meetingTitle
                , meetingHappensId
                , dropDownId
                , input_feedback.getText().toString()
                , status
                , Constants.DEVICE_TYPE
        );
        callLogin.enqueue(new Callback<SaveFeedback>() {
            @Override
            public void onResponse(Call<SaveFeedback> call, Response<SaveFeedback> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Both codes show the body message through this activity's displayAlert, so a
                    // valid message closes the screen whether or not the save succeeded.
                    if (response.body().getCode() == 1) {

                        displayAlert(mContext, response.body().getMessage());
                    } else {
                        displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<SaveFeedback> call, Throwable t) {
                // A network failure only dismisses the progress bar; no message is shown and the
                // screen stays open.
                dismissProgressBar();
            }
        });
    }

    /**
     * Unlike Utils.displayAlert, this version shows a short Toast and then finishes the activity,
     * but only when Utils.isValidString accepts the message; otherwise it does nothing.
     */
    public void displayAlert(Context mContext, String message) {

        if (Utils.isValidString(message)) {
            final Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
            toast.show();
            // The Toast already shown stays on screen after finish, so the message remains visible
            // as the activity closes.
            finish();
        }

    }

}
