package com.dalveza.nhl.settings;

import com.dalveza.nhl.data.TeamConstants;
import com.dalveza.scoreboard.settings.Settings;
import com.google.inject.Singleton;

/**
 * Team indices in stored selections are converted to team codes before use. With a fixed
 * preferences node, saved choices persist between runs.
 */
@Singleton
public class NHLSettings extends Settings {
    @Override
    protected String getPreferencesNodeName() {
        return "/com/dalveza/nhl/NHLScoreboard";
    }

    @Override
    protected int getIndexOfTeamCode(String teamCode) {
        // Gives -1 for a code that is not in gameTeamCodes.
        return TeamConstants.gameTeamCodes.indexOf(teamCode);
    }

    @Override
    protected String convertTeamSelectionIndicesToCodes(String selectedTeams) {
        // check if the data came from an earlier version, where the teams were selected using indices
        // instead of actual team codes. If so, convert to team codes
        char[] charArray = selectedTeams.toCharArray();
        // Only a leading digit marks the index format, so an empty string is returned unchanged.
        if (charArray.length > 0 && Character.isDigit(charArray[0])) {
            String[] stringArray = selectedTeams.split(",");
            StringBuilder sb = new StringBuilder();

            for (String index : stringArray) {
                int oldTeamIndex = Integer.parseInt(index);
                // Index 1 becomes 27, and 2 to 27 shift down by one. For example, "1,5" yields the
                // codes at 27 and 4. Other values are used as they are.
                if (oldTeamIndex == 1) {oldTeamIndex = 27;}
                else if (oldTeamIndex > 1 && oldTeamIndex < 28) {oldTeamIndex--;}

                sb.append(TeamConstants.gameTeamCodes.get(oldTeamIndex)).append(",");
            }
            // The result keeps a trailing comma after the last code.
            return sb.toString();
        } else {
            return selectedTeams;
        }
    }
}
