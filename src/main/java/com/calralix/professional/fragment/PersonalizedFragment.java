/*
 * Lists the user's folders twelve at a time and lets the user open, create, rename and delete
 * them. initElements creates modelList and starts the first fetch, and then setAdapter gives the
 * adapter that same list and installs a scroll listener that asks for the next page at the bottom
 * of the scroll view. OFFSET, isLoading and isLastPage are shared by that listener,
 * pull-to-refresh and apiCallgetFolders. Any create, rename or delete that succeeds clears the
 * list and reloads it from offset 0.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.PersonalizedFolderDetailActivity;
import com.calralix.professional.adapter.FolderPersonalizedAdapter;
import com.calralix.professional.model.AddfolderlistBase;
import com.calralix.professional.model.TagfolderlistBase;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalizedFragment extends BaseFragment {

    @BindView(R.id.rcycler_personalized)
    RecyclerView recycleView;
    @BindView(R.id.mainScrollView)
    NestedScrollView mainScrollView;
    @BindView(R.id.ivQuickMenu)
    ImageView ivQuickMenu;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    private Context mContext;
    /**
     * Holds every folder loaded so far, in server order. Its size is the offset of the next page,
     * and the adapter keeps the same instance.
     */
    private ArrayList<TagfolderlistBase.Data.ListdATA> modelList;
    LinearLayoutManager layoutManager;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    FolderPersonalizedAdapter mAdapter;
    /**
     * Snapshots of the layout manager's counts, taken by the scroll listener when it decides
     * whether to load more.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Index of the first folder the next fetch asks for; it is 0 for the first page, on refresh,
     * and after any change to a folder.
     */
    private int OFFSET = 0;
    /**
     * Set by the scroll listener before it asks for a page and cleared on every outcome, so one
     * bottom-reach cannot send duplicate requests.
     */
    private boolean isLoading = false;
    /**
     * True once the server returns an empty page or reports no more data; the scroll listener then
     * stops asking.
     */
    private boolean isLastPage = false;
    Handler handler;

    public PersonalizedFragment() {

    }

    /**
     * Stores the given title under the "title" key of the new fragment's arguments.
     */
    public static PersonalizedFragment newInstance(String title) {
        Bundle args = new Bundle();
        PersonalizedFragment fragment = new PersonalizedFragment();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personalized, container, false);
        ButterKnife.bind(this, view);

        // initElements must run before setAdapter. It creates modelList, which setAdapter hands to
        // the adapter, and both rely on the views bound just above.
        initElements();
        setAdapter();
        return view;
    }

    private void initElements() {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        modelList = new ArrayList<>();
        // The first page is requested before setAdapter has created mAdapter, which is why the
        // response handler checks mAdapter for null.
        apiCallgetFolders();

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging from the first page and empties the list at once, so
                // the old rows do not stay on screen while it reloads.
                OFFSET = 0;
                modelList.clear();
                mAdapter.notifyDataSetChanged();
                apiCallgetFolders();
            }
        });
    }


    @OnClick(R.id.ivQuickMenu)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivQuickMenu:
                openCreateFolderDialog();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in setAdapter, so it no longer reaches into views that are
        // being destroyed.
        mainScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDestroyView();
    }


    private void apiCallgetFolders(){
        // Without a connection isLoading is also reset, so the scroll listener can try again once
        // the bottom is reached later.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            swipeContainer.setRefreshing(false);
            isLoading = false;
            return;
        }

        showProgressBar();
        // Asks for 12 folders starting at OFFSET, so OFFSET 0 is the first page and OFFSET 12 the
        // second.
        IDProp.apiClientListener.getshortlist_list_detail(mPreferenceManager.getUserToken(),OFFSET, 12,
                Constants.DEVICE_TYPE).enqueue(new Callback<TagfolderlistBase>() {
            @Override
            public void onResponse(Call<TagfolderlistBase> call, Response<TagfolderlistBase> response) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                // isLoading is reset on every response, success or error, so scrolling can
                // request the next page again.
                isLoading = false;

                if (response.isSuccessful()) {
                    // A successful HTTP status with a body code other than 1 is shown as an alert
                    // with the body's message, and the list is left unchanged.
                    if (response.body().getCode()==1) {

                        // An empty page ends paging. Otherwise getAjaxMore decides whether the
                        // scroll listener may ask again.
                        if (response.body().getData().getList().size() > 0) {

                            // Pages are appended, not replaced, so after two full pages modelList
                            // holds 24 folders and the next OFFSET is 24.
                            modelList.addAll(response.body().getData().getList());

                            if (response.body().getData().getAjaxMore()) {
                                isLastPage = false;
                            } else {
                                isLastPage = true;
                            }

                        } else {
                            isLastPage = true;
                        }

                        if (mAdapter != null) {
                            mAdapter.updateList(modelList);
                        }

                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<TagfolderlistBase> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                // The failure path resets the same flags as a response does, so paging is not left
                // blocked after a dropped request.
                isLoading = false;
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void setAdapter() {

        // Receives the same modelList instance that the fetches and clears act on.
        mAdapter = new FolderPersonalizedAdapter(mContext, modelList);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        recycleView.setHasFixedSize(true);
        // Nested scrolling is turned off so the outer NestedScrollView does the scrolling. That is
        // why paging watches mainScrollView and not the RecyclerView.
        recycleView.setNestedScrollingEnabled(false);

        mAdapter.SetOnItemClickListener(new FolderPersonalizedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, TagfolderlistBase.Data.ListdATA data) {
                Intent intent=new Intent(getActivity(), PersonalizedFolderDetailActivity.class);
                // The detail screen gets only the folder's id and name, not the whole object.
                intent.putExtra("id",data.getId());
                intent.putExtra("name",data.getName());
                startActivity(intent);
            }

            @Override
            public void onEdit(View v, int position, TagfolderlistBase.Data.ListdATA data) {
                // Only the position is passed; the dialog reads the folder from modelList at that
                // index.
                openEditFolderDialog(position);
            }

            @Override
            public void onDelete(View v, int position, TagfolderlistBase.Data.ListdATA data) {
                deletefolder(position,data.getId());
            }
        });

        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // The last child of the scroll view holds the content. diff is how far its bottom
                // lies below the visible bottom: a bottom of 2400 with height 1800 and scrollY 600
                // gives 0.
                View view = mainScrollView.getChildAt(mainScrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (mainScrollView.getHeight() + mainScrollView.getScrollY()));

                // Only an exact bottom, with diff equal to 0, is considered; any smaller scroll
                // does nothing.
                if (diff == 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // With the first visible item at 0, 12 children and 12 items, 0 + 12 >= 12
                    // triggers a load, unless a request is already pending or the last page is
                    // known.
                    if (!isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (!isLastPage) {
                            isLoading = true;
                            // The next page starts right after the folders already held.
                            OFFSET = modelList.size();
                            apiCallgetFolders();
                        }
                    }
                }
            }
        };
        // Registered on the scroll view's tree observer and removed again in onDestroyView.
        mainScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    public  void openEditFolderDialog(final int position) {

        // The screen size in pixels sets the dialog window's size below.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.layout_create_newfolder_dialog, null);
        dialogBuilder.setView(dialogView);

        final EditText input_title = dialogView.findViewById(R.id.input_create);
        final TextView txt_cancel = dialogView.findViewById(R.id.txt_cancel);
        final TextView txt_title = dialogView.findViewById(R.id.txt_title);
        final TextView txt_save = dialogView.findViewById(R.id.txt_save);

        txt_title.setText("Edit Folder");
        // The field is prefilled with the folder's current name. position must still index that
        // folder in modelList.
        input_title.setText(modelList.get(position).getName());

        final android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window takes 6/7 of the screen width and 4/5 of its height, using integer division:
        // a 1080 x 1920 screen gives 925 x 1536.
        alertDialog.getWindow().setLayout(width * 6 / 7, height * 4 / 5);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.dismiss();
        alertDialog.show();

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before validation, so an empty title closes it and only shows
                // "Enter Title"; the user has to open it again.
                alertDialog.dismiss();
                if (!input_title.getText().toString().trim().isEmpty()) {
                    String strTitle = input_title.getText().toString().trim();
                    Utils.hideKeyboard(getActivity());
                    // The folder's id and expert id are read from modelList at save time, using
                    // the position captured when the dialog opened.
                    editfolder(strTitle,modelList.get(position).getId(),modelList.get(position).getExpertId());
                } else {
                    Utils.displayMessage(mContext, "Enter Title");
                }
                // The keyboard is hidden in both branches through the input method manager, using
                // the text field's window token.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input_title.getWindowToken(), 0);
            }
        });
    }

    public  void openCreateFolderDialog() {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.layout_create_newfolder_dialog, null);
        dialogBuilder.setView(dialogView);

        final EditText input_title = dialogView.findViewById(R.id.input_create);
        final TextView txt_cancel = dialogView.findViewById(R.id.txt_cancel);
        final TextView txt_save = dialogView.findViewById(R.id.txt_save);

        final android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(width * 6 / 7, height * 4 / 5);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.dismiss();
        alertDialog.show();

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the keyboard before dismissing, so it does not stay open over the
                // list.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input_title.getWindowToken(), 0);
                alertDialog.dismiss();
            }
        });

        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (!input_title.getText().toString().trim().isEmpty()) {
                    String strTitle = input_title.getText().toString().trim();
                    Utils.hideKeyboard(getActivity());
                    // Only a non-empty trimmed title reaches the server, and it is sent already
                    // trimmed.
                    apiCalladdFolders(strTitle);
                } else {
                    Utils.displayMessage(mContext, "Enter Title");
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input_title.getWindowToken(), 0);

            }
        });
    }

    private void apiCalladdFolders(String title) {
        // Without a connection only the alert is shown. No progress bar is started and the list is
        // left as it is.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        IDProp.apiClientListener.add_lead_shortlist(mPreferenceManager.getUserToken(), title, Constants.DEVICE_TYPE).enqueue(new Callback<AddfolderlistBase>() {
            @Override
            public void onResponse(Call<AddfolderlistBase> call, Response<AddfolderlistBase> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // A new folder is not inserted locally; the whole list is emptied and
                        // reloaded from the first page, so it matches the server's order.
                        modelList.clear();
                        mAdapter.notifyDataSetChanged();
                        OFFSET = 0;
                        apiCallgetFolders();
                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<AddfolderlistBase> call, Throwable t) {
                dismissProgressBar();
                // Besides the alert, the refresh spinner is stopped in case a pull-to-refresh is
                // still showing.
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void editfolder(String folder_name, int tag_id,Integer expert_id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // The server identifies the folder by tag_id and receives the new name with the device
        // type.
        IDProp.apiClientListener.edit_lead_toshortlist(mPreferenceManager.getUserToken(), tag_id, folder_name,Constants.DEVICE_TYPE).enqueue(new Callback<AddfolderlistBase>() {
            @Override
            public void onResponse(Call<AddfolderlistBase> call, Response<AddfolderlistBase> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // As with creation, a successful rename reloads the list from offset 0 instead
                    // of editing the row in place.
                    if (response.body().getCode() ==1) {
                        modelList.clear();
                        mAdapter.notifyDataSetChanged();
                        OFFSET = 0;
                        apiCallgetFolders();
                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<AddfolderlistBase> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void deletefolder(final int position,Integer tag_id) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        // The folder is removed by its id, sent after the token and device type.
        IDProp.apiClientListener.remove_lead_toshortlist(mPreferenceManager.getUserToken(), Constants.DEVICE_TYPE,tag_id).enqueue(new Callback<AddfolderlistBase>() {
            @Override
            public void onResponse(Call<AddfolderlistBase> call, Response<AddfolderlistBase> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 1) {
                        // After a delete the list is rebuilt from the first page, so the positions
                        // shown match the server's list again.
                        modelList.clear();
                        mAdapter.notifyDataSetChanged();
                        OFFSET = 0;
                        apiCallgetFolders();
                    } else {
                        Utils.displayAlert(mContext, response.body().getMessage());
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<AddfolderlistBase> call, Throwable t) {
                dismissProgressBar();
                swipeContainer.setRefreshing(false);
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }
}
