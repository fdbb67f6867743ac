/*
 * Holds fixed NHL team data: a list of lowercase three-letter team codes and a map from each code
 * to the team's full name. Both are Guava immutable collections built once when the class loads
 * and cannot be changed at runtime.
 */
package com.dalveza.nhl.data;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public class TeamConstants {
	/**
	 * Holds 32 codes in the same order as the keys of teamsMap, so a team that is added or renamed
	 * must be changed in both places.
	 */
	public static final ImmutableList<String> gameTeamCodes = ImmutableList.of("ana", "bos", "buf", "cgy",
                                                                                "car", "chi", "col", "cbj",
                                                                                "dal", "det", "edm", "fla",
                                                                                "lak", "min", "mtl", "nsh",
                                                                                "njd", "nyi", "nyr", "ott",
                                                                                "phi", "pit", "stl", "sjs",
                                                                                "sea", "tbl", "tor", "uta",
                                                                                "van", "vgk", "wsh", "wpg");

	/**
	 * ImmutableMap keeps insertion order, so iterating it matches gameTeamCodes; the builder
	 * throws when the class loads if any code is put twice.
	 */
	public static final ImmutableMap<String, String> teamsMap = ImmutableMap.<String, String>builder()
			.put("ana", "Anaheim Ducks")
			.put("bos", "Boston Bruins")
			.put("buf", "Buffalo Sabres")
			.put("cgy", "Calgary Flames")
			.put("car", "Carolina Hurricanes")
			.put("chi", "Chicago Blackhawks")
			.put("col", "Colorado Avalanche")
			.put("cbj", "Columbus Blue Jackets")
			.put("dal", "Dallas Stars")
			.put("det", "Detroit Red Wings")
			.put("edm", "Edmonton Oilers")
			.put("fla", "Florida Panthers")
			.put("lak", "Los Angeles Kings")
			.put("min", "Minnesota Wild")
			.put("mtl", "Montreal Canadiens")
			.put("nsh", "Nashville Predators")
			.put("njd", "New Jersey Devils")
			.put("nyi", "New York Islanders")
			.put("nyr", "New York Rangers")
			.put("ott", "Ottawa Senators")
			.put("phi", "Philadelphia Flyers")
			.put("pit", "Pittsburgh Penguins")
			.put("stl", "St. Louis Blues")
			.put("sjs", "San Jose Sharks")
			.put("sea", "Seattle Kraken")
			.put("tbl", "Tampa Bay Lightning")
			.put("tor", "Toronto Maple Leafs")
			.put("uta", "Utah Mammoth")
			.put("van", "Vancouver Canucks")
			.put("vgk", "Vegas Golden Knights")
			.put("wsh", "Washington Capitals")
			.put("wpg", "Winnipeg Jets")
			.build();
}
