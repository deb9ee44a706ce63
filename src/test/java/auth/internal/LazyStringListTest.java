/*
 * Tests LazyStringList, a string list whose entries may be stored as String, byte[] or t6_2 and
 * are decoded as UTF-8 when read. get() returns the text and getRaw() shows what is stored. The
 * tests cover ordinary list operations, which entries are replaced by their decoded form, the
 * read-only views from mutableCopy and getUnmodifiableView, the frozen state set through
 * isMutable, and copies that keep raw entries undecoded.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.firebase_auth_api.t6_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LazyStringListTest {

    /**
     * Wraps a string's UTF-8 bytes in t6_2, the byte-string type addByteString takes.
     */
    private static t6_2 utf8(String s) {
        return new t6_2(s.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void listOperations() {
        LazyStringList list = new LazyStringList();
        list.add("a");
        list.add(0, "b");
        list.addAll(Arrays.asList("c", "d"));
        assertEquals(Arrays.asList("b", "a", "c", "d"), list);
        // set and remove return the element they replace or take out, as List requires.
        assertEquals("a", list.set(1, "x"));
        assertEquals("b", list.remove(0));
        assertEquals(Arrays.asList("x", "c", "d"), list);
        list.clear();
        assertEquals(0, list.size());
    }

    @Test
    public void byteEntriesDecodeAsUtf8AndOnlyValidOnesAreCached() {
        // The list is built over this backing ArrayList. Entry 0 is valid UTF-8, and entry 1 is a
        // lone 0xff byte, which is not.
        LazyStringList list = new LazyStringList(new ArrayList<>(Arrays.<Object>asList("é".getBytes(StandardCharsets.UTF_8), new byte[] {(byte) 0xff})));
        list.addByteString(utf8("ü"));
        list.addByteString(utf8(""));
        assertEquals("é", list.get(0));
        // After get(0) the stored entry is the decoded String, so valid bytes are replaced by
        // their text.
        assertEquals("é", list.getRaw(0));
        // Invalid bytes decode to the replacement character U+FFFD, but the byte[] itself stays
        // stored.
        assertEquals("\uFFFD", list.get(1));
        assertTrue(list.getRaw(1) instanceof byte[]);
        assertEquals("ü", list.get(2));
        assertEquals("ü", list.getRaw(2));
        // An empty byte string reads as the empty string.
        assertEquals("", list.get(3));
        // remove returns the decoded text, not the stored byte[].
        assertEquals("\uFFFD", list.remove(1));
    }

    @Test
    public void viewsAndFrozenListsRejectChanges() {
        LazyStringList list = new LazyStringList();
        list.add("a");
        list.addByteString(utf8("b"));
        // On a mutable list, mutableCopy gives a LazyStringSource holding the same values. By the
        // time getRaw is checked, entry 1 reads as a String. The view turns down both
        // addByteString and the List mutators.
        LazyStringSource view = list.mutableCopy();
        assertEquals(Arrays.asList("a", "b"), view);
        assertTrue(view.getRaw(1) instanceof String);
        assertThrows(UnsupportedOperationException.class, () -> view.addByteString(utf8("c")));
        assertThrows(UnsupportedOperationException.class, () -> ((List<?>) view).clear());
        assertThrows(UnsupportedOperationException.class, () -> list.getUnmodifiableView().clear());

        // Clearing isMutable freezes the list: mutableCopy then returns the list itself, and add
        // and addByteString throw UnsupportedOperationException.
        list.isMutable = false;
        assertSame(list, list.mutableCopy());
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
        // Adding an Integer fails with ClassCastException rather than
        // UnsupportedOperationException, so the element's type is checked before the frozen state.
        assertThrows(ClassCastException.class, () -> list.add(0, 1));
        assertThrows(UnsupportedOperationException.class, () -> list.addByteString(utf8("c")));
    }

    @Test
    public void copiesKeepRawEntries() {
        LazyStringList list = new LazyStringList();
        list.addByteString(utf8("a"));
        list.add("b");
        // The capacity may not be below the current size; 1 is below the two entries and throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(1));
        LazyStringList copy = (LazyStringList) list.mutableCopyWithCapacity(2);
        assertTrue(copy.getRaw(0) instanceof t6_2);
        LazyStringList other = new LazyStringList();
        other.add("z");
        // addAll at index 0 puts the copied entries ahead of "z" and, like the copy above, keeps
        // the t6_2 entry raw instead of decoding it.
        other.addAll(0, list);
        assertTrue(other.getRaw(0) instanceof t6_2);
        assertEquals(Arrays.asList("a", "b", "z"), other);
    }
}
