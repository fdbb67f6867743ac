/*
 * A borderless Swing button that shows the small NHL icon on the scoreboard background and opens
 * the hard-coded league site when clicked.
 */
package com.dalveza.nhl.buttons;

import com.dalveza.scoreboard.buttons.AppButton;
import com.dalveza.scoreboard.ui.Constants;
import com.dalveza.scoreboard.util.BrowserLink;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

public class NHLButton extends AppButton {

	public NHLButton() {
		setIcon(new ImageIcon(getClass().getResource("/nhl-small.png")));
		setBackground(Constants.BACKGROUND_COLOR);
		setBorder(null);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A new BrowserLink is built on each click and not kept, so only its construction
				// is used.
				new BrowserLink("http://nhl.com");
			}
		});
	}

}
