/*
 * Runs the startup screen. It shows the installed version name and sends the stored user id and
 * that version to the server for app info. On success it stores the first entry's ad image and ad
 * redirect URLs. It then either shows a blocking update dialog, or fetches the Firebase instance
 * ID token, stores it and after a short delay opens the notification list or the login screen.
 * Server, parsing and transport failures, and a failed token fetch, all end in showNetworkError,
 * which shows a toast and closes the screen.
 */
package com.lorrerix.foodfunda.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.data.local.PreferenceKeys;
import com.lorrerix.foodfunda.data.model.AppInfoResponse;
import com.lorrerix.foodfunda.data.model.dto.AppInfo;
import com.lorrerix.foodfunda.databinding.ActivitySplashBinding;
import com.lorrerix.foodfunda.utils.NetworkResponseCallback;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Without the server's answer, or a push token, there is nowhere to go, so the screen closes
     * after the message.
     */
    @Override
    public void showNetworkError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Flags of 0 ask only for basic package data, which is enough for versionName. The
            // request starts only if this lookup succeeds. Any exception here is just printed, so
            // the screen stays open and never navigates.
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            String appVersion = packageInfo.versionName;
            getViewDataBinding().version.setText("V " + appVersion);
            getAppInfo(appVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void getAppInfo(String version) {

        HashMap<String, String> queryMap = new HashMap<>();
        // USER_ID is read from preferences on every start, so a user who is not logged in sends
        // whatever value the store gives for that key.
        queryMap.put("userId", appPreference.getValue(PreferenceKeys.USER_ID));
        queryMap.put("version", version);


        // Three of the failure callbacks map to the same server-error message and close the
        // screen. A false response from the server is handled separately below.
        new AppInfoResponse().doNetworkRequest(queryMap, null, new NetworkResponseCallback<ArrayList<AppInfo>>() {

            @Override
            public void onErrorFromServer(Response response) {
                showNetworkError(getString(R.string.txt_server_error));
            }

            @Override
            public void onTrueResponseFromServer(ArrayList<AppInfo> appInfos) {
               // Only the first element of the response is read. The ad URLs are saved before the
               // update check, so they are kept even when the update dialog follows.
               appPreference.addValue(PreferenceKeys.AD_IMAGE_URL,appInfos.get(0).getAds_image());
               appPreference.addValue(PreferenceKeys.AD_REDIRECT_URL,appInfos.get(0).getAds_link());
                // matches() is a whole-string regex match, so only exactly "0" means no forced
                // update. Any other value, such as "1" or " 0", takes the dialog branch.
                if (appInfos.get(0).getForce_update().matches("0")) {
                    // The token is fetched only when no update is forced. It is stored under
                    // FIRE_BASE_TOKEN for use elsewhere.
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnCompleteListener(task1 -> {
                                if (!task1.isSuccessful()) {
                                    showNetworkError(getString(R.string.txt_server_error));
                                }else{
                                    // Get new Instance ID token
                                    String token = task1.getResult().getToken();
                                    Log.d("token>>>>>", token);
                                    appPreference.addValue(PreferenceKeys.FIRE_BASE_TOKEN, token);

                                    // The stored IS_LOGIN flag alone decides whether the next
                                    // screen is the notification list or the login screen.
                                    if(appPreference.getBoolean(PreferenceKeys.IS_LOGIN)){
                                        // The delay works out to 1 × 1500 = 1500 ms, not one
                                        // second.
                                        int secondsDelayed = 1;

                                        new Handler().postDelayed(() -> {

                                            getActivityNavigator(SplashActivity.this).startAct(NotificationListActivity.class);
                                            // Finishing here removes the splash from the back
                                            // stack, so Back from the next screen does not return
                                            // to it.
                                            finish();
                                        }, secondsDelayed * 1500);
                                    }else{
                                        int secondsDelayed = 1;

                                        new Handler().postDelayed(() -> {

                                            Bundle bundle = new Bundle();
                                            // The "nav" extra with value "splash" tells the login
                                            // screen which screen opened it.
                                            bundle.putString("nav", "splash");

                                            getActivityNavigator(SplashActivity.this).startActWithData(LoginActivity.class, bundle);
                                            finish();
                                        }, secondsDelayed * 1500);
                                    }


                                }

                            });


                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setMessage("To use this app, download the latest version");
                    builder.setPositiveButton("Update", (dialogInterface, i) -> {

                        // Opens the update link with ACTION_VIEW in whatever app handles it, then
                        // closes the splash.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.lorrerix.bizcon")));
                        finish();
                    });
                    builder.setNegativeButton("Exit", (dialogInterface, i) -> {
                        finish();
                    });
                    AlertDialog dialog = builder.create();
                    // The dialog cannot be cancelled with Back or an outside touch. Only its two
                    // buttons dismiss it, and both finish the activity.
                    dialog.setCancelable(false);
                    dialog.show();
                }

            }

            @Override
            public void onErrorWhileParsing(String parsingError) {
                showNetworkError(getString(R.string.txt_server_error));
            }

            @Override
            public void onRetrofitFailure(String retrofitError) {
                showNetworkError(getString(R.string.txt_server_error));
            }

            @Override
            public void onFalseResponseFromServer(String message) {
            }
        });

    }

}
