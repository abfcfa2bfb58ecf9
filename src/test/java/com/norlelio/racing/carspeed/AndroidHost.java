/*
 * Runs app code under Robolectric and waits for background work to finish. run starts an
 * IntentService and drains its worker looper, so onHandleIntent has finished when it returns.
 * await pumps the main looper until a condition holds. logged searches the log that Robolectric
 * captured.
 */
package com.norlelio.racing.carspeed;

import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * Runs the app's services as Android does and waits for the work they hand on.
 */
public final class AndroidHost {

    private AndroidHost() {
    }

    /**
     * Creates the service, hands it the intent and waits until its worker thread has handled it.
     */
    public static <T extends IntentService> T run(Class<T> service, Intent intent) {
        T started = Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
        // mServiceLooper is the IntentService's private handler-thread looper. startCommand only
        // queues the intent there, so onHandleIntent would not have run without idling it.
        Looper worker = ReflectionHelpers.getField(started, "mServiceLooper");
        shadowOf(worker).idle();
        return started;
    }

    /**
     * Runs the main looper until done holds, for at most five seconds.
     */
    public static void await(BooleanSupplier done) {
        // 500 rounds of at least 10 ms each give the five-second cap. On timeout this returns
        // without error and leaves the caller's assertions to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }
}
