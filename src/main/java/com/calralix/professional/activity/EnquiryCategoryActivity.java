/*
 * Shows the signed-in user's enquiry categories in a paged, pull-to-refresh list and lets them be
 * renamed or deleted through dialogs, sending each change to the server with Retrofit calls.
 * onCreate binds the views, sets up the toolbar and refresh handler, builds the adapter and
 * fetches the first page. OFFSET, isLoading, isLastPage and the shortlists list are shared by the
 * scroll listener, the refresh handler and the network callbacks. Each page is appended to
 * shortlists, and the adapter is handed that same list after every change. A successful add or
 * edit clears the list and reloads from offset zero, while a delete removes only the affected row
 * locally.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.EnquiryCategoryAdapter;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.EnquiryCategoryList;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnquiryCategoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;

    LinearLayoutManager layoutManager;
    /**
     * Filled by the scroll listener on each downward scroll and read only there to decide whether
     * the end of the list is visible.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Count of rows already loaded, sent as the paging offset. It is set to shortlists.size()
     * before loading more, and set back to 0 on refresh or after a successful add or edit.
     */
    private int OFFSET = 0;
    /**
     * Set by the scroll listener or the refresh handler before a page request and cleared when that
     * request ends, so a second page request cannot start while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Becomes true once the server returns an empty page or ajaxMore is false, after which
     * scrolling requests no more pages.
     */
    private boolean isLastPage = false;

    private Context mContext;
    private EnquiryCategoryAdapter enquiryCategoryAdapter;
    /**
     * Single backing list owned by the activity; the adapter gets it at construction and again
     * through updateList after every change.
     */
    private ArrayList<EnquiryCategoryList.Shortlist> shortlists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_category);

        // Binding must come first because initElements and setAdapter use the bound views, and
        // initElements must precede setAdapter since it sets mContext and mPreferenceManager.
        ButterKnife.bind(this);
        initElements();
        setAdapter();
        apiCallGetEnquiryCategories();
    }

    private void setAdapter() {
        enquiryCategoryAdapter = new EnquiryCategoryAdapter(mContext, shortlists);
        recycleView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(enquiryCategoryAdapter);

        // Positions passed back by the adapter are used as indexes into shortlists, so the adapter
        // must show the rows in the same order.
        enquiryCategoryAdapter.SetOnItemClickListener(new EnquiryCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, EnquiryCategoryList.Shortlist shortlist) {
            }

            @Override
            public void onEditClick(View view, int position, EnquiryCategoryList.Shortlist shortlist) {
                openEditDialog(shortlist.title, shortlist.id);
            }

            @Override
            public void onDeleteClick(View view, final int position, EnquiryCategoryList.Shortlist shortlist) {
                openDeleteAlert(position);
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll can bring the last row into view, so upward scrolls skip
                // the check.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!isLoading) {
                        // Loads more once the last loaded row is visible: with 12 rows loaded, 5
                        // on screen and the first visible at 7, 5 + 7 = 12 >= 12, so the next
                        // request goes out with OFFSET 12.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (!isLastPage) {
                                isLoading = true;
                                OFFSET = shortlists.size();
                                apiCallGetEnquiryCategories();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a non-cancelable dialog with one text field; Save with a non-blank trimmed title
     * sends an add request with category id 0.
     */
    private void openAddDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        View mView = getLayoutInflater().inflate(R.layout.layout_create_new_dialog, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);
        mBuilder.setTitle("New Category");
        final EditText inputTitle = mView.findViewById(R.id.input_create);
        mBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Utils.hideKeyboard(EnquiryCategoryActivity.this);
                if (!inputTitle.getText().toString().trim().isEmpty()) {
                    apiCallAddEditEnquiryCategory(inputTitle.getText().toString().trim(), 0, false);
                } else {
                    Utils.displayMessage(mContext, "Enter Title");
                    // Pressing a dialog button closes the dialog, so a blank title is answered by
                    // opening a fresh dialog for another try.
                    openAddDialog();
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Utils.hideKeyboard(EnquiryCategoryActivity.this);
                dialogInterface.cancel();
            }
        });
        AlertDialog mDialog = mBuilder.create();
        mDialog.show();
    }

    /**
     * Same dialog as for adding, but prefilled with the current title and saved as an edit of
     * categoryId. On blank input it reopens with the original title, not the text that was typed.
     */
    private void openEditDialog(final String title, final int categoryId) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        View mView = getLayoutInflater().inflate(R.layout.layout_create_new_dialog, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);
        mBuilder.setTitle("Edit Shortlist Category");
        final EditText inputTitle = mView.findViewById(R.id.input_create);
        inputTitle.setText(title);
        mBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (!inputTitle.getText().toString().trim().isEmpty()) {
                    apiCallAddEditEnquiryCategory(inputTitle.getText().toString().trim(), categoryId, true);
                    Utils.hideKeyboard(EnquiryCategoryActivity.this);
                } else {
                    Utils.displayMessage(mContext, "Enter Title");
                    openEditDialog(title, categoryId);
                }
                // Hides the soft keyboard through the field's own window token after both the
                // valid and the blank case.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputTitle.getWindowToken(), 0);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputTitle.getWindowToken(), 0);
                dialogInterface.cancel();
            }
        });
        AlertDialog mDialog = mBuilder.create();
        mDialog.show();
    }

    private void initElements() {
        mContext = EnquiryCategoryActivity.this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));

        toolbar.setTitle(getString(R.string.enquiry_category));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Offset and list are reset before fetching so the first page replaces the old rows
        // instead of being appended to them.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                OFFSET = 0;
                isLoading = true;
                shortlists.clear();
                enquiryCategoryAdapter.notifyDataSetChanged();
                apiCallGetEnquiryCategories();
            }
        });
    }

    /**
     * Requests one page starting at OFFSET with the user's token. On Code 1 it appends the rows,
     * updates isLastPage and the empty-state view, and refreshes the adapter.
     */
    private void apiCallGetEnquiryCategories() {
        // Returns before the progress bar is shown, so there is nothing to dismiss on this path.
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        IDProp.apiClientListener.getEnquiryCategories(mPreferenceManager.getUserToken(),
                OFFSET, 12, Constants.DEVICE_TYPE).enqueue(new Callback<EnquiryCategoryList>() {
            @Override
            public void onResponse(@NonNull final Call<EnquiryCategoryList> call,
                                   @NonNull final Response<EnquiryCategoryList> response) {

                dismissProgressBar();
                // Stops the refresh spinner on every response, whether or not a pull started the
                // request.
                swipeContainer.setRefreshing(false);
                isLoading = false;

                if (response.isSuccessful()) {

                    // Only Code 1 counts as success; any other code shows the body's Message and
                    // leaves the list unchanged.
                    if (response.body().Code == 1) {

                        // An empty page marks the end. A non-empty page is appended, and ajaxMore
                        // decides whether more pages remain.
                        if (response.body().data.shortlist.size() > 0) {
                            shortlists.addAll(response.body().data.shortlist);
                            isLastPage = !response.body().data.ajaxMore;
                        } else {
                            isLastPage = true;
                        }

                        if (enquiryCategoryAdapter != null) {

                            // Chooses between the no-record text and the list using every row
                            // loaded so far, not just this page.
                            if (shortlists.size() == 0) {
                                tvNoRecord.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);
                            } else {
                                tvNoRecord.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                            }
                            enquiryCategoryAdapter.updateList(shortlists);
                        }

                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<EnquiryCategoryList> call, Throwable t) {
                dismissProgressBar();
                isLoading = false;
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Asks for confirmation before deleting; the row is only identified by its adapter position.
     */
    private void openDeleteAlert(final int position) {
        new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setMessage(getString(R.string.delete_alert))
                .setTitle(getString(R.string.app_name))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        apiCallDeleteCategory(position);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * Reads the category id from shortlists at position when the request is built. On success it
     * removes the same index locally and updates the adapter without reloading, so with rows 0..5,
     * deleting position 3 shifts rows 4 and 5 up to 3 and 4.
     */
    private void apiCallDeleteCategory(final int position) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        IDProp.apiClientListener.deleteEnquiryCategory(mPreferenceManager.getUserToken(),
                shortlists.get(position).id, Constants.DEVICE_TYPE).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {

                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        shortlists.remove(position);
                        enquiryCategoryAdapter.updateList(shortlists);

                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * isEdit selects the edit call, which sends categoryId; otherwise the add call is used and
     * categoryId is not sent.
     */
    private void apiCallAddEditEnquiryCategory(final String title, int categoryId,
                                               final boolean isEdit) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        Call<DefaultResponse> call;
        if (isEdit) {
            call = IDProp.apiClientListener.enquiryCategoryEdit(mPreferenceManager.getUserToken(),
                    categoryId, title, Constants.DEVICE_TYPE);

        } else {
            call = IDProp.apiClientListener.enquiryCategoryAdd(mPreferenceManager.getUserToken(),
                    title, Constants.DEVICE_TYPE);
        }

        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(@NonNull final Call<DefaultResponse> call,
                                   @NonNull final Response<DefaultResponse> response) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);

                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        // After a change the whole list is reloaded from the start rather than
                        // patched locally, so rows reflect what the server holds.
                        OFFSET = 0;
                        shortlists.clear();
                        enquiryCategoryAdapter.notifyDataSetChanged();
                        apiCallGetEnquiryCategories();

                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow is routed through onBackPressed so it behaves like the back
        // key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling it also hides the keyboard and calls finish.
        super.onBackPressed();
        Utils.hideKeyboard(EnquiryCategoryActivity.this);
        finish();
    }
}
