/*
 * Base for the app's borderless, modal pop-up dialogs. A subclass supplies the size and the add
 * and remove content hooks, and showWindow fills, sizes, places and shows the dialog. Closing
 * always goes through closeDialog, which is reached by the Escape key or by any CloseDialogEvent
 * on the event bus; it strips the content and disposes the window.
 */
package com.dalveza.scoreboard.settings;

import com.dalveza.scoreboard.events.CloseDialogEvent;
import com.dalveza.scoreboard.ui.Constants;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public abstract class AbstractDialog extends JDialog {

    /**
     * The abstract getWindowWidth and getWindowHeight run here, before the subclass constructor
     * body, so their results must not depend on subclass instance fields.
     */
    public AbstractDialog(EventBus eventBus) {
        JPanel contentPane = new JPanel();
        setContentPane(contentPane);
        setUndecorated(true);
        getRootPane().setBorder(BorderFactory.createLineBorder(Constants.BORDER_COLOR, 2));
        setModal(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout(2, 1));
        setResizable(false);
        setPreferredSize(new Dimension(getWindowWidth(), getWindowHeight()));

        // WHEN_IN_FOCUSED_WINDOW lets Escape close the dialog whichever child holds focus.
        contentPane.registerKeyboardAction(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                closeDialog(null);
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        // After registration, every CloseDialogEvent posted to this bus closes this dialog, along
        // with any other dialog registered on the same bus.
        eventBus.register(this);
    }

    protected abstract void addContent();

    /**
     * Content is added here rather than in the constructor, so it is put back each time
     * closeDialog has removed it.
     */
    public final void showWindow(int xPos, int yPos) {
        addContent();
        pack();
        validate();
        repaint();
        setLocation(getWindowPosition(xPos, yPos, getWindowWidth(), getWindowHeight()));
        // This call comes last because on a modal dialog it does not return until the dialog is
        // hidden.
        setVisible(true);
    }

    protected abstract int getWindowWidth();

    protected abstract int getWindowHeight();

    protected abstract void removeContent();

    @Subscribe
    public void closeDialog(CloseDialogEvent closeDialogEvent) {
        // Detaching the panels before dispose leaves them free to be added again on a later
        // showing.
        removeContent();
        setVisible(false);
        dispose();
    }

    /**
     * Places the dialog up and to the left of the click and clamps near the screen edges. With a
     * 250x480 window, a click at (600, 400) gives x 350 and, since 400 <= 480, y 400. A click at
     * (100, 600) gives x 15 and y 120.
     */
    protected Point getWindowPosition(int clickXPos, int clickYPos, int windowWidth, int windowHeight) {
        int xPos = clickXPos - windowWidth;
        int yPos = clickYPos - windowHeight;
        if (clickXPos <= windowWidth) {
            xPos = 15;
        }
        if (clickYPos <= windowHeight) {
            yPos = clickYPos;
        }
        return new Point(xPos, yPos);
    }
}
