package com.dalveza.scoreboard.buttons;

import java.awt.Cursor;

import javax.swing.JButton;

/**
 * Button that shows the hand cursor while the mouse is over it.
 */
public class HandCursorButton extends JButton {
    public HandCursorButton() {
        setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
}
