/*
 * Checks how stored preferences turn into a team selection and a window position. The preference
 * node is emptied before each test, so keys written by one test never reach the next.
 */
package com.dalveza.nhl.settings;

import static com.dalveza.nhl.TestSupport.prefs;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Maps;

import java.awt.Point;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NHLSettingsTest {
    private final NHLSettings settings = new NHLSettings();

    @BeforeEach
    void clear() throws Exception {
        prefs().clear();
    }

    @Test
    void convertsOldIndicesToCodesAndLeavesCodesAlone() {
        // A selection of list indices is rewritten as team codes: 1 becomes uta, 0 becomes ana and
        // 2 becomes bos, with a comma after each code.
        assertEquals("uta,ana,bos,tor,van,vgk,", settings.convertTeamSelectionIndicesToCodes("1,0,2,27,28,29"));
        assertEquals("nyr,bos,", settings.convertTeamSelectionIndicesToCodes("nyr,bos,"));
        assertEquals("", settings.convertTeamSelectionIndicesToCodes(""));

        settings.update();
        // With nothing stored, update writes no selection.
        assertNull(prefs().get("TeamSelection", null));
    }

    @Test
    void storesTheSelectionAsCodesAndFollowsThemInAnyCase() {
        assertFalse(settings.isTeamFollowed("NYR"));
        // When no selection is stored, the indices come back as the single value -1.
        assertArrayEquals(new int[] {-1}, settings.getSelectedTeamIndices());

        settings.setSelectedTeamCodes(List.of(Maps.immutableEntry("nyr", "New York Rangers"),
                Maps.immutableEntry("ana", "Anaheim Ducks")));
        assertEquals("nyr,ana,", prefs().get("TeamSelection", null));
        // The codes map back to list positions in stored order: nyr is 18 and ana is 0.
        assertArrayEquals(new int[] {18, 0}, settings.getSelectedTeamIndices());
        assertTrue(settings.isTeamFollowed("NYR"));
        // Matching ignores case but needs the whole code, so NY does not match nyr.
        assertFalse(settings.isTeamFollowed("NY"));
    }

    @Test
    void placesTheWindowAtTheOriginUntilBothCoordinatesAreSaved() {
        prefs().putInt("WindowX", 40);
        // Only WindowX is saved, so the stored 40 is ignored and the window goes to 0, 0.
        assertEquals(new Point(0, 0), settings.getMainWindowPosition());
    }
}
