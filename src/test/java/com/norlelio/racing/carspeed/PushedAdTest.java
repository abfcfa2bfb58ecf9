/*
 * Tests how the push services turn incoming GCM intents into broadcasts and ad notifications. Each
 * test hands an intent to GCMIntentService or GCMMessageListenerService through AndroidHost.run.
 * It then reads what Robolectric recorded: broadcast intents on the application shadow and
 * notifications on the NotificationManager shadow. Before each test, a loopback HTTP server starts
 * to serve the bundled adv.png, so an ad's image URL can be fetched with no network. Notifications
 * can appear only after later main-looper work, so tests poll for them.
 */
package com.norlelio.racing.carspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.midara.push.adv.R;
import com.norlelio.racing.carspeed.util.CommonUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PushedAdTest {

    /**
     * These match the action strings in GCMBaseIntentService, where the constants are
     * package-private and cannot be used from here.
     */
    private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer pictures;
    private String pictureUrl;

    @Before
    public void setUp() throws IOException {
        // The path is relative and resolves against the working directory, so the tests must run
        // from the module root.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/adv.png"));
        // Port 0 lets the OS pick a free port. pictureUrl reads the chosen port back from
        // getAddress.
        pictures = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The JVM's URLConnection.getContent() gives a stream only for a type it has no handler of its own for.
        pictures.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            // Passing the exact length before writing sends a fixed-length body rather than a
            // chunked one.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        pictures.start();
        pictureUrl = "http://127.0.0.1:" + pictures.getAddress().getPort() + "/ad.png";
    }

    @After
    public void tearDown() {
        pictures.stop(0);
    }

    /**
     * Builds the ad JSON by concatenation. url and image go in unescaped, so they must hold no
     * quotes or backslashes, and icon is always empty. For example, ad("u", "") yields
     * {"title":"Turbo","content":"Race now","url":"u","image":"","icon":""}.
     */
    private static String ad(String url, String image) {
        return "{\"title\":\"Turbo\",\"content\":\"Race now\",\"url\":\"" + url + "\",\"image\":\"" + image
                + "\",\"icon\":\"\"}";
    }

    /**
     * The services are expected to post under notification id 0. After up to five seconds of
     * polling this returns whatever is there, possibly null, so a missing notification fails in
     * the caller.
     */
    private Notification awaitNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AndroidHost.await(() -> shadowOf(manager).getNotification(0) != null);
        return shadowOf(manager).getNotification(0);
    }

    private ImageView picture(Notification notification) {
        // Inflates the expanded RemoteViews into a throwaway FrameLayout parent so that the image
        // view can be inspected.
        View bigView = notification.bigContentView.apply(app, new FrameLayout(app));
        return bigView.findViewById(R.id.notification_main_image_view);
    }

    /**
     * Returns the message extra of every broadcast so far, in send order, with null for any
     * broadcast that lacks one.
     */
    private List<String> broadcastTexts() {
        return shadowOf(app).getBroadcastIntents().stream()
                .map(intent -> intent.getStringExtra(CommonUtils.EXTRA_MESSAGE)).collect(Collectors.toList());
    }

    @Test
    public void pushedAdIsBroadcastAndPostedWithItsPicture() {
        String ad = ad("https://play.google.com/store/apps/details?id=com.example.turbo", pictureUrl);
        AndroidHost.run(GCMIntentService.class, new Intent(RECEIVE).putExtra("message", ad));

        // Expects exactly this order: first the display broadcast carrying the raw JSON, then the
        // received broadcast limited to this app's package.
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(CommonUtils.DISPLAY_MESSAGE_ACTION, broadcasts.get(0).getAction());
        assertEquals(ad, broadcasts.get(0).getStringExtra("message"));
        assertEquals(CommonUtils.GCM_RECEIVED_ACTION, broadcasts.get(1).getAction());
        assertEquals(app.getPackageName(), broadcasts.get(1).getPackage());

        Notification notification = awaitNotification();
        assertEquals("Turbo", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Race now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.adv, notification.icon);
        assertTrue((notification.defaults & Notification.DEFAULT_SOUND) != 0);
        Intent view = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.example.turbo", view.getDataString());
        // A non-null drawable shows that the image was fetched from the local server.
        assertNotNull(picture(notification).getDrawable());
    }

    @Test
    public void adWithoutImageHidesItsImageViewAndOpensItsUrl() {
        AndroidHost.run(GCMIntentService.class, new Intent(RECEIVE).putExtra("message", ad("https://example.com/turbo", "")));

        Notification notification = awaitNotification();
        assertEquals("https://example.com/turbo", shadowOf(notification.contentIntent).getSavedIntent().getDataString());
        // An empty image string should make the image view INVISIBLE. That hides it but, unlike
        // GONE, keeps its space in the layout.
        assertEquals(View.INVISIBLE, picture(notification).getVisibility());
    }

    @Test
    public void adWithoutUrlImageOrIconIsPostedByBothServices() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Class<? extends IntentService> service : Arrays.asList(GCMIntentService.class, GCMMessageListenerService.class)) {
            // Clears the previous service's notification 0, so the wait below can only see this
            // service's own post.
            manager.cancelAll();
            // url is absent and image and icon are JSON null, so no tap intent is expected.
            AndroidHost.run(service, new Intent(RECEIVE).putExtra("message", "{\"title\":\"Turbo\",\"image\":null,\"icon\":null}"));
            Notification notification = awaitNotification();
            assertNull(notification.contentIntent);
            assertEquals(View.INVISIBLE, picture(notification).getVisibility());
        }
    }

    @Test
    public void onlyAnAdsJsonOnTheReceiveActionIsPosted() {
        AndroidHost.run(GCMIntentService.class, new Intent(RECEIVE).putExtra("message", "not an ad"));
        // Idles the main looper so that any posted work has run before the broadcasts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // A message that is not JSON is expected to come back as text twice, matching an ad's two
        // broadcasts, and never to be posted as a notification.
        assertEquals(Arrays.asList("not an ad", "not an ad"), broadcastTexts());

        shadowOf(app).clearBroadcastIntents();
        // Another action is expected to produce no broadcast and no notification, even when it
        // carries a valid ad.
        AndroidHost.run(GCMIntentService.class, new Intent("com.example.OTHER").putExtra("message", ad("https://example.com/turbo", "")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broadcastTexts().isEmpty());
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0));
    }

    @Test
    public void listenerServicePostsPushedAdsAndCountsDeletedMessages() {
        AndroidHost.run(GCMMessageListenerService.class, new Intent(RECEIVE).putExtra("message", ad("https://example.com/turbo", pictureUrl)));
        assertNotNull(picture(awaitNotification()).getDrawable());

        shadowOf(app).clearBroadcastIntents();
        // GCMBaseIntentService parses total_deleted "3" into 3 for onDeletedMessages. The only
        // broadcast expected is gcm_deleted formatted with 3.
        AndroidHost.run(GCMMessageListenerService.class,
                new Intent(RECEIVE).putExtra("message_type", "deleted_messages").putExtra("total_deleted", "3"));
        assertEquals(Arrays.asList(app.getString(R.string.gcm_deleted, 3)), broadcastTexts());
    }

    @Test
    public void otherGcmCallbacksBroadcastTheirTextsInBothServices() {
        for (Class<? extends IntentService> service : Arrays.asList(GCMIntentService.class, GCMMessageListenerService.class)) {
            shadowOf(app).clearBroadcastIntents();
            // unregistered reaches onUnregistered. INVALID_SENDER is not SERVICE_NOT_AVAILABLE, so
            // it reaches onError. SERVICE_NOT_AVAILABLE reaches onRecoverableError. Each is
            // expected to broadcast its formatted string in that order.
            AndroidHost.run(service, new Intent(REGISTRATION).putExtra("unregistered", app.getPackageName()));
            AndroidHost.run(service, new Intent(REGISTRATION).putExtra("error", "INVALID_SENDER"));
            AndroidHost.run(service, new Intent(REGISTRATION).putExtra("error", "SERVICE_NOT_AVAILABLE"));
            assertEquals(Arrays.asList(app.getString(R.string.gcm_unregistered),
                    app.getString(R.string.gcm_error, "INVALID_SENDER"),
                    app.getString(R.string.gcm_recoverable_error, "SERVICE_NOT_AVAILABLE")), broadcastTexts());
        }
        // Called directly because onHandleIntent discards this result. Both services must answer
        // true for this error.
        assertTrue(Robolectric.buildService(GCMIntentService.class).create().get().onRecoverableError(app, "SERVICE_NOT_AVAILABLE"));
        assertTrue(Robolectric.buildService(GCMMessageListenerService.class).create().get().onRecoverableError(app, "SERVICE_NOT_AVAILABLE"));
    }
}
