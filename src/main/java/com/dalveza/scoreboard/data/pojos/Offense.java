package com.dalveza.scoreboard.data.pojos;

/**
 * The offense of a Linescore. It holds no fields yet.
 */
public class Offense {
}
