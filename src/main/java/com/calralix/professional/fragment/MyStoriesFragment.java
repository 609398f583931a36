/*
 * Fetches the signed-in user's stories and shows them as a vertical list, with swipe-to-refresh
 * and a no-record label for an empty result. onCreateView builds the list, adapter and listeners,
 * then sends the first request. apiCallGetStories checks connectivity, shows the progress bar and
 * sends getStories with the stored user token. Its callback refills modelList and hands it back to
 * the adapter. The swipe spinner and the progress bar are cleared on every outcome of a request
 * that was sent.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.MyStoriesAdapter;
import com.calralix.professional.model.Stories;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "My Stories" from the drawer: the stories of getStories in MyStoriesAdapter; a tap opens the
 * story's url in the browser. Argument "text" is the drawer title.
 */
public class MyStoriesFragment extends BaseFragment {

    private Context mContext;
    private TextView tvNoRecord;
    private SwipeRefreshLayout swipeContainer;
    private MyStoriesAdapter mAdapter;
    /**
     * Final, so the adapter built with it and each response work on the same list object; a
     * successful reply clears and refills it in place.
     */
    private final ArrayList<Stories.Blog> modelList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_stories, container, false);
        mContext = getActivity();
        // Must be set before the first apiCallGetStories below, which reads the user token from
        // it.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        tvNoRecord = view.findViewById(R.id.tvNoRecord);
        swipeContainer = view.findViewById(R.id.swipeContainer);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyStoriesAdapter(mContext, modelList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.SetOnItemClickListener(new MyStoriesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Stories.Blog model) {
                // A row whose url fails Utils.isValidString does nothing on tap; a valid one is
                // passed to whatever app handles ACTION_VIEW for that URI.
                if (Utils.isValidString(model.url))
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.url)));
            }
        });
        // Pull-to-refresh repeats the same full request; there is no paging, so the whole list is
        // replaced each time.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                apiCallGetStories();
            }
        });
        // The first load runs whenever the view is created, so returning to this fragment with a
        // new view fetches again.
        apiCallGetStories();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = getArguments() != null ? getArguments().getString("text") : null;
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title != null ? title : "My Stories");
    }

    private void apiCallGetStories() {
        // Offline, no callback will ever run, so the spinner is stopped here; the progress bar was
        // never shown and needs no dismissing.
        if (!Utils.isInternetAvailable(mContext)) {
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // Retrofit on Android delivers these callbacks on the main thread, which lets them touch
        // views directly.
        IDProp.apiClientListener.getStories(mPreferenceManager.getUserToken()).enqueue(new Callback<Stories>() {
            @Override
            public void onResponse(Call<Stories> call, Response<Stories> response) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                if (response.isSuccessful()) {
                    // Code 1 is the only success value; any other code shows the server's Message
                    // and leaves the current list as it was.
                    if (response.body().Code == 1) {
                        modelList.clear();
                        // A reply with null data or null blog still clears the list, so the user
                        // sees the empty state rather than stale stories.
                        if (response.body().data != null && response.body().data.blog != null)
                            modelList.addAll(response.body().data.blog);
                        mAdapter.updateList(modelList);
                        // For example, 0 stories makes the no-record label visible; 3 stories hide
                        // it.
                        tvNoRecord.setVisibility(modelList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    // A non-2xx HTTP reply shows the HTTP status text, not a server Message.
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<Stories> call, Throwable t) {
                // Network or parsing failures get the same cleanup as a reply, then show the
                // exception's message.
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }
}
