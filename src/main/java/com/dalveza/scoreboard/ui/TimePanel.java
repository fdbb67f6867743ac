/*
 * Shows the game's start time text as given, in a panel that constructs a BrowserLink for the
 * game's link on each click.
 */
package com.dalveza.scoreboard.ui;

import com.dalveza.scoreboard.util.BrowserLink;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TimePanel extends JPanel {
    public TimePanel(String gameTimeString, final String gameDayLink) {
        this.setBackground(Constants.BACKGROUND_COLOR);

        JLabel gameTimeLocal = new JLabel();
        gameTimeLocal.setBackground(Constants.BACKGROUND_COLOR);
        gameTimeLocal.setForeground(Constants.TEXT_COLOR);
        gameTimeLocal.setText(gameTimeString);
        this.add(gameTimeLocal);

        // The listener is on the panel; the hand cursor set below marks the panel as clickable.
        this.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent evt) {
              new BrowserLink(gameDayLink);
          }
        });
        
        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }   
}
