/*
 * Wires the undecorated main dialog: sets its size and saved position, makes it draggable with the
 * mouse, saves the position on each drag and on close, and resizes it when a ResizeScoreboardFrame
 * event reports the game count. It is both a window listener on the dialog and an event-bus
 * subscriber, and both are registered in the constructor.
 */
package com.dalveza.scoreboard.ui;

import com.dalveza.scoreboard.events.CloseAppEvent;
import com.dalveza.scoreboard.events.ResizeScoreboardFrame;
import com.dalveza.scoreboard.header.Header;
import com.dalveza.scoreboard.settings.Settings;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

public class ScoreboardFrame extends WindowAdapter implements WindowStateListener {
  
  private static final int SCOREBOARD_FRAME_GAME_HEIGHT = 45;
  public static final int SCOREBOARD_FRAME_WIDTH = 145;
  public static final int SCOREBOARD_FRAME_HEIGHT = 65;
  
  private final MainContentDialog mainContentDialog;
  private Settings settings;
  private EventBus eventBus;
  /**
   * Where the mouse was pressed, relative to the dialog's corner, kept for the drag handler.
   */
  private int posX = 0;
  private int posY = 0;
  
  /**
   * Main window.
   * 
   * @param mainContentDialog The dialog holding the scoreboard.
   * @param settings The settings.
   * @param eventBus The event bus.
   */
  @Inject
  public ScoreboardFrame(final MainContentDialog mainContentDialog,
      final Settings settings, EventBus eventBus) {
    this.mainContentDialog = mainContentDialog;
    this.settings = settings;
    // Called before the saved position is read below.
    this.settings.update();
    this.eventBus = eventBus;

    eventBus.register(this);

    mainContentDialog.addWindowListener(this);
    mainContentDialog.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent mouseEvent) {
        posX = mouseEvent.getX();
        posY = mouseEvent.getY();
      }
    });
    mainContentDialog.addMouseMotionListener(new MouseAdapter() {
      public void mouseDragged(MouseEvent mouseEvent) {
        // Subtracting the press offset keeps the grabbed point under the cursor: pressed at (10,
        // 5) and dragged to screen (500, 300), the dialog moves to (490, 295).
        mainContentDialog.setLocation(mouseEvent.getXOnScreen() - posX, mouseEvent.getYOnScreen() - posY);
        settings.setMainWindowPosition(mainContentDialog.getX(), mainContentDialog.getY());
      }
    });
    
    mainContentDialog.setSize(SCOREBOARD_FRAME_WIDTH, SCOREBOARD_FRAME_HEIGHT);
    final Point pt = settings.getMainWindowPosition();
    
    mainContentDialog.setLocation(pt);
    
    mainContentDialog.setVisible(true);
  }

  /**
   * Save the window position when the dialog closes, and post CloseAppEvent so the refresh thread
   * stops and the process can end.
   */
  public void windowClosing(final WindowEvent windowEvent) {
    this.settings.setMainWindowPosition(mainContentDialog.getX(), mainContentDialog.getY());
    this.eventBus.post(new CloseAppEvent());
  }
  
  @Subscribe
  public void resizeFrame(final ResizeScoreboardFrame event) {
    int numberOfGames = event.getNumberOfGames();
    // Zero games still gets one game row of height, which leaves room for the "No Games" row.
    if (numberOfGames == 0) {
      numberOfGames++;
    }
    // E.g. three games give HEADER_HEIGHT + 3 * 45, that is HEADER_HEIGHT + 135 pixels.
    final int newHeight = Header.HEADER_HEIGHT + (numberOfGames * SCOREBOARD_FRAME_GAME_HEIGHT);
    mainContentDialog.setSize(SCOREBOARD_FRAME_WIDTH, newHeight);
  }
}
