/*
 * Turns one day's GameData into UI events and chooses how soon the next refresh should run. Each
 * game involving a followed team gets a pre-game, in-progress or final event carrying its 1-based
 * position among shown games. After the loop it posts a no-game event if nothing matched and a
 * resize event if the count of shown games changed, then always posts a repaint. The returned
 * interval is the smallest one any shown game asked for.
 */
package com.dalveza.nhl.data;

import com.dalveza.nhl.settings.NHLSettings;
import com.dalveza.scoreboard.data.GameStatus;
import com.dalveza.scoreboard.data.pojos.Game;
import com.dalveza.scoreboard.data.pojos.GameData;
import com.dalveza.scoreboard.data.pojos.Team;
import com.dalveza.scoreboard.events.GameDataFinal;
import com.dalveza.scoreboard.events.GameDataInProgress;
import com.dalveza.scoreboard.events.GameDataNoGame;
import com.dalveza.scoreboard.events.GameDataPreGame;
import com.dalveza.scoreboard.events.RepaintScoreboardPanel;
import com.dalveza.scoreboard.events.ResizeScoreboardFrame;
import com.dalveza.scoreboard.ui.Constants;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class NHLScoreboardParser {

	private EventBus eventBus;
	private NHLSettings settings;
	/**
	 * Count of games shown after the previous parse; it is kept across calls so a resize is posted
	 * only when the count changes.
	 */
	private int displayGames = 0;

	@Inject
	public NHLScoreboardParser(EventBus eventBus, NHLSettings settings) {
		this.eventBus = eventBus;
		this.settings = settings;
	}

	public int parse(GameData gameData) {
		boolean noGame = true;
		// The default is 30 minutes; each game can only lower it through Math.min.
		int refreshRate = Constants.THIRTY_MINUTES;
		int gameIndex = 0;

		if (!gameData.getGames().isEmpty()) {
			ArrayList<Game> games = gameData.getGames();
			for (Game game : games) {
				Team awayTeam = game.getAwayTeam();
				Team homeTeam = game.getHomeTeam();

				// A game is shown if either side is followed, and gameIndex counts only shown
				// games, so skipped games leave no gaps.
				if (settings.isTeamFollowed(awayTeam.getAbbreviation()) || settings.isTeamFollowed(homeTeam.getAbbreviation())) {
					noGame = false;
					gameIndex++;
					DateTime gameDate = new DateTime(game.getGameDate());
					DateTimeFormatter fmt = DateTimeFormat.forPattern("h:mm");
					// The start time is printed in the local zone as 12-hour h:mm without AM/PM,
					// e.g. 19:30 local prints as 7:30.
					String time = fmt.print(gameDate.withZone(DateTimeZone.getDefault()));

					// A missing period counts as 0, which the branch below treats as not yet
					// started.
					Integer period = game.getPeriod() != null ? game.getPeriod() : 0;
					String gameDayLink = String.format("http://www.nhl.com%s", game.getGameCenterLink());
					GameStatus gameScheduleState = GameStatus.fromValue(game.getGameScheduleState());
					GameStatus gameState = GameStatus.fromValue(game.getGameState());
					
					// Postponed, suspended and cancelled games are shown as final, labelled with
					// the first character of the status's string form, and do not lower the
					// refresh rate.
					if (GameStatus.POSTPONED.equals(gameScheduleState) || GameStatus.SUSPENDED.equals(gameScheduleState) || GameStatus.CANCELLED.equals(gameScheduleState)) {
						eventBus.post(new GameDataFinal(gameIndex, gameScheduleState, awayTeam.getScore().toString(), awayTeam.getAbbreviation(), homeTeam.getScore().toString(), homeTeam.getAbbreviation(), gameScheduleState.toString().substring(0, 1), gameDayLink));
					} else {
						if (period == 0) {
							eventBus.post(new GameDataPreGame(gameIndex, awayTeam.getAbbreviation(), homeTeam.getAbbreviation(), time, gameDayLink));

							// Example: for a game at 19:00 UTC still in period 0, the rate drops
							// to five minutes from 18:30 and to one minute from 19:00 until period
							// 1 appears.
							if (DateTime.now(DateTimeZone.UTC).isAfter(gameDate.minusMinutes(30))) {
								refreshRate = Math.min(refreshRate, Constants.FIVE_MINUTES);
							}
							
							if (DateTime.now(DateTimeZone.UTC).isAfter(gameDate)) {
								refreshRate = Math.min(refreshRate, Constants.ONE_MINUTE);
							}
						} else if (period >= 3 && (GameStatus.FINAL.equals(gameState) || GameStatus.GAMEOVER.equals(gameState))) {
							// Period 4 gives the label F/OT, period 5 gives F/SO, and any other
							// period gives plain F.
							eventBus.post(new GameDataFinal(gameIndex, GameStatus.FINAL, awayTeam.getScore().toString(), awayTeam.getAbbreviation(), homeTeam.getScore().toString(), homeTeam.getAbbreviation(), "F" + (period == 4 ? "/OT" : (period == 5 ? "/SO" : "")), gameDayLink));
						} else {
							// With no clock, or during an intermission, the remaining time shows
							// as 00:00.
							String timeRemaining = (game.getClock() != null && game.getClock().getInIntermission() == false) ? game.getClock().getTimeRemaining() : "00:00";
							eventBus.post(new GameDataInProgress(gameIndex, GameStatus.INPROGRESS, awayTeam.getScore().toString(), awayTeam.getAbbreviation(), homeTeam.getScore().toString(), homeTeam.getAbbreviation(), period == 4 ? "OT" : (period == 5 ? "SO" : period.toString()), false, timeRemaining, "", gameDayLink, 0, ""));

							// Live games refresh at the user's configured rate, unless another
							// game already asked for a shorter one.
							refreshRate = Math.min(refreshRate, settings.getRefreshRateMilliSeconds());
						}
					}
				}
			}
		}
		
		if (noGame) {
			eventBus.post(new GameDataNoGame());
		}
		
		// Because displayGames starts at 0, a first parse with no followed games posts no resize.
		if (gameIndex != displayGames) {
			displayGames = gameIndex;
			eventBus.post(new ResizeScoreboardFrame(displayGames));
		}
		
		eventBus.post(new RepaintScoreboardPanel());
		
		return refreshRate;
	}
}
