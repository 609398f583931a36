/*
 * Hosts the sign-in and sign-up pages in a swipeable pager with tabs, and asks for SMS read
 * permission at start. The order in onCreate matters. The views are found first, then the pager
 * gets its adapter, then the tab layout is linked to the pager, which creates one tab per page.
 * Only after that can initTab swap in a custom view for each tab. A LinkedInHelper is created
 * first and is handed every activity result, so results from its flow reach it; its callbacks here
 * do nothing.
 */
package com.calralix.professional.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calralix.professional.R;
import com.calralix.professional.fragment.LoginFragment;
import com.calralix.professional.fragment.RegisterFragment;
import com.calralix.professional.social.linkedin.LinkedInHelper;
import com.calralix.professional.social.linkedin.LinkedInResponse;
import com.calralix.professional.social.linkedin.LinkedInUser;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class LoginActivity extends BaseActivity {

    private TabLayout tablayout;
    private ViewPager viewpager;
    private LinkedInHelper mLinkedInHelper;

    //Init TabView
    private String[] tabNames = {"SIGN IN", "SIGN UP"};

    /**
     * Builds a drawable that shows the selected image in the selected state and the normal image
     * when enabled. A state list uses its first matching entry, so selected is added first. In the
     * reverse order, a view that is both selected and enabled would show the normal image.
     */
    public static Drawable setDrawableSelector(Context context, int normal, int selected) {
        Drawable state_normal = ContextCompat.getDrawable(context, normal);
        Drawable state_selected = ContextCompat.getDrawable(context, selected);

        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_selected}, state_selected);
        selector.addState(new int[]{android.R.attr.state_enabled}, state_normal);

        return selector;
    }

    /**
     * Gives the selected color in the selected state and the normal color otherwise. The empty
     * state set matches any state, so it must come last.
     */
    public static ColorStateList setTextselector(int normal, int selected) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected}, // selected
                new int[]{} // default
        };

        int[] colors = new int[]{
                selected,
                normal
        };
        ColorStateList myList = new ColorStateList(states, colors);

        return myList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mLinkedInHelper = new LinkedInHelper(LoginActivity.this, new LinkedInResponse() {
            @Override
            public void onLinkedInSignInSuccess(String code) {}

            @Override
            public void onLinkedInSignInFail() {}

            @Override
            public void onLinkedInProfileReceived(LinkedInUser user) { }
        });
        initView();
        setupViewPager(viewpager);
        setupTabLayout();
        initTab();
        // The permission result does not change the rest of the login setup here.
        requestPermissionsForSms();
    }

    private void requestPermissionsForSms() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_SMS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        response.isPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the request lets the system dialog appear even when Android
                        // says a rationale should be shown first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void setupTabLayout() {
        // Scrollable mode lets the tabs scroll sideways when they do not fit the width.
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Linking rebuilds the tabs from the adapter's page titles. It must run after the adapter
        // is set and before initTab, otherwise getTabAt would find no tabs.
        tablayout.setupWithViewPager(viewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position matches the index into tabNames. Any position other than 0 or 1
                // gives null, but getCount limits positions to two.
                switch (position) {
                    case 0:
                        return LoginFragment.newInstance();
                    case 1:
                        return RegisterFragment.newInstance();
                }
                return null;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames[position];
            }

            @Override
            public int getCount() {
                return tabNames.length;
            }
        };
        viewPager.setAdapter(adapter);
    }

    private void initView() {
        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);
    }

    private void initTab() {
        // Assumes exactly two tabs, matching the length of tabNames.
        tablayout.getTabAt(0).setCustomView(getTabView(0));
        tablayout.getTabAt(1).setCustomView(getTabView(1));
    }

    private View getTabView(int position) {
        // Inflated with no parent, so the tab decides how the view is laid out.
        View tabBanner = LayoutInflater.from(this).inflate(R.layout.view_tabs, null);
        TextView title = tabBanner.findViewById(R.id.tab_text);
        title.setText(tabNames[position]);
        // The tab text changes color with tab selection. The first argument is used when the tab
        // is not selected and the second when it is.
        title.setTextColor(setTextselector(Color.parseColor("#66FFFFFF"), Color.parseColor("#FFFFFF")));

        return tabBanner;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, and the helper receives the request code, result code and
        // data with it.
        mLinkedInHelper.onActivityResult(requestCode, resultCode, data);
    }
}
