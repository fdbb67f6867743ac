/*
 * Pairs the away and home team entries of a game, each held as a TeamInfo.
 */
package com.dalveza.scoreboard.data.pojos;

public class Teams {
    TeamInfo away;
    TeamInfo home;

    public TeamInfo getAway() {
        return away;
    }

    public void setAway(TeamInfo away) {
        this.away = away;
    }

    public TeamInfo getHome() {
        return home;
    }

    public void setHome(TeamInfo home) {
        this.home = home;
    }
}
