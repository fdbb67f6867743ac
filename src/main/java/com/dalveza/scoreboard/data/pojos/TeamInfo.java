package com.dalveza.scoreboard.data.pojos;

/**
 * One side of Teams. It holds no fields yet.
 */
public class TeamInfo {
}
