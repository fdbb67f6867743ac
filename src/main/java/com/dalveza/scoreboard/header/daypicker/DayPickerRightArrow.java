/*
 * Right header arrow: loads its two icons from the classpath root and, when clicked, posts
 * AddDayEvent, which DayPicker answers by stepping forward one day.
 */
package com.dalveza.scoreboard.header.daypicker;

import com.dalveza.scoreboard.events.AddDayEvent;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;

import javax.swing.ImageIcon;

public class DayPickerRightArrow extends DayPickerArrow {
    private EventBus eventBus;
    @Inject
    public DayPickerRightArrow(EventBus eventBus) {
        // Set after the base constructor has loaded the icons, but before any click can reach
        // changeScheduleDate.
        this.eventBus = eventBus;
    }

    @Override
    protected ImageIcon getArrowImage() {
        return new ImageIcon(this.getClass().getResource("/rightarrow.png"));
    }

    @Override
    protected ImageIcon getArrowHoverImage() {
        return new ImageIcon(this.getClass().getResource("/rightarrow-over.png"));
    }

    @Override
    protected void changeScheduleDate() {
        eventBus.post(new AddDayEvent());
    }

}
