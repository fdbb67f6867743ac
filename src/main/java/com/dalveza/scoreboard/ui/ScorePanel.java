/*
 * Two-line score block: away team and runs above home team and runs, each a TeamScorePanel, with
 * the whole block clickable.
 */
package com.dalveza.scoreboard.ui;

import com.dalveza.scoreboard.util.BrowserLink;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class ScorePanel extends JPanel {
    public ScorePanel(String awayTeam, String awayRuns, String homeTeam, String homeRuns, final String gameDayLink) {
        this.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        this.setBackground(Constants.BACKGROUND_COLOR);

        TeamScorePanel awayTeamPanel = new TeamScorePanel(awayTeam, awayRuns);
        TeamScorePanel homeTeamPanel = new TeamScorePanel(homeTeam, homeRuns);

        // Both rows get the wider row's width so the runs line up on the right; e.g. preferred
        // widths 60 and 52 give both rows 60.
        int maxWidth = Math.max(awayTeamPanel.getPreferredSize().width, homeTeamPanel.getPreferredSize().width);
        awayTeamPanel.setPreferredSize(new Dimension(maxWidth, awayTeamPanel.getPreferredSize().height));
        homeTeamPanel.setPreferredSize(new Dimension(maxWidth, homeTeamPanel.getPreferredSize().height));

        // Pads each row's height by one pixel; gridy 0 and 1 stack away over home.
        constraints.ipady = 1;
        constraints.gridy = 0;
        this.add(awayTeamPanel, constraints);
        constraints.gridy = 1;
        this.add(homeTeamPanel, constraints);

        // A click anywhere on the block constructs a BrowserLink for the game's link; the hand
        // cursor marks it as clickable.
        this.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent evt) {
              new BrowserLink(gameDayLink);
          }
        });

        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

}
