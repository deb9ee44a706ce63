package auth.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over nothing. It holds no state, so one instance serves everyone.
 */
public final class EmptyIterator implements Iterator<Object> {

    public static final EmptyIterator INSTANCE = new EmptyIterator();

    private EmptyIterator() {
    }

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final Object next() {
        throw new NoSuchElementException();
    }
}
