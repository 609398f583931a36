/*
 * Shows the user's projects as a paged list loaded from the API, with pull-to-refresh,
 * load-on-scroll and a filter screen. Two request paths, a plain list call and a filtered call,
 * share OFFSET, modelList, isLoading and isLastPage, and the isFilter field picks which one loads
 * further pages. onResume reloads the plain list from the first page unless a filter is active,
 * and an OK filter result stores the chosen values and reloads through the filtered call. Each
 * successful response also replaces the category and sort options that the filter action passes on
 * to the filter screen.
 */
package com.calralix.professional.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.NewProjectActivity;
import com.calralix.professional.activity.ProjectDetailsActivity;
import com.calralix.professional.activity.ProjectFilterActivity;
import com.calralix.professional.adapter.ProjectListAdapter;
import com.calralix.professional.model.ProjectCategories;
import com.calralix.professional.model.ProjectList;
import com.calralix.professional.model.Projects;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectsFragment extends BaseFragment {

    /**
     * Request code used when starting the filter screen and checked again in onActivityResult.
     */
    private final int FILTER_CODE = 123;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;

    /**
     * Picks the paging call: it is set true only by an OK filter result and cleared by
     * pull-to-refresh.
     */
    private boolean isFilter = false;

    private String sortById = "";
    private String searchText = "";
    private int catId;

    /**
     * Index of the first item to request: reset to the constant on refresh, resume and new filter,
     * and set to modelList.size() when the next page is needed.
     */
    private int OFFSET = Constants.Project.PROJECT_OFF_SET;
    /**
     * Scratch values filled by the scroll listener for the end-of-list check.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Blocks overlapping page requests: the scroll listener sets it before calling the API, and
     * every response, failure or no-connection exit clears it.
     */
    private boolean isLoading = false;
    /**
     * True once the server reports no more pages (ajaxMore false) or returns an empty page, which
     * stops scroll paging until a reload.
     */
    private boolean isLastPage = false;
    private ArrayList<Projects> modelList = new ArrayList<>();
    /**
     * This list and projectCategories are replaced by each successful response and sent to the
     * filter screen as extras.
     */
    private ArrayList<ProjectList.SortOption> sortByList = new ArrayList<>();
    private ArrayList<ProjectCategories> projectCategories = new ArrayList<>();
    ProjectListAdapter mAdapter;
    LinearLayoutManager layoutManager;
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the filter action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // After a pull-to-refresh clears isFilter, the old catId, searchText and sortById are
            // still set, so they are reset here and the filter screen opens with no selection.
            if (!isFilter) {
                catId = 0;
                searchText = "";
                sortById = "";
            }
            Intent intent = new Intent(mContext, ProjectFilterActivity.class);
            intent.putExtra("category", projectCategories);
            intent.putExtra("sort_by", sortByList);
            intent.putExtra("catID", catId);
            intent.putExtra("searchText", searchText);
            intent.putExtra("sortById", sortById);
            // Started through the host activity, so the result is delivered to that activity's
            // onActivityResult with FILTER_CODE as the request code.
            getActivity().startActivityForResult(intent, FILTER_CODE);
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projects, container, false);
        // Binding must come before initElements, which uses recycleView and swipeContainer.
        ButterKnife.bind(this, view);
        initElements();
        return view;
    }

    private void initElements() {
        mContext = getActivity();
        // mPreferenceManager is an inherited field; it supplies the user token sent with every
        // list request.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        setAdapter();
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always drops any filter and loads the plain list from the first page.
                OFFSET = Constants.Project.PROJECT_OFF_SET;
                isFilter = false;
                modelList.clear();
                // Notifying right after clear keeps the RecyclerView from showing removed rows
                // while the request is pending.
                mAdapter.notifyDataSetChanged();
                apiCallGetProjectList();
            }
        });
    }

    @OnClick(R.id.ivAdd)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.ivAdd) {
            navigateActivity(new Intent(mContext, NewProjectActivity.class));
        }
    }

    /**
     * The parameter hides the field: true replaces the list with the first filtered page, false
     * appends the next page at the current OFFSET.
     */
    private void apiCallGetProjectListFilter(final boolean isFilter) {
        if (!Utils.isInternetAvailable(mContext)) {
            // Unlike the plain call, this exit does not stop the swipe spinner.
            Utils.displayAlert(mContext, "No Internet connection!");
            isLoading = false;
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.getProjectListFilter(mPreferenceManager.getUserToken(), OFFSET, Constants.Project.PROJECT_PER_PAGE, catId, searchText, sortById, Constants.DEVICE_TYPE).enqueue(new Callback<ProjectList>() {
            @Override
            public void onResponse(@NonNull Call<ProjectList> call, @NonNull Response<ProjectList> response) {
                dismissProgressBar();
                // The loading flag is cleared on every response, so a failed or rejected page
                // does not lock paging.
                isLoading = false;
                if (response.isSuccessful()) {
                    // Code 1 marks success; any other code shows the server's Message instead.
                    if (response.body().Code == 1) {
                        sortByList.clear();
                        // clear empties the old list object before the field is pointed at the
                        // list from the response.
                        sortByList = response.body().data.sortBy;
                        projectCategories.clear();
                        projectCategories = response.body().data.categories;
                        // An empty page leaves modelList as it is and only marks the last page.
                        if (response.body().data.projects.size() > 0) {
                            if (isFilter) {
                                modelList.clear();
                            }
                            modelList.addAll(response.body().data.projects);
                            // With ajaxMore true, isLastPage stays false, so scrolling to the end
                            // loads another page.
                            isLastPage = !response.body().data.ajaxMore;
                        } else
                            isLastPage = true;

                        if (mAdapter != null) {

                            // Shows the no-records text only when nothing has been loaded in
                            // total, not just on this page.
                            if (modelList.size() == 0) {
                                tvNoRecord.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);
                            } else {
                                tvNoRecord.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                            }

                            // modelList is the same list the adapter was built with, so the
                            // adapter refreshes from the shared list.
                            mAdapter.updateList(modelList);
                        }
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    // Non-2xx HTTP status: the status message is shown and the list is left
                    // unchanged.
                    Utils.displayAlert(mContext, response.message());

                }
            }

            @Override
            public void onFailure(Call<ProjectList> call, Throwable t) {
                dismissProgressBar();
                isLoading = false;
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Always appends the page to modelList, so callers that restart from the first page clear the
     * list and reset OFFSET first.
     */
    private void apiCallGetProjectList() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            swipeContainer.setRefreshing(false);
            isLoading = false;
            return;
        }

        showProgressBar();

        IDProp.apiClientListener.getProjectList(mPreferenceManager.getUserToken(), OFFSET, Constants.Project.PROJECT_PER_PAGE, Constants.DEVICE_TYPE).enqueue(new Callback<ProjectList>() {
            @Override
            public void onResponse(@NonNull Call<ProjectList> call, @NonNull Response<ProjectList> response) {
                dismissProgressBar();
                // Stops the pull-to-refresh spinner whether the call came from a refresh, a resume
                // or paging.
                swipeContainer.setRefreshing(false);
                isLoading = false;
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        sortByList.clear();
                        sortByList = response.body().data.sortBy;
                        projectCategories.clear();
                        projectCategories = response.body().data.categories;
                        if (response.body().data.projects.size() > 0) {
                            modelList.addAll(response.body().data.projects);
                            isLastPage = !response.body().data.ajaxMore;
                        } else
                            isLastPage = true;

                        if (mAdapter != null) {

                            if (modelList.size() == 0) {
                                tvNoRecord.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);
                            } else {
                                tvNoRecord.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                            }

                            mAdapter.updateList(modelList);
                        }
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<ProjectList> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                isLoading = false;
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void setAdapter() {
        mAdapter = new ProjectListAdapter(mContext, modelList);
        // Item size does not depend on the adapter's contents, so RecyclerView can skip relayout
        // of itself on content changes.
        recycleView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        mAdapter.SetOnItemClickListener(new ProjectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Projects model) {
                // The details screen gets the project id and name as extras.
                navigateActivity(new Intent(mContext, ProjectDetailsActivity.class).putExtra("projectId", model.id).putExtra("name", model.name));
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end, so upward scrolls skip the check.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (!isLoading) {
                        // With 5 rows visible and the first visible at position 15 of 20, 5 + 15
                        // >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (!isLastPage) {
                                // Set before the call so further scroll events during the request
                                // do not start a second one.
                                isLoading = true;
                                // The next page starts after the items already loaded: with 20
                                // items, OFFSET becomes 20.
                                OFFSET = modelList.size();
                                if (!isFilter) {
                                    apiCallGetProjectList();
                                } else {
                                    // false appends the page to the filtered results instead of
                                    // replacing them.
                                    apiCallGetProjectListFilter(false);
                                }
                            }
                        }
                    }
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.projects));
        // While a filter is active, resuming keeps the filtered list instead of reloading the
        // plain one.
        if (!isFilter) {
            modelList.clear();
            mAdapter.notifyDataSetChanged();
            OFFSET = Constants.Project.PROJECT_OFF_SET;
            apiCallGetProjectList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing catID extra falls back to 0.
                catId = data.getIntExtra("catID", 0);
                searchText = data.getStringExtra("searchText");
                sortById = data.getStringExtra("sortById");
                OFFSET = Constants.Project.PROJECT_OFF_SET;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                isFilter = true;
                // true makes the first filtered page replace the list, which was also cleared just
                // above.
                apiCallGetProjectListFilter(true);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling leaves the list and the current filter values unchanged.
                System.out.println("User closed the picker without selecting items.");
            }
        }
    }
}
