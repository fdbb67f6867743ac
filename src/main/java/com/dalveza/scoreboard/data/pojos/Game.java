/*
 * Holds one game as Jackson maps it from the score feed: package-private fields behind plain
 * getters and setters, with nested Team and Clock objects for the two sides and the running time.
 */
package com.dalveza.scoreboard.data.pojos;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One game of the score feed. period and clock stay null until the feed gives them.
 */
public class Game {
    /**
     * The start time in UTC, e.g. "2026-12-17T00:30:00Z". The feed's own "gameDate" is only the
     * day.
     */
    @JsonProperty("startTimeUTC")
    String gameDate;

    /**
     * A feed state such as FUT, PRE, LIVE, CRIT, OFF, FINAL or OVER, as the tests feed it.
     */
    String gameState;
    /**
     * OK for a normal game; in the tests, PPD, SUSP and CNCL are labeled P, S and C.
     */
    String gameScheduleState;
    /**
     * An Integer, so an absent period stays null; the tests show period 4 labeled OT and period 5
     * labeled SO.
     */
    Integer period;
    Clock clock;
    Team awayTeam;
    Team homeTeam;
    String gameCenterLink;

    public String getGameDate() {
        return gameDate;
    }

    public void setGameDate(String gameDate) {
        this.gameDate = gameDate;
    }

    public String getGameState() {
        return gameState;
    }

    public void setGameState(String gameState) {
        this.gameState = gameState;
    }

    public String getGameScheduleState() {
        return gameScheduleState;
    }

    public void setGameScheduleState(String gameScheduleState) {
        this.gameScheduleState = gameScheduleState;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Clock getClock() {
        return clock;
    }

    public void setClock(Clock clock) {
        this.clock = clock;
    }

    public Team getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(Team awayTeam) {
        this.awayTeam = awayTeam;
    }

    public Team getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getGameCenterLink() {
        return gameCenterLink;
    }

    public void setGameCenterLink(String gameCenterLink) {
        this.gameCenterLink = gameCenterLink;
    }
}
