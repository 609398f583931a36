/*
 * Loads one project image's details from the server into an editable form and saves the edited
 * values back. onCreate reads the project and image ids from the intent and requests the details,
 * and setData fills the form and rebuilds the category, style and keyword lists. The three picker
 * dialogs read those lists and write both the visible text and the ids (catID, styleID,
 * selectedKeywords) that apiCallUpdateImageDetails sends, so setData must have run before any
 * picker opens. Save posts the form and leaves, Next posts and then loads nextId, and the arrow
 * icons move to nextId or previousId without saving.
 */
package com.calralix.professional.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.ImageDetails;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ivProjectImage)
    ImageView ivProjectImage;

    @BindView(R.id.input_title)
    EditText inputTitle;

    @BindView(R.id.input_image_category)
    EditText inputImageCategory;

    @BindView(R.id.input_other_category)
    EditText inputOtherCategory;

    @BindView(R.id.input_style)
    EditText inputStyle;

    @BindView(R.id.input_keyword)
    EditText inputKeyword;

    @BindView(R.id.input_description)
    EditText inputDescription;

    @BindView(R.id.cbDisplayInListing)
    CheckBox cbDisplayInListing;

    @BindView(R.id.cbVisibleInFrontend)
    CheckBox cbVisibleInFrontend;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.ivNext)
    ImageView ivNext;

    @BindView(R.id.ivPrevious)
    ImageView ivPrevious;


    private Context mContext;
    /**
     * Both are sent with every load and update; imageId is overwritten with nextId or previousId
     * when moving between images, so a later save targets the image now shown.
     */
    private int projectId, imageId;
    /**
     * Id of the image whose details the form currently shows; imageId returns to it when a load fails.
     */
    private int loadedImageId;

    /**
     * Display names built by setData in the same order as the lists below, so a dialog position i
     * maps to the id at index i of the matching list.
     */
    private String[] keywordsArray, categoryArray, styleArray;
    private ArrayList<ImageDetails.Category> categories = new ArrayList<>();
    private ArrayList<ImageDetails.Keywords> keywords = new ArrayList<>();
    private ArrayList<ImageDetails.Styles> styles = new ArrayList<>();
    /**
     * Ids of the keywords currently chosen, joined with commas into the keyword parameter on save.
     */
    private List<Integer> selectedKeywords = new ArrayList<>();
    /**
     * Stays 0 until a load or the category picker sets it.
     */
    private int catID = 0;
    private String styleID;
    /**
     * Neighbour ids from the last successful load; both are 0 before any load.
     */
    private int nextId = 0, previousId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initElements, which uses the toolbar field.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);
        ButterKnife.bind(this);

        initElements();

        // Without a "projectId" extra no request is made and the form stays empty; a missing
        // "imageId" falls back to 0.
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getIntExtra("projectId", 0);
            imageId = getIntent().getIntExtra("imageId", 0);
            loadedImageId = imageId;
            apiCallGetImageDetails();
        }

    }

    private void initElements() {
        mContext = this;
        // Must be set before any API call, because both requests read the user token from it.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        toolbar.setTitle(R.string.image_information);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Unboxes each element in order, e.g. [true, false] gives {true, false}; a null element would
     * throw on unboxing, but the only caller fills the list from contains() results.
     */
    private boolean[] toPrimitiveArray(final List<Boolean> booleanList) {
        final boolean[] primitives = new boolean[booleanList.size()];
        int index = 0;
        for (Boolean object : booleanList) {
            primitives[index++] = object;
        }
        return primitives;
    }

    /**
     * Shows every keyword with a checkbox, pre-checking those whose names appear in the
     * comma-separated field text. For example, field text "Modern,Wood" checks exactly the items
     * named "Modern" and "Wood".
     */
    private void openKeywordsSelectDialog() {
        if (keywordsArray == null)
            return;
        List<String> myKeywords = new ArrayList<>();
        if (!inputKeyword.getText().toString().trim().isEmpty())
            myKeywords = Arrays.asList(inputKeyword.getText().toString().trim().split(","));

        List<Boolean> allKeywordsList = new ArrayList<>();
        for (String key : keywordsArray)
            allKeywordsList.add(myKeywords.contains(key.trim()));
        // The dialog and the click listener share this array, so when OK is pressed it holds the
        // final state of every item.
        final boolean[] currentChecked = toPrimitiveArray(allKeywordsList);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        builder.setTitle(R.string.keywords)
                .setMultiChoiceItems(keywordsArray, currentChecked, new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        currentChecked[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int index) {
                        dialog.dismiss();

                        AlertDialog alert = (AlertDialog) dialog;
                        int pos = alert.getListView().getCheckedItemPosition();
                        // The field text and the id list are rebuilt from scratch from
                        // currentChecked, so items that were unchecked drop out.
                        inputKeyword.setText("");
                        selectedKeywords.clear();

                        for (int i = 0; i < currentChecked.length; i++) {
                            boolean checked = currentChecked[i];
                            if (checked)
                                inputKeyword.setText(String.format("%s%s,", inputKeyword.getText().toString(), keywordsArray[i]));

                            if (checked) {
                                // Ids are added in list order, because keywordsArray and keywords
                                // share the same index.
                                selectedKeywords.add(keywords.get(i).id);
                            } else if (selectedKeywords.indexOf(keywords.get(i).id) >= 0) {
                                selectedKeywords.remove(selectedKeywords.indexOf(keywords.get(i).id));
                            }
                        }

                        String inputText = inputKeyword.getText().toString().trim();
                        if (inputText.endsWith(","))
                            inputText = inputText.substring(0, inputText.length() - 1);
                        inputKeyword.setText(inputText);

                        // When nothing was checked the id list is emptied too, so the update sends
                        // an empty keyword string.
                        if (inputKeyword.getText().toString().trim().isEmpty())
                            selectedKeywords.clear();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int index) {
                        // Cancel leaves both the field and selectedKeywords as they were.
                        dialog.dismiss();

                    }
                }).show();


    }

    /**
     * Preselects the entry whose name equals the current field text; indexOf returns -1 when none
     * matches, and the list then opens with nothing selected.
     */
    private void openCategorySelectDialog() {
        if (categoryArray == null)
            return;
        List<String> list = Arrays.asList(categoryArray);
        int checkItem = list.indexOf(inputImageCategory.getText().toString().trim());

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        builder.setTitle(R.string.select_image_category)
                .setSingleChoiceItems(categoryArray, checkItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int index) {
                        dialog.dismiss();

                        AlertDialog alert = (AlertDialog) dialog;
                        int pos = alert.getListView().getCheckedItemPosition();
                        if (pos < 0)
                            return;

                        // The chosen position indexes both categoryArray and categories, so the
                        // shown name and catID always change together.
                        inputImageCategory.setText(categoryArray[pos]);
                        catID = categories.get(pos).id;
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int index) {
                        dialog.dismiss();

                    }
                }).show();
    }

    /**
     * Works like the category picker, but the style id is kept as a String in styleID instead of
     * an int.
     */
    private void openStyleSelectDialog() {
        if (styleArray == null)
            return;
        List<String> list = Arrays.asList(styleArray);
        int checkItem = list.indexOf(inputStyle.getText().toString().trim());

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        builder.setTitle(R.string.select_style)
                .setSingleChoiceItems(styleArray, checkItem, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int index) {
                        dialog.dismiss();

                        AlertDialog alert = (AlertDialog) dialog;
                        int pos = alert.getListView().getCheckedItemPosition();
                        if (pos < 0)
                            return;

                        inputStyle.setText(styleArray[pos]);
                        styleID = styles.get(pos).id;
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int index) {
                        dialog.dismiss();

                    }
                }).show();

    }

    /**
     * A category counts as given when either the picker field or the free-text other-category
     * field is filled; a style is always required, while title, keywords and description may be
     * empty. It shows the first failing check only.
     */
    private boolean validateFields() {

        if (inputImageCategory.getText().toString().trim().isEmpty() && inputOtherCategory.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, getString(R.string.select_image_category));
            return false;
        }

        if (inputStyle.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, getString(R.string.select_style));
            return false;
        }

        return true;
    }

    /**
     * With next true a successful save loads nextId; with false it shows the server message and
     * closes the screen. The checkboxes are sent as 1 or 0, and the keywords as a comma-joined
     * string, e.g. ids [3, 7] become "3,7", or "" when none are chosen.
     */
    private void apiCallUpdateImageDetails(final boolean next) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        // Every path after this point dismisses the progress bar, in both the response and the
        // failure callback.
        showProgressBar();

        String keywordIds = "";
        if (selectedKeywords.size() > 0)
            keywordIds = TextUtils.join(",", selectedKeywords);

        int visibleInListing = cbDisplayInListing.isChecked() ? 1 : 0;
        int visibleInFrontend = cbVisibleInFrontend.isChecked() ? 1 : 0;

        Call<DefaultResponse> call = IDProp.apiClientListener.updateProjectImageDetails(mPreferenceManager.getUserToken(), projectId,
                imageId, inputTitle.getText().toString().trim(), catID, inputDescription.getText().toString().trim(), visibleInListing,
                visibleInFrontend, inputOtherCategory.getText().toString().trim(), styleID, keywordIds, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                dismissProgressBar();

                // Code 1 is treated as success; any other code shows the server's Message and
                // keeps the form open for another attempt.
                if (response.body() == null) {
                    Utils.displayAlert(mContext, response.message());
                    return;
                }
                if (response.body().Code == 1) {
                    if (next) {
                        goNextImage();
                    } else {
                        Utils.displayMessage(mContext, response.body().Message);
                        onBackPressed();
                    }
                } else {
                    Utils.displayAlert(mContext, response.body().Message);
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
     * Replaces imageId before the request, so the loaded image is also the one any later save
     * updates.
     */
    private void goNextImage() {
        imageId = nextId;
        apiCallGetImageDetails();
    }


    /**
     * Requests the current projectId and imageId; on Code 1 the payload goes to setData, and on
     * any other code or a network failure an alert is shown and the form keeps its previous
     * contents.
     */
    private void apiCallGetImageDetails() {
        if (!Utils.isInternetAvailable(mContext)) {
            imageId = loadedImageId;
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        Call<ImageDetails> call = IDProp.apiClientListener.getProjectImageDetails(mPreferenceManager.getUserToken(), projectId, imageId);
        call.enqueue(new Callback<ImageDetails>() {
            @Override
            public void onResponse(Call<ImageDetails> call, Response<ImageDetails> response) {
                dismissProgressBar();

                if (response.body() == null) {
                    imageId = loadedImageId;
                    Utils.displayAlert(mContext, response.message());
                    return;
                }
                if (response.body().Code == 1) {
                    loadedImageId = imageId;
                    setData(response.body().data);
                } else {
                    imageId = loadedImageId;
                    Utils.displayAlert(mContext, response.body().Message);
                }
            }

            @Override
            public void onFailure(Call<ImageDetails> call, Throwable t) {
                dismissProgressBar();
                imageId = loadedImageId;
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves exactly like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the keyboard and finishes the activity; the successful Save path also leaves through
     * here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.hideKeyboard(this);

        finish();
    }

    /**
     * Single handler for every click the binding class wires up. Category, style and keyword
     * fields open pickers, the arrows navigate without saving, and both buttons validate before
     * sending.
     */
    @OnClick({R.id.input_image_category, R.id.input_style, R.id.input_keyword, R.id.ivNext, R.id.ivPrevious,
            R.id.btnSave, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_image_category:
                openCategorySelectDialog();
                break;
            case R.id.input_keyword:
                openKeywordsSelectDialog();
                break;
            case R.id.input_style:
                openStyleSelectDialog();
                break;
            case R.id.ivNext: {
                goNextImage();
                break;
            }
            case R.id.ivPrevious:
                imageId = previousId;
                apiCallGetImageDetails();
                break;
            case R.id.btnSave:
                if (validateFields())
                    apiCallUpdateImageDetails(false);
                break;
            case R.id.btnNext:
                if (validateFields())
                    apiCallUpdateImageDetails(true);
                break;
        }
    }

    /**
     * Replaces the three lookup lists first, because the name lookups below search them, then
     * fills every field from data.image and finally rebuilds the dialog arrays in list order. A
     * null argument changes nothing.
     */
    public void setData(ImageDetails.Data data) {
        if (data != null) {

            // Clearing empties the old list object before the field is pointed at the list from
            // data.
            categories.clear();
            categories = data.categories;

            styles.clear();
            styles = data.styles;

            keywords.clear();
            keywords = data.keywords;

            nextId = data.image.nextImage;
            catID = data.image.category;
            styleID = data.image.style;
            previousId = data.image.previousImage;


            Glide.with(mContext).load(data.image.iamge_src)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                    .into(ivProjectImage);

            inputTitle.setText(data.image.image_title);
            inputDescription.setText(data.image.description);

            inputImageCategory.setText(getImageCategory(data.image.category));
            inputOtherCategory.setText(data.image.other_category);

            inputStyle.setText(getImageStyle(data.image.style));

            // Keyword ids of a previously shown image must not carry over
            selectedKeywords.clear();
            StringBuilder keywordsList = new StringBuilder();
            if (data.image.keywordIds != null && !data.image.keywordIds.trim().isEmpty()) {
                List<String> mappedKeys = Arrays.asList(data.image.keywordIds.split(","));
                for (int i = 0; i < mappedKeys.size(); i++) {
                    selectedKeywords.add(Integer.parseInt(mappedKeys.get(i)));
                    // An id not found in keywords maps to an empty name, so the text can contain
                    // an empty entry, as in "Wood,,".
                    keywordsList.append(getKeyword(Integer.parseInt(mappedKeys.get(i))));
                    keywordsList.append(",");
                }
            }
            String myKeywords = keywordsList.toString();
            if (myKeywords.endsWith(","))
                myKeywords = myKeywords.substring(0, myKeywords.length() - 1);
            inputKeyword.setText(myKeywords);


            // The frontend checkbox is enabled and set from the text only when the flag is true;
            // otherwise it is just disabled. The comparison ignores case, so "YES" also checks it.
            if (!data.image.visible_in_frontend_flag) {
                cbVisibleInFrontend.setEnabled(false);
            } else {
                cbVisibleInFrontend.setEnabled(true);
                if (data.image.visible_in_frontend.equalsIgnoreCase("yes")) {
                    cbVisibleInFrontend.setChecked(true);
                } else {
                    cbVisibleInFrontend.setChecked(false);
                }
            }

            // Null or any value other than "yes" unchecks the listing box.
            if (data.image.display_in_listing != null && data.image.display_in_listing.equalsIgnoreCase("yes")) {
                cbDisplayInListing.setChecked(true);
            } else {
                cbDisplayInListing.setChecked(false);
            }


            // Built in list order so dialog positions line up with the ids in categories, styles
            // and keywords.
            List<String> categoryNames = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++)
                categoryNames.add(categories.get(i).val);
            categoryArray = categoryNames.toArray(new String[categoryNames.size()]);

            List<String> styleNames = new ArrayList<>();
            for (int i = 0; i < styles.size(); i++)
                styleNames.add(styles.get(i).val);
            styleArray = styleNames.toArray(new String[styleNames.size()]);

            List<String> allKeywords = new ArrayList<>();
            for (int i = 0; i < keywords.size(); i++)
                allKeywords.add(keywords.get(i).text);
            keywordsArray = allKeywords.toArray(new String[allKeywords.size()]);

        }
    }

    /**
     * Linear search by id, returning "" when absent; for example catID 0 with no category 0 leaves
     * the field empty, which validateFields rejects unless the other-category field is filled.
     */
    private String getImageCategory(int id) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).id == id)
                return categories.get(i).val;
        }
        return "";
    }

    /**
     * Compares with equals on each list entry's id, so a null argument finds no match and yields
     * "".
     */
    private String getImageStyle(String id) {
        for (int i = 0; i < styles.size(); i++) {
            if (styles.get(i).id.equals(id))
                return styles.get(i).val;
        }
        return "";
    }

    /**
     * Same lookup for keywords, returning "" for an unknown id.
     */
    private String getKeyword(int id) {
        for (int i = 0; i < keywords.size(); i++) {
            if (keywords.get(i).id == id)
                return keywords.get(i).text;
        }
        return "";
    }
}
