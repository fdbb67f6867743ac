/*
 * Builds the top strip of the window. It lays out the app button, the day picker and the settings
 * button from left to right, then adds a narrow empty label. Everything sits on the shared
 * background color, with one-pixel gaps between items.
 */
package com.dalveza.scoreboard.header;

import com.dalveza.scoreboard.buttons.AppButton;
import com.dalveza.scoreboard.buttons.SettingsButton;
import com.dalveza.scoreboard.header.daypicker.DayPicker;
import com.dalveza.scoreboard.ui.Constants;
import com.dalveza.scoreboard.ui.ScoreboardFrame;
import com.google.inject.Inject;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class Header extends JPanel {
    public static final int HEADER_HEIGHT = 20;
    private static final int SPACER1_WIDTH = 1;

    @Inject
    public Header(AppButton appButton,  DayPicker dayPicker, SettingsButton settingsButton) {

        setBackground(Constants.BACKGROUND_COLOR);
        setBorder(null);
        setLayout(new FlowLayout(FlowLayout.LEADING, 1, 1));
        setSize(ScoreboardFrame.SCOREBOARD_FRAME_WIDTH, HEADER_HEIGHT);

        // FlowLayout places children in the order they are added, so this sequence fixes their
        // left-to-right positions.
        add(appButton);
        add(dayPicker);
        add(settingsButton);

        JLabel spacer1 = new JLabel();
        spacer1.setBackground(Constants.BACKGROUND_COLOR);
        spacer1.setPreferredSize(new Dimension(SPACER1_WIDTH, HEADER_HEIGHT));
        add(spacer1);
    }
}
