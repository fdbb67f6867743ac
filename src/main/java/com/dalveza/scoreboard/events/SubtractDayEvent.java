/*
 * Data-free signal the left arrow posts; DayPicker.subtractDay moves the date back one day.
 */
package com.dalveza.scoreboard.events;

public class SubtractDayEvent {
}
