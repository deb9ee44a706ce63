/*
 * Every read goes to the wrapped LazyStringList, so this view shows later changes made through
 * that list. The add, set and remove methods inherited from AbstractList throw
 * UnsupportedOperationException, as addByteString does.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.t6_2;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only view of a LazyStringList: reads go to the list, changes throw
 * UnsupportedOperationException.
 */
public final class UnmodifiableStringList extends AbstractList<String> implements RandomAccess, LazyStringSource {

    public final LazyStringList list;

    public UnmodifiableStringList(LazyStringList list) {
        this.list = list;
    }

    @Override
    public final String get(int index) {
        return this.list.get(index);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final Object getRaw(int index) {
        return this.list.getRaw(index);
    }

    @Override
    public final void addByteString(t6_2 element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> getUnmodifiableView() {
        return this.list.getUnmodifiableView();
    }

    @Override
    public final LazyStringSource mutableCopy() {
        // Returns this same read-only view, not a copy, so a caller still cannot change the list
        // through the result.
        return this;
    }
}
