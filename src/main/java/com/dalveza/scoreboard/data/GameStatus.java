/*
 * Maps status text from game feeds to a fixed set of statuses, each with a lower-case display
 * name.
 */
package com.dalveza.scoreboard.data;

import com.google.common.collect.ImmutableMap;

public enum GameStatus {
    CANCELLED("cancelled"),
    CRITICAL("critical"),
    DELAYED("delayed"),
    DELAYEDSTART("delayed start"),
    FINAL("final"),
    FUTURE("future"),
    GAMEOVER("game over"),
    INPROGRESS("in progress"),
    POSTPONED("postponed"),
    PREGAME("pre-game"),
    PREVIEW("preview"),
    SCHEDULED("scheduled"),
    SUSPENDED("suspended"),
    TBD("TBD"),
    WARMUP("warmup"),
    UNKNOWN("unknown");

    private final String name;
    /**
     * Short NHL feed codes are translated to the display name of the matching constant before
     * lookup, e.g. OFF becomes final.
     */
    private static final ImmutableMap<String, String> nhlStatusMap =
            new ImmutableMap.Builder<String, String>()
                    .put("CNCL", "cancelled")
                    .put("CRIT", "critical")
                    .put("FUT", "future")
                    .put("LIVE", "in progress")
                    .put("OFF", "final")
                    .put("OK", "scheduled")
                    .put("OVER", "game over")
                    .put("PPD", "postponed")
                    .put("PRE", "pre-game")
                    .put("SUSP", "suspended")
                    .build();

    GameStatus(String name) {
        this.name = name;
    }

    /**
     * Returns the constant's display name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Matching ignores case and anything but letters: LIVE maps to "in progress", stripping gives
     * "inprogress", upper-casing gives INPROGRESS. Text such as "Delayed Start" becomes
     * DELAYEDSTART without the map. Unmatched text makes valueOf throw, which yields UNKNOWN;
     * value must not be null, since toUpperCase would throw outside the catch.
     */
    public static GameStatus fromValue(String value) {
        try {
            if (nhlStatusMap.get(value.toUpperCase()) != null) {
                value = nhlStatusMap.get(value.toUpperCase());
            }
            return GameStatus.valueOf(value.replaceAll("[^A-Za-z]","").toUpperCase());
        } catch (IllegalArgumentException e) {
            return UNKNOWN;
        }
    }
}
