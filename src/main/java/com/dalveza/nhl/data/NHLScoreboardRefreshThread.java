/*
 * Fetches the scoreboard JSON for the chosen day, maps it to GameData and hands it to
 * NHLScoreboardParser, returning the parser's interval for the next refresh. A read or parse
 * failure posts ErrorReadingScoreboard and retries in one minute. Whether the JVM enables TLS 1.3
 * is checked once at construction; if it does not, every refresh skips the request, posts
 * ErrorMinimumTLSVersion and waits thirty minutes.
 */
package com.dalveza.nhl.data;

import com.dalveza.scoreboard.data.CurrentVersion;
import com.dalveza.scoreboard.data.ScoreboardRefreshThread;
import com.dalveza.scoreboard.data.pojos.GameData;
import com.dalveza.scoreboard.events.ErrorMinimumTLSVersion;
import com.dalveza.scoreboard.events.ErrorReadingScoreboard;
import com.dalveza.scoreboard.header.daypicker.DayPicker;
import com.dalveza.scoreboard.ui.Constants;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class NHLScoreboardRefreshThread extends ScoreboardRefreshThread {
	private static final String NHL_SCOREBOARD_URL = "https://api-web.nhle.com/v1/score/%4d-%02d-%02d";

	/**
	 * The mapper is shared by all instances, and each constructor sets it to ignore JSON
	 * properties that GameData does not declare.
	 */
	private static ObjectMapper objectMapper = new ObjectMapper();
	
	private NHLScoreboardParser nhlScoreboardParser;
	private boolean tlsVersionOK = false;
	
	@Inject
	public NHLScoreboardRefreshThread(DayPicker dayPicker, EventBus eventBus, CurrentVersion currentVersion, NHLScoreboardParser nhlScoreboardParser) {
		super(dayPicker, eventBus, currentVersion);
		this.nhlScoreboardParser = nhlScoreboardParser;
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		tlsVersionOK = ensureTLSVersion();
	}
	
	@Override
	protected String getScoreboardURL(int year, int month, int day) {
		// Example: 2024, 3, 7 formats to a path ending in 2024-03-07; %4d space-pads years shorter
		// than four digits.
		return String.format(NHL_SCOREBOARD_URL, year, month, day);
	}


	@Override
	protected int refreshScoreboard() {
		if (tlsVersionOK) {
			int refreshRate;
			URL scoreboardURL = getScheduleURL();
			
			try {
				URLConnection connection = scoreboardURL.openConnection();
				connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64)");
				connection.connect();

				StringBuilder sb = new StringBuilder();
				String line;
				
				// The reader, and with it the connection's stream, is closed on every path.
				try (BufferedReader r = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
					// readLine drops line breaks, so the lines are joined without them, which JSON
					// parsing does not need.
					while ((line = r.readLine()) != null) {
					    sb.append(line);
					}
				}

				// Jackson's parse exceptions extend IOException, so malformed JSON also falls into
				// the catch below.
				GameData gameData = objectMapper.readValue(sb.toString(), GameData.class);

				refreshRate = nhlScoreboardParser.parse(gameData);
			} catch (IOException e) {
				System.out.println(e.toString());
				eventBus.post(new ErrorReadingScoreboard());
				
				// there was a problem reading the scoreboard, so set
				// the refresh time to once a minute
				refreshRate = Constants.ONE_MINUTE;
			}
			
			return refreshRate;
		} else {
			eventBus.post(new ErrorMinimumTLSVersion());
			return Constants.THIRTY_MINUTES;
		}
	}
	
	/*
	 * Checks whether Java supports TLS 1.3 before even attempting to load the page
	 */
	private boolean ensureTLSVersion() {
		// An unconnected socket from the default factory is created only to read its enabled
		// protocols and is then closed; an IOException is rethrown unchecked, which makes the
		// constructor fail and, with it, the injection.
		SSLSocketFactory factory = (SSLSocketFactory)SSLSocketFactory.getDefault();
			
        SSLSocket soc; 
		try {
			soc = (SSLSocket)factory.createSocket();
			String[] protocols = soc.getEnabledProtocols(); 
			soc.close();
			return Arrays.asList(protocols).contains("TLSv1.3");

		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		
	}
}
