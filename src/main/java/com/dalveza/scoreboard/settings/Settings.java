/*
 * Persists the team selection and the main window position in a java.util.prefs node under the
 * user root, named by the subclass. The selection is stored as one comma-separated string of team
 * codes, and subclasses map each code to a list index. update passes the stored value through the
 * subclass's convertTeamSelectionIndicesToCodes and then through updateTeamCodes, and writes the
 * result back.
 */
package com.dalveza.scoreboard.settings;

import java.awt.Point;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

public abstract class Settings {
    private static final String PROP_WINDOWX = "WindowX";
    private static final String PROP_WINDOWY = "WindowY";
    protected static final String PROP_TEAM_SELECTION = "TeamSelection";

    private Preferences prefs;

    /**
     * This calls an abstract method from the constructor, so subclasses must return the node name
     * without relying on their own fields.
     */
    public Settings() {
        this.prefs = Preferences.userRoot().node(getPreferencesNodeName());
    }

    protected abstract String getPreferencesNodeName();

    protected abstract int getIndexOfTeamCode(String teamCode);

    protected abstract String convertTeamSelectionIndicesToCodes(String selectedTeamIndices);

    public void update() {
        String selectedTeams = prefs.get(PROP_TEAM_SELECTION, "xqieaduektmasdfiio34mla3wqikl9h4");
        // no stored selection, nothing to convert
        if (selectedTeams.equals("xqieaduektmasdfiio34mla3wqikl9h4")) {
            return;
        }
        String newSelectionList = convertTeamSelectionIndicesToCodes(selectedTeams);
        // Conversion runs first, so any override of updateTeamCodes receives the converted string.
        String updatedTeamCodes = updateTeamCodes(newSelectionList);
        prefs.put(PROP_TEAM_SELECTION, updatedTeamCodes);
    }

    /**
     * Hook for subclasses; by default it returns its input unchanged.
     */
    protected String updateTeamCodes(String selectedTeams) {
        return selectedTeams; // dont update anything
    }


    public int[] getSelectedTeamIndices() {
        // With no stored value, the "0" default yields a single lookup of code "0". A stored
        // "a,b," splits to ["a", "b"], because split drops trailing empty strings.
        String[] stringArray = this.prefs.get(PROP_TEAM_SELECTION, "0").split(",");
        int[] arrayInt = new int[stringArray.length];
        int ii = 0;
        for (String code : stringArray) {
            arrayInt[ii++] = getIndexOfTeamCode(code);
        }
        return arrayInt;
    }

    /**
     * Each entry's key is written followed by a comma, so keys a and b give "a,b,", and an empty
     * list stores "".
     */
    public void setSelectedTeamCodes(List<Map.Entry<String, String>> selectedTeamCodes) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> selectedTeamCode : selectedTeamCodes) {
            sb.append(selectedTeamCode.getKey()).append(",");
        }
        prefs.put(PROP_TEAM_SELECTION, sb.toString());
    }

    public String[] getSelectedTeamCodes() {
        // When the key is absent, the result is an array holding one empty string, not an empty
        // array.
        return prefs.get(PROP_TEAM_SELECTION, "").split(",");
    }

    public void setMainWindowPosition(int x, int y) {
        prefs.putInt(PROP_WINDOWX, x);
        prefs.putInt(PROP_WINDOWY, y);
    }

    public Point getMainWindowPosition() {
        int x = prefs.getInt(PROP_WINDOWX, -1);
        int y = prefs.getInt(PROP_WINDOWY, -1);
        // If either value is -1, including a stored -1, the position falls back to (0, 0).
        if (x != -1 && y != -1) {
            return new Point(x, y);
        } else {
            return new Point(0, 0);
        }
    }

    public int getRefreshRateMilliSeconds() {
        // Fixed refresh interval of 15 seconds.
        return 15000;
    }

    public boolean isTeamFollowed(String teamCode) {
        for (String selectedTeamCode : getSelectedTeamCodes()) {
            // Only teamCode is lowercased, so a stored code matches only if it is already
            // lowercase.
            if (teamCode.toLowerCase().equals(selectedTeamCode)) {
                return true;
            }
        }
        return false;
    }
}
