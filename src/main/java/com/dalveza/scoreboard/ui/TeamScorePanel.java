/*
 * One team line: name on the left, right-aligned runs on the right, and a 5-pixel spacer between
 * them.
 */
package com.dalveza.scoreboard.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TeamScorePanel extends JPanel {
    public TeamScorePanel(String teamName, String teamRuns) {
        this.setLayout(new BorderLayout());
        this.setBackground(Constants.BACKGROUND_COLOR);
        JLabel teamLabel = new JLabel(teamName, JLabel.LEFT);
        teamLabel.setForeground(Constants.TEXT_COLOR);
        JLabel spacer = new JLabel();
        spacer.setPreferredSize(new Dimension(5, 0));
        JLabel scoreLabel = new JLabel(teamRuns, JLabel.RIGHT);
        scoreLabel.setForeground(Constants.TEXT_COLOR);
        this.add(teamLabel, BorderLayout.WEST);
        // CENTER takes any extra width, so when ScorePanel widens this panel the runs stay against
        // the right edge.
        this.add(spacer, BorderLayout.CENTER);
        this.add(scoreLabel, BorderLayout.EAST);
    }
}
