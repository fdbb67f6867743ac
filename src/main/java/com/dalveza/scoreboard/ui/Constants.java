/*
 * Shared colours and durations for the scoreboard UI; the durations multiply out to milliseconds,
 * e.g. 1000 * 60 * 5 = 300,000.
 */
package com.dalveza.scoreboard.ui;

import java.awt.Color;

public class Constants {
  public static final Color BACKGROUND_COLOR = Color.BLACK;
  public static final Color BORDER_COLOR = Color.GRAY;
  public static final Color TEXT_COLOR = new Color(238,238,238);
  public static final int THIRTY_MINUTES = 1000 * 60 * 30;
  public static final int FIVE_MINUTES = 1000 * 60 * 5;
  public static final int ONE_MINUTE = 1000 * 60;
}
