/*
 * Runs a background loop that reloads the scoreboard on a schedule set by the subclass and checks
 * for a new application version once a day. Each refreshScoreboard call returns the delay in
 * milliseconds before the next one, and the loop counts 200 ms sleeps against it. Event-bus events
 * stop the loop or force an immediate reload when the followed teams change. Subclasses supply the
 * scoreboard URL for a date, which getScheduleURL fills from the date shown in the day picker.
 */
package com.dalveza.scoreboard.data;

import com.dalveza.scoreboard.events.CloseAppEvent;
import com.dalveza.scoreboard.events.TeamChangeEvent;
import com.dalveza.scoreboard.header.daypicker.DayPicker;
import com.dalveza.scoreboard.ui.Constants;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public abstract class ScoreboardRefreshThread extends Thread {
    private DayPicker dayPicker;
    protected EventBus eventBus;
    private CurrentVersion currentVersion;
    /**
     * Volatile because it is set from the event-bus thread and read by this loop.
     */
    private volatile boolean exitApplication = false;
    private boolean autoDateChanged = true;
    /**
     * Milliseconds to wait between reloads, as returned by the last refreshScoreboard call; with 0
     * every pass reloads.
     */
    private int refreshRate = 0;
    private DateTime lastVersionCheck;

    protected abstract String getScoreboardURL(int year, int month, int day);

    protected abstract int refreshScoreboard();

    public ScoreboardRefreshThread(DayPicker dayPicker, EventBus eventBus, CurrentVersion currentVersion) {
        this.dayPicker = dayPicker;
        this.eventBus = eventBus;
        this.currentVersion = currentVersion;
        lastVersionCheck = DateTime.now(DateTimeZone.UTC);
        eventBus.register(this);
    }

    @Override
    public void run() {
        // Starting at the maximum makes the first pass reload at once.
        int sleepCount = Integer.MAX_VALUE;
        DateTime lastTime = DateTime.now(DateTimeZone.UTC);

        while (!exitApplication) {
            // refresh when due, or when the loop was stalled for a long time (e.g. system sleep)
            if (sleepCount >= refreshRate || lastTime.isBefore(DateTime.now(DateTimeZone.UTC).minusMillis(Constants.THIRTY_MINUTES))) {
                refreshRate = refreshScoreboard();
                sleepCount = 0;
            }

            DateTime now = DateTime.now(DateTimeZone.UTC);
            lastTime = now;

            // Checked on every pass but only acts once 24 hours have elapsed; the timestamp moves
            // only on success, so after a failure the check is retried on the next pass.
            if (lastVersionCheck.isBefore(now.minusHours(24))) {
                try {
                    currentVersion.refreshVersion();
                    lastVersionCheck = now;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                // With a refresh rate of 10000, 50 sleeps of 200 ms pass before the next reload;
                // an interrupted sleep adds nothing to the count.
                Thread.sleep(200);
                sleepCount += 200;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    protected URL getScheduleURL() {
        DateTime displayedDateTime = dayPicker.getScheduleDate();

        try {
            return new URL(getScoreboardURL(displayedDateTime.getYear(),
                    displayedDateTime.getMonthOfYear(),
                    displayedDateTime.getDayOfMonth()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Callers get null when the subclass builds an invalid URL.
            return null;
        }
    }

    @Subscribe
    public void closeScoreboard(CloseAppEvent closeAppEvent) {
        // The loop notices this on its next pass, so it exits within about one 200 ms sleep.
        exitApplication = true;
    }

    @Subscribe
    public void teamChanged(TeamChangeEvent teamChangeEvent) {
        // Runs on the thread posting the event, and leaves the loop's sleep count alone, so the
        // next scheduled reload keeps its timing.
        refreshRate = refreshScoreboard();
    }

}
