/*
 * Base for scoreboard rows; the no-argument remove() lets each row clear its own children.
 */
package com.dalveza.scoreboard.ui;

import javax.swing.JPanel;

public abstract class GamePanel extends JPanel {
  abstract public void remove();
}
