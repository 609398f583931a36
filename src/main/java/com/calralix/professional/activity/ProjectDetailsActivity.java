/*
 * Shows one project's details, lets the user manage that project's photos and videos, and lets
 * them hide, edit or delete the project. onCreate binds the views, builds two horizontal carousels
 * over the shared projectImages and projectVideos lists, and then loads the project over Retrofit.
 * Each response lands in setData, which swaps in the server's lists and pushes them to both
 * adapters. Every change (upload, delete, hide) is a separate call that either edits the local
 * lists in place or reloads the whole project. A single confirmation dialog routes to the image,
 * video or project delete call by a which code.
 */
package com.calralix.professional.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.ProjectDetailsImageAdapter;
import com.calralix.professional.adapter.ProjectDetailsVideoAdapter;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.ProjectDetails;
import com.calralix.professional.model.UploadProjectImage;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;
import com.calralix.professional.view.imagepicker.Image;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectDetailsActivity extends BaseActivity {

    /**
     * Codes passed to openDeleteImageAlert to pick the delete call the positive button makes.
     * PROJECT ignores the position argument.
     */
    private final int IMAGE = 0, VIDEO = 1, PROJECT = 2;
    ProjectDetailsImageAdapter projectDetailsImageAdapter;
    ProjectDetailsVideoAdapter projectDetailsVideoAdapter;
    /**
     * Project block from the last successful load. It stays null until setData runs, and btnEdit
     * passes it to UpdateProjectActivity as is.
     */
    ProjectDetails.ProjectData projectData;
    private Context mContext;
    /**
     * Sent with every call. It stays 0 if the launching intent had no "projectId" extra.
     */
    private int projectId;
    /**
     * Shared with projectDetailsImageAdapter. setData replaces the reference, so each change must
     * be followed by updateList for the adapter to see the new list.
     */
    private ArrayList<ProjectDetails.Image> projectImages = new ArrayList<>();
    /**
     * Shared with projectDetailsVideoAdapter. Its size also decides whether layoutVideo is shown.
     */
    private ArrayList<ProjectDetails.Video> projectVideos = new ArrayList<>();
    /**
     * Toolbar title used until details arrive. It is overwritten from the intent and can become
     * null if the "name" extra is missing.
     */
    private String projectName = "";
    /**
     * Local mirror of the server's hide_project flag. It picks the value apiCallHideProject sends
     * and the hide button's label.
     */
    private boolean isProjectHide = false;
    /**
     * Image uploads still in flight. Whichever finishes last reloads the project.
     */
    private int pendingImageUploads = 0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.recycle_view_images)
    RecyclerView recycleViewImages;
    @BindView(R.id.image_pager_indicator)
    IndefinitePagerIndicator imagePagerIndicator;
    @BindView(R.id.tvImages)
    TextView tvImages;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.recycle_view_video)
    RecyclerView recycleViewVideo;
    @BindView(R.id.input_video_url)
    EditText inputVideoUrl;
    @BindView(R.id.input_video_title)
    EditText inputVideoTitle;
    @BindView(R.id.video_pager_indicator)
    IndefinitePagerIndicator videoPagerIndicator;
    @BindView(R.id.btnHideProject)
    Button btnHideProject;
    @BindView(R.id.btnUploadVideo)
    AppCompatButton btnUploadVideo;
    @BindView(R.id.layoutVideo)
    CardView layoutVideo;
    @BindView(R.id.tvDisapproved)
    TextView tvDisapproved;
    @BindView(R.id.tvReasonTitle)
    TextView tvReasonTitle;
    @BindView(R.id.cvDisApprove)
    CardView cvDisApprove;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.btnDelete)
    Button btnDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initElements touches the toolbar, and
        // initElements sets mContext before setAdapter builds adapters with it. The first load
        // runs last, once the adapters exist for setData to update.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        ButterKnife.bind(this);
        // Both extras are read only when "projectId" is present; otherwise projectId stays 0 and
        // projectName stays empty.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getIntExtra("projectId", 0);
            projectName = getIntent().getStringExtra("name");
        }
        initElements();
        setAdapter();
        apiCallGetProjectDetails(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen (for example from the edit or image screens) reloads the
        // project with no progress bar, so changes made there show up.
        apiCallGetProjectDetails(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.hideKeyboard(this);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setAdapter() {
        // Runs on the still-empty video list, so the video card starts hidden until a load fills
        // it.
        videoLayoutShowHide();
        projectDetailsImageAdapter = new ProjectDetailsImageAdapter(mContext, projectImages);
        recycleViewImages.setHasFixedSize(true);
        recycleViewImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false));
        recycleViewImages.setAdapter(projectDetailsImageAdapter);
        imagePagerIndicator.attachToRecyclerView(recycleViewImages);
        projectDetailsImageAdapter.SetOnItemClickListener(new ProjectDetailsImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProjectDetails.Image model) {
                // Position 0 is always the empty Image that setData inserts, so it acts as an "add
                // photo" tile. Every other position opens that image's detail screen.
                if (position == 0) {
                    openImagePickerWithPermission();
                } else {
                    navigateActivity(new Intent(mContext, ImageDetailsActivity.class)
                            .putExtra("projectId", projectId).putExtra("imageId", model.image_id));
                }
            }

            @Override
            public void onDelete(View view, int position, ProjectDetails.Image model) {
                // Keeps the add tile from being deleted. Positions above 0 index projectImages
                // directly because the placeholder is part of that list.
                if (position > 0) {
                    openDeleteImageAlert(position, IMAGE);
                }
            }
        });
        projectDetailsVideoAdapter = new ProjectDetailsVideoAdapter(mContext, projectVideos);
        recycleViewVideo.setHasFixedSize(true);
        recycleViewVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false));
        recycleViewVideo.setAdapter(projectDetailsVideoAdapter);
        videoPagerIndicator.attachToRecyclerView(recycleViewVideo);
        projectDetailsVideoAdapter.SetOnItemClickListener(new ProjectDetailsVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ProjectDetails.Video model) {
                // Hands the stored URL to whatever app handles ACTION_VIEW for it.
                navigateActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.video_url)));
            }

            @Override
            public void onDelete(View view, int position, ProjectDetails.Video model) {
                openDeleteImageAlert(position, VIDEO);
            }
        });
    }

    /**
     * Shared confirmation dialog. Nothing is called until the user confirms, and the captured
     * position is passed through unchanged.
     */
    private void openDeleteImageAlert(final int position, final int which) {
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setMessage(getString(R.string.delete_alert))
                .setTitle(R.string.app_name).setCancelable(false)
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        switch (which) {
                            case IMAGE:
                                apiCallDeleteImage(position);
                                break;
                            case VIDEO:
                                apiCallDeleteVideo(position);
                                break;
                            case PROJECT:
                                apiCallDeleteProject();
                                break;
                            default:
                                break;
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancel only closes the dialog, and setCancelable(false) means this button is the
                // only other way out.
                dialog.cancel();
            }
        }).show();
    }

    /*
    * Delete Image API
    * */
    private void apiCallDeleteImage(final int position) {
        // Every API method starts with this check. Offline, it shows an alert and returns before
        // the progress bar is shown, so no dismiss is needed.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // The image id comes from projectImages at the adapter position. Because the placeholder
        // sits at index 0, position 3 is the third real photo.
        IDProp.apiClientListener.deleteProjectImage(mPreferenceManager.getUserToken(),
                projectImages.get(position).image_id, Constants.DEVICE_TYPE).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        // On Code 1 the image is removed locally by the captured position instead
                        // of reloading the project.
                        projectImages.remove(position);
                        projectDetailsImageAdapter.updateList(projectImages);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    // A non-2xx HTTP status shows the transport message, while a 2xx with a Code
                    // other than 1 shows the server's own Message.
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

    /*
    * Delete Video API
    * */
    private void apiCallDeleteVideo(final int position) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.deleteProjectVideo(mPreferenceManager.getUserToken(), projectId,
                projectVideos.get(position).video_id, projectVideos.get(position).video_id, Constants.DEVICE_TYPE)
                .enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            if (response.body().Code == 1) {
                                Utils.displayMessage(mContext, response.body().Message);
                                // After a local removal the label is rebuilt from the list size,
                                // and the card is hidden if the list is empty. For example,
                                // deleting the only video gives size 0, and layoutVideo becomes
                                // GONE.
                                projectVideos.remove(position);
                                tvVideo.setText(String.format(getString(R.string.video_), projectVideos.size()));
                                videoLayoutShowHide();
                                projectDetailsVideoAdapter.updateList(projectVideos);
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

    /*
    * Project Delete API
    * */
    private void apiCallDeleteProject() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // Deletes by projectId alone; the position passed to the dialog (-1) plays no part.
        IDProp.apiClientListener.deleteProject(mPreferenceManager.getUserToken(), projectId)
                .enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<DefaultResponse> call, @NonNull Response<DefaultResponse> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            if (response.body().Code == 1) {
                                Utils.displayMessage(mContext, response.body().Message);
                                // Closes the screen once the server confirms, since the project no
                                // longer exists.
                                finish();
                            } else {
                                Utils.displayMessage(mContext, response.body().Message);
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

    /*
    * Project Details API
    * */
    private void apiCallGetProjectDetails(final boolean isProgressHide) {
        // isProgressHide is true only for the silent refresh from onRestart. The same flag
        // controls both showing and dismissing, so the spinner calls stay paired.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        if (!isProgressHide)
            showProgressBar();
        IDProp.apiClientListener.getProjectDetails(mPreferenceManager.getUserToken(), projectId)
                .enqueue(new Callback<ProjectDetails>() {
                    @Override
                    public void onResponse(@NonNull Call<ProjectDetails> call, @NonNull Response<ProjectDetails> response) {
                        if (!isProgressHide)
                            dismissProgressBar();
                        if (response.isSuccessful()) {
                            if (response.body().Code == 1) {
                                // Only Code 1 replaces the displayed data. Any other code leaves
                                // the screen as it was and shows the server's message.
                                setData(response.body().data);
                            } else {
                                Utils.displayMessage(mContext, response.body().Message);
                            }
                        } else {
                            Utils.displayAlert(mContext, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ProjectDetails> call, Throwable t) {
                        if (!isProgressHide)
                            dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    /*
    * Set Project Details Data after Get Response
    * */
    private void setData(ProjectDetails.Data data) {
        // A null data skips all view updates, but the adapters are still refreshed with whatever
        // lists are current.
        if (data != null) {
            projectData = data.project;
            // The lists are swapped for the server's instances rather than copied into. An empty
            // Image is inserted at 0 as the add tile, so 3 server images become 4 entries.
            projectImages.clear();
            projectImages = data.iamges;
            ProjectDetails.Image images = new ProjectDetails.Image();
            projectImages.add(0, images);
            projectVideos.clear();
            projectVideos = data.videos;

            toolbar.setTitle(data.project.name);
            tvCategory.setText(data.project.categories);
            tvStatus.setText(data.project.approved);
            tvCost.setText(data.project.approximate_cost);
            tvDate.setText(data.project.date);
            tvDescription.setText(data.project.description);
            // Visibility of the disapproval card changes only when approved is non-null; otherwise
            // it keeps its layout or earlier state. Only the exact string "Disapproved" shows it.
            if (data.project.approved != null) {
                if (data.project.approved.equals("Disapproved")) {
                    tvReasonTitle.setVisibility(View.VISIBLE);
                    cvDisApprove.setVisibility(View.VISIBLE);
                    // A null reason leaves tvDisapproved showing its previous text.
                    if (data.project.deactivate_reason != null)
                        tvDisapproved.setText(data.project.deactivate_reason);
                } else {
                    tvReasonTitle.setVisibility(View.GONE);
                    cvDisApprove.setVisibility(View.GONE);
                }
            }
            // Counts come from the response's iamge_count and video_count fields, not from the
            // list sizes.
            tvImages.setText(String.format(getString(R.string.photo_), data.iamge_count));
            tvVideo.setText(String.format(getString(R.string.video_), data.video_count));
            // The server's hide_button decides whether the hide control appears at all.
            if (!data.hide_button)
                btnHideProject.setVisibility(View.GONE);
            else
                btnHideProject.setVisibility(View.VISIBLE);

            // The label names the action the button will perform: a hidden project offers
            // "unhide".
            isProjectHide = data.project.hide_project;
            if (isProjectHide)
                btnHideProject.setText(getString(R.string.unhide_project));
            else
                btnHideProject.setText(getString(R.string.hide_project));
        }
        // Must run after the video list is replaced so the card's visibility matches the new size.
        videoLayoutShowHide();
        projectDetailsImageAdapter.updateList(projectImages);
        projectDetailsVideoAdapter.updateList(projectVideos);
    }

    /*
    * Layout Video Show Hide Manage with model size
    * */
    private void videoLayoutShowHide() {
        // An empty video list hides the whole video card, including its pager indicator.
        if (projectVideos.size() < 1)
            layoutVideo.setVisibility(View.GONE);
        else
            layoutVideo.setVisibility(View.VISIBLE);
    }

    /*
    * Initialize All Elements Manage
    * */
    private void initElements() {
        // Everything later uses mContext (adapters, dialogs, API helpers), so this must run before
        // setAdapter.
        mContext = ProjectDetailsActivity.this;
        // The inherited preference manager is opened under the app name string. It supplies the
        // user token sent with every call.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(projectName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /*
   * Permission check Storage Permission
   * */
    private void openImagePickerWithPermission() {
        // Storage permission goes through Dexter. Granting opens the picker, and permanent denial
        // offers the settings dialog.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        openImagePicker();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial that is not permanent does nothing, so the user can tap the add
                        // tile again to be asked again.
                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // The rationale is skipped and the system request is asked for straight
                        // away.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /*
    * Image Picker Open Method Manage
    * */
    private void openImagePicker() {
        // Request code 2000 is matched in onActivityResult. The "limit" extra passes 10 to
        // AlbumSelectActivity.
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        intent.putExtra("limit", 10);
        startActivityForResult(intent, 2000);
    }

    /*
    * On Activity Result
    * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with 2000 and a non-null intent is handled; cancelling the picker
        // does nothing.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            //The array list has the selected images with their paths
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            // Uploads start one by one without waiting for each other; whichever finishes last
            // reloads the project.
            for (int i = 0; i < images.size(); i++) {
                // A path for which Utils.getIMGSize returns false is not uploaded, and nothing is
                // shown for it.
                if (Utils.getIMGSize(images.get(i).path))
                    apiCallUploadProjectImage(images.get(i).path);
            }
        }
    }

    /*
    * App Settings Open Alert Dialog Method Manage
    * */
    private void showSettingsDialog() {
        // Reached only after a permanent denial, when the system will no longer show the
        // permission prompt.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Utils.openSettings receives the activity itself rather than mContext.
                Utils.openSettings(ProjectDetailsActivity.this);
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

    @OnClick({R.id.btnHideProject, R.id.btnUploadVideo, R.id.btnEdit, R.id.btnDelete})
    public void onViewClicked(View view) {
        // One handler for all four buttons, bound by ButterKnife through the ids listed above.
        switch (view.getId()) {
            case R.id.btnEdit:
                // projectData is null here if no load has succeeded yet.
                navigateActivity(new Intent(mContext, UpdateProjectActivity.class).putExtra("data", projectData));
                break;
            case R.id.btnDelete:
                // -1 is a filler position, since PROJECT deletes by projectId.
                openDeleteImageAlert(-1, PROJECT);
                break;
            case R.id.btnHideProject:
                apiCallHideProject();
                break;
            case R.id.btnUploadVideo:
                // The upload runs only when the title and a YouTube URL pass fieldValidation.
                if (fieldValidation())
                    apiCallUploadVideo();
                break;
        }
    }

    /*
    * Hide Project API
    * */
    private void apiCallHideProject() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // The request sends the opposite of the current state: a visible project (false) sends 1
        // to hide it, a hidden one sends 0.
        int hide = 0;
        if (!isProjectHide)
            hide = 1;
        IDProp.apiClientListener.hideProject(mPreferenceManager.getUserToken(), projectId, hide, Constants.DEVICE_TYPE)
                .enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            if (response.body().Code == 1) {
                                // The local flag and label flip only when the server replies Code
                                // 1. Any other code leaves both unchanged and shows the message.
                                isProjectHide = !isProjectHide;
                                if (isProjectHide)
                                    btnHideProject.setText(getString(R.string.unhide_project));
                                else
                                    btnHideProject.setText(getString(R.string.hide_project));
                            } else {
                                Utils.displayAlert(mContext, response.body().Message);
                            }
                        } else {
                            Utils.displayAlert(mContext, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        // A failed call dismisses the progress bar and shows the error, so the
                        // button keeps its old label.
                        dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    /**
     * Sends the trimmed URL and title for projectId.
     */
    private void apiCallUploadVideo() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.uploadProjectVideo(mPreferenceManager.getUserToken(), projectId,
                inputVideoUrl.getText().toString().trim(), inputVideoTitle.getText().toString().trim(), Constants.DEVICE_TYPE)
                .enqueue(new Callback<UploadProjectImage>() {
                    @Override
                    public void onResponse(Call<UploadProjectImage> call, Response<UploadProjectImage> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            if (response.body().Code == 1) {
                                // On success the inputs are cleared and the project is reloaded
                                // with a spinner, so the new video, its count and the card
                                // visibility all come from the server.
                                inputVideoTitle.setText("");
                                inputVideoUrl.setText("");
                                apiCallGetProjectDetails(false);
                            } else {
                                Utils.displayAlert(mContext, response.body().Message);
                            }
                        } else {
                            Utils.displayAlert(mContext, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadProjectImage> call, Throwable t) {
                        dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                    }
                });
    }

    /*
    * Project Image upload API
    * */
    private void apiCallUploadProjectImage(String path) {
        // Each picked image runs this separately, so several uploads can be in flight, each
        // showing and dismissing the shared progress bar.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        pendingImageUploads++;
        File file = new File(path);
        // Multipart request: the file travels in the "image" part under its own file name, and
        // projectId and the constant 1 travel as plain text parts.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody requestProjectId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(projectId));
        RequestBody requestDeviceType = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(Constants.DEVICE_TYPE));
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        IDProp.apiClientListener.uploadProjectImage(mPreferenceManager.getUserToken(), requestProjectId, body, requestDeviceType)
                .enqueue(new Callback<UploadProjectImage>() {
                    @Override
                    public void onResponse(Call<UploadProjectImage> call, Response<UploadProjectImage> response) {
                        dismissProgressBar();
                        // Calls finish in any order, so each one counts down and whichever
                        // finishes last reloads the project.
                        onImageUploadDone();
                    }

                    @Override
                    public void onFailure(Call<UploadProjectImage> call, Throwable t) {
                        dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                        onImageUploadDone();
                    }
                });
    }

    private void onImageUploadDone() {
        pendingImageUploads--;
        if (pendingImageUploads == 0)
            apiCallGetProjectDetails(false);
    }

    /*
     * Validation
    * */
    private boolean fieldValidation(){
        // Checks run in order (title, then URL, then YouTube format) and stop at the first
        // failure, showing one message for it.
        if (inputVideoTitle.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter " + getString(R.string.video_title));
            return false;
        }
        if (inputVideoUrl.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter " + getString(R.string.video_url));
            return false;
        }
        // By this point the URL is non-empty, so only Utils.isValidYoutubeUrl decides the result.
        if (!inputVideoUrl.getText().toString().trim().isEmpty() &&
                !Utils.isValidYoutubeUrl(inputVideoUrl.getText().toString().trim())) {
            Utils.displayMessage(mContext, "Enter valid youtube " + getString(R.string.video_url));
            return false;
        }
        return true;
    }
}
