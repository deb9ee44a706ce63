/*
 * List of strings whose backing entries may be String, t6_2 or byte[]; entries are converted to
 * String when read. get caches the converted String back into its slot when the t6_2 reports s()
 * or the bytes pass the check, so later reads skip conversion. Every structural change first calls
 * ensureIsMutable and then increments modCount. getRaw and getUnmodifiableView expose the stored
 * entries without conversion.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.o_2;
import com.google.android.gms.internal.firebase_auth_api.t6_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends MutabilityAwareList implements RandomAccess, LazyStringSource 
{
    /**
     * Holds String, t6_2 or byte[] entries; any other type reaching asString or get throws
     * ClassCastException at the byte[] cast.
     */
    public final List<Object> values;

    public LazyStringList() {
        this(10);
    }

    static {
        new LazyStringList(10).isMutable = false;
    }

    public LazyStringList(int initialArrayCapacity) {
        this.values = new ArrayList<>(initialArrayCapacity);
    }

    public LazyStringList(ArrayList<Object> other) {
        this.values = other;
    }

    /**
     * Converts without caching; an empty t6_2 yields "" without decoding, and byte arrays decode
     * as UTF-8.
     */
    public static String asString(Object o) {
        if (o instanceof String) {
            return (String)o;
        } else if (o instanceof t6_2) {
            t6_2 byteString = (t6_2) o;
            return byteString.i() == 0 ? "" : byteString.p(StandardCharsets.UTF_8);
        } else {
            byte[] bytes = (byte[])o;
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /**
     * Only String elements are accepted; anything else throws ClassCastException at the cast.
     */
    @Override
    public final void add(int index, Object element) {
        String s = (String) element;
        ensureIsMutable();
        this.values.add(index, s);
        this.modCount++;
    }

    /**
     * When the source is a LazyStringSource, its raw view is added, so its t6_2 and byte[] entries
     * are copied unconverted.
     */
    @Override
    public final boolean addAll(int index, Collection c) {
        ensureIsMutable();
        Collection toAdd = (c instanceof LazyStringSource) ? ((LazyStringSource) c).getUnmodifiableView() : c;
        boolean result = this.values.addAll(index, toAdd);
        this.modCount++;
        return result;
    }

    @Override
    public final boolean addAll(Collection c) {
        return this.addAll(this.size(), c);
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        this.values.clear();
        this.modCount++;
    }

    @Override
    public final List<?> getUnmodifiableView() {
        return Collections.unmodifiableList(values);
    }

    /**
     * For example, a t6_2 entry whose s() is false is decoded on every call and never replaced.
     */
    @Override
    public final String get(int index) {
        Object o = this.values.get(index);
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof t6_2) {
            t6_2 byteString = (t6_2) o;
            String s = ((byteString.i() == 0) ? "" : byteString.p(StandardCharsets.UTF_8));
            if (byteString.s()) this.values.set(index, s);
            return s;
        }
        byte[] bytes = (byte[]) o;
        String s = new String(bytes, StandardCharsets.UTF_8);
        // cache the decoded string only when the bytes are valid UTF-8
        if (o_2.a.b(bytes, 0, bytes.length)) {
            this.values.set(index, s);
        }
        return s;
    }

    /**
     * Returns this list itself when it is already immutable; otherwise it wraps it in an
     * UnmodifiableStringList.
     */
    @Override
    public final LazyStringSource mutableCopy() {
        if (!this.isMutable) return this;
        return new UnmodifiableStringList(this);
    }

    @Override
    public final Object getRaw(int index) {
        return this.values.get(index);
    }

    /**
     * The removed entry is converted to String before it is returned, whatever its stored form.
     */
    @Override
    public final Object remove(int index) {
        this.ensureIsMutable();
        Object removed = this.values.remove(index);
        this.modCount++;
        return asString(removed);
    }

    @Override
    public final Object set(int index, Object element) {
        String s = (String) element;
        this.ensureIsMutable();
        // Returns the previous entry converted to String; modCount is left unchanged because the
        // size does not change.
        return asString(this.values.set(index, s));
    }

    @Override
    public final int size() {
        return this.values.size();
    }

    /**
     * Copies raw entries into a new backing list of at least the current size. For example, with
     * size 3, capacity 2 throws and capacity 5 succeeds.
     */
    @Override
    public final CopyableList mutableCopyWithCapacity(int capacity) {
        if (capacity < this.size()) {
            throw new IllegalArgumentException();
        } else {
            ArrayList<Object> other = new ArrayList<>(capacity);
            other.addAll(this.values);
            return new LazyStringList(other);
        }
    }

    /**
     * Stores the t6_2 unconverted; conversion waits until get or asString.
     */
    @Override
    public final void addByteString(t6_2 element) {
        this.ensureIsMutable();
        this.values.add(element);
        this.modCount++;
    }
}
