/*
 * Gives the shared scoreboard its NHL-specific in-progress game panel, passing the game data and
 * row height straight through.
 */
package com.dalveza.nhl.ui;

import com.dalveza.scoreboard.events.GameDataInProgress;
import com.dalveza.scoreboard.ui.InProgressGamePanel;
import com.dalveza.scoreboard.ui.PanelProvider;

public class NHLPanelProvider implements PanelProvider {
    @Override
    public InProgressGamePanel getInProgressGamePanel(GameDataInProgress gameData, int height) {
        return new NHLInProgressGamePanel(gameData, height);
    }
}
