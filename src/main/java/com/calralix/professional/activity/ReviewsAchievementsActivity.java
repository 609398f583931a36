/*
 * Loads a user's awards, professional membership, media release links and case study links from
 * the API, shows them in up to four editable rows per list, and saves the edited values back.
 * onCreate binds the views and calls initElements, which sets up the toolbar and starts the load;
 * the response goes to displayData, which splits each comma-joined list and reveals as many rows
 * as it needs. The add and remove icons change the visibility of rows two to four, and that
 * visibility is the shared state that validation and saving read later. On save, validateFields
 * checks the link rows, then apiCallSaveReviewsAchievements joins the visible, non-empty rows back
 * into comma-separated strings and posts them with the user token.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.ReviewsAchievements;
import com.calralix.professional.model.SaveReviewsAchievements;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, which supplies mPreferenceManager and the progress bar, navigation and
 * finish helpers used here. This class does not declare them, so they are inherited.
 */
public class ReviewsAchievementsActivity extends BaseActivity {

    /**
     * Set to this in initElements and used for alerts, preferences and intents, including inside
     * the anonymous Retrofit callbacks. Those callbacks cannot use a bare this, because there it
     * would mean the callback object.
     */
    private Context mContext;

    /**
     * Every view field below is injected by ButterKnife.bind in onCreate and stays null until
     * then, so no method may touch these views before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rating)
    RatingBar rating;

    @BindView(R.id.tvSeeReviews)
    TextView tvSeeReviews;

    /**
     * The first award field has no row layout of its own and is always visible. Only rows two to
     * four can be shown or hidden.
     */
    @BindView(R.id.input_awards)
    EditText inputAwards;

    @BindView(R.id.ivAddAward)
    ImageView ivAddAward;

    /**
     * Rows two to four of each list are wrapped in a LinearLayout. VISIBLE means the slot is in
     * use; GONE means it is free for the add buttons and is skipped by validation and saving.
     */
    @BindView(R.id.layoutAward2)
    LinearLayout layoutAward2;

    @BindView(R.id.input_awards_2)
    EditText inputAwards2;

    @BindView(R.id.ivAddAward2)
    ImageView ivAddAward2;

    @BindView(R.id.ivRemoveAward2)
    ImageView ivRemoveAward2;

    @BindView(R.id.layoutAward3)
    LinearLayout layoutAward3;

    @BindView(R.id.input_awards_3)
    EditText inputAwards3;

    @BindView(R.id.ivAddAward3)
    ImageView ivAddAward3;

    @BindView(R.id.ivRemoveAward3)
    ImageView ivRemoveAward3;

    @BindView(R.id.layoutAward4)
    LinearLayout layoutAward4;

    @BindView(R.id.input_awards_4)
    EditText inputAwards4;

    @BindView(R.id.ivAddAward4)
    ImageView ivAddAward4;

    @BindView(R.id.ivRemoveAward4)
    ImageView ivRemoveAward4;

    /**
     * Professional membership is a single free-text field. It is never split or joined, unlike the
     * three lists.
     */
    @BindView(R.id.input_prof_membership)
    EditText inputProfMembership;

    @BindView(R.id.input_media_link)
    EditText inputMediaLink;

    @BindView(R.id.ivAddMediaLink)
    ImageView ivAddMediaLink;

    /**
     * Media link rows follow the same rule as the award rows: the visibility of the container
     * decides whether its EditText takes part in validation and saving.
     */
    @BindView(R.id.layoutMediaLink2)
    LinearLayout layoutMediaLink2;

    @BindView(R.id.input_media_link2)
    EditText inputMediaLink2;

    @BindView(R.id.ivAddMediaLink2)
    ImageView ivAddMediaLink2;

    @BindView(R.id.ivRemoveMediaLink2)
    ImageView ivRemoveMediaLink2;

    @BindView(R.id.layoutMediaLink3)
    LinearLayout layoutMediaLink3;

    @BindView(R.id.input_media_link3)
    EditText inputMediaLink3;

    @BindView(R.id.ivAddMediaLink3)
    ImageView ivAddMediaLink3;

    @BindView(R.id.ivRemoveMediaLink3)
    ImageView ivRemoveMediaLink3;

    @BindView(R.id.layoutMediaLink4)
    LinearLayout layoutMediaLink4;

