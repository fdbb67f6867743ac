/*
 * Runs the program against a local HTTPS feed server that answers today's date with GAMES and any
 * other date with an empty list. With NYR and BOS followed, it checks the two rows' texts, the
 * request path and the dialog height. It checks that clicks open each game's center link through a
 * mocked Desktop, and that the right arrow asks for tomorrow and shows No Games. Finally, an HTML
 * answer after the left arrow must show the connection error.
 */
package com.dalveza.nhl;

import static com.dalveza.nhl.TestSupport.answer;
import static com.dalveza.nhl.TestSupport.click;
import static com.dalveza.nhl.TestSupport.feed;
import static com.dalveza.nhl.TestSupport.feedServer;
import static com.dalveza.nhl.TestSupport.find;
import static com.dalveza.nhl.TestSupport.onEdt;
import static com.dalveza.nhl.TestSupport.prefs;
import static com.dalveza.nhl.TestSupport.showing;
import static com.dalveza.nhl.TestSupport.texts;
import static com.dalveza.nhl.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;

import com.dalveza.nhl.ui.TimeRemainingPanel;
import com.dalveza.scoreboard.events.CloseAppEvent;
import com.dalveza.scoreboard.header.daypicker.DayPickerLeftArrow;
import com.dalveza.scoreboard.header.daypicker.DayPickerRightArrow;
import com.dalveza.scoreboard.ui.MainContentDialog;
import com.dalveza.scoreboard.ui.ScorePanel;
import com.dalveza.scoreboard.ui.ScoreboardPanel;
import com.dalveza.scoreboard.ui.ScoreboardFrame;
import com.dalveza.scoreboard.ui.TimePanel;
import com.google.common.eventbus.EventBus;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Desktop;
import java.awt.Rectangle;
import java.net.URI;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

/**
 * The day's games read from the feed, through the day picker, the rows' links and a broken answer.
 */
class ScoreboardOfTheDayTest {
    /**
     * Three games: NYR at NJD not yet started, BOS at TOR live in period 2, and ANA at LAK, which
     * no followed team plays, so it never becomes a row.
     */
    private static final String GAMES = feed(
            "{'gameDate':'2026-12-16','startTimeUTC':'2026-12-17T00:30:00Z','gameState':'FUT','gameScheduleState':'OK',"
                    + "'awayTeam':{'abbrev':'NYR'},'homeTeam':{'abbrev':'NJD'},'gameCenterLink':'/gamecenter/nyr-njd'}",
            "{'gameDate':'2026-12-16','startTimeUTC':'2026-12-16T23:00:00Z','gameState':'LIVE','gameScheduleState':'OK',"
                    + "'period':2,'clock':{'timeRemaining':'12:34','inIntermission':false},"
                    + "'awayTeam':{'abbrev':'BOS','score':1},'homeTeam':{'abbrev':'TOR','score':3},'gameCenterLink':'/gamecenter/bos-tor'}",
            "{'gameDate':'2026-12-16','startTimeUTC':'2026-12-16T23:00:00Z','gameState':'LIVE','gameScheduleState':'OK',"
                    + "'period':1,'awayTeam':{'abbrev':'ANA','score':0},'homeTeam':{'abbrev':'LAK','score':0},'gameCenterLink':'/x'}");

    /**
     * Volatile because the server thread reads body and writes path, while the test thread does
     * the opposite.
     */
    private volatile String body = GAMES;
    private volatile String path;

    @Test
    void showsTheFollowedGamesOfTheDayPickedAndAConnectionError() throws Exception {
        prefs().clear();
        prefs().put("TeamSelection", "nyr,bos,");
        String today = DateTimeFormat.forPattern("yyyy-MM-dd").print(DateTime.now());
        String tomorrow = DateTimeFormat.forPattern("yyyy-MM-dd").print(DateTime.now().plusDays(1));
        HttpsServer server = feedServer(exchange -> {
            path = exchange.getRequestURI().getPath();
            // Only today's date gets the current body; tomorrow's request gets an empty games
            // list.
            answer(exchange, path.endsWith(today) ? body : feed());
        });
        Injector injector = Guice.createInjector(new NHLScoreboardModule());
        try {
            onEdt(() -> injector.getInstance(ScoreboardFrame.class));
            MainContentDialog dialog = showing(MainContentDialog.class);

            waitFor(() -> texts(dialog).contains("12:34"));
            // Rows follow feed order: the pregame row shows both teams and a start time, and the
            // live row shows the period, both scores and the clock.
            assertEquals(List.of("NYR", "NJD", "7:30", "2", "BOS", "1", "TOR", "3", "12:34"),
                    texts(find(dialog, ScoreboardPanel.class)));
            assertEquals("/v1/score/" + today, path);
            // Two rows give 20 plus 45 per row; the No Games case below takes one row's height.
            assertEquals(20 + 2 * 45, dialog.getHeight());
            TimeRemainingPanel timeRemaining = find(dialog, TimeRemainingPanel.class);
            // Wait until the clock panel is laid out wholly inside its parent before clicking.
            waitFor(() -> timeRemaining.getWidth() > 0
                    && new Rectangle(timeRemaining.getParent().getSize()).contains(timeRemaining.getBounds()));

            // Desktop.getDesktop is mocked only inside this block, so the clicks open nothing and
            // the browsed addresses can be verified. Each address is the site prefix joined to the
            // game's gameCenterLink.
            try (MockedStatic<Desktop> desktops = mockStatic(Desktop.class)) {
                Desktop desktop = mock(Desktop.class);
                desktops.when(Desktop::getDesktop).thenReturn(desktop);
                // The first TimePanel found belongs to the pregame row; the first ScorePanel,
                // clicked next, belongs to the live row.
                click(find(dialog, TimePanel.class), 0, 0);
                verify(desktop).browse(URI.create("http://www.nhl.com/gamecenter/nyr-njd"));
                click(find(dialog, ScorePanel.class), 0, 0);
                verify(desktop).browse(URI.create("http://www.nhl.com/gamecenter/bos-tor"));
            }

            click(find(dialog, DayPickerRightArrow.class), 0, 0);
            waitFor(() -> texts(dialog).contains("No Games"));
            assertEquals("/v1/score/" + tomorrow, path);
            assertEquals(20 + 45, dialog.getHeight());

            // An HTML page cannot be read as feed JSON, so going back to today must show the
            // connection error in place of rows, with no leftover No Games.
            body = "<html>Service unavailable</html>";
            click(find(dialog, DayPickerLeftArrow.class), 0, 0);
            waitFor(() -> texts(dialog).contains(" Connection Error, please wait"));
            assertEquals("/v1/score/" + today, path);
            assertFalse(texts(dialog).contains("No Games"));
        } finally {
            // Runs even on failure: post CloseAppEvent, then free the server's port at once.
            injector.getInstance(EventBus.class).post(new CloseAppEvent());
            server.stop(0);
        }
    }
}
