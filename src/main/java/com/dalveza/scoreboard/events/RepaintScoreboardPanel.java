/*
 * Carries no data; its type alone asks for the panel repaint.
 */
package com.dalveza.scoreboard.events;

public class RepaintScoreboardPanel {
}
