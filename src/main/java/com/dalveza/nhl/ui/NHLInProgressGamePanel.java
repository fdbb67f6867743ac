/*
 * Builds the three Swalong panels for an NHL game in progress: period, score and time remaining,
 * in that left-to-right list order. getPanels keeps each panel in a field as well as returning it,
 * so removePanels can later take exactly those panels off this container before new ones are
 * built. Baseball-named accessors such as getInning and getAwayRuns are the ones the shared game
 * data offers and are used as they stand.
 */
package com.dalveza.nhl.ui;

import com.dalveza.scoreboard.events.GameDataInProgress;
import com.dalveza.scoreboard.ui.InProgressGamePanel;
import com.dalveza.scoreboard.ui.ScorePanel;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import javax.swing.JPanel;

public class NHLInProgressGamePanel extends InProgressGamePanel {
    private ScorePanel scorePanel;
    private PeriodPanel periodPanel;
    private TimeRemainingPanel timeRemainingPanel;

    public NHLInProgressGamePanel(GameDataInProgress gameData, int height) {
        super(gameData, height);
    }

    @Override
    protected ArrayList<JPanel> getPanels(GameDataInProgress gameData, int height) {
        // The value from getInning is shown as the period text, and getAwayRuns/getHomeRuns supply
        // the score.
        periodPanel = new PeriodPanel(gameData.getInning());
        scorePanel = new ScorePanel(gameData.getAwayTeam(),
                gameData.getAwayRuns(),
                gameData.getHomeTeam(),
                gameData.getHomeRuns(),
                gameData.getGameDayLink());
        timeRemainingPanel = new TimeRemainingPanel(gameData.getTime());

        ArrayList<JPanel> panels = Lists.newArrayList();
        panels.add(periodPanel);
        panels.add(scorePanel);
        panels.add(timeRemainingPanel);

        return panels;
    }

    /**
     * Each field is null until getPanels has run, so the checks let this be called before any
     * panels exist.
     */
    @Override
    protected void removePanels() {
        if (periodPanel != null) {
            remove(periodPanel);
        }
        if (scorePanel != null) {
            remove(scorePanel);
        }
        if (timeRemainingPanel != null) {
            remove(timeRemainingPanel);
        }
    }
}
