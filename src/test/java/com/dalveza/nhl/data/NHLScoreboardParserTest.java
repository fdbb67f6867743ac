/*
 * Feeds built game lists straight to the parser from the Guice module, with NYR, BOS, EDM and SEA
 * followed, and records every event the parser posts on the bus. The tests check one row event per
 * followed game, by state, with its index and fields. They also check the labels for overtime,
 * shootout and stopped games, the resize and no-games events, and the refresh delay that parse
 * returns as games near and start.
 */
package com.dalveza.nhl.data;

import static com.dalveza.nhl.TestSupport.gameData;
import static com.dalveza.nhl.TestSupport.prefs;
import static com.dalveza.nhl.TestSupport.record;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalveza.nhl.NHLScoreboardModule;
import com.dalveza.scoreboard.events.GameDataFinal;
import com.dalveza.scoreboard.events.GameDataInProgress;
import com.dalveza.scoreboard.events.GameDataNoGame;
import com.dalveza.scoreboard.events.GameDataPreGame;
import com.dalveza.scoreboard.events.RepaintScoreboardPanel;
import com.dalveza.scoreboard.events.ResizeScoreboardFrame;
import com.google.common.eventbus.EventBus;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NHLScoreboardParserTest {
    private NHLScoreboardParser parser;
    private List<Object> events;

    @BeforeEach
    void followTeams() {
        // The selection is set before the injector is built; games with none of these teams, such
        // as ANA at LAK, get no row.
        prefs().put("TeamSelection", "nyr,bos,edm,sea,");
        Injector injector = Guice.createInjector(new NHLScoreboardModule());
        parser = injector.getInstance(NHLScoreboardParser.class);
        events = record(injector.getInstance(EventBus.class));
    }

    /** A game of NYR at NJD; fields holds the rest, written with ' for ". */
    private static String game(String fields) {
        // A later key in fields replaces the same key here, as the PRE game's scoreless away team
        // and the SEA home team show.
        return "{'startTimeUTC':'2026-12-17T00:30:00Z','gameCenterLink':'/gamecenter/1','gameScheduleState':'OK',"
                + "'awayTeam':{'abbrev':'NYR','score':2},'homeTeam':{'abbrev':'NJD','score':1}," + fields + "}";
    }

    private static String startingIn(int minutes) {
        // The start time is offset from now in UTC, so the refresh test sees a game that many
        // minutes away; BOS is followed.
        return "{'startTimeUTC':'" + DateTime.now(DateTimeZone.UTC).plusMinutes(minutes)
                + "','gameState':'FUT','gameScheduleState':'OK','awayTeam':{'abbrev':'BOS'},'homeTeam':{'abbrev':'TOR'}}";
    }

    private <T> List<T> posted(Class<T> type) {
        return events.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    @Test
    void postsOneRowPerFollowedGameInItsState() throws Exception {
        // The followed games get indexes 1 to 4 in feed order; the ANA at LAK game is skipped and
        // takes no index.
        parser.parse(gameData(
                game("'gameState':'PRE','awayTeam':{'abbrev':'NYR'}"),
                "{'startTimeUTC':'2026-12-17T00:00:00Z','gameState':'LIVE','gameScheduleState':'OK','period':1,"
                        + "'awayTeam':{'abbrev':'ANA','score':1},'homeTeam':{'abbrev':'LAK','score':0}}",
                game("'gameState':'LIVE','period':2,'clock':{'timeRemaining':'12:34','inIntermission':false}"),
                game("'gameState':'OFF','period':3"),
                game("'gameState':'FUT','gameScheduleState':'PPD','homeTeam':{'abbrev':'SEA'}")));

        GameDataPreGame preGame = posted(GameDataPreGame.class).get(0);
        assertEquals(List.of(1, "NYR", "NJD", "7:30", "http://www.nhl.com/gamecenter/1"), List.of(preGame.getGameIndex(),
                preGame.getAwayTeam(), preGame.getHomeTeam(), preGame.getTime(), preGame.getGameDayLink()));
        GameDataInProgress live = posted(GameDataInProgress.class).get(0);
        assertEquals(List.of(2, "2", "NYR", "1", "NJD", "2", "12:34"), List.of(live.getGameIndex(), live.getAwayRuns(),
                live.getAwayTeam(), live.getHomeRuns(), live.getHomeTeam(), live.getInning(), live.getTime()));
        List<GameDataFinal> finals = posted(GameDataFinal.class);
        assertEquals(List.of(3, "F", "2", "1"), List.of(finals.get(0).getGameIndex(), finals.get(0).getFinalLabel(),
                finals.get(0).getAwayRuns(), finals.get(0).getHomeRuns()));
        // The PPD game's SEA home team has no score, so Team's default of 0 shows as "0".
        assertEquals(List.of(4, "P", "0", "SEA"), List.of(finals.get(1).getGameIndex(), finals.get(1).getFinalLabel(),
                finals.get(1).getHomeRuns(), finals.get(1).getHomeTeam()));
        assertEquals(4, posted(ResizeScoreboardFrame.class).get(0).getNumberOfGames());
        assertEquals(RepaintScoreboardPanel.class, events.get(events.size() - 1).getClass());
        // Four row events, one resize and the closing repaint make six.
        assertEquals(6, events.size());
    }

    @Test
    void labelsOvertimeShootoutIntermissionAndStoppedGames() throws Exception {
        parser.parse(gameData(
                game("'gameState':'LIVE','period':4,'clock':{'timeRemaining':'03:10','inIntermission':false}"),
                game("'gameState':'CRIT','period':5,'clock':{'timeRemaining':'00:00','inIntermission':true}"),
                game("'gameState':'LIVE','period':3"),
                game("'gameState':'FINAL','period':4"),
                game("'gameState':'OVER','period':5"),
                game("'gameState':'LIVE','gameScheduleState':'SUSP','period':2"),
                game("'gameState':'FUT','gameScheduleState':'CNCL'")));

        // Period 4 reads OT and period 5 reads SO, even in intermission; a live game with no clock
        // shows period 3 at 00:00.
        assertEquals(List.of("OT:03:10", "SO:00:00", "3:00:00"), posted(GameDataInProgress.class).stream()
                .map(game -> game.getInning() + ":" + game.getTime()).collect(Collectors.toList()));
        // Finals after period 4 or 5 add /OT or /SO; SUSP gives S though the game is LIVE, and
        // CNCL gives C.
        assertEquals(List.of("F/OT", "F/SO", "S", "C"), posted(GameDataFinal.class).stream()
                .map(GameDataFinal::getFinalLabel).collect(Collectors.toList()));
    }

    @Test
    void showsNoGamesAndResizesOnlyWhenTheCountChanges() throws Exception {
        parser.parse(gameData(game("'gameState':'OFF','period':3")));
        parser.parse(gameData(game("'gameState':'OFF','period':3")));
        // The same one-game count twice posts only one resize.
        assertEquals(1, posted(ResizeScoreboardFrame.class).size());

        // An unfollowed game and an empty list both post GameDataNoGame. Only the first changes
        // the count, to 0, so the resizes read 1 then 0.
        parser.parse(gameData("{'gameState':'OFF','period':3,'awayTeam':{'abbrev':'ANA'},'homeTeam':{'abbrev':'LAK'}}"));
        parser.parse(gameData());
        assertEquals(2, posted(GameDataNoGame.class).size());
        assertEquals(List.of(1, 0), posted(ResizeScoreboardFrame.class).stream()
                .map(ResizeScoreboardFrame::getNumberOfGames).collect(Collectors.toList()));
    }

    @Test
    void refreshesSoonerAsAGameNears() throws Exception {
        // Returns milliseconds: 30 minutes when all games are over or the next one starts in two
        // hours, and 5 minutes when it is 20 minutes away. It is 1 minute once a start time has
        // passed, and 15 seconds as soon as any game is live.
        assertEquals(30 * 60000, parser.parse(gameData(game("'gameState':'OFF','period':3"))));
        assertEquals(30 * 60000, parser.parse(gameData(startingIn(120))));
        assertEquals(5 * 60000, parser.parse(gameData(startingIn(20))));
        assertEquals(60000, parser.parse(gameData(startingIn(-5))));
        assertEquals(15000, parser.parse(gameData(startingIn(20), game("'gameState':'LIVE','period':1"))));
    }
}
