/*
 * Screen for composing an enquiry message tied to an int id from the launching intent. On creation
 * it fetches recipient addresses and an attachment note for that id and fills the form. The user
 * can attach a .txt document through MaterialFilePicker or a gallery image through FilePickUtils,
 * once Dexter confirms storage permission; either path stores the file in attachFile. Send checks
 * subject and message, then posts every field plus the optional file as a multipart request.
 * Picker and permission results come back through onActivityResult and onRequestPermissionsResult,
 * which forward to the FilePickUtils callback manager once a photo pick has created it.
 */
package com.calralix.professional.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.EnquiryMessage;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;
import com.imagepicker.FilePickUtils;
import com.imagepicker.LifeCycleCallBackManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import java.io.File;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnquiryMessageActivity extends BaseActivity {

    private Context mContext;
    /**
     * Enquiry id from the intent extra "id"; it stays 0 when the extra is absent and is sent both
     * when loading and when sending.
     */
    int id;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.input_message)
    EditText inputMessage;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.input_send_to)
    EditText inputSendTo;

    @BindView(R.id.input_subject)
    EditText inputSubject;

    @BindView(R.id.btnSend)
    Button btnSend;

    @BindView(R.id.btnAddAttachment)
    Button btnAddAttachment;

    @BindView(R.id.tvFileName)
    TextView tvFileName;

    @BindView(R.id.trAttachment)
    TableRow trAttachment;

    @BindView(R.id.tvAttachmentMessage)
    TextView tvAttachmentMessage;

    /**
     * Chosen attachment from either picker; a later pick replaces an earlier one, and null means
     * the send request carries no attachments part.
     */
    private File attachFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_message);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("id"))
            id = getIntent().getIntExtra("id", 0);

        // Runs after ButterKnife.bind, so the toolbar and inputs are already bound when the load
        // callback fills them.
        initElements();
    }

    private void initElements() {
        mContext = this;
        // Must exist before apiCallGetEnquiryMessageData, which reads the user token from it for
        // the request.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        mPreferenceManager.getUserToken();
        toolbar.setTitle(R.string.send_message);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only set after setSupportActionBar above; the home arrow's clicks
        // are handled in onOptionsItemSelected.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiCallGetEnquiryMessageData();
    }

    private void apiCallGetEnquiryMessageData() {
        // With no connection only the alert is shown and nothing is loaded, so the form keeps its
        // empty fields.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        // All three callback paths (success, error code, transport failure) dismiss the progress
        // bar.
        showProgressBar();
        Call<EnquiryMessage> call = IDProp.apiClientListener.getEnquiryMessageData(mPreferenceManager.getUserToken(), id);
        call.enqueue(new Callback<EnquiryMessage>() {
            @Override
            public void onResponse(Call<EnquiryMessage> call, Response<EnquiryMessage> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // A body Code of 1 means success; any other code shows the server's Message
                    // and leaves the form unfilled.
                    if (response.body().Code == 1) {
                        displayData(response.body().data);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    // HTTP-level failure: Retrofit's status message is shown instead of any body
                    // text.
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<EnquiryMessage> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }


    /**
     * One handler for all three buttons, chosen by the clicked view's id.
     */
    @OnClick({R.id.btnSend, R.id.btnCancel, R.id.btnAddAttachment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                // Sending goes ahead only when subject and message are non-blank; the recipient
                // field is not checked here.
                if (validateFields())
                    apiCallSendMessage();
                break;
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.btnAddAttachment:
                // The attach sheet opens only after WRITE_EXTERNAL_STORAGE is granted. A denial
                // that is not permanent does nothing, so tapping again asks again; a permanent one
                // leads to the settings dialog.
                Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        showAttachOptions();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system prompt without showing a custom
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();

                break;

        }
    }

    /**
     * Offers to open the app's settings, where a permanently denied permission can be granted
     * again; Cancel just closes the dialog.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Utils.openSettings(EnquiryMessageActivity.this);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Bottom sheet with two choices: a document through MaterialFilePicker or a photo through
     * FilePickUtils; each choice dismisses the sheet after starting its picker.
     */
    public void showAttachOptions() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext);
        View sheetView = getLayoutInflater().inflate(R.layout.layout_file_bottom_sheet, null);

        TextView textChooseDoc = sheetView.findViewById(R.id.textChooseDoc);
        TextView textChoosePhoto = sheetView.findViewById(R.id.textChoosePhoto);

        textChooseDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                openFilePicker();
                mBottomSheetDialog.dismiss();
            }
        });
        textChoosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // A new FilePickUtils is built on every photo pick and its callback manager
                // stored, so the result and permission overrides can forward to it; until the
                // first photo pick that manager is null and those forwards are skipped.
                filePickUtils = new FilePickUtils(EnquiryMessageActivity.this, onFileChoose);
                lifeCycleCallBackManager = filePickUtils.getCallBackManager();
                filePickUtils.requestImageGallery(111,false, false);
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }
    /**
     * Gallery result: keeps the file, reveals the attachment row and shows only the file's name.
     */
    private FilePickUtils.OnFileChoose onFileChoose = new FilePickUtils.OnFileChoose() {
        @Override
        public void onFileChoose(String filePath, int requestCode) {
            File file = new File(filePath);
            attachFile = file;
            trAttachment.setVisibility(View.VISIBLE);
            tvFileName.setText(file.getName());
        }
    };

    /**
     * Lists only files whose names end in .txt, hidden ones included; the chosen path returns in
     * onActivityResult under Constants.Code.FILE.
     */
    private void openFilePicker() {
        new MaterialFilePicker()
                .withActivity(this)
                .withRequestCode(Constants.Code.FILE)
                .withFilter(Pattern.compile(".*\\.txt$"))
                .withFilterDirectories(false)
                .withHiddenFiles(true)
                .start();

    }

    private FilePickUtils filePickUtils;
    private LifeCycleCallBackManager lifeCycleCallBackManager;

    /**
     * Builds a multipart request: recipient, id, subject and message as trimmed text parts, plus
     * the attachment if one is set. For id 42 the id part carries the text "42".
     */
    private void apiCallSendMessage() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // Stays null when nothing is attached and is passed as null to sendEnquiryMessage.
        MultipartBody.Part body = null;

        if (attachFile!=null) {
            RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), attachFile);
            // The file goes under the form field "attachments" with its own name as the filename.
            body = MultipartBody.Part.createFormData("attachments", attachFile.getName(), file);
        }
        RequestBody requestSendTo = RequestBody.create(MediaType.parse("multipart/form-data"), inputSendTo.getText().toString().trim());
        RequestBody requestId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(id));
        RequestBody requestSubject = RequestBody.create(MediaType.parse("multipart/form-data"), inputSubject.getText().toString().trim());
        RequestBody requestMessage = RequestBody.create(MediaType.parse("multipart/form-data"), inputMessage.getText().toString().trim());


        Call<DefaultResponse> call = IDProp.apiClientListener.sendEnquiryMessage(mPreferenceManager.getUserToken(),
                requestSendTo, requestId, requestSubject, requestMessage, body);
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // On success the screen closes after the confirmation. A body Code other than
                    // 1 shows the server message and leaves the form open.
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        onBackPressed();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    // Non-2xx reply: the HTTP status message is shown and the form stays open.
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
     * Null data leaves the form as it is; otherwise pre-fills the recipients and the attachment
     * hint text.
     */
    private void displayData(EnquiryMessage.Data data) {
        if (data != null) {
            inputSendTo.setText(data.to_emails);
            tvAttachmentMessage.setText(data.file_message);
        }
    }


    /**
     * Checks subject first, then message, and reports only the first empty one; whitespace-only
     * input counts as empty because of trim.
     */
    private boolean validateFields() {
        if (inputSubject.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter Subject");
            return false;
        }
        if (inputMessage.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter Message");
            return false;
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Also reached from Cancel, the toolbar home item and a successful send; it hides the keyboard
     * and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.hideKeyboard(this);
        finish();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only once a photo pick has created the callback manager, so FilePickUtils can
        // finish its own permission request.
        if (lifeCycleCallBackManager!=null) {
            lifeCycleCallBackManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (lifeCycleCallBackManager!=null) {
            // Lets FilePickUtils handle its own gallery result; the document check below runs
            // regardless of it.
            lifeCycleCallBackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Document chosen through MaterialFilePicker
        if (requestCode == Constants.Code.FILE && resultCode == RESULT_OK && data != null) {
            // MaterialFilePicker returns the chosen path under the "result_file_path" extra.
            String filePath = data.getStringExtra("result_file_path");
            File file = new File(filePath);
            attachFile = file;
            trAttachment.setVisibility(View.VISIBLE);
            // Unlike the gallery path, this shows the full path rather than only the file name.
            tvFileName.setText(filePath);
        }
    }
}
