/*
 * Binds the shared scoreboard abstractions to their NHL implementations and supplies the version
 * and title constants, so generic scoreboard code that injects these types gets NHL behaviour.
 */
package com.dalveza.nhl;

import com.dalveza.nhl.buttons.NHLButton;
import com.dalveza.nhl.data.NHLCurrentVersion;
import com.dalveza.nhl.data.NHLScoreboardRefreshThread;
import com.dalveza.nhl.settings.NHLSettings;
import com.dalveza.nhl.settings.NHLTeamListPanel;
import com.dalveza.nhl.ui.NHLPanelProvider;
import com.dalveza.scoreboard.buttons.AppButton;
import com.dalveza.scoreboard.data.CurrentVersion;
import com.dalveza.scoreboard.data.ScoreboardRefreshThread;
import com.dalveza.scoreboard.settings.AppTitle;
import com.dalveza.scoreboard.settings.AppVersion;
import com.dalveza.scoreboard.settings.Settings;
import com.dalveza.scoreboard.settings.TeamListPanel;
import com.dalveza.scoreboard.ui.PanelProvider;
import com.google.common.eventbus.EventBus;
import com.google.inject.AbstractModule;

public class NHLScoreboardModule extends AbstractModule {

	@Override
	protected void configure() {
		// As an eager singleton, one EventBus is created with the injector and the same instance
		// goes to every class that injects it, so events posted by the parser and refresh thread
		// reach every subscriber.
		bind(EventBus.class).asEagerSingleton();
		bind(AppButton.class).to(NHLButton.class);
		bind(CurrentVersion.class).to(NHLCurrentVersion.class);
		bind(PanelProvider.class).to(NHLPanelProvider.class);
		bind(ScoreboardRefreshThread.class).to(NHLScoreboardRefreshThread.class);
		bind(Settings.class).to(NHLSettings.class);
		bind(TeamListPanel.class).to(NHLTeamListPanel.class);
		// These values are injected wherever a String carries @AppVersion or @AppTitle, and both
		// come from the constants on NHLScoreboard.
		bindConstant().annotatedWith(AppVersion.class).to(NHLScoreboard.VERSION);
		bindConstant().annotatedWith(AppTitle.class).to(NHLScoreboard.TITLE);
	}

}
