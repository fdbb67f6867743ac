/*
 * Header row used by both dialogs. From top to bottom it holds a right-aligned close button, the
 * injected app title in large bold text and an empty spacer, placed with a BorderLayout on the app
 * background inside a border. Each part takes SettingsWindow's width, with heights of 15, 20 and
 * 15 pixels.
 */
package com.dalveza.scoreboard.settings;

import com.dalveza.scoreboard.buttons.CloseSettingsButton;
import com.dalveza.scoreboard.ui.Constants;
import com.google.inject.Inject;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TitlePanel extends JPanel {
    private static final int FONT_SIZE = 20;
    private static final int TITLE_LABEL_HEIGHT = 20;
    private static final int CLOSE_PANEL_HEIGHT = 15;
    private static final int BUFFER_PANEL_HEIGHT = 15;

    @Inject
    public TitlePanel(CloseSettingsButton closeSettingsButton, @AppTitle String appTitle) {
        setBackground(Constants.BACKGROUND_COLOR);
        setBorder(BorderFactory.createLineBorder(Constants.BORDER_COLOR));
        setLayout(new BorderLayout());

        // FlowLayout.RIGHT pushes the close button to the panel's right edge.
        JPanel closePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        closePanel.add(closeSettingsButton);
        closePanel.setBackground(Constants.BACKGROUND_COLOR);
        closePanel.setPreferredSize(new Dimension(SettingsWindow.SETTINGS_WINDOW_WIDTH, CLOSE_PANEL_HEIGHT));
        add(closePanel, BorderLayout.NORTH);

        JLabel label = new JLabel(appTitle, JLabel.CENTER);
        label.setFont(new Font(getFont().getName(), Font.BOLD, FONT_SIZE));
        label.setForeground(new Color(SettingsWindow.TITLE_COLOR));
        label.setPreferredSize(new Dimension(SettingsWindow.SETTINGS_WINDOW_WIDTH, TITLE_LABEL_HEIGHT));
        add(label, BorderLayout.CENTER);

        // Adds 15 pixels of background-coloured space below the title.
        JPanel bufferPanel = new JPanel();
        bufferPanel.setBackground(Constants.BACKGROUND_COLOR);
        bufferPanel.setPreferredSize(new Dimension(SettingsWindow.SETTINGS_WINDOW_WIDTH, BUFFER_PANEL_HEIGHT));
        add(bufferPanel, BorderLayout.SOUTH);
    }
}
