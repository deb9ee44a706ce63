package auth.internal;

import java.util.AbstractList;

/**
 * A list that can be frozen: once isMutable is false, every change throws
 * UnsupportedOperationException.
 */
public abstract class MutabilityAwareList extends AbstractList<Object> implements CopyableList {

    public boolean isMutable = true;

    protected final void ensureIsMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
