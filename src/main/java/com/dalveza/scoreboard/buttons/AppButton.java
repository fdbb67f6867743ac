package com.dalveza.scoreboard.buttons;

/**
 * The league's button at the left of the header; the module binds it to the league's own button.
 */
public abstract class AppButton extends HandCursorButton {
}
