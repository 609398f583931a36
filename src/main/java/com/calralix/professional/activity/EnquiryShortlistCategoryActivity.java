/*
 * Lets the user move one enquiry into a shortlist category, and create new categories. onCreate
 * reads the enquiry id from the intent. initElements then sets up the toolbar and pull-to-refresh
 * and loads the categories. Each successful load replaces the list, records the enquiry's current
 * category in oldshortlist and builds a new adapter. Tapping a row stores its id in selectedId.
 * Save requires a positive selectedId, sends enquiryId, oldshortlist and selectedId to the server,
 * and closes the screen on success. The toolbar's add action opens a title dialog, posts the
 * title, then reloads the list so the new category shows.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.EnquiryShortlistCategoryAdapter;
import com.calralix.professional.model.DefaultResponse;
import com.calralix.professional.model.EnquiryShortlist;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnquiryShortlistCategoryActivity extends BaseActivity {
    LinearLayoutManager layoutManager;
    private Context mContext;
    /**
     * Each successful load puts the list from the response in this field instead of filling the
     * existing one; the refresh and add paths clear it first so the screen empties while the
     * reload runs.
     */
    private ArrayList<EnquiryShortlist.Shortlist> shortlists = new ArrayList<>();
    private EnquiryShortlistCategoryAdapter enquiryShortlistCategoryAdapter;
    /**
     * selectedId starts at 0 and stays 0 until a row is tapped, which keeps validateFields from
     * passing; enquiryId stays 0 when the intent has no "id" extra; oldshortlist is set by each
     * load and goes both to the adapter and to the move request.
     */
    private int selectedId = 0, enquiryId, oldshortlist=0;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_shortlist_category);
        ButterKnife.bind(this);

        // Without the "id" extra enquiryId keeps its default of 0, and that 0 is still sent with
        // the load and save requests.
        if(getIntent().hasExtra("id")){
            enquiryId = getIntent().getIntExtra("id",0);
        }
        initElements();
    }

    /**
     * Runs after every successful load and makes a new adapter and layout manager each time,
     * passing oldshortlist so the adapter knows the enquiry's current category.
     */
    private void setAdapter() {
        enquiryShortlistCategoryAdapter = new EnquiryShortlistCategoryAdapter(mContext, shortlists,oldshortlist);
        recycleView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(enquiryShortlistCategoryAdapter);
        // A zero change duration makes row changes appear without the change animation.
        recycleView.getItemAnimator().setChangeDuration(0);
        enquiryShortlistCategoryAdapter.SetOnItemClickListener(new EnquiryShortlistCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, EnquiryShortlist.Shortlist shortlist) {
                // Only the id is kept, and nothing is sent yet; a later tap overwrites it, and
                // refreshing the list does not reset it.
                selectedId = shortlist.id;
            }

        });
    }

    private void initElements() {
        // mContext must be set before the preference manager and every later call that uses it;
        // the preference manager supplies the user token sent with each request.
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(getString(R.string.enquiry_category));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Clearing the list and notifying the current adapter removes the old rows right away,
        // before the new response arrives.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                shortlists.clear();
                if (enquiryShortlistCategoryAdapter != null) {
                    enquiryShortlistCategoryAdapter.notifyDataSetChanged();
                }
                apiCallGetEnquiryCategories();
            }
        });
        // First load; the list stays empty until this request succeeds.
        apiCallGetEnquiryCategories();
    }

    // Create New Category/Shortlist
    private void openAddDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.CustomAlertDialog);
        View view1 = getLayoutInflater().inflate(R.layout.layout_create_new_dialog, null);
        builder.setView(view1);
        // Back or an outside tap does not close the dialog, so only Save or Cancel ends it.
        builder.setCancelable(false);
        builder.setTitle("New Category");
        final EditText inputTitle = view1.findViewById(R.id.input_create);
        builder
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Utils.hideKeyboard(EnquiryShortlistCategoryActivity.this);
                        // A blank or whitespace-only title shows a message and opens a new dialog,
                        // because tapping the positive button has already dismissed this one.
                        if(!inputTitle.getText().toString().trim().isEmpty()){
                            // The title is trimmed before sending, so "  Site A " is posted as
                            // "Site A".
                            apiCallAddEditEnquiryCategory(inputTitle.getText().toString().trim());
                        }else {
                            Utils.displayMessage(mContext,"Enter Title");
                            openAddDialog();
                        }
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Utils.hideKeyboard(EnquiryShortlistCategoryActivity.this);
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Loads the categories for enquiryId, plus the one the enquiry is in now (oldshortlist).
     * Without a connection it shows an alert and stops the swipe spinner.
     */
    private void apiCallGetEnquiryCategories() {
        if (Utils.isInternetAvailable(mContext)) {
            showProgressBar();
            Call<EnquiryShortlist> call = IDProp.apiClientListener.enquiryAddToShortlistData(mPreferenceManager.getUserToken(),enquiryId,Constants.DEVICE_TYPE);
            call.enqueue(new Callback<EnquiryShortlist>() {
                @Override
                public void onResponse(@NonNull Call<EnquiryShortlist> call, @NonNull Response<EnquiryShortlist> response) {
                    dismissProgressBar();
                    // The spinner is stopped on every response, whether it is a success or an
                    // error, and also in onFailure.
                    swipeContainer.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // Code 1 means success; any other code shows the server's Message and
                        // leaves the current list as it is.
                        if (response.body().Code == 1) {
                            shortlists.clear();
                            shortlists = response.body().data.shortlist;
                            // The enquiry's current category comes back with the list, so a save
                            // sends the latest value.
                            oldshortlist=response.body().data.oldshortlist;
                            setAdapter();
                        } else {
                            Utils.displayAlert(mContext, response.body().Message);
                        }
                    } else {
                        // For a non-2xx HTTP status the alert shows the HTTP status message, not a
                        // server Message.
                        Utils.displayAlert(mContext, response.message());
                    }
                }
                @Override
                public void onFailure(Call<EnquiryShortlist> call, Throwable t) {
                    dismissProgressBar();
                    swipeContainer.setRefreshing(false);
                    Utils.displayAlert(mContext, t.getMessage());
                }
            });
        } else {
            // Offline, no progress bar was shown, so only the pull-to-refresh spinner needs
            // stopping.
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
        }
    }

    // Api call to Add edit category
    private void apiCallAddEditEnquiryCategory(String title) {
        if (Utils.isInternetAvailable(mContext)) {
            showProgressBar();
            // The request carries only the token, title and device type; it creates the category
            // but does not move the enquiry into it.
            Call<DefaultResponse> call = IDProp.apiClientListener.enquiryCategoryAdd(
                    mPreferenceManager.getUserToken(),
                    title,
                    Constants.DEVICE_TYPE);
            call.enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(@NonNull Call<DefaultResponse> call, @NonNull Response<DefaultResponse> response) {
                    dismissProgressBar();
                    swipeContainer.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().Code == 1) {
                            Utils.displayMessage(mContext, response.body().Message);
                            // On success the rows are cleared and the categories are fetched again
                            // so the new one appears in the list.
                            shortlists.clear();
                            if (enquiryShortlistCategoryAdapter != null) {
                                enquiryShortlistCategoryAdapter.notifyDataSetChanged();
                            }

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
        } else {
            // Unlike the load path, this offline branch does not touch the refresh spinner.
            Utils.displayAlert(mContext, "No Internet connection!");
        }
    }

    /**
     * Called by the binding class for both buttons and told apart by view id.
     */
    @OnClick({R.id.btnCancel, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.btnSave:
                // Save does nothing further until a row has been chosen.
                if (validateFields())
                    apiCallAddToShortlist();
                break;
        }
    }

    private void apiCallAddToShortlist() {
        if (Utils.isInternetAvailable(mContext)) {
            showProgressBar();
            // Sends both the category the enquiry is in now (oldshortlist) and the one the user
            // picked (selectedId).
            Call<DefaultResponse> call = IDProp.apiClientListener.enquiryAddToShortlist(
                    mPreferenceManager.getUserToken(),
                    enquiryId,oldshortlist,selectedId,Constants.DEVICE_TYPE);
            call.enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(@NonNull Call<DefaultResponse> call, @NonNull Response<DefaultResponse> response) {
                    dismissProgressBar();
                    swipeContainer.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().Code == 1) {
                            Utils.displayMessage(mContext, response.body().Message);
                            // On success the screen closes; on any error it stays open so the user
                            // can try again.
                            onBackPressed();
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
        } else {
            Utils.displayAlert(mContext, "No Internet connection!");
        }
    }

    private boolean validateFields() {
        // Any id at or below zero counts as no choice; 0 is the starting value.
        if(selectedId<=0){
            Utils.displayMessage(mContext,"Select "+getString(R.string.shortlist));
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow behaves the same as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_add) {
            // The add item opens the dialog; control then falls through to the superclass call.
            openAddDialog();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Closes the screen and hides the keyboard; both buttons and a successful save end here.
        super.onBackPressed();
        Utils.hideKeyboard(this);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu provides the action_add item that onOptionsItemSelected looks for.
        getMenuInflater().inflate(R.menu.menu_enqury_category, menu);
        return true;
    }
}
