/*
 * Calls notificationShare with a user id, a notification id and a shareDevice value, and reports
 * the server's reply to a NetworkResponseCallback as raw text. doNetworkRequest enqueues the call
 * and returns. On arrival, getResponseBody turns the reply into its first line or null, and that
 * choice selects onTrueResponseFromServer or onErrorWhileParsing. Transport failures go to
 * onRetrofitFailure.
 */
package com.lorrerix.foodfunda.data.model;

import com.lorrerix.foodfunda.data.local.AppPreference;
import com.lorrerix.foodfunda.data.model.base.BaseModel;
import com.lorrerix.foodfunda.data.remote.ApiFactory;
import com.lorrerix.foodfunda.data.remote.ApiInterface;
import com.lorrerix.foodfunda.utils.NetworkResponseCallback;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareCountResponse extends BaseModel<String, String>
{
  /**
   * Overwritten by every doNetworkRequest call and read in the callbacks, so overlapping requests
   * on one instance deliver to the latest callback.
   */
  private NetworkResponseCallback mNetworkResponseCallback;

  @Override
  public void doNetworkRequest(HashMap<String, String> parameters, AppPreference appPreferences, NetworkResponseCallback networkResponseCallback)
  {
    this.mNetworkResponseCallback = networkResponseCallback;
    String userId = parameters.get("userId");
    String notificationId = parameters.get("notificationId");
    String shareDevice = parameters.get("shareDevice");
    // Declaring service interface
    ApiInterface service = ApiFactory.getClientWithoutHeader("http://api.example/app/").create(ApiInterface.class);
    Call<ResponseBody> call = service.notificationShare(userId, notificationId, shareDevice);
    call.enqueue(new Callback<ResponseBody>() {
      // The body is read even for error statuses, so a server error whose body has text is
      // delivered as a true response carrying that text.
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
      {
        String res = getResponseBody(response);
        if (res != null)
          mNetworkResponseCallback.onTrueResponseFromServer(res);
        else
          mNetworkResponseCallback.onErrorWhileParsing("The response could not be read");
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t)
      {
        mNetworkResponseCallback.onRetrofitFailure(t.getMessage());
      }
    });
  }

  // Returns the first line of the body, or of the error body if there is no body; null if there
  // is neither, it is empty or it cannot be read. The body is closed after reading.
  public static String getResponseBody(Response<ResponseBody> response)
  {
    BufferedReader reader = null;
    String inputLine = null;
    try {
      // The success body is tried first; the error body is used only when Retrofit supplied no
      // success body.
      if (response.body() != null) {
        reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
      } else if (response.errorBody() != null) {
        reader = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()));
      } else {
        return null;
      }
      // A body of "done\n" gives "done"; a zero-length body gives null, which the caller reports
      // as unreadable.
      inputLine = reader.readLine();

    } catch (Exception e) {
      // The exception is printed and swallowed, so the return value stays null and nothing is
      // thrown to the Retrofit callback.
      e.printStackTrace();
    } finally {
      try {
        // This runs on every path out of the try, including the early return, when reader is still
        // null.
        if (reader != null) reader.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return inputLine;
  }
}
