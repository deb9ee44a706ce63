/*
 * Checks that EntryList presents a jb_2's flat array of alternating keys and values as a list of
 * entries, bounded by the count set in v.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.jb_2;

import org.junit.Test;

import java.util.AbstractMap;

public class EntryListTest {

    @Test
    public void readsThePairsStoredFlatUpToTheCount() {
        jb_2 map = new jb_2();
        map.u = new Object[] {"a", 1, "b", 2, "c", 3, "spare", 4};
        map.v = 3;
        EntryList entries = new EntryList(map);
        assertEquals(3, entries.size());
        // get(2) yields the third pair, from slots 4 and 5; the fourth pair, "spare", lies past
        // the count of 3, so get(3) throws.
        assertEquals(new AbstractMap.SimpleImmutableEntry<>("c", 3), entries.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> entries.get(3));
        assertThrows(IndexOutOfBoundsException.class, () -> entries.get(-1));
        assertTrue(entries.o());
    }
}
