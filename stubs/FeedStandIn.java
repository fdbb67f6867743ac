/*
 * Stand-in for the two servers the program reads and that can't be reached here: the score feed
 * (https://api-web.nhle.com/v1/score/YYYY-MM-DD) and the version host
 * (http://www.scoreboard-app.example/nhlscoreboard/version.xml). Not part of the program.
 *
 * Run as root (ports 443 and 80): java stubs/FeedStandIn.java <keystore.p12> <password>
 * The score feed answers the games of stubs/games.json whose "gameDate" is the asked day, read
 * afresh on every request (one game a line); the version host answers stubs/version.xml.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FeedStandIn {
    private static final Path STUBS = Path.of("stubs");
    private static final Pattern SCORE_PATH = Pattern.compile("/v1/score/(\\d{4}-\\d{2}-\\d{2})");

    public static void main(String[] args) throws Exception {
        char[] password = args[1].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer feed = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        feed.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        feed.createContext("/v1/score/", FeedStandIn::scores);
        feed.start();

        HttpServer versionHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        versionHost.createContext("/", FeedStandIn::version);
        versionHost.start();
        System.out.println("stand-in: score feed on 127.0.0.1:443, version host on 127.0.0.1:80");
    }

    /** Answers {"games":[...]} with the data file's games of the day in the path. */
    private static void scores(HttpExchange exchange) throws IOException {
        Matcher matcher = SCORE_PATH.matcher(exchange.getRequestURI().getPath());
        if (!matcher.matches()) {
            answer(exchange, 404, "not found", "text/plain");
            return;
        }
        String day = "\"gameDate\":\"" + matcher.group(1) + "\"";
        String games = Files.readAllLines(STUBS.resolve("games.json"), StandardCharsets.UTF_8).stream()
                .map(String::trim)
                .filter(line -> line.startsWith("{") && line.contains(day))
                .map(line -> line.endsWith(",") ? line.substring(0, line.length() - 1) : line)
                .collect(Collectors.joining(",", "{\"games\":[", "]}"));
        answer(exchange, 200, games, "application/json");
    }

    private static void version(HttpExchange exchange) throws IOException {
        if ("/nhlscoreboard/version.xml".equals(exchange.getRequestURI().getPath())) {
            answer(exchange, 200, Files.readString(STUBS.resolve("version.xml")), "application/xml");
        } else {
            answer(exchange, 404, "not found", "text/plain");
        }
    }

    private static void answer(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println("stand-in: " + exchange.getRequestURI() + " -> " + status);
    }
}
