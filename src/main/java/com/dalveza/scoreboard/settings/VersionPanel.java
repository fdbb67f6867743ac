/*
 * Shows the latest and installed versions between two horizontal rules, stacked vertically with a
 * DalvezaButton beneath. The version label starts empty and is filled only when setLatestVersion
 * is called.
 */
package com.dalveza.scoreboard.settings;

import com.dalveza.scoreboard.buttons.DalvezaButton;
import com.dalveza.scoreboard.ui.Constants;
import com.google.inject.Inject;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class VersionPanel extends JPanel {
    private static final int FONT_SIZE = 12;
    private static final String VERSION_LABEL = "<html>The latest version is: %s <br>You have version: %s<br></html>";
    private JLabel versionLabel;
    private String appVersion;

    @Inject
    public VersionPanel(@AppVersion String appVersion) {
        this.appVersion = appVersion;
        setBackground(Constants.BACKGROUND_COLOR);
        setBorder(BorderFactory.createLineBorder(Constants.BORDER_COLOR));
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        // A JLabel holding an HTML hr draws as a horizontal rule.
        add(new JLabel("<html><hr></html>", JLabel.CENTER));
        versionLabel = new JLabel("", JLabel.CENTER);
        versionLabel.setFont(new Font(getFont().getName(), Font.PLAIN, FONT_SIZE));
        versionLabel.setForeground(new Color(SettingsWindow.TITLE_COLOR));
        add(versionLabel);
        add(new JLabel("<html><hr></html>", JLabel.CENTER));
        add(new DalvezaButton());
    }

    /**
     * For example, latest "2.1" with installed "2.0" shows "The latest version is: 2.1" above "You
     * have version: 2.0".
     */
    public void setLatestVersion(String latestVersion) {
        versionLabel.setText(String.format(VERSION_LABEL, latestVersion, appVersion));
    }
}
