/*
 * Row between two games, drawing a grey line along its top edge across the frame's 145-pixel
 * width.
 */
package com.dalveza.scoreboard.ui;

import java.awt.FlowLayout;
import java.awt.Graphics;

public class SeparatorPanel extends GamePanel {
  public SeparatorPanel() {
    this.setBackground(Constants.BACKGROUND_COLOR);
    this.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 0));    
  }
  
  @Override
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    g.setColor(Constants.BORDER_COLOR);
    g.drawLine(0, 0, ScoreboardFrame.SCOREBOARD_FRAME_WIDTH, 0);
  }

  @Override
  public void remove() {
    // do nothing
  }
}
