/*
 * Shows the game clock's time remaining as a single label, coloured with the shared background and
 * text colours to match the neighbouring score panel.
 */
package com.dalveza.nhl.ui;

import com.dalveza.scoreboard.ui.Constants;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TimeRemainingPanel extends JPanel {
    public TimeRemainingPanel(String timeRemaining) {
        setBackground(Constants.BACKGROUND_COLOR);

        JLabel timeRemainingLabel = new JLabel();
        timeRemainingLabel.setText(timeRemaining);
        timeRemainingLabel.setBackground(Constants.BACKGROUND_COLOR);
        timeRemainingLabel.setForeground(Constants.TEXT_COLOR);
        add(timeRemainingLabel);
    }
}
