/*
 * Stand-in for the ad push server behind CommonUtils.HOST (a game's server, not rebuilt here).
 * It listens on 127.0.0.1 over TLS and serves POST /adv/ws/push/register with the form fields
 * imei, os and t: it keeps each registration by device id and answers 1 when a token came, 0 when
 * none did.
 */
package example.push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PushServer {

    /** Device id to its latest token. */
    public final Map<String, String> registrations = new ConcurrentHashMap<>();
    /** The form of every request, in the order they came. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();

    private final HttpsServer server;

    public PushServer(int port) throws IOException, GeneralSecurityException {
        // Serves TLS with the key the build makes for push.example, which the JVM is told to trust.
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), password), password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/adv/ws/push/register", this::register);
        server.start();
    }

    private void register(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        requests.add(form);
        String token = form.getOrDefault("t", "");
        if (!token.isEmpty()) {
            registrations.put(form.getOrDefault("imei", ""), token);
        }
        byte[] answer = (token.isEmpty() ? "0" : "1").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    public void stop() {
        server.stop(0);
    }
}
