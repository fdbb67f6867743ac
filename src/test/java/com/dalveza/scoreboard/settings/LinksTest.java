package com.dalveza.scoreboard.settings;

import static com.dalveza.nhl.TestSupport.click;
import static com.dalveza.nhl.TestSupport.find;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.dalveza.nhl.NHLScoreboardModule;
import com.dalveza.nhl.buttons.NHLButton;
import com.dalveza.scoreboard.buttons.DalvezaButton;
import com.dalveza.scoreboard.header.Header;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Desktop;
import java.net.URI;

import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

class LinksTest {

    @Test
    void leagueButtonCopyrightLineAndMakersButtonOpenTheirPages() throws Exception {
        Injector injector = Guice.createInjector(new NHLScoreboardModule());
        // The static mock lasts only for this try block, so every click and verify must stay
        // inside it.
        try (MockedStatic<Desktop> desktops = mockStatic(Desktop.class)) {
            Desktop desktop = mock(Desktop.class);
            desktops.when(Desktop::getDesktop).thenReturn(desktop);

            click(find(injector.getInstance(Header.class), NHLButton.class), 0, 0);
            verify(desktop).browse(URI.create("http://nhl.com"));
            click(injector.getInstance(CopyrightPanel.class), 0, 0);
            click(find(injector.getInstance(VersionPanel.class), DalvezaButton.class), 0, 0);
            verify(desktop, times(2)).browse(URI.create("http://northwind-apps.example"));
        }
    }
}
