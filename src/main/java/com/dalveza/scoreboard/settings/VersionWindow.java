package com.dalveza.scoreboard.settings;

import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;

import java.awt.BorderLayout;

public class VersionWindow extends AbstractDialog {
    public static final int WINDOW_WIDTH = 250;
    public static final int WINDOW_HEIGHT = 200;
    private CopyrightPanel copyrightPanel;
    private TitlePanel titlePanel;
    private VersionPanel versionPanel;

    @Inject
    public VersionWindow(CopyrightPanel copyrightPanel, TitlePanel titlePanel, VersionPanel versionPanel, EventBus eventBus) {
        super(eventBus);
        this.copyrightPanel = copyrightPanel;
        this.versionPanel = versionPanel;
        this.titlePanel = titlePanel;
    }

    @Override
    protected void addContent() {
        add(titlePanel, BorderLayout.NORTH);
        add(versionPanel, BorderLayout.CENTER);
        add(copyrightPanel, BorderLayout.SOUTH);
    }

    @Override
    protected int getWindowWidth() {
        return WINDOW_WIDTH;
    }

    @Override
    protected int getWindowHeight() {
        return WINDOW_HEIGHT;
    }

    @Override
    protected void removeContent() {
        remove(titlePanel);
        remove(versionPanel);
        remove(copyrightPanel);
    }

    /**
     * showWindow's setVisible does not return while this modal dialog is open, so a caller on the
     * same thread must set the version before showing the dialog.
     */
    public void setLatestVersion(String latestVersion) {
        versionPanel.setLatestVersion(latestVersion);
    }
}
