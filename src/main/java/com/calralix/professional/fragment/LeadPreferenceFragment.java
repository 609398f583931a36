/*
 * Shows and edits a professional's lead preferences: service categories as chips, a work location
 * given either as a pincode with a radius or as states, cities and prime cities, preferred project
 * types and a minimum project value. Whenever the page becomes visible it fetches the saved
 * preferences, and setData fills the widgets, the parallel name arrays and the selected-ID lists
 * that the choice dialogs read and rewrite. The save call joins those selection lists into
 * comma-separated ID strings. Confirmation dialogs clear one location kind before the user edits
 * the other, so the pincode path and the state/city path stay exclusive. Elite accounts get
 * disabled controls and a toast instead of a save.
 */
package com.calralix.professional.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calralix.professional.IDProp;
import com.calralix.professional.R;
import com.calralix.professional.model.City;
import com.calralix.professional.model.LeadPreferences;
import com.calralix.professional.model.Pincode;
import com.calralix.professional.model.SaveLeadPreferences;
import com.calralix.professional.model.State;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.PreferenceManager;
import com.calralix.professional.utils.Utils;
import com.calralix.professional.view.TextThumbSeekBar;
import com.calralix.professional.view.chipcloud.ChipCloud;
import com.calralix.professional.view.chipcloud.ChipListener;
import com.calralix.professional.view.chipcloud.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadPreferenceFragment extends BaseFragment {
	@BindView(R.id.input_work_in_state)
	EditText inputWorkInState;
	@BindView(R.id.input_work_in_city)
	EditText inputWorkInCity;
	@BindView(R.id.input_work_in_city_prime)
	EditText inputWorkInCityPrime;
	@BindView(R.id.input_work_in_pincode)
	EditText inputWorkInPincode;
	@BindView(R.id.input_project_type)
	EditText inputProjectType;
	@BindView(R.id.input_min_project_value)
	EditText inputMinProjectValue;
	@BindView(R.id.sb_radius)
	TextThumbSeekBar sbRadius;
	@BindView(R.id.chip_cloud)
	ChipCloud chipCloud;
	@BindView(R.id.ll_chipview)
	LinearLayout ll_chipview;
	@BindView(R.id.btnCancel)
	Button btnCancel;
	@BindView(R.id.btnSave)
	Button btnSave;
	@BindView(R.id.layoutBottom)
	LinearLayout layoutBottom;
	@BindView(R.id.scrollView)
	ScrollView scrollView;

	private Context mContext;
	/**
	 * Each name array is built index for index from its model list (categoriesArray from
	 * categories, stateArray from states, and so on), so item i in a dialog is element i of that
	 * list. stateArray and cityArray stay null until their list request succeeds, and the click
	 * handler uses that to decide whether to fetch before opening a dialog.
	 */
	private String[] categoriesArray, countryArray, typesOfServicesArray, projectValuesArray, stateArray, cityArray, cityLimitArray;
	private ArrayList<LeadPreferences.Categories> categories = new ArrayList<>();
	private ArrayList<LeadPreferences.Country> countries = new ArrayList<>();
	private ArrayList<LeadPreferences.TypesOfService> typesOfServices = new ArrayList<>();
	private ArrayList<LeadPreferences.ProjectValue> projectValues = new ArrayList<>();
	private ArrayList<State.StateModel> states = new ArrayList<>();
	private ArrayList<City.CityModel> cities = new ArrayList<>();
	private ArrayList<LeadPreferences.CityLimit> cityLimits = new ArrayList<>();
	/**
	 * Holds category display texts, not IDs; getCategoryID turns each text into an ID only when
	 * saving.
	 */
	private List<String> selectedCategories = new ArrayList<>();
	private List<String> selectedTypesOfServices = new ArrayList<>();
	/**
	 * Numeric IDs, parsed in setData from the server's comma-separated strings or set by the
	 * dialogs; the save call sends each list joined with commas.
	 */
	private List<Integer> selectedState = new ArrayList<>();
	private List<Integer> selectedCity = new ArrayList<>();
	private List<Integer> selectedCityPrime = new ArrayList<>();
	/**
	 * Raw comma-separated ID strings as received; selectedStateId is also the state list used for
	 * the city request when selectedState is empty.
	 */
	private String selectedCountryID, selectedStateId, selectedCityId, selectedCityLimitsId;
	/**
	 * countryID is read only by the state request, which resets it to 95 when it is below 1;
	 * projectValueID is the chosen minimum value's ID; pinCode stays 0 until more than five
	 * characters are typed.
	 */
	private int countryID = 95, projectValueID = 0, pinCode = 0;
	/**
	 * Comma-separated project types from the server, overwritten with the joined selection just
	 * before each save.
	 */
	private String projectTypeID = "";
	/**
	 * isPincode selects the location mode sent on save (1 pincode, 0 state/city) and lets
	 * validation pass without a city; isElite turns the Save button into a toast.
	 */
	private boolean isPincode = false, isElite = false;
	private Pincode.Data pincodeData;
	/**
	 * Created on the first visible hint; once it and mContext exist, later visits fetch at once
	 * instead of after the delay.
	 */
	Handler handler;

	public LeadPreferenceFragment() {
	}

	/**
	 * Creates the fragment with the title stored in its arguments under the key "title".
	 */
	public static LeadPreferenceFragment newInstance(String title) {
		LeadPreferenceFragment fragment = new LeadPreferenceFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Called after Cancel and after every save reply so the user lands back on the top of the
	 * form.
	 */
	private void scrollToTop(){
		scrollView.smoothScrollTo(0,0);
	}
	/**
	 * Fetches the preferences every time the page becomes visible. mContext is assigned only in
	 * initElements, which runs from onCreateView, so a null mContext means the views and
	 * preference manager are not ready; the 500 ms delay gives them time to be created.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// The first time the view may not be ready yet, so load after a short delay
			if(handler == null || mContext==null) {
				handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						apiCallGetLeadPreferences();
					}
				}, 500);
			}
			else
				apiCallGetLeadPreferences();

		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// initElements must run after ButterKnife.bind because it attaches listeners to the bound
		// views.
		View mView = inflater.inflate(R.layout.fragment_lead_preference, container, false);
		ButterKnife.bind(this, mView);
		initElements();
		return mView;
	}

	/**
	 * One handler for both buttons and for the location and project fields, which open dialogs or
	 * confirmations rather than plain typing (the pincode field being the exception).
	 */
	@OnClick({R.id.btnCancel, R.id.btnSave, R.id.input_work_in_pincode, R.id.input_work_in_state, R.id.input_work_in_city_prime, R.id.input_work_in_city, R.id.input_project_type, R.id.input_min_project_value})
	public void onViewClicked(View view) {
		// The keyboard is hidden first so it does not cover the dialogs opened below.
		Utils.hideKeyboard(getActivity());
		switch (view.getId()) {
			case R.id.btnCancel:
				scrollToTop();
				// Cancel drops unsaved edits by reloading the stored preferences, which setData
				// applies to every widget.
				apiCallGetLeadPreferences();
				break;
			case R.id.btnSave:
				// Elite accounts never reach validation or the save request.
				if(isElite){
					Toast.makeText(mContext, "To update your Lead preference please contact us on 5550100100", Toast.LENGTH_SHORT).show();
				}else if (validateFields())
					apiCallSaveLeadPreferences();
				break;
			case R.id.input_work_in_pincode:
				// An empty pincode field goes through checkLeadPreference, which asks before
				// clearing any state or city choice; a filled one only reopens the keyboard for
				// editing.
				if(inputWorkInPincode.getText().toString().trim().isEmpty())
					checkLeadPreference();
				else
					Utils.showSoftKeyboard(inputWorkInPincode, getActivity());
				break;
			case R.id.input_work_in_state:
				// States can be picked directly only while no pincode is entered; otherwise the
				// user must first confirm clearing the pincode. The state names are fetched once
				// and then reused from stateArray.
				if(inputWorkInPincode.getText().toString().trim().isEmpty()) {
					if (stateArray != null && stateArray.length > 0) {
						openStateSelectDialog();
					} else {
						apiCallGetStateList(true);
					}
				}else{
					new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
							.setMessage(getString(R.string.lead_preference_change_message_for_country))
							.setTitle("Change Lead Location Preference?").setCancelable(false)
							.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int id) {
									// Confirming switches to state/city mode; emptying the pincode
									// also fires the text watcher, which sets pinCode to 0, and
									// the radius goes back to its minimum of 5.
									inputWorkInPincode.setText("");
									sbRadius.setProgress(5);
									isPincode = false;
									if (stateArray != null && stateArray.length > 0) {
										openStateSelectDialog();
									} else {
										apiCallGetStateList(true);
									}
								}
							}).setNegativeButton("No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					}).show();
				}
				break;
			case R.id.input_work_in_city_prime:
				// Same confirm-then-clear pattern as the state field, but the prime city names
				// come from setData, so no fetch is needed.
				if(inputWorkInPincode.getText().toString().trim().isEmpty()) {
					openCityLimitSelectDialog();
				}
				else{
					new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
							.setMessage(getString(R.string.lead_preference_change_message_for_country))
							.setTitle("Change Lead Location Preference?").setCancelable(false)
							.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int id) {
									inputWorkInPincode.setText("");
									sbRadius.setProgress(5);
									isPincode = false;
									openCityLimitSelectDialog();
								}
							}).setNegativeButton("No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					}).show();
				}
				break;
			case R.id.input_work_in_city:
				// Cities depend on the chosen states, so the field stays closed while the state
				// text is empty. cityArray is also reloaded in the background each time a
				// non-empty state selection is confirmed.
				if(inputWorkInState.getText().toString().length() > 0) {
					if (cityArray != null && cityArray.length > 0) {
						openCitySelectDialog();
					} else {
						apiCallGetCityList(true);
					}
				}else
					Utils.displayMessage(mContext, "Select State First");
				break;
			case R.id.input_project_type:
				openProjectTypeSelectDialog();
				break;
			case R.id.input_min_project_value:
				openProjectValueSelectDialog();
				break;
		}
	}


	/**
	 * Sets mContext and mPreferenceManager, which every API call reads, and attaches the slider,
	 * focus and text listeners.
	 */
	private void initElements() {
		mContext = getActivity();
		mPreferenceManager = new PreferenceManager(mContext, getString(R.string.app_name));
		sbRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Keeps the radius at 5 or more: any lower value, whether set by the user or by
				// code, is pushed back to 5.
				if(progress < 5)
					sbRadius.setProgress(5);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		// Focus goes to Save so the pincode field does not start focused, which would trigger its
		// focus listener and the location confirmation.
		btnSave.requestFocus();
		inputWorkInPincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focusing an empty pincode field starts the same flow as clicking it.
				if (hasFocus && inputWorkInPincode.getText().toString().trim().isEmpty())
					checkLeadPreference();
			}
		});

		inputWorkInPincode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// A pincode counts only once it has more than five characters: "12345" keeps
				// pinCode 0 and isPincode false, while "123456" sets pinCode 123456, sets
				// isPincode and starts a lookup.
				if (editable.length() > 5) {
					apiCallGetPincodeDetails(Integer.parseInt(editable.toString()));
					pinCode = Integer.parseInt(editable.toString());
					isPincode = true;
				} else {
					pinCode = 0;
					isPincode = false;
				}
			}
		});
	}

	/**
	 * Looks up a pincode on the server. On Code 1 the returned data is kept in pincodeData; other
	 * codes show the server Message, and HTTP errors show the status message.
	 */
	private void apiCallGetPincodeDetails(int pinCode) {
		if (!Utils.isInternetAvailable(mContext)) {
			Utils.displayAlert(mContext, "No Internet connection!");
			return;
		}
		showProgressBar();
		IDProp.apiClientListener.getPinCodeList(mPreferenceManager.getUserToken(), pinCode, Constants.DEVICE_TYPE)
				.enqueue(new Callback<Pincode>() {
					@Override
					public void onResponse(@NonNull Call<Pincode> call, @NonNull Response<Pincode> response) {

						// Logs the whole Retrofit response serialized with Gson, then parses it
						// again to log its "body" object; a JSONException there is only printed
						// and does not stop the handling below.
						Log.e("sss", " Full json gson => "
								+ new Gson().toJson(response));

						try {
							JSONObject jsonObject = new JSONObject(new Gson().toJson(response).toString());
							Log.e("sdsds","responce =>"+jsonObject.getJSONObject("body").toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}

						dismissProgressBar();
						if (response.isSuccessful()) {
							if (response.body().Code == 1) {
								pincodeData = response.body().data;
							} else
								Utils.displayMessage(mContext, response.body().Message);
						} else
							Utils.displayAlert(mContext, response.message());
					}

					@Override
					public void onFailure(@NonNull Call<Pincode> call, @NonNull Throwable t) {
						dismissProgressBar();
						Utils.displayAlert(mContext, t.getMessage());
					}
				});
	}

	/**
	 * Loads the saved preferences. Code 1 with non-null data goes to setData; other codes show the
	 * server Message. It runs on each visit, on Cancel and after a save that did not succeed.
	 */
	private void apiCallGetLeadPreferences() {
		if (!Utils.isInternetAvailable(mContext)) {
			Utils.displayAlert(mContext, "No Internet connection!");
			return;
		}
		showProgressBar();
		IDProp.apiClientListener.getLeadPreference(mPreferenceManager.getUserToken())
				.enqueue(new Callback<LeadPreferences>() {
					@Override
					public void onResponse(@NonNull Call<LeadPreferences> call, @NonNull Response<LeadPreferences> response) {
						dismissProgressBar();
						// The reply may come after the user has left the screen.
						if (!isAdded()) return;
						if (response.isSuccessful()) {
							if (response.body().Code == 1) {
								if (response.body().data != null)
									setData(response.body().data);
							} else
								Utils.displayAlert(mContext, response.body().Message);
						} else
							Utils.displayAlert(mContext, response.message());
					}

					@Override
					public void onFailure(@NonNull Call<LeadPreferences> call, @NonNull Throwable t) {
						dismissProgressBar();
						Utils.displayAlert(mContext, t.getMessage());
					}
				});
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	private void setData(LeadPreferences.Data data) {
		try {
			categories.clear();
			categories = data.categories;
			projectValues.clear();
			projectValues = data.projectValues;
			countries.clear();
			countries = data.country;
			typesOfServices.clear();
			typesOfServices = data.type_of_service;
			selectedStateId = data.user_stateid;
			selectedCityId = data.user_cityid;
			selectedCountryID = data.user_countryid;
			selectedCityLimitsId = data.user_cityidPrime;
			projectValueID = data.min_project_val;
			projectTypeID = data.type_of_service_val;
			cityLimits = data.cities_limit;
			isElite = data.isElite;

			/*
			* For IsElite hidding some ctrl
			* */
			if(isElite){
				inputWorkInCityPrime.setEnabled(false);
				inputProjectType.setEnabled(false);
				inputWorkInCity.setEnabled(false);
				inputMinProjectValue.setEnabled(false);
				inputWorkInPincode.setEnabled(false);
				inputWorkInState.setEnabled(false);
				sbRadius.setClickable(false);
				sbRadius.setEnabled(false);
				chipCloud.setEnabled(false);
				ll_chipview.setClickable(false);
				ll_chipview.setEnabled(false);
				ll_chipview.setClickable(false);
				ll_chipview.setFocusable(false);
				chipCloud.setFocusable(false);
				chipCloud.setTouchscreenBlocksFocus(true);
			}

			// cityLimitArray pairs with cityLimits index for index, so the prime-city dialog can
			// map a checked row to its ID.
			List<String> listCityLimit = new ArrayList<>();
			for (int i = 0; i < cityLimits.size(); i++) {
				listCityLimit.add(cityLimits.get(i).val);
			}
			cityLimitArray = listCityLimit.toArray(new String[listCityLimit.size()]);
			selectedCategories.clear();
			selectedState.clear();
			selectedCity.clear();
			selectedCityPrime.clear();
			// Each ID string is split on commas and empty pieces are skipped, so "" gives an empty
			// list and ",3,7" gives [3, 7].
			for (String s : selectedStateId.split(","))
				if(!s.isEmpty())
					selectedState.add(Integer.parseInt(s));
			for (String s : selectedCityId.split(","))
				if(!s.isEmpty())
					selectedCity.add(Integer.parseInt(s));
			for (String s : selectedCityLimitsId.split(","))
				if(!s.isEmpty())
					selectedCityPrime.add(Integer.parseInt(s));

			// If radius is 1 then that means user pick pincode and if it's 0 user select StateCity
			if(data.is_radius < 1){
				inputWorkInCityPrime.setText(data.user_city_namePrime);
				inputWorkInState.setText(data.user_state_name);
				inputWorkInCity.setText(data.user_city_name);
				if(data.radius!=null && !data.radius.equals(""))
					sbRadius.setProgress(5);
				inputWorkInPincode.setText("");
			}else{
				if(data.radius!=null && !data.radius.equals(""))
					sbRadius.setProgress(Integer.parseInt(data.radius));
				inputWorkInPincode.setText(data.lead_pincode);
			}

			// getProjectValue returns "" when the stored ID is not among projectValues, which
			// leaves the field empty.
			inputMinProjectValue.setText(getProjectValue(data.min_project_val));

			List<String> listCountry = new ArrayList<>();
			for (int i = 0; i < countries.size(); i++) {
				listCountry.add(countries.get(i).text);
			}
			countryArray = listCountry.toArray(new String[listCountry.size()]);

			List<String> list = new ArrayList<>();
			for (int i = 0; i < categories.size(); i++) {
				list.add(categories.get(i).text);
			}
			categoriesArray = list.toArray(new String[list.size()]);

			List<String> listProjectValue = new ArrayList<>();
			for (int i = 0; i < projectValues.size(); i++) {
				listProjectValue.add(projectValues.get(i).val);
			}
			projectValuesArray = listProjectValue.toArray(new String[listProjectValue.size()]);

			List<String> listTypeOfService = new ArrayList<>();
			for (int i = 0; i < typesOfServices.size(); i++) {
				listTypeOfService.add(typesOfServices.get(i).val);
			}
			typesOfServicesArray = listTypeOfService.toArray(new String[listTypeOfService.size()]);

			// Each piece of projectTypeID is tracked and shown: "A,B" gives the selection [A, B]
			// and the text "A,B" once the trailing comma added by the format is cut off.
			String txt = "";
			selectedTypesOfServices.clear();
			for (String type : projectTypeID.split(",")) {
				if(!type.isEmpty()) {
					selectedTypesOfServices.add(type); //To track selected values
					txt = String.format("%s%s,", txt, type); //To display it in edittext
				}
			}
			if (txt.endsWith(","))
				txt = txt.substring(0, txt.length() - 1);
			inputProjectType.setText(txt);

			// The chip cloud works in multi-select mode with categoriesArray as labels; the
			// listener maps a chip index to the category at the same position and keeps
			// selectedCategories free of duplicates.
			new ChipCloud.Configure()
					.chipCloud(chipCloud)
					.labels(categoriesArray)
					.mode(ChipCloud.Mode.MULTI)
					.allCaps(false)
					.gravity(FlowLayout.Gravity.LEFT)
					.textSize(getResources().getDimensionPixelSize(R.dimen.default_textsize))
					.verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
					.minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
					.chipListener(new ChipListener() {
						@Override
						public void chipSelected(int index) {
							if (!selectedCategories.contains(categories.get(index).text))
								selectedCategories.add(categories.get(index).text);
						}

						@Override
						public void chipDeselected(int index) {
							selectedCategories.remove(selectedCategories.indexOf(categories.get(index).text));
						}
					}).build();

			for (int i = 0; i < categories.size(); i++) {
				if (categories.get(i).selected == 1) {
					// Elite users keep the chips unselected and locked
					if(!isElite) {
						chipCloud.setSelectedChip(i);
					}
				}
			}
		} catch (NumberFormatException ex) {
			ex.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finds a category's ID by case-insensitive text match. The first match wins, and 0 is
	 * returned when no category matches.
	 */
	private int getCategoryID(String category) {
		int id = 0;
		for (LeadPreferences.Categories obj : categories) {
			if (obj.text.equalsIgnoreCase(category)) {
				id = obj.id;
				break;
			}
		}
		return id;
	}

	/**
	 * Finds a project value's display text by ID, returning "" when none matches.
	 */
	private String getProjectValue(int id) {
		String val = "";
		for (LeadPreferences.ProjectValue obj : projectValues) {
			if (obj.id == id) {
				val = obj.val;
				break;
			}
		}
		return val;
	}

	/**
	 * Checks in order: at least one category; then a location, meaning a city or prime city
	 * selected, or a pincode of more than five characters; then, with a location, at least one
	 * project type. States alone do not count: with categories chosen, no city and the pincode
	 * "12345", the city-or-pincode message is shown.
	 */
	private boolean validateFields() {
		if (selectedCategories.size() <= 0) {
			Utils.displayMessage(mContext, getString(R.string.select_category));
			return false;
		} else if (selectedCity.size() != 0 || selectedCityPrime.size() != 0) {
			if (selectedTypesOfServices.size() <= 0) {
				Utils.displayMessage(mContext, "Select " + getString(R.string.preferred_project_type));
				return false;
			} else
				return true;
		} else if (isPincode) {
			if (selectedTypesOfServices.size() <= 0) {
				Utils.displayMessage(mContext, "Select " + getString(R.string.preferred_project_type));
				return false;
			} else
				return true;
		} else {
			Utils.displayMessage(mContext, "Select " + getString(R.string.work_in_city) + " or Enter " + getString(R.string.work_in_pincode));
			return false;
		}
	}

	/**
	 * Entry into pincode mode. When the prime city, state and city fields are all empty, the
	 * keyboard opens on the pincode field straight away; otherwise the user must first confirm
	 * clearing those selections.
	 */
	private void checkLeadPreference() {
		Utils.hideKeyboard(getActivity());
		if ((inputWorkInCityPrime.getText().toString().trim().isEmpty() && inputWorkInState.getText().toString().trim().isEmpty() && inputWorkInCity.getText().toString().trim().isEmpty()))
			Utils.showSoftKeyboard(inputWorkInPincode, getActivity());
		else {
			new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
					.setMessage(getString(R.string.lead_preference_change_message_for_pincode))
					.setTitle("Change Lead Location Preference?").setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// Clears the state, city and prime city selections so the save does not
							// send both location kinds.
							inputWorkInCityPrime.setText("");
							selectedCityPrime.clear();
							inputWorkInState.setText("");
							selectedState.clear();
							inputWorkInCity.setText("");
							selectedCity.clear();
							inputWorkInPincode.requestFocus();
							Utils.showSoftKeyboard(inputWorkInPincode, getActivity());
						}
					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							// Focus returns to Save and the keyboard is hidden, so the empty
							// pincode field does not keep focus and prompt again.
							btnSave.requestFocus();
							Utils.hideKeyboard(getActivity());
						}
					})
					.show();
		}
	}

	/**
	 * Builds the save request from the current state: location mode from isPincode, the pincode,
	 * the slider radius, the joined ID lists, project types, the minimum value ID and category
	 * IDs. Code 1 only shows the message; any other outcome shows the error and reloads the stored
	 * preferences so the form matches the server again.
	 */
	private void apiCallSaveLeadPreferences() {
		if (!Utils.isInternetAvailable(mContext)) {
			Utils.displayAlert(mContext, "No Internet connection!");
			return;
		}
		showProgressBar();
		int ipc = isPincode ? 1 : 0;
		String categories = "";
		// Category texts become IDs joined with commas; texts with IDs 4 and 9 give "4,9," and
		// then "4,9". Save is reached only after validateFields has required at least one
		// category, so the string is never empty here.
		for (int i = 0; i < selectedCategories.size(); i++)
			categories += getCategoryID(selectedCategories.get(i)) + ",";
		if (categories.substring(categories.length() - 1).equals(","))
			categories = categories.substring(0, categories.length() - 1);
		// Empty selections are sent as "", and others as joined IDs such as "3,7".
		String stateIds = (selectedState.size() > 0) ? TextUtils.join(",", selectedState) : "";
		String cityIds = (selectedCity.size() > 0) ? TextUtils.join(",", selectedCity) : "";
		String primeCityIds = (selectedCityPrime.size() > 0) ? TextUtils.join(",", selectedCityPrime) : "";
		// projectTypeID is overwritten so it holds exactly what is sent.
		projectTypeID = TextUtils.join(",", selectedTypesOfServices);
		IDProp.apiClientListener.saveLeadPreference(mPreferenceManager.getUserToken(), ipc, pinCode,
				sbRadius.getProgress(), primeCityIds, stateIds, cityIds, projectTypeID, projectValueID, categories, Constants.DEVICE_TYPE)
				.enqueue(new Callback<SaveLeadPreferences>() {
					@Override
					public void onResponse(@NonNull Call<SaveLeadPreferences> call, @NonNull Response<SaveLeadPreferences> response) {
						dismissProgressBar();
						if (response.isSuccessful()) {
							if (response.body().Code == 1) {
								Utils.displayMessage(mContext, response.body().Message);
								scrollToTop();
							} else {
								Utils.displayMessage(mContext, response.body().Message);
								// A non-success code reloads, so setData resets the form to what
								// is stored.
								apiCallGetLeadPreferences();
								scrollToTop();
							}
						} else {
							Utils.displayAlert(mContext, response.message());
							apiCallGetLeadPreferences();
							scrollToTop();
						}
					}

					@Override
					public void onFailure(@NonNull Call<SaveLeadPreferences> call, @NonNull Throwable t) {
						dismissProgressBar();
						Utils.displayAlert(mContext, t.getMessage());
						apiCallGetLeadPreferences();
						scrollToTop();
					}
				});
	}

	/**
	 * Multi-choice dialog over typesOfServicesArray. A row starts checked when its type id is in
	 * selectedTypesOfServices. The checked array changes as rows are tapped but is applied only on
	 * OK; Cancel leaves the selection and the field as they were.
	 */
	private void openProjectTypeSelectDialog() {
		List<Boolean> selectedIndex = new ArrayList<Boolean>();
		for (int i = 0; i < typesOfServices.size(); i++) {
			int b = selectedTypesOfServices.indexOf(typesOfServices.get(i).id);
			selectedIndex.add(b >= 0);
		}
		final boolean[] checked = toPrimitiveArray(selectedIndex);

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
		alertDialog.setTitle(R.string.preferred_project_type);
		alertDialog.setMultiChoiceItems(typesOfServicesArray, checked, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				checked[which] = isChecked;
			}
		});
		alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				int currentIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
				inputProjectType.setText("");
				selectedTypesOfServices.clear();
				for (int i = 0; i < checked.length; i++) {
					boolean checkedVal = checked[i];
					if (checkedVal)
						inputProjectType.setText(String.format("%s%s, ", inputProjectType.getText().toString(), typesOfServicesArray[i]));
					if (checkedVal) {
						selectedTypesOfServices.add(typesOfServices.get(i).id);
					} else {
						int b = selectedTypesOfServices.indexOf(typesOfServices.get(i).id);
						if (b >= 0)
							selectedTypesOfServices.remove(selectedTypesOfServices.indexOf(typesOfServices.get(i).id));
					}
				}
				// Checking A and C builds "A, C, ", which trimming turns into "A, C," and the
				// comma cut into "A, C".
				String text = inputProjectType.getText().toString().trim();
				if (text.endsWith(","))
					text = text.substring(0, text.length() - 1);
				inputProjectType.setText(text);
				// No checked row leaves empty text and an empty selection, which validateFields
				// rejects when a location is set.
				if (text.trim().isEmpty()) {
					selectedTypesOfServices.clear();
				}
			}
		});
		alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});

		alertDialog.show();
	}

	/**
	 * Single-choice dialog that preselects the row whose name equals the field text; indexOf gives
	 * -1, meaning no preselection, when nothing matches. It does nothing before setData has built
	 * projectValuesArray.
	 */
	private void openProjectValueSelectDialog() {
		if (projectValuesArray == null)
			return;
		int checkedItem = Arrays.asList(projectValuesArray).indexOf(inputMinProjectValue.getText().toString().trim());
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
		alertDialog.setTitle(R.string.preferred_minimum_project_value);
		alertDialog.setSingleChoiceItems(projectValuesArray, checkedItem, null);
		alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				int currentIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
				// With no row checked the position is negative, and OK changes nothing.
				if (currentIndex < 0)
					return;
				inputMinProjectValue.setText(projectValuesArray[currentIndex]);
				// projectValues and projectValuesArray share indexes, so the checked row gives the
				// ID sent on save.
				projectValueID = projectValues.get(currentIndex).id;
			}
		});
		alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});

		alertDialog.show();
	}

	/**
	 * Unboxes the list into a boolean array of the same length; each entry must be non-null.
	 */
	private boolean[] toPrimitiveArray(final List<Boolean> booleanList) {
		final boolean[] primitives = new boolean[booleanList.size()];
		int index = 0;
		for (Boolean object : booleanList) {
			primitives[index++] = object;
		}
		return primitives;
	}

	/**
	 * Multi-choice dialog over cityArray and cities, with rows checked where the city ID is in
	 * selectedCity; the selection is rebuilt from the checked rows only on OK.
	 */
	private void openCitySelectDialog() {
		List<Boolean> selectedIndex = new ArrayList<Boolean>();
		for (int i = 0; i < cities.size(); i++) {
			int b = selectedCity.indexOf(cities.get(i).id);
			selectedIndex.add(b >= 0);
		}
		final boolean[] checked = toPrimitiveArray(selectedIndex);

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
		alertDialog.setTitle(R.string.work_in_city);
		alertDialog.setMultiChoiceItems(cityArray, checked, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				checked[which] = isChecked;
			}
		});
		alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				int currentIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
				inputWorkInCity.setText("");
				selectedCity.clear();
				for (int i = 0; i < checked.length; i++) {
					boolean checkedVal = checked[i];
					if (checkedVal)
						inputWorkInCity.setText(String.format("%s%s, ", inputWorkInCity.getText().toString(), cityArray[i]));
					if (checkedVal) {
						selectedCity.add(cities.get(i).id);
					} else {
						int b = selectedCity.indexOf(cities.get(i).id);
						if (b >= 0)
							selectedCity.remove(selectedCity.indexOf(cities.get(i).id));
					}
				}
				String text = inputWorkInCity.getText().toString().trim();
				if (text.endsWith(","))
					text = text.substring(0, text.length() - 1);
				inputWorkInCity.setText(text);
				if (text.trim().isEmpty()) {
					selectedCity.clear();
				}
			}
		});
		alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});

		alertDialog.show();
	}

	/**
	 * Opening the dialog clears the pincode and resets the radius to 5 even if it is then
	 * cancelled. OK rebuilds selectedState and the joined names from the checked rows, and a
	 * non-empty choice reloads the city list in the background so cityArray matches the new
	 * states.
	 */
	private void openStateSelectDialog() {
		inputWorkInPincode.setText("");
		sbRadius.setProgress(5);
		List<Boolean> selectedIndex = new ArrayList<Boolean>();
		for (int i = 0; i < states.size(); i++) {
			int b = selectedState.indexOf(states.get(i).id);
			selectedIndex.add(b >= 0);
		}
		final boolean[] checked = toPrimitiveArray(selectedIndex);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
		alertDialog.setTitle(R.string.work_in_state);
		alertDialog.setMultiChoiceItems(stateArray, checked, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				checked[which] = isChecked;
			}
		});
		alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				int currentIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
				inputWorkInState.setText("");
				selectedState.clear();
				for (int i = 0; i < checked.length; i++) {
					boolean checkedVal = checked[i];
					if (checkedVal) {
						inputWorkInState.setText(String.format("%s%s, ", inputWorkInState.getText().toString(), stateArray[i]));
						selectedState.add(states.get(i).id);
					}
				}
				String text = inputWorkInState.getText().toString().trim();
				if (text.endsWith(","))
					text = text.substring(0, text.length() - 1);
				inputWorkInState.setText(text);
				if (text.trim().isEmpty()) {
					selectedState.clear();
				}else {
					apiCallGetCityList(false);
				}
			}
		});
		alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});

		alertDialog.show();
	}

	/**
	 * Multi-choice dialog over the prime city names that setData built from cityLimits; the
	 * checked rows replace selectedCityPrime and the field text only on OK.
	 */
	private void openCityLimitSelectDialog() {
		List<Boolean> selectedIndex = new ArrayList<Boolean>();
		for (int i = 0; i < cityLimits.size(); i++) {
			int b = selectedCityPrime.indexOf(cityLimits.get(i).id);
			selectedIndex.add(b >= 0);
		}
		final boolean[] checked = toPrimitiveArray(selectedIndex);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog);
		alertDialog.setTitle(R.string.work_in_city_prime);
		alertDialog.setMultiChoiceItems(cityLimitArray, checked, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				checked[which] = isChecked;
			}
		});
		alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				int currentIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
				inputWorkInCityPrime.setText("");
				selectedCityPrime.clear();
				for (int i = 0; i < checked.length; i++) {
					boolean checkedVal = checked[i];
					if (checkedVal) {
						inputWorkInCityPrime.setText(String.format("%s%s, ", inputWorkInCityPrime.getText().toString(), cityLimitArray[i]));
					}
					if (checkedVal) {
						selectedCityPrime.add(cityLimits.get(i).id);
					} else {
						int b = selectedCityPrime.indexOf(cityLimits.get(i).id);
						if (b >= 0)
							selectedCityPrime.remove(selectedCityPrime.indexOf(cityLimits.get(i).id));
					}
				}
				String text = inputWorkInCityPrime.getText().toString().trim();
				if (text.endsWith(","))
					text = text.substring(0, text.length() - 1);
				inputWorkInCityPrime.setText(text);
				if (text.trim().isEmpty()) {
					selectedCityPrime.clear();
				}
			}
		});
		alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		alertDialog.show();
	}

	/**
	 * Fetches the states of countryID and rebuilds states and stateArray index for index. With
	 * openDialog true the state dialog opens once the list arrives; other Code values show the
	 * server Message.
	 */
	private void apiCallGetStateList(final boolean openDialog) {
		if (!Utils.isInternetAvailable(mContext)) {
			Utils.displayAlert(mContext, "No Internet connection!");
			return;
		}
		showProgressBar();
		// Any countryID below 1 falls back to 95 before the request.
		if(countryID < 1)
			countryID = 95;
		IDProp.apiClientListener.getStateList(mPreferenceManager.getUserToken(), countryID, Constants.DEVICE_TYPE)
				.enqueue(new Callback<State>() {
					@Override
					public void onResponse(@NonNull Call<State> call, @NonNull Response<State> response) {
						dismissProgressBar();
						if (response.isSuccessful()) {
							if (response.body().Code == 1) {
								states = response.body().data.states;
								List<String> libList = new ArrayList<>();
								for (int i = 0; i < states.size(); i++) {
									libList.add(states.get(i).text);
								}
								stateArray = libList.toArray(new String[libList.size()]);
								if (openDialog)
									openStateSelectDialog();
							} else
								Utils.displayMessage(mContext, response.body().Message);
						} else
							Utils.displayAlert(mContext, response.message());
					}

					@Override
					public void onFailure(@NonNull Call<State> call, @NonNull Throwable t) {
						dismissProgressBar();
						Utils.displayAlert(mContext, t.getMessage());
					}
				});
	}

	/**
	 * Fetches the cities of the selected states and rebuilds cities and cityArray index for index.
	 * With openDialog false, as after a state confirmation, it only refreshes the cached list.
	 */
	private void apiCallGetCityList(final boolean openDialog) {
		if (!Utils.isInternetAvailable(mContext)) {
			Utils.displayAlert(mContext, "No Internet connection!");
			return;
		}
		showProgressBar();
		// An empty selection falls back to the raw state IDs from the server, so the first city
		// click after loading still sends the saved states.
		String stateIds = TextUtils.join(",", selectedState);
		if(stateIds.equals(""))
            stateIds = selectedStateId;
		IDProp.apiClientListener.getCityList(mPreferenceManager.getUserToken(), stateIds, Constants.CityLimit.NO, Constants.DEVICE_TYPE)
				.enqueue(new Callback<City>() {
					@Override
					public void onResponse(@NonNull Call<City> call, @NonNull Response<City> response) {
						dismissProgressBar();
						if (response.isSuccessful()) {
							if (response.body().Code == 1) {
								cities = response.body().data.cities;
								List<String> libList = new ArrayList<>();
								for (int i = 0; i < cities.size(); i++) {
									libList.add(cities.get(i).text);
								}
								cityArray = libList.toArray(new String[libList.size()]);
								if (openDialog)
									openCitySelectDialog();
							} else
								Utils.displayMessage(mContext, response.body().Message);
						} else
							Utils.displayAlert(mContext, response.message());
					}

					@Override
					public void onFailure(@NonNull Call<City> call, @NonNull Throwable t) {
						dismissProgressBar();
						Utils.displayAlert(mContext, t.getMessage());
					}
				});
	}
}
