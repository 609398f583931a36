/*
 * Loads one purchasable item and its price from the server and lets the user choose how many leads
 * to buy, then asks the server to price that quantity. The quantity can come from the preset radio
 * buttons, the plus and minus icons, or typing in the count field. Data moves in this order:
 * setUserVisibleHint, apiCallGetAlaKart, displayData, apiCallGetAlaKartGstOffer,
 * displayDataGstOffer. The fields quantity, minQuantity, maxQuantity, alaKart and total are shared
 * by all of these steps. Pay Now opens the billing screen with the last priced quantity and total.
 * Views must be bound in onCreateView before any server reply arrives.
 */
package com.calralix.professional.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.activity.NoInternetActivity;
import com.calralix.professional.activity.PurchaseBillingDetailsActivity;
import com.calralix.professional.adapter.DiscountAdapter;
import com.calralix.professional.model.AlaKartRecharge;
import com.calralix.professional.model.alakartGstOffer.AlaKartGstOffer;
import com.calralix.professional.model.alakartGstOffer.Data;
import com.calralix.professional.model.alakartGstOffer.Offer;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlaKartFragment extends BaseFragment {

    @BindView(R.id.textLeadMessage) TextView textLeadMessage;
    @BindView(R.id.imageMinus) ImageView imageMinus;
    @BindView(R.id.etLeadCount) EditText textLeadCount;
    @BindView(R.id.imagePlus) ImageView imagePlus;
    @BindView(R.id.textAlaKartAmount) TextView textAlaKartAmount;
    @BindView(R.id.textGrandTotalPrice) TextView textGrandTotalPrice;
    @BindView(R.id.textGst) TextView textGst;
    @BindView(R.id.btnPayNow) Button btnPayNow;
    @BindView(R.id.radio10Leads) RadioButton radio10Leads;
    @BindView(R.id.radio20Leads) RadioButton radio20Leads;
    @BindView(R.id.radio30Leads) RadioButton radio30Leads;
    @BindView(R.id.rgBuyCredit) RadioGroup rgBuyCredit;
    @BindView(R.id.layoutMain) ScrollView layoutMain;
    @BindView(R.id.tvNoRecord) TextView tvNoRecord;
    @BindView(R.id.textSubTotal) TextView textSubTotal;
    @BindView(R.id.rvDiscount) RecyclerView rvDiscount;
    @BindView(R.id.relLeadCredit) RelativeLayout relLeadCredit;
    @BindView(R.id.textOfferMessage) TextView textOfferMessage;

    private Context mContext;
    /**
     * First entry of alakart_features from the last item reply. It stays null until displayData
     * runs, and its id goes to the billing screen.
     */
    private AlaKartRecharge.AlaKart alaKart;
    private boolean isVisibility = false;
    /**
     * The current lead count. Every input path writes it, and displayData replaces this starting 5
     * with the server minimum. updateQuantity then clamps it to minQuantity..maxQuantity.
     */
    private int quantity = 5;
    /**
     * Stays 0 until the server sends min_alakart. A value of 0 or less hides the whole purchase
     * form.
     */
    private int minQuantity = 0;
    private int maxQuantity = 10000;
    /**
     * Created only on the first visible hint, so a null handler means the page has not been shown
     * yet.
     */
    Handler handler;


    /**
     * Puts the given title into the arguments bundle under the key "title".
     */
    public static AlaKartFragment newInstance(String title) {
        Bundle args = new Bundle();
        AlaKartFragment fragment = new AlaKartFragment();

        args.putString("title", title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Every time the page becomes visible, the data is fetched again. The first time, handler
        // is null, so the load is delayed 500 ms. After that, mContext has been set by
        // initElements and the load runs at once.
        if (isVisibleToUser) {
            if (handler == null || mContext == null) {
                // view may not be created yet, so load a little later
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isVisibility = true;
                        apiCallGetAlaKart();
                    }
                }, 500);
            } else {
                isVisibility = true;
                apiCallGetAlaKart();
            }

        }
    }

    /**
     * Fragment inherited method called when Fragment creates view
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alakart, container, false);

        // Views must be bound first, because initElements attaches listeners to rgBuyCredit and
        // textLeadCount.
        ButterKnife.bind(this, view);
        initElements();
        return view;
    }

    /**
     * mContext and mPreferenceManager are set here, and both API methods need them for the network
     * check and the user token. Those calls are only valid after onCreateView.
     */
    private void initElements() {
        mContext = getActivity();
        mPreferenceManager = new PreferenceManager(mContext,getString(R.string.app_name));

        rgBuyCredit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // clearCheck from the plus and minus icons fires this listener with id -1, and
                // findViewById(-1) returns null. The null check below therefore ignores those
                // calls.
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);

                if (radioButton != null) {
                    textLeadCount.clearFocus();
                    Utils.hideKeyboard(getActivity());
                    switch (radioButton.getId()) {
                        case R.id.radio10Leads: {
                            // A preset only sets quantity and asks for a price.
                            // displayDataGstOffer later clamps the value and writes it into the
                            // count field.
                            quantity = 10;
                            apiCallGetAlaKartGstOffer(quantity);
                            break;
                        }

                        case R.id.radio20Leads: {
                            quantity = 20;
                            apiCallGetAlaKartGstOffer(quantity);
                            break;
                        }

                        case R.id.radio30Leads: {
                            quantity = 30;
                            apiCallGetAlaKartGstOffer(quantity);
                            break;
                        }

                    }
                }
            }
        });

        textLeadCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including setText calls made by this class, so the field
                // and quantity stay equal. Typing "25" sets quantity to 25, but no price request
                // is sent until a preset, plus, minus or Pay Now is used. An empty field falls
                // back to minQuantity.
                if (s.length() > 0) {
                    quantity = Integer.parseInt(textLeadCount.getText().toString().trim());
                } else {
                    quantity = minQuantity;
                }
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void updateTotal() {
        if (alaKart != null) {

            if (quantity < minQuantity) {
                quantity = minQuantity;
            }

            if (quantity <= minQuantity) {
                imageMinus.setImageResource(R.drawable.btn_minus);
            } else {
                imageMinus.setImageResource(R.drawable.btn_minus_sl);
            }


            textLeadCount.setText(String.valueOf(quantity));

            total = quantity * alaKart.ala_kart_price;
            textAlaKartAmount.setText(String.valueOf(total));

            gst = total * 18 / 100;
            textGst.setText(String.format("%.2f",gst));

            grandTotal = total + gst;
            textGrandTotalPrice.setText(String.format("%.2f",grandTotal));
        }
    }


    /**
     * Method to call API
     */
    private void apiCallGetAlaKart() {

        // When offline, an alert is shown and no progress bar appears. Otherwise the request is
        // queued with the stored user token.
        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        Call<AlaKartRecharge> call = IDProp.apiClientListener.getAlakart(mPreferenceManager.getUserToken());
        call.enqueue(new Callback<AlaKartRecharge>() {
            @Override
            public void onResponse(Call<AlaKartRecharge> call, Response<AlaKartRecharge> response) {
                // The progress bar is dismissed before any branch, so it is cleared on every
                // outcome.
                dismissProgressBar();
                // The reply may come after the user has left the screen.
                if (!isAdded()) return;
                // A 2xx reply with Code 1 shows the data. Any other Code hides the form and shows
                // tvNoRecord instead.
                if (response.isSuccessful()) {
                    AlaKartRecharge alaKartRecharge = response.body();

                    if (alaKartRecharge.Code == 1) {
                        displayData(alaKartRecharge.data);
                    } else {
                        layoutMain.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.VISIBLE);
                        btnPayNow.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx reply shows the HTTP status message in an alert.
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<AlaKartRecharge> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void displayData(AlaKartRecharge.Data data) {

        // Only the first feature is used, and its name and price fill the lead message.
        alaKart = data.alakart_features.get(0);
        textLeadMessage.setText(String.format(getResources().getString(R.string.lead_credits_message), alaKart.name, alaKart.ala_kart_price));

        // The count starts at the minimum. For example, min_alakart 5 sets quantity to 5 and shows
        // the form; 0 hides the form.
        minQuantity = data.min_alakart;
        quantity = data.min_alakart;

        if (minQuantity <= 0) {
            layoutMain.setVisibility(View.GONE);
            tvNoRecord.setVisibility(View.VISIBLE);
            btnPayNow.setVisibility(View.GONE);
        } else {
            layoutMain.setVisibility(View.VISIBLE);
            tvNoRecord.setVisibility(View.GONE);
            btnPayNow.setVisibility(View.VISIBLE);
        }

        // Only the title of the first offer is shown, in a popup.
        if (data.offer != null && data.offer.size() > 0) {
            displayOfferAlert(mContext, data.offer.get(0).title.toString());
        }

        // The totals shown come from this second request, priced at the starting quantity.
        apiCallGetAlaKartGstOffer(quantity);


    }

    @OnClick({R.id.imageMinus, R.id.imagePlus, R.id.btnPayNow})
    public void onViewClicked(View view) {
        // The focus and keyboard are cleared first for every button, so the count field is no
        // longer being edited when it is read.
        textLeadCount.clearFocus();
        Utils.hideKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.imageMinus:
                if (!textLeadCount.getText().toString().trim().isEmpty()) {
                    // Reads the field, not quantity, and subtracts one. With min 5 and field "5",
                    // this gives 4, and updateQuantity clamps it back to 5 before the request.
                    quantity = Integer.parseInt(textLeadCount.getText().toString().trim()) - 1;
                } else {
                    quantity = minQuantity;
                }

                // Unchecks any preset, because the count no longer matches it. The listener
                // ignores the resulting -1.
                rgBuyCredit.clearCheck();
                updateQuantity();
                apiCallGetAlaKartGstOffer(quantity);

                break;
            case R.id.imagePlus:
                if (!textLeadCount.getText().toString().trim().isEmpty()) {
                    // With max 10000 and field "10000", this gives 10001, and updateQuantity
                    // lowers it to 10000 before pricing.
                    quantity = Integer.parseInt(textLeadCount.getText().toString().trim()) + 1;
                } else {
                    quantity = minQuantity;
                }

                rgBuyCredit.clearCheck();
                updateQuantity();
                apiCallGetAlaKartGstOffer(quantity);

                break;
            case R.id.btnPayNow:

                // An empty field skips this check; quantity then holds minQuantity from the text
                // watcher. A count below the minimum shows a message and asks again for a price of
                // the current quantity instead of opening billing.
                if (!textLeadCount.getText().toString().trim().isEmpty()) {
                    if (Integer.parseInt(textLeadCount.getText().toString().trim()) < minQuantity) {
                        Utils.displayMessage(mContext, "You can not buy less then " + minQuantity + " Leads");
                        apiCallGetAlaKartGstOffer(quantity);
                        return;
                    }
                }

                // Passes purchase 0, the quantity, the total from the last pricing reply and the
                // item id to the billing screen.
                Intent billing = new Intent(mContext, PurchaseBillingDetailsActivity.class);
                billing.putExtra("purchase", 0);
                billing.putExtra("qty", quantity);
                billing.putExtra("alakart_price", total);
                billing.putExtra("alakart_id", alaKart.id);
                navigateActivity(billing);
                break;
        }
    }

    /**
     * Set from the server's main total in displayDataGstOffer and sent as the "alakart_price"
     * extra on Pay Now.
     */
    double total = 0;
    double grandTotal = 0;
    double gst = 0;

    /**
     * The server is sent the user token, the fixed values 1 and 1, and qty. The offline check,
     * progress bar and Code 1 handling follow apiCallGetAlaKart.
     */
    private void apiCallGetAlaKartGstOffer(int qty) {

        if (!Utils.isInternetAvailable(mContext)) {
            Utils.displayAlert(mContext, "No Internet connection!");
            return;
        }

        showProgressBar();

        Call<AlaKartGstOffer> call = IDProp.apiClientListener.alaKartGstOffer(mPreferenceManager.getUserToken(), 1, qty, 1);
        call.enqueue(new Callback<AlaKartGstOffer>() {
            @Override
            public void onResponse(Call<AlaKartGstOffer> call, Response<AlaKartGstOffer> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    AlaKartGstOffer gstOffer = response.body();

                    // Any other Code hides the purchase form, the same as an empty item reply.
                    if (gstOffer.getCode() == 1) {
                        displayDataGstOffer(gstOffer.getData());

                    } else {
                        layoutMain.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.VISIBLE);
                        btnPayNow.setVisibility(View.GONE);
                    }
                } else {
                    Utils.displayAlert(mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<AlaKartGstOffer> call, Throwable t) {
                dismissProgressBar();
                Utils.displayAlert(mContext, t.getMessage());
            }
        });
    }


    /**
     * Visibility is recomputed from minQuantity on every pricing reply. updateQuantity runs before
     * the field is written, so the displayed count is already clamped.
     */
    private void displayDataGstOffer(Data data) {

        if (minQuantity <= 0) {
            layoutMain.setVisibility(View.GONE);
            tvNoRecord.setVisibility(View.VISIBLE);
            btnPayNow.setVisibility(View.GONE);
        } else {
            layoutMain.setVisibility(View.VISIBLE);
            tvNoRecord.setVisibility(View.GONE);
            btnPayNow.setVisibility(View.VISIBLE);
        }

        updateQuantity();
        if (data != null) {
            // This setText fires the text watcher, which stores the same value back into quantity.
            textLeadCount.setText(String.valueOf(quantity));

            total = data.getMainTotal();
            textAlaKartAmount.setText(String.valueOf(total));

            // Each server number is turned into text, parsed again and shown with two decimals.
            // For example, 18.0 is shown as "18.00".
            textGst.setText(String.format("%.2f",Double.parseDouble(data.getGstPrice()+"")));

            textGrandTotalPrice.setText(String.format("%.2f",Double.parseDouble(data.getGrandTotal() + "")));

            textSubTotal.setText(String.format("%.2f",Double.parseDouble(data.getSubTotal() + "")));

            // The adapter is replaced only for a non-empty list. An empty list leaves rvDiscount
            // with the adapter it already had.
            if (data.getDiscount().size() > 0) {
                rvDiscount.setLayoutManager(new LinearLayoutManager(mContext));
                DiscountAdapter discountAdapter = new DiscountAdapter(mContext, (ArrayList) data.getDiscount());
                rvDiscount.setAdapter(discountAdapter);
            }

            // A null offer list leaves the banner as it was. An empty list hides it, and a
            // non-empty list shows the first title.
            if (data.getOffer() != null) {
                if (data.getOffer().size() > 0) {
                    relLeadCredit.setVisibility(View.VISIBLE);
                    textOfferMessage.setText(((Offer) data.getOffer().get(0)).getTitle());

                    // Two fixed colors are blended left to right as the banner background.
                    int colors[] = new int[2];
                    colors[0] = 0xff26BDED;
                    colors[1] = 0xff365370;

                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);

                    relLeadCredit.setBackgroundDrawable(gradientDrawable);

                } else {
                    relLeadCredit.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Clamps quantity to at least minQuantity, then to at most maxQuantity, and dims the matching
     * icon at each limit. With min 5 and max 10000, 3 becomes 5 with minus dimmed, and 10001
     * becomes 10000 with plus unselected. If min were above max, max would win. The text field is
     * not written here; callers do that.
     */
    public void updateQuantity() {
        if (quantity < minQuantity) {
            quantity = minQuantity;
        }

        if (quantity <= minQuantity) {
            imageMinus.setImageResource(R.drawable.btn_minus);
        } else {
            imageMinus.setImageResource(R.drawable.btn_minus_sl);
        }

        if (quantity > maxQuantity) {
            quantity = maxQuantity;
        }

        if (quantity >= maxQuantity) {
            imagePlus.setImageResource(R.drawable.btn_plus_unselect);
        } else {
            imagePlus.setImageResource(R.drawable.btn_plus);
        }

    }


    /**
     * method to display alert for passed argument
     */
    public void displayOfferAlert(Context context, String textValue) {

        // Nothing is shown when Utils.isValidString rejects the text. Text containing "No Internet
        // connection" opens NoInternetActivity instead of a popup.
        if (Utils.isValidString(textValue)) {
            if (textValue.contains("No Internet connection")) {
                context.startActivity(new Intent(context, NoInternetActivity.class));

            } else {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;

                android.support.v7.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_offers, null);
                builder.setView(dialogView);

                TextView tvOfferMessage = (TextView) dialogView.findViewById(R.id.tvOfferMessage);
                Button btnBuy = (Button) dialogView.findViewById(R.id.btnBuy);
                ImageView imgClose = (ImageView) dialogView.findViewById(R.id.imgClose);

                tvOfferMessage.setText(textValue);

                final AlertDialog alertDialog = builder.create();

                // The window background is transparent, so only the dialog layout's own background
                // shows.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog size comes from the screen size with integer math. For example,
                // 1080x1920 gives 925x1536.
                alertDialog.getWindow().setLayout(6 * width / 7, 4 * height / 5);

                // Touching outside the dialog does not close it.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();

                btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both buttons only close the dialog.
                        alertDialog.dismiss();
                    }
                });

                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        }
    }

}
