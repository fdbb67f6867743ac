/*
 * Base for live-game rows: the constructor asks the subclass for its child panels and adds them
 * left to right with 7-pixel gaps.
 */
package com.dalveza.scoreboard.ui;

import com.dalveza.scoreboard.events.GameDataInProgress;

import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JPanel;

public abstract class InProgressGamePanel extends GamePanel {
  public InProgressGamePanel(GameDataInProgress gameData, int height) {
      this.setBackground(Constants.BACKGROUND_COLOR);
      this.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 0));

      ArrayList<JPanel> panels = this.getPanels(gameData, height);
      for (JPanel panel : panels) {
          this.add(panel);
      }
  }

  /**
   * Called from the superclass constructor, so a subclass's version runs before that subclass's
   * own fields are initialised.
   */
  protected abstract ArrayList<JPanel> getPanels(GameDataInProgress gameData, int height);

  protected abstract void removePanels();

  @Override
  public void remove() {
    removePanels();
  }
}
