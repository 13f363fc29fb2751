/*
 * Calls register with a token and profile fields (mobile number, name, company, email, city,
 * state, country) and hands the returned User, or the failure, to a NetworkResponseCallback. The
 * call is enqueued, so the result arrives after doNetworkRequest has returned.
 */
package com.lorrerix.foodfunda.data.model;

import android.util.Log;

import com.lorrerix.foodfunda.data.local.AppPreference;
import com.lorrerix.foodfunda.data.model.base.BaseModel;
import com.lorrerix.foodfunda.data.model.dto.User;
import com.lorrerix.foodfunda.data.remote.ApiFactory;
import com.lorrerix.foodfunda.data.remote.ApiInterface;
import com.lorrerix.foodfunda.utils.NetworkResponseCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterResponse extends BaseModel<String, String>
{
  private NetworkResponseCallback mNetworkResponseCallback;

  @Override
  public void doNetworkRequest(HashMap<String, String> parameters, AppPreference appPreferences, NetworkResponseCallback networkResponseCallback)
  {
    this.mNetworkResponseCallback = networkResponseCallback;
    // Each value comes from its own map key: "token", "mobile", "name", "company", "email",
    // "city", "state" and "country". Any absent key gives null, which is passed on as it is.
    String token = parameters.get("token");
    String mobileNo = parameters.get("mobile");
    String name = parameters.get("name");
    String company = parameters.get("company");
    String email_id = parameters.get("email");
    String city = parameters.get("city");
    String state = parameters.get("state");
    String country = parameters.get("country");
    // Declaring service interface
    ApiInterface service = ApiFactory.getClientWithoutHeader("http://api.example/app/").create(ApiInterface.class);
    // The arguments are positional, so their order here must match the parameter order of
    // ApiInterface.register.
    Call<User> call = service.register(token, mobileNo, name, company, email_id, city, state, country);
    call.enqueue(new Callback<User>() {
      @Override
      public void onResponse(Call<User> call, Response<User> response)
      {
        // The status code is only logged; the branch below decides the outcome from the body
        // alone.
        Log.v("onResponse", "Response Code :" + response.code());
        // An error status comes with no body
        if (response.body() != null)
          mNetworkResponseCallback.onTrueResponseFromServer(response.body());
        else
          mNetworkResponseCallback.onErrorFromServer(response);
      }

      // Retrofit calls this for connection errors and for exceptions while encoding or decoding.
      // The callback receives only the message text, which can be null.
      @Override
      public void onFailure(Call<User> call, Throwable t)
      {
        mNetworkResponseCallback.onRetrofitFailure(t.getMessage());
      }
    });
  }
}
