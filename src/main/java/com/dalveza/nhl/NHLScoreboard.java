/*
 * Starts the application by building a Guice injector from NHLScoreboardModule, then asks it for a
 * ScoreboardFrame on the Swing event thread and discards the result. If building the injector
 * fails, the stack trace is printed and the process exits with status 1.
 */
package com.dalveza.nhl;

import com.dalveza.scoreboard.ui.ScoreboardFrame;
import com.google.inject.Guice;
import com.google.inject.Injector;

import javax.swing.SwingUtilities;

public class NHLScoreboard {
	public static final String VERSION = "1.0.8";
	public static final String TITLE = "NHL Scoreboard";
	
	public static void main(String[] args) {
		try {
			final Injector injector = Guice.createInjector(new NHLScoreboardModule());

			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					injector.getInstance(ScoreboardFrame.class);
				}
			});

		} catch(Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}
}
