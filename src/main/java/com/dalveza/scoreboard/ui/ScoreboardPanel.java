/*
 * Holds the list of game rows under the header and rebuilds it from game-data events posted on the
 * event bus. Each game event adds its row; an event with game index 1 first clears everything, so
 * a refresh starts from an empty panel, and each later game is preceded by a separator row.
 * No-game and error events replace all rows with a single message at grid row 1. gamePanels and
 * panelIndex are the shared state: the rows added so far and the next free grid row.
 */
package com.dalveza.scoreboard.ui;

import com.dalveza.scoreboard.data.ScoreboardRefreshThread;
import com.dalveza.scoreboard.events.ErrorMinimumTLSVersion;
import com.dalveza.scoreboard.events.ErrorReadingScoreboard;
import com.dalveza.scoreboard.events.GameDataFinal;
import com.dalveza.scoreboard.events.GameDataInProgress;
import com.dalveza.scoreboard.events.GameDataNoGame;
import com.dalveza.scoreboard.events.GameDataPreGame;
import com.dalveza.scoreboard.events.RepaintScoreboardPanel;
import com.google.common.collect.Lists;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ScoreboardPanel extends JPanel {
  private static final String CONNECTION_ERROR = " Connection Error, please wait";
  private static final String TLS_VERSION_ERROR = "<html>TLS version error<br>Upgrade Java";
  private static final int FONT_HEIGHT = 9;
  private static final int SCOREBOARD_PANEL_WIDTH = 145;
  private static final int SCOREBOARD_PANEL_HEIGHT = 45;
  private JLabel connectionErrorMessage;
  private JLabel tlsVersionErrorMessage;
  private PanelProvider panelProvider;
  
  /**
   * Every row added through addGamePanel, separators included, in order; removeAllPanels walks it
   * to clear them.
   */
  private ArrayList<GamePanel> gamePanels = Lists.newArrayList();
  private NoGamePanel noGamePanel;
  /**
   * Next free grid row; reset to 0 by removeAllPanels.
   */
  private int panelIndex = 0;
  
  @Inject
  public ScoreboardPanel(EventBus eventBus, ScoreboardRefreshThread scoreboardRefreshThread, PanelProvider panelProvider) {
    this.panelProvider = panelProvider;
	  eventBus.register(this);
	  
	  this.setBackground(Constants.BACKGROUND_COLOR);
	  this.setLayout(new GridBagLayout());

    this.setPreferredSize(new Dimension(SCOREBOARD_PANEL_WIDTH, SCOREBOARD_PANEL_HEIGHT));
    
    this.connectionErrorMessage = new JLabel(CONNECTION_ERROR);
    this.connectionErrorMessage.setBackground(Constants.BACKGROUND_COLOR);
    this.connectionErrorMessage.setForeground(Constants.TEXT_COLOR);
    this.connectionErrorMessage.setAlignmentX(Component.CENTER_ALIGNMENT);
    this.connectionErrorMessage.setFont(new Font(this.getFont().getName(), Font.BOLD, FONT_HEIGHT));
    
    this.tlsVersionErrorMessage = new JLabel(TLS_VERSION_ERROR);
    this.tlsVersionErrorMessage.setBackground(Constants.BACKGROUND_COLOR);
    this.tlsVersionErrorMessage.setForeground(Constants.TEXT_COLOR);
    this.tlsVersionErrorMessage.setAlignmentX(Component.CENTER_ALIGNMENT);
    this.tlsVersionErrorMessage.setFont(new Font(this.getFont().getName(), Font.BOLD, FONT_HEIGHT));
    
    // Started last, after the error labels exist, since the error handlers below add those labels.
    scoreboardRefreshThread.start();
	}
  
  @Subscribe
  public void gameInProgress(GameDataInProgress gameData) {
    // The provider builds the row at this panel's current height.
    this.addGamePanel(this.panelProvider.getInProgressGamePanel(gameData, this.getHeight()), gameData.getGameIndex());
  }

  @Subscribe
  public void gameFinal(GameDataFinal gameData) {
    this.addGamePanel(new FinalGamePanel(gameData, this.panelProvider), gameData.getGameIndex());
  }

  @Subscribe
  public void gamePregame(GameDataPreGame gameData) {
    this.addGamePanel(new PregamePanel(gameData), gameData.getGameIndex());
  }

  @Subscribe
  public void gameNoGame(GameDataNoGame gameData) {
    // Replaces every row with the single no-game row; noGamePanel is kept so the next clear can
    // remove it.
    this.removeAllPanels();
    this.noGamePanel = new NoGamePanel(this.getHeight());
    this.add(this.noGamePanel, this.getConstraints(1));
  }
  
  @Subscribe
  public void errorReadingScoreboard(ErrorReadingScoreboard errorReadingScoreboard) {
    // Clears the rows and shows only the connection error, revalidating so the new layout shows at
    // once.
    this.removeAllPanels();
    this.add(this.connectionErrorMessage, this.getConstraints(1));
    revalidate();
    repaint();
  }

  @Subscribe
  public void repaint(RepaintScoreboardPanel event) {
    // Lets the event sender ask for a relayout and repaint after rows were added.
    revalidate();
    repaint();
  }

  @Subscribe
  public void errorMinimumTLSVersion(ErrorMinimumTLSVersion event) {
    this.removeAllPanels();
    this.add(this.tlsVersionErrorMessage, this.getConstraints(1));
    this.revalidate();
    this.repaint();
  }
  
  private void addGamePanel(GamePanel gamePanel, int gameIndex) {
    // Game 1 starts a new list; any other game gets a separator row first. With games 1, 2, 3:
    // game 1 at row 0, separator at 1, game 2 at 2, separator at 3, game 3 at 4.
    if (gameIndex == 1) {
      this.removeAllPanels();
    } else {
      SeparatorPanel separatorPanel = new SeparatorPanel();
      this.gamePanels.add(separatorPanel);
      this.add(separatorPanel, this.getConstraints(this.panelIndex++));
    }
    
    this.gamePanels.add(gamePanel);
    this.add(gamePanel, this.getConstraints(this.panelIndex++));
  }
  
  /**
   * Rows stretch horizontally and sit at the left edge.
   */
  private GridBagConstraints getConstraints(int gridRow) {
    // ipady 5 adds height to each row; weightx with HORIZONTAL fill lets rows take the panel's
    // full width.
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.ipady = 5;
    constraints.gridy = gridRow;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.weightx = 0.1;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    
    return constraints;
  }

  private void removePanel(JPanel panel) {
    if (panel != null) {
      this.remove(panel);
    }
  }
  
  /**
   * The error labels and the no-game row are not in gamePanels, so they are removed separately.
   */
  private void removeAllPanels() {
    // Removing a label that is not present has no effect, so both are removed unconditionally.
    this.remove(this.connectionErrorMessage);
    this.remove(this.tlsVersionErrorMessage);
    for (GamePanel panel : this.gamePanels) {
      // Each row clears its own children first, then the row leaves this panel.
      panel.remove();
      this.removePanel(panel);
    }
    
    this.removePanel(this.noGamePanel);
    this.gamePanels.clear();
    // The next added game starts again at grid row 0.
    this.panelIndex = 0;
  }
}
