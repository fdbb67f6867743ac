/*
 * Immutable snapshot of a game not yet started: index, both teams, time and link, set once and
 * read through Lombok getters, with no status or runs.
 */
package com.dalveza.scoreboard.events;

import lombok.Getter;

@Getter
public class GameDataPreGame {
    private final int gameIndex;
    private final String awayTeam;
    private final String homeTeam;
    private final String time;
    private final String gameDayLink;

    public GameDataPreGame(int gameIndex, String awayTeam, String homeTeam, String time, String gameDayLink) {
        this.gameIndex = gameIndex;
        this.awayTeam = awayTeam;
        this.homeTeam = homeTeam;
        this.time = time;
        this.gameDayLink = gameDayLink;
    }
}
