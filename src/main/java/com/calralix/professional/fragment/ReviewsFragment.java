package com.calralix.professional.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calralix.professional.R;
import com.calralix.professional.activity.InviteActivity;

/**
 * Reviews hub shown in MainActivity's content: a pager with Profile Reviews, Photo Reviews,
 * Review Invitations and Registration Invitations. Arguments: "text" (drawer title) and "review"
 * (int): 1 ("See reviews" on the awards screen) opens Profile Reviews, 2 (dashboard quick menu
 * "Invite Reviews") opens Review Invitations; absent or 0 opens the first tab. Its Invite button
 * opens InviteActivity.
 */
public class ReviewsFragment extends BaseFragment {

    private static final int TAB_REVIEW_INVITATIONS = 2;
    private final String[] tabNames = {"Profile Reviews", "Photo Reviews", "Review Invitations", "Registration Invitations"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reviews, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewpagerReviews);
        TabLayout tabs = view.findViewById(R.id.tabs);

        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return ProfileReviewFragment.newInstance(tabNames[0]);
                    case 1:
                        return PhotoReviewsFragment.newInstance(tabNames[1]);
                    case TAB_REVIEW_INVITATIONS:
                        return ReviewInvitationsFragment.newInstance(tabNames[TAB_REVIEW_INVITATIONS]);
                    default:
                        return RegistrationInvitationFragment.newInstance(tabNames[3]);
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

        int review = getArguments() != null ? getArguments().getInt("review", 0) : 0;
        if (review == 2)
            viewPager.setCurrentItem(TAB_REVIEW_INVITATIONS);

        // Invite: to register from the Registration Invitations tab, to review from the others.
        view.findViewById(R.id.btnInvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateActivity(new Intent(getActivity(), InviteActivity.class).putExtra("register", viewPager.getCurrentItem() == 3));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = getArguments() != null ? getArguments().getString("text") : null;
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title != null ? title : "Reviews");
    }
}
