package com.dalveza.scoreboard.data.pojos;

import java.util.ArrayList;

/**
 * One day of the score feed: its list of games.
 */
public class GameData {
    ArrayList<Game> games;

    public ArrayList<Game> getGames() {
        return games;
    }

    public void setGames(ArrayList<Game> games) {
        this.games = games;
    }
}
