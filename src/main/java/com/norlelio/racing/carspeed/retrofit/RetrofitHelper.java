package com.norlelio.racing.carspeed.retrofit;

import com.norlelio.racing.carspeed.util.CommonUtils;

import retrofit.RestAdapter;

public class RetrofitHelper {

    private static RemoteService remoteServices;

    /**
     * Built on first use and reused by every later call.
     */
    public static RemoteService getRemoteService() {
        if (remoteServices != null)
            return remoteServices;

        String endpoints = CommonUtils.HOST + ":" + CommonUtils.PORT;
        RestAdapter curr = new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.NONE)
                .setEndpoint(endpoints).build();
        remoteServices = curr.create(RemoteService.class);
        return remoteServices;
    }

}
