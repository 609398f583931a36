/*
 * Builds the profile screen: a header with photo, name and completeness, an address list with edit
 * and delete, and a four-page tabbed pager whose starting tab comes from the "renew" argument.
 * Changing the photo runs openPhotoOptions, then AlbumSelectActivity through
 * startActivityForResult, then onActivityResult, the upload call and profileImageCallback. That
 * callback stores the new image and flag in PreferenceManager and redraws the image here and in
 * MainActivity's drawer; removal shares the same callback. The address list reloads quietly on
 * every onResume, and a delete refreshes it by calling that loader again rather than editing the
 * list locally. Calls that show the progress bar check connectivity first and dismiss the bar in
 * both callbacks.
 */
package com.calralix.professional.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.AddressActivity;
import com.calralix.professional.activity.AlbumSelectActivity;
import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.adapter.AddressAdapter;
import com.calralix.professional.model.Address;
import com.calralix.professional.model.ProfileImage;
import com.calralix.professional.model.SaveAddress;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;
import com.calralix.professional.view.imagepicker.Image;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * My Profile hub: photo (tap to change or remove it), name and profile completeness, an "Add
 * address" entry (AddressActivity), the address book (AddressAdapter: edit, delete), and a pager with Profile (cards to personal info, experience,
 * reviews, terms, customised profile), Profile Status (completeness checklist), Lead Preference
 * and Privacy Settings (with change password). Arguments: "renew" (int) opens that tab (MainActivity
 * passes 2 for the notification codes "3" and "4"), "text" is the title.
 */
public class MyProfileFragment extends BaseFragment {

