/*
 * Lazily builds one Retrofit proxy for RemoteService aimed at CommonUtils HOST and PORT, with
 * request logging off, and caches it for every later call.
 */
package com.norlelio.racing.carspeed.retrofit;

import com.norlelio.racing.carspeed.util.CommonUtils;

import retrofit.RestAdapter;

public class RetrofitHelper {

    private static RemoteService remoteService;

    public static RemoteService getRemoteService() {
        if (remoteService != null)
            return remoteService;

        // With the shown constants, the endpoint is the host string followed by a colon and 8081.
        String endpoint = CommonUtils.HOST + ":" + CommonUtils.PORT;
        remoteService = new RestAdapter.Builder().setLogLevel(RestAdapter.LogLevel.NONE)
                .setEndpoint(endpoint).build().create(RemoteService.class);
        return remoteService;
    }

}
