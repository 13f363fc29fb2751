/*
 * Stand-in for the country/state/city picker library (not served by any registry here): a state
 * that the app fills in from its own states.json.
 */
package com.vikktorn.picker;

public class State {
    private int stateId;
    private int countryId;
    private int flag;
    private String stateName;

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
