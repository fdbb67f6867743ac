package com.dalveza.scoreboard.settings;

import com.dalveza.scoreboard.ui.Constants;
import com.dalveza.scoreboard.util.BrowserLink;
import com.google.inject.Inject;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CopyrightPanel extends JPanel {
    private static final String COPYRIGHT_TEXT = "Copyright (c) 2011-2026 Northwind Apps - v %s";
    private static final int COPYRIGHT_FONT_SIZE = 9;
    private static final int COPYRIGHT_LABEL_HEIGHT = 25;

    @Inject
    public CopyrightPanel(@AppVersion String appVersion) {
        setBackground(Constants.BACKGROUND_COLOR);
        setBorder(BorderFactory.createLineBorder(Constants.BORDER_COLOR));

        // The version fills the single %s, so the label text ends with " - v " followed by the
        // version.
        JLabel copyright = new JLabel(String.format(COPYRIGHT_TEXT, appVersion), JLabel.CENTER);
        copyright.setFont(new Font(getFont().getName(), Font.PLAIN, COPYRIGHT_FONT_SIZE));
        copyright.setForeground(new Color(SettingsWindow.TITLE_COLOR));
        copyright.setPreferredSize(new Dimension(SettingsWindow.SETTINGS_WINDOW_WIDTH, COPYRIGHT_LABEL_HEIGHT));
        add(copyright);

        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent mouseEvent) {
                // The new BrowserLink is not kept; each click builds another one.
                new BrowserLink("http://northwind-apps.example");
            }
        });

        addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent mouseEvent) {
                setCursor(new Cursor(Cursor.HAND_CURSOR));
            }
        });
    }
}
