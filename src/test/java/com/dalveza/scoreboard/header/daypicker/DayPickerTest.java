/*
 * Clicks the day picker's arrows and calls advanceDay, then checks the shown date, the schedule
 * date and how many TeamChangeEvent posts reach the bus. Dates are compared as MM/dd/yyyy text
 * built from the current time.
 */
package com.dalveza.scoreboard.header.daypicker;

import static com.dalveza.nhl.TestSupport.click;
import static com.dalveza.nhl.TestSupport.count;
import static com.dalveza.nhl.TestSupport.find;
import static com.dalveza.nhl.TestSupport.record;
import static com.dalveza.nhl.TestSupport.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalveza.nhl.NHLScoreboardModule;
import com.dalveza.scoreboard.events.TeamChangeEvent;
import com.google.common.eventbus.EventBus;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.ImageIcon;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.jupiter.api.Test;

class DayPickerTest {
    private final Injector injector = Guice.createInjector(new NHLScoreboardModule());
    private final DayPicker dayPicker = injector.getInstance(DayPicker.class);
    private final List<Object> events = record(injector.getInstance(EventBus.class));

    /**
     * Formats today shifted by the given number of days, for example -1 for yesterday, in the
     * pattern the picker shows.
     */
    private static String day(int days) {
        return DateTimeFormat.forPattern("MM/dd/yyyy").print(DateTime.now().plusDays(days));
    }

    @Test
    void arrowsMoveADayAndAskForThatDaysGames() {
        assertEquals(List.of(day(0)), texts(dayPicker));
        DayPickerRightArrow right = find(dayPicker, DayPickerRightArrow.class);
        DayPickerLeftArrow left = find(dayPicker, DayPickerLeftArrow.class);

        click(right, 0, 0);
        assertEquals(List.of(day(1)), texts(dayPicker));
        // Each arrow click posts one TeamChangeEvent, so the games of the new day are asked for.
        assertEquals(1, count(events, TeamChangeEvent.class));
        click(left, 0, 0);
        click(left, 0, 0);
        assertEquals(List.of(day(-1)), texts(dayPicker));
        assertEquals(day(-1), DateTimeFormat.forPattern("MM/dd/yyyy").print(dayPicker.getScheduleDate()));
        // Three clicks have been made so far, with one event each.
        assertEquals(3, count(events, TeamChangeEvent.class));

        left.dispatchEvent(new MouseEvent(left, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        // Entering the arrow swaps in its hover image, and leaving it restores the plain one.
        assertTrue(((ImageIcon) left.getIcon()).getDescription().endsWith("/leftarrow-over.png"));
        left.dispatchEvent(new MouseEvent(left, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
        assertTrue(((ImageIcon) left.getIcon()).getDescription().endsWith("/leftarrow.png"));
    }

    @Test
    void advanceDayShowsTheDayAfterNowWithoutARefresh() {
        // Moving back a day first shows that advanceDay ignores the picked date and uses now plus
        // one day.
        click(find(dayPicker, DayPickerLeftArrow.class), 0, 0);
        DateTime before = DateTime.now().plusHours(24);
        dayPicker.advanceDay();

        assertEquals(List.of(day(1)), texts(dayPicker));
        assertTrue(!dayPicker.getScheduleDate().isBefore(before)
                && dayPicker.getScheduleDate().isBefore(before.plusSeconds(5)));
        // Only the click's event is counted, so advanceDay posts none.
        assertEquals(1, count(events, TeamChangeEvent.class));
    }
}
