// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** Manages one key type: the key class and the primitive factories it offers. */
public abstract class qc_2<T> {

    public final Class<T> keyClass;
    public final sc_2<?, T>[] factories;

    @SafeVarargs
    public qc_2(Class<T> keyClass, sc_2<?, T>... factories) {
        this.keyClass = keyClass;
        this.factories = factories;
    }
}
