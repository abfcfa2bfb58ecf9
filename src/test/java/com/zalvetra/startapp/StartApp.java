/*
 * Launches the app once for manual runs and prints what happens. It resolves the launcher activity
 * by class name, creates it and drains the main looper. If the launch queued a registration
 * service, that runs through GCMIntentService and the code waits for the server to record a
 * registration. The server stops in finally, so its port is freed even when the launch throws.
 */
package com.zalvetra.startapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.norlelio.racing.carspeed.AndroidHost;
import com.norlelio.racing.carspeed.GCMIntentService;
import com.norlelio.racing.carspeed.util.CommonUtils;

import example.push.PushServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, under Robolectric: the launcher activity resolved from the
 * manifest's launcher intent, with the push server stand-in up and the app's log on the console.
 * Not part of the test suite; run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Sends the Log output that Robolectric captures to standard out, as it is written.
        ShadowLog.stream = System.out;
        PushServer server = new PushServer(Integer.parseInt(CommonUtils.PORT));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // asSubclass throws ClassCastException if the launcher component is not an Activity.
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Started " + activity.getClass().getName());
            shadowOf(Looper.getMainLooper()).idle();

            // Android would run the service that GCM's registration is handed to.
            Intent registration = shadowOf(app).getNextStartedService();
            // No queued service means the launch asked for no registration, as SplashScreenTest
            // expects when an id is already stored. Nothing is awaited in that case.
            if (registration != null) {
                AndroidHost.run(GCMIntentService.class, registration);
                // Waits at most five seconds. The registrations are printed either way, possibly
                // empty.
                AndroidHost.await(() -> !server.registrations.isEmpty());
            }
            System.out.println("Push server registrations: " + server.registrations);
        } finally {
            server.stop();
        }
    }
}
