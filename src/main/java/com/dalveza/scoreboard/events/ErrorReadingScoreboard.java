/*
 * Carries no data; only its type distinguishes it from other signals.
 */
package com.dalveza.scoreboard.events;

public class ErrorReadingScoreboard {
}
