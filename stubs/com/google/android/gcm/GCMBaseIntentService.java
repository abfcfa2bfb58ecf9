/*
 * Stand-in for the GCM client library's GCMBaseIntentService (no registry serves it): it hands
 * what GCM sends the app to the callbacks its subclasses override.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class GCMBaseIntentService extends IntentService {

    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    private static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService-" + TextUtils.join(",", senderIds));
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    protected void onDeletedMessages(Context context, int total) {
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String regId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
            String error = intent.getStringExtra("error");
            if (regId != null) {
                GCMRegistrar.setRegistrationId(this, regId);
                onRegistered(this, regId);
            } else if (intent.getStringExtra("unregistered") != null) {
                String oldRegId = GCMRegistrar.getRegistrationId(this);
                GCMRegistrar.setRegistrationId(this, "");
                onUnregistered(this, oldRegId);
            } else if (ERROR_SERVICE_NOT_AVAILABLE.equals(error)) {
                // The result is ignored here. The GCM library instead schedules a retry with
                // backoff when onRecoverableError returns true.
                onRecoverableError(this, error);
            } else if (error != null) {
                onError(this, error);
            }
        } else if (ACTION_RECEIVE.equals(intent.getAction())
                && "deleted_messages".equals(intent.getStringExtra("message_type"))) {
            // This parses without checks, so a missing or non-numeric total throws here. The GCM
            // library skips a missing total and logs a bad one.
            onDeletedMessages(this, Integer.parseInt(intent.getStringExtra("total_deleted")));
        } else {
            onMessage(this, intent);
        }
    }
}
