/*
 * Checks Version's text form and ordering. The snapshot label appears in toString but plays no
 * part in compareTo, equals or hashCode. Versions compare by group id, then by artifact id, then
 * by major, minor and patch numbers.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {
    @Test
    public void comparesByGroupArtifactThenNumbersIgnoringSnapshot() {
        Version v291 = new Version(2, 9, 1, "SNAPSHOT", "g", "a");
        assertEquals("2.9.1-SNAPSHOT", v291.toString());
        assertEquals("0.0.0", Version.UNKNOWN_VERSION.toString());
        // Versions that differ only in the snapshot label compare as equal.
        assertEquals(0, v291.compareTo(new Version(2, 9, 1, null, "g", "a")));
        assertEquals(v291, new Version(2, 9, 1, null, "g", "a"));
        assertEquals(v291.hashCode(), new Version(2, 9, 1, null, "g", "a").hashCode());
        // Minor 9 sorts before 10 by number, not as text.
        assertTrue(v291.compareTo(new Version(2, 10, 0, null, "g", "a")) < 0);
        assertTrue(v291.compareTo(new Version(3, 0, 0, null, "g", "a")) < 0);
        assertTrue(v291.compareTo(new Version(2, 9, 0, null, "g", "a")) > 0);
        // Group and artifact come before the numbers; null ids read as "".
        assertTrue(v291.compareTo(new Version(1, 0, 0, null, "h", "a")) < 0);
        assertTrue(v291.compareTo(new Version(9, 0, 0, null, "g", "b")) < 0);
        // With both ids null the other version sorts first, despite its major number of 9.
        assertTrue(v291.compareTo(new Version(9, 0, 0, null, null, null)) > 0);
        assertNotEquals(v291, new Version(2, 9, 1, null, "g", "b"));
    }
}
