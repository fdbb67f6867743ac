package com.dalveza.scoreboard.settings;

import com.dalveza.scoreboard.events.TeamChangeEvent;
import com.dalveza.scoreboard.ui.Constants;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.eventbus.EventBus;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Scrollable multi-select list of teams from the subclass's getTeamsMap; each row shows the map
 * value as text and the logo found for its key. The saved selection is applied at construction.
 * Each completed selection change writes the selected keys to Settings and posts a
 * TeamChangeEvent. Logos are held in a static map shared by every instance, replaced on each
 * construction and read by the renderer.
 */
public abstract class TeamListPanel extends JPanel  {
    private static final int LIST_WIDTH = 230;
    private static final int LIST_HEIGHT = 374;
    /**
     * This field is static and reassigned by each constructor, so every instance's renderer reads
     * the logos of the most recently built panel.
     */
    private static HashMap<String, ImageIcon> cachedImages = Maps.newHashMap();

    /**
     * getTeamsMap is abstract and is called twice from here, so subclasses must build the map
     * without relying on their own fields.
     */
    public TeamListPanel(final EventBus eventBus, final Settings settings) {
        setBackground(Constants.BACKGROUND_COLOR);
        final JList<Map.Entry<String, String>> teamList = new JList<>();
        teamList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        teamList.setVisibleRowCount(-1);
        teamList.setLayoutOrientation(JList.VERTICAL);
        teamList.setBackground(Constants.BACKGROUND_COLOR);
        teamList.setForeground(Color.WHITE);

        cachedImages = getTeamLogos();

        DefaultListModel<Map.Entry<String, String>> model = new DefaultListModel<>();
        // Model rows follow the map's iteration order, which is insertion order for a Guava
        // ImmutableMap; the saved indices refer to positions in this order.
        Iterator<Map.Entry<String, String>> iterator = getTeamsMap().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> teamEntry = iterator.next();
            model.addElement(teamEntry);
        }

        teamList.setModel(model);
        // A fresh label is built on every call, and a team with no logo gets a null icon and shows
        // text only. The label is not opaque, so selection shows only as white versus gray text.
        teamList.setCellRenderer(new ListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList jList, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                Map.Entry<String, String> teamEntry = (Map.Entry) value;
                JLabel label = new JLabel(teamEntry.getValue());
                label.setIcon(cachedImages.get(teamEntry.getKey()));
                label.setText(teamEntry.getValue());
                if (isSelected) {
                    label.setForeground(Color.WHITE);
                } else {
                    label.setForeground(Color.GRAY);
                }
                return label;
            }
        });

        final JScrollPane listScroller = new JScrollPane(teamList);
        listScroller.setAlignmentX(Component.CENTER_ALIGNMENT);
        listScroller.setBackground(Constants.BACKGROUND_COLOR);
        listScroller.setBorder(null);
        listScroller.setPreferredSize(new Dimension(LIST_WIDTH, LIST_HEIGHT));

        // The selection is applied before the listener is added, so restoring it neither rewrites
        // the preferences nor posts an event. The indices must match row positions in the model.
        teamList.setSelectedIndices(settings.getSelectedTeamIndices());
        add(listScroller, BorderLayout.CENTER);

        teamList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent listSelectionEvent) {
                // Intermediate events are skipped while a drag is still changing the selection, so
                // the preferences are written once per gesture.
                if (!listSelectionEvent.getValueIsAdjusting()) {
                    settings.setSelectedTeamCodes(teamList.getSelectedValuesList());
                    eventBus.post(new TeamChangeEvent());
                }
            }
        });
    }

    /**
     * Loads "/<code>.64.png" from the classpath root; for code "abc" it reads "/abc.64.png". An
     * IOException is printed and that team is left without an icon, as is a team with no such image.
     */
    private HashMap<String, ImageIcon> getTeamLogos() {
        // This local map shadows the static field; the constructor assigns the returned map to
        // that field.
        HashMap<String, ImageIcon> cachedImages = Maps.newHashMap();
        Iterator<String> iterator = getTeamsMap().keySet().iterator();

        while (iterator.hasNext()) {
            String teamCode = iterator.next();
            URL logo = getClass().getResource("/" + teamCode + ".64.png");
            try {
                // getResource returns null when the image is absent, and the team then gets no
                // entry.
                if (logo != null) {
                    Image image = ImageIO.read(logo);
                    cachedImages.put(teamCode, new ImageIcon(image));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cachedImages;
    }

    protected abstract ImmutableMap<String,String> getTeamsMap();
}
