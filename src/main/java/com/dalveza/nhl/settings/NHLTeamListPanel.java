/*
 * Supplies the NHL team map from TeamConstants to the shared team-list panel, which Guice builds
 * once with the event bus and settings and passes them unchanged to its parent.
 */
package com.dalveza.nhl.settings;

import com.dalveza.nhl.data.TeamConstants;
import com.dalveza.scoreboard.settings.Settings;
import com.dalveza.scoreboard.settings.TeamListPanel;
import com.google.common.collect.ImmutableMap;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class NHLTeamListPanel extends TeamListPanel {

    @Inject
    public NHLTeamListPanel(EventBus eventBus, Settings settings) {
        super(eventBus, settings);
    }

    @Override
    protected ImmutableMap<String, String> getTeamsMap() {
        return TeamConstants.teamsMap;
    }
}
