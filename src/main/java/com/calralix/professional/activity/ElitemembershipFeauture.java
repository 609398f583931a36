/*
 * Shows an elite membership offer: it loads the plan's features and prices with the user's token,
 * then lets the user pick a billing period and send an enquiry about it. A fetch whose response
 * has code 1 reveals the main layout, fills the feature list, stores the plan id, and shows each
 * period's radio button with its price. Periods without a price are hidden. Picking a radio button
 * sets check and the enquiry label, and the enquiry button sends planid and enquiry only once
 * check is true. planid and enquiry are the state shared between the fetch callback, the radio
 * listener and the send call.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.adapter.MembershipAdapter;
import com.calralix.professional.model.Base;
import com.calralix.professional.model.EliteMemberBase;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElitemembershipFeauture extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context mContext;
    private RecyclerView rvFeatures;
    private LinearLayout llMain;
    private Button btnEnquirynow;
    private LinearLayout layoutToolbar;
    private RadioGroup rbtnGrup;
    private RadioButton rbtOne, rbtTwo, rbttwoone, rbtThree;

    /**
     * Starts empty and is replaced wholesale by the server's feature list when the fetch returns
     * code 1.
     */
    List<EliteMemberBase.Data.Feature> featureList = new ArrayList<>();

    /**
     * Gate for the enquiry button; the radio listener sets it to true when any of the four plan
     * buttons is chosen.
     */
    Boolean check = false;
    /**
     * The toolbar's up arrow goes through onBackPressed, so it hides the keyboard and finishes the
     * screen the same way the back key does.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Needs mContext from initElements, so it must run after it; the main layout stays hidden
     * until a successful fetch makes it visible.
     */
    private void findViews() {
        llMain = (LinearLayout) findViewById(R.id.ll_main);
        llMain.setVisibility(View.GONE);
        rvFeatures = (RecyclerView) findViewById(R.id.rv_features);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvFeatures.setLayoutManager(layoutManager);
        // The list's size does not depend on its adapter's contents, so the RecyclerView can skip
        // re-measuring itself when items change.
        rvFeatures.setHasFixedSize(true);
         rbtnGrup = (RadioGroup) findViewById(R.id.rbtn_grup);
         rbtOne = (RadioButton) findViewById(R.id.rbt_one);
         rbtTwo = (RadioButton) findViewById(R.id.rbt_two);
         rbttwoone = (RadioButton) findViewById(R.id.rbt_two_one);
         rbtThree = (RadioButton) findViewById(R.id.rbt_three);
        btnEnquirynow = (Button) findViewById(R.id.btn_enquirynow);

        btnEnquirynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Without a chosen period the request is not sent and a toast asks the user to pick
               // a plan first.
               if (check){
                   apisendsend_elite_proposal();
               }else {
                    Toast.makeText(mContext, getResources().getString(R.string.select_membership_plansenquiry), Toast.LENGTH_SHORT).show();
               }
            }
        });

        rbtnGrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A cleared group reports an id of -1, for which findViewById returns null, so the
                // null check skips that case.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (null != radioButton) {
                    Utils.hideKeyboard(ElitemembershipFeauture.this);
                    // Each button stores a fixed label that is sent verbatim as the enquiry. For
                    // example, choosing rbt_two_one sends "Half Year".
                    switch (radioButton.getId()) {
                        case R.id.rbt_one:
                            {
                                check = true;
                                enquiry = "Monthly";
                            }
                            break;
                        case R.id.rbt_two:
                        {
                            check = true;
                            enquiry = "Quarterly";

                        }
                        break;
                        case R.id.rbt_three:
                        {
                            check = true;
                            enquiry = "Yearly";

                        }
                        break;
                        case R.id.rbt_two_one:
                        {
                            check = true;
                            enquiry = "Half Year";

                        }
                        break;
                    }

                }
            }
        });
    }

    /**
     * Order matters: the views are bound before initElements uses the toolbar, and findViews runs
     * before the fetch so its callback can fill the list and buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elitemembership_feauture);

        // Binds the @BindView toolbar field; it is null until this call.
        ButterKnife.bind(this);

        initElements();
        findViews();
        apiCallGetLeads();
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard after the default back handling, then calls finish.
        super.onBackPressed();
        Utils.hideKeyboard(ElitemembershipFeauture.this);
        finish();
    }

    /**
     * Sets the context and the inherited preference manager that later supply the user token, then
     * installs the toolbar as the action bar with a back arrow.
     */
    private void initElements() {
        mContext = ElitemembershipFeauture.this;
        mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
        toolbar.setTitle(R.string.elite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Stays 0 until a successful fetch supplies the plan id; it is sent with every enquiry.
     */
    Integer planid = 0;
    /**
     * Empty until a radio button is chosen; then it holds one of the four period labels.
     */
    String enquiry = "";

    /*Api Call For Membership*/
    private void apiCallGetLeads() {

        // Offline, the user only gets an alert and the main layout stays hidden.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        // The progress bar is dismissed first in both onResponse and onFailure.
        showProgressBar();
        IDProp.apiClientListener.getEliteProposol(mPreferenceManager.getUserToken()).enqueue(new Callback<EliteMemberBase>() {
            @Override
            public void onResponse(Call<EliteMemberBase> call, Response<EliteMemberBase> response) {
                dismissProgressBar();
                try {
                    // Logs the response body by serialising it through Gson. Any exception below
                    // is caught and only printed.
                    Log.e("a", "Response:" + new Gson().toJson(response.body()));
                    if (response.isSuccessful()) {
                        // Only code 1 counts as success; other codes show the server's message
                        // instead.
                        if (response.body().getCode() == 1) {

                            llMain.setVisibility(View.VISIBLE);

                            // A new adapter is built on each successful fetch rather than updating
                            // an existing one.
                            featureList = response.body().getData().getFeature();
                            MembershipAdapter adapter = new MembershipAdapter(mContext, featureList);
                            rvFeatures.setAdapter(adapter);

                            planid = response.body().getData().getPlan_id();

                            // A present, non-negative price shows the button with the price
                            // formatted into its label. For example, a monthly price of 499 fills
                            // R.string.monthly with "499". A missing monthly price hides the
                            // button.
                            if (response.body().getData().getMonthlyPrice() !=null){
                                if (response.body().getData().getMonthlyPrice()>=0){
                                    rbtOne.setVisibility(View.VISIBLE);
                                    rbtOne.setText(getResources().getString(R.string.monthly,String.valueOf(response.body().getData().getMonthlyPrice())));
                                }
                            }else{
                                rbtOne.setVisibility(View.GONE);
                            }

                            // The quarterly, half-year and yearly blocks also hide their button
                            // when the price is negative.
                            if (response.body().getData().getQuarterlyPrice() !=null){
                                if (response.body().getData().getQuarterlyPrice()>=0){
                                    rbtTwo.setVisibility(View.VISIBLE);
                                    rbtTwo.setText(getResources().getString(R.string.Quaterly,String.valueOf(response.body().getData().getQuarterlyPrice())));
                                }else{
                                    rbtTwo.setVisibility(View.GONE);
                                }
                            }else{
                                rbtTwo.setVisibility(View.GONE);
                            }

                            if (response.body().getData().getHalfYearlyPrice() !=null){
                                if (response.body().getData().getHalfYearlyPrice()>=0){
                                    rbttwoone.setVisibility(View.VISIBLE);
                                    rbttwoone.setText(getResources().getString(R.string.Half_Year,String.valueOf(response.body().getData().getHalfYearlyPrice())));
                                }else{
                                    rbttwoone.setVisibility(View.GONE);
                                }
                            }else{
                                rbttwoone.setVisibility(View.GONE);
                            }

                            if (response.body().getData().getYearlyPrice() !=null){
                                if (response.body().getData().getYearlyPrice()>=0){
                                    rbtThree.setVisibility(View.VISIBLE);
                                    rbtThree.setText(getResources().getString(R.string.Yearly,String.valueOf(response.body().getData().getYearlyPrice())));
                                }else{
                                    rbtThree.setVisibility(View.GONE);
                                }
                            }else{
                                rbtThree.setVisibility(View.GONE);
                            }

                        } else {
                            Utils.displayAlert(mContext, response.body().getMessage());
                        }
                    } else {
                        // A non-2xx status shows the HTTP status message rather than a body
                        // message.
                        Utils.displayAlert(mContext, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<EliteMemberBase> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    /*Api Call For Elite Proposal Enquiry*/

    private void apisendsend_elite_proposal() {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // Sends the token together with the stored planid and the chosen enquiry label.
        IDProp.apiClientListener.getsend_elite_proposal(mPreferenceManager.getUserToken(),planid,enquiry).
                enqueue(new Callback<Base>() {
            @Override
            public void onResponse(Call<Base> call, Response<Base> response) {
                dismissProgressBar();
                try {
                    Log.e("a", "Response:" + new Gson().toJson(response.body()));
                    if (response.isSuccessful()) {
                        // Whatever the code, the server's message is shown in an alert, and the
                        // screen stays open.
                        if (response.body().Code == 1) {
                             Utils.displayAlert(mContext, response.body().Message);
                        } else {
                            Utils.displayAlert(mContext, response.body().Message);
                        }
                    } else {
                        Utils.displayAlert(mContext, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Base> call, Throwable t) {
                dismissProgressBar();
                // A network failure on the enquiry shows a short message and closes the screen.
                Toast.makeText(getApplicationContext(), String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
