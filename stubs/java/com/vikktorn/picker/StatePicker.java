/*
 * Stand-in for the country/state/city picker library (not served by any registry here): a dialog
 * listing the states that the app put in {@link #equalStateObject}.
 */
package com.vikktorn.picker;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class StatePicker {

    public static List<State> equalStateObject = new ArrayList<>();

    private final Context context;
    private final OnStatePickerListener listener;

    private StatePicker(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public List<State> getAllStates() {
        return equalStateObject;
    }

    /**
     * This stub ignores the fragment manager and lists the state names in a plain platform
     * AlertDialog, while the library shows its picker as a dialog fragment through that manager.
     */
    public void showDialog(FragmentManager fragmentManager) {
        String[] names = new String[equalStateObject.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = equalStateObject.get(i).getStateName();
        }
        CountryPicker.showList(context, "Select State", names, which -> listener.onSelectState(equalStateObject.get(which)));
    }

    public static class Builder {
        private Context context;
        private OnStatePickerListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder listener(OnStatePickerListener listener) {
            this.listener = listener;
            return this;
        }

        public StatePicker build() {
            return new StatePicker(this);
        }
    }
}
