/*
 * Data-free signal the right arrow posts; DayPicker.addDay moves the date forward one day.
 */
package com.dalveza.scoreboard.events;

public class AddDayEvent {
}
