/*
 * Runs each intent on an IntentService worker thread. It makes sure the device has a GCM
 * registration id and starts registration when none is stored. When an id already exists, it posts
 * that id, the device IMEI and the Android OS code to the push server through RetrofitHelper. A
 * server reply of 1 saves the id through PushPreference.
 */
package com.norlelio.racing.carspeed;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.norlelio.racing.carspeed.retrofit.RetrofitHelper;
import com.norlelio.racing.carspeed.util.CommonUtils;
import com.norlelio.racing.carspeed.util.PushPreference;
import com.google.android.gcm.GCMRegistrar;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegistrationIntentService";

    public RegistrationIntentService() {
        super(TAG);
        Log.i(TAG, "Start service |==============>> ");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The lock is the interned TAG literal, so handling is serialized across every instance in
        // this process and two intents cannot interleave the check-register-send sequence.
        synchronized (TAG) {
            GCMRegistrar.checkDevice(this);
            String regId = GCMRegistrar.getRegistrationId(this);
            // register does not return an id, so regId stays empty and nothing is sent on this
            // pass; the id is posted only by a later intent that finds it stored.
            if (regId.equals("")) {
                GCMRegistrar.register(this, CommonUtils.SENDER_ID);
            }
            Log.i(TAG, "GCM Registration Token obtained: " + !regId.equals(""));
            if (regId != null && !regId.equals("")) {
                //register google token
                updateGoogleToken(regId);
            }

        }
    }

    private void updateGoogleToken(final String regId) {
        Log.i(TAG, "Start sending to server");

        RetrofitHelper.getRemoteService().registerPush(CommonUtils.getImei(this), CommonUtils.ANDROID_OS, regId,
                new Callback<Integer>() {
                    @Override
                    public void failure(RetrofitError error) {
                        Log.e(TAG, error.toString());
                    }

                    @Override
                    public void success(Integer result, Response response) {
                        // Only a reply of 1 counts as accepted. Any other value leaves the saved
                        // id unchanged, and network failures are only logged.
                        if (result == 1) {
                            System.out.println("Save token to server successfully");
                            PushPreference.putRegId(regId, RegistrationIntentService.this);
                        }
                    }
                });
    }

}
