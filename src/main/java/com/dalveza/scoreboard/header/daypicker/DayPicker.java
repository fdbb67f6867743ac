/*
 * Shows the schedule date between two arrow buttons and moves it by one day per click. The arrows
 * post AddDayEvent or SubtractDayEvent on the shared EventBus. This panel is registered as a
 * subscriber, so it shifts scheduleDate, rewrites the label and then posts TeamChangeEvent for the
 * new day.
 */
package com.dalveza.scoreboard.header.daypicker;

import com.dalveza.scoreboard.events.AddDayEvent;
import com.dalveza.scoreboard.events.SubtractDayEvent;
import com.dalveza.scoreboard.events.TeamChangeEvent;
import com.dalveza.scoreboard.ui.Constants;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import lombok.Getter;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Guice makes one instance, so every caller of getScheduleDate sees the same date the arrows move.
 */
@Singleton
public class DayPicker extends JPanel {
    private static final int FONT_HEIGHT = 10;
    @Getter
    private DateTime scheduleDate;
    private JLabel textPane;
    private EventBus eventBus;

    @Inject
    public DayPicker(EventBus eventBus, DayPickerLeftArrow leftArrow, DayPickerRightArrow rightArrow) {
        this.eventBus = eventBus;
        // Registering here lets the two @Subscribe methods below receive the arrows' events.
        this.eventBus.register(this);
        scheduleDate = DateTime.now();

        setBackground(Constants.BACKGROUND_COLOR);
        setBorder(null);
        setLayout(new FlowLayout(FlowLayout.LEADING, 1, 1));

        add(leftArrow);

        textPane = new JLabel();
        textPane.setBackground(Constants.BACKGROUND_COLOR);
        textPane.setForeground(Constants.TEXT_COLOR);
        textPane.setFont(new Font("San Serif", Font.BOLD, FONT_HEIGHT));
        add(textPane);

        add(rightArrow);

        refresh();
    }

    public void advanceDay() {
        // Counts from the current clock, not from scheduleDate, so repeated calls don't add up,
        // and it posts no TeamChangeEvent.
        this.scheduleDate = DateTime.now().plusHours(24);
        refresh();
    }

    private void refresh() {
        // Prints a zero-padded two-digit month and day and a four-digit year, in the DateTime's
        // own time zone.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("MM/dd/yyyy");
        textPane.setText(fmt.print(scheduleDate));
    }

    @Subscribe
    public void addDay(AddDayEvent addDayEvent) {
        scheduleDate = scheduleDate.plusDays(1);
        refresh();
        // Posted after the date and label change, so a handler that reads getScheduleDate sees the
        // new day.
        eventBus.post(new TeamChangeEvent());
    }

    @Subscribe
    public void subtractDay(SubtractDayEvent subtractDayEvent) {
        scheduleDate = scheduleDate.minusDays(1);
        refresh();
        eventBus.post(new TeamChangeEvent());
    }

}
