/*
 * Shows the leads saved in one personalized folder, whose id and name arrive as intent extras, as
 * a paged list, and lets the user remove, ignore, unlock the contact of, or move each lead to
 * another folder. onCreate reads the extras, then initElements sets up the toolbar and
 * pull-to-refresh, apiCallGetLeads fetches pages of 12 into modelList, and setAdapter binds that
 * same list to the adapter and pages it on scroll. Paging state is shared in OFFSET, isLoading and
 * isLastPage. The move popup keeps its own state in folderlist, FOLDER_OFFSET, ids and targetFolderId: folder
 * taps set ids and targetFolderId, and the Save button reads them. Every change the server accepts resets
 * OFFSET to 0, clears modelList and reloads from the first page.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.PersonalizedAdapter;
import com.calralix.professional.adapter.PersonliazedDetailLeadAdapter;
import com.calralix.professional.model.AddfolderlistBase;
import com.calralix.professional.model.CheckLead;
import com.calralix.professional.model.LeadIgnore;
import com.calralix.professional.model.Leads;
import com.calralix.professional.model.TagfolderlistBase;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalizedFolderDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Item totals read on each scroll event: totalItemCount is for the lead list and
     * folderTotalItemCount for the folder list inside the move popup.
     */
    int totalItemCount;
    int folderTotalItemCount;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    /**
     * Scroll scratch values, recomputed on every scroll event. The plain names belong to the lead
     * list and the names starting with "folder" to the popup's folder list.
     */
    int pastVisiblesItems, folderPastVisiblesItems, visibleItemCount, folderVisibleItemCount;
    /**
     * layoutManager drives the lead list. folderLayoutManager drives the popup's folder list and is
     * replaced each time setAdapterfolder runs.
     */
    LinearLayoutManager layoutManager;
    LinearLayoutManager folderLayoutManager;
    private PersonalizedAdapter personalizedAdapter;
    private final int FILTER_CODE = 4321;
    /**
     * The one list shared with mAdapter: pages are appended here, every reload clears it first,
     * and its size becomes the next OFFSET.
     */
    private ArrayList<Leads.LeadData> modelList = new ArrayList<>();
    PersonliazedDetailLeadAdapter mAdapter;
    /**
     * isLoading blocks a second page request while one is pending. isLastPage comes from the
     * server's ajaxMore flag, or is set by an empty page.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * Start index of the next lead page sent to the server; 0 means the first page.
     */
    private int OFFSET = 0;
    private Context mContext;
    @BindView(R.id.txt_name)
    TextView txtname;
    /**
     * Id of the folder being shown, read from the "id" extra. It is also used to drop this folder
     * from the move targets, and stays 0 when the intent has no extras.
     */
    private int folderId;
    private String selectedFolderName;
    /**
     * Request code used whenever LeadDetailsActivity is opened for a lead.
     */
    private final int VIEW_CONTACT_CODE = 12345;
    /**
     * Folders offered in the move popup. apiCallgetFolders replaces it with the first page and
     * appends later pages.
     */
    List<TagfolderlistBase.Data.ListdATA> folderlist = new ArrayList<>();
    /**
     * Start index of the next folder page, set from the folder adapter's list size when the popup
     * is scrolled to the bottom.
     */
    private int FOLDER_OFFSET = 0;
    private boolean isLoadingfolder = false, isLastPagefolder = false;
    /**
     * Comma-joined value sent as lead_ids on Save, built when a folder is tapped: lead 57 with
     * expert id 9 gives "57,9".
     */
    private String ids = "";
    Bundle extras;
    private String name;
    int modelid;
    /**
     * Id of the folder tapped last in the popup, used as the move target; null until a folder is
     * tapped.
     */
    private Integer targetFolderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalized);
        ButterKnife.bind(this);
        // Extras are read before initElements and the first request, because apiCallGetLeads sends
        // folderId and the response shows name.
        extras = getIntent().getExtras();
        if (extras != null) {
            folderId = extras.getInt("id");
            name = extras.getString("name");
        }
        initElements();
        // The request is asynchronous, and Retrofit delivers its callback on the main thread after
        // onCreate returns. By then setAdapter has created mAdapter, so the first page still
        // reaches the list.
        apiCallGetLeads();
        setAdapter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The call to super already finishes the activity in the default case; finish() makes sure
        // it closes.
        super.onBackPressed();
        finish();
    }

    private void initElements() {
        mContext = this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(R.string.view_lead);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page and empties the list, so the refreshed page replaces
                // the old rows instead of being appended after them.
                OFFSET = 0;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                apiCallGetLeads();
            }
        });
    }

    /**
     * Requests 12 leads of folder folderId starting at OFFSET, and appends them to modelList
     * when the body's Code is 1. With no connection it only shows an alert and sends nothing.
     */
    private void apiCallGetLeads() {
        if (!Utils.isInternetAvailable(mContext)) {
            isLoading = false;
            swipeContainer.setRefreshing(false);
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        isLoading = true;
        Call<Leads> call = IDProp.apiClientListener.getshortlist_lead_list_detail(mPreferenceManager.getUserToken(), OFFSET, 12, folderId);
        call.enqueue(new Callback<Leads>() {
            @Override
            public void onResponse(@NonNull Call<Leads> call, @NonNull Response<Leads> response) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                // Paging is unlocked on every response.
                isLoading = false;
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        recycleView.setVisibility(View.VISIBLE);
                        if (response.body().data.lead.size() > 0) {
                            modelList.addAll(response.body().data.lead);
                            // ajaxMore true means the server has more: 12 leads with ajaxMore true
                            // leave isLastPage false, so the next scroll asks for OFFSET 12.
                            isLastPage = !response.body().data.ajaxMore;
                            // The folder name header appears only once at least one lead has
                            // arrived.
                            txtname.setVisibility(View.VISIBLE);
                            txtname.setText(name);
                        } else {
                            isLastPage = true;
                        }
                        if (mAdapter != null) {
                            // Passes the same modelList instance the adapter was built with.
                            mAdapter.updateList(modelList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Leads> call, @NonNull Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                isLoading = false;
                // On a network failure the whole list is hidden.
                recycleView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the lead adapter over modelList, wires each row action to its API call, and adds the
     * infinite-scroll listener that advances OFFSET.
     */
    private void setAdapter() {
        mAdapter = new PersonliazedDetailLeadAdapter(mContext, modelList);
        recycleView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        mAdapter.SetOnItemClickListener(new PersonliazedDetailLeadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Leads.LeadData model) {


            }

            @Override
            public void onExpand(View v, int position, Leads.LeadData model) {
                mAdapter.expand(position);
            }

            @Override
            public void onHideExpand(View v, int position, Leads.LeadData model) {
                mAdapter.hideExpand();
            }

            @Override
            public void onRemove(View v, int position, Leads.LeadData model) {
                String lead_id = String.valueOf(model.id);
                // Sends the lead id as a string, together with the folder id stored on the lead
                // itself. On success the list reloads.
                apiCallReMoveleadtofolder(lead_id, model.shortlist_id);
            }


            @Override
            public void onViewContact(View v, int position, Leads.LeadData model) {
                // is_view true means this contact was already unlocked, so details open at once.
                // Otherwise the server is asked first through apiCallCheckLead.
                if (model.is_view)
                    startActivityForResult(new Intent(mContext, LeadDetailsActivity.class).putExtra("id", model.id), VIEW_CONTACT_CODE);
                else
                    apiCallCheckLead(position, model.id);
            }

            @Override
            public void onIgnoreLead(View view, final int position, Leads.LeadData model) {

                apiLeadIgnore(position, model.id);
            }

            @Override
            public void onLeadBrief(View view, int position, Leads.LeadData model) {

            }

            @Override
            public void ontagLead(View view, int position, Leads.LeadData model) {
                // Starts with an empty folder list, so if the folder request fails the popup has
                // nothing from an earlier lead.
                folderlist = new ArrayList<>();
                FOLDER_OFFSET = 0;
                isLastPagefolder = false;
                ids = "";
                targetFolderId = null;
                apiCallgetFolders(view, model.id, model.shortlist_id, model.shortlist_name);

            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!isLoading) {
                        // Example: 5 rows visible, first visible at position 7, 12 loaded gives 5
                        // + 7 >= 12, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (!isLastPage) {
                                isLoading = true;
                                // The offset is the count already loaded, so the next page starts
                                // right after the last lead shown.
                                OFFSET = modelList.size();
                                apiCallGetLeads();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the server's title and message in a dialog that cannot be cancelled. With isSuccess,
     * Continue marks the row as viewed and opens the lead details, and a Cancel button is added.
     * Without it, the only button is Continue, which just closes the dialog.
     */
    private void openAlertMessage(CheckLead.Data data, final int leadId,
                                  final int position, final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
        builder.setTitle(data.title);
        builder.setMessage(data.message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.cont), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (isSuccess) {
                    // Flips the local flag so the next tap on this row opens details directly,
                    // without a second check.
                    modelList.get(position).is_view = true;
                    mAdapter.updateList(modelList);
                    startActivityForResult(new Intent(mContext, LeadDetailsActivity.class).putExtra("id", leadId), VIEW_CONTACT_CODE);
                }
            }
        });
        if (isSuccess) {
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Asks the server through checkLead, for this lead id with a fixed 1, whether its contact can
     * be viewed. Code 1 opens the success dialog, Code 0 with data opens the information dialog,
     * and any other body shows its Message as a plain alert.
     */
    private void apiCallCheckLead(final int position, final int id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<CheckLead> call = IDProp.apiClientListener.checkLead(mPreferenceManager.getUserToken(), id, 1);
        call.enqueue(new Callback<CheckLead>() {
            @Override
            public void onResponse(@NonNull Call<CheckLead> call, @NonNull Response<CheckLead> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1)
                        openAlertMessage(response.body().data, id, position, true);
                    else if (response.body().Code == 0 && response.body().data != null)
                        openAlertMessage(response.body().data, id, position, false);
                    else
                        Utils.displayAlert(mContext, response.body().Message);
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CheckLead> call, @NonNull Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Fetches 12 folders starting at FOLDER_OFFSET. A non-empty first page replaces folderlist and opens
     * the move popup anchored on view; a later page is appended to folderlist. An empty page only
     * marks the last page and opens nothing. Any
     * Code other than 1 opens the popup with whatever folderlist holds.
     */
    private void apiCallgetFolders(final View view, final int id, final String shortlist_id, String fname) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<TagfolderlistBase> call = IDProp.apiClientListener.getshortlist_list_detail(mPreferenceManager.getUserToken(), FOLDER_OFFSET, 12, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<TagfolderlistBase>() {
            @Override
            public void onResponse(@NonNull Call<TagfolderlistBase> call, @NonNull Response<TagfolderlistBase> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        isLoadingfolder = false;
                        if (response.body().getData().getList().size() > 0) {
                            // getAjaxMore false marks this as the last folder page, which stops
                            // further scroll paging in the popup.
                            isLastPagefolder = !response.body().getData().getAjaxMore();
                            if (FOLDER_OFFSET == 0) {
                                folderlist = response.body().getData().getList();
                                showQuickMenu(view, id, shortlist_id, fname);
                            } else {
                                folderlist.addAll(response.body().getData().getList());
                            }

                        } else {
                            isLastPagefolder = true;
                        }
                        // personalizedAdapter exists only after a popup has shown at least one
                        // target folder, so the first fetch skips this update.
                        if (personalizedAdapter != null) {
                            personalizedAdapter.updateList(folderlist);
                        }


                    } else {
                        showQuickMenu(view, id, shortlist_id, fname);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<TagfolderlistBase> call, @NonNull Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Opens a full-screen, focusable popup listing the folders a lead can be moved to. The header
     * shows fname, and the buttons cancel, create a folder, or save the move set up by
     * setAdapterfolder.
     */
    public void showQuickMenu(View view, int id, String shortlist_id, String fname) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        final PopupWindow popupWindow = new PopupWindow(mContext);
        View popupView = inflater.inflate(R.layout.dialog_personalized, null);
        TextView btnCancel = popupView.findViewById(R.id.btn_cancel);
        TextView txtcreate = popupView.findViewById(R.id.txt_create);
        TextView txtsave = popupView.findViewById(R.id.txt_save);
        TextView nametxt = popupView.findViewById(R.id.name);
        RecyclerView recycler_view = popupView.findViewById(R.id.recycler_view);
        LinearLayout layoutcreatefolder = popupView.findViewById(R.id.layoutcreatefolder);
        NestedScrollView folderScrollView = popupView.findViewById(R.id.mainScrollViewload);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.popup_window_animation_phone);
        popupWindow.showAtLocation(view, Gravity.START | Gravity.END, 0, 0);
        // The literal text "null" is treated like an empty name, so no header shows for it.
        if (fname.equalsIgnoreCase("") || fname.equalsIgnoreCase("null")) {
            nametxt.setVisibility(View.GONE);
        } else {
            nametxt.setText(fname);

        }


        if (folderlist.size() > 0) {

            // leave out the folder that is currently open
            for (int i = 0; i < folderlist.size(); i++) {
                // getId() is compared with equals, so the int field is boxed and the two ids are
                // compared by value.
                if (folderlist.get(i).getId().equals(folderId)) {
                    folderlist.remove(i);
                }

            }
            // If the current folder was the only entry, there is no target left, so Save is
            // hidden; INVISIBLE keeps its space in the layout.
            if (folderlist.size() > 0) {
                setAdapterfolder(recycler_view, folderlist, id, popupWindow, shortlist_id, folderScrollView, nametxt, txtsave, fname);
            } else {
                txtsave.setVisibility(View.INVISIBLE);
            }
        } else {
            recycler_view.setVisibility(View.GONE);
            txtsave.setVisibility(View.INVISIBLE);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        layoutcreatefolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row only closes the popup. Creating a folder goes through txtcreate below.
                popupWindow.dismiss();
            }
        });
        txtcreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The popup closes first, then the new-folder dialog opens.
                openCreateFolderDialog(recycler_view);
            }
        });
    }

    /**
     * Creates a folder named title through add_lead_shortlist, with a fixed 1. On Code 1 it shows
     * the server message and reloads leads from the first page; otherwise it shows the message
     * alone.
     */
    private void apiCalladdFolders(String title, RecyclerView recyclerView) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<AddfolderlistBase> call = IDProp.apiClientListener.add_lead_shortlist(mPreferenceManager.getUserToken(), title, Constants.DEVICE_TYPE);
        call.enqueue(new Callback<AddfolderlistBase>() {
            @Override
            public void onResponse(@NonNull Call<AddfolderlistBase> call, @NonNull Response<AddfolderlistBase> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {

                    if (response.body().getCode() == 1) {
                        Utils.displayAlert(mContext, response.body().getMessage());
                        OFFSET = 0;
                        modelList.clear();
                        mAdapter.notifyDataSetChanged();
                        apiCallGetLeads();
                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }

                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddfolderlistBase> call, @NonNull Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Shows a dialog for naming a new folder, sized to part of the screen. Save sends the trimmed
     * title to apiCalladdFolders.
     */
    private void openCreateFolderDialog(RecyclerView recyclerView) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_create_newfolder_dialog, null);
        dialogBuilder.setView(dialogView);
        final EditText inputTitle = dialogView.findViewById(R.id.input_create);
        TextView txtcancel = dialogView.findViewById(R.id.txt_cancel);
        TextView txtsave = dialogView.findViewById(R.id.txt_save);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Multiplying before dividing keeps int precision: a 1080 x 1920 screen gives 6*1080/7 =
        // 925 by 4*1920/5 = 1536 pixels.
        alertDialog.getWindow().setLayout(6 * width / 7, 4 * height / 5);
        // Only the Cancel and Save texts close the dialog; touching outside does not.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.dismiss();
        alertDialog.show();

        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is closed explicitly, because closing the dialog does not always
                // close the keyboard attached to the EditText.
                imm.hideSoftInputFromWindow(inputTitle.getWindowToken(), 0);
                alertDialog.dismiss();
            }
        });
        txtsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only titles are rejected with a message. Either way the
                // dialog is dismissed and the keyboard closed.
                if (!inputTitle.getText().toString().trim().isEmpty()) {
                    String input_name = inputTitle.getText().toString().trim();
                    apiCalladdFolders(input_name, recyclerView);
                } else {
                    Utils.displayMessage(mContext, "Enter Title");
                }
                alertDialog.dismiss();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputTitle.getWindowToken(), 0);
            }
        });
    }

    /**
     * Binds the popup's folder list and wires three actions: tapping a folder records it as the
     * target, Save posts the move, and scrolling the NestedScrollView to its end loads the next
     * folder page.
     */
    private void setAdapterfolder(RecyclerView recyclerView, List<TagfolderlistBase.Data.ListdATA> folders,
                                  int id, final PopupWindow popupWindow, String shortlist_id, NestedScrollView
                                          folderScrollView, final TextView nametxt, TextView txtsave, String fname) {
        personalizedAdapter = new PersonalizedAdapter(mContext, folders);
        recyclerView.setAdapter(personalizedAdapter);
        folderLayoutManager = new LinearLayoutManager(mContext);
        folderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(folderLayoutManager);
        recyclerView.setAdapter(personalizedAdapter);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls as part of the NestedScrollView. That is why
        // paging below watches the scroll view rather than the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        personalizedAdapter.SetOnItemClickListener(new PersonalizedAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position, final TagfolderlistBase.Data.ListdATA model, TextView nameview) {
                // The target folder id is recorded on every tap. ids is set only when the lead has
                // a valid shortlist_id.
                targetFolderId = model.getId();
                if (Utils.isValidString(shortlist_id)) {
                    // Joins the lead id with the tapped folder's expert id; lead 57 and expert id
                    // 9 give "57,9".
                    ids = id + "," + model.getExpertId();
                    selectedFolderName = model.getName();

                    nametxt.setText(selectedFolderName);
                    nametxt.setVisibility(View.VISIBLE);
                    if (selectedFolderName.equalsIgnoreCase(model.getName())) {
                        nameview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        nameview.setTextColor(getResources().getColor(R.color.grey));

                    }
                    // Rebinds every row so the adapter redraws its items after the tap.
                    personalizedAdapter.notifyDataSetChanged();

                }


            }


        });
        txtsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (targetFolderId == null) {
                        return;
                    }
                    // The move is posted only for a lead with a valid shortlist_id. Any exception
                    // from the call is caught and printed, so the popup stays open.
                    if (Utils.isValidString(shortlist_id)) {

                        apiCallMoveleadtofolder(ids, targetFolderId, popupWindow);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        folderScrollView.getViewTreeObserver().addOnScrollChangedListener(new
                                                                                   ViewTreeObserver.OnScrollChangedListener() {
                                                                                       @Override
                                                                                       public void onScrollChanged() {
                                                                                           // Checks the scroll view's last child: diff is 0 at
                                                                                           // the very bottom, for example child bottom 2400
                                                                                           // with height 1800 and scrollY 600.
                                                                                           View view = folderScrollView.getChildAt(folderScrollView.getChildCount() - 1);
                                                                                           int diff = (view.getBottom() - (folderScrollView.getHeight() + folderScrollView
                                                                                                   .getScrollY()));
                                                                                           if (diff == 0) {
                                                                                               folderVisibleItemCount = folderLayoutManager.getChildCount();
                                                                                               folderTotalItemCount = folderLayoutManager.getItemCount();
                                                                                               folderPastVisiblesItems = folderLayoutManager.findFirstVisibleItemPosition();

                                                                                               if (!isLoadingfolder) {
                                                                                                   if ((folderVisibleItemCount + folderPastVisiblesItems) >= folderTotalItemCount) {
                                                                                                       if (!isLastPagefolder) {
                                                                                                           isLoadingfolder = true;
                                                                                                           // The next folder page starts at the size of the
                                                                                                           // list this adapter was built with.
                                                                                                           FOLDER_OFFSET = folders.size();

                                                                                                           // The view passed here is the scroll view's last
                                                                                                           // child; this page is appended to the open popup's
                                                                                                           // list rather than shown in a new popup.
                                                                                                           apiCallgetFolders(view, id, shortlist_id, fname);
                                                                                                       }
                                                                                                   }
                                                                                               }
                                                                                           }
                                                                                       }
                                                                                   });
    }

    /**
     * Asks the server to move the leads in lead_ids into folder new_short_id, with a fixed 1. Any
     * HTTP response closes the popup, and Code 1 reloads the lead list from the first page without
     * a message.
     */
    private void apiCallMoveleadtofolder(String lead_ids, Integer new_short_id, final PopupWindow popupWindow) {

        if (!Utils.isInternetAvailable(mContext)) {

            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<AddfolderlistBase> call = IDProp.apiClientListener.Move_lead_toshortlist(mPreferenceManager.getUserToken(), lead_ids, Constants.DEVICE_TYPE, new_short_id);

        call.enqueue(new Callback<AddfolderlistBase>() {
            @Override
            public void onResponse(@NonNull Call<AddfolderlistBase> call, @NonNull Response<AddfolderlistBase> response) {
                dismissProgressBar();
                popupWindow.dismiss();
                if (response.isSuccessful()) {

                    if (response.body().getCode() == 1) {
                        // The moved lead leaves this folder, so the list restarts from the first
                        // page.
                        OFFSET = 0;
                        modelList.clear();
                        mAdapter.notifyDataSetChanged();
                        apiCallGetLeads();
                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }

                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddfolderlistBase> call, @NonNull Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Removes the lead from the folder given as shortlistId. On Code 1 it shows the server message
     * and reloads from the first page.
     */
    private void apiCallReMoveleadtofolder(String lead_ids, String shortlistId) {

        if (!Utils.isInternetAvailable(mContext)) {

            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<AddfolderlistBase> call = IDProp.apiClientListener.ReMove_lead_toshortlist(mPreferenceManager.getUserToken(), lead_ids, Constants.DEVICE_TYPE, shortlistId);

        call.enqueue(new Callback<AddfolderlistBase>() {
            @Override
            public void onResponse(@NonNull Call<AddfolderlistBase> call, @NonNull Response<AddfolderlistBase> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {

                    if (response.body().getCode() == 1) {
                        Utils.displayAlert(mContext, response.body().getMessage());
                        OFFSET = 0;
                        modelList.clear();
                        mAdapter.notifyDataSetChanged();
                        apiCallGetLeads();
                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }

                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddfolderlistBase> call, @NonNull Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);

                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Marks lead id as ignored. Any successful HTTP response shows the server's message and
     * removes the row holding id locally, without reloading the list.
     */
    private void apiLeadIgnore(final int pos, int id) {

        if (!Utils.isInternetAvailable(mContext)) {

            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        Call<LeadIgnore> call = IDProp.apiClientListener.getLeadIgnore(mPreferenceManager.getUserToken(), id);

        call.enqueue(new Callback<LeadIgnore>() {
            @Override
            public void onResponse(@NonNull Call<LeadIgnore> call, @NonNull Response<LeadIgnore> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {

                    Utils.displayAlert(mContext, response.body().getMessage());

                    for (int i = 0; i < modelList.size(); i++) {
                        if (modelList.get(i).id == id) {
                            removeAt(i);
                            break;
                        }
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<LeadIgnore> call, @NonNull Throwable t) {
                dismissProgressBar();

                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Removes by index from the shared list, so position must still match modelList. An index out
     * of range makes remove throw IndexOutOfBoundsException.
     */
    public void removeAt(int position) {
        modelList.remove(position);

        mAdapter.updateList(modelList);
    }
}
