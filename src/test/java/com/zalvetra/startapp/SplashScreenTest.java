/*
 * Tests SplashScreen as the launcher activity. The first launch should start GCM registration and
 * show an interstitial once it has loaded. A later launch, with an id already stored, should skip
 * registration. Back press should finish the activity only after main-looper work has run.
 */
package com.zalvetra.startapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.norlelio.racing.carspeed.AndroidHost;
import com.norlelio.racing.carspeed.GCMIntentService;
import com.norlelio.racing.carspeed.GCMMessageListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchAsksGcmOnlyWithoutAnIdAndShowsTheLoadedInterstitial() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the manifest's launcher intent resolves to SplashScreen, so this launch
        // matches a real start.
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(SplashScreen.class, launch).setup();
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals("com.google.android.c2dm.intent.REGISTRATION", registration.getAction());
        assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
        // InterstitialAd logs under this tag only when show runs on a loaded ad, so this proves
        // the load finished during setup.
        assertTrue(AndroidHost.logged("InterstitialAd", "shown"));

        // GCM's answer stores the id; GCMMessageListenerService takes it without calling the server.
        AndroidHost.run(GCMMessageListenerService.class, registration);
        Robolectric.buildActivity(SplashScreen.class, launch).setup();
        // Null means the second launch started no service.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(AndroidHost.logged("REG", "already registered"));
    }

    @Test
    public void backPressFinishesWhenTheAdItRequestedCloses() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        splash.onBackPressed();
        // Finishing is not immediate. It is expected to follow the close callback of the requested
        // ad, which runs once the main looper is idled.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
