/*
 * Shows the current period as a single label, using the shared background and text colours so it
 * matches the rest of the scoreboard.
 */
package com.dalveza.nhl.ui;

import com.dalveza.scoreboard.ui.Constants;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class PeriodPanel extends JPanel {
    public PeriodPanel(String period) {
        setBackground(Constants.BACKGROUND_COLOR);

        JLabel periodLabel = new JLabel();
        periodLabel.setText(period);
        periodLabel.setBackground(Constants.BACKGROUND_COLOR);
        periodLabel.setForeground(Constants.TEXT_COLOR);
        add(periodLabel);
    }
}
