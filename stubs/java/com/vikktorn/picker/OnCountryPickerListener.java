/*
 * Stand-in for the country/state/city picker library (not served by any registry here): what is
 * told of the picked country.
 */
package com.vikktorn.picker;

public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
