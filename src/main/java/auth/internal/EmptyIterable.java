/*
 * Iterable that yields no elements and returns the shared EmptyIterator.INSTANCE.
 */
package auth.internal;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return EmptyIterator.INSTANCE;
    }
}
