/*
 * Lets the user write or edit a page's HTML content in a RichEditor and send it to the server.
 * onCreate reads an optional Pages.Review from the "data" intent extra. When it is present,
 * initElements puts its name in the toolbar and apiCallGetPageUpdateData loads the existing
 * content, with setData storing the returned page id and HTML. onViewClicked sends the formatting
 * icons to the editor and the update button to apiCallUpdatePage, which picks updatePage or
 * savePage by whether pageId was set above zero. A text-change listener keeps preview in step with
 * the editor, and a successful save closes the screen through onBackPressed.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.Pages;
import com.calralix.professional.model.UpdatePages;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import jp.wasabeef.richeditor.RichEditor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.editor)
    RichEditor editor;
    @BindView(R.id.layoutToolbar)
    LinearLayout layoutToolbar;
    @BindView(R.id.imageLeftAlign)
    ImageView imageLeftAlign;
    @BindView(R.id.imageCenterAlign)
    ImageView imageCenterAlign;
    @BindView(R.id.imageRightAlign)
    ImageView imageRightAlign;
    @BindView(R.id.imageBold)
    ImageView imageBold;
    @BindView(R.id.imageItalic)
    ImageView imageItalic;

    @BindView(R.id.imageLink)
    ImageView imageLink;
    private Context mContext;
    private boolean isBold = false, isItalic = false;
    /**
     * Record passed in the "data" extra, or null when the extra is absent; in that case the
     * toolbar title is empty and no content is loaded. Its id is sent with every load and save
     * request.
     */
    private Pages.Review model;
    /**
     * Set only by setData after a successful load. It stays 0 otherwise, so apiCallUpdatePage then
     * calls savePage; for example, a loaded id of 42 makes it call updatePage with 42.
     */
    int pageId;
    /**
     * Latest text reported by the editor's change listener. It starts empty, so the update button
     * answers "Enter Content" until the editor reports a change.
     */
    String preview = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.googleAnalytics(this, Constants.GoogleAnalyticsScreenName.CREATE_PAGE_SCREEN);
        setContentView(R.layout.activity_create_page);
        // Binding must follow setContentView so the annotated views exist, and must come before
        // initElements, which uses toolbar and editor.
        ButterKnife.bind(this);

        if (getIntent().hasExtra("data"))
            model = (Pages.Review) getIntent().getSerializableExtra("data");

        initElements();
    }

    private void initElements() {
        mContext = this;
        // The API methods read the user token from this preference manager, so it must be set
        // before apiCallGetPageUpdateData runs.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        String title = model != null ? model.name : "";
        toolbar.setTitle(title);
        editor.requestFocus();

        // The toolbar must be installed as the action bar before getSupportActionBar is used to
        // add the back arrow handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Api will be called if model is not null
        if (model != null) {
            apiCallGetPageUpdateData();
        }

        // Text loaded through setHtml reaches preview only if the editor reports it through this
        // listener.
        editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                preview = text;
            }
        });

    }

    private void apiCallGetPageUpdateData() {

        // Returns before the progress bar is shown, so nothing needs dismissing on this path.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<UpdatePages> call = IDProp.apiClientListener.getPagesData(mPreferenceManager.getUserToken(),model.id);
        call.enqueue(new Callback<UpdatePages>() {
            @Override
            public void onResponse(@NonNull Call<UpdatePages> call, @NonNull Response<UpdatePages> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // An HTTP success can still carry a failure: only Code 1 fills the editor, and
                    // any other code shows the server's Message.
                    if (response.body().Code == 1) {
                        setData(response.body().data);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }

                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<UpdatePages> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void apiCallUpdatePage() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        if (model == null) {
            Utils.displayAlert(mContext, "Unable to save page");
            return;
        }

        showProgressBar();

        // The HTML sent is read from the editor at call time, not from preview. A positive pageId
        // updates the existing page; 0 creates a new one. Both calls pass model.id and the
        // constant 1.
        Call<DefaultResponse> call = pageId>0?IDProp.apiClientListener.updatePage(mPreferenceManager.getUserToken(), model.id, pageId, editor.getHtml(), Constants.DEVICE_TYPE)
                :IDProp.apiClientListener.savePage(mPreferenceManager.getUserToken(), model.id,editor.getHtml(),Constants.DEVICE_TYPE);
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(@NonNull Call<DefaultResponse> call, @NonNull Response<DefaultResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        // After a successful save the screen closes, so the message is the only
                        // feedback the user sees.
                        onBackPressed();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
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

    private void setData(UpdatePages.Data data) {
        // A null data leaves pageId at 0 and the editor unchanged, so a later save creates a new
        // page.
        if (data != null) {
            pageId = data.id;
            editor.setHtml(data.content);
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnUpdate, R.id.imageLeftAlign, R.id.imageCenterAlign, R.id.imageRightAlign, R.id.imageBold, R.id.imageItalic, R.id.imageLink})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.btnUpdate:
                // Whitespace-only text counts as empty, so content such as "   " is refused
                // without a network call.
                if (!preview.trim().isEmpty()) {
                    apiCallUpdatePage();
                } else {
                    Utils.displayMessage(mContext, "Enter Content");
                }

                break;
            case R.id.imageLeftAlign:
                editor.setAlignLeft();
                break;
            case R.id.imageCenterAlign:
                editor.setAlignCenter();
                break;
            case R.id.imageRightAlign:
                editor.setAlignRight();
                break;
            case R.id.imageBold:
                // The flag only flips on each click; the editor call applies the formatting
                // itself.
                isBold = !isBold;
                editor.setBold();
                break;
            case R.id.imageItalic:
                isItalic = !isItalic;
                editor.setItalic();
                break;
            case R.id.imageLink:
                openAddLinkDialog();
                break;
        }
    }

    private void openAddLinkDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);

        // inflate the xml layout
        final View inflateView = getLayoutInflater().inflate(R.layout.layout_create_hyperlink_dialog, null);
        alertDialogBuilder.setView(inflateView);
        // With cancelling disabled, the dialog closes only through its Save or Cancel buttons.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Add Hyperlink");

        final EditText inputTitle = inflateView.findViewById(R.id.input_title);
        final EditText inputLink = inflateView.findViewById(R.id.input_link);


        alertDialogBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // If both fields are filled, the title becomes the link text. If only the link is
                // filled, the link doubles as its own text. If the link is empty, nothing is
                // inserted, even when a title was typed.
                if (!inputLink.getText().toString().trim().isEmpty() && !inputTitle.getText().toString().trim().isEmpty()) {
                    editor.insertLink(inputLink.getText().toString().trim(), inputTitle.getText().toString().trim());
                } else if (!inputLink.getText().toString().trim().isEmpty()) {
                    editor.insertLink(inputLink.getText().toString().trim(), inputLink.getText().toString().trim());
                }
                // The keyboard is hidden using the window token of whichever field has focus,
                // falling back to the title field.
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputLink.hasFocus()) {
                    inputManager.hideSoftInputFromWindow(inputLink.getWindowToken(), 0);
                } else {
                    inputManager.hideSoftInputFromWindow(inputTitle.getWindowToken(), 0);
                }
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputLink.hasFocus()) {
                    inputManager.hideSoftInputFromWindow(inputLink.getWindowToken(), 0);
                } else {
                    inputManager.hideSoftInputFromWindow(inputTitle.getWindowToken(), 0);
                }

                // The keyboard is hidden before cancelling, while the fields are still attached to
                // the dialog window.
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow shares the back path, so it also hides the keyboard and finishes.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Cancel, Up and a successful save all end here, so the keyboard is always hidden and the
        // activity finished when leaving.
        super.onBackPressed();
        Utils.hideKeyboard(CreatePageActivity.this);
        finish();
    }
}
