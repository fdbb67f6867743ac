/*
 * Row shown when there are no games: a "No Games" label in a panel whose preferred height is
 * forced to the given height.
 */
package com.dalveza.scoreboard.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;

public class NoGamePanel extends GamePanel {
    public NoGamePanel(int height) {
        this.setBackground(Constants.BACKGROUND_COLOR);
        JLabel teamLabel = new JLabel("No Games", JLabel.LEFT);
        teamLabel.setForeground(Constants.TEXT_COLOR);
        this.add(teamLabel, BorderLayout.WEST);
        this.setPreferredSize(new Dimension(this.getPreferredSize().width, height));
    }

    /**
     * Nothing to clear; the panel is removed whole.
     */
    @Override
    public void remove() { }
}
