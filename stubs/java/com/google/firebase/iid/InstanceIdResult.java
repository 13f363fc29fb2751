/*
 * Stand-in for Firebase (Google's push service cannot be reached from these machines): the
 * result of asking for this install's push token.
 */
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
