/*
 * Drives the league scoreboard's refresh thread through its two failure paths and checks the wait
 * each refresh returns and the error events it posts. JUnit builds a new instance for each test
 * method, so each test gets its own injector and event bus. record keeps every event posted on
 * that bus so the test can count them later.
 */
package com.dalveza.nhl.data;

import static com.dalveza.nhl.TestSupport.answer;
import static com.dalveza.nhl.TestSupport.count;
import static com.dalveza.nhl.TestSupport.feedServer;
import static com.dalveza.nhl.TestSupport.record;
import static com.dalveza.nhl.TestSupport.texts;
import static com.dalveza.nhl.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

import com.dalveza.nhl.NHLScoreboardModule;
import com.dalveza.scoreboard.events.CloseAppEvent;
import com.dalveza.scoreboard.events.ErrorMinimumTLSVersion;
import com.dalveza.scoreboard.events.ErrorReadingScoreboard;
import com.dalveza.scoreboard.ui.PanelProvider;
import com.dalveza.scoreboard.ui.ScoreboardPanel;
import com.google.common.eventbus.EventBus;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.sun.net.httpserver.HttpsServer;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

class NHLScoreboardRefreshThreadTest {
    private final Injector injector = Guice.createInjector(new NHLScoreboardModule());
    private final EventBus eventBus = injector.getInstance(EventBus.class);
    private final List<Object> events = record(eventBus);

    @Test
    void showsTheTlsErrorAndWaitsHalfAnHourWithoutTls13() throws Exception {
        NHLScoreboardRefreshThread thread;
        // The static mock is undone when this block closes, so the thread must be built inside it.
        // The socket it hands out enables TLSv1.2 and nothing newer.
        try (MockedStatic<SSLSocketFactory> factories = mockStatic(SSLSocketFactory.class)) {
            SSLSocketFactory factory = mock(SSLSocketFactory.class);
            SSLSocket socket = mock(SSLSocket.class);
            factories.when(SSLSocketFactory::getDefault).thenReturn(factory);
            when(factory.createSocket()).thenReturn(socket);
            when(socket.getEnabledProtocols()).thenReturn(new String[] {"TLSv1.2"});
            thread = injector.getInstance(NHLScoreboardRefreshThread.class);
        }
        ScoreboardPanel panel = new ScoreboardPanel(eventBus, thread, injector.getInstance(PanelProvider.class));
        try {
            waitFor(() -> texts(panel).contains("<html>TLS version error<br>Upgrade Java"));
            // 30 * 60000 ms is half an hour, the wait the thread is expected to return when TLS
            // 1.3 is missing.
            assertEquals(30 * 60000, thread.refreshScoreboard());
            // Exactly two TLS error events are expected by this point, the explicit refresh above
            // included.
            assertEquals(2, count(events, ErrorMinimumTLSVersion.class));
        } finally {
            // Closing the app stops the refresh thread, as ScoreboardRefreshThreadTest checks, so
            // it does not keep running after this test.
            eventBus.post(new CloseAppEvent());
        }
    }

    @Test
    void retriesInAMinuteWhenTheFeedCannotBeReadOrParsed() throws Exception {
        NHLScoreboardRefreshThread thread = injector.getInstance(NHLScoreboardRefreshThread.class);
        // No feed server is running yet, so the read fails and the next try comes after 60000 ms,
        // one minute.
        assertEquals(60000, thread.refreshScoreboard());

        // The period is given as a word, and the test expects the refresh to fail to parse this
        // body.
        HttpsServer server = feedServer(exchange -> answer(exchange, "{\"games\":[{\"period\":\"second\"}]}"));
        try {
            assertEquals(60000, thread.refreshScoreboard());
        } finally {
            // A delay of 0 stops the server at once, even if the assertion above failed.
            server.stop(0);
        }
        // There is one read error for each failed refresh: the unreachable feed and the unparsable
        // body.
        assertEquals(2, count(events, ErrorReadingScoreboard.class));
    }
}
