/*
 * Collects registration details and sends them to the server; on success it stores the returned
 * user data and opens the login screen with the OTP. States and cities are parsed from bundled
 * JSON assets into static lists on each onCreate. Choosing a country filters states into
 * StatePicker.equalStateObject and enables the state field, and choosing a state filters cities
 * into CityPicker.equalCityObject. Selection runs in the order country, state, city, and each
 * earlier choice clears the later fields so a city from another state or country can't remain.
 */
package com.lorrerix.foodfunda.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Toast;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.data.local.PreferenceKeys;
import com.lorrerix.foodfunda.data.model.RegisterResponse;
import com.lorrerix.foodfunda.data.model.dto.User;
import com.lorrerix.foodfunda.databinding.ActivityRegisterBinding;
import com.lorrerix.foodfunda.utils.NetworkResponseCallback;
import com.vikktorn.picker.City;
import com.vikktorn.picker.CityPicker;
import com.vikktorn.picker.CountryPicker;
import com.vikktorn.picker.OnCityPickerListener;
import com.vikktorn.picker.OnStatePickerListener;
import com.vikktorn.picker.State;
import com.vikktorn.picker.StatePicker;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements OnStatePickerListener, OnCityPickerListener {

    private ActivityRegisterBinding binding;
    private CountryPicker countryPicker;
    private StatePicker statePicker;
    private CityPicker cityPicker;

    /**
     * Hold every state and city parsed from the assets. They are static, so they are shared across
     * instances of this screen and are cleared in onCreate before reloading.
     */
    public static List<State> stateObject = new ArrayList<>();
    public static List<City> cityObject = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = getViewDataBinding();

        // When a mobile number is passed in, the field is prefilled and locked so the user
        // registers under that number.
        if (getIntent().getStringExtra("mobile") != null) {
            binding.mobileET.setEnabled(false);
        }

        binding.mobileET.setText(getIntent().getStringExtra("mobile"));

        // The lists are static: a screen opened again loads them afresh, not on top of the last ones.
        stateObject.clear();
        cityObject.clear();
        loadStateJson();
        loadCityJson();

        // countryPicker is assigned further down in onCreate; this click can only fire after
        // onCreate returns, so the picker exists by then.
        binding.countryET.setOnClickListener(v -> countryPicker.showDialog(getSupportFragmentManager()));

        binding.terms.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://vendor.example/bizcon/terms"));
            startActivity(intent);
        });

        // statePicker is only built inside the country listener, so this handler depends on a
        // country having been chosen first. When the filtered list is empty, a toast replaces an
        // empty dialog.
        binding.stateET.setOnClickListener(v -> {
            if (statePicker.getAllStates().size() != 0) {
                statePicker.showDialog(getSupportFragmentManager());
            } else {
                Toast.makeText(RegisterActivity.this, "No states found.", Toast.LENGTH_SHORT).show();
            }
        });

        binding.cityET.setOnClickListener(v -> {
            if (cityPicker.getAllCities().size() != 0) {
                cityPicker.showDialog(getSupportFragmentManager());
            } else {
                Toast.makeText(RegisterActivity.this, "No cities found.", Toast.LENGTH_SHORT).show();
            }
        });

        //COUNTRY PICKER
        countryPicker = new CountryPicker.Builder()
                .with(this)
                .listener(country -> {
                    binding.countryET.setText(country.getName());

                    StatePicker.equalStateObject.clear();
                    CityPicker.equalCityObject.clear();

                    binding.stateET.setEnabled(true);
                    binding.stateET.setText("");
                    binding.stateET.setHint("Select State");
                    binding.cityET.setEnabled(false);
                    binding.cityET.setText("");
                    binding.cityET.setHint("Select City");

                    // A new StatePicker is built on every pass, so the one from the final pass is
                    // the one the state field opens. States whose countryId equals the chosen
                    // country are copied with that country's flag. For example, entries with
                    // country ids 1, 2 and 1 yield two states when country 1 is chosen.
                    for (int i = 0; i < RegisterActivity.stateObject.size(); i++) {
                        statePicker = new StatePicker.Builder()
                                .with(RegisterActivity.this)
                                .listener(RegisterActivity.this)
                                .build();

                        State state = new State();

                        if (RegisterActivity.stateObject.get(i).getCountryId() == country.getCountryId()) {
                            state.setStateId(RegisterActivity.stateObject.get(i).getStateId());
                            state.setStateName(RegisterActivity.stateObject.get(i).getStateName());
                            state.setCountryId(RegisterActivity.stateObject.get(i).getCountryId());
                            state.setFlag(country.getFlag());
                            StatePicker.equalStateObject.add(state);
                        }
                    }
                })
                .build();

        // Reads all fields, trimming every one except the name, then checks them before the terms
        // checkbox; register only runs when both checks pass.
        binding.registerBTN.setOnClickListener(v -> {
            String name = binding.nameET.getText().toString();
            String companyName = binding.companyNameET.getText().toString().trim();
            String mail = binding.mailET.getText().toString().trim();
            String contact = binding.mobileET.getText().toString().trim();
            String country = binding.countryET.getText().toString().trim();
            String state = binding.stateET.getText().toString().trim();
            String city = binding.cityET.getText().toString().trim();

            boolean isValidEmail = emailValidator(mail);
            boolean isValidContact = isValidPhoneNumber(contact);

            // Name and company only fail together, so either one is enough: an empty name with
            // company "Acme" passes this part. An invalid email or phone also gets the "Fields can
            // not be empty" toast.
            if ((name.matches("") && companyName.matches("")) || !isValidEmail || !isValidContact ||
                    country.matches("") || state.matches("") || city.matches("")) {
                Toast.makeText(RegisterActivity.this, "Fields can not be empty.", Toast.LENGTH_SHORT).show();
            } else {
                if (binding.checkboxTC.isChecked()) {
                    register();
                } else {
                    Toast.makeText(RegisterActivity.this, "Please accept Terms & Conditions.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Called by the StatePicker once a state is picked. It shows the name, empties the filtered
     * city list and enables the city field with its text reset.
     */
    @Override
    public void onSelectState(State state) {
        binding.stateET.setText(state.getStateName());

        CityPicker.equalCityObject.clear();

        binding.cityET.setEnabled(true);

        binding.cityET.setText("");
        binding.cityET.setHint("Select City");

        // As with states, the CityPicker is rebuilt on each pass and the last one is kept; only
        // cities whose stateId equals the picked state's id are copied into
        // CityPicker.equalCityObject.
        for (int i = 0; i < RegisterActivity.cityObject.size(); i++) {
            cityPicker = new CityPicker.Builder()
                    .with(RegisterActivity.this)
                    .listener(RegisterActivity.this)
                    .build();

            City city = new City();

            if (RegisterActivity.cityObject.get(i).getStateId() == state.getStateId()) {
                city.setCityId(RegisterActivity.cityObject.get(i).getCityId());
                city.setCityName(RegisterActivity.cityObject.get(i).getCityName());
                city.setStateId(RegisterActivity.cityObject.get(i).getStateId());
                CityPicker.equalCityObject.add(city);
            }

        }
    }

    @Override
    public void onSelectCity(City city) {
        // Called by the CityPicker; only the field's text changes, and register later reads the
        // city from that text.
        binding.cityET.setText(city.getCityName());
    }

    /**
     * Reads the whole states.json asset into a buffer, parses its "states" array and appends each
     * entry to stateObject. Ids and country ids arrive as strings and are parsed to int. Any
     * exception stops the loop and is printed, keeping the states added so far.
     */
    private void loadStateJson() {
        try {
            InputStream is = getAssets().open("states.json");
            // available() is taken as the full file size, and a single read fills the buffer
            // before decoding it as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");

            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("states");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                State state = new State();

                state.setStateId(Integer.parseInt(object.getString("id")));
                state.setStateName(object.getString("name"));
                state.setCountryId(Integer.parseInt(object.getString("country_id")));
                RegisterActivity.stateObject.add(state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as loadStateJson, but for the "cities" array of cities.json, with state_id
     * linking each city to its state.
     */
    private void loadCityJson() {
        try {
            InputStream is = getAssets().open("cities.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");

            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("cities");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                City city = new City();

                city.setCityId(Integer.parseInt(object.getString("id")));
                city.setCityName(object.getString("name"));
                city.setStateId(Integer.parseInt(object.getString("state_id")));
                RegisterActivity.cityObject.add(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean emailValidator(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Accepts only exactly 10 characters that also match Android's Patterns.PHONE. For example,
     * "9876543210" passes, while "+919876543210" fails on length before the pattern is tried.
     */
    private boolean isValidPhoneNumber(String phone) {
        boolean check;
        if (phone.length() != 10) {
            check = false;
        } else {
            check = Patterns.PHONE.matcher(phone).matches();
        }
        return check;
    }


    /**
     * Posts the trimmed form fields plus the stored push token. Retrofit, parsing and server
     * errors all show the generic server-error toast, while a false response only hides the
     * progress dialog.
     */
    private void register() {
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("token", appPreference.getValue(PreferenceKeys.FIRE_BASE_TOKEN));
        params.put("mobile", getViewDataBinding().mobileET.getText().toString().trim());
        params.put("name", getViewDataBinding().nameET.getText().toString().trim());
        params.put("company", getViewDataBinding().companyNameET.getText().toString().trim());
        params.put("email", getViewDataBinding().mailET.getText().toString().trim());
        params.put("city", getViewDataBinding().cityET.getText().toString().trim());
        params.put("state", getViewDataBinding().stateET.getText().toString().trim());
        params.put("country", getViewDataBinding().countryET.getText().toString().trim());

        // The callback runs after the request returns, so navigate sees the server's User rather
        // than the form.
        new RegisterResponse().doNetworkRequest(params, null, new NetworkResponseCallback<User>() {
            @Override
            public void onTrueResponseFromServer(User data) {
                hideProgressDialog();
                navigate(data);
            }

            @Override
            public void onFalseResponseFromServer(String message) {
                hideProgressDialog();
            }

            @Override
            public void onRetrofitFailure(String message) {
                hideProgressDialog();
                showNetworkError(getString(R.string.txt_server_error));
            }

            @Override
            public void onErrorWhileParsing(String message) {
                hideProgressDialog();
                showNetworkError(getString(R.string.txt_server_error));
            }

            @Override
            public void onErrorFromServer(Response response) {
                hideProgressDialog();
                showNetworkError(getString(R.string.txt_server_error));
            }
        });
    }


    private void navigate(User object) {
        // Only a result of exactly "1" counts as success. Each of user id, mobile, name and group
        // is stored only when non-null and non-empty, so a blank value never overwrites an earlier
        // saved one.
        if (object.getResult().matches("1")) {
            if (object.getUserid() != null && !object.getUserid().matches("")) {
                appPreference.addValue(PreferenceKeys.USER_ID, object.getUserid());
            }

            if (object.getMobile() != null && !object.getMobile().matches("")) {
                appPreference.addValue(PreferenceKeys.MOBILE_NO, object.getMobile());
            }

            if (object.getName() != null && !object.getName().matches("")) {
                appPreference.addValue(PreferenceKeys.USER_NAME, object.getName());
            }

            if (object.getUsergroup() != null && !object.getUsergroup().matches("")) {
                appPreference.addValue(PreferenceKeys.GROUP_NAME, object.getUsergroup());
            }

            // LoginActivity receives an empty nav value, the OTP and the mobile number from the
            // response.
            Bundle bundle = new Bundle();
            bundle.putString("nav", "");
            bundle.putString("otp", object.getOtp());
            bundle.putString("mobile", object.getMobile());
            getActivityNavigator(RegisterActivity.this).startActWithData(LoginActivity.class, bundle);
            // Finishing removes this screen from the back stack, so returning from login doesn't
            // reopen the form.
            finish();
        } else {
            Toast.makeText(RegisterActivity.this, "Sorry unable to register.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNetworkError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
