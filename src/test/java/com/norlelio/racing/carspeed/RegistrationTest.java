/*
 * Tests how a GCM registration id reaches the push server and the saved preference. Before each
 * test, a PushServer starts on the app's port and the shadow TelephonyManager gets a fixed device
 * id. Each test then drives GCMIntentService or RegistrationIntentService. Sending happens off the
 * calling thread, so assertions wait on PushPreference or on the server's recorded requests first.
 * The server's form fields imei, os and t show what the app sent, and its registrations map shows
 * what it kept.
 */
package com.norlelio.racing.carspeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.norlelio.racing.carspeed.util.CommonUtils;
import com.norlelio.racing.carspeed.util.PushPreference;

import example.push.PushServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private static final String IMEI = "356938035643809";

    private final Application app = RuntimeEnvironment.getApplication();
    private PushServer server;

    @Before
    public void setUp() throws Exception {
        // CommonUtils.PORT is a String, so it is parsed here. The server must bind the same port
        // the app posts to, and creating it throws if that port is taken.
        server = new PushServer(Integer.parseInt(CommonUtils.PORT));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent registration(String regId) {
        return new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", regId);
    }

    @Test
    public void registeredIdIsSentToThePushServerAndSavedOnOne() {
        AndroidHost.run(GCMIntentService.class, registration("token-1"));
        AndroidHost.await(() -> PushPreference.getRegId(app).equals("token-1"));

        assertEquals("token-1", PushPreference.getRegId(app));
        Map<String, String> form = server.requests.get(0);
        assertEquals(IMEI, form.get("imei"));
        assertEquals("0", form.get("os"));
        assertEquals("token-1", form.get("t"));
        assertEquals("token-1", server.registrations.get(IMEI));
    }

    @Test
    public void sameIdIsNotSentAgainAndAChangedIdIs() {
        // The stored token-1 means an identical incoming id must send nothing. The single recorded
        // request therefore has to be for token-2.
        PushPreference.putRegId("token-1", app);
        AndroidHost.run(GCMIntentService.class, registration("token-1"));
        AndroidHost.run(GCMIntentService.class, registration("token-2"));
        AndroidHost.await(() -> PushPreference.getRegId(app).equals("token-2"));

        assertEquals("token-2", PushPreference.getRegId(app));
        assertEquals(1, server.requests.size());
        assertEquals("token-2", server.requests.get(0).get("t"));
    }

    @Test
    public void nothingIsSavedWhenTheServerAnswersZero() {
        PushPreference.putRegId("token-1", app);
        // An empty id makes the server answer 0. A change that must not happen cannot be awaited,
        // so after the request arrives the test pumps the main looper for another 300 ms before
        // checking that token-1 survives.
        AndroidHost.run(GCMIntentService.class, registration(""));
        AndroidHost.await(() -> !server.requests.isEmpty());
        long answered = System.currentTimeMillis() + 300;
        AndroidHost.await(() -> System.currentTimeMillis() > answered);

        assertEquals("", server.requests.get(0).get("t"));
        assertEquals("token-1", PushPreference.getRegId(app));
    }

    @Test
    public void registrationServiceAsksGcmFirstThenSendsTheIdItKeeps() {
        // With no id stored yet, this run is expected to start a REGISTRATION service intent
        // carrying a fresh id. Robolectric records that intent instead of running it.
        AndroidHost.run(RegistrationIntentService.class, new Intent(app, RegistrationIntentService.class));
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals("com.google.android.c2dm.intent.REGISTRATION", registration.getAction());

        // GCM's answer is kept by GCMRegistrar; GCMMessageListenerService only logs it.
        AndroidHost.run(GCMMessageListenerService.class, registration);
        assertEquals("", PushPreference.getRegId(app));
        String regId = registration.getStringExtra("registration_id");
        // This second run finds the id that GCMRegistrar stored and is expected to send it to the
        // server exactly once.
        AndroidHost.run(RegistrationIntentService.class, new Intent(app, RegistrationIntentService.class));
        AndroidHost.await(() -> PushPreference.getRegId(app).equals(regId));

        assertEquals(regId, PushPreference.getRegId(app));
        assertEquals(1, server.requests.size());
        assertEquals(regId, server.registrations.get(IMEI));
    }
}
