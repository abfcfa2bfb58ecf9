/*
 * Stand-in for the GCM client library's GCMRegistrar and, in register, for Google's GCM service
 * behind it (no registry serves either). It keeps the registration id on the device and, on
 * register, makes a new id and hands it to the app's GCMIntentService the way GCM would.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public final class GCMRegistrar {

    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";

    private GCMRegistrar() {
    }

    /**
     * This stub checks only the API level. The GCM library also throws IllegalStateException when
     * the Google Services Framework package is missing.
     */
    public static void checkDevice(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            throw new UnsupportedOperationException("Device must be at least API Level 8 (instead of "
                    + Build.VERSION.SDK_INT + ")");
        }
    }

    /**
     * Yields "" until an id is stored.
     */
    public static String getRegistrationId(Context context) {
        return getPreferences(context).getString(PROPERTY_REG_ID, "");
    }

    public static void register(Context context, String... senderIds) {
        Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".GCMIntentService");
        intent.putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID, UUID.randomUUID().toString());
        context.startService(intent);
    }

    static void setRegistrationId(Context context, String regId) {
        getPreferences(context).edit().putString(PROPERTY_REG_ID, regId).commit();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
