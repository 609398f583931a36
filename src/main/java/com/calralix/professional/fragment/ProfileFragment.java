/*
 * Shows a menu of five profile cards, each opening its own screen: personal info, experience,
 * reviews and achievements, terms, and a customised profile. onCreateView binds the cards and sets
 * mContext and mPreferenceManager. Clicks on any card reach onViewClicked through the binding
 * class. Each click checks for a network connection and shows an alert instead of navigating when
 * there is none.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.R;
import com.calralix.professional.activity.CustomisedProfileActivity;
import com.calralix.professional.activity.ExperienceActivity;
import com.calralix.professional.activity.PersonalInfoActivity;
import com.calralix.professional.activity.ReviewsAchievementsActivity;
import com.calralix.professional.activity.TermsActivity;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

public class ProfileFragment extends BaseFragment {


    @BindView(R.id.layoutPersonalInfo)
    CardView layoutPersonalInfo;
    @BindView(R.id.layoutExperience)
    CardView layoutExperience;
    @BindView(R.id.layoutReviews)
    CardView layoutReviews;
    @BindView(R.id.layoutTerms)
    CardView layoutTerms;
    @BindView(R.id.layoutCustomisedProfile)
    CardView layoutCustomisedProfile;

    private Context mContext;

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * The title is stored under the "title" argument; this class never reads it back.
     */
    public static ProfileFragment newInstance(String string) {
        Bundle bundle = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        bundle.putString("title", string);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        initElements();
        return view;
    }

    /**
     * This must run before any card can be clicked, because onViewClicked passes mContext to the
     * connectivity check and to every Intent it builds.
     */
    private void initElements() {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * All five cards route here, and the view id picks the target screen. Each case returns early
     * with an alert when offline, so nothing is started. Example: tapping layoutTerms with no
     * connection shows "No Internet connection!" and TermsActivity does not open. An id outside
     * the five falls through the switch with no effect.
     */
    @OnClick({R.id.layoutPersonalInfo, R.id.layoutExperience, R.id.layoutReviews, R.id.layoutTerms, R.id.layoutCustomisedProfile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutPersonalInfo:
                if (!Utils.isInternetAvailable(mContext)) {
                    Utils.displayAlert(mContext, "No Internet connection!");
                    return;
                }
                // Starts the screen through the inherited navigateActivity; the Intent carries no
                // extras.
                navigateActivity(new Intent(mContext, PersonalInfoActivity.class));

                break;
            case R.id.layoutExperience:
                if (!Utils.isInternetAvailable(mContext)) {
                    Utils.displayAlert(mContext, "No Internet connection!");
                    return;
                }
                navigateActivity(new Intent(mContext, ExperienceActivity.class));

                break;
            case R.id.layoutReviews:
                if (!Utils.isInternetAvailable(mContext)) {
                    Utils.displayAlert(mContext, "No Internet connection!");
                    return;
                }
                navigateActivity(new Intent(mContext, ReviewsAchievementsActivity.class));

                break;
            case R.id.layoutTerms:
                if (!Utils.isInternetAvailable(mContext)) {
                    Utils.displayAlert(mContext, "No Internet connection!");
                    return;
                }
                navigateActivity(new Intent(mContext, TermsActivity.class));

                break;
            case R.id.layoutCustomisedProfile:
                if (!Utils.isInternetAvailable(mContext)) {
                    Utils.displayAlert(mContext, "No Internet connection!");
                    return;
                }
                navigateActivity(new Intent(mContext, CustomisedProfileActivity.class));

                break;
        }
    }
}
