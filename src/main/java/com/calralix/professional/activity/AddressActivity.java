/*
 * Screen for creating a new postal address, or editing one passed in the launching intent as
 * "addressData". Typing a pincode of six or more characters triggers a lookup whose reply fills
 * the city, state and country fields and the ids kept in cityID, stateID and countryID. Save
 * validates the form, then sends those ids with the field text to either the create or the update
 * call, depending on isUpdate. Views are bound by ButterKnife in onCreate before initElements
 * touches them. Each network call shows the progress bar first and dismisses it in both its
 * response and its failure callback.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.Address;
import com.calralix.professional.model.Pincode;
import com.calralix.professional.model.SaveAddress;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

public class AddressActivity extends BaseActivity {
    /**
     * Address being edited; stays null when a new address is being created.
     */
    private Address.AddressData addressData;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * The three ids sent to the server are filled either from the edited address or from the last
     * pincode lookup, and reset to 0 when a lookup returns a non-1 code.
     */
    private int cityID;
    private int countryID;
    @BindView(R.id.input_address)
    EditText inputAddress;
    @BindView(R.id.input_address_type)
    EditText inputAddressType;
    @BindView(R.id.input_city)
    EditText inputCity;
    @BindView(R.id.input_country)
    EditText inputCountry;
    @BindView(R.id.input_pincode)
    EditText inputPincode;
    @BindView(R.id.input_state)
    EditText inputState;
    private Context mContext;
    private int stateID;
    @BindView(R.id.togglePrimary)
    ToggleButton togglePrimary;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * True only when the intent carried an address, and that choice sends Save to the update call
     * instead of the create call.
     */
    private boolean isUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Binding must precede initElements, which reads the toolbar and input fields.
        ButterKnife.bind(this);
        Utils.googleAnalytics(this, Constants.GoogleAnalyticsScreenName.ADDRESS_SCREEN);
        if (getIntent().hasExtra("addressData")) {
            this.addressData = (Address.AddressData) getIntent().getSerializableExtra("addressData");
            this.isUpdate = true;
        }
        initElements();
    }

    private void initElements() {
        this.mContext = this;
        this.mPreferenceManager = new PreferenceManager(this.mContext, getString(R.string.app_name));
        // Editing titles the screen with the address type through a format string; a new address
        // gets the plain address title.
        String str = this.addressData != null ? String.format(this.mContext.getResources().getString(R.string.address_type_value), this.addressData.user_address_type) : getString(R.string.address);
        this.toolbar.setTitle(str);
        setSupportActionBar(this.toolbar);
        // The home arrow is handled in onOptionsItemSelected, which leaves the screen.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // displayData runs before the text watcher is attached, so filling in the stored pincode
        // does not start a lookup.
        if (this.addressData != null) {
            showProgressBar();
            displayData();
        }
        // Look up city, state and country once a full pincode has been typed
        this.inputPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires once the sixth character is typed and again on every later edit that keeps
                // six or more, e.g. "560001" sends pincode 560001.
                if (s.length() > 5) {
                    AddressActivity.this.apiCallGetPincodeDetails(Integer.parseInt(s.toString()));
                }
            }
        });
    }

    private void apiCallGetPincodeDetails(int pincode) {
        if (!Utils.isInternetAvailable(this.mContext)) {
            Utils.displayAlert(this.mContext, "No Internet connection!");
            return;
        }
        showProgressBar();
        // The request carries the saved user token, the pincode and the device type; Retrofit
        // delivers these callbacks on the main thread, so views can be updated directly.
        IDProp.apiClientListener.getPinCodeList(this.mPreferenceManager.getUserToken(), pincode, Constants.DEVICE_TYPE).enqueue(new retrofit2.Callback<Pincode>() {
            @Override
            public void onResponse(@NonNull Call<Pincode> call, @NonNull Response<Pincode> response) {
                AddressActivity.this.dismissProgressBar();
                if (response.isSuccessful()) {
                    // Code 1 means success; any other code shows the server message and clears
                    // the city, state and country ids and fields.
                    if (response.body().Code == 1) {
                        AddressActivity.this.cityID = response.body().data.city_id;
                        AddressActivity.this.stateID = response.body().data.state_id;
                        AddressActivity.this.countryID = response.body().data.country_id;
                        AddressActivity.this.inputCity.setText(response.body().data.city_name);
                        AddressActivity.this.inputState.setText(response.body().data.state_name);
                        AddressActivity.this.inputCountry.setText(response.body().data.country_name);
                        return;
                    }
                    AddressActivity.this.cityID = AddressActivity.this.stateID = AddressActivity.this.countryID = 0;
                    AddressActivity.this.inputCity.setText("");
                    AddressActivity.this.inputState.setText("");
                    AddressActivity.this.inputCountry.setText("");
                    Utils.displayMessage(AddressActivity.this.mContext, response.body().Message);
                    return;
                }
                // A non-2xx HTTP reply shows only its status message and leaves the fields
                // untouched.
                Utils.displayAlert(AddressActivity.this.mContext, response.message());
            }

            @Override
            public void onFailure(Call<Pincode> call, Throwable t) {
                AddressActivity.this.dismissProgressBar();
                Utils.displayAlert(AddressActivity.this.mContext, t.getMessage());
            }
        });
    }

    private void displayData() {
        // The stored ids arrive as strings and are parsed so they can be resent unchanged if no
        // new lookup happens.
        this.cityID = Integer.parseInt(this.addressData.city_id);
        this.stateID = Integer.parseInt(this.addressData.state_id);
        this.countryID = Integer.parseInt(this.addressData.country_id);
        this.inputAddress.setText(this.addressData.address);
        this.inputPincode.setText(this.addressData.pincode);
        this.inputCity.setText(this.addressData.city_name);
        this.inputState.setText(this.addressData.state_name);
        this.inputCountry.setText(this.addressData.country_name);
        this.inputAddressType.setText(this.addressData.user_address_type);
        // Only "yes", in any case, checks the toggle; any other value leaves it unchecked.
        this.togglePrimary.setChecked(this.addressData.is_primary.equalsIgnoreCase("yes"));
        // Closes the progress bar opened in initElements, since filling the fields is synchronous.
        dismissProgressBar();
    }

    /**
     * One handler serves the Cancel button, the Save button and the address type field, dispatched
     * by view id.
     */
    @OnClick({R.id.btnCancel, R.id.btnSave, R.id.input_address_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                onBackPressed();
                return;
            case R.id.btnSave:
                // When validation fails, its message has already been shown and nothing is sent.
                if (validateFields()) {
                    if (this.isUpdate) {
                        apiCallUpdateAddress();
                        return;
                    } else {
                        apiCallCreateNewAddress();
                        return;
                    }
                }
                return;
            case R.id.input_address_type:
                openAddressTypeSelectDialog();
                return;
            default:
                return;
        }
    }

    private void openAddressTypeSelectDialog() {
        final String[] addressTypes = this.mContext.getResources().getStringArray(R.array.address_types);
        // Pre-selects the current type; indexOf gives -1 for an empty or unknown value, which
        // leaves no item checked.
        int position = Arrays.asList(addressTypes).indexOf(this.inputAddressType.getText().toString().trim());
        // Item taps carry a null listener, so the choice is read only when OK is pressed.
        new AlertDialog.Builder(this.mContext, R.style.CustomAlertDialog).setTitle(R.string.address_type).setSingleChoiceItems(addressTypes, position, (DialogInterface.OnClickListener) null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // If OK is pressed with nothing checked, the position is -1 and the field is
                // left as it was.
                int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                if (position < 0) {
                    return;
                }
                AddressActivity.this.inputAddressType.setText(addressTypes[position]);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Checks run in order and stop at the first failure with its own message. City, state and
     * country are filled by the lookup, so an empty one means no lookup succeeded. The pincode
     * needs at least 6 trimmed characters.
     */
    private boolean validateFields() {
        if (this.inputAddress.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(this.mContext, "Enter Address");
            return false;
        } else if (this.inputPincode.getText().toString().trim().length() < 6) {
            Utils.displayMessage(this.mContext, "Enter Valid PinCode");
            return false;
        } else if (this.inputCity.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(this.mContext, "Select City");
            return false;
        } else if (this.inputState.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(this.mContext, "Select State");
            return false;
        } else if (this.inputCountry.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(this.mContext, "Select Country");
            return false;
        } else if (this.inputAddressType.getText().toString().trim().isEmpty()) {
            Utils.displayMessage(this.mContext, "Select Address Type");
            return false;
        } else {
            return true;
        }
    }

    private void apiCallCreateNewAddress() {
        if (!Utils.isInternetAvailable(this.mContext)) {
            Utils.displayAlert(this.mContext, "No Internet connection!");
        } else {
            showProgressBar();
            // The server takes "yes" or "no", the same strings displayData reads back.
            String isPrimary = this.togglePrimary.isChecked() ? "yes" : "no";
            // The pincode is parsed from the trimmed text, while the ids come from the edited
            // address or the last successful lookup, not from the city, state and country text.
            IDProp.apiClientListener.saveAddress(this.mPreferenceManager.getUserToken(), Integer.parseInt(this.inputPincode.getText().toString().trim()), this.inputAddress.getText().toString().trim(), this.cityID, this.stateID, this.countryID, this.inputAddressType.getText().toString().trim(), isPrimary, Constants.DEVICE_TYPE).enqueue(new retrofit2.Callback<SaveAddress>() {
                @Override
                public void onResponse(Call<SaveAddress> call, Response<SaveAddress> response) {
                    AddressActivity.this.dismissProgressBar();
                    // An HTTP error response has no body, so its status message is shown instead.
                    if (response.body() == null) {
                        Utils.displayAlert(AddressActivity.this.mContext, response.message());
                        return;
                    }
                    if (response.body().Code == 1) {
                        Utils.displayMessage(AddressActivity.this.mContext, response.body().Message);
                        // On success the server message is shown and the screen closes, since
                        // onBackPressed also finishes the activity.
                        AddressActivity.this.onBackPressed();
                        return;
                    }
                    // Any code other than 1 keeps the user on the form with the server message in
                    // an alert.
                    Utils.displayAlert(AddressActivity.this.mContext, response.body().Message);
                }

                @Override
                public void onFailure(Call<SaveAddress> call, Throwable t) {
                    AddressActivity.this.dismissProgressBar();
                    Utils.displayAlert(AddressActivity.this.mContext, t.getMessage());
                }
            });
        }
    }

    /**
     * Mirrors apiCallCreateNewAddress but also sends the edited address id; only reached when
     * isUpdate is set, so addressData is present.
     */
    private void apiCallUpdateAddress() {
        if (!Utils.isInternetAvailable(this.mContext)) {
            Utils.displayAlert(this.mContext, "No Internet connection!");
        } else {
            showProgressBar();
            String isPrimary = this.togglePrimary.isChecked() ? "yes" : "no";
            IDProp.apiClientListener.updateAddress(this.mPreferenceManager.getUserToken(), this.addressData.id, Integer.parseInt(this.inputPincode.getText().toString().trim()), this.inputAddress.getText().toString().trim(), this.cityID, this.stateID, this.countryID, this.inputAddressType.getText().toString().trim(), isPrimary, Constants.DEVICE_TYPE).enqueue(new retrofit2.Callback<SaveAddress>() {
                @Override
                public void onResponse(Call<SaveAddress> call, Response<SaveAddress> response) {
                    AddressActivity.this.dismissProgressBar();
                    if (response.body() == null) {
                        Utils.displayAlert(AddressActivity.this.mContext, response.message());
                        return;
                    }
                    if (response.body().Code == 1) {
                        Utils.displayMessage(AddressActivity.this.mContext, response.body().Message);
                        AddressActivity.this.onBackPressed();
                        return;
                    }
                    Utils.displayAlert(AddressActivity.this.mContext, response.body().Message);
                }

                @Override
                public void onFailure(Call<SaveAddress> call, Throwable t) {
                    AddressActivity.this.dismissProgressBar();
                    Utils.displayAlert(AddressActivity.this.mContext, t.getMessage());
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home arrow is handled here; other items go to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the soft keyboard and finishes the activity after the default back handling.
        Utils.hideKeyboard(this);
        finish();
    }
}
