/*
 * Shows one text string from the arguments in a layout. Tapping the text shows it again as a
 * toast, and it becomes the action bar title on every resume.
 */
package com.calralix.professional.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calralix.professional.R;

public class CenteredTextFragment extends BaseFragment {

    /**
     * The argument key read by this fragment. Whoever creates the fragment must set this key,
     * because onCreateView and onResume both read it.
     */
    public static final String EXTRA_TEXT = "text";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dummy, container, false);
        // Arguments must have been set before the view is created.
        String text = getArguments().getString(EXTRA_TEXT);

        TextView textView = view.findViewById(R.id.text);
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast shows the same string captured when the view was created.
                Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    /**
     * Needs an AppCompatActivity host with a support action bar. The title is set again on every
     * resume, so the bar shows this text after returning to the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getArguments().getString(EXTRA_TEXT));
    }

}
