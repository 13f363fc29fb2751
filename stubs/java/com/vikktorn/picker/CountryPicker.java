/*
 * Stand-in for the country/state/city picker library (not served by any registry here): a dialog
 * listing its own few countries; the ids agree with the app's states.json.
 */
package com.vikktorn.picker;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;

public class CountryPicker {

    static final List<Country> COUNTRIES = Arrays.asList(
            new Country(101, "India"),
            new Country(230, "United Kingdom"),
            new Country(231, "United States"));

    private final Context context;
    private final OnCountryPickerListener listener;

    private CountryPicker(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public void showDialog(FragmentManager fragmentManager) {
        String[] names = new String[COUNTRIES.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = COUNTRIES.get(i).getName();
        }
        showList(context, "Select Country", names, which -> listener.onSelectCountry(COUNTRIES.get(which)));
    }

    /** Shows names in a dialog and hands the index of the tapped one on. */
    static void showList(Context context, String title, String[] names, IntConsumer picked) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, (dialog, which) -> picked.accept(which))
                .show();
    }

    public static class Builder {
        private Context context;
        private OnCountryPickerListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