    /**
     * Request code checked in onActivityResult, so only the picker's result is handled there.
     */
    private static final int REQUEST_PICK_PHOTO = 2000;
    /**
     * The order sets page positions. getCount, the titles and the renew range all come from this
     * array, and position 3 falls to the default Privacy Settings case.
     */
    private final String[] tabNames = {"Profile", "Profile Status", "Lead Preference", "Privacy Settings"};
    private Context mContext;
    private ImageView ivUserImage;
    /**
     * Same list the adapter was built with; apiCallGetAddress clears and refills it.
     */
    private final ArrayList<Address.AddressData> addresses = new ArrayList<>();
    private AddressAdapter addressAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        ivUserImage = view.findViewById(R.id.ivUserImage);
        TextView tvUserName = view.findViewById(R.id.tvUserName);
        TextView tvProfileCompletion = view.findViewById(R.id.tvProfileCompletion);
        tvUserName.setText(mPreferenceManager.getUserName());
        // The inner format fills the string resource with the completion value. The outer "%s%%"
        // appends a literal percent sign, since %% is an escaped %.
        tvProfileCompletion.setText(String.format("%s%%", String.format(getString(R.string.profile_completeness_value), mPreferenceManager.getProfileCompleted())));
        // Runs at creation so the header shows the stored image right away. It also refreshes the
        // drawer image when the host is MainActivity.
        displayUserImage();
        ivUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoOptions();
            }
        });
        view.findViewById(R.id.tvAddAddress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateActivity(new Intent(mContext, AddressActivity.class));
            }
        });

        RecyclerView rvAddress = view.findViewById(R.id.rvAddress);
        rvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        addressAdapter = new AddressAdapter(mContext, addresses);
        addressAdapter.SetOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            // Tapping a row itself does nothing; only the edit and delete buttons act.
            @Override
            public void onItemClick(View view, int position, Address.AddressData model) {
            }

            @Override
            public void onEditClick(View v, int position, Address.AddressData model) {
                // The selected address goes along as the "addressData" extra, whereas "Add
                // address" starts AddressActivity with no extra.
                navigateActivity(new Intent(mContext, AddressActivity.class).putExtra("addressData", model));
            }

            @Override
            public void onDeleteClick(View v, int position, final Address.AddressData model) {
                new AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setMessage(getString(R.string.delete_alert))
                        .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the id is sent. The list is refreshed from the server after
                                // a successful delete.
                                apiCallDeleteAddress(model.id);
                            }
                        }).setNegativeButton(getString(R.string.cancel), null).show();
            }
        });
        rvAddress.setAdapter(addressAdapter);

        ViewPager viewPager = view.findViewById(R.id.viewpagerProfile);
        TabLayout tabs = view.findViewById(R.id.tabs);
        // Pages are child fragments, so they live and are restored with this fragment. No
        // offscreen limit is set, so the pager's default applies.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return ProfileFragment.newInstance(tabNames[0]);
                    case 1:
                        return ProfileCompleteStatusFragment.newInstance(tabNames[1]);
                    case 2:
                        return LeadPreferenceFragment.newInstance(tabNames[2]);
                    default:
                        return PrivacySettingsFragment.newInstance(tabNames[3]);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames[position];
            }

            @Override
            public int getCount() {
                return tabNames.length;
            }
        });
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(viewPager);

        // Only 1 to 3 move the pager: 0, a missing argument, negative values or anything from 4 up
        // stay on Profile. Example: renew 2 opens Lead Preference.
        int renew = getArguments() != null ? getArguments().getInt("renew", 0) : 0;
        if (renew > 0 && renew < tabNames.length)
            viewPager.setCurrentItem(renew);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = getArguments() != null ? getArguments().getString("text") : null;
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title != null ? title : "My Profile");
        apiCallGetAddress();
    }

    /** Loads the address book again each time the hub shows (after AddressActivity saved). */
    private void apiCallGetAddress() {
        // No alert or progress bar here, and errors and failures are ignored, so this refresh does
        // not interrupt the screen; the previous list stays shown.
        if (!Utils.isInternetAvailable(mContext))
            return;
        IDProp.apiClientListener.getAddress(mPreferenceManager.getUserToken()).enqueue(new Callback<Address>() {
            @Override
            public void onResponse(Call<Address> call, Response<Address> response) {
                // Only a successful HTTP status with Code 1 replaces the list. A null data field
                // leaves it empty.
                if (response.isSuccessful() && response.body().Code == 1) {
                    addresses.clear();
                    if (response.body().data != null)
                        addresses.addAll(response.body().data);
                    addressAdapter.updateList(addresses);
                }
            }

            @Override
            public void onFailure(Call<Address> call, Throwable t) {
            }
        });
    }

    private void apiCallDeleteAddress(int id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.deleteAddress(mPreferenceManager.getUserToken(), id, Constants.DEVICE_TYPE).enqueue(new Callback<SaveAddress>() {
            @Override
            public void onResponse(Call<SaveAddress> call, Response<SaveAddress> response) {
                dismissProgressBar();
                if (response.isSuccessful() && response.body().Code == 1) {
                    Utils.displayMessage(mContext, response.body().Message);
                    // Reloads the whole address list instead of removing the row locally.
                    apiCallGetAddress();
                } else {
                    // Shows the body's Message when HTTP succeeded but the code was not 1, else
                    // the HTTP status message.
                    Utils.displayAlert(mContext, response.isSuccessful() ? response.body().Message : response.message());
                }
            }

            @Override
            public void onFailure(Call<SaveAddress> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void displayUserImage() {
        // The image is circle-cropped, and dummy_user shows while loading and whenever the stored
        // image fails to load.
        Glide.with(mContext).load(mPreferenceManager.getUserImage())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.dummy_user).error(R.drawable.dummy_user))
                .into(ivUserImage);
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).displayUserImage();
    }

    private void openPhotoOptions() {
        // With no photo stored there is nothing to remove, so the picker opens directly.
        if (!mPreferenceManager.getIsUserImage()) {
            pickPhoto();
            return;
        }
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setItems(new String[]{"Change photo", "Remove photo"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is "Change photo" and index 1 is "Remove photo".
                        if (which == 0)
                            pickPhoto();
                        else
                            apiCallDeleteProfileImage();
                    }
                }).show();
    }

    private void pickPhoto() {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        // The extra "limit" is passed as 1.
        startActivityForResult(new Intent(mContext, AlbumSelectActivity.class).putExtra("limit", 1), REQUEST_PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and null data are all ignored.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            // Only the first image is used; an empty or missing list uploads nothing.
            if (images != null && !images.isEmpty())
                apiCallUploadProfileImage(new File(images.get(0).path));
        }
    }

    private void apiCallUploadProfileImage(File file) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        MultipartBody.Part part = MultipartBody.Part.createFormData("user_image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        IDProp.apiClientListener.uploadProfileImage(mPreferenceManager.getUserToken(), part).enqueue(profileImageCallback(true));
    }

    private void apiCallDeleteProfileImage() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // Passes the field name and a fixed value of 1 with the token. The result goes through the
        // same callback as an upload, with false for the flag.
        IDProp.apiClientListener.deleteProfileImage(mPreferenceManager.getUserToken(), "user_image", 1).enqueue(profileImageCallback(false));
    }

    /** Both calls answer the new data.user_image, stored and shown here and in the drawer. */
    private Callback<ProfileImage> profileImageCallback(final boolean isUserImage) {
        // isUserImage is true for an upload and false for a removal. It decides whether
        // openPhotoOptions later offers the remove choice.
        return new Callback<ProfileImage>() {
            @Override
            public void onResponse(Call<ProfileImage> call, Response<ProfileImage> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        // Stored before redrawing, because displayUserImage and the drawer both
                        // read the image from PreferenceManager.
                        mPreferenceManager.setUserImage(response.body().data != null ? response.body().data.user_image : "");
                        mPreferenceManager.setIsUserImage(isUserImage);
                        displayUserImage();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<ProfileImage> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        };
    }
}