    @BindView(R.id.input_media_link4)
    EditText inputMediaLink4;

    @BindView(R.id.ivAddMediaLink4)
    ImageView ivAddMediaLink4;

    @BindView(R.id.ivRemoveMediaLink4)
    ImageView ivRemoveMediaLink4;

    @BindView(R.id.input_case_study_link)
    EditText inputCaseStudyLink;

    @BindView(R.id.ivAddStudyLink)
    ImageView ivAddStudyLink;

    /**
     * Case study rows follow the same rule as the award and media rows.
     */
    @BindView(R.id.layoutStudyLink2)
    LinearLayout layoutStudyLink2;

    @BindView(R.id.input_case_study_link2)
    EditText inputCaseStudyLink2;

    @BindView(R.id.ivAddStudyLink2)
    ImageView ivAddStudyLink2;

    @BindView(R.id.ivRemoveStudyLink2)
    ImageView ivRemoveStudyLink2;

    @BindView(R.id.layoutStudyLink3)
    LinearLayout layoutStudyLink3;

    @BindView(R.id.input_case_study_link3)
    EditText inputCaseStudyLink3;

    @BindView(R.id.ivAddStudyLink3)
    ImageView ivAddStudyLink3;

    @BindView(R.id.ivRemoveStudyLink3)
    ImageView ivRemoveStudyLink3;

    @BindView(R.id.layoutStudyLink4)
    LinearLayout layoutStudyLink4;

    @BindView(R.id.input_case_study_link4)
    EditText inputCaseStudyLink4;

    @BindView(R.id.ivAddStudyLink4)
    ImageView ivAddStudyLink4;

