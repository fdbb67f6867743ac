/*
 * Builds a borderless button in the shared background color that shows the close icon from the
 * classpath root. It does nothing itself but post a CloseDialogEvent on the injected bus, so the
 * closing happens wherever that event is subscribed.
 */
package com.dalveza.scoreboard.buttons;

import com.dalveza.scoreboard.events.CloseDialogEvent;
import com.dalveza.scoreboard.ui.Constants;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Closes the open dialog by posting CloseDialogEvent.
 */
public class CloseSettingsButton extends HandCursorButton {

    @Inject
    public CloseSettingsButton(final EventBus eventBus) {
        setIcon(new ImageIcon(getClass().getResource("/close.png")));
        setBackground(Constants.BACKGROUND_COLOR);
        setBorder(null);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent mouseEvent) {
                eventBus.post(new CloseDialogEvent());
            }
        });
    }
}
