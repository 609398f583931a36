/*
 * Shows a leads screen with five swipeable pages, each backed by its own fragment, under a
 * scrollable tab strip. onCreate inflates the layout and binds the toolbar, pager and tab views.
 * initElements then wires them in a fixed order: the pager adapter first, then the tab layout that
 * builds its tabs from that adapter, then custom tab views that replace the default labels.
 * tabNames is the one shared table: its index picks the fragment, the page title and the tab
 * label, and its length sets the page count. Leaving by the back key or the toolbar arrow starts
 * MainActivity.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.fragment.IgnoreLeadsFragment;
import com.calralix.professional.fragment.LeadsFeedbackFragment;
import com.calralix.professional.fragment.LeadsFragment;
import com.calralix.professional.fragment.PersonalizedFragment;
import com.calralix.professional.fragment.PurchasedLeadsFragment;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

public class ViewLeadsActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set to this activity in initElements and used for the preference manager, layout inflation
     * and colour lookups, so it is null until onCreate runs.
     */
    private Context mContext;
    /**
     * Index order must match the switch in getItem and the five calls in initTab; each label is
     * shown exactly as stored and is also passed to its fragment.
     */
    private String[] tabNames = {" New Leads", "Viewed Leads", "Ignored Lead", "Lead's Feedback", "Personalized Folders"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_leads);
        ButterKnife.bind(this);
        initElements();
    }

    private void initElements() {
        mContext = this;
        // Assigns the preference manager field inherited from BaseActivity, keyed by the app name
        // string.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        toolbar.setTitle(getString(R.string.view_leads));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Order matters: setupWithViewPager creates its tabs from the adapter, and initTab can
        // fetch tabs only once they exist.
        setupViewPager(viewpager);
        setupTabLayout();
        initTab();
    }

    private void setupViewPager(ViewPager viewPager) {
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks only for positions below getCount, so with five names the default
                // branch is not reached.
                switch (position) {
                    case 0:
                        return LeadsFragment.newInstance(tabNames[position]);
                    case 1:
                        return PurchasedLeadsFragment.newInstance(tabNames[position]);
                    case 2:
                        return IgnoreLeadsFragment.newInstance(tabNames[position]);
                    case 3:
                        return LeadsFeedbackFragment.newInstance(tabNames[position]);
                    case 4:
                        return PersonalizedFragment.newInstance(tabNames[position]);
                    default:
                        return null;
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Supplies the titles of the tabs that setupWithViewPager creates, before initTab
                // swaps in custom views.
                return tabNames[position];
            }

            @Override
            public int getCount() {
                return tabNames.length;
            }
        };
        viewPager.setAdapter(adapter);
    }

    private void setupTabLayout() {
        // Scrollable mode lets five labels keep their natural width instead of being squeezed to
        // fit the screen width.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(viewpager);
    }

    private void initTab() {
        // getTabAt returns null for an index with no tab, so these five calls rely on tabNames
        // having exactly five entries.
        tabs.getTabAt(0).setCustomView(getTabView(0));
        tabs.getTabAt(1).setCustomView(getTabView(1));
        tabs.getTabAt(2).setCustomView(getTabView(2));
        tabs.getTabAt(3).setCustomView(getTabView(3));
        tabs.getTabAt(4).setCustomView(getTabView(4));
    }

    private View getTabView(int position) {
        // Inflated with a null parent, so layout params come from the tab that receives the view.
        // The label colour follows selection: blue_button when the tab is selected,
        // blue_button_disable otherwise.
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_tabs_profile, null);
        TextView tabText = v.findViewById(R.id.tab_text);
        tabText.setText(tabNames[position]);
        tabText.setTextColor(setTextselector(ContextCompat.getColor(mContext, R.color.blue_button_disable), ContextCompat.getColor(mContext, R.color.blue_button)));
        return v;
    }

    public static Drawable setDrawableSelector(Context context, int normal, int selected) {

        Drawable state_normal = ContextCompat.getDrawable(context, normal);
        Drawable state_selected = ContextCompat.getDrawable(context, selected);
        Drawable bg = new StateListDrawable();
        ((StateListDrawable) bg).addState(new int[]{android.R.attr.state_selected}, state_selected);
        ((StateListDrawable) bg).addState(new int[]{android.R.attr.state_enabled}, state_normal);
        return bg;
    }


    public static ColorStateList setTextselector(int normal, int selected) {
        // ColorStateList uses the first state set that matches, and the empty set matches every
        // view, so it must come last. For a selected tab {state_selected} matches and yields the
        // selected colour; any other tab falls through to {} and gets normal.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected}, // selected
                new int[]{} // default
        };
        int[] colors = new int[]{
                selected,
                normal
        };
        return new ColorStateList(states, colors);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow takes the same path as the back key; returning true marks the
            // event as handled.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, hides the soft keyboard, starts MainActivity through
        // the inherited navigateActivity and finishes this activity.
        super.onBackPressed();
        Utils.hideKeyboard(this);
        navigateActivity(new Intent(mContext, MainActivity.class));
        finish();
    }
}
