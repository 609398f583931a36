/*
 * Shows the signed-in user's dashboard header from stored preferences, then fetches dashboard data
 * over the network and places it in a child fragment. onCreateView binds the views and calls
 * initElements. initElements fills the name, avatar and profile-completion figures from the
 * PreferenceManager and starts the request. A successful response reaches setData, which swaps a
 * DashboardFragment into the dashboard container. The quick-menu icon and the profile row both go
 * through onViewClicked, to a full-screen popup menu or to the profile screen. The pending call is
 * kept in dashboardCall so that onDestroyView can cancel it before the bindings are released.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.NewProjectActivity;
import com.calralix.professional.activity.ViewLeadsActivity;
import com.calralix.professional.model.Dashboard;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;
import com.calralix.professional.view.CircleProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.ivQuickMenu)
    ImageView ivQuickMenu;
    @BindView(R.id.tvProfileCompletion)
    TextView tvProfileCompletion;
    @BindView(R.id.layoutProfile)
    LinearLayout layoutProfile;
    @BindView(R.id.custom_progressBar)
    CircleProgressBar customProgressBar;
    @BindView(R.id.ivUserImage)
    ImageView ivUserImage;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    /**
     * Set from getActivity() in initElements, so it stays null until onCreateView has run. The
     * popup, Glide and alert calls all read it.
     */
    private Context mContext;
    /**
     * Returned by ButterKnife.bind. onDestroyView unbinds once and then nulls it, so a repeated
     * destroy skips the unbind.
     */
    private Unbinder unbinder;
    /**
     * Holds only the most recent dashboard request. onDestroyView cancels it, and a cancelled
     * Retrofit call reports through onFailure, which returns early on isCanceled.
     */
    private Call<Dashboard> dashboardCall;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen before initElements, because initElements writes straight into the
        // bound views.
        unbinder = ButterKnife.bind(this, view);

        initElements();

        return view;
    }




    /**
     * Builds a new popup on every call from the dashboard_menu layout, sized to match the parent
     * in both directions and anchored at v. Each menu option closes the popup after it acts.
     */
    public void showQuickMenu(View v) {

        PopupWindow popUp = new PopupWindow(mContext);
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menuView = layoutInflater.inflate(R.layout.dashboard_menu, null);

        LinearLayout layoutViewLeads = menuView.findViewById(R.id.layoutViewLeads);
        LinearLayout layoutCreateProject = menuView.findViewById(R.id.layoutCreateProject);
        LinearLayout layoutInviteReviews = menuView.findViewById(R.id.layoutInviteReviews);
        ImageView ivClose = menuView.findViewById(R.id.ivClose);

        // The popup takes focus and fills the screen, and outside touches are off, so it is
        // normally closed through ivClose or one of its options.
        popUp.setFocusable(true);
        popUp.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popUp.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popUp.setContentView(menuView);

        // A transparent background drawable means the menu layout alone decides what is drawn over
        // the dashboard.
        popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        popUp.setOutsideTouchable(false);
        popUp.setAnimationStyle(R.style.popup_window_animation_phone);
        popUp.showAtLocation(v, Gravity.START | Gravity.END, 0, 0);


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popUp.dismiss();
            }
        });

        layoutViewLeads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other options, this one also finishes the hosting activity after it
                // starts the leads screen.
                navigateActivity(new Intent(mContext, ViewLeadsActivity.class));
                getActivity().finish();
                popUp.dismiss();
            }
        });

        layoutCreateProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateActivity(new Intent(mContext, NewProjectActivity.class));
                popUp.dismiss();
            }
        });

        layoutInviteReviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("review",2);

                // The reviews screen is opened inside the host through replaceFragment, carrying
                // the int 2 under "review". The other options start activities instead.
                Fragment reviewsFragment = new ReviewsFragment();
                reviewsFragment.setArguments(bundle);

                replaceFragment(reviewsFragment);
                popUp.dismiss();
            }
        });

    }


    /**
     * Sets mContext and mPreferenceManager before anything reads them, so the request at the end
     * only runs once both exist.
     */
    private void initElements() {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        // The same stored completion value drives both the circular bar and the text below.
        customProgressBar.setProgress(mPreferenceManager.getProfileCompleted());

        tvUserName.setText(mPreferenceManager.getUserName());

        // The number is formatted twice: profile_completeness_value receives the stored value,
        // then "%s%%" appends a literal percent sign. For example, if the template were "%d", a
        // stored 80 would show "80%".
        tvProfileCompletion.setText(String.format("%s%%", String.format(getString(R.string.profile_completeness_value), mPreferenceManager.getProfileCompleted())));

        // Glide crops the stored image URL into a circle, and dummy_user is shown both while it
        // loads and when loading fails.
        Glide.with(mContext)
                .load(mPreferenceManager.getUserImage())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.dummy_user).error(R.drawable.dummy_user))
                .into(ivUserImage);

        apiCallGetDashboardData();
    }


    //get dashboard details
    private void apiCallGetDashboardData() {
        // When offline the request is skipped with an alert, and the progress bar is never shown,
        // so there is nothing to dismiss.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();

        Call<Dashboard> call = IDProp.apiClientListener.getDashboardData(mPreferenceManager.getUserToken());
        dashboardCall = call;
        call.enqueue(new Callback<Dashboard>() {
            @Override
            public void onResponse(Call<Dashboard> call, Response<Dashboard> response) {
                // The progress bar is dismissed first on every outcome, so it cannot stay on
                // screen.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // An HTTP success still needs Code == 1. Any other code shows the server's
                    // Message, and an HTTP error shows the response's status message.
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
            public void onFailure(Call<Dashboard> call, Throwable t) {
                dismissProgressBar();
                // Cancellation from onDestroyView arrives here. Returning skips an alert for a
                // screen that is already gone.
                if (call.isCanceled()) {
                    return;
                }
                Utils.displayAlert(mContext, t.getMessage());
            }
        });

    }

    /**
     * Passes the data as a Serializable argument and replaces whatever sits in dashboardContainer,
     * so a repeated load swaps in a fresh DashboardFragment rather than stacking another one.
     * commitAllowingStateLoss lets the replace go ahead after state has been saved. An
     * IllegalStateException from the transaction is only printed, which leaves the earlier content
     * in place.
     */
    private void setData(Dashboard.Data data) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);

        Fragment fragment = new DashboardFragment();
        fragment.setArguments(bundle);


        try {
            getChildFragmentManager().beginTransaction().replace(R.id.dashboardContainer, fragment).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }


    }


    /**
     * ButterKnife routes clicks on both bound views here, and the switch chooses the action by
     * view id.
     */
    @OnClick({R.id.ivQuickMenu, R.id.layoutProfile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutProfile:
                replaceFragment(new MyProfileFragment());
                break;
            case R.id.ivQuickMenu:
                showQuickMenu(ivQuickMenu);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before unbind means a late response cannot reach views whose bindings are
        // being cleared.
        if (dashboardCall != null) {
            dashboardCall.cancel();
            dashboardCall = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be an AppCompatActivity with a support action bar for this title update.
        // The title is set again on every resume.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(getString(R.string.dashboard));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
