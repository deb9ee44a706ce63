// Stand-in for a merged internal type of the Google Mobile Ads SDK (play-services-ads, not served),
// under the shortened name as written; plain, only the members app/ads uses.

package com.google.android.gms.internal.ads;

/** The registry of protocol-buffer extensions; a() gives the empty one. */
public final class ej_2 {

    private static final ej_2 EMPTY = new ej_2();

    public static ej_2 a() {
        return EMPTY;
    }
}
