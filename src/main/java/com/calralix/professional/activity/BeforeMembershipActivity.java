/*
 * Shows a lead list to a user without a membership and steers them toward buying one or dialing a
 * fixed number. onCreate binds the views, sets up the toolbar and click handlers, starts the first
 * lead request, then builds the adapter over the shared modelList. Each response appends to that
 * list and pushes it to the adapter. When the first request yields no leads, returns a non-1 code,
 * gets an HTTP error or fails outright, a second request fetches missed leads into the same list
 * and shows the main card. Tapping a lead or the buy text opens MembershipPlanActivity and closes
 * this screen, while the call text passes a CALL_PHONE permission check before opening the dialer.
 */
package com.calralix.professional.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.LeadListViewedRegAdapter;
import com.calralix.professional.model.Leads;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeforeMembershipActivity extends BaseActivity {


    /**
     * Assigned in setAdapter, which onCreate runs after the first request is queued; the response
     * callbacks check it for null before calling updateList.
     */
    LeadListViewedRegAdapter mAdapter;
    LinearLayoutManager layoutManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;



    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;

    @BindView(R.id.txt_header)
    TextView txtheader;

    @BindView(R.id.txt_name)
    TextView txtname;

    /**
     * Card that the missed-leads path always shows and that stays hidden when the first request
     * returns leads.
     */
    @BindView(R.id.layoutMain)
    CardView layout_Main;

    /**
     * This field and txtbuymm are looked up by findViewById in initElements rather than bound by
     * ButterKnife, so they are not cleared by the view binding's unbind.
     */
    TextView tvtxt;
    TextView txtbuymm;
    private Context mContext;

    private final int FILTER_CODE = 4321;

    /**
     * Shared by both requests and the adapter; every successful Code 1 response with leads appends
     * to it, so results accumulate rather than replace.
     */
    private ArrayList<Leads.LeadData> modelList = new ArrayList<>();

    private boolean isFilter = false;

    private String serviceDetailsId = "";
    private String creditStartId = "";
    private String statusId = "";
    private String customerName = "";

    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * isLoading is cleared and isLastPage is set by the response callbacks; OFFSET is sent as the
     * start position with a page size of 12.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int OFFSET = 0;
    private int viewed, withIDprop, withAddInfo, withImage;

    /**
     * Request code matched in onRequestPermissionsResult to recognise the CALL_PHONE request.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    private int licznik = 0;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_membership);
        ButterKnife.bind(this);


        // Must run first: it sets mContext and mPreferenceManager, which the request reads for the
        // network check and the user token. The request is queued before setAdapter, and its
        // callback arrives later on the main thread.
        initElements();
        apiCallGetLeads();
        setAdapter();
    }


    /**
     * First of two lead requests; its callback either shows the returned leads or hands off to
     * apiCallGetLeadsMissed.
     */
    private void apiCallGetLeads() {
        // Without a connection it alerts and returns, so neither request runs and the layout stays
        // as inflated.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        IDProp.apiClientListener
                        .getLeadstemp(mPreferenceManager.getUserToken(), OFFSET, 12)
                        .enqueue(new Callback<Leads>() {
                            @Override
                            public void onResponse(Call<Leads> call,
                                                   Response<Leads> response) {
                                dismissProgressBar();
                                if (response.isSuccessful()) {
                                    // A successful HTTP response can still carry a non-1 Code,
                                    // which is treated like a failure and falls through to the
                                    // missed-leads request.
                                    if (response.body().Code == 1) {
                                        isLoading = false;
                                        if (response.body().data.lead.size() > 0) {
                                            modelList.addAll(response.body().data.lead);
                                            // ajaxMore false marks the last page; for example, 12
                                            // leads with ajaxMore false sets isLastPage to true.
                                            isLastPage = !response.body().data.ajaxMore;
                                        } else {
                                            isLastPage = true;
                                        }

                                        if (mAdapter != null) {
                                            mAdapter.updateList(modelList);
                                        }
                                        // Chooses between the two layouts: with at least one lead
                                        // the title goes into txtname and the header and card are
                                        // hidden; with none the card is shown and missed leads are
                                        // requested.
                                        if(modelList.size()>0) {
                                            txtname.setText(response.body().data.title);
                                            txtheader.setVisibility(View.GONE);
                                            layout_Main.setVisibility(View.GONE);
                                        }else
                                        {
                                            txtheader.setVisibility(View.VISIBLE);
                                            layout_Main.setVisibility(View.VISIBLE);
                                            apiCallGetLeadsMissed();
                                        }
                                    }
                                    else
                                    {
                                        // Non-1 Code: show the card and fall back to missed leads.
                                        layout_Main.setVisibility(View.VISIBLE);
                                        apiCallGetLeadsMissed();
                                    }

                                }
                                else
                                {
                                    // HTTP error such as a 4xx or 5xx: same fallback as a non-1
                                    // Code.
                                    layout_Main.setVisibility(View.VISIBLE);
                                    apiCallGetLeadsMissed();
                                }
                            }

                            @Override
                            public void onFailure(Call<Leads> call, Throwable e) {
                                dismissProgressBar();
                                // Network failure or a parse error: same fallback, with no message
                                // shown to the user.
                                layout_Main.setVisibility(View.VISIBLE);
                                apiCallGetLeadsMissed();
                            }
                        });
    }

    /**
     * Fallback request with the same shape as apiCallGetLeads; every outcome except a network
     * failure sets the header to "Leads" and shows the card, and this one never chains further.
     */
    private void apiCallGetLeadsMissed() {
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();
        IDProp.apiClientListener
                .getLeadstempmissed(mPreferenceManager.getUserToken(), OFFSET, 12)
                .enqueue(new Callback<Leads>() {
                    @Override
                    public void onResponse(Call<Leads> call,
                                           Response<Leads> response) {
                        dismissProgressBar();
                        if (response.isSuccessful()) {
                            // Only a Code 1 response appends leads; a non-1 Code still reads the
                            // title from the body.
                            if (response.body().Code == 1) {
                                isLoading = false;
                                if (response.body().data.lead.size() > 0) {
                                    modelList.addAll(response.body().data.lead);
                                    isLastPage = !response.body().data.ajaxMore;
                                } else {
                                    isLastPage = true;
                                }

                                if (mAdapter != null) {
                                    mAdapter.updateList(modelList);
                                }
                                txtheader.setText("Leads");
                                txtname.setText(response.body().data.title);
                                layout_Main.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                layout_Main.setVisibility(View.VISIBLE);
                                txtheader.setText("Leads");
                                txtname.setText(response.body().data.title);
                            }

                        }
                        else
                        {
                            layout_Main.setVisibility(View.VISIBLE);
                            txtheader.setText("Leads");
                            // unsuccessful responses usually carry no body
                            if (response.body() != null) {
                                txtname.setText(response.body().data.title);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Leads> call, Throwable e) {
                        // Only the card is made visible; the header and title keep whatever they
                        // held before.
                        dismissProgressBar();
                        layout_Main.setVisibility(View.VISIBLE);

                    }
                });
    }

    /**
     * Adapter is built over modelList, and later responses push the list to it through updateList.
     */
    private void setAdapter() {

        mAdapter = new LeadListViewedRegAdapter(mContext, modelList);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        recycleView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);

        mAdapter.SetOnItemClickListener(new LeadListViewedRegAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Leads.LeadData obj) {
                // Every lead tap, whatever the position, leads to the membership plans and closes
                // this screen.
                Intent intent = new Intent(mContext, MembershipPlanActivity.class);
                navigateActivity(intent);
                finish();

            }
            @Override
            public void onExpand(View view, int position, Leads.LeadData obj) {
                // Expand and collapse are delegated entirely to the adapter.
                mAdapter.expand(position);
            }

            @Override
            public void onHideExpand(View view, int position, Leads.LeadData obj) {
                mAdapter.hideExpand();
            }

            // onRemove and ontagLead are required by the listener interface but do nothing on this
            // screen.
            @Override
            public void onRemove(View view, int position, Leads.LeadData obj) {
            }
            @Override
            public void ontagLead(View view, int position, Leads.LeadData obj) {

            }

        });
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow, set in initElements, is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The superclass call already starts finishing the activity; the keyboard is then hidden
        // and finish is called.
        super.onBackPressed();
        Utils.hideKeyboard(this);
        finish();
    }

    private void initElements() {
        // Set before anything else, because the preference manager, the requests and the click
        // handlers all use mContext.
        mContext = this;
        // Preferences are opened under the app name; the requests read the user token from them.
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(com.calralix.professional.R.string.lead_list);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvtxt = (TextView) findViewById(R.id.tv_txt);
        txtbuymm =(TextView)findViewById(R.id.txt_buymm);

        tvtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23, runtime permission is needed: it dials at once only if CALL_PHONE
                // is already granted, and otherwise onRequestPermissionsResult dials after the
                // user answers. Older versions dial directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkAndRequestPermissions()) {
                        goToNextActivity("55501000000");
                    }
                } else {
                    goToNextActivity("55501000000");
                }

            }
        });
        txtbuymm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same outcome as tapping a lead: open the plans screen and close this one.
                Intent intent = new Intent(mContext, MembershipPlanActivity.class);
                navigateActivity(intent);
                finish();
            }
        });


    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call; an
     * invalid string shows a message instead.
     */
    private void goToNextActivity(String number) {
        if (Utils.isValidString(number)) {

            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        } else {
            Utils.displayMessage(mContext,
                    getResources().getString(R.string.nocontactavali));
        }
    }
        /**
         * Returns true when CALL_PHONE is already granted. Returns false after starting a
         * permission request, and the outcome then arrives in onRequestPermissionsResult. If an
         * exception is caught, it prints it and returns true.
         */
        private boolean checkAndRequestPermissions() {
        int permissionCallPhone = 0;
        try {
            permissionCallPhone = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE);
            List<String> listPermissionsNeeded = new ArrayList<>();
            if (permissionCallPhone != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
            }

            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this,
                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]
                        ),
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return true;
    }

    /**
     * An empty grantResults, such as an interrupted request, does nothing. A grant dials. A denial
     * with a rationale available shows a dialog where OK asks again and CANCEL dials anyway. Any
     * other denial shows a toast pointing to settings.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String permissions[],
                                                     int[] grantResults) {
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {

            Map<String, Integer> perms = new HashMap<String, Integer>();

            // Seeded as granted so that the later perms.get has an entry to unbox even if the
            // results omit CALL_PHONE.
            perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);


            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    // Each permission name is paired by index with its grant result, overwriting
                    // the seeded value.
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get(Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    goToNextActivity("55501000000");
                } else {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CALL_PHONE)) {
                        showDialogOK(getResources().getString(R.string.permission_require),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:

                                                checkAndRequestPermissions();
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:

                                                goToNextActivity("55501000000");
                                                break;
                                        }
                                    }
                                });
                    } else {
                        // All No
                        Toast.makeText(BeforeMembershipActivity.this,
                                getResources().getString(R.string.redirect_setting),
                                Toast.LENGTH_LONG).show();

                    }
                }
            }
        }
    }


    /**
     * One listener serves both buttons, and it tells them apart by the which argument it receives.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(BeforeMembershipActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("CANCEL", onClickListener)
                .create()
                .show();
    }


}
