/*
 * Creates the row for a live game at the given height.
 */
package com.dalveza.scoreboard.ui;

import com.dalveza.scoreboard.events.GameDataInProgress;

public interface PanelProvider {
  public InProgressGamePanel getInProgressGamePanel(GameDataInProgress gameData, int height);
}
