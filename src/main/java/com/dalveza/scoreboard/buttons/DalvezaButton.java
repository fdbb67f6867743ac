/*
 * Builds a borderless button in the shared background color with the maker's icon. Each click
 * constructs a throwaway BrowserLink, whose constructor alone hands the fixed address to the
 * desktop browser.
 */
package com.dalveza.scoreboard.buttons;

import com.dalveza.scoreboard.ui.Constants;
import com.dalveza.scoreboard.util.BrowserLink;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * The maker's button; a click opens the maker's site.
 */
public class DalvezaButton extends HandCursorButton {

    public DalvezaButton() {
        setIcon(new ImageIcon(getClass().getResource("/dalveza.png")));
        setBackground(Constants.BACKGROUND_COLOR);
        setBorder(null);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent mouseEvent) {
                new BrowserLink("http://northwind-apps.example");
            }
        });
    }
}
