/*
 * Builds the row for a finished game: a status panel on the left, then the two-team score panel,
 * laid out left to right with 7-pixel horizontal gaps and no vertical gap.
 */
package com.dalveza.scoreboard.ui;

import com.dalveza.scoreboard.events.GameDataFinal;

import java.awt.FlowLayout;

public class FinalGamePanel extends GamePanel {
    private FinalPanel finalPanel;
    private ScorePanel scorePanel;
    
    public FinalGamePanel(GameDataFinal gameData, PanelProvider panelProvider) {
        this.setBackground(Constants.BACKGROUND_COLOR);
        this.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 0));
        
        this.finalPanel = new FinalPanel(gameData);
        
        this.scorePanel = new ScorePanel(gameData.getAwayTeam(), gameData.getAwayRuns(), gameData.getHomeTeam(), gameData.getHomeRuns(), gameData.getGameDayLink());
        
        this.add(this.finalPanel);
        this.add(this.scorePanel);
    }
    
    @Override
    public void remove() {
      if (this.finalPanel != null) this.remove(this.finalPanel);
      if (this.scorePanel != null) this.remove(this.scorePanel);
    }
}
