/*
 * Presents the key/value pairs held in a jb_2 as a list of immutable map entries, read on demand
 * from the source's array with no copying.
 */
package app.ads;

import java.util.AbstractMap;

import checks.IndexChecks;

public final class EntryList extends com.google.android.gms.internal.ads.ib_2 {

    public final com.google.android.gms.internal.ads.jb_2 source;

    public EntryList(com.google.android.gms.internal.ads.jb_2 source) {
        this.source = source;
    }

    @Override
    public final Object get(int i) {
        // The entry count v, not the array length, bounds the index; u holds two slots per entry.
        IndexChecks.checkElementIndex(i, this.source.v);
        // Entry i reads keys and values interleaved at 2i and 2i+1; e.g. i = 1 pairs u[2] with
        // u[3].
        return new AbstractMap.SimpleImmutableEntry(this.source.u[i * 2], this.source.u[(i * 2) + 1]);
    }

    @Override
    public final int size() {
        return this.source.v;
    }

    @Override
    public final boolean o() {
        return true;
    }
}
