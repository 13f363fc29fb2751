/*
 * Wraps one activity and starts other activities from it by class, either with a plain intent or
 * with a Bundle of extras.
 */
package com.lorrerix.foodfunda.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the app's screens from the activity it is built with.
 */
public class ActivityNavigator {

    private final Activity activity;

    public ActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    public void startAct(Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public void startActWithData(Class<? extends Activity> cls, Bundle bundle) {
        // putExtras copies the bundle's entries into the new intent.
        activity.startActivity(new Intent(activity, cls).putExtras(bundle));
    }
}
