/*
 * Shows the images of one ideabook in a four-column grid and lets the user open them in a
 * slideshow, delete single images, or delete the whole ideabook. onCreate binds views and reads
 * the ideabook passed as the serializable "data" extra. initElements then sets the toolbar title
 * and, only when that extra was present, fetches the ideabook by id. The fetched image list
 * becomes modelList, which the grid adapter, the slideshow arguments and the delete-by-position
 * request all share. Each server call checks connectivity first and shows a progress bar. On
 * reply, Code 1 counts as success; otherwise the server's Message or the HTTP message is shown.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.IdeabookGridAdapter;
import com.calralix.professional.fragment.IdeabookSlideshowDialogFragment;
import com.calralix.professional.model.DeleteIdeabook;
import com.calralix.professional.model.DeleteIdeabookImage;
import com.calralix.professional.model.Ideabook;
import com.calralix.professional.model.IdeabookById;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdeabookActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvPhotos)
    TextView tvPhotos;
    @BindView(R.id.layoutMain)
    CardView layoutMain;
    /**
     * Null when the activity starts without the "data" extra. In that case the title falls back to
     * the generic string and nothing is fetched.
     */
    Ideabook.Data ideabookData;
    /**
     * The adapter is built on this list and refreshed from it after a delete. Delete requests look
     * items up in it by the position the adapter reports.
     */
    private ArrayList<IdeabookById.Image> modelList = new ArrayList<>();
    private Context mContext;
    private IdeabookGridAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ideabook);
        // Views must be bound before initElements touches toolbar.
        ButterKnife.bind(this);
        if (getIntent().hasExtra("data")) {
            ideabookData = (Ideabook.Data) getIntent().getSerializableExtra("data");
        }
        initElements();
    }

    private void initElements() {
        mContext = IdeabookActivity.this;
        // Assigns the preference manager field inherited from BaseActivity; its user token is sent
        // with every request below.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        String title = ideabookData != null ? ideabookData.title : getString(R.string.idea_books);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (ideabookData != null)
            apiCallGetIdeabook();
    }

    private void apiCallGetIdeabook() {
        // Returns before the progress bar is shown, so no spinner is left open when offline.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // The request is asynchronous. Both callbacks run later, and each one dismisses the
        // progress bar, so it closes on every path.
        IDProp.apiClientListener.getIdeabookById(mPreferenceManager.getUserToken(), ideabookData.id).enqueue(new Callback<IdeabookById>() {
            @Override
            public void onResponse(@NonNull Call<IdeabookById> call, @NonNull Response<IdeabookById> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // HTTP success alone is not enough: only Code 1 counts as success, and any
                    // other code shows the server's Message.
                    if (response.body().Code == 1) {
                        modelList.clear();
                        // When data is present, modelList becomes the response's own list, which
                        // displayData hands to the adapter.
                        if (response.body().data != null)
                            modelList = response.body().data.imageList;
                        displayData(response.body().data);
                    } else {
                        Utils.displayMessage(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<IdeabookById> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    private void displayData(IdeabookById.Data data) {
        if (data != null && data.imageList != null) {
            // photos_ is a format string filled with the image count; with 3 images, 3 is
            // inserted. A missing data object or list shows 0.
            tvPhotos.setText(String.format(getString(R.string.photos_), data.imageList.size()));
        } else {
            tvPhotos.setText(String.format(getString(R.string.photos_), 0));
        }
        // A new adapter and layout manager are built on each load; the 4 sets the number of grid
        // columns.
        if (modelList != null) {
            mAdapter = new IdeabookGridAdapter(mContext, modelList);
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
            mAdapter.SetOnItemClickListener(new IdeabookGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, IdeabookById.Image model) {
                    Bundle bundle = new Bundle();
                    // The whole list and the tapped position go to the slideshow, so it can start
                    // at the tapped image.
                    bundle.putSerializable("images", modelList);
                    bundle.putInt("position", position);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    IdeabookSlideshowDialogFragment newFragment = IdeabookSlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    // Back presses and taps outside do not dismiss the slideshow.
                    newFragment.setCancelable(false);
                    newFragment.show(ft, "slideshow");
                }

                @Override
                public void onItemDelete(View view, int position, IdeabookById.Image model) {
                    // false selects image deletion; the position is kept until the user confirms.
                    openDeleteAlert(false, position);
                }
            });
        }

    }

    /**
     * One confirmation dialog serves both deletes. isIdeabook true deletes the whole ideabook and
     * ignores position, which callers pass as -1; false deletes the image at position. The dialog
     * is not cancelable, so the user must choose Delete or Cancel.
     */
    private void openDeleteAlert(final boolean isIdeabook, final int position) {
        new android.support.v7.app.AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.delete_alert))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isIdeabook) {
                            apiCallDeleteIdeabook();
                        } else {
                            apiCallDeleteImage(position);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * On Code 1 this shows the server message and closes the activity, since the ideabook it
     * showed no longer exists.
     */
    private void apiCallDeleteIdeabook() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.deleteIdeabook(mPreferenceManager.getUserToken(), ideabookData.id).enqueue(new Callback<DeleteIdeabook>() {
            @Override
            public void onResponse(Call<DeleteIdeabook> call, Response<DeleteIdeabook> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        finish();
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<DeleteIdeabook> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /**
     * Sends the id of the item at position. position is fixed when the dialog opens, so it must
     * still index the same item when the reply arrives.
     */
    private void apiCallDeleteImage(final int position) {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        IDProp.apiClientListener.deleteIdeabookImage(mPreferenceManager.getUserToken(), modelList.get(position).id).enqueue(new Callback<DeleteIdeabookImage>() {
            @Override
            public void onResponse(Call<DeleteIdeabookImage> call, Response<DeleteIdeabookImage> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().Code == 1) {
                        Utils.displayMessage(mContext, response.body().Message);
                        // The entry is removed only after Code 1, so a failed delete leaves list
                        // and grid unchanged. Removing position 2 of 5 items leaves 4 and shifts
                        // later items down by one; updateList then redraws the grid.
                        modelList.remove(position);
                        mAdapter.updateList(modelList);
                    } else {
                        Utils.displayAlert(mContext, response.body().Message);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<DeleteIdeabookImage> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home returns true to consume the event. action_delete opens the confirmation with -1 as
        // the unused position, then lets the superclass see the event.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_delete:
                openDeleteAlert(true, -1);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The toolbar's up arrow also routes here, so both ways out hide the keyboard and finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.hideKeyboard(IdeabookActivity.this);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ideabook, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
}