    @BindView(R.id.ivRemoveStudyLink4)
    ImageView ivRemoveStudyLink4;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.btnCancel)
    Button btnCancel;


    /**
     * The order of steps matters: the layout must be inflated before ButterKnife can find the
     * views by id, and binding must finish before initElements uses the toolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews_achievments);
        ButterKnife.bind(this);
        initElements();
    }

    /**
     * The preference manager is created before the API call because the call reads the user token
     * from it.
     */
    private void initElements() {
        mContext = this;
        // Uses the app name string as the preference name, so it reads the same stored values as
        // any other screen that builds its manager with this name.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        toolbar.setTitle(getString(R.string.reviews_achievements));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // calls must stay below it.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fetch runs last, once the toolbar and preferences are ready. Until the response
        // arrives, the fields keep their layout defaults.
        apiCallGetReviewsAchievements();
    }

    /**
     * Fetches the saved data asynchronously. There are three outcomes: an alert when offline,
     * populated fields on success, or an alert carrying the server or network message.
     */
    private void apiCallGetReviewsAchievements() {
        // When there is no connection the method returns before showProgressBar, so no spinner is
        // left showing. The form stays empty, and nothing retries the load on this screen.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        // The only credential sent is the token stored in preferences. enqueue runs the request
        // off the main thread, and on Android Retrofit delivers the callbacks back on the main
        // thread, so they can update views directly.
        Call<ReviewsAchievements> call = IDProp.apiClientListener.getReviewsAchievements(mPreferenceManager.getUserToken());
        call.enqueue(new Callback<ReviewsAchievements>() {
            @Override
            public void onResponse(Call<ReviewsAchievements> call, Response<ReviewsAchievements> response) {

                // The progress bar is dismissed first on every path, so it never stays up after a
                // reply.
                dismissProgressBar();

                // isSuccessful covers HTTP 2xx. Code in the body is the API's own status: 1 means
                // the data is valid, and any other value makes the body Message appear as an
                // alert.
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        displayData(response.body().data);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    // For non-2xx replies, the HTTP status message from Retrofit is shown instead
                    // of body fields.
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<ReviewsAchievements> call, Throwable t) {

                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Each list is filled the same way: split, then fill fields one to four in order, revealing
     * rows two to four as needed. The layout's initial row visibility is never set to GONE here,
     * so rows are only ever added by this method.
     */
    private void displayData(ReviewsAchievements.ReviewsAchievementsData data) {

        // Values are stored comma-separated; up to four entries are shown
        if (data.award != null) {
            // The pattern consumes spaces around each comma. For example, "Gold , Silver,Bronze"
            // becomes ["Gold", "Silver", "Bronze"], length 3, so the third case fills three fields
            // and reveals rows two and three.
            String[] award = data.award.split("\\s*,\\s*");
            // split drops trailing empty strings, so an input of "," yields an empty array and
            // nothing is filled. An empty string yields [""], length 1, which clears the first
            // field.
            if (award.length > 0) {
                switch (award.length) {
                    case 1:
                        inputAwards.setText(award[0]);
                        break;
                    case 2:
                        inputAwards.setText(award[0]);
                        layoutAward2.setVisibility(View.VISIBLE);
                        inputAwards2.setText(award[1]);
                        break;
                    case 3:
                        inputAwards.setText(award[0]);
                        layoutAward2.setVisibility(View.VISIBLE);
                        layoutAward3.setVisibility(View.VISIBLE);
                        inputAwards2.setText(award[1]);
                        inputAwards3.setText(award[2]);
                        break;
                    // The default case handles four or more entries. Any entry past the fourth is
                    // not shown, and a later save sends only the four visible values.
                    default:
                        inputAwards.setText(award[0]);
                        layoutAward2.setVisibility(View.VISIBLE);
                        layoutAward3.setVisibility(View.VISIBLE);
                        layoutAward4.setVisibility(View.VISIBLE);
                        inputAwards2.setText(award[1]);
                        inputAwards3.setText(award[2]);
                        inputAwards4.setText(award[3]);
                        break;
                }
            }
        }

        // Set directly without a null check; setText accepts null and shows an empty field.
        inputProfMembership.setText(data.professional_membership);

        if (data.link_media_release != null) {
            // Uses the same splitting and length rules as the award list.
            String[] mediaLink = data.link_media_release.split("\\s*,\\s*");
            if (mediaLink.length > 0) {
                switch (mediaLink.length) {
                    case 1:
                        inputMediaLink.setText(mediaLink[0]);
                        break;
                    case 2:
                        inputMediaLink.setText(mediaLink[0]);
                        layoutMediaLink2.setVisibility(View.VISIBLE);
                        inputMediaLink2.setText(mediaLink[1]);
                        break;
                    case 3:
                        inputMediaLink.setText(mediaLink[0]);
                        layoutMediaLink2.setVisibility(View.VISIBLE);
                        layoutMediaLink3.setVisibility(View.VISIBLE);
                        inputMediaLink2.setText(mediaLink[1]);
                        inputMediaLink3.setText(mediaLink[2]);
                        break;
                    default:
                        inputMediaLink.setText(mediaLink[0]);
                        layoutMediaLink2.setVisibility(View.VISIBLE);
                        layoutMediaLink3.setVisibility(View.VISIBLE);
                        layoutMediaLink4.setVisibility(View.VISIBLE);
                        inputMediaLink2.setText(mediaLink[1]);
                        inputMediaLink3.setText(mediaLink[2]);
                        inputMediaLink4.setText(mediaLink[3]);
                        break;
                }
            }
        }

        if (data.link_case_study != null) {
            // Uses the same splitting and length rules as the award list.
            String[] studyLink = data.link_case_study.split("\\s*,\\s*");
            if (studyLink.length > 0) {
                switch (studyLink.length) {
                    case 1:
                        inputCaseStudyLink.setText(studyLink[0]);
                        break;
                    case 2:
                        inputCaseStudyLink.setText(studyLink[0]);
                        layoutStudyLink2.setVisibility(View.VISIBLE);
                        inputCaseStudyLink2.setText(studyLink[1]);
                        break;
                    case 3:
                        inputCaseStudyLink.setText(studyLink[0]);
                        layoutStudyLink2.setVisibility(View.VISIBLE);
                        layoutStudyLink3.setVisibility(View.VISIBLE);
                        inputCaseStudyLink2.setText(studyLink[1]);
                        inputCaseStudyLink3.setText(studyLink[2]);
                        break;
                    default:
                        inputCaseStudyLink.setText(studyLink[0]);
                        layoutStudyLink2.setVisibility(View.VISIBLE);
                        layoutStudyLink3.setVisibility(View.VISIBLE);
                        layoutStudyLink4.setVisibility(View.VISIBLE);
                        inputCaseStudyLink2.setText(studyLink[1]);
                        inputCaseStudyLink3.setText(studyLink[2]);
                        inputCaseStudyLink4.setText(studyLink[3]);
                        break;
                }
            }
        }
        // Set after the text lists. The value is only displayed here; saving does not send the
        // rating.
        rating.setRating(data.rating);
    }

    /**
     * Only the toolbar up arrow is handled here. Every other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                Utils.hideKeyboard(this);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler serves every clickable view in the form, dispatched by view id. Any new add or
     * remove icon must be listed in this annotation, or its clicks never reach the switch.
     */
    @OnClick({R.id.btnSave, R.id.ivAddAward, R.id.ivAddAward2, R.id.ivAddAward3,
            R.id.tvSeeReviews, R.id.ivAddAward4, R.id.ivRemoveAward2, R.id.ivRemoveAward3,
            R.id.ivRemoveAward4, R.id.ivAddMediaLink, R.id.ivAddMediaLink2, R.id.ivAddMediaLink3,
            R.id.ivAddMediaLink4, R.id.ivRemoveMediaLink2, R.id.ivRemoveMediaLink3,
            R.id.ivRemoveMediaLink4, R.id.btnCancel, R.id.ivAddStudyLink,
            R.id.ivAddStudyLink2, R.id.ivAddStudyLink3, R.id.ivAddStudyLink4,
            R.id.ivRemoveStudyLink2, R.id.ivRemoveStudyLink3, R.id.ivRemoveStudyLink4
    })
    public void onViewClicked(View view) {

        // Runs for every click, including the add and remove icons, so the soft keyboard closes
        // before any row appears, disappears or is submitted.
        Utils.hideKeyboard(this);

        switch (view.getId()) {

            case R.id.btnSave:
                // The save request starts only when every visible link passes URL validation. The
                // validator shows its own message, so nothing more is needed on failure.
                if (validateFields()) {
                    apiCallSaveReviewsAchievements();
                }
                break;
            // Every add icon in a group does the same thing, wherever it sits: it reveals the
            // first hidden row in the order two, three, four. For example, if row two was removed
            // while rows three and four are visible, clicking any award add icon brings back row
            // two.
            case R.id.ivAddAward:
                // Only View.GONE counts as a free slot. The remove handlers also use GONE, so a
                // removed row can be reused.
                if (layoutAward2.getVisibility() == View.GONE) {
                    layoutAward2.setVisibility(View.VISIBLE);
                } else if (layoutAward3.getVisibility() == View.GONE) {
                    layoutAward3.setVisibility(View.VISIBLE);
                } else if (layoutAward4.getVisibility() == View.GONE) {
                    layoutAward4.setVisibility(View.VISIBLE);
                } else {
                    // All three extra rows are already visible, so the list is at its limit of
                    // four and the user gets a message instead of a new row.
                    Utils.displayMessage(mContext, "You Can't add More Award");
                }
                break;
            case R.id.ivAddAward2:
                if (layoutAward2.getVisibility() == View.GONE) {
                    layoutAward2.setVisibility(View.VISIBLE);
                } else if (layoutAward3.getVisibility() == View.GONE) {
                    layoutAward3.setVisibility(View.VISIBLE);
                } else if (layoutAward4.getVisibility() == View.GONE) {
                    layoutAward4.setVisibility(View.VISIBLE);
                } else {
                    Utils.displayMessage(mContext, "You Can't add More Award");
                }
                break;
            case R.id.ivAddAward3:
                if (layoutAward2.getVisibility() == View.GONE) {
                    layoutAward2.setVisibility(View.VISIBLE);
                } else if (layoutAward3.getVisibility() == View.GONE) {
                    layoutAward3.setVisibility(View.VISIBLE);
                } else if (layoutAward4.getVisibility() == View.GONE) {
                    layoutAward4.setVisibility(View.VISIBLE);
                } else {
                    Utils.displayMessage(mContext, "You Can't add More Award");
                }
                break;
            case R.id.ivAddAward4:
                if (layoutAward2.getVisibility() == View.GONE) {
                    layoutAward2.setVisibility(View.VISIBLE);
                } else if (layoutAward3.getVisibility() == View.GONE) {
                    layoutAward3.setVisibility(View.VISIBLE);
                } else if (layoutAward4.getVisibility() == View.GONE) {
                    layoutAward4.setVisibility(View.VISIBLE);
                } else {
                    Utils.displayMessage(mContext, "You Can't add More Award");
                }
                break;
            // The media link add icons share the same first-free-slot logic as the award icons.
            case R.id.ivAddMediaLink:
                if (layoutMediaLink2.getVisibility() == View.GONE) {
                    layoutMediaLink2.setVisibility(View.VISIBLE);
                } else if (layoutMediaLink3.getVisibility() == View.GONE) {
                    layoutMediaLink3.setVisibility(View.VISIBLE);
                } else if (layoutMediaLink4.getVisibility() == View.GONE) {
                    layoutMediaLink4.setVisibility(View.VISIBLE);
                } else {
                    Utils.displayMessage(mContext, "You Can't add More Media Link");
                }
                break;
            case R.id.ivAddMediaLink2:
                if (layoutMediaLink2.getVisibility() == View.GONE) {
                    layoutMediaLink2.setVisibility(View.VISIBLE);
                } else if (layoutMediaLink3.getVisibility() == View.GONE) {
                    layoutMediaLink3.setVisibility(View.VISIBLE);
                } else if (layoutMediaLink4.getVisibility() == View.GONE) {
                    layoutMediaLink4.setVisibility(View.VISIBLE);
                } else {
                    Utils.displayMessage(mContext, "You Can't add More Media Link");
                }
                break;
            case R.id.ivAddMediaLink3:
                if (layoutMediaLink2.getVisibility() == View.GONE) {
                    layoutMediaLink2.setVisibility(View.VISIBLE);
                } else if (layoutMediaLink3.getVisibility() == View.GONE) {
                    layoutMediaLink3.setVisibility(View.VISIBLE);
                } else if (layoutMediaLink4.getVisibility() == View.GONE) {
                    layoutMediaLink4.setVisibility(View.VISIBLE);
                } else {
                    Utils.displayMessage(mContext, "You Can't add More Media Link");
                }
                break;
            case R.id.ivAddMediaLink4:
                if (layoutMediaLink2.getVisibility() == View.GONE) {
                    layoutMediaLink2.setVisibility(View.VISIBLE);
                } else if (layoutMediaLink3.getVisibility() == View.GONE) {
                    layoutMediaLink3.setVisibility(View.VISIBLE);
                } else if (layoutMediaLink4.getVisibility() == View.GONE) {
                    layoutMediaLink4.setVisibility(View.VISIBLE);
                } else {
                    Utils.displayMessage(mContext, "You Can't add More Media Link");
                }
                break;

            // The case study add icons share the same first-free-slot logic as the award icons.
            case R.id.ivAddStudyLink:
                if (layoutStudyLink2.getVisibility() == View.GONE) {
                    layoutStudyLink2.setVisibility(View.VISIBLE);
                } else if (layoutStudyLink3.getVisibility() == View.GONE) {
                    layoutStudyLink3.setVisibility(View.VISIBLE);
                } else if (layoutStudyLink4.getVisibility() == View.GONE) {
                    layoutStudyLink4.setVisibility(View.VISIBLE);
                } else {
                    Utils.displayMessage(mContext, "You Can't add More Case Study");
                }
                break;
            case R.id.ivAddStudyLink2:
                if (layoutStudyLink2.getVisibility() == View.GONE) {
                    layoutStudyLink2.setVisibility(View.VISIBLE);
                } else if (layoutStudyLink3.getVisibility() == View.GONE) {
                    layoutStudyLink3.setVisibility(View.VISIBLE);
                } else if (layoutStudyLink4.getVisibility() == View.GONE) {
                    layoutStudyLink4.setVisibility(View.VISIBLE);
                } else {
                    Utils.displayMessage(mContext, "You Can't add More Case Study");
                }
                break;
            case R.id.ivAddStudyLink3:
                if (layoutStudyLink2.getVisibility() == View.GONE) {
                    layoutStudyLink2.setVisibility(View.VISIBLE);
                } else if (layoutStudyLink3.getVisibility() == View.GONE) {
                    layoutStudyLink3.setVisibility(View.VISIBLE);
                } else if (layoutStudyLink4.getVisibility() == View.GONE) {
                    layoutStudyLink4.setVisibility(View.VISIBLE);
                } else {
                    Utils.displayMessage(mContext, "You Can't add More Case Study");
                }
                break;
            case R.id.ivAddStudyLink4:
                if (layoutStudyLink2.getVisibility() == View.GONE) {
                    layoutStudyLink2.setVisibility(View.VISIBLE);
                } else if (layoutStudyLink3.getVisibility() == View.GONE) {
                    layoutStudyLink3.setVisibility(View.VISIBLE);
                } else if (layoutStudyLink4.getVisibility() == View.GONE) {
                    layoutStudyLink4.setVisibility(View.VISIBLE);
                } else {
                    Utils.displayMessage(mContext, "You Can't add More Case Study");
                }
                break;

            case R.id.tvSeeReviews:
                // Opens MainActivity with the extra "review" set to 1, then calls the inherited
                // finishAllActivity. Unsaved edits on this screen are not sent.
                navigateActivity(new Intent(mContext, MainActivity.class).putExtra("review", 1));
                finishAllActivity();
                break;
            // Each remove icon clears its field before hiding the row. That way a row revealed
            // again by an add icon starts empty instead of showing the old value.
            case R.id.ivRemoveAward2:
                inputAwards2.setText("");
                layoutAward2.setVisibility(View.GONE);
                break;
            case R.id.ivRemoveAward3:
                inputAwards3.setText("");
                layoutAward3.setVisibility(View.GONE);
                break;

            case R.id.ivRemoveAward4:
                inputAwards4.setText("");
                layoutAward4.setVisibility(View.GONE);
                break;
            // The same clear-then-hide rule applies to the media link rows.
            case R.id.ivRemoveMediaLink2:
                inputMediaLink2.setText("");
                layoutMediaLink2.setVisibility(View.GONE);
                break;

            case R.id.ivRemoveMediaLink3:
                inputMediaLink3.setText("");
                layoutMediaLink3.setVisibility(View.GONE);
                break;

            case R.id.ivRemoveMediaLink4:
                inputMediaLink4.setText("");
                layoutMediaLink4.setVisibility(View.GONE);
                break;
            // The same clear-then-hide rule applies to the case study rows.
            case R.id.ivRemoveStudyLink2:
                inputCaseStudyLink2.setText("");
                layoutStudyLink2.setVisibility(View.GONE);
                break;

            case R.id.ivRemoveStudyLink3:
                inputCaseStudyLink3.setText("");
                layoutStudyLink3.setVisibility(View.GONE);
                break;

            case R.id.ivRemoveStudyLink4:
                inputCaseStudyLink4.setText("");
                layoutStudyLink4.setVisibility(View.GONE);
                break;

            // Cancel closes the screen without saving, and no confirmation is shown.
            case R.id.btnCancel:
                finish();
                break;
        }
    }

    /**
     * Checks the media release links first, then the case study links, and reports only the first
     * list that fails. Award and membership text are not validated. An empty link field always
     * passes, so every link is optional.
     */
    private boolean validateFields() {

        // The first link field has no row container, so its check does not depend on visibility.
        // For the first field, length is tested on the raw text while the URL check uses the
        // trimmed text.
        if ((inputMediaLink.getText().toString().length() > 0
                && !Utils.isValidUrl(inputMediaLink.getText().toString().trim()))
                || isInvalidLink(layoutMediaLink2, inputMediaLink2)
                || isInvalidLink(layoutMediaLink3, inputMediaLink3)
                || isInvalidLink(layoutMediaLink4, inputMediaLink4)) {
            Utils.displayMessage(mContext, "Invalid Media Release Link!");
            return false;
        }

        if ((inputCaseStudyLink.getText().toString().length() > 0
                && !Utils.isValidUrl(inputCaseStudyLink.getText().toString().trim()))
                || isInvalidLink(layoutStudyLink2, inputCaseStudyLink2)
                || isInvalidLink(layoutStudyLink3, inputCaseStudyLink3)
                || isInvalidLink(layoutStudyLink4, inputCaseStudyLink4)) {
            Utils.displayMessage(mContext, "Invalid Case Study Link!");
            return false;
        }

        return true;
    }

    /**
     * Returns true only for a row that is visible, non-empty after trimming, and not a valid URL.
     * Hidden rows and blank rows never block saving.
     */
    private boolean isInvalidLink(LinearLayout layout, EditText input) {
        String value = input.getText().toString().trim();
        return layout.getVisibility() == View.VISIBLE && !value.isEmpty() && !Utils.isValidUrl(value);
    }

    /**
     * Builds the three comma-joined strings from the current rows and posts them with the
     * membership text, the token and Constants.DEVICE_TYPE. The screen closes only when the server
     * returns Code 1.
     */
    private void apiCallSaveReviewsAchievements() {
        // When offline the method returns before the spinner is shown, and the edits stay in the
        // form so the user can try again.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        String adValue = "";
        String mediaLinkValue = "";
        String studyLinkValue = "";
        // The first field is always the start of the string, even when it is empty. Rows two to
        // four are appended only when visible and non-empty after trimming. For example, "Gold", a
        // visible row two with " Silver ", and a visible blank row three give "Gold,Silver".
        adValue = inputAwards.getText().toString().trim();
        if (layoutAward2.getVisibility() == View.VISIBLE && !inputAwards2.getText().toString().trim().isEmpty()) {
            // Joined with a bare comma. displayData's split pattern accepts this form, so a saved
            // list loads back into the same rows.
            adValue = adValue + "," + inputAwards2.getText().toString().trim();
        }
        if (layoutAward3.getVisibility() == View.VISIBLE && !inputAwards3.getText().toString().trim().isEmpty()) {
            adValue = adValue + "," + inputAwards3.getText().toString().trim();
        }
        if (layoutAward4.getVisibility() == View.VISIBLE && !inputAwards4.getText().toString().trim().isEmpty()) {
            adValue = adValue + "," + inputAwards4.getText().toString().trim();
        }
        // Media links are built with the same rules as the award string.
        mediaLinkValue = inputMediaLink.getText().toString().trim();
        if (layoutMediaLink2.getVisibility() == View.VISIBLE && !inputMediaLink2.getText().toString().trim().isEmpty()) {
            mediaLinkValue = mediaLinkValue + "," + inputMediaLink2.getText().toString().trim();
        }
        if (layoutMediaLink3.getVisibility() == View.VISIBLE && !inputMediaLink3.getText().toString().trim().isEmpty()) {
            mediaLinkValue = mediaLinkValue + "," + inputMediaLink3.getText().toString().trim();
        }
        if (layoutMediaLink4.getVisibility() == View.VISIBLE && !inputMediaLink4.getText().toString().trim().isEmpty()) {
            mediaLinkValue = mediaLinkValue + "," + inputMediaLink4.getText().toString().trim();
        }
        // Case study links are built with the same rules as the award string.
        studyLinkValue = inputCaseStudyLink.getText().toString().trim();
        if (layoutStudyLink2.getVisibility() == View.VISIBLE && !inputCaseStudyLink2.getText().toString().trim().isEmpty()) {
            studyLinkValue = studyLinkValue + "," + inputCaseStudyLink2.getText().toString().trim();
        }
        if (layoutStudyLink3.getVisibility() == View.VISIBLE && !inputCaseStudyLink3.getText().toString().trim().isEmpty()) {
            studyLinkValue = studyLinkValue + "," + inputCaseStudyLink3.getText().toString().trim();
        }
        if (layoutStudyLink4.getVisibility() == View.VISIBLE && !inputCaseStudyLink4.getText().toString().trim().isEmpty()) {
            studyLinkValue = studyLinkValue + "," + inputCaseStudyLink4.getText().toString().trim();
        }
        // The argument order must match the parameter order declared by saveReviewsAchievements,
        // since every value but the device type is a String and a swap would not be caught at
        // compile time.
        Call<SaveReviewsAchievements> call = IDProp.apiClientListener.saveReviewsAchievements(mPreferenceManager.getUserToken(),
                adValue, inputProfMembership.getText().toString().trim(),
                mediaLinkValue, studyLinkValue, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<SaveReviewsAchievements>() {
            @Override
            public void onResponse(Call<SaveReviewsAchievements> call, Response<SaveReviewsAchievements> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Code 1 is the API's own success value. The server message is shown briefly
                    // and the screen closes. Any other code keeps the screen open and shows the
                    // message as an alert, so the user's edits are kept.
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        finish();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    // For non-2xx replies the HTTP status message is shown and the form stays as
                    // it is.
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<SaveReviewsAchievements> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }
}
