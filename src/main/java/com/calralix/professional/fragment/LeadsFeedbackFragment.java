/*
 * Wires three areas of the inflated layout once in onCreateView through the open helper. A tap on
 * an area builds an Intent for its activity class with the host activity as the context and starts
 * it through BaseFragment's navigateActivity.
 */
package com.calralix.professional.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calralix.professional.R;
import com.calralix.professional.activity.FeedbackPendingActivity;
import com.calralix.professional.activity.FeedbackSaveDraftActivity;
import com.calralix.professional.activity.FeedbackSubmittedActivity;

/**
 * "Lead's Feedback" tab of ViewLeadsActivity: the entry to the three feedback lists, Pending,
 * Saved Draft and Submitted. Built by newInstance(title), which stores the tab title under
 * "title" like the sibling lead tabs.
 */
public class LeadsFeedbackFragment extends BaseFragment {

    public static LeadsFeedbackFragment newInstance(String title) {
        LeadsFeedbackFragment fragment = new LeadsFeedbackFragment();
        Bundle args = new Bundle();
        // Keeping the title in the fragment arguments lets it survive the system recreating the
        // fragment.
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_leads_feedback, container, false);
        open(view, R.id.layoutPending, FeedbackPendingActivity.class);
        open(view, R.id.layoutSaveDraft, FeedbackSaveDraftActivity.class);
        open(view, R.id.layoutSubmitted, FeedbackSubmittedActivity.class);
        return view;
    }

    private void open(View view, int id, final Class<?> screen) {
        // The id must exist in fragment_leads_feedback; a missing view makes findViewById return
        // null and this call throw while the view is being created.
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
