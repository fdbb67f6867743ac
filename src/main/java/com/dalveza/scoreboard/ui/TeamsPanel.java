/*
 * Two-line block of the away team name above the home team name, clickable to open the game's
 * link, used by the pregame row.
 */
package com.dalveza.scoreboard.ui;

import com.dalveza.scoreboard.util.BrowserLink;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TeamsPanel extends JPanel {
    public TeamsPanel(String awayTeam, String homeTeam, final String gameDayLink) {
        this.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        this.setBackground(Constants.BACKGROUND_COLOR);

        JLabel awayTeamLabel = new JLabel(awayTeam, JLabel.LEFT);
        awayTeamLabel.setForeground(Constants.TEXT_COLOR);
        JLabel homeTeamLabel = new JLabel(homeTeam, JLabel.LEFT);
        homeTeamLabel.setForeground(Constants.TEXT_COLOR);

        // Both labels get the wider label's width so the names start and end level; e.g. widths 48
        // and 40 give both labels 48.
        int maxWidth = Math.max(awayTeamLabel.getPreferredSize().width, homeTeamLabel.getPreferredSize().width);
        awayTeamLabel.setPreferredSize(new Dimension(maxWidth, awayTeamLabel.getPreferredSize().height));
        homeTeamLabel.setPreferredSize(new Dimension(maxWidth, homeTeamLabel.getPreferredSize().height));

        // One pixel of extra height per line; gridy 0 is away, 1 is home.
        constraints.ipady = 1;
        constraints.gridy = 0;
        this.add(awayTeamLabel, constraints);
        constraints.gridy = 1;
        this.add(homeTeamLabel, constraints);

        // Each click constructs a BrowserLink with gameDayLink; the hand cursor shows the block
        // can be clicked.
        this.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent evt) {
              new BrowserLink(gameDayLink);
          }
        });

        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

}
