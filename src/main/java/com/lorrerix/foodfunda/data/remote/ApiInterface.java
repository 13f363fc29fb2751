/*
 * Declares the Retrofit endpoints the app calls, with each path relative to the Retrofit base URL.
 * The handshake and register calls send form-encoded bodies, while the rest put their arguments in
 * the query string. Calls that return ResponseBody give the raw body, which the caller must close.
 */
package com.lorrerix.foodfunda.data.remote;

import com.lorrerix.foodfunda.data.model.dto.AppInfo;
import com.lorrerix.foodfunda.data.model.dto.Notification;
import com.lorrerix.foodfunda.data.model.dto.User;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("appinfo")
    Call<List<AppInfo>> getAppInfo(@Query("userid") String userid, @Query("version") String version);

    @FormUrlEncoded
    @POST("handshake")
    Call<User> doHandshake(@Field("fbtoken") String fbtoken, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("register")
    Call<User> register(@Field("fbtoken") String fbtoken, @Field("mobile") String mobile,
            @Field("name") String name, @Field("company") String company, @Field("email") String email,
            @Field("city") String city, @Field("state") String state, @Field("country") String country);

    /**
     * This method and the one below POST to the same notification_list path. This one filters by
     * usergroup, and the other filters by eid.
     */
    @POST("notification_list")
    Call<List<Notification>> getNotificationList(@Query("userid") String userid, @Query("usergroup") String usergroup);

    /**
     * This call also returns a list, so the caller picks the detail record out of the list.
     */
    @POST("notification_list")
    Call<List<Notification>> getNotificationDetails(@Query("userid") String userid,
            @Query("eid") String eid);

    /**
     * The action query value is passed through unchanged. This interface does not define or check
     * which values are allowed.
     */
    @POST("notification_likes")
    Call<ResponseBody> notificationLikes(@Query("userid") String userid, @Query("notificationid") String notificationid,
            @Query("action") String action);

    @POST("notification_replies")
    Call<ResponseBody> notificationReply(@Query("userid") String userid, @Query("notificationid") String notificationid,
            @Query("whatsapp") String whatsapp, @Query("whatsapp_msg") String whatsapp_msg);

    @POST("notification_share")
    Call<ResponseBody> notificationShare(@Query("userid") String userid, @Query("notificationid") String notificationid,
            @Query("sharedevice") String sharedevice);

}
