/*
 * Runs the app's main screen: a sliding left drawer whose rows choose which fragment fills the
 * container, plus a profile header that shows the saved user name, picture and profile completion.
 * onCreate copies the optional position, renew and review extras into fields. It then calls
 * initElements, which builds the drawer and uses those fields to pick the first screen. Drawer
 * taps arrive in onItemSelected, which maps a row index to a fragment and passes it to
 * replaceFragment; the logout row instead calls the logout API and moves to the login screen. A
 * profile check call also runs at startup.
 */
package com.calralix.professional.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.calralix.navslidedrawer.SlidingRootNav;
import com.calralix.navslidedrawer.SlidingRootNavBuilder;
import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.DrawerAdapter;
import com.calralix.professional.fragment.CenteredTextFragment;
import com.calralix.professional.fragment.EnquiryFragment;
import com.calralix.professional.fragment.HomeFragment;
import com.calralix.professional.fragment.IdeaBookFragment;
import com.calralix.professional.fragment.MembershipFragment;
import com.calralix.professional.fragment.MessageFragment;
import com.calralix.professional.fragment.MyProfileFragment;
import com.calralix.professional.fragment.MyStoriesFragment;
import com.calralix.professional.fragment.PagesFragment;
import com.calralix.professional.fragment.ProjectsFragment;
import com.calralix.professional.fragment.ReviewsFragment;
import com.calralix.professional.model.DrawerItem;
import com.calralix.professional.model.Login;
import com.calralix.professional.model.Logout;
import com.calralix.professional.model.SimpleItem;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;
import com.calralix.professional.view.CircleProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements DrawerAdapter.OnItemSelectedListener {

    public static final String MESSAGE_PROGRESS = "message_progress";
    Bundle b;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Holds the position extra as text. It stays "0" when the extra is absent, which falls through
     * to the drawer-selection branch at the end of initElements.
     */
    String page = "0";
    /**
     * Row indices for the drawer. createItemFor and onItemSelected look up titles and icons by
     * these numbers, so each one must match the index of the same screen in the
     * ld_activityScreenTitles and ld_activityScreenIcons arrays.
     */
    private static final int POS_DASHBOARD = 0;
    private static final int POS_PROJECTS = 1;
    private static final int POS_MEMBERSHIP = 2;
    private static final int POS_VIEWLEADS = 3;
    private static final int POS_ENQUIRIES = 4;
    private static final int POS_REVIEWS = 5;
    private static final int POS_IDEABOOK = 6;
    private static final int POS_MYSTORIES = 7;
    private static final int POS_PAGES = 8;
    private static final int POS_MESSAGES = 9;
    private static final int POS_LOGOUT = 10;
    private List<String> screenTitles;
    private List<Drawable> screenIcons;
    private SlidingRootNav slidingRootNav;
    private ImageView ivUserImage;
    private Context mContext;
    /**
     * Set from the renew extra. When true, initElements selects the membership row, and
     * onItemSelected passes renew = 2 to MembershipFragment. Nothing in this class resets it.
     */
    private boolean isRenew = false;
    /**
     * Set from the review extra. A value above zero selects the reviews row and is passed to
     * ReviewsFragment. replaceFragment sets it back to 0 about one second after each fragment
     * change.
     */
    private int review = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must run before initElements, because that method uses the bound toolbar.
        ButterKnife.bind(this);
        Utils.googleAnalytics(this,Constants.GoogleAnalyticsScreenName.MAIN_SCREEN);
        mContext = this;
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        FirebaseMessaging.getInstance().subscribeToTopic("global");
        // Notification channels exist only from API 26, so older devices skip this step; the
        // channel id and name come from string resources.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }

        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.e("MainActivity: ", "Key: " + key + " Value: " + value);
            }
        }
        // The extras are read before initElements, because that method decides the first screen
        // from page, isRenew and review.
        if (getIntent().hasExtra("position")) {
            page = getIntent().getStringExtra("position");
            Log.e("page", page);
        }
        if (getIntent().hasExtra("renew")) {
            isRenew = getIntent().getBooleanExtra("renew", false);
        }
        if (getIntent().hasExtra("review")) {
            review = getIntent().getIntExtra("review", 0);
        }

        initElements(savedInstanceState);

        String hashValue = Utils.printKeyHash(this);
        // The call is asynchronous, so its result arrives after the drawer and the first screen
        // are already set up.
        apiCallCheckProfile();
        Log.d("Hash", hashValue);

    }

    /**
     * Builds the drawer, fills the profile header from saved preferences, and chooses the first
     * screen from the extras read in onCreate.
     */
    private void initElements(final Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        // withSavedState passes the saved instance state to the drawer so it can restore its own
        // state after recreation; the menu starts closed, and the content can't be tapped while
        // the menu is open.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withToolbarMenuToggle(toolbar)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        // Icons and titles must load before the items below are built, because createItemFor
        // indexes into both lists.
        screenIcons = loadScreenIcons();
        screenTitles = loadScreenTitles();

        // Items are listed in POS_ order, so each row's index in this list equals its POS_
        // constant. onItemSelected relies on this when it switches on the position.
        DrawerAdapter adapter = new DrawerAdapter(Arrays.asList(
                createItemFor(POS_DASHBOARD).setChecked(true),
                createItemFor(POS_PROJECTS),
                createItemFor(POS_MEMBERSHIP),
                createItemFor(POS_VIEWLEADS),
                createItemFor(POS_ENQUIRIES),
                createItemFor(POS_REVIEWS),
                createItemFor(POS_IDEABOOK),
                createItemFor(POS_MYSTORIES),
                createItemFor(POS_PAGES),
                createItemFor(POS_MESSAGES),
                createItemFor(POS_LOGOUT)));

        adapter.setListener(this);

        LinearLayout layoutProfile = findViewById(R.id.layoutProfile);
        TextView tvUserName = findViewById(R.id.tvUserName);
        TextView tvProfileCompletion = findViewById(R.id.tvProfileCompletion);
        ivUserImage = findViewById(R.id.ivUserImage);

        // displayUserImage and both API calls read the user data, user token and device token from
        // this manager, so it must exist before any of them run.
        mPreferenceManager = new PreferenceManager(this, getString(R.string.app_name));
        CircleProgressBar customProgressBar = findViewById(R.id.custom_progressBar);
        customProgressBar.setProgress(mPreferenceManager.getProfileCompleted());

        tvUserName.setText(mPreferenceManager.getUserName());
        // The inner format fills the resource pattern with the completion value. The outer format
        // appends a percent sign, because %% prints a single %.
        tvProfileCompletion.setText(String.format("%s%%", String.format(getString(R.string.profile_completeness_value), mPreferenceManager.getProfileCompleted())));


        displayUserImage();

        // Tapping the header opens the profile screen with no arguments, unlike positions 3 and 4
        // below, which pass renew = 2.
        layoutProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.replaceFragment(new MyProfileFragment());
            }
        });

        RecyclerView list = findViewById(R.id.list);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The dashboard row is marked first, and the branches below may move the selection to
        // another row.
        adapter.setSelected(POS_DASHBOARD);
        Fragment fragment;
        Bundle bundle = new Bundle();

        // Routes the position extra to a start screen. Positions 2 and 6 open membership, 3 and 4
        // open the profile with renew = 2, 5 opens pages, 7 messages, 8 reviews, 9 enquiries and
        // 13 stories. Positions 10 to 12 start ViewLeadsActivity on top of this screen.
        if (page.equalsIgnoreCase("2")) {
            fragment = new MembershipFragment();
            replaceFragment(fragment);
        } else if (page.equalsIgnoreCase("3")) {
            fragment = new MyProfileFragment();
            bundle.putInt("renew", 2);
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        } else if (page.equalsIgnoreCase("4")) {
            fragment = new MyProfileFragment();
            bundle.putInt("renew", 2);
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        } else if (page.equalsIgnoreCase("5")) {
            fragment = new PagesFragment();
            replaceFragment(fragment);
        } else if (page.equalsIgnoreCase("6")) {
            fragment = new MembershipFragment();
            replaceFragment(fragment);
        } else if (page.equalsIgnoreCase("7")) {
            fragment = new MessageFragment();
            replaceFragment(fragment);
        } else if (page.equalsIgnoreCase("8")) {
            fragment = new ReviewsFragment();
            replaceFragment(fragment);
        } else if (page.equalsIgnoreCase("9")) {
            fragment = new EnquiryFragment();
            replaceFragment(fragment);
        } else if (page.equalsIgnoreCase("10")) {
            startActivity(new Intent(MainActivity.this, ViewLeadsActivity.class));
        } else if (page.equalsIgnoreCase("11")) {
            startActivity(new Intent(MainActivity.this, ViewLeadsActivity.class));
        } else if (page.equalsIgnoreCase("12")) {
            startActivity(new Intent(MainActivity.this, ViewLeadsActivity.class));
        } else if (page.equalsIgnoreCase("13")) {
            fragment = new MyStoriesFragment();
            replaceFragment(fragment);
        } else {
            // With no matching position, this branch only changes the drawer selection: membership
            // when renewing, reviews when review is above zero, otherwise the dashboard. No
            // fragment is created directly here.
            if (isRenew)
                adapter.setSelected(POS_MEMBERSHIP);
            else if (review > 0) {
                adapter.setSelected(POS_REVIEWS);
            } else {
                adapter.setSelected(POS_DASHBOARD);
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        displayUserImage();
    }

    /**
     * The null check covers calls made before initElements has found the view. Glide crops the
     * image to a circle and shows dummy_user while it loads and if loading fails.
     */
    public void displayUserImage() {
        if (ivUserImage != null) {

            Glide.with(this)
                    .load(mPreferenceManager.getUserImage())
                    .apply(new RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.dummy_user)
                            .error(R.drawable.dummy_user))
                    .into(ivUserImage);

        }
    }

    @Override
    public void onItemSelected(int position) {
        // Logout returns early, so no fragment replaces the current one while the logout request
        // runs.
        if (position == POS_LOGOUT) {
            if (slidingRootNav.isMenuOpened()) {
                slidingRootNav.closeMenu();
            }

            apiCallLogout();
            return;
        }


        Fragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putString("text", screenTitles.get(position));

        switch (position) {
            case POS_DASHBOARD:
                fragment = new HomeFragment();
                break;
            case POS_PROJECTS:
                fragment = new ProjectsFragment();
                break;
            case POS_MEMBERSHIP:
                fragment = new MembershipFragment();
                // The renew argument is added only while isRenew is true. Because isRenew is never
                // cleared here, every later membership tap passes renew = 2 as well.
                if (isRenew)
                    bundle.putInt("renew", 2);
                break;
            // Leads open as a separate activity, so fragment stays null here and the null check
            // below only closes the drawer.
            case POS_VIEWLEADS:
                startActivity(new Intent(MainActivity.this, ViewLeadsActivity.class));
                break;
            case POS_ENQUIRIES:
                fragment = new EnquiryFragment();
                break;
            case POS_REVIEWS:
                fragment = new ReviewsFragment();
                // review is read here, before replaceFragment schedules its reset, so the current
                // value always reaches the bundle.
                if (review > 0) {
                    bundle.putInt("review", review);

                }
                break;
            case POS_IDEABOOK:
                fragment = new IdeaBookFragment();
                break;
            case POS_MYSTORIES:
                fragment = new MyStoriesFragment();
                break;
            case POS_PAGES:
                fragment = new PagesFragment();
                break;
            case POS_MESSAGES:
                fragment = new MessageFragment();
                break;
            // Any other index gets the placeholder fragment. replaceFragment treats that fragment
            // specially and clears the back stack for it.
            default:
                fragment = new CenteredTextFragment();
                break;
        }

        if (fragment != null) {
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        } else {
            slidingRootNav.closeMenu();
        }

    }


    /**
     * Without a connection, the method only shows an alert and the stored session is left as it
     * is.
     */
    private void apiCallLogout() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
        } else {
            showProgressBar();
            Call<Logout> call = IDProp.apiClientListener.doLogout(mPreferenceManager.getUserToken(), mPreferenceManager.getDeviceToken(), Constants.DEVICE_TYPE);

            // Any HTTP response ends on the login screen, and this activity finishes. Only a Code
            // of 1 also clears the stored data and shows the server's message. A network failure
            // keeps the user here and shows the error text.
            call.enqueue(new Callback<Logout>() {
                @Override
                public void onResponse(@NonNull Call<Logout> call, @NonNull Response<Logout> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body().Code == 1) {
                            // Stored data is cleared only when the server reports Code 1. The
                            // other response branches navigate to the login screen without
                            // clearing it.
                            Utils.clearData(mContext);
                            Utils.displayMessage(mContext, response.body().Message);
                            navigateActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        } else {
                            navigateActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }

                    } else {
                        navigateActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<Logout> call, Throwable t) {
                    dismissProgressBar();
                    Utils.displayAlert(mContext, t.getMessage());
                }
            });
        }
    }

    /**
     * Shows a fragment in the container and closes the drawer first, so the new screen isn't
     * hidden behind the open menu.
     */
    public void replaceFragment(Fragment fragment) {

        if (slidingRootNav.isMenuOpened()) {
            slidingRootNav.closeMenu();
        }

        FragmentManager fm = getSupportFragmentManager();

        // When the back stack is empty, the fragment is always added. Otherwise it is skipped if
        // the container already shows a fragment of the same class, so repeated taps on one row
        // don't stack copies.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is asynchronous,
            // so the lookup below still sees the fragment that was shown before it.
            if (fragment.getClass().getSimpleName().equals(CenteredTextFragment.class.getSimpleName())) {
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            String fragName = fragment.getClass().getSimpleName();
            Fragment currentFrag = fm.findFragmentById(R.id.container);
            // Classes are compared by simple name. For example, tapping Projects while
            // ProjectsFragment is showing commits nothing.
            if (!currentFrag.getClass().getSimpleName().equals(fragName)) {
                try {
                    // Every transaction is added to the back stack, so Back returns to the
                    // previous screen. If the commit throws, the exception message is shown to the
                    // user instead.
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    Utils.displayMessage(this, e.getMessage());
                }
            }


        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        }

        // The Handler is created on the main thread, so the reset runs there about one second
        // later. By then, onItemSelected has already copied review into the reviews bundle.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reset the pending review position once the fragment has been shown
                if (review > 0) {
                    review = 0;

                }
            }
        }, 1000);


    }

    /**
     * isSpecial is true only for the messages and logout rows; how SimpleItem uses it isn't
     * handled here. Every tint, selected or not, is white.
     */
    private DrawerItem createItemFor(int position) {

        boolean isSpecial = position == POS_MESSAGES || position == POS_LOGOUT;
        return new SimpleItem(screenIcons.get(position), screenTitles.get(position), isSpecial)
                .withIconTint(color(R.color.white))
                .withTextTint(color(R.color.white))
                .withSelectedIconTint(color(R.color.white))
                .withSelectedTextTint(color(R.color.white));
    }

    private List<String> loadScreenTitles() {
        return Arrays.asList(getResources().getStringArray(R.array.ld_activityScreenTitles));
    }

    /**
     * Entries whose resource id reads as 0 are skipped. recycle releases the TypedArray, so it
     * must come after the last read.
     */
    private List<Drawable> loadScreenIcons() {
        TypedArray ta = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        List<Drawable> icons = new ArrayList<>();
        for (int i = 0; i < ta.length(); i++) {
            int id = ta.getResourceId(i, 0);
            if (id != 0) {
                icons.add(ContextCompat.getDrawable(this, id));
            }
        }
        ta.recycle();
        return icons;
    }

    @ColorInt
    private int color(@ColorRes int res) {
        return ContextCompat.getColor(this, res);
    }

    /**
     * Back first closes an open drawer. On HomeFragment it hands off to doublePressToExit; on any
     * other screen the default behaviour pops the back stack or finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (slidingRootNav.isMenuOpened()) {
            slidingRootNav.closeMenu();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            Fragment currentFrag = fm.findFragmentById(R.id.container);
            String fragName = currentFrag.getClass().getSimpleName();
            if (fragName.equals(HomeFragment.class.getSimpleName())) {
                doublePressToExit();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Forwards each result to every fragment the manager holds, so a fragment that started an
     * activity through this host also receives the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A failed request is ignored without any message. On Code 1 the response stores the verified
     * and skip-verified flags from the response data.
     */
    private void apiCallCheckProfile() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
        } else {
            Call<Login> call = IDProp.apiClientListener.checkProfile(mPreferenceManager.getUserToken());

            call.enqueue(new Callback<Login>() {
                @Override
                public void onResponse(@NonNull Call<Login> call, @NonNull Response<Login> response) {

                    if (response.isSuccessful()) {
                        if (response.body().Code == 1) {
                            Log.e("Login ", "" + mPreferenceManager.getUserToken());
                            mPreferenceManager.setIsVerified(response.body().data.is_verified);
                            mPreferenceManager.setskipverify(response.body().data.skip_verified);
                            // An empty phone number opens UpdateMobileActivity on top of this
                            // screen without finishing it, so going back from that screen returns
                            // here.
                            if (response.body().data.user_phone_number.equals("")) {
                                startActivity(new Intent(MainActivity.this, UpdateMobileActivity.class));
                            }
                        }


                    }
                }

                @Override
                public void onFailure(Call<Login> call, Throwable t) {

                }
            });
        }
    }
}
