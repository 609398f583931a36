/*
 * Shows the full details of one lead and lets the user send feedback on it. onCreate reads the
 * lead id from the launching intent, binds the views, sets up the two lists and requests the lead
 * from the server. When the reply succeeds, setData fills every card and reveals the main layout.
 * The cards for credits, images, basic info, additional info, onsite report, requirements and
 * feedback act as an accordion through showHideExpand, so opening one closes the rest. The state
 * shared across these steps is leadId, feedbackId and the two lists the adapters display; the save
 * button posts the typed feedback for the same leadId.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.ViewLeadProjectImageAdapter;
import com.calralix.professional.adapter.ViewLeadRequirementAdapter;
import com.calralix.professional.fragment.ViewLeadImageSlideshowDialogFragment;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.ViewLead;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContactNo)
    TextView tvContactNo;
    @BindView(R.id.tvProjectType)
    TextView tvProjectType;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvPincode)
    TextView tvPincode;
    @BindView(R.id.tvServiceLookingFor)
    TextView tvServiceLookingFor;
    @BindView(R.id.tvLandmark)
    TextView tvLandmark;
    @BindView(R.id.tvCompletionPlan)
    TextView tvCompletionPlan;
    @BindView(R.id.tvBudget)
    TextView tvBudget;
    @BindView(R.id.tvIMPSpecification)
    TextView tvIMPSpecification;
    @BindView(R.id.tvOnsiteInspection)
    TextView tvOnsiteInspection;
    @BindView(R.id.tvTotalCredits)
    TextView tvTotalCredits;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserContact)
    TextView tvUserContact;
    @BindView(R.id.ivUserImage)
    ImageView ivUserImage;
    @BindView(R.id.layoutCredits)
    LinearLayout layoutCredits;
    @BindView(R.id.layoutCreditsMain)
    CardView layoutCreditsMain;
    @BindView(R.id.layoutProjectImages)
    CardView layoutProjectImages;
    @BindView(R.id.layoutImages)
    LinearLayout layoutImages;
    @BindView(R.id.ivProjectImageExpand)
    ImageView ivProjectImageExpand;
    @BindView(R.id.ivBasicInfoExpand)
    ImageView ivBasicInfoExpand;
    @BindView(R.id.layoutBasicInfo)
    LinearLayout layoutBasicInfo;
    @BindView(R.id.layoutBasicInfoMain)
    CardView layoutBasicInfoMain;
    @BindView(R.id.ivCreditsExpand)
    ImageView ivCreditsExpand;
    @BindView(R.id.ivFeedbackExpand)
    ImageView ivFeedbackExpand;
    @BindView(R.id.layoutFeedback)
    LinearLayout layoutFeedback;
    @BindView(R.id.layoutFeedbackMain)
    CardView layoutFeedbackMain;
    @BindView(R.id.input_feedback)
    EditText inputFeedback;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.ivAddInfoExpand)
    ImageView ivAddInfoExpand;
    @BindView(R.id.layoutAddInfo)
    LinearLayout layoutAddInfo;
    @BindView(R.id.layoutAddInfoMain)
    CardView layoutAddInfoMain;
    /**
     * setData rewrites these title labels according to case_type, so a label's name only matches
     * what it shows when case_type is 0. For example, in case 1 tvSizeOfResidenceTitle shows the
     * employee strength label.
     */
    @BindView(R.id.tvSizeOfResidenceTitle)
    TextView tvSizeOfResidenceTitle;
    @BindView(R.id.tvDetailedAddressTitle)
    TextView tvDetailedAddressTitle;
    @BindView(R.id.tvHaveYouTitle)
    TextView tvHaveYouTitle;
    @BindView(R.id.tvFamilyTitle)
    TextView tvFamilyTitle;
    @BindView(R.id.tvFamilyMemberTitle)
    TextView tvFamilyMemberTitle;
    @BindView(R.id.tvBelieveInTitle)
    TextView tvBelieveInTitle;
    @BindView(R.id.tvHaveYouContact)
    TextView tvHaveYouContact;
    @BindView(R.id.tvDetailedAddress)
    TextView tvDetailedAddress;
    @BindView(R.id.tvSizeOfResidence)
    TextView tvSizeOfResidence;
    @BindView(R.id.tvFamily)
    TextView tvFamily;
    @BindView(R.id.tvFamilyMember)
    TextView tvFamilyMember;
    @BindView(R.id.tvBelieveIn)
    TextView tvBelieveIn;
    /**
     * setData hides these rows for case_type 2 (the first two) and case_type 5 (all four). Nothing
     * in this class shows them again.
     */
    @BindView(R.id.trAdd1)
    TableRow trAdd1;
    @BindView(R.id.trAdd2)
    TableRow trAdd2;
    @BindView(R.id.trAdd3)
    TableRow trAdd3;
    @BindView(R.id.trAdd4)
    TableRow trAdd4;
    @BindView(R.id.tvCommonCredit)
    TextView tvCommonCredit;
    @BindView(R.id.tvImagesAvailable)
    TextView tvImagesAvailable;
    @BindView(R.id.tvAddInfoAvailable)
    TextView tvAddInfoAvailable;
    @BindView(R.id.image_pager_indicator)
    IndefinitePagerIndicator imagePagerIndicator;
    @BindView(R.id.recycle_view_requirements)
    RecyclerView recycleViewRequirements;
    @BindView(R.id.layoutRequirements)
    LinearLayout layoutRequirements;
    @BindView(R.id.layoutRequirementsMain)
    CardView layoutRequirementsMain;
    @BindView(R.id.ivRequirementExpand)
    ImageView ivRequirementExpand;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.layoutOnsiteReport)
    LinearLayout layoutOnsiteReport;
    @BindView(R.id.layoutOnsiteReportMain)
    CardView layoutOnsiteReportMain;
    @BindView(R.id.tvOnsiteReportTitle)
    TextView tvOnsiteReportTitle;
    @BindView(R.id.tvOnsiteReportDescription)
    TextView tvOnsiteReportDescription;
    @BindView(R.id.ivOnsiteReportExpand)
    ImageView ivOnsiteReportExpand;
    @BindView(R.id.recycle_view_images)
    RecyclerView recycleViewImages;
    @BindView(R.id.btn_elite_clickhere)
    Button btn_elite_clickhere;
    @BindView(R.id.relative_elite)
    RelativeLayout relativeelite;

    /**
     * This is the activity itself, assigned in initElements. It must be set before setAdapter,
     * because both adapters and the LinearLayoutManagers are built from it.
     */
    private Context mContext;
    private ViewLeadRequirementAdapter viewLeadRequirementAdapter;
    /**
     * leadId comes from the "id" intent extra and stays 0 when that extra is missing. feedbackId
     * stays 0 until setData copies it from the server reply, so a tap before the load passes 0 to
     * the next screen.
     */
    int leadId, feedbackId;
    private ViewLeadProjectImageAdapter viewLeadProjectImageAdapter;
    /**
     * Set as the result as soon as the activity is created, so whoever started this screen for a
     * result gets 2 however it closes.
     */
    private final int VIEW_CONTACT_RESULT_CODE = 2;

    /**
     * Both lists are handed to the adapters in setAdapter. setData later points these fields at
     * the lists from the response and passes the new lists to the adapters through updateList.
     */
    public ArrayList<String> projectImages = new ArrayList<>();
    public ArrayList<ViewLead.Requirement> requirements = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_details);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("id")) {
            leadId = getIntent().getIntExtra("id", 0);
        }
        initElements();
        setResult(VIEW_CONTACT_RESULT_CODE);
        setAdapter();
        apiCallGetLeads();
    }

    /**
     * Builds a vertical list for requirements and a horizontal, pager-style list for project
     * images. The pager indicator tracks the horizontal list.
     */
    private void setAdapter() {

        viewLeadRequirementAdapter = new ViewLeadRequirementAdapter(mContext, requirements);
        recycleViewRequirements.setHasFixedSize(true);
        recycleViewRequirements.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewRequirements.setAdapter(viewLeadRequirementAdapter);
        // With nested scrolling off, the requirement list scrolls with the enclosing page instead
        // of capturing the scroll gesture itself.
        recycleViewRequirements.setNestedScrollingEnabled(false);
        viewLeadRequirementAdapter.SetOnItemClickListener(new ViewLeadRequirementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, ViewLead.Requirement requirement) {

            }
        });


        viewLeadProjectImageAdapter = new ViewLeadProjectImageAdapter(mContext, projectImages);
        recycleViewImages.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

        recycleViewImages.setLayoutManager(horizontalLayoutManager);
        recycleViewImages.setAdapter(viewLeadProjectImageAdapter);
        imagePagerIndicator.attachToRecyclerView(recycleViewImages);
        viewLeadProjectImageAdapter.SetOnItemClickListener(new ViewLeadProjectImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String projectImage) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("images", projectImages);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ViewLeadImageSlideshowDialogFragment newFragment = ViewLeadImageSlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                // Not cancelable, so a tap outside or the back key does not dismiss the slideshow;
                // it must close from inside the fragment.
                newFragment.setCancelable(false);
                newFragment.show(ft, "slideshow");
            }
        });
    }

    /**
     * Sets the context, preference manager and the toolbar with a back arrow. The home click is
     * handled in onOptionsItemSelected.
     */
    private void initElements() {

        mContext = LeadDetailsActivity.this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The main content stays hidden until setData runs, so a failed or missing response never
        // shows empty cards.
        ll_main.setVisibility(View.GONE);
    }

    /**
     * Fetches the lead once. With no connection it shows an alert and returns before the progress
     * bar appears, leaving the page hidden.
     */
    private void apiCallGetLeads() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // The request carries the stored user token, leadId and the constant 1. If the "id" extra
        // was absent, leadId is 0 here.
        Call<ViewLead> call = IDProp.apiClientListener.viewLead(mPreferenceManager.getUserToken(),
                leadId, 1);
        call.enqueue(new Callback<ViewLead>() {
            @Override
            public void onResponse(@NonNull Call<ViewLead> call, @NonNull Response<ViewLead> response) {

                // The progress bar is dismissed first, so it closes on every branch: HTTP success,
                // server-reported failure, HTTP error and network failure.
                dismissProgressBar();
                if (response.isSuccessful()) {

                    // An HTTP success can still be a refusal. Only a body Code of 1 fills the
                    // page; any other code shows the server's Message and keeps the content
                    // hidden.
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
            public void onFailure(Call<ViewLead> call, Throwable t) {

                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Copies one response into the views and runs once per successful load. It decides which cards
     * appear: the elite banner, onsite report, images, requirements and feedback each hang on a
     * flag or on an empty list.
     */
    private void setData(ViewLead.Data data) {

        // Each list is cleared before its field is pointed at the response list, and the adapters
        // then receive the new lists through updateList further down.
        requirements.clear();
        requirements = data.requirement;

        projectImages.clear();
        projectImages = data.project_image;

        // The lead_no_ resource is a format string filled with leadId, so the title shows this
        // lead's number.
        toolbar.setTitle(String.format(getResources().getString(R.string.lead_no_), leadId));

        ll_main.setVisibility(View.VISIBLE);

        if (data.show_elite_proposal) {

            relativeelite.setVisibility(View.VISIBLE);

        } else {
            relativeelite.setVisibility(View.GONE);
        }


        // When the flag is false the whole onsite card is hidden. Otherwise the description is
        // rendered through Html.fromHtml, so markup from the server shows as formatted text.
        if (!data.onsite_report_flag) {
            layoutOnsiteReportMain.setVisibility(View.GONE);
        } else {

            tvOnsiteReportTitle.setText(data.onsite_report.title);
            tvOnsiteReportDescription.setText(Html.fromHtml(data.onsite_report.discription));

        }


        // An empty image list hides the whole card, which also removes its header from the
        // accordion. updateList only runs when there is something to show.
        if (projectImages.size() == 0) {

            layoutProjectImages.setVisibility(View.GONE);
        } else {
            viewLeadProjectImageAdapter.updateList(projectImages);
        }

        if (requirements.size() == 0) {
            layoutRequirementsMain.setVisibility(View.GONE);
        } else {
            viewLeadRequirementAdapter.updateList(requirements);
        }

        // feedback_flag controls whether the feedback card is visible at all. The header's tap
        // opens FeedbackActivity rather than expanding in place.
        if (data.feedback_flag) {

            layoutFeedbackMain.setVisibility(View.VISIBLE);
        } else {

            layoutFeedbackMain.setVisibility(View.GONE);
        }
        feedbackId = data.feedback_id;
        tvUserName.setText(data.name);
        tvUserContact.setText(data.phone);
        Glide.with(mContext)
                .load(data.user_img)
                .apply(new RequestOptions().circleCrop()
                        .placeholder(R.drawable.dummy_user)
                        .error(R.drawable.dummy_user))
                .into(ivUserImage);
        tvName.setText(data.basic_info.User_name);
        tvProjectType.setText(data.basic_info.project_type);
        // The number and landmark are wrapped in <u> to show as underlined links. Html.fromHtml
        // drops the tags, so onViewClicked reads back only the plain text for the dialer and the
        // maps query.
        tvContactNo.setText(Html.fromHtml("<u>" + data.basic_info.contact_no + "</u>"));
        tvArea.setText(data.basic_info.area);
        tvPincode.setText(data.basic_info.pincode);
        tvServiceLookingFor.setText(data.basic_info.service_details);
        tvLandmark.setText(Html.fromHtml("<u>" + data.basic_info.landmark + "</u>"));
        tvCompletionPlan.setText(data.basic_info.completion_plan);
        tvBudget.setText(data.basic_info.budget);
        tvIMPSpecification.setText(data.basic_info.important_specification);


        // case_type chooses which additional-info questions the four rows and two extra labels
        // show. Cases 1 and 4 fill identical fields. Any value outside 0 to 5 leaves the layout's
        // default labels and empty values.
        switch (data.case_type) {
            case 0:
                tvHaveYouTitle.setText(getString(R.string.have_you_contacted_any_professional_regarding_this_requirement_before));
                tvHaveYouContact.setText(data.addInfo.other_professional_res);
                tvDetailedAddressTitle.setText(getString(R.string.detailed_address));
                tvDetailedAddress.setText(data.addInfo.addresses);
                tvSizeOfResidenceTitle.setText(getString(R.string.size_of_residence));
                tvSizeOfResidence.setText(data.addInfo.size_residence_res);
                tvFamilyTitle.setText(getString(R.string.family));
                tvFamily.setText(data.addInfo.family_res);
                tvFamilyMemberTitle.setText(getString(R.string.family_members));
                tvFamilyMember.setText(data.addInfo.family_member_res);
                tvBelieveInTitle.setText(getString(R.string.static_cloud_word));
                tvBelieveIn.setText(data.addInfo.static_cloud_keyword);
                break;
            case 1:
                tvHaveYouTitle.setText(getString(R.string.have_you_hired_or_contacted_any_professional_regarding_your_property_before));
                tvHaveYouContact.setText(data.addInfo.hired_professional_comm);
                tvDetailedAddressTitle.setText(getString(R.string.detailed_address));
                tvDetailedAddress.setText(data.addInfo.addresses);
                tvSizeOfResidenceTitle.setText(getString(R.string.employee_strength));
                tvSizeOfResidence.setText(data.addInfo.emp_size_comm);
                tvFamilyTitle.setText(getString(R.string.requirements));
                tvFamily.setText(data.addInfo.requirement_comm);
                tvFamilyMemberTitle.setText(getString(R.string.family_members));
                tvFamilyMember.setText(data.addInfo.family_member_res);
                tvBelieveInTitle.setText(getString(R.string.static_cloud_word));
                tvBelieveIn.setText(data.addInfo.static_cloud_keyword);
                break;
            case 2:
                tvHaveYouTitle.setText(getString(R.string.are_they_want_gardening_or_paving_work));
                tvHaveYouContact.setText(data.addInfo.gardening_work_out);
                tvDetailedAddressTitle.setText(getString(R.string.special_landscape_element_work));
                tvDetailedAddress.setText(data.addInfo.spc_landscape_work_out);
                // Case 2 has only three answers, so the first two rows are hidden, and the
                // remaining labels are filled from the garden fields.
                trAdd1.setVisibility(View.GONE);
                trAdd2.setVisibility(View.GONE);
                tvFamilyMemberTitle.setText(getString(R.string.garden_furniture_elements_design));
                tvFamilyMember.setText(data.addInfo.garden_funr_desi_out);
                tvBelieveInTitle.setText(getString(R.string.static_cloud_word));
                tvBelieveIn.setText(data.addInfo.static_cloud_keyword);
                break;
            case 3:
                tvHaveYouTitle.setText(getString(R.string.currently_staying_here));
                tvHaveYouContact.setText(data.addInfo.main_res_address);
                tvDetailedAddressTitle.setText(getString(R.string.detailed_address));
                tvDetailedAddress.setText(data.addInfo.addresses);
                tvSizeOfResidenceTitle.setText(getString(R.string.how_old_is_the_property));
                tvSizeOfResidence.setText(data.addInfo.property_old);
                tvFamilyTitle.setText(getString(R.string.type_of_property));
                tvFamily.setText(data.addInfo.property_type);
                tvFamilyMemberTitle.setText(getString(R.string.approx_total_carpet_area));
                tvFamilyMember.setText(data.addInfo.carpet_area);
                // Only an "Apartment" property type, matched ignoring case, gets the floor option
                // label and value. A null or other type blanks both, so no stale label remains.
                if (data.addInfo.property_type != null && data.addInfo.property_type.equalsIgnoreCase("Apartment")) {

                    tvBelieveInTitle.setText(getString(R.string.floor_option));
                    tvBelieveIn.setText(data.addInfo.floor_options);
                } else {
                    tvBelieveInTitle.setText("");
                    tvBelieveIn.setText("");
                }
                break;
            // Case 5 shows only the requirement and address, hiding all four extra rows.
            case 5:
                tvHaveYouTitle.setText(getString(R.string.requirements));
                tvHaveYouContact.setText(data.addInfo.requirement);
                tvDetailedAddressTitle.setText(getString(R.string.detailed_address));
                tvDetailedAddress.setText(data.addInfo.addresses);
                trAdd1.setVisibility(View.GONE);
                trAdd2.setVisibility(View.GONE);
                trAdd3.setVisibility(View.GONE);
                trAdd4.setVisibility(View.GONE);
                break;
            case 4:
                tvHaveYouTitle.setText(getString(R.string.have_you_hired_or_contacted_any_professional_regarding_your_property_before));
                tvHaveYouContact.setText(data.addInfo.hired_professional_comm);
                tvDetailedAddressTitle.setText(getString(R.string.detailed_address));
                tvDetailedAddress.setText(data.addInfo.addresses);
                tvSizeOfResidenceTitle.setText(getString(R.string.employee_strength));
                tvSizeOfResidence.setText(data.addInfo.emp_size_comm);
                tvFamilyTitle.setText(getString(R.string.requirements));
                tvFamily.setText(data.addInfo.requirement_comm);
                tvFamilyMemberTitle.setText(getString(R.string.family_members));
                tvFamilyMember.setText(data.addInfo.family_member_res);
                tvBelieveInTitle.setText(getString(R.string.static_cloud_word));
                tvBelieveIn.setText(data.addInfo.static_cloud_keyword);
                break;

        }

        // Prefills the feedback box with any earlier feedback, so saving again sends the edited
        // text.
        inputFeedback.setText(data.feedback);

        tvCommonCredit.setText(String.valueOf(data.credits.common_credits));
        tvImagesAvailable.setText(String.valueOf(data.credits.image_credits));
        tvAddInfoAvailable.setText(String.valueOf(data.credits.add_info_credits));
        tvOnsiteInspection.setText(String.valueOf(data.credits.onsite_report_credits));

        // The total is added up as a double, so String.valueOf gives a decimal form. For example,
        // credits of 2, 1, 0 and 3 show "6.0".
        double total_credits = data.credits.common_credits + data.credits.image_credits +
                data.credits.add_info_credits + data.credits.onsite_report_credits;

        tvTotalCredits.setText(String.valueOf(total_credits));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        Utils.hideKeyboard(this);
        finish();
    }

    /**
     * One handler serves every clickable header and button. Card headers toggle through
     * showHideExpand, while the feedback header, the elite button, the contact number and the
     * landmark start other screens.
     */
    @OnClick({R.id.layoutCreditsMain, R.id.layoutProjectImages, R.id.layoutOnsiteReportMain,
            R.id.layoutAddInfoMain, R.id.btnSave, R.id.layoutFeedbackMain, R.id.layoutBasicInfoMain,
            R.id.tvContactNo, R.id.tvLandmark, R.id.layoutRequirementsMain,R.id.btn_elite_clickhere})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.layoutCreditsMain:
                showHideExpand(layoutCreditsMain);
                break;
            case R.id.layoutProjectImages:
                showHideExpand(layoutProjectImages);
                break;
            case R.id.layoutOnsiteReportMain:
                showHideExpand(layoutOnsiteReportMain);
                break;
            case R.id.layoutBasicInfoMain:
                showHideExpand(layoutBasicInfoMain);
                break;
            case R.id.layoutAddInfoMain:
                showHideExpand(layoutAddInfoMain);
                break;
            case R.id.layoutFeedbackMain:
                // The feedback header opens FeedbackActivity with feedbackId as "id" instead of
                // expanding the card here.
                Intent intent=new Intent(this,FeedbackActivity.class);
                intent.putExtra("id",feedbackId);
                startActivity(intent);
                break;

            // The feedback is posted only when the trimmed text is non-empty. Otherwise
            // validateFields shows a message and nothing is sent.
            case R.id.btnSave:
                if (validateFields()) {
                    apiCallLeadFeedback();
                }
                break;
            case R.id.tvContactNo:
                // An empty or blank number is ignored. Otherwise ACTION_DIAL opens the dialer with
                // the number filled in, without placing the call.
                if (!tvContactNo.getText().toString().trim().isEmpty()) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + tvContactNo.getText().toString().trim()));
                    navigateActivity(dialIntent);
                }
                break;
            case R.id.tvLandmark:
                if (!tvLandmark.getText().toString().trim().isEmpty()) {
                    // The trimmed landmark text is encoded and appended as the maps query and opened
                    // with ACTION_VIEW. A blank landmark does nothing.
                    String url = "http://maps.google.co.in/maps?q=" + Uri.encode(tvLandmark.getText().toString().trim());
                    navigateActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;
            case R.id.layoutRequirementsMain:
                showHideExpand(layoutRequirementsMain);
                break;
            case R.id.btn_elite_clickhere:
                // The elite screen also receives feedbackId under the "id" key.
                Intent intent1=new Intent(this,ElitemembershipFeauture.class);
                intent1.putExtra("id",feedbackId);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Rejects input that is empty after trimming. For example, "   " counts as empty and shows
     * "Enter Feedback Text".
     */
    private boolean validateFields() {
        if (inputFeedback.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(mContext, "Enter Feedback Text");
            return false;
        }
        return true;
    }

    /**
     * Sends the trimmed feedback for leadId, with the same token and connection checks as the lead
     * request. The progress bar closes on every outcome.
     */
    private void apiCallLeadFeedback() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<DefaultResponse> call = IDProp.apiClientListener.leadFeedback(mPreferenceManager.getUserToken(),
                leadId, inputFeedback.getText().toString().trim(), Constants.DEVICE_TYPE);

        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // On success the server message is shown and the feedback card is toggled.
                    // This is the only call to showHideExpand with the feedback card; its header
                    // tap opens another screen instead.
                    if (response.body().Code == 1) {

                        Utils.displayMessage(mContext, response.body().Message);
                        showHideExpand(layoutFeedbackMain);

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

    /**
     * Toggles one card of the accordion by the id of the clicked header. A visible body is
     * collapsed and its arrow reset to 0 degrees. Otherwise every other body is hidden with its
     * arrow at 0, and this body is shown with its arrow rotated 180, so at most one body is open.
     * A view id not listed here does nothing.
     */
    private void showHideExpand(View v) {

        switch (v.getId()) {

            // The credits card is always present, since setData never hides it, so this branch can
            // be reached on any loaded lead.
            case R.id.layoutCreditsMain:
                if (layoutCredits.getVisibility() == View.VISIBLE) {

                    layoutCredits.setVisibility(View.GONE);
                    ivCreditsExpand.setRotation(0);
                } else {

                    layoutImages.setVisibility(View.GONE);
                    ivProjectImageExpand.setRotation(0);
                    layoutBasicInfo.setVisibility(View.GONE);
                    ivBasicInfoExpand.setRotation(0);
                    layoutAddInfo.setVisibility(View.GONE);
                    ivAddInfoExpand.setRotation(0);
                    layoutCredits.setVisibility(View.VISIBLE);
                    ivCreditsExpand.setRotation(180);
                    layoutOnsiteReport.setVisibility(View.GONE);
                    ivOnsiteReportExpand.setRotation(0);
                    layoutRequirements.setVisibility(View.GONE);
                    ivRequirementExpand.setRotation(0);
                    layoutFeedback.setVisibility(View.GONE);
                    ivFeedbackExpand.setRotation(0);
                }
                break;
            // Reachable only when the lead has images, because setData hides this header when the
            // image list is empty.
            case R.id.layoutProjectImages:
                if (layoutImages.getVisibility() == View.VISIBLE) {

                    layoutImages.setVisibility(View.GONE);
                    ivProjectImageExpand.setRotation(0);
                } else {

                    layoutImages.setVisibility(View.VISIBLE);
                    ivProjectImageExpand.setRotation(180);
                    layoutBasicInfo.setVisibility(View.GONE);
                    ivBasicInfoExpand.setRotation(0);
                    layoutAddInfo.setVisibility(View.GONE);
                    ivAddInfoExpand.setRotation(0);
                    layoutCredits.setVisibility(View.GONE);
                    ivCreditsExpand.setRotation(0);
                    layoutOnsiteReport.setVisibility(View.GONE);
                    ivOnsiteReportExpand.setRotation(0);
                    layoutRequirements.setVisibility(View.GONE);
                    ivRequirementExpand.setRotation(0);
                    layoutFeedback.setVisibility(View.GONE);
                    ivFeedbackExpand.setRotation(0);

                }
                break;
            case R.id.layoutBasicInfoMain:
                if (layoutBasicInfo.getVisibility() == View.VISIBLE) {

                    layoutBasicInfo.setVisibility(View.GONE);
                    ivBasicInfoExpand.setRotation(0);
                } else {

                    layoutImages.setVisibility(View.GONE);
                    ivProjectImageExpand.setRotation(0);
                    layoutBasicInfo.setVisibility(View.VISIBLE);
                    ivBasicInfoExpand.setRotation(180);
                    layoutAddInfo.setVisibility(View.GONE);
                    ivAddInfoExpand.setRotation(0);
                    layoutCredits.setVisibility(View.GONE);
                    ivCreditsExpand.setRotation(0);
                    layoutOnsiteReport.setVisibility(View.GONE);
                    ivOnsiteReportExpand.setRotation(0);
                    layoutRequirements.setVisibility(View.GONE);
                    ivRequirementExpand.setRotation(0);
                    layoutFeedback.setVisibility(View.GONE);
                    ivFeedbackExpand.setRotation(0);


                }
                break;
            case R.id.layoutAddInfoMain:
                if (layoutAddInfo.getVisibility() == View.VISIBLE) {

                    layoutAddInfo.setVisibility(View.GONE);
                    ivAddInfoExpand.setRotation(0);
                } else {

                    layoutImages.setVisibility(View.GONE);
                    ivProjectImageExpand.setRotation(0);
                    layoutBasicInfo.setVisibility(View.GONE);
                    ivBasicInfoExpand.setRotation(0);
                    layoutAddInfo.setVisibility(View.VISIBLE);
                    ivAddInfoExpand.setRotation(180);
                    layoutCredits.setVisibility(View.GONE);
                    ivCreditsExpand.setRotation(0);
                    layoutOnsiteReport.setVisibility(View.GONE);
                    ivOnsiteReportExpand.setRotation(0);
                    layoutRequirements.setVisibility(View.GONE);
                    ivRequirementExpand.setRotation(0);
                    layoutFeedback.setVisibility(View.GONE);
                    ivFeedbackExpand.setRotation(0);


                }
                break;
            // The bodies are matched only through the view ids, so adding a card means adding its
            // body and arrow to every branch here.
            case R.id.layoutFeedbackMain:
                if (layoutFeedback.getVisibility() == View.VISIBLE) {

                    layoutFeedback.setVisibility(View.GONE);
                    ivFeedbackExpand.setRotation(0);
                } else {

                    layoutImages.setVisibility(View.GONE);
                    ivProjectImageExpand.setRotation(0);
                    layoutBasicInfo.setVisibility(View.GONE);
                    ivBasicInfoExpand.setRotation(0);
                    layoutAddInfo.setVisibility(View.GONE);
                    ivAddInfoExpand.setRotation(0);
                    layoutCredits.setVisibility(View.GONE);
                    ivCreditsExpand.setRotation(0);
                    layoutOnsiteReport.setVisibility(View.GONE);
                    ivOnsiteReportExpand.setRotation(0);
                    layoutRequirements.setVisibility(View.GONE);
                    ivRequirementExpand.setRotation(0);
                    layoutFeedback.setVisibility(View.VISIBLE);
                    ivFeedbackExpand.setRotation(180);


                }
                break;

            // Reachable only when onsite_report_flag was true, because otherwise setData hides the
            // whole onsite card.
            case R.id.layoutOnsiteReportMain:
                if (layoutOnsiteReport.getVisibility() == View.VISIBLE) {

                    layoutOnsiteReport.setVisibility(View.GONE);
                    ivOnsiteReportExpand.setRotation(0);
                } else {

                    layoutImages.setVisibility(View.GONE);
                    ivProjectImageExpand.setRotation(0);
                    layoutBasicInfo.setVisibility(View.GONE);
                    ivBasicInfoExpand.setRotation(0);
                    layoutAddInfo.setVisibility(View.GONE);
                    ivAddInfoExpand.setRotation(0);
                    layoutCredits.setVisibility(View.GONE);
                    ivCreditsExpand.setRotation(0);
                    layoutOnsiteReport.setVisibility(View.VISIBLE);
                    ivOnsiteReportExpand.setRotation(180);
                    layoutRequirements.setVisibility(View.GONE);
                    ivRequirementExpand.setRotation(0);
                    layoutFeedback.setVisibility(View.GONE);
                    ivFeedbackExpand.setRotation(0);


                }
                break;
            // Reachable only when the requirement list was not empty, because setData hides this
            // header for an empty list.
            case R.id.layoutRequirementsMain:
                if (layoutRequirements.getVisibility() == View.VISIBLE) {

                    layoutRequirements.setVisibility(View.GONE);
                    ivRequirementExpand.setRotation(0);
                } else {

                    layoutImages.setVisibility(View.GONE);
                    ivProjectImageExpand.setRotation(0);
                    layoutBasicInfo.setVisibility(View.GONE);
                    ivBasicInfoExpand.setRotation(0);
                    layoutAddInfo.setVisibility(View.GONE);
                    ivAddInfoExpand.setRotation(0);
                    layoutCredits.setVisibility(View.GONE);
                    ivCreditsExpand.setRotation(0);
                    layoutOnsiteReport.setVisibility(View.GONE);
                    ivOnsiteReportExpand.setRotation(0);
                    layoutRequirements.setVisibility(View.VISIBLE);
                    ivRequirementExpand.setRotation(180);
                    layoutFeedback.setVisibility(View.GONE);
                    ivFeedbackExpand.setRotation(0);


                }
                break;
        }

    }


}
