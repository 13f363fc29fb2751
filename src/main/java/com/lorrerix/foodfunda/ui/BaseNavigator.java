/*
 * Contract for the shared screen helpers that activities expose; BaseActivity implements every
 * method except showNetworkError, which each subclass supplies.
 */
package com.lorrerix.foodfunda.ui;

import android.content.Context;

import com.lorrerix.foodfunda.utils.ActivityNavigator;

public interface BaseNavigator {

     ActivityNavigator getActivityNavigator(Context c);
     void setStatusBarColor(int color);
     void hideStatusBar();
     int getIntegerResource(int resId);
     void showNetworkError(String error);
     void hideKeyboard();

     void showProgressDialog();
     void hideProgressDialog();
}
