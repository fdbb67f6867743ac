/*
 * Immutable snapshot of a game under way: score, teams, inning state, time, indicator, link, outs
 * and runners. The constructor assigns each field once, Lombok generates the getters, and no field
 * is validated.
 */
package com.dalveza.scoreboard.events;

import com.dalveza.scoreboard.data.GameStatus;

import lombok.Getter;

@Getter
public class GameDataInProgress {
    private final int gameIndex;
    private final GameStatus status;
    private final String awayRuns;
    private final String awayTeam;
    private final String homeRuns;
    private final String homeTeam;
    private final String inning;
    /**
     * Boxed, so null is accepted and stored as is; unboxing a null getter result would throw
     * NullPointerException.
     */
    private final Boolean topInning;
    private final String time;
    private final String indicator;
    private final String gameDayLink;
    /**
     * Also boxed, so a null count passes through the constructor unchecked.
     */
    private final Integer outs;
    private final String runners;

    public GameDataInProgress(int gameIndex, GameStatus status, String awayRuns, String awayTeam,
            String homeRuns, String homeTeam, String inning, Boolean topInning,
            String time, String indicator, String gameDayLink,
            Integer outs, String runners) {
        this.gameIndex = gameIndex;
        this.status = status;
        this.awayRuns = awayRuns;
        this.awayTeam = awayTeam;
        this.homeRuns = homeRuns;
        this.homeTeam = homeTeam;
        this.inning = inning;
        this.topInning = topInning;
        this.time = time;
        this.indicator = indicator;
        this.gameDayLink = gameDayLink;
        this.outs = outs;
        this.runners = runners;
    }
}
