/*
 * Stand-in for the country/state/city picker library (not served by any registry here): a city
 * that the app fills in from its own cities.json.
 */
package com.vikktorn.picker;

public class City {
    private int cityId;
    private int stateId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }
}
