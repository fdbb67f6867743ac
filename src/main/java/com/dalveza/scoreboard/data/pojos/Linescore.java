/*
 * Holds the line-score fields of a live game: the current period and its remaining time, plus
 * inning, half-inning, outs and offense. The fields are boxed types, so any of them can be null
 * when left unset.
 */
package com.dalveza.scoreboard.data.pojos;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Linescore {
    Integer currentPeriod;
    String currentPeriodTimeRemaining;

    /**
     * The accessors are named getTopInning and setTopInning, which Jackson would read as the
     * property topInning, so this binds the field to the isTopInning key instead.
     */
    @JsonProperty("isTopInning")
    Boolean isTopInning;

    Integer currentInning;
    Integer outs;
    Offense offense;

    public Integer getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(Integer currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public String getCurrentPeriodTimeRemaining() {
        return currentPeriodTimeRemaining;
    }

    public void setCurrentPeriodTimeRemaining(String currentPeriodTimeRemaining) {
        this.currentPeriodTimeRemaining = currentPeriodTimeRemaining;
    }

    public Integer getCurrentInning() {
        return currentInning;
    }

    public void setCurrentInning(Integer currentInning) {
        this.currentInning = currentInning;
    }

    public Boolean getTopInning() {
        return isTopInning;
    }

    public void setTopInning(Boolean topInning) {
        isTopInning = topInning;
    }

    public Integer getOuts() {
        return outs;
    }

    public void setOuts(Integer outs) {
        this.outs = outs;
    }

    public Offense getOffense() {
        return offense;
    }

    public void setOffense(Offense offense) {
        this.offense = offense;
    }
}
