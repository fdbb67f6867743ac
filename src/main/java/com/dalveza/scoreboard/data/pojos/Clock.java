/*
 * Holds the game clock's remaining-time text and an intermission flag; the flag is a Boolean, so
 * it may be null when unset.
 */
package com.dalveza.scoreboard.data.pojos;

public class Clock {
    String timeRemaining;
    Boolean inIntermission;

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public Boolean getInIntermission() {
        return inIntermission;
    }

    public void setInIntermission(Boolean inIntermission) {
        this.inIntermission = inIntermission;
    }
}
