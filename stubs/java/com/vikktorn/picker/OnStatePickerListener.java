/*
 * Stand-in for the country/state/city picker library (not served by any registry here): what is
 * told of the picked state.
 */
package com.vikktorn.picker;

public interface OnStatePickerListener {
    void onSelectState(State state);
}
