/*
 * Clicks the header's settings button as a user would and checks which window opens, where it is
 * placed, what it lists and what it stores. It also checks the team list's icons and a version
 * document that is not XML. Each test starts from empty preferences and a version server that
 * answers with the current value of versionDocument.
 */
package com.dalveza.scoreboard.settings;

import static com.dalveza.nhl.TestSupport.answer;
import static com.dalveza.nhl.TestSupport.click;
import static com.dalveza.nhl.TestSupport.count;
import static com.dalveza.nhl.TestSupport.find;
import static com.dalveza.nhl.TestSupport.onEdt;
import static com.dalveza.nhl.TestSupport.prefs;
import static com.dalveza.nhl.TestSupport.record;
import static com.dalveza.nhl.TestSupport.showing;
import static com.dalveza.nhl.TestSupport.texts;
import static com.dalveza.nhl.TestSupport.versionServer;
import static com.dalveza.nhl.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalveza.nhl.NHLScoreboardModule;
import com.dalveza.scoreboard.buttons.CloseSettingsButton;
import com.dalveza.scoreboard.buttons.SettingsButton;
import com.dalveza.scoreboard.data.CurrentVersion;
import com.dalveza.scoreboard.events.TeamChangeEvent;
import com.dalveza.scoreboard.header.Header;
import com.google.common.collect.ImmutableMap;
import com.google.common.eventbus.EventBus;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.sun.net.httpserver.HttpServer;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The settings button as a user clicks it, before and after a new version is published.
 */
class SettingsWindowTest {
    /**
     * This is volatile because the server's handler thread reads it while the test thread changes
     * it. 1.0.8 is the version the notice later reports as the one the user has.
     */
    private volatile String versionDocument = version("1.0.8");
    private HttpServer server;

    private static String version(String version) {
        // Wraps the version number in the one-element XML document the version check reads.
        return "<versions><nhlscoreboard version=\"" + version + "\"/></versions>";
    }

    @BeforeEach
    void serveTheVersion() throws Exception {
        prefs().clear();
        // The handler reads versionDocument on each request, so a later assignment changes what
        // the next refresh gets.
        server = versionServer(exchange -> answer(exchange, versionDocument));
    }

    @AfterEach
    void stop() {
        // Stops the server with no delay so the next test can start its own.
        server.stop(0);
    }

    @Test
    void opensTheTeamListAndFirstTheVersionNoticeWhenANewVersionIsOut() throws Exception {
        Injector injector = Guice.createInjector(new NHLScoreboardModule());
        List<Object> events = record(injector.getInstance(EventBus.class));
        // The header is built on the event dispatch thread, where Swing components are meant to be
        // created.
        SettingsButton button = find(onEdt(() -> injector.getInstance(Header.class)), SettingsButton.class);

        // Clicks go through invokeLater, so the event thread stays free while the test thread
        // waits for the window to show.
        SwingUtilities.invokeLater(() -> click(button, 600, 700));
        SettingsWindow settingsWindow = showing(SettingsWindow.class);
        // The bounds are the click point less the window size: 600 − 250 = 350 and 700 − 480 =
        // 220.
        assertEquals(new Rectangle(350, 220, 250, 480), settingsWindow.getBounds());
        JList<?> teamList = find(settingsWindow, JList.class);
        assertEquals(32, teamList.getModel().getSize());
        onEdt(() -> {
            // Index 18 is nyr, so selecting it stores "nyr," and posts one team change.
            teamList.setSelectedIndex(18);
            return null;
        });
        assertEquals("nyr,", prefs().get("TeamSelection", null));
        assertEquals(1, count(events, TeamChangeEvent.class));
        SwingUtilities.invokeLater(() -> click(find(settingsWindow, CloseSettingsButton.class), 0, 0));
        waitFor(() -> !settingsWindow.isShowing());

        versionDocument = version("1.0.9");
        // Re-reads the version document, which now names 1.0.9, newer than the 1.0.8 the notice
        // reports as installed.
        injector.getInstance(CurrentVersion.class).refreshVersion();
        // Now that a newer version is known, the click opens the version notice first.
        SwingUtilities.invokeLater(() -> click(button, 100, 300));
        VersionWindow versionWindow = showing(VersionWindow.class);
        // Here 100 − 250 would be negative, and the expected x is 15 instead, while y is 300 − 200
        // = 100.
        assertEquals(new Rectangle(15, 100, 250, 200), versionWindow.getBounds());
        assertTrue(texts(versionWindow).contains(
                "<html>The latest version is: 1.0.9 <br>You have version: 1.0.8<br></html>"));
        // Escape on the content pane closes the notice and leaves the settings window showing.
        SwingUtilities.invokeLater(() -> versionWindow.getContentPane().dispatchEvent(new KeyEvent(
                versionWindow.getContentPane(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        waitFor(() -> !versionWindow.isShowing() && settingsWindow.isShowing());
        SwingUtilities.invokeLater(() -> click(find(settingsWindow, CloseSettingsButton.class), 0, 0));
        waitFor(() -> !settingsWindow.isShowing());
    }

    @Test
    void aTeamWithNoLogoIsListedWithoutAnIcon() throws Exception {
        Settings settings = Guice.createInjector(new NHLScoreboardModule()).getInstance(Settings.class);
        // Replaces the team map with one code that has a logo and one, xyz, so the renderer meets
        // a code with no logo image.
        TeamListPanel panel = onEdt(() -> new TeamListPanel(new EventBus(), settings) {
            @Override
            protected ImmutableMap<String, String> getTeamsMap() {
                return ImmutableMap.of("bos", "Boston Bruins", "xyz", "No Logo");
            }
        });
        JList<Object> teamList = find(panel, JList.class);
        ListCellRenderer<Object> renderer = teamList.getCellRenderer();
        assertNotNull(((JLabel) renderer.getListCellRendererComponent(teamList, teamList.getModel().getElementAt(0), 0, false, false)).getIcon());
        // A code without a logo still gets a row, just without an icon.
        assertNull(((JLabel) renderer.getListCellRendererComponent(teamList, teamList.getModel().getElementAt(1), 1, false, false)).getIcon());
    }

    @Test
    void aVersionDocumentThatIsNotXmlIsAReadError() {
        versionDocument = "<html><body>Moved";
        CurrentVersion currentVersion = Guice.createInjector(new NHLScoreboardModule()).getInstance(CurrentVersion.class);
        // An HTML body that cannot be parsed as XML must come out as an IOException.
        assertThrows(IOException.class, currentVersion::refreshVersion);
    }
}
