/*
 * Gives CurrentVersion the NHL-specific version address and XML tag name, and passes the injected
 * XmlReader to the superclass constructor; @Singleton keeps one instance per injector.
 */
package com.dalveza.nhl.data;

import com.dalveza.scoreboard.data.CurrentVersion;
import com.dalveza.scoreboard.util.XmlReader;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class NHLCurrentVersion extends CurrentVersion {
	private static final String VERSION_URL = "http://www.scoreboard-app.example/nhlscoreboard/version.xml";
	private static final String NHL_SCOREBOARD_TAG = "nhlscoreboard";
	
	@Inject
	public NHLCurrentVersion(XmlReader xmlReader) {
		super(xmlReader);
	}

	@Override
	protected String getVersionTagName() {
		return NHL_SCOREBOARD_TAG;
	}
	
	@Override
	protected String getVersionURL() {
		return VERSION_URL;
	}
}
