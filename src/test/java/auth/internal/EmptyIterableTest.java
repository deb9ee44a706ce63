/*
 * Checks that EmptyIterable's iterator has no elements and throws NoSuchElementException from
 * next(). Two separate EmptyIterable objects also hand out the very same iterator instance.
 */
package auth.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class EmptyIterableTest {

    @Test
    public void iteratesOverNothing() {
        Iterator<Object> iterator = new EmptyIterable().iterator();
        assertFalse(iterator.hasNext());
        assertThrows(NoSuchElementException.class, iterator::next);
        assertSame(iterator, new EmptyIterable().iterator());
    }
}
