/*
 * Retrofit interface for the push server: registerPush posts imei, os and t as a form-encoded body
 * and hands the integer reply to the callback.
 */
package com.norlelio.racing.carspeed.retrofit;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface RemoteService {

	@FormUrlEncoded
	@POST("/adv/ws/push/register")
	public void registerPush(@Field("imei") String imei, @Field("os") int os,
                                          @Field("t") String token, Callback<Integer> callback);

}
