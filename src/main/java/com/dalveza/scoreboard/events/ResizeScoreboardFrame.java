/*
 * Carries one game count, set only by the constructor and read through the Lombok getter.
 */
package com.dalveza.scoreboard.events;

import lombok.Getter;

@Getter
public class ResizeScoreboardFrame {

    private int numberOfGames;

    public ResizeScoreboardFrame(int numberOfGames) {
        this.numberOfGames = numberOfGames;
    }
}
