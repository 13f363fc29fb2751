/*
 * Stand-in for the country/state/city picker library (not served by any registry here): what is
 * told of the picked city.
 */
package com.vikktorn.picker;

public interface OnCityPickerListener {
    void onSelectCity(City city);
}
