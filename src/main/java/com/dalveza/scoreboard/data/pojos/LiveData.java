/*
 * Wraps the line score inside the live data, between LiveFeed and Linescore.
 */
package com.dalveza.scoreboard.data.pojos;

public class LiveData {
    Linescore linescore;

    public Linescore getLinescore() {
        return linescore;
    }

    public void setLinescore(Linescore linescore) {
        this.linescore = linescore;
    }
}
