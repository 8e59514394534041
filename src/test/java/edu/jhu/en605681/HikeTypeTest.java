/*
 * Checks that the hike names come in declaration order, that toString gives the display name, and
 * that matching a name is case-sensitive and false for null.
 */
package edu.jhu.en605681;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HikeTypeTest {

    @Test
    void listsDisplayNamesInOrderAndMatchesThemCaseSensitively() {
        assertArrayEquals(new String[] {"Navajo Loop", "Bryce Canyon Rim", "Fairyland Loop",
            "Mossy Cave Trail", "Queens Garden Trail"}, HikeType.getHikeNames());
        assertEquals("Fairyland Loop", HikeType.FAIRYLAND.toString());
        assertTrue(HikeType.NAVAJO.equalsName("Navajo Loop"));
        assertFalse(HikeType.NAVAJO.equalsName("navajo loop"));
        assertFalse(HikeType.NAVAJO.equalsName(null));
    }
}
