/*
 * Base class for the two header arrows. It shows a normal icon, swaps in a hover icon while the
 * pointer is over the button, and on click calls the subclass hook that changes the date.
 */
package com.dalveza.scoreboard.header.daypicker;

import com.dalveza.scoreboard.buttons.HandCursorButton;
import com.dalveza.scoreboard.ui.Constants;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

public abstract class DayPickerArrow extends HandCursorButton {
    /**
     * These initializers run inside the superclass constructor, before any subclass field is
     * assigned. So getArrowImage and getArrowHoverImage must not depend on subclass state.
     */
    private final ImageIcon arrowImage = getArrowImage();
    private final ImageIcon arrowHoverImage = getArrowHoverImage();

    protected abstract ImageIcon getArrowImage();

    protected abstract ImageIcon getArrowHoverImage();

    protected abstract void changeScheduleDate();

    public DayPickerArrow() {
        setIcon(arrowImage);
        setBackground(Constants.BACKGROUND_COLOR);
        setBorder(null);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent mouseEvent) {
                super.mouseEntered(mouseEvent);
                setIcon(arrowHoverImage);
            }

            @Override
            public void mouseExited(MouseEvent mouseEvent) {
                super.mouseExited(mouseEvent);
                setIcon(arrowImage);
            }

            @Override
            public void mouseClicked(MouseEvent mouseEvent) {
                changeScheduleDate();
            }
        });
    }
}
