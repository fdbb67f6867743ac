package com.dalveza.nhl.ui;

import com.dalveza.scoreboard.ui.Constants;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Holds a single label showing the remaining time in the shared scoreboard colors.
 */
public class TimeRemainingPanel extends JPanel {
    public TimeRemainingPanel(String timeRemaining) {
        setBackground(Constants.BACKGROUND_COLOR);

        JLabel periodLabel = new JLabel();
        periodLabel.setText(timeRemaining);
        periodLabel.setBackground(Constants.BACKGROUND_COLOR);
        periodLabel.setForeground(Constants.TEXT_COLOR);
        add(periodLabel);
    }
}
