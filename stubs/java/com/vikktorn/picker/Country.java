/*
 * Stand-in for the country/state/city picker library (not served by any registry here): a country
 * of the picker'\''s own list.
 */
package com.vikktorn.picker;

public class Country {
    private final int countryId;
    private final String name;

    Country(int countryId, String name) {
        this.countryId = countryId;
        this.name = name;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    /** The stand-in has no flag images: 0 is "no drawable". */
    public int getFlag() {
        return 0;
    }
}
