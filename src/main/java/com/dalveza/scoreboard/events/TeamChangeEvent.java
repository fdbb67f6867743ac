/*
 * Fieldless signal DayPicker posts after each arrow step, so receivers must read the new date from
 * DayPicker itself.
 */
package com.dalveza.scoreboard.events;

public class TeamChangeEvent {
}
