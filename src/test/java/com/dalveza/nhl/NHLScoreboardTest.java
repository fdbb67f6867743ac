/*
 * Drives the whole program, from its main method and from the Guice module, with no feed
 * reachable. The first test seeds old-style preferences and checks the undecorated dialog's size,
 * place and header buttons. It then drags the dialog, sees the new place saved, closes it and
 * waits for every refresh thread to end. The second test builds the dialog on the event thread and
 * checks that the loader's later additions also happen there and that the loading label is gone.
 */
package com.dalveza.nhl;

import static com.dalveza.nhl.TestSupport.find;
import static com.dalveza.nhl.TestSupport.onEdt;
import static com.dalveza.nhl.TestSupport.prefs;
import static com.dalveza.nhl.TestSupport.showing;
import static com.dalveza.nhl.TestSupport.texts;
import static com.dalveza.nhl.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalveza.nhl.buttons.NHLButton;
import com.dalveza.scoreboard.buttons.SettingsButton;
import com.dalveza.scoreboard.data.ScoreboardRefreshThread;
import com.dalveza.scoreboard.events.CloseAppEvent;
import com.dalveza.scoreboard.header.daypicker.DayPicker;
import com.dalveza.scoreboard.ui.Constants;
import com.dalveza.scoreboard.ui.MainContentDialog;
import com.dalveza.scoreboard.ui.ScoreboardPanel;
import com.google.common.eventbus.EventBus;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Point;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The program as a user starts, moves and closes it, with no score feed to reach, and its loader.
 */
class NHLScoreboardTest {

    @Test
    void startsAtTheSavedPlaceConvertsOldSettingsMovesAndCloses() throws Exception {
        // Start from an empty node so earlier runs leave nothing behind; the team list is in the
        // comma-separated form the program rewrites.
        prefs().clear();
        prefs().put("TeamSelection", "1,5");
        prefs().putInt("WindowX", 40);
        prefs().putInt("WindowY", 30);

        NHLScoreboard.main(new String[0]);

        MainContentDialog dialog = showing(MainContentDialog.class);
        // The connection error text proves that a refresh was tried and failed, since no feed
        // server runs in this test.
        waitFor(() -> find(dialog, ScoreboardPanel.class) != null
                && texts(dialog).contains(" Connection Error, please wait"));
        assertTrue(dialog.isUndecorated());
        assertEquals(Constants.BACKGROUND_COLOR, dialog.getContentPane().getBackground());
        assertEquals(145, dialog.getWidth());
        assertEquals(new Point(40, 30), dialog.getLocation());
        assertNotNull(find(dialog, NHLButton.class));
        assertNotNull(find(dialog, DayPicker.class));
        assertNotNull(find(dialog, SettingsButton.class));
        // The old list "1,5" is expected back as abbreviations, each followed by a comma.
        assertEquals("uta,car,", prefs().get("TeamSelection", null));

        onEdt(() -> {
            // Press at (70, 40) in the dialog, which is screen (110, 70), then drag to screen
            // (270, 160). The offset (160, 90) moves the dialog from (40, 30) to (200, 120), and
            // that place is stored.
            dialog.dispatchEvent(new MouseEvent(dialog, MouseEvent.MOUSE_PRESSED, 0, 0, 70, 40, 110, 70, 1, false, MouseEvent.BUTTON1));
            dialog.dispatchEvent(new MouseEvent(dialog, MouseEvent.MOUSE_DRAGGED, 0, 0, 70, 40, 270, 160, 0, false, MouseEvent.BUTTON1));
            return null;
        });
        assertEquals(new Point(200, 120), dialog.getLocation());
        assertEquals(200, prefs().getInt("WindowX", -1));
        assertEquals(120, prefs().getInt("WindowY", -1));

        // The refresh threads are collected before closing, so the joins below can prove that each
        // one ends within two seconds of the window closing.
        List<Thread> refreshThreads = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof ScoreboardRefreshThread).collect(Collectors.toList());
        assertFalse(refreshThreads.isEmpty());
        onEdt(() -> {
            dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        for (Thread thread : refreshThreads) {
            thread.join(2000);
            assertFalse(thread.isAlive());
        }
        assertFalse(dialog.isDisplayable());
    }

    @Test
    void theLoaderReplacesTheLoadingLabelOnTheEventThread() throws Exception {
        prefs().clear();
        Injector injector = Guice.createInjector(new NHLScoreboardModule());
        List<Boolean> addedOnEventThread = Collections.synchronizedList(new ArrayList<>());
        // Building the dialog and adding the listener in one event-thread task means any additions
        // the loader queues on the event thread are recorded.
        MainContentDialog dialog = onEdt(() -> {
            MainContentDialog built = injector.getInstance(MainContentDialog.class);
            built.getContentPane().addContainerListener(new ContainerAdapter() {
                @Override
                public void componentAdded(ContainerEvent event) {
                    addedOnEventThread.add(SwingUtilities.isEventDispatchThread());
                }
            });
            return built;
        });
        // Both additions must arrive and both must report the event thread, and the loading text
        // must then be gone.
        waitFor(() -> addedOnEventThread.size() == 2);
        assertEquals(List.of(true, true), addedOnEventThread);
        assertFalse(texts(dialog).contains("Loading, please wait..."));
        // Posts CloseAppEvent on this injector's bus so it can end the program started here.
        injector.getInstance(EventBus.class).post(new CloseAppEvent());
    }
}
