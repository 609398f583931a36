/*
 * Runs the screen for adding a new project. It fetches the category and cost choices from the
 * server and fills a form. It gathers images from the camera or the photo album and takes an
 * optional YouTube video. It then creates the project and uploads the extras against the id the
 * server returns. onCreate binds the views, builds the image strip and requests master data, and
 * setData turns that data into the label arrays that the category and cost dialogs read. Add
 * Project runs fieldValidation, then apiCallCreateProject, whose success hands the new id to
 * uploadImages. uploadImages sends one upload per image and then either uploads the video or
 * closes the screen. imageList is shared state: the picker callbacks append to it, the adapter is
 * refreshed from it, and validation and upload read it.
 */
package com.calralix.professional.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.CreateProjectImageAdapter;
import com.calralix.professional.model.CreateProject;
import com.calralix.professional.model.NewProject;
import com.calralix.professional.model.ProjectCategories;
import com.calralix.professional.model.UploadProjectImage;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;
import com.calralix.professional.view.imagepicker.Image;
import com.imagepicker.FilePickUtils;
import com.imagepicker.LifeCycleCallBackManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewProjectActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_category)
    EditText inputCategory;
    @BindView(R.id.input_project_cost)
    EditText inputProjectCost;
    @BindView(R.id.input_year)
    EditText inputYear;
    @BindView(R.id.input_carpet_area)
    EditText inputCarpetArea;
    @BindView(R.id.input_site_pincode)
    EditText inputSitePincode;
    @BindView(R.id.input_description)
    EditText inputDescription;
    @BindView(R.id.input_video_title)
    EditText inputVideoTitle;
    @BindView(R.id.input_video_url)
    EditText inputVideoUrl;
    @BindView(R.id.btnUploadImage)
    AppCompatButton btnUploadImage;
    @BindView(R.id.btnUploadVideo)
    AppCompatButton btnUploadVideo;
    @BindView(R.id.recycle_view_images)
    RecyclerView recycleViewImages;
    @BindView(R.id.recyclerview_pager_indicator)
    IndefinitePagerIndicator recyclerviewPagerIndicator;
    @BindView(R.id.btnAddProject)
    Button btnAddProject;
    @BindView(R.id.layoutImages)
    CardView layoutImages;
    @BindView(R.id.layoutVideo)
    CardView layoutVideo;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    /**
     * Set to this activity in initElements. setAdapter and every dialog use it, so initElements
     * must run before them.
     */
    private Context mContext;
    /**
     * Replaced by the server list in setData. Its order matches costArray, so a dialog position
     * indexes both.
     */
    private ArrayList<NewProject.ProjectCost> projectCosts = new ArrayList<>();
    /**
     * Replaced by the server list in setData. Its order matches categoryArray, so a checked row
     * maps straight to its id.
     */
    private ArrayList<ProjectCategories> projectCategories = new ArrayList<>();
    /**
     * Stays null until master data arrives. openCategoryDialog returns early while it is null, so
     * the field does nothing on tap before then.
     */
    private String[] categoryArray;
    /**
     * Cost labels built in setData. openCostDialog does nothing while this is still null.
     */
    private String[] costArray;
    /**
     * Server id of the chosen category. It stays 0 until a choice is confirmed and is sent as is
     * in the create call.
     */
    private int catID;
    /**
     * Server id of the chosen cost, empty until a choice is confirmed in openCostDialog.
     */
    private String costID = "";
    /**
     * A fresh instance is built each time the camera option is tapped.
     */
    FilePickUtils filePickUtils;
    /**
     * Taken from the latest FilePickUtils. onActivityResult forwards every result to it once it is
     * set, whatever the request code.
     */
    private LifeCycleCallBackManager lifeCycleCallBackManager;
    CreateProjectImageAdapter createProjectImageAdapter;
    /**
     * Paths of the images chosen so far. Only paths that pass Utils.getIMGSize are added, whether
     * from the camera or the album.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * Camera picks arrive here. A path is kept only if Utils.getIMGSize accepts it, but the
     * adapter and the visibility are refreshed either way.
     */
    private FilePickUtils.OnFileChoose onFileChoose = new FilePickUtils.OnFileChoose() {
        @Override
        public void onFileChoose(String filePath, int requestCode) {
            if (Utils.getIMGSize(filePath)) {
                imageList.add(filePath);
            }
            createProjectImageAdapter.updateList(imageList);
            imageLayoutShowHide();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_project);
        // Views must be bound before initElements touches the toolbar and before setAdapter uses
        // the RecyclerView.
        ButterKnife.bind(this);
        initElements();
        setAdapter();
        // Runs last, so the dialogs have their label arrays only after this asynchronous call
        // succeeds.
        apiCallGetProjectMasterData();

    }

    /**
     * Hides the image card while the list is empty and shows the standalone upload button instead.
     * Once the placeholder exists the size is at least 1, so every later call shows the card. For
     * example, after one accepted pick the size is 2 and the card is visible.
     */
    private void imageLayoutShowHide() {
        if (imageList.size() < 1) {
            layoutImages.setVisibility(View.GONE);
            btnUploadImage.setVisibility(View.VISIBLE);
        } else {
            layoutImages.setVisibility(View.VISIBLE);
            btnUploadImage.setVisibility(View.GONE);
        }
    }


    private void setAdapter() {
        // Runs before the placeholder is added, when the size is 0, so the screen starts with the
        // upload button showing and the card hidden.
        imageLayoutShowHide();
        // Index 0 of imageList is always this empty placeholder, never a real path. The click
        // handler, the delete guard, uploadImages and fieldValidation all rely on it: real images
        // start at index 1, and a size of 1 means none were chosen.
        imageList.add("");
        createProjectImageAdapter = new CreateProjectImageAdapter(mContext, imageList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recycleViewImages.setHasFixedSize(true);
        recycleViewImages.setLayoutManager(mLayoutManager);
        recycleViewImages.setAdapter(createProjectImageAdapter);
        recyclerviewPagerIndicator.attachToRecyclerView(recycleViewImages);

        createProjectImageAdapter.SetOnItemClickListener(new CreateProjectImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String link) {
                // Position 0 is the placeholder tile, so tapping it adds more images. Taps on real
                // images do nothing.
                if (position == 0) {
                    openImagePickerWithPermission();
                }
            }

            @Override
            public void onDelete(View view, int position, String link) {
                // Refusing position 0 keeps the placeholder in place, so the indexes other methods
                // count on stay valid.
                if (position > 0) {
                    imageList.remove(position);
                    createProjectImageAdapter.updateList(imageList);
                }
            }
        });
    }


    private void apiCallGetProjectMasterData() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
        } else {
            showProgressBar();
            // The user token is read from preferences. The reply fills the category and cost
            // choices.
            Call<NewProject> call = IDProp.apiClientListener.newProject(mPreferenceManager.getUserToken());
            call.enqueue(new Callback<NewProject>() {
                @Override
                public void onResponse(@NonNull Call<NewProject> call, @NonNull Response<NewProject> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        // HTTP success alone is not enough: the body's Code must be 1, or else the
                        // server's Message is shown.
                        if (response.body().Code == 1) {
                            setData(response.body().data);
                        } else {
                            Utils.displayMessage(mContext, response.body().Message);
                        }
                    } else {
                        Utils.displayAlert(mContext, response.message());
                    }
                }

                @Override
                public void onFailure(Call<NewProject> call, Throwable t) {
                    dismissProgressBar();
                    Utils.displayAlert(mContext, t.getMessage());
                }
            });
        }

    }

    /**
     * Builds one label array per list, in the list's order, so index i in categoryArray or
     * costArray names the item whose id is at index i of the matching list.
     */
    private void setData(NewProject.Data data) {
        /*Category List*/
        projectCategories.clear();
        // The field now refers to the server's list. The clear above only empties the list it held
        // before.
        projectCategories = data.categories;
        List<String> categories = new ArrayList<>();
        for (int i = 0; i < projectCategories.size(); i++) {
            categories.add(projectCategories.get(i).val);
        }
        categoryArray = categories.toArray(new String[categories.size()]);

        /*project cost List*/
        projectCosts.clear();
        projectCosts = data.project_cost;
        List<String> costs = new ArrayList<>();
        for (int i = 0; i < projectCosts.size(); i++) {
            costs.add(projectCosts.get(i).val);
        }
        costArray = costs.toArray(new String[costs.size()]);
    }

    private void initElements() {
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(getString(R.string.new_project));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * One handler for the pickers, the buttons and the submit action. It hides the keyboard first
     * so the dialogs are not covered.
     */
    @OnClick({R.id.input_category, R.id.input_project_cost, R.id.input_year, R.id.btnUploadImage, R.id.btnUploadVideo, R.id.btnAddProject})
    public void onViewClicked(View view) {
        Utils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.input_category:
                openCategoryDialog();
                break;
            case R.id.input_project_cost:
                openCostDialog();
                break;
            case R.id.input_year:
                openYearPicker();
                break;
            case R.id.btnUploadImage:
                showImageOptions();
                break;
            case R.id.btnUploadVideo:
                // Reveals the video card for good. The button is hidden, and nothing here shows it
                // again.
                layoutVideo.setVisibility(View.VISIBLE);
                btnUploadVideo.setVisibility(View.GONE);
                break;
            case R.id.btnAddProject:
                // Nothing is sent unless every check passes. fieldValidation shows the message for
                // the first check that fails.
                if (fieldValidation()) {
                    apiCallCreateProject();
                }

                break;
        }
    }


    /**
     * Offers a camera or album source in a bottom sheet. The delete row of the shared layout is
     * hidden because nothing is being removed here.
     */
    private void showImageOptions() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext);
        View sheetView = getLayoutInflater().inflate(R.layout.layout_profile_bottom_sheet, null);
        View layoutDelete = sheetView.findViewById(R.id.layoutDelete);
        View layoutTakePhoto = sheetView.findViewById(R.id.layoutTakePhoto);
        View layoutChoosePhoto = sheetView.findViewById(R.id.layoutChoosePhoto);
        layoutDelete.setVisibility(View.GONE);

        layoutTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback manager kept here is what lets onActivityResult pass the camera
                // result back to the library.
                filePickUtils = new FilePickUtils(NewProjectActivity.this, onFileChoose);
                lifeCycleCallBackManager = filePickUtils.getCallBackManager();
                // The request code 115 and the flags go to the library as they stand.
                filePickUtils.requestImageCamera(115, true, false);
                mBottomSheetDialog.dismiss();
            }
        });
        layoutChoosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePickerWithPermission();
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    private void openImagePickerWithPermission() {
        // Asks for storage write access through Dexter. If it is granted, the album opens. A
        // permanent denial offers the settings dialog, and a plain denial does nothing. When a
        // rationale is due, the request simply continues with no explanation shown.
        Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        openImagePicker();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void openImagePicker() {
        // At most 10 images are allowed per album visit, not in total. Several visits keep
        // appending to imageList.
        int limit = 10;
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        intent.putExtra("limit", limit);
        // Request code 2000 is matched in onActivityResult to read the chosen images.
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned path that passes Utils.getIMGSize is appended after the placeholder and
        // any earlier picks. Then the adapter and the visibility are refreshed.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            for (int i = 0; i < images.size(); i++) {
                if (Utils.getIMGSize(images.get(i).path)) {
                    imageList.add(images.get(i).path);
                }
            }
            createProjectImageAdapter.updateList(imageList);
            imageLayoutShowHide();
        }
        // Every result is also offered to the camera library's manager once it exists, including
        // album results with code 2000.
        if (null != lifeCycleCallBackManager) {
            lifeCycleCallBackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the form fields trimmed, along with the ids from the dialogs. Carpet area, pincode and
     * year are not validated and may go empty.
     */
    private void apiCallCreateProject() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
        } else {
            showProgressBar();
            Call<CreateProject> call = IDProp.apiClientListener.createProject(mPreferenceManager.getUserToken(),
                    inputName.getText().toString().trim(),
                    catID,
                    costID,
                    inputCarpetArea.getText().toString().trim(),
                    inputDescription.getText().toString().trim(),
                    inputSitePincode.getText().toString().trim(),
                    inputYear.getText().toString().trim(),
                    Constants.DEVICE_TYPE);
            call.enqueue(new Callback<CreateProject>() {
                @Override
                public void onResponse(@NonNull Call<CreateProject> call, @NonNull Response<CreateProject> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body().Code == 1) {
                            // The id returned by the server ties the later image and video uploads
                            // to the new project.
                            uploadImages(response.body().data.project_id);
                        } else {
                            Utils.displayMessage(mContext, response.body().Message);
                        }
                    } else {
                        Utils.displayAlert(mContext, response.message());
                    }
                }

                @Override
                public void onFailure(Call<CreateProject> call, Throwable t) {
                    dismissProgressBar();
                    Utils.displayAlert(mContext, t.getMessage());
                }
            });
        }
    }

    /**
     * Starts the loop at 1 to skip the placeholder. Each image becomes its own asynchronous
     * upload. For example, a list of 3 sends two uploads, for indexes 1 and 2.
     */
    private void uploadImages(int project_id) {
        if (imageList.size() > 1) {
            for (int i = 1; i < imageList.size(); i++) {
                apiCallUploadProjectImage(imageList.get(i), project_id);
            }
        }
        // Both video fields must be non-empty to upload a video, which matches fieldValidation.
        // Otherwise the screen closes right away, and image uploads may still be in flight.
        if (!inputVideoTitle.getText().toString().trim().isEmpty() && !inputVideoUrl.getText().toString().trim().isEmpty()) {
            apiCallUploadVideo(project_id);
        } else {
            finish();
        }
    }

    /**
     * Shown only after a permanent denial. The positive button closes the dialog and opens the
     * app's system settings through Utils.openSettings.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext ,R.style.CustomAlertDialog);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Utils.openSettings(NewProjectActivity.this);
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


    /*upload video*/
    private void apiCallUploadVideo(int project_id) {
        // The video is sent as a URL and title pair for the given project, not as a file.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
        } else {
            showProgressBar();
            Call<UploadProjectImage> call = IDProp.apiClientListener.uploadProjectVideo(mPreferenceManager.getUserToken(),
                    project_id,
                    inputVideoUrl.getText().toString().trim(),
                    inputVideoTitle.getText().toString().trim(),
                    Constants.DEVICE_TYPE);
            call.enqueue(new Callback<UploadProjectImage>() {
                @Override
                public void onResponse(Call<UploadProjectImage> call, Response<UploadProjectImage> response) {
                    dismissProgressBar();
                    // The screen closes on an HTTP error or a network failure, after a short
                    // message. On an HTTP success with Code other than 1, it stays open and shows
                    // the server message.
                    if (response.isSuccessful()) {
                        if (response.body().Code == 1) {
                            finish();
                        } else {
                            Utils.displayAlert(mContext, response.body().Message);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), String.valueOf(response.message()), Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<UploadProjectImage> call, Throwable t) {
                    dismissProgressBar();
                    Toast.makeText(getApplicationContext(), String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }
    }


    /*upload project images*/
    private void apiCallUploadProjectImage(String imagepath, int project_id) {
        // Each image upload checks the connection and shows the progress bar on its own. A missing
        // connection skips only that image.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
        } else {
            showProgressBar();
            File file = new File(imagepath);
            // The file, the project id and the device type are each wrapped as a
            // multipart/form-data body.
            okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
            okhttp3.RequestBody Request_project_id = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(project_id));
            okhttp3.RequestBody Request_device_type = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(Constants.DEVICE_TYPE));
            // The server receives the file under the form field "image" with its local file name.
            // The project id and device type go as separate text parts.
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            Call<UploadProjectImage> call = IDProp.apiClientListener.uploadProjectImage(mPreferenceManager.getUserToken(),
                    Request_project_id,
                    body,
                    Request_device_type);

            call.enqueue(new Callback<UploadProjectImage>() {
                @Override
                public void onResponse(Call<UploadProjectImage> call, Response<UploadProjectImage> response) {
                    dismissProgressBar();
                    // The screen may have closed already, so a failed upload is told in a toast.
                    if (!response.isSuccessful()) {
                        Toast.makeText(getApplicationContext(), String.valueOf(response.message()), Toast.LENGTH_LONG).show();
                    } else if (response.body().Code != 1) {
                        Toast.makeText(getApplicationContext(), response.body().Message, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<UploadProjectImage> call, Throwable t) {
                    dismissProgressBar();
                    Toast.makeText(getApplicationContext(), String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    /**
     * Checks run in a fixed order, and only the first failure is reported. Name, category, cost
     * and description are required. With no video fields at all, at least one real image is
     * required, meaning a size above 1 because of the placeholder. If only one video field is
     * filled, the missing one is named. With both video fields filled, the URL must pass
     * Utils.isValidYoutubeUrl.
     */
    private boolean fieldValidation() {
        if (inputName.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter Project Name");
            return false;
        } else if (inputCategory.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, getString(R.string.select_category));
            return false;
        } else if (inputProjectCost.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, getString(R.string.select_project_cost));
            return false;
        } else if (inputDescription.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter " + getString(R.string.description));
            return false;
        } else if (inputVideoTitle.getText().toString().trim().isEmpty() && inputVideoUrl.getText().toString().trim().isEmpty()) {
            // Both video fields are empty here. If images exist, no later branch runs and the
            // method returns true.
            if (imageList.size() <= 1) {
                Utils.displayMessage(mContext, "Please Upload Project Image or Video");
                return false;
            }
        } else if (inputVideoTitle.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter " + getString(R.string.video_title));
            return false;
        } else if (inputVideoUrl.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter " + getString(R.string.video_url));
            return false;
        } else if (!inputVideoUrl.getText().toString().trim().isEmpty() && !Utils.isValidYoutubeUrl(inputVideoUrl.getText().toString().trim())) {
            Utils.displayMessage(mContext, "Enter valid youtube " + getString(R.string.video_url));
            return false;
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens a single-choice list of the server's categories, preselecting the row whose label
     * matches the field. With no match, indexOf gives -1 and no row is checked.
     */
    private void openCategoryDialog() {
        if (categoryArray == null) {
            return;
        }
        List<String> categoryStringList = Arrays.asList(categoryArray);
        int selected = categoryStringList.indexOf(inputCategory.getText().toString().trim());

        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.select_category)
                .setSingleChoiceItems(categoryArray, selected, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The checked row is read from the list view, because the item listener
                        // passed above is null. When nothing is checked the position is -1, and
                        // the field is left unchanged.
                        int pos = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (pos >= 0) {
                            inputCategory.setText(categoryArray[pos]);
                            // The same index works for the labels and the ids because setData
                            // built categoryArray in the list's order.
                            catID = projectCategories.get(pos).id;
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Works like openCategoryDialog but for project costs. It preselects the row matching the
     * current text and stores the chosen id in costID.
     */
    private void openCostDialog() {
        if (costArray == null) {
            return;
        }
        List<String> costStringList = Arrays.asList(costArray);
        int selected = costStringList.indexOf(inputProjectCost.getText().toString().trim());

        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(R.string.select_project_cost)
                .setSingleChoiceItems(costArray, selected, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        int pos = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (pos >= 0) {
                            inputProjectCost.setText(costArray[pos]);
                            // Cost ids are strings, unlike the integer category id.
                            costID = projectCosts.get(pos).id;
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Starts the wheel on the year already entered, or on the current year if the field is empty.
     * The minimum is 1970 unless the entered year is earlier: with "1965" the range starts at
     * 1965. The maximum is always the current year.
     */
    private void openYearPicker() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        if (inputYear.getText().toString().trim().length() > 0) {
            year = Integer.parseInt(inputYear.getText().toString().trim());
        }
        int min = year < 1970 ? year : 1970;
        final MaterialNumberPicker numberPicker = new MaterialNumberPicker.Builder(mContext)
                .minValue(min)
                .maxValue(Calendar.getInstance().get(Calendar.YEAR))
                .defaultValue(year)
                .backgroundColor(ContextCompat.getColor(mContext, R.color.white))
                .separatorColor(ContextCompat.getColor(mContext, R.color.grey_disable))
                .textColor(ContextCompat.getColor(mContext, R.color.black))
                .textSize(20)
                .enableFocusability(false)
                .wrapSelectorWheel(true)
                .build();
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(getString(R.string.select_year))
                .setView(numberPicker)
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The picked value is written only on OK. The AlertDialog closes itself
                        // after this button.
                        inputYear.setText(String.valueOf(numberPicker.getValue()));
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.hideKeyboard(NewProjectActivity.this);
        finish();

    }
}
