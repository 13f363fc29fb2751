/*
 * Stand-in for the country/state/city picker library (not served by any registry here): a dialog
 * listing the cities that the app put in {@link #equalCityObject}.
 */
package com.vikktorn.picker;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    public static List<City> equalCityObject = new ArrayList<>();

    private final Context context;
    private final OnCityPickerListener listener;

    private CityPicker(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public List<City> getAllCities() {
        return equalCityObject;
    }

    /**
     * This stub ignores the fragment manager and lists the city names in a plain platform
     * AlertDialog, while the library shows its picker as a dialog fragment through that manager.
     */
    public void showDialog(FragmentManager fragmentManager) {
        String[] names = new String[equalCityObject.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = equalCityObject.get(i).getCityName();
        }
        CountryPicker.showList(context, "Select City", names, which -> listener.onSelectCity(equalCityObject.get(which)));
    }

    public static class Builder {
        private Context context;
        private OnCityPickerListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder listener(OnCityPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
