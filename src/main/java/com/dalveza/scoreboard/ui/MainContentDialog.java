package com.dalveza.scoreboard.ui;

import com.dalveza.scoreboard.events.CloseAppEvent;
import com.dalveza.scoreboard.header.Header;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Injector;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The scoreboard GUI The main class.
 *
 */
public class MainContentDialog extends JDialog {
  private JLabel loading;
  private Injector injector;
  private static final int FONT_HEIGHT = 9;
  
	/**
	 * Construct the main window.
	 */
  @Inject
  public MainContentDialog(EventBus eventBus, Injector injector) {
    this.injector = injector;

    // Registered so a CloseAppEvent closes this dialog.
    eventBus.register(this);

    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    this.setUndecorated(true);
    this.setContentPane(new JPanel(new GridBagLayout()));
    this.getContentPane().setBackground(Constants.BACKGROUND_COLOR);
    this
        .getRootPane()
        .setBorder(
            BorderFactory.createLineBorder(Constants.BORDER_COLOR, 1));
    this.setResizable(false);
    
    this.loading = new JLabel("Loading, please wait...");
    this.loading.setBackground(Constants.BACKGROUND_COLOR);
    this.loading.setForeground(Constants.TEXT_COLOR);
    this.loading.setFont(new Font("San Serif", Font.BOLD, FONT_HEIGHT));
    this.getContentPane().add(loading);

    // Header and scoreboard are built on a separate thread, so the loading label can show
    // meanwhile. Started last, so the thread finds the content pane and the label in place.
    LazyLoader lazyLoader = new LazyLoader();
    lazyLoader.start();
  }

  @Subscribe
  public void closeScoreboard(CloseAppEvent closeAppEvent) {
    // Hides then disposes, the same end state as a normal close with DISPOSE_ON_CLOSE.
    setVisible(false);
    dispose();
  }
  
  /**
   * Builds header and scoreboard through the injector, then replaces the loading label with them on
   * the event dispatch thread.
   */
  private class LazyLoader extends Thread {
    @Override
    public void run() {
      Header header = injector.getInstance(Header.class);
      ScoreboardPanel scoreboardPanel = injector.getInstance(ScoreboardPanel.class);
      
      // The dialog itself is changed on the event dispatch thread.
      SwingUtilities.invokeLater(() -> {
        MainContentDialog.this.getContentPane().remove(loading);
      
        GridBagConstraints constraints = new GridBagConstraints();
        // Header goes in row 0 with no vertical weight, so it keeps its preferred height.
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.weighty = 0;
        MainContentDialog.this.getContentPane().add(header, constraints);
      
        constraints.gridy = 1;
        constraints.anchor = GridBagConstraints.PAGE_END;
        // Only the scoreboard row has weight, so it absorbs all extra height when the dialog is
        // resized.
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.BOTH;
        MainContentDialog.this.getContentPane().add(scoreboardPanel, constraints);
      
        MainContentDialog.this.setVisible(true);
      });
    }
  }
}
