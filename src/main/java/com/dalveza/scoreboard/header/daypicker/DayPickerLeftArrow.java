/*
 * Left header arrow: loads its two icons from the classpath root and, when clicked, posts
 * SubtractDayEvent, which DayPicker answers by stepping back one day.
 */
package com.dalveza.scoreboard.header.daypicker;

import com.dalveza.scoreboard.events.SubtractDayEvent;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;

import javax.swing.ImageIcon;

public class DayPickerLeftArrow extends DayPickerArrow {
    private EventBus eventBus;

    @Inject
    public DayPickerLeftArrow(EventBus eventBus) {
        // Set after the base constructor has loaded the icons, but before any click can reach
        // changeScheduleDate.
        this.eventBus = eventBus;
    }

    @Override
    protected ImageIcon getArrowImage() {
        return new ImageIcon(this.getClass().getResource("/leftarrow.png"));
    }

    @Override
    protected ImageIcon getArrowHoverImage() {
        return new ImageIcon(this.getClass().getResource("/leftarrow-over.png"));
    }

    @Override
    protected void changeScheduleDate() {
        eventBus.post(new SubtractDayEvent());
    }
}
