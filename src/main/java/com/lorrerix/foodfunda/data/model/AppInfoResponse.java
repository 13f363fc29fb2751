/*
 * Requests the app-info list for a user id and app version through Retrofit and reports the result
 * to a NetworkResponseCallback. doNetworkRequest reads both values from the parameter map,
 * enqueues getAppInfo and returns at once. When the reply arrives, the anonymous Callback sends a
 * body, a bodiless reply or a transport failure to one of three callback methods.
 */
package com.lorrerix.foodfunda.data.model;

import android.util.Log;

import com.lorrerix.foodfunda.data.local.AppPreference;
import com.lorrerix.foodfunda.data.model.base.BaseModel;
import com.lorrerix.foodfunda.data.model.dto.AppInfo;
import com.lorrerix.foodfunda.data.remote.ApiFactory;
import com.lorrerix.foodfunda.data.remote.ApiInterface;
import com.lorrerix.foodfunda.utils.NetworkResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppInfoResponse extends BaseModel<String, String>
{
  /**
   * Set on each request and read only when the reply arrives, so an instance serves one request at
   * a time: a second call before the first finishes sends both replies to the newer callback.
   */
  private NetworkResponseCallback mNetworkResponseCallback;

  @Override
  public void doNetworkRequest(HashMap<String, String> parameters, AppPreference appPreferences, NetworkResponseCallback networkResponseCallback)
  {
    this.mNetworkResponseCallback = networkResponseCallback;
    // A key absent from the map gives null, which is passed to getAppInfo as it is; a null map
    // throws NullPointerException here.
    String userId = parameters.get("userId");
    String version = parameters.get("version");
    // Declaring service interface
    ApiInterface service = ApiFactory.getClientWithoutHeader("http://api.example/app/").create(ApiInterface.class);
    Call<List<AppInfo>> call = service.getAppInfo(userId, version);
    call.enqueue(new Callback<List<AppInfo>>() {
      // The decoded list is copied into a new ArrayList before it is handed on, so the receiver
      // always gets an ArrayList, whatever list type the converter built.
      @Override
      public void onResponse(Call<List<AppInfo>> call, Response<List<AppInfo>> response)
      {
        Log.v("onResponse", "Response Code :" + response.code());
        // An error status comes with no body
        if (response.body() != null)
          mNetworkResponseCallback.onTrueResponseFromServer(new ArrayList<>(response.body()));
        else
          mNetworkResponseCallback.onErrorFromServer(response);
      }

      @Override
      public void onFailure(Call<List<AppInfo>> call, Throwable t)
      {
        mNetworkResponseCallback.onRetrofitFailure(t.getMessage());
      }
    });
  }
}
