/*
 * Shows one label with the game's final label text, or "P" when the game is postponed.
 */
package com.dalveza.scoreboard.ui;

import com.dalveza.scoreboard.data.GameStatus;
import com.dalveza.scoreboard.events.GameDataFinal;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class FinalPanel extends JPanel {
    public FinalPanel(GameDataFinal gameDataFinal) {
        this.setBackground(Constants.BACKGROUND_COLOR);

        JLabel finalLabel = new JLabel();
        // The constant is on the left, so a null status falls through to the final label instead
        // of throwing.
        if (GameStatus.POSTPONED.equals(gameDataFinal.getStatus())) {
            finalLabel.setText("P");
        } else {
            finalLabel.setText(gameDataFinal.getFinalLabel());
        }
        finalLabel.setBackground(Constants.BACKGROUND_COLOR);
        finalLabel.setForeground(Constants.TEXT_COLOR);
        this.add(finalLabel);
    }
}
