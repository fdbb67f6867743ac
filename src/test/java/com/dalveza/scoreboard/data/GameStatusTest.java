/*
 * Checks that fromValue matches feed codes regardless of case, then display names, and falls back
 * to UNKNOWN for anything else.
 */
package com.dalveza.scoreboard.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GameStatusTest {

    @Test
    void readsFeedCodesInAnyCaseThenNamesAndElseUnknown() {
        assertEquals(GameStatus.INPROGRESS, GameStatus.fromValue("live"));
        assertEquals(GameStatus.DELAYEDSTART, GameStatus.fromValue("Delayed Start"));
        assertEquals(GameStatus.UNKNOWN, GameStatus.fromValue("HALFTIME"));
    }
}
