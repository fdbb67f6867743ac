package com.dalveza.scoreboard.buttons;

import com.dalveza.scoreboard.data.CurrentVersion;
import com.dalveza.scoreboard.settings.AppVersion;
import com.dalveza.scoreboard.settings.SettingsWindow;
import com.dalveza.scoreboard.settings.VersionWindow;
import com.dalveza.scoreboard.ui.Constants;
import com.google.inject.Inject;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Opens the settings window at the click. When a newer version is published, the version window
 * is shown first and the settings window follows once it is closed.
 */
public class SettingsButton extends HandCursorButton {

    @Inject
    public SettingsButton(final SettingsWindow settingsWindow, final VersionWindow versionWindow,
            final CurrentVersion currentVersion, @AppVersion final String appVersion) {
        setIcon(new ImageIcon(getClass().getResource("/settings.png")));
        setBackground(Constants.BACKGROUND_COLOR);
        setBorder(null);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent mouseEvent) {
                String latestVersion = currentVersion.getVersion();
                // Both windows are modal, so each showWindow returns only once its window closes.
                if (latestVersion != null && !latestVersion.equals(appVersion)) {
                    versionWindow.setLatestVersion(latestVersion);
                    versionWindow.showWindow(mouseEvent.getXOnScreen(), mouseEvent.getYOnScreen());
                }
                settingsWindow.showWindow(mouseEvent.getXOnScreen(), mouseEvent.getYOnScreen());
            }
        });
    }
}
