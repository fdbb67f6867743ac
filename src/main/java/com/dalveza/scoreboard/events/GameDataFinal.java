/*
 * Immutable snapshot of one finished game: its index, status, both teams with their runs, a label
 * and a link. The constructor sets every field once, and Lombok generates the getters.
 */
package com.dalveza.scoreboard.events;

import com.dalveza.scoreboard.data.GameStatus;

import lombok.Getter;

@Getter
public class GameDataFinal {
    private final int gameIndex;
    private final GameStatus status;
    /**
     * Runs are kept as text, and nothing here parses them or checks their range.
     */
    private final String awayRuns;
    private final String awayTeam;
    private final String homeRuns;
    private final String homeTeam;
    private final String finalLabel;
    private final String gameDayLink;
    
    public GameDataFinal(int gameIndex, GameStatus status, String awayRuns, String awayTeam,
            String homeRuns, String homeTeam, String finalLabel,
            String gameDayLink) {
        this.gameIndex = gameIndex;
        this.status = status;
        this.awayRuns = awayRuns;
        this.awayTeam = awayTeam;
        this.homeRuns = homeRuns;
        this.homeTeam = homeTeam;
        this.finalLabel = finalLabel;
        this.gameDayLink = gameDayLink;
    }
}
