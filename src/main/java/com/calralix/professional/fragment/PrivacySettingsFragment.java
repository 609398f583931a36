/*
 * Shows four privacy toggles (hide email, phone, address and ratings) loaded from the server and
 * saves each change as soon as the user makes it. A visible hint triggers apiCallGetPrivacyData,
 * whose result goes to displayPrivacyData. That method first detaches the toggle listeners, sets
 * the checked states, and re-attaches the listeners 200 ms later, so these programmatic changes
 * send no saves. A user change calls apiCallSavePrivacyData with an index from 0 to 3 and a value
 * of 1 or 0; on any error the settings are reloaded, so the toggles return to the server's state.
 * The ratings toggle saves only when the server reports that this may be changed; otherwise
 * tapping it unchecks it and offers the membership screen.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.ChangePasswordActivity;
import com.calralix.professional.model.PrivacySettings;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacySettingsFragment extends BaseFragment {
    private Context mContext;

    @BindView(R.id.toggleHideEmail)
    ToggleButton toggleHideEmail;
    @BindView(R.id.toggleHidePhone)
    ToggleButton toggleHidePhone;
    @BindView(R.id.toggleHideAddress)
    ToggleButton toggleHideAddress;
    @BindView(R.id.toggleHideRatings)
    ToggleButton toggleHideRatings;
    @BindView(R.id.btnChangePassword)
    Button btnChangePassword;
    @BindView(R.id.layoutHideRatings)
    LinearLayout layoutHideRatings;
    @BindView(R.id.layoutPlan)
    CardView layoutPlan;

    /**
     * Set only from the server's rating flag in displayPrivacyData. While it is false, the ratings
     * toggle gets the blocking click listener instead of a save listener.
     */
    private boolean canChangeHideRating = false;

    /**
     * A non-null handler marks that the first visible hint has already been handled, as in the
     * other tab fragments.
     */
    Handler handler;

    public PrivacySettingsFragment() {
    }

    public static PrivacySettingsFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        PrivacySettingsFragment fragment = new PrivacySettingsFragment();
        bundle.putString("title", title);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (handler != null && mContext != null) {
                apiCallGetPrivacyData();
            } else {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiCallGetPrivacyData();
                    }
                }, 500);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_settings, container, false);
        ButterKnife.bind(this, view);

        initElements();

        return view;
    }

    private void initElements() {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        // At this point canChangeHideRating is still false, so the ratings toggle starts out
        // blocked until server data arrives.
        setViewListener(true);
    }

    /**
     * Passing false removes only the checked-change listeners. A blocking click listener on the
     * ratings toggle stays until a later call with true and canChangeHideRating set.
     */
    private void setViewListener(boolean isSet) {
        if (isSet) {
            toggleHideEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The first argument selects the endpoint in apiCallSavePrivacyData: 0 email,
                    // 1 phone, 2 address, 3 ratings. Checked sends 1 and unchecked sends 0.
                    apiCallSavePrivacyData(0, isChecked ? 1 : 0);
                }
            });

            toggleHidePhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    apiCallSavePrivacyData(1, isChecked ? 1 : 0);
                }
            });

            toggleHideAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    apiCallSavePrivacyData(2, isChecked ? 1 : 0);
                }
            });

            if (canChangeHideRating) {
                // drop the blocking click listener left from an earlier call
                toggleHideRatings.setOnClickListener(null);
                toggleHideRatings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        apiCallSavePrivacyData(3, isChecked ? 1 : 0);
                    }
                });
            } else {
                // A ToggleButton flips its own state before running its click listener, so
                // setChecked(false) undoes the user's tap before the alert appears.
                toggleHideRatings.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggleHideRatings.setChecked(false);
                        openFeatureAlert();
                    }
                });
            }
        } else {
            toggleHideEmail.setOnCheckedChangeListener(null);
            toggleHidePhone.setOnCheckedChangeListener(null);
            toggleHideAddress.setOnCheckedChangeListener(null);
            toggleHideRatings.setOnCheckedChangeListener(null);
        }
    }

    /**
     * The dialog can't be dismissed by tapping outside it. Update opens MembershipFragment with
     * renew set to 2, the same as tapping layoutPlan.
     */
    private void openFeatureAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        alertDialogBuilder.setMessage(getString(R.string.to_enable_hide_rating))
                .setTitle(getString(R.string.app_name))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("renew", 2);
                        Fragment fragment = new MembershipFragment();
                        fragment.setArguments(bundle);
                        replaceFragment(fragment);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    private void apiCallGetPrivacyData() {
        // Sets the context and preference manager itself, so it does not rely on initElements
        // having run before the delayed call.
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        if (Utils.isInternetAvailable(mContext)) {
            showProgressBar();
            IDProp.apiClientListener.getPrivacySetting(mPreferenceManager.getUserToken()).enqueue(new Callback<PrivacySettings>() {
                @Override
                public void onResponse(Call<PrivacySettings> call, Response<PrivacySettings> response) {
                    dismissProgressBar();
                    // A null body, as on a non-2xx reply, shows the HTTP status message instead.
                    if (response.body() != null) {
                        if (response.body().Code == 1) {
                            displayPrivacyData(response.body().data);
                        } else {
                            Utils.displayAlert(mContext, response.body().Message);
                        }
                    } else {
                        Utils.displayAlert(mContext, response.message());
                    }
                }

                @Override
                public void onFailure(Call<PrivacySettings> call, Throwable t) {
                    dismissProgressBar();
                    Utils.displayAlert(mContext, t.getMessage());
                }
            });
        } else {
            Utils.displayAlert(mContext, "No Internet connection!");
        }
    }

    /**
     * updateWhat picks the endpoint and updateValue is 1 to hide or 0 to show; any updateWhat
     * outside 0 to 3 leaves call null, and no request is sent.
     */
    private void apiCallSavePrivacyData(int updateWhat, int updateValue) {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        if (Utils.isInternetAvailable(mContext)) {
            showProgressBar();
            Call<PrivacySettings> call = null;

            switch (updateWhat) {
                case 0:
                    call = IDProp.apiClientListener.hideEmail(mPreferenceManager.getUserToken(), updateValue, Constants.DEVICE_TYPE);
                    break;
                case 1:
                    call = IDProp.apiClientListener.hidePhone(mPreferenceManager.getUserToken(), updateValue, Constants.DEVICE_TYPE);
                    break;
                case 2:
                    call = IDProp.apiClientListener.hideAddress(mPreferenceManager.getUserToken(), updateValue, Constants.DEVICE_TYPE);
                    break;
                case 3:
                    call = IDProp.apiClientListener.hideRatings(mPreferenceManager.getUserToken(), updateValue, Constants.DEVICE_TYPE);
                    break;
            }

            if (call != null) {
                call.enqueue(new Callback<PrivacySettings>() {

                    @Override
                    public void onResponse(Call<PrivacySettings> call, Response<PrivacySettings> response) {
                        dismissProgressBar();
                        if (response.body() != null) {
                            // On success nothing more is needed, because the toggle already shows
                            // the new value; a rejection reloads all settings so the toggle
                            // reverts.
                            if (response.body().Code != 1) {
                                Utils.displayAlert(mContext, response.body().Message);
                                apiCallGetPrivacyData();
                            }
                        } else {
                            Utils.displayAlert(mContext, response.message());
                            apiCallGetPrivacyData();
                        }
                    }

                    @Override
                    public void onFailure(Call<PrivacySettings> call, Throwable t) {
                        dismissProgressBar();
                        Utils.displayAlert(mContext, t.getMessage());
                        apiCallGetPrivacyData();
                    }
                });
            }
        } else {
            Utils.displayAlert(mContext, "No Internet connection!");
        }
    }

    private void displayPrivacyData(PrivacySettings.Data data) {
        // Without this, each setChecked below would fire a save request for the value just read
        // from the server.
        setViewListener(false);

        toggleHidePhone.setChecked(data.hide_phone == 1);
        toggleHideEmail.setChecked(data.hide_email == 1);
        toggleHideAddress.setChecked(data.hide_address == 1);
        toggleHideRatings.setChecked(data.hide_rating == 1);

        // Must be set before the delayed setViewListener(true) runs, because that call chooses the
        // ratings listener from this flag. For example, rating true attaches the save listener for
        // index 3.
        canChangeHideRating = data.rating;

        // Re-attaches the listeners after 200 ms rather than at once, which keeps the setChecked
        // calls above from reaching any save listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setViewListener(true);
            }
        }, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btnChangePassword, R.id.layoutPlan})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id decides the action; the plan card
        // opens MembershipFragment with renew set to 2.
        switch (view.getId()) {
            case R.id.btnChangePassword:
                navigateActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.layoutPlan:
                Bundle bundle = new Bundle();
                bundle.putInt("renew", 2);
                Fragment fragment = new MembershipFragment();
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                break;
        }
    }
}
