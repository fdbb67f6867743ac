/*
 * Runs a refresh thread whose refresh only counts calls and asks for the next one after 1000 ms.
 * The test then checks the timing, the extra refresh on a team change and the stop on close.
 */
package com.dalveza.scoreboard.data;

import static com.dalveza.nhl.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dalveza.nhl.NHLScoreboardModule;
import com.dalveza.scoreboard.events.CloseAppEvent;
import com.dalveza.scoreboard.events.TeamChangeEvent;
import com.dalveza.scoreboard.header.daypicker.DayPicker;
import com.google.common.eventbus.EventBus;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class ScoreboardRefreshThreadTest {

    @Test
    void refreshesAtOnceThenAtTheReturnedRateOnTeamChangesAndStopsOnClose() throws Exception {
        Injector injector = Guice.createInjector(new NHLScoreboardModule());
        EventBus eventBus = injector.getInstance(EventBus.class);
        AtomicInteger refreshes = new AtomicInteger();
        ScoreboardRefreshThread thread = new ScoreboardRefreshThread(injector.getInstance(DayPicker.class),
                eventBus, injector.getInstance(CurrentVersion.class)) {
            @Override
            protected String getScoreboardURL(int year, int month, int day) {
                return null;
            }

            @Override
            protected int refreshScoreboard() {
                refreshes.incrementAndGet();
                return 1000;
            }
        };
        thread.start();
        waitFor(() -> refreshes.get() == 1);
        // At 600 ms, the 1000 ms wait returned by the first refresh has not yet passed, so the
        // count must still be 1.
        Thread.sleep(600);
        assertEquals(1, refreshes.get());
        waitFor(() -> refreshes.get() == 2);

        eventBus.post(new TeamChangeEvent());
        // This is checked right after post with no waiting, so the team change must run its
        // refresh at once on the posting thread.
        assertEquals(3, refreshes.get());

        eventBus.post(new CloseAppEvent());
        // A close event ends the thread, so it should be gone within the 1000 ms join.
        thread.join(1000);
        assertFalse(thread.isAlive());
    }
}
