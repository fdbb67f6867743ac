/*
 * Gives the tests their shared tools: the program's preferences node, feed JSON built from short
 * game strings, and local HTTPS and HTTP servers with a helper to answer them. It also records
 * events on the bus and offers Swing helpers to wait, find windows and components, read label
 * texts, click, and run code on the event thread. feedServer replaces the JVM-wide default HTTPS
 * socket factory, so it has to run before the connections that should trust it are opened.
 */
package com.dalveza.nhl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import com.dalveza.scoreboard.data.pojos.GameData;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.prefs.Preferences;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Shared test plumbing: the preferences node, feed JSON, local servers and Swing lookups.
 */
public final class TestSupport {
    /**
     * This must match the -storepass given to keytool, because the same store is loaded with it.
     */
    private static final char[] PASSWORD = "changeit".toCharArray();

    public static Preferences prefs() {
        // The program reads and writes this same node; tests clear it or set TeamSelection here
        // first.
        return Preferences.userRoot().node("/com/dalveza/nhl/NHLScoreboard");
    }

    /** Maps feed games, written with ' for ", as refreshScoreboard does. */
    public static GameData gameData(String... games) throws IOException {
        // Unknown properties are skipped, so a game's 'gameDate' key, which Game does not map, is
        // dropped rather than failing the read.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper.readValue(feed(games), GameData.class);
    }

    public static String feed(String... games) {
        // Wraps the games in a games array and swaps every ' for ", so a game string cannot hold a
        // literal apostrophe; no arguments give an empty list.
        return ("{'games':[" + String.join(",", games) + "]}").replace('\'', '"');
    }

    /** Serves the score feed over HTTPS on 127.0.0.1:443 with a new self-signed certificate. */
    public static HttpsServer feedServer(HttpHandler handler) throws Exception {
        Path store = Files.createTempDirectory("feed").resolve("feed.p12");
        // keytool from the running JDK writes a fresh RSA key pair into a temporary PKCS12 store,
        // with the feed host's name as subject and alternative name so that host checking passes.
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", "changeit",
                "-alias", "feed", "-keyalg", "RSA", "-dname", "CN=api-web.nhle.com", "-ext", "SAN=dns:api-web.nhle.com")
                .inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The store serves as both key and trust material, so clients using this context accept
        // the self-signed certificate.
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        // Every HttpsURLConnection created later in this JVM uses this factory and so trusts this
        // server.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", handler);
        server.start();
        return server;
    }

    /** Serves the version host on 127.0.0.1:80. */
    public static HttpServer versionServer(HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    public static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The length is the UTF-8 byte count, not the character count, and the status is always
        // 200; closing the body ends the exchange.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Records every event posted on the bus. */
    public static List<Object> record(EventBus eventBus) {
        final List<Object> events = Collections.synchronizedList(new ArrayList<>());
        // Guava delivers each event to subscribers of its supertypes too, so an Object parameter
        // receives every post. The list is synchronized because posts can come from other threads.
        eventBus.register(new Object() {
            @Subscribe
            public void event(Object event) {
                events.add(event);
            }
        });
        return events;
    }

    /** How many of the recorded events are of the given type. */
    public static long count(List<Object> events, Class<?> type) {
        return events.stream().filter(type::isInstance).count();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 150 checks 100 ms apart, about 15 seconds. The condition is tested before each
        // sleep, so one that is already true returns at once.
        for (int i = 0; i < 150; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("timed out");
    }

    public static <T extends Window> T showing(Class<T> type) throws InterruptedException {
        AtomicReference<T> found = new AtomicReference<>();
        waitFor(() -> {
            // Window.getWindows is read again on each check, so a window shown after the call
            // starts is still found.
            Arrays.stream(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing())
                    .findFirst().ifPresent(w -> found.set(type.cast(w)));
            return found.get() != null;
        });
        return found.get();
    }

    public static <T> T find(Container root, Class<T> type) {
        // Searches depth-first in component order and returns the first match below root, never
        // root itself; null when there is none.
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the labels below root that show any, in layout order. */
    public static List<String> texts(Container root) {
        List<String> texts = new ArrayList<>();
        for (Component child : root.getComponents()) {
            // Labels with empty text are skipped, and a label's own children are never searched.
            if (child instanceof JLabel && !((JLabel) child).getText().isEmpty()) {
                texts.add(((JLabel) child).getText());
            } else if (child instanceof Container && !(child instanceof JLabel)) {
                texts.addAll(texts((Container) child));
            }
        }
        return texts;
    }

    /** Clicks the component as a user does, at the given screen position. */
    public static void click(Component component, int xOnScreen, int yOnScreen) {
        // The component coordinates are fixed at (1, 1); dispatchEvent runs the listeners on the
        // calling thread before returning.
        component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                1, 1, xOnScreen, yOnScreen, 1, false, MouseEvent.BUTTON1));
    }

    public static <T> T onEdt(Callable<T> callable) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        // invokeAndWait blocks until the callable has run; a thrown exception is wrapped and
        // reaches the caller as an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(callable.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }
}
