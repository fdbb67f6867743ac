/*
 * Row for a game not yet started: team names stacked on the left and the start time beside them,
 * both opening the game-day link on click.
 */
package com.dalveza.scoreboard.ui;

import com.dalveza.scoreboard.events.GameDataPreGame;

import java.awt.FlowLayout;

public class PregamePanel extends GamePanel {
    private TimePanel timePanel;
    private TeamsPanel teamsPanel;
    
    public PregamePanel(GameDataPreGame gameData) {
        this.setBackground(Constants.BACKGROUND_COLOR);
        this.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 0));

        this.teamsPanel = new TeamsPanel(gameData.getAwayTeam(), gameData.getHomeTeam(), gameData.getGameDayLink());

        this.timePanel = new TimePanel(gameData.getTime(), gameData.getGameDayLink());

        this.add(this.teamsPanel);
        this.add(this.timePanel);
    }

    @Override
    public void remove() {
      if (this.teamsPanel != null) this.remove(this.teamsPanel);
      if (this.timePanel != null) this.remove(this.timePanel);
    }
}
